/*
 * Binds the layout shown when a blog post cannot be displayed: a LinearLayout root with a single
 * TextView used as an acknowledgement control. inflate builds the tree and bind checks that the
 * one required view is present, throwing a NullPointerException that names its id otherwise.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class BlogUnavailableLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blogUnavailableOk;

  private BlogUnavailableLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blogUnavailableOk) {
    this.rootView = rootView;
    this.blogUnavailableOk = blogUnavailableOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogUnavailableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogUnavailableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand. attachToParent set with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.blog_unavailable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogUnavailableLayoutBinding bind(@NonNull View rootView) {
    // With a single lookup, a failure can only ever report blogUnavailableOk, but the
    // labeled-block structure is the same as in multi-view bindings.
    int id;
    missingId: {
      id = R.id.blogUnavailableOk;
      TextView blogUnavailableOk = ViewBindings.findChildViewById(rootView, id);
      if (blogUnavailableOk == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new BlogUnavailableLayoutBinding((LinearLayout) rootView, blogUnavailableOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
