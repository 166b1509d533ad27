package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class LayoutSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final ImageView companyLogoOnToolbar;

  @NonNull
  public final Button subscriptionBtn;

  @NonNull
  public final TextView subscriptionIntroTextView;

  @NonNull
  public final TextView subscriptionNoteTextView;

  @NonNull
  public final TextView subscriptionTermsTextView;

  @NonNull
  public final TextView subscriptionTitleTextView;

  private LayoutSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelImageView, @NonNull RelativeLayout cancelLayout,
      @NonNull ImageView companyLogoOnToolbar, @NonNull Button subscriptionBtn,
      @NonNull TextView subscriptionIntroTextView, @NonNull TextView subscriptionNoteTextView,
      @NonNull TextView subscriptionTermsTextView, @NonNull TextView subscriptionTitleTextView) {
    this.rootView = rootView;
    this.cancelImageView = cancelImageView;
    this.cancelLayout = cancelLayout;
    this.companyLogoOnToolbar = companyLogoOnToolbar;
    this.subscriptionBtn = subscriptionBtn;
    this.subscriptionIntroTextView = subscriptionIntroTextView;
    this.subscriptionNoteTextView = subscriptionNoteTextView;
    this.subscriptionTermsTextView = subscriptionTermsTextView;
    this.subscriptionTitleTextView = subscriptionTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. When attachToParent
    // is true the view is added afterward, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscriptionBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently looked up, so after a break it names exactly the view
    // that was not found.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the error path below.
    // Reaching the return means all eight views were found.
    missingId: {
      id = R.id.cancelImageView;
      // findChildViewById searches the children of rootView and returns null when none of them
      // holds this ID. The order of these lookups decides which ID is reported when several are
      // missing. For example, with both cancelLayout and subscriptionBtn absent, the message names
      // cancelLayout.
      ImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.cancelLayout;
      RelativeLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.companyLogoOnToolbar;
      ImageView companyLogoOnToolbar = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoOnToolbar == null) {
        break missingId;
      }

      id = R.id.subscriptionBtn;
      Button subscriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBtn == null) {
        break missingId;
      }

      id = R.id.subscriptionIntroTextView;
      TextView subscriptionIntroTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIntroTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionNoteTextView;
      TextView subscriptionNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNoteTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionTermsTextView;
      TextView subscriptionTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionTitleTextView;
      TextView subscriptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitleTextView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a LinearLayout; any other type
      // throws ClassCastException.
      return new LayoutSubscriptionBinding((LinearLayout) rootView, cancelImageView, cancelLayout,
          companyLogoOnToolbar, subscriptionBtn, subscriptionIntroTextView,
          subscriptionNoteTextView, subscriptionTermsTextView, subscriptionTitleTextView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, and that string goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
