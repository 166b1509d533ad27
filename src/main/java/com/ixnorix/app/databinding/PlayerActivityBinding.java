package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class PlayerActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout controlsRoot;

  @NonNull
  public final TextView debugTextView;

  @NonNull
  public final Button retryButton;

  /**
   * Same object as rootView, so callers can reach the root through a field as well as through
   * getRoot.
   */
  @NonNull
  public final FrameLayout root;

  private PlayerActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout controlsRoot, @NonNull TextView debugTextView,
      @NonNull Button retryButton, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.controlsRoot = controlsRoot;
    this.debugTextView = debugTextView;
    this.retryButton = retryButton;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only shaping the layout params. A true attachToParent
    // adds the view below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource IDs use underscore names while the fields use camel case; each lookup pairs
      // one with the other.
      id = R.id.controls_root;
      LinearLayout controlsRoot = ViewBindings.findChildViewById(rootView, id);
      if (controlsRoot == null) {
        break missingId;
      }

      id = R.id.debug_text_view;
      TextView debugTextView = ViewBindings.findChildViewById(rootView, id);
      if (debugTextView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // A second reference to the root, passed last to fill the public root field, so rootView and
      // root end up identical.
      FrameLayout root = (FrameLayout) rootView;

      return new PlayerActivityBinding((FrameLayout) rootView, controlsRoot, debugTextView,
          retryButton, root);
    }
    // Reached only after a break, with id set to the failed lookup. For example, it is
    // R.id.retry_button when the controls and debug views exist but the button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
