/*
 * Gives typed access to the dialog_add_weight layout: its LinearLayout root and the
 * bt_dialog_enterweight button. inflate builds the view tree, adds it to a parent only on request
 * and hands the root to bind, which resolves the button or throws a NullPointerException naming
 * the missing ID.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class DialogAddWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDialogEnterweight;

  private DialogAddWeightBinding(@NonNull LinearLayout rootView,
      @NonNull Button btDialogEnterweight) {
    this.rootView = rootView;
    this.btDialogEnterweight = btDialogEnterweight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive layout params from, so the root's own
    // layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_dialog_enterweight;
      Button btDialogEnterweight = ViewBindings.findChildViewById(rootView, id);
      if (btDialogEnterweight == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new DialogAddWeightBinding((LinearLayout) rootView, btDialogEnterweight);
    }
    // Reached only through the break; getResourceName turns the numeric ID into a name such as
    // com.ixnorix.app:id/bt_dialog_enterweight, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
