/*
 * Gives typed access to the followers_list_row_item layout: a LinearLayout row with a
 * followerImage and a followerName text. inflate creates the row and optionally adds it to a
 * parent; bind resolves the image, then the name, and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class FollowersListRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView followerImage;

  @NonNull
  public final TextView followerName;

  private FollowersListRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView followerImage, @NonNull TextView followerName) {
    this.rootView = rootView;
    this.followerImage = followerImage;
    this.followerName = followerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowersListRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowersListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment is done just below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.followers_list_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowersListRowItemBinding bind(@NonNull View rootView) {
    int id;
    // If followerImage is found but followerName is not, the break leaves id at R.id.followerName
    // and the image already found is discarded.
    missingId: {
      id = R.id.followerImage;
      ImageView followerImage = ViewBindings.findChildViewById(rootView, id);
      if (followerImage == null) {
        break missingId;
      }

      id = R.id.followerName;
      TextView followerName = ViewBindings.findChildViewById(rootView, id);
      if (followerName == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the cast requires a LinearLayout root.
      return new FollowersListRowItemBinding((LinearLayout) rootView, followerImage, followerName);
    }
    // The thrown message carries the resource name of the first ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
