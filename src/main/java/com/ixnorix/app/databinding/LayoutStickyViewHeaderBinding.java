/*
 * Wraps the sticky-header layout, whose root is itself a TextView, so callers get a typed handle
 * to it. inflate builds the view tree and hands the root to bind, which only wraps it and looks up
 * no children.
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

public final class LayoutStickyViewHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutStickyViewHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickyViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickyViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching happens by hand
    // below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_sticky_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickyViewHeaderBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail here with the message rootView. A root that
    // is not a TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutStickyViewHeaderBinding((TextView) rootView);
  }
}
