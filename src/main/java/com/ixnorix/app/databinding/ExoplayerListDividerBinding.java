/*
 * Binds the exoplayer_list_divider layout, which exposes only its root View; bind looks up no
 * child IDs, so it accepts any view and fails only on null.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnorix.app.R;

public final class ExoplayerListDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ExoplayerListDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoplayerListDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoplayerListDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exoplayer_list_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoplayerListDividerBinding bind(@NonNull View rootView) {
    // Without this check the constructor would store null and getRoot would return null despite
    // its @NonNull marking.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is applied, so the root may be any View subclass.
    return new ExoplayerListDividerBinding(rootView);
  }
}
