/*
 * Binds the confirmation_alert layout: a LinearLayout root holding title and message TextViews,
 * three Buttons and a plain View. inflate creates the tree, and bind resolves the six children in
 * order. bind throws with the resource name of the first one absent, so a returned binding always
 * has all six children non-null.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ConfirmationAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertDialogMessageTextView;

  /**
   * The three Button fields share one type, and the constructor call in bind passes them by
   * position. Keeping negative, neutral and positive in the same slots is what keeps each field
   * pointing at the view found under its own id.
   */
  @NonNull
  public final Button alertDialogNegativeButton;

  @NonNull
  public final Button alertDialogNeutralButton;

  @NonNull
  public final Button alertDialogPositiveButton;

  @NonNull
  public final TextView alertDialogTitleTextView;

  /**
   * Declared as plain View, so any widget under vertical_view satisfies the lookup. Only its
   * absence can make bind fail at that step.
   */
  @NonNull
  public final View verticalView;

  private ConfirmationAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertDialogMessageTextView, @NonNull Button alertDialogNegativeButton,
      @NonNull Button alertDialogNeutralButton, @NonNull Button alertDialogPositiveButton,
      @NonNull TextView alertDialogTitleTextView, @NonNull View verticalView) {
    this.rootView = rootView;
    this.alertDialogMessageTextView = alertDialogMessageTextView;
    this.alertDialogNegativeButton = alertDialogNegativeButton;
    this.alertDialogNeutralButton = alertDialogNeutralButton;
    this.alertDialogPositiveButton = alertDialogPositiveButton;
    this.alertDialogTitleTextView = alertDialogTitleTextView;
    this.verticalView = verticalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters without attaching. Attaching is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.confirmation_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go message, negative, neutral, positive, title, then vertical_view. For example, a
    // layout lacking both alertDialogNeutralButton and vertical_view reports only
    // alertDialogNeutralButton, and the positive button, title and vertical_view are never
    // searched.
    missingId: {
      id = R.id.alertDialogMessageTextView;
      TextView alertDialogMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogMessageTextView == null) {
        break missingId;
      }

      id = R.id.alertDialogNegativeButton;
      Button alertDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.alertDialogNeutralButton;
      Button alertDialogNeutralButton = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogNeutralButton == null) {
        break missingId;
      }

      id = R.id.alertDialogPositiveButton;
      Button alertDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.alertDialogTitleTextView;
      TextView alertDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.vertical_view;
      View verticalView = ViewBindings.findChildViewById(rootView, id);
      if (verticalView == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view message.
      return new ConfirmationAlertBinding((LinearLayout) rootView, alertDialogMessageTextView,
          alertDialogNegativeButton, alertDialogNeutralButton, alertDialogPositiveButton,
          alertDialogTitleTextView, verticalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
