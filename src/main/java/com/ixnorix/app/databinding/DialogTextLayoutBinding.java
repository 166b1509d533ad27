/*
 * Binds the dialog_text_layout layout, whose root is itself a TextView, so there is no child
 * lookup: bind casts the root and stores it as both rootView and dialogTextView.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnorix.app.R;

public final class DialogTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, so getRoot() and this field return one identical reference.
   */
  @NonNull
  public final TextView dialogTextView;

  private DialogTextLayoutBinding(@NonNull TextView rootView, @NonNull TextView dialogTextView) {
    this.rootView = rootView;
    this.dialogTextView = dialogTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextLayoutBinding bind(@NonNull View rootView) {
    // The check is needed because casting null succeeds in Java, so without it a binding holding
    // null fields would be created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView dialogTextView = (TextView) rootView;

    return new DialogTextLayoutBinding((TextView) rootView, dialogTextView);
  }
}
