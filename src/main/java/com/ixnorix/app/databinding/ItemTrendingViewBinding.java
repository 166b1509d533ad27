/*
 * Binds the item_trending_view layout, a LinearLayout root holding three ImageViews and two
 * TextViews. Both inflate overloads end in bind. bind resolves the five children by ID in a fixed
 * order and either returns a binding with every field set or throws an exception naming the first
 * ID it could not find. Because the constructor is private, a maintainer adding a view to the
 * layout must also add it to the fields, the constructor and bind for it to be reachable here.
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

public final class ItemTrendingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three image fields are separate views with their own IDs, iv_adptrendfrag_img1 to img3,
   * and bind requires each of them.
   */
  @NonNull
  public final ImageView ivAdptrendfragImg1;

  @NonNull
  public final ImageView ivAdptrendfragImg2;

  @NonNull
  public final ImageView ivAdptrendfragImg3;

  @NonNull
  public final TextView tvAdptrendfragName;

  @NonNull
  public final TextView tvAdptrendfragWeight;

  private ItemTrendingViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdptrendfragImg1, @NonNull ImageView ivAdptrendfragImg2,
      @NonNull ImageView ivAdptrendfragImg3, @NonNull TextView tvAdptrendfragName,
      @NonNull TextView tvAdptrendfragWeight) {
    this.rootView = rootView;
    this.ivAdptrendfragImg1 = ivAdptrendfragImg1;
    this.ivAdptrendfragImg2 = ivAdptrendfragImg2;
    this.ivAdptrendfragImg3 = ivAdptrendfragImg3;
    this.tvAdptrendfragName = tvAdptrendfragName;
    this.tvAdptrendfragWeight = tvAdptrendfragWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says, so a parent passed with false only
    // shapes layout params and the caller decides when the view is added.
    View root = inflater.inflate(R.layout.item_trending_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingViewBinding bind(@NonNull View rootView) {
    int id;
    // Image lookups come before text lookups, so a layout missing both iv_adptrendfrag_img2 and
    // tv_adptrendfrag_name reports img2.
    missingId: {
      id = R.id.iv_adptrendfrag_img1;
      ImageView ivAdptrendfragImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdptrendfragImg1 == null) {
        break missingId;
      }

      id = R.id.iv_adptrendfrag_img2;
      ImageView ivAdptrendfragImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdptrendfragImg2 == null) {
        break missingId;
      }

      id = R.id.iv_adptrendfrag_img3;
      ImageView ivAdptrendfragImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdptrendfragImg3 == null) {
        break missingId;
      }

      id = R.id.tv_adptrendfrag_name;
      TextView tvAdptrendfragName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdptrendfragName == null) {
        break missingId;
      }

      id = R.id.tv_adptrendfrag_weight;
      TextView tvAdptrendfragWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAdptrendfragWeight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type fails here
      // after all five children were found.
      return new ItemTrendingViewBinding((LinearLayout) rootView, ivAdptrendfragImg1,
          ivAdptrendfragImg2, ivAdptrendfragImg3, tvAdptrendfragName, tvAdptrendfragWeight);
    }
    // The ID left in id by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
