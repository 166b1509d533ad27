/*
 * Gives typed access to the filter_fragment_edit_image layout: a LinearLayout root holding
 * SeekBars for brightness, contrast and saturation. inflate creates and optionally attaches the
 * tree; bind finds the three bars in order and throws a NullPointerException naming the first
 * missing one.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class FilterFragmentEditImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SeekBar seekbarContrast;

  @NonNull
  public final SeekBar seekbarSaturation;

  private FilterFragmentEditImageBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekbarBrightness, @NonNull SeekBar seekbarContrast,
      @NonNull SeekBar seekbarSaturation) {
    this.rootView = rootView;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarContrast = seekbarContrast;
    this.seekbarSaturation = seekbarSaturation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens just below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_fragment_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentEditImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run brightness, contrast, saturation, and id is reassigned before each; for example,
    // if seekbar_contrast is absent, the break leaves id at R.id.seekbar_contrast and saturation
    // is never looked up.
    missingId: {
      id = R.id.seekbar_brightness;
      SeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar_contrast;
      SeekBar seekbarContrast = ViewBindings.findChildViewById(rootView, id);
      if (seekbarContrast == null) {
        break missingId;
      }

      id = R.id.seekbar_saturation;
      SeekBar seekbarSaturation = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSaturation == null) {
        break missingId;
      }

      // bind only locates the bars; it sets no range, progress or listener on them. The cast
      // requires a LinearLayout root.
      return new FilterFragmentEditImageBinding((LinearLayout) rootView, seekbarBrightness,
          seekbarContrast, seekbarSaturation);
    }
    // The message names the first missing ID only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
