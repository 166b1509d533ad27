/*
 * Binds the jz_dialog_volume layout, a LinearLayout root holding a TextView, an ImageView and a
 * ProgressBar. Both inflate overloads end in bind, which finds the three children by ID. bind
 * throws an exception naming the first ID it cannot find, or passes the views to the private
 * constructor so callers get typed, non-null fields.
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

public final class JzDialogVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final ImageView volumeImageTip;

  @NonNull
  public final ProgressBar volumeProgressbar;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes only
   * non-null views.
   */
  private JzDialogVolumeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVolume,
      @NonNull ImageView volumeImageTip, @NonNull ProgressBar volumeProgressbar) {
    this.rootView = rootView;
    this.tvVolume = tvVolume;
    this.volumeImageTip = volumeImageTip;
    this.volumeProgressbar = volumeProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JzDialogVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzDialogVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params during inflation; attaching is left to addView, which fails
    // on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.jz_dialog_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzDialogVolumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text view is looked up first, then the image and the progress bar, so the earliest
      // missing one in that order is reported.
      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.volume_image_tip;
      ImageView volumeImageTip = ViewBindings.findChildViewById(rootView, id);
      if (volumeImageTip == null) {
        break missingId;
      }

      id = R.id.volume_progressbar;
      ProgressBar volumeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgressbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching getRoot.
      return new JzDialogVolumeBinding((LinearLayout) rootView, tvVolume, volumeImageTip,
          volumeProgressbar);
    }
    // The numeric ID still held in id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
