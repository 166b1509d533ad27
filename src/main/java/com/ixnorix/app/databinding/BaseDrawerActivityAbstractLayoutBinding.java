/*
 * Wraps base_drawer_activity_abstract_layout, whose root is a DrawerLayout and whose only exposed
 * view is that root, held in both rootView and drawerLayout. inflate creates the layout and passes
 * it to bind, which checks for null and casts the root without any id lookups.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnorix.app.R;

public final class BaseDrawerActivityAbstractLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  private BaseDrawerActivityAbstractLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDrawerActivityAbstractLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDrawerActivityAbstractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_drawer_activity_abstract_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null. Attach is false in the inflate call so
      // that bind gets the DrawerLayout rather than parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDrawerActivityAbstractLayoutBinding bind(@NonNull View rootView) {
    // No lookups can fail here, so the only errors are this null check and a ClassCastException if
    // the root is not a DrawerLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The drawer is the root itself, so this field and getRoot() return the same object.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    return new BaseDrawerActivityAbstractLayoutBinding((DrawerLayout) rootView, drawerLayout);
  }
}
