/*
 * Holds a reference to the single EditText inside a LinearLayout dialog body. Both inflate
 * overloads end in bind, which returns an instance only when the EditText is present.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class LayoutCustomInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputDialogEditText;

  private LayoutCustomInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputDialogEditText) {
    this.rootView = rootView;
    this.inputDialogEditText = inputDialogEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches inside LayoutInflater, so bind always receives the inflated root;
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LayoutCustomInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, the labeled block has one exit. A missing inputDialogEditText is always
   * the view the message names, and a root that is not a LinearLayout fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static LayoutCustomInputDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputDialogEditText;
      EditText inputDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputDialogEditText == null) {
        break missingId;
      }

      return new LayoutCustomInputDialogBinding((LinearLayout) rootView, inputDialogEditText);
    }
    // getResourceName gives the package:type/entry form of the ID, for example
    // com.ixnorix.app:id/inputDialogEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
