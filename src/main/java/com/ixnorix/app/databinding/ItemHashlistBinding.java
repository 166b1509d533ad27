/*
 * Inflates or binds the item_hashlist layout: a LinearLayout root holding one TextView with id
 * tv_hashTag. The one-argument inflate delegates with no parent, the three-argument one may
 * attach, and both return through bind.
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

public final class ItemHashlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHashTag;

  private ItemHashlistBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHashTag) {
    this.rootView = rootView;
    this.tvHashTag = tvHashTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHashlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHashlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated view itself. It reaches the
    // parent only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hashlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHashlistBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_hashTag;
      TextView tvHashTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHashTag == null) {
        break missingId;
      }

      return new ItemHashlistBinding((LinearLayout) rootView, tvHashTag);
    }
    // getResourceName turns the int id back into its resource name for the message. If tv_hashTag
    // is absent, the message ends in id/tv_hashTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
