/*
 * Binds the item_weight_line layout, a LinearLayout root with two ImageViews and five TextViews,
 * reached either through inflate or directly through bind. bind looks up the seven children by ID,
 * stops at the first one not found and throws an exception that names it. On success it hands all
 * seven to the private constructor, so the public fields can be used without null checks. This
 * class sets no listeners or text itself; it only exposes the views to the code that holds the
 * binding.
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

/**
 * One instance wraps one inflated row, and its final fields cannot be rebound to another view
 * tree.
 */
public final class ItemWeightLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The delete image is exposed like any other child; any click handling belongs to whoever holds
   * the binding.
   */
  @NonNull
  public final ImageView ivAdpweightlineDelete;

  @NonNull
  public final ImageView ivAdpweightlineImg;

  @NonNull
  public final TextView tvAdpweightlineDate;

  @NonNull
  public final TextView tvAdpweightlineDay;

  @NonNull
  public final TextView tvAdpweightlineLoss;

  @NonNull
  public final TextView tvAdpweightlineMa;

  @NonNull
  public final TextView tvAdpweightlineWeight;

  private ItemWeightLineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdpweightlineDelete, @NonNull ImageView ivAdpweightlineImg,
      @NonNull TextView tvAdpweightlineDate, @NonNull TextView tvAdpweightlineDay,
      @NonNull TextView tvAdpweightlineLoss, @NonNull TextView tvAdpweightlineMa,
      @NonNull TextView tvAdpweightlineWeight) {
    this.rootView = rootView;
    this.ivAdpweightlineDelete = ivAdpweightlineDelete;
    this.ivAdpweightlineImg = ivAdpweightlineImg;
    this.tvAdpweightlineDate = tvAdpweightlineDate;
    this.tvAdpweightlineDay = tvAdpweightlineDay;
    this.tvAdpweightlineLoss = tvAdpweightlineLoss;
    this.tvAdpweightlineMa = tvAdpweightlineMa;
    this.tvAdpweightlineWeight = tvAdpweightlineWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no parent-derived layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, addView does it,
    // and a null parent would fail at that call.
    View root = inflater.inflate(R.layout.item_weight_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightLineBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups follow field order (delete, img, date, day, loss, ma, weight); when several IDs
      // are missing, the earliest in that order is the one reported.
      id = R.id.iv_adpweightline_delete;
      ImageView ivAdpweightlineDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAdpweightlineDelete == null) {
        break missingId;
      }

      id = R.id.iv_adpweightline_img;
      ImageView ivAdpweightlineImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAdpweightlineImg == null) {
        break missingId;
      }

      id = R.id.tv_adpweightline_date;
      TextView tvAdpweightlineDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAdpweightlineDate == null) {
        break missingId;
      }

      id = R.id.tv_adpweightline_day;
      TextView tvAdpweightlineDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAdpweightlineDay == null) {
        break missingId;
      }

      id = R.id.tv_adpweightline_loss;
      TextView tvAdpweightlineLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvAdpweightlineLoss == null) {
        break missingId;
      }

      id = R.id.tv_adpweightline_ma;
      TextView tvAdpweightlineMa = ViewBindings.findChildViewById(rootView, id);
      if (tvAdpweightlineMa == null) {
        break missingId;
      }

      id = R.id.tv_adpweightline_weight;
      TextView tvAdpweightlineWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAdpweightlineWeight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type returned by
      // getRoot.
      return new ItemWeightLineBinding((LinearLayout) rootView, ivAdpweightlineDelete,
          ivAdpweightlineImg, tvAdpweightlineDate, tvAdpweightlineDay, tvAdpweightlineLoss,
          tvAdpweightlineMa, tvAdpweightlineWeight);
    }
    // getResourceName yields the package:type/entry form, so a missing date view gives a message
    // ending in id/tv_adpweightline_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
