/*
 * Binds layout_recycler_dialog_item, whose root is a single TextView. The binding's one field and
 * its root are the same view, so bind searches for nothing by id; inflate creates the view and
 * bind wraps it after a null check and a cast.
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

public final class LayoutRecyclerDialogItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView recyclerDialogItemTextView;

  private LayoutRecyclerDialogItemBinding(@NonNull TextView rootView,
      @NonNull TextView recyclerDialogItemTextView) {
    this.rootView = rootView;
    this.recyclerDialogItemTextView = recyclerDialogItemTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_recycler_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerDialogItemBinding bind(@NonNull View rootView) {
    // With no children to search, this explicit null test and the cast below are the only checks
    // bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself. A root of any other type throws ClassCastException here.
    TextView recyclerDialogItemTextView = (TextView) rootView;

    return new LayoutRecyclerDialogItemBinding((TextView) rootView, recyclerDialogItemTextView);
  }
}
