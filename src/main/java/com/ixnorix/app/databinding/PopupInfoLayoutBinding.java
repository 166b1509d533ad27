/*
 * Binds popup_info_layout. inflate creates the tree from the layout resource and hands its root to
 * bind, which requires one infoTextView child beneath a RelativeLayout root before building the
 * binding.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class PopupInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoTextView;

  /**
   * This is not a separate child: bind assigns the root RelativeLayout here, so popup and getRoot
   * return the same view.
   */
  @NonNull
  public final RelativeLayout popup;

  private PopupInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView infoTextView, @NonNull RelativeLayout popup) {
    this.rootView = rootView;
    this.infoTextView = infoTextView;
    this.popup = popup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and the view is added with addView afterwards so
    // bind receives the inflated root. This means attachToParent true must come with a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      RelativeLayout popup = (RelativeLayout) rootView;

      return new PopupInfoLayoutBinding((RelativeLayout) rootView, infoTextView, popup);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
