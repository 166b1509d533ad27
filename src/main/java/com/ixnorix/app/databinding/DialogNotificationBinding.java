/*
 * Gives typed access to the dialog_notification layout: a RelativeLayout root with reason and
 * title texts, an OK text view and a horizontalView. It reuses the ID names of the no-network
 * dialog and adds dialog_ok; bind resolves the four views in order and throws on the first one it
 * cannot find.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Although the ID name matches the no-network dialog, this field points into this binding's own
   * inflated tree, since every lookup searches under the rootView given to bind.
   */
  @NonNull
  public final TextView dialogNoNetworkReason;

  @NonNull
  public final TextView dialogNoNetworkTitle;

  /**
   * The OK control is bound as a TextView, not a Button.
   */
  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final View horizontalView;

  private DialogNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogNoNetworkReason, @NonNull TextView dialogNoNetworkTitle,
      @NonNull TextView dialogOk, @NonNull View horizontalView) {
    this.rootView = rootView;
    this.dialogNoNetworkReason = dialogNoNetworkReason;
    this.dialogNoNetworkTitle = dialogNoNetworkTitle;
    this.dialogOk = dialogOk;
    this.horizontalView = horizontalView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run reason, title, dialog_ok, horizontalView; if dialog_ok is missing, the first two
    // views already found are discarded, id holds R.id.dialog_ok at the break, and horizontalView
    // is not searched.
    missingId: {
      id = R.id.dialog_no_network_reason;
      TextView dialogNoNetworkReason = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoNetworkReason == null) {
        break missingId;
      }

      id = R.id.dialog_no_network_title;
      TextView dialogNoNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoNetworkTitle == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      View horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      // Built only after all four views are found, so no field of the returned binding is null.
      return new DialogNotificationBinding((RelativeLayout) rootView, dialogNoNetworkReason,
          dialogNoNetworkTitle, dialogOk, horizontalView);
    }
    // The message names only the first ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
