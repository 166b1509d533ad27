/*
 * Binds the item_progressbar layout, a LinearLayout root holding one ProgressBar, and hands both
 * out as fields. The one-argument inflate passes no parent, while the three-argument form inflates
 * without attaching, adds the view itself only when asked, and then lets bind check that the bar
 * exists.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class ItemProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar itemProgressbar;

  private ItemProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar itemProgressbar) {
    this.rootView = rootView;
    this.itemProgressbar = itemProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout width and height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.itemProgressbar;
      ProgressBar itemProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressbar == null) {
        break missingId;
      }

      // Only one lookup can fail here, so any exception names itemProgressbar.
      return new ItemProgressbarBinding((LinearLayout) rootView, itemProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
