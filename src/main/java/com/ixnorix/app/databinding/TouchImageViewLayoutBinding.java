/*
 * Binds touch_image_view_layout, a LinearLayout wrapping one TouchImageView. inflate expands the
 * layout and hands the root to bind, which requires that single child and stores it together with
 * the root.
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
import com.ixnorix.app.ui.widget.TouchImageView;

public final class TouchImageViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchImageView touchImageView;

  private TouchImageViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TouchImageView touchImageView) {
    this.rootView = rootView;
    this.touchImageView = touchImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TouchImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TouchImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding by hand keeps the returned view the layout's LinearLayout.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.touch_image_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TouchImageViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.touchImageView;
      // The id must resolve to a TouchImageView. A view of another class under this id throws
      // ClassCastException at this assignment rather than reaching the missing-view branch.
      TouchImageView touchImageView = ViewBindings.findChildViewById(rootView, id);
      if (touchImageView == null) {
        break missingId;
      }

      return new TouchImageViewLayoutBinding((LinearLayout) rootView, touchImageView);
    }
    // Only touchImageView can be reported here, because it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
