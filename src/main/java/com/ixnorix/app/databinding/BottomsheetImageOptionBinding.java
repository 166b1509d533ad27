/*
 * Wraps the bottomsheet_image_option layout so callers get its root LinearLayout and three
 * TextViews as typed fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * is the only path that builds an instance, so every field has been checked non-null before the
 * private constructor runs.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class BottomsheetImageOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBsimgCancel;

  @NonNull
  public final TextView tvBsimgPhotolib;

  @NonNull
  public final TextView tvBsimgTakephoto;

  /**
   * Private, so instances exist only after bind has found every view. The fields are final and
   * never change afterwards.
   */
  private BottomsheetImageOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBsimgCancel, @NonNull TextView tvBsimgPhotolib,
      @NonNull TextView tvBsimgTakephoto) {
    this.rootView = rootView;
    this.tvBsimgCancel = tvBsimgCancel;
    this.tvBsimgPhotolib = tvBsimgPhotolib;
    this.tvBsimgTakephoto = tvBsimgTakephoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetImageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so the inflater can build layout parameters from it. Attaching is
    // done by hand below, so attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_image_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetImageOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are looked up under the root in a fixed order. If cancel is present and photolib is
    // absent, id still holds tv_bsimg_photolib at the break, and takephoto is never searched.
    missingId: {
      id = R.id.tv_bsimg_cancel;
      TextView tvBsimgCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBsimgCancel == null) {
        break missingId;
      }

      id = R.id.tv_bsimg_photolib;
      TextView tvBsimgPhotolib = ViewBindings.findChildViewById(rootView, id);
      if (tvBsimgPhotolib == null) {
        break missingId;
      }

      id = R.id.tv_bsimg_takephoto;
      TextView tvBsimgTakephoto = ViewBindings.findChildViewById(rootView, id);
      if (tvBsimgTakephoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // three children were found.
      return new BottomsheetImageOptionBinding((LinearLayout) rootView, tvBsimgCancel,
          tvBsimgPhotolib, tvBsimgTakephoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
