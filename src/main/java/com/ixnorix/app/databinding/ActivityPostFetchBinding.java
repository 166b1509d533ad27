/*
 * Wraps the activity_post_fetch layout's LinearLayout root and resolves no child views, so bind
 * cannot fail on a missing id. It fails only on a null root or a root of another type.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnorix.app.R;

public final class ActivityPostFetchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root is the only state this binding holds.
   */
  private ActivityPostFetchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostFetchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostFetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it is added to parent only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_fetch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostFetchBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from reaching
    // the constructor; it throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityPostFetchBinding((LinearLayout) rootView);
  }
}
