/*
 * Binds the jz_dialog_progress layout, a LinearLayout root holding an ImageView, a ProgressBar and
 * two TextViews. inflate creates the view tree and passes its root to bind. bind resolves the four
 * children by ID in field order and throws on the first one not found. On success the private
 * constructor stores them, so every public field refers to a view under that root.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class JzDialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image, the progress bar and the two text views are distinct children with separate IDs,
   * and bind requires all four.
   */
  @NonNull
  public final ImageView durationImageTip;

  @NonNull
  public final ProgressBar durationProgressbar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  private JzDialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView durationImageTip, @NonNull ProgressBar durationProgressbar,
      @NonNull TextView tvCurrent, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.durationImageTip = durationImageTip;
    this.durationProgressbar = durationProgressbar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JzDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the inflater never attaches the
    // view; addView below does that only on request.
    View root = inflater.inflate(R.layout.jz_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzDialogProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is duration_image_tip, duration_progressbar, tv_current, tv_duration; if
    // tv_current and tv_duration were both missing, only tv_current would be reported.
    missingId: {
      id = R.id.duration_image_tip;
      ImageView durationImageTip = ViewBindings.findChildViewById(rootView, id);
      if (durationImageTip == null) {
        break missingId;
      }

      id = R.id.duration_progressbar;
      ProgressBar durationProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (durationProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root cast to LinearLayout must succeed, or a ClassCastException replaces the
      // missing-view check.
      return new JzDialogProgressBinding((LinearLayout) rootView, durationImageTip,
          durationProgressbar, tvCurrent, tvDuration);
    }
    // The break leaves the failing ID in id, and its resource name is included in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
