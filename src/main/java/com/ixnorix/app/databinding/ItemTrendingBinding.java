/*
 * Binds the item_trending layout. inflate builds the view tree and hands it to bind. bind fetches
 * tv_achiver_username and tv_achiver_userweight from under the LinearLayout root and throws if
 * either ID is absent; otherwise the private constructor stores both views with the root.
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

public final class ItemTrendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAchiverUsername;

  @NonNull
  public final TextView tvAchiverUserweight;

  private ItemTrendingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAchiverUsername, @NonNull TextView tvAchiverUserweight) {
    this.rootView = rootView;
    this.tvAchiverUsername = tvAchiverUsername;
    this.tvAchiverUserweight = tvAchiverUserweight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingBinding bind(@NonNull View rootView) {
    int id;
    // If tv_achiver_username is missing, the block breaks with id still set to it, and the
    // userweight lookup never runs.
    missingId: {
      id = R.id.tv_achiver_username;
      TextView tvAchiverUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvAchiverUsername == null) {
        break missingId;
      }

      id = R.id.tv_achiver_userweight;
      TextView tvAchiverUserweight = ViewBindings.findChildViewById(rootView, id);
      if (tvAchiverUserweight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, the same type getRoot returns.
      return new ItemTrendingBinding((LinearLayout) rootView, tvAchiverUsername,
          tvAchiverUserweight);
    }
    // The failing ID is turned into its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
