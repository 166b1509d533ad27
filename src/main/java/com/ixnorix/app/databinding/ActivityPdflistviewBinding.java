/*
 * Binds the activity_pdflistview layout, whose LinearLayout root must contain a RecyclerView with
 * id search_grid. inflate builds the tree and passes it to bind, which resolves that one view or
 * throws with the missing id's resource name.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ActivityPdflistviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchGrid;

  private ActivityPdflistviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchGrid) {
    this.rootView = rootView;
    this.searchGrid = searchGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdflistviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdflistviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, attaches only on request, then binds; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pdflistview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdflistviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.search_grid;
      RecyclerView searchGrid = ViewBindings.findChildViewById(rootView, id);
      if (searchGrid == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise a
      // ClassCastException is thrown here.
      return new ActivityPdflistviewBinding((LinearLayout) rootView, searchGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With only one lookup, this message can only ever name search_grid.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
