/*
 * Binds the custom_notification_layout: a LinearLayout root with two ImageViews, a ProgressBar and
 * two TextViews. inflate builds the tree, and bind checks the five ids in order. bind either
 * returns a binding with all five views set or throws NullPointerException with the name of the
 * first id not found.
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

public final class CustomNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * imagenotileft and imagenotiright are both ImageViews passed by position, so their order in the
   * constructor call decides which field gets which view.
   */
  @NonNull
  public final ImageView imagenotileft;

  @NonNull
  public final ImageView imagenotiright;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeOfNotify;

  @NonNull
  public final TextView title;

  private CustomNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagenotileft, @NonNull ImageView imagenotiright,
      @NonNull ProgressBar progressBar, @NonNull TextView timeOfNotify, @NonNull TextView title) {
    this.rootView = rootView;
    this.imagenotileft = imagenotileft;
    this.imagenotiright = imagenotiright;
    this.progressBar = progressBar;
    this.timeOfNotify = timeOfNotify;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only contributes layout parameters. addView
    // below requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.custom_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is imagenotileft, imagenotiright, progress_bar, time_of_notify, title. If only
    // title is missing, the four earlier views are found and then discarded before the throw.
    missingId: {
      id = R.id.imagenotileft;
      ImageView imagenotileft = ViewBindings.findChildViewById(rootView, id);
      if (imagenotileft == null) {
        break missingId;
      }

      id = R.id.imagenotiright;
      ImageView imagenotiright = ViewBindings.findChildViewById(rootView, id);
      if (imagenotiright == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.time_of_notify;
      TextView timeOfNotify = ViewBindings.findChildViewById(rootView, id);
      if (timeOfNotify == null) {
        break missingId;
      }

      id = R.id.title;
      // A view found under title that is not a TextView makes this assignment throw
      // ClassCastException.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomNotificationLayoutBinding((LinearLayout) rootView, imagenotileft,
          imagenotiright, progressBar, timeOfNotify, title);
    }
    // id holds whichever lookup broke out, so the message names exactly one view even when several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
