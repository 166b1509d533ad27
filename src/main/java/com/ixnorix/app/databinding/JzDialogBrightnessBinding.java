/*
 * Binds the jz_dialog_brightness layout: a LinearLayout root with a ProgressBar and a TextView.
 * inflate builds the tree and calls bind, which finds both children by ID and throws an exception
 * naming whichever one is missing first. The private constructor then stores both children with
 * the root for typed access.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class JzDialogBrightnessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar brightnessProgressbar;

  @NonNull
  public final TextView tvBrightness;

  private JzDialogBrightnessBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar brightnessProgressbar, @NonNull TextView tvBrightness) {
    this.rootView = rootView;
    this.brightnessProgressbar = brightnessProgressbar;
    this.tvBrightness = tvBrightness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JzDialogBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzDialogBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens afterwards through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.jz_dialog_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzDialogBrightnessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is looked up first, so if both IDs are absent the message names
      // brightness_progressbar.
      id = R.id.brightness_progressbar;
      ProgressBar brightnessProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the cast needs the root to be a LinearLayout.
      return new JzDialogBrightnessBinding((LinearLayout) rootView, brightnessProgressbar,
          tvBrightness);
    }
    // The resource name of the failing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
