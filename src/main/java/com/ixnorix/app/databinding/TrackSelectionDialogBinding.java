/*
 * Binds track_selection_dialog, a ScrollView whose required child is a LinearLayout with id root.
 * bind checks for that child, and the binding exposes the ScrollView through getRoot and the inner
 * layout through the root field.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class TrackSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Unlike getRoot, this is the inner LinearLayout found by id under the ScrollView, not the
   * ScrollView itself.
   */
  @NonNull
  public final LinearLayout root;

  private TrackSelectionDialogBinding(@NonNull ScrollView rootView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root here is the ScrollView from the layout, not the field of the same name.
    // bind then searches beneath it for the LinearLayout.
    View root = inflater.inflate(R.layout.track_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackSelectionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView, or it throws ClassCastException.
      return new TrackSelectionDialogBinding((ScrollView) rootView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
