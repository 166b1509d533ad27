/*
 * Binds item_search_progress, a RelativeLayout root with one ProgressBar. It looks up the same id,
 * itemProgressbar, as ItemProgressbarBinding, but against a layout whose root is a RelativeLayout.
 * So a view from one cannot be bound by the other: the lookup would pass, but the root cast would
 * throw.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ItemSearchProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar itemProgressbar;

  private ItemSearchProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar itemProgressbar) {
    this.rootView = rootView;
    this.itemProgressbar = itemProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always gets the RelativeLayout root, then attached only on
    // request; asking for attachment with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_search_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.itemProgressbar;
      ProgressBar itemProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressbar == null) {
        break missingId;
      }

      // With a single lookup, the only failure path names itemProgressbar.
      return new ItemSearchProgressBinding((RelativeLayout) rootView, itemProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
