/*
 * Gives typed access to the dialog_no_network layout: a RelativeLayout root with a reason text, a
 * title text and a horizontalView. inflate creates and optionally attaches the tree, then bind
 * resolves the three views in a fixed order, stopping at the first missing one.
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

public final class DialogNoNetworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogNoNetworkReason;

  @NonNull
  public final TextView dialogNoNetworkTitle;

  /**
   * Typed as plain View, so whatever view type the layout puts under this ID is accepted.
   */
  @NonNull
  public final View horizontalView;

  private DialogNoNetworkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogNoNetworkReason, @NonNull TextView dialogNoNetworkTitle,
      @NonNull View horizontalView) {
    this.rootView = rootView;
    this.dialogNoNetworkReason = dialogNoNetworkReason;
    this.dialogNoNetworkTitle = dialogNoNetworkTitle;
    this.horizontalView = horizontalView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoNetworkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run reason, then title, then horizontalView, and id is reassigned before each one;
    // for example, if the title is absent, id equals R.id.dialog_no_network_title at the break,
    // horizontalView is never looked up, and the thrown message names the title.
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

      id = R.id.horizontalView;
      View horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new DialogNoNetworkBinding((RelativeLayout) rootView, dialogNoNetworkReason,
          dialogNoNetworkTitle, horizontalView);
    }
    // The reported ID is the first one that failed, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
