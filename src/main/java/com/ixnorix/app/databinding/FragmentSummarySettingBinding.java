/*
 * Ties the fragment_summary_setting layout to a binding that exposes only its LinearLayout root
 * and no child views. Both inflate overloads end in bind, which checks for null and casts the
 * root, with no id lookups and therefore no missing-view error.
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

public final class FragmentSummarySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSummarySettingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummarySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummarySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_summary_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummarySettingBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is caught here; the message is only the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSummarySettingBinding((LinearLayout) rootView);
  }
}
