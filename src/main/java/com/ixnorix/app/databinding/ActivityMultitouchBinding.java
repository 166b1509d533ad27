/*
 * Finds the four child views of the activity_multitouch layout once and keeps them as final
 * fields. These are an image view, a progress bar, a RelativeLayout and a GestureImageView from
 * the app's own package. The inflate overloads create the tree and pass it to bind. bind returns a
 * complete binding or throws with the name of the first absent id.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;
import com.ixnorix.app.gestureimage.GestureImageView;

public final class ActivityMultitouchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconCross;

  @NonNull
  public final ProgressBar imgProgressBar;

  @NonNull
  public final RelativeLayout layoutCross;

  @NonNull
  public final GestureImageView touchImageView;

  /**
   * Arguments must arrive in this order; bind is the only caller.
   */
  private ActivityMultitouchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconCross,
      @NonNull ProgressBar imgProgressBar, @NonNull RelativeLayout layoutCross,
      @NonNull GestureImageView touchImageView) {
    this.rootView = rootView;
    this.iconCross = iconCross;
    this.imgProgressBar = imgProgressBar;
    this.layoutCross = layoutCross;
    this.touchImageView = touchImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultitouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultitouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the check below.
    View root = inflater.inflate(R.layout.activity_multitouch, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultitouchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first absent view. For example, if icon_cross and layoutCross are both
      // absent, only icon_cross is reported.
      id = R.id.icon_cross;
      ImageView iconCross = ViewBindings.findChildViewById(rootView, id);
      if (iconCross == null) {
        break missingId;
      }

      id = R.id.imgProgressBar;
      ProgressBar imgProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressBar == null) {
        break missingId;
      }

      id = R.id.layoutCross;
      RelativeLayout layoutCross = ViewBindings.findChildViewById(rootView, id);
      if (layoutCross == null) {
        break missingId;
      }

      id = R.id.touchImageView;
      GestureImageView touchImageView = ViewBindings.findChildViewById(rootView, id);
      if (touchImageView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new ActivityMultitouchBinding((RelativeLayout) rootView, iconCross, imgProgressBar,
          layoutCross, touchImageView);
    }
    // For example, a missing touchImageView is reported as "com.ixnorix.app:id/touchImageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
