package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class PickCameraOrGalleryDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogPickCameraViewGroup;

  @NonNull
  public final LinearLayout dialogPickGalleryViewGroup;

  @NonNull
  public final TextView picImageGalleryTextView;

  @NonNull
  public final ImageView pickCameraImage;

  @NonNull
  public final TextView takePicTextView;

  private PickCameraOrGalleryDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogPickCameraViewGroup,
      @NonNull LinearLayout dialogPickGalleryViewGroup, @NonNull TextView picImageGalleryTextView,
      @NonNull ImageView pickCameraImage, @NonNull TextView takePicTextView) {
    this.rootView = rootView;
    this.dialogPickCameraViewGroup = dialogPickCameraViewGroup;
    this.dialogPickGalleryViewGroup = dialogPickGalleryViewGroup;
    this.picImageGalleryTextView = picImageGalleryTextView;
    this.pickCameraImage = pickCameraImage;
    this.takePicTextView = takePicTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickCameraOrGalleryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickCameraOrGalleryDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Adding to it happens below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pick_camera_or_gallery_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickCameraOrGalleryDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block; control reaches the return only when all five views
    // are found.
    missingId: {
      // Lookups run in field name order, so if both groups are missing the message names
      // dialogPickCameraViewGroup.
      id = R.id.dialogPickCameraViewGroup;
      // The generic result is checked against LinearLayout at this assignment, so a view with this
      // ID of another type throws ClassCastException here.
      LinearLayout dialogPickCameraViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickCameraViewGroup == null) {
        break missingId;
      }

      id = R.id.dialogPickGalleryViewGroup;
      LinearLayout dialogPickGalleryViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickGalleryViewGroup == null) {
        break missingId;
      }

      id = R.id.picImageGalleryTextView;
      TextView picImageGalleryTextView = ViewBindings.findChildViewById(rootView, id);
      if (picImageGalleryTextView == null) {
        break missingId;
      }

      id = R.id.pickCameraImage;
      ImageView pickCameraImage = ViewBindings.findChildViewById(rootView, id);
      if (pickCameraImage == null) {
        break missingId;
      }

      id = R.id.takePicTextView;
      TextView takePicTextView = ViewBindings.findChildViewById(rootView, id);
      if (takePicTextView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the dialog layout; any other type
      // throws ClassCastException.
      return new PickCameraOrGalleryDialogLayoutBinding((LinearLayout) rootView,
          dialogPickCameraViewGroup, dialogPickGalleryViewGroup, picImageGalleryTextView,
          pickCameraImage, takePicTextView);
    }
    // id still holds the ID whose lookup failed, and the NullPointerException message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
