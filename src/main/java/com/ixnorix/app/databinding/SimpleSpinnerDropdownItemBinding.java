/*
 * Binds simple_spinner_dropdown_item, whose whole layout is a single TextView, so no child lookup
 * is done and the binding only wraps the inflated root.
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

public final class SimpleSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final TextView emailEditText;

  private SimpleSpinnerDropdownItemBinding(@NonNull TextView rootView,
      @NonNull TextView emailEditText) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // No view lookup can fail here. The only checks are this null test and the cast below, which
    // throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView emailEditText = (TextView) rootView;

    return new SimpleSpinnerDropdownItemBinding((TextView) rootView, emailEditText);
  }
}
