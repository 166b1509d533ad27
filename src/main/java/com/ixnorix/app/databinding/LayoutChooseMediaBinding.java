/*
 * Holds typed references to the media-choice layout: two RelativeLayout choices, an info text and
 * a bottom LinearLayout, all under a RelativeLayout root. inflate builds the tree and passes it to
 * bind. bind checks the four views in a fixed order and either returns a complete instance or
 * throws on the first one that is missing.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class LayoutChooseMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout choosePictureButton;

  @NonNull
  public final RelativeLayout chooseVideoBtn;

  @NonNull
  public final TextView infoAddPostTextView;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Private, so the only way to build an instance is through bind, after all four lookups have
   * succeeded.
   */
  private LayoutChooseMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout choosePictureButton, @NonNull RelativeLayout chooseVideoBtn,
      @NonNull TextView infoAddPostTextView, @NonNull LinearLayout layoutBottom) {
    this.rootView = rootView;
    this.choosePictureButton = choosePictureButton;
    this.chooseVideoBtn = chooseVideoBtn;
    this.infoAddPostTextView = infoAddPostTextView;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is left to the caller's flag rather than to LayoutInflater, so bind always receives
   * the inflated root and never the parent.
   */
  @NonNull
  public static LayoutChooseMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_choose_media, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the root's children are searched. A root that is not a RelativeLayout is rejected by the
   * cast at the end with ClassCastException.
   */
  @NonNull
  public static LayoutChooseMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If choosePictureButton and layoutBottom are both missing, the reported ID is
      // choosePictureButton, because the lookups run in this order.
      id = R.id.choosePictureButton;
      RelativeLayout choosePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (choosePictureButton == null) {
        break missingId;
      }

      id = R.id.chooseVideoBtn;
      RelativeLayout chooseVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseVideoBtn == null) {
        break missingId;
      }

      id = R.id.infoAddPostTextView;
      TextView infoAddPostTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoAddPostTextView == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      return new LayoutChooseMediaBinding((RelativeLayout) rootView, choosePictureButton,
          chooseVideoBtn, infoAddPostTextView, layoutBottom);
    }
    // Builds a message such as "Missing required view with ID: com.ixnorix.app:id/chooseVideoBtn"
    // from the last ID that was set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
