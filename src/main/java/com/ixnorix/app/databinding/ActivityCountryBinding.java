/*
 * Binds the activity_country layout, whose only required child is a FastScrollRecyclerView and
 * whose root must be a LinearLayout. inflate builds the tree and hands it to bind. bind finds the
 * one child by id and either returns the binding or throws NullPointerException with the missing
 * id's resource name.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class ActivityCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id countryFastScrollRecyclerView below the root; never null in a constructed
   * binding.
   */
  @NonNull
  public final FastScrollRecyclerView countryFastScrollRecyclerView;

  private ActivityCountryBinding(@NonNull LinearLayout rootView,
      @NonNull FastScrollRecyclerView countryFastScrollRecyclerView) {
    this.rootView = rootView;
    this.countryFastScrollRecyclerView = countryFastScrollRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled by the addView below, so the returned
    // view is the layout root itself.
    View root = inflater.inflate(R.layout.activity_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.countryFastScrollRecyclerView;
      FastScrollRecyclerView countryFastScrollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryFastScrollRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCountryBinding((LinearLayout) rootView, countryFastScrollRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
