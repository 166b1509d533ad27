/*
 * Ties the fragment_progress layout to three ImageView children under a LinearLayout root. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each child by id and
 * constructs the object only when all three are present; otherwise it throws a
 * NullPointerException naming the first id it could not find. The fields are final, so one
 * instance always refers to the one tree it was bound from.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class FragmentProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProgressEdit;

  @NonNull
  public final ImageView ivProgressImg;

  @NonNull
  public final ImageView ivProgressShare;

  private FragmentProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProgressEdit,
      @NonNull ImageView ivProgressImg, @NonNull ImageView ivProgressShare) {
    this.rootView = rootView;
    this.ivProgressEdit = ivProgressEdit;
    this.ivProgressImg = ivProgressImg;
    this.ivProgressShare = ivProgressShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's container-dependent layout attributes are not applied, and the
    // returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_progress, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_progress_edit;
      ImageView ivProgressEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressEdit == null) {
        break missingId;
      }

      id = R.id.iv_progress_img;
      ImageView ivProgressImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressImg == null) {
        break missingId;
      }

      id = R.id.iv_progress_share;
      ImageView ivProgressShare = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressShare == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here, even after every lookup has passed.
      return new FragmentProgressBinding((LinearLayout) rootView, ivProgressEdit, ivProgressImg,
          ivProgressShare);
    }
    // Only a break reaches here, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, e.g. "com.ixnorix.app:id/iv_progress_share".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
