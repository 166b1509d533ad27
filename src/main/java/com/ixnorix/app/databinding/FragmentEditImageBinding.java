/*
 * Holds typed references to the views of the fragment_edit_image layout, so callers reach its
 * buttons, seek bars, text views and containers without their own lookups. Both inflate methods
 * inflate that layout and pass its root to bind. bind finds each required view below the root and
 * hands them all to the private constructor, and it can also be used on a view inflated elsewhere.
 * Since bind is the only way to build an instance, every field of a returned binding refers to a
 * view that was present, and no field changes afterwards.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class FragmentEditImageBinding implements ViewBinding {
  /**
   * Root of the layout, the same view bind received and cast to LinearLayout; kept private and
   * exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is the child view with the matching ID, assigned once by the
   * constructor; none is null, because bind returns only after finding every one.
   */
  @NonNull
  public final LinearLayout all;

  @NonNull
  public final LinearLayout brightnessScale;

  @NonNull
  public final LinearLayout brignthess;

  @NonNull
  public final LinearLayout brushEdit;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout contrast;

  @NonNull
  public final LinearLayout contrastScale;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout linearLayoutBottomSheet;

  @NonNull
  public final LinearLayout linearLayoutBottomSheetBrush;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final CoordinatorLayout popUp;

  @NonNull
  public final CoordinatorLayout popUpBrush;

  @NonNull
  public final LinearLayout saturation;

  @NonNull
  public final LinearLayout saturationScale;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SeekBar seekbarContrast;

  @NonNull
  public final SeekBar seekbarSaturation;

  @NonNull
  public final TextView textViewMoreContent;

  @NonNull
  public final TextView textViewSheetTitle;

  /**
   * Private, so bind is the only caller; it stores the arguments in the order bind passes them and
   * checks nothing itself.
   */
  private FragmentEditImageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout all,
      @NonNull LinearLayout brightnessScale, @NonNull LinearLayout brignthess,
      @NonNull LinearLayout brushEdit, @NonNull Button cancelBtn, @NonNull LinearLayout contrast,
      @NonNull LinearLayout contrastScale, @NonNull Button doneButton,
      @NonNull LinearLayout linearLayoutBottomSheet,
      @NonNull LinearLayout linearLayoutBottomSheetBrush, @NonNull LinearLayout options,
      @NonNull CoordinatorLayout popUp, @NonNull CoordinatorLayout popUpBrush,
      @NonNull LinearLayout saturation, @NonNull LinearLayout saturationScale,
      @NonNull SeekBar seekbarBrightness, @NonNull SeekBar seekbarContrast,
      @NonNull SeekBar seekbarSaturation, @NonNull TextView textViewMoreContent,
      @NonNull TextView textViewSheetTitle) {
    this.rootView = rootView;
    this.all = all;
    this.brightnessScale = brightnessScale;
    this.brignthess = brignthess;
    this.brushEdit = brushEdit;
    this.cancelBtn = cancelBtn;
    this.contrast = contrast;
    this.contrastScale = contrastScale;
    this.doneButton = doneButton;
    this.linearLayoutBottomSheet = linearLayoutBottomSheet;
    this.linearLayoutBottomSheetBrush = linearLayoutBottomSheetBrush;
    this.options = options;
    this.popUp = popUp;
    this.popUpBrush = popUpBrush;
    this.saturation = saturation;
    this.saturationScale = saturationScale;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarContrast = seekbarContrast;
    this.seekbarSaturation = seekbarSaturation;
    this.textViewMoreContent = textViewMoreContent;
    this.textViewSheetTitle = textViewSheetTitle;
  }

  /**
   * Returns the LinearLayout that bind received, narrowed from the View type declared by
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout parameters from,
   * and nothing is attached.
   */
  @NonNull
  public static FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is forced to false here so the inflater returns the layout's own root rather
   * than the parent, which is what bind needs; parent still supplies layout parameters.
   */
  @NonNull
  public static FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_image, parent, false);
    // Attaching is done here by hand instead; when attachToParent is true, parent must not be null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose tree holds all of this layout's IDs, or the cast at the
   * end throws ClassCastException.
   */
  @NonNull
  public static FragmentEditImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, and id still
    // holds the ID just tried. For example, if both cancel_btn and seekbar_contrast are absent,
    // the checks stop at cancel_btn because it comes first, and only that view is reported.
    missingId: {
      id = R.id.all;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and gives null when nothing has the ID; a view of another type with this ID makes
      // the assignment throw ClassCastException instead.
      LinearLayout all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.brightness_scale;
      LinearLayout brightnessScale = ViewBindings.findChildViewById(rootView, id);
      if (brightnessScale == null) {
        break missingId;
      }

      id = R.id.brignthess;
      LinearLayout brignthess = ViewBindings.findChildViewById(rootView, id);
      if (brignthess == null) {
        break missingId;
      }

      id = R.id.brush_edit;
      LinearLayout brushEdit = ViewBindings.findChildViewById(rootView, id);
      if (brushEdit == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contrast;
      LinearLayout contrast = ViewBindings.findChildViewById(rootView, id);
      if (contrast == null) {
        break missingId;
      }

      id = R.id.contrast_scale;
      LinearLayout contrastScale = ViewBindings.findChildViewById(rootView, id);
      if (contrastScale == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.linear_layout_bottom_sheet;
      LinearLayout linearLayoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottomSheet == null) {
        break missingId;
      }

      id = R.id.linear_layout_bottom_sheet_brush;
      LinearLayout linearLayoutBottomSheetBrush = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottomSheetBrush == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.pop_up;
      CoordinatorLayout popUp = ViewBindings.findChildViewById(rootView, id);
      if (popUp == null) {
        break missingId;
      }

      id = R.id.pop_up_brush;
      CoordinatorLayout popUpBrush = ViewBindings.findChildViewById(rootView, id);
      if (popUpBrush == null) {
        break missingId;
      }

      id = R.id.saturation;
      LinearLayout saturation = ViewBindings.findChildViewById(rootView, id);
      if (saturation == null) {
        break missingId;
      }

      id = R.id.saturation_scale;
      LinearLayout saturationScale = ViewBindings.findChildViewById(rootView, id);
      if (saturationScale == null) {
        break missingId;
      }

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

      id = R.id.text_view_more_content;
      TextView textViewMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoreContent == null) {
        break missingId;
      }

      id = R.id.text_view_sheet_title;
      TextView textViewSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSheetTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order: many share the type
      // LinearLayout, so a swap would still compile.
      return new FragmentEditImageBinding((LinearLayout) rootView, all, brightnessScale, brignthess,
          brushEdit, cancelBtn, contrast, contrastScale, doneButton, linearLayoutBottomSheet,
          linearLayoutBottomSheetBrush, options, popUp, popUpBrush, saturation, saturationScale,
          seekbarBrightness, seekbarContrast, seekbarSaturation, textViewMoreContent,
          textViewSheetTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, which ends in id/ and the
    // ID's name, for example id/done_button.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning a partial binding, so no caller ever holds a binding
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
