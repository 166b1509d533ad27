/*
 * Ties the fragment_transformation layout to seventeen child views under a LinearLayout root: four
 * ImageViews, six nested LinearLayouts, one RelativeLayout and six TextViews. Both inflate
 * overloads build the tree and end in bind, which resolves the children by id one at a time. The
 * first missing id stops the search and is reported in a NullPointerException, while success
 * passes all seventeen to the private constructor. Fields are final, so one instance stays tied to
 * one tree.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;

public final class FragmentTransformationBinding implements ViewBinding {
  /**
   * The view handed to bind, cast there to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four ImageView fields, like all others here, are set once from non-null lookups and never
   * reassigned.
   */
  @NonNull
  public final ImageView ivTransAfter;

  @NonNull
  public final ImageView ivTransBefore;

  @NonNull
  public final ImageView ivTransSave;

  @NonNull
  public final ImageView ivTransShare;

  /**
   * Each of the six LinearLayout fields is a child found by id; bind needs a view of this class at
   * its id, or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llAfterImgDetail;

  @NonNull
  public final LinearLayout llBeforeImgDetail;

  @NonNull
  public final LinearLayout llImageCenter;

  @NonNull
  public final LinearLayout llTransAfter;

  @NonNull
  public final LinearLayout llTransBefore;

  @NonNull
  public final LinearLayout llTransSave;

  /**
   * The only RelativeLayout bound here; like every field, its absence from the layout makes bind
   * throw instead of leaving it null.
   */
  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvAfterDate;

  @NonNull
  public final TextView tvAfterWeight;

  @NonNull
  public final TextView tvBeforeDate;

  @NonNull
  public final TextView tvBeforeWeight;

  @NonNull
  public final TextView tvTransAfter;

  @NonNull
  public final TextView tvTransBefore;

  /**
   * Private, so instances exist only after bind has resolved all seventeen children; the argument
   * order matches the field order.
   */
  private FragmentTransformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTransAfter, @NonNull ImageView ivTransBefore,
      @NonNull ImageView ivTransSave, @NonNull ImageView ivTransShare,
      @NonNull LinearLayout llAfterImgDetail, @NonNull LinearLayout llBeforeImgDetail,
      @NonNull LinearLayout llImageCenter, @NonNull LinearLayout llTransAfter,
      @NonNull LinearLayout llTransBefore, @NonNull LinearLayout llTransSave,
      @NonNull RelativeLayout rlView, @NonNull TextView tvAfterDate,
      @NonNull TextView tvAfterWeight, @NonNull TextView tvBeforeDate,
      @NonNull TextView tvBeforeWeight, @NonNull TextView tvTransAfter,
      @NonNull TextView tvTransBefore) {
    this.rootView = rootView;
    this.ivTransAfter = ivTransAfter;
    this.ivTransBefore = ivTransBefore;
    this.ivTransSave = ivTransSave;
    this.ivTransShare = ivTransShare;
    this.llAfterImgDetail = llAfterImgDetail;
    this.llBeforeImgDetail = llBeforeImgDetail;
    this.llImageCenter = llImageCenter;
    this.llTransAfter = llTransAfter;
    this.llTransBefore = llTransBefore;
    this.llTransSave = llTransSave;
    this.rlView = rlView;
    this.tvAfterDate = tvAfterDate;
    this.tvAfterWeight = tvAfterWeight;
    this.tvBeforeDate = tvBeforeDate;
    this.tvBeforeWeight = tvBeforeWeight;
    this.tvTransAfter = tvTransAfter;
    this.tvTransBefore = tvTransBefore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here; attaching, when asked for, is done below, while parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_transformation, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransformationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break from anywhere inside skips the return and continues to the throw after the block,
    // where id names the failed lookup.
    missingId: {
      // Lookups go in alphabetical order of id name, so with both ll_trans_save and tv_before_date
      // missing, ll_trans_save is the one reported.
      id = R.id.iv_trans_after;
      ImageView ivTransAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivTransAfter == null) {
        break missingId;
      }

      id = R.id.iv_trans_before;
      ImageView ivTransBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivTransBefore == null) {
        break missingId;
      }

      id = R.id.iv_trans_save;
      ImageView ivTransSave = ViewBindings.findChildViewById(rootView, id);
      if (ivTransSave == null) {
        break missingId;
      }

      id = R.id.iv_trans_share;
      ImageView ivTransShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTransShare == null) {
        break missingId;
      }

      id = R.id.ll_after_img_detail;
      LinearLayout llAfterImgDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAfterImgDetail == null) {
        break missingId;
      }

      id = R.id.ll_before_img_detail;
      LinearLayout llBeforeImgDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBeforeImgDetail == null) {
        break missingId;
      }

      id = R.id.ll_image_center;
      LinearLayout llImageCenter = ViewBindings.findChildViewById(rootView, id);
      if (llImageCenter == null) {
        break missingId;
      }

      id = R.id.ll_trans_after;
      LinearLayout llTransAfter = ViewBindings.findChildViewById(rootView, id);
      if (llTransAfter == null) {
        break missingId;
      }

      id = R.id.ll_trans_before;
      LinearLayout llTransBefore = ViewBindings.findChildViewById(rootView, id);
      if (llTransBefore == null) {
        break missingId;
      }

      id = R.id.ll_trans_save;
      LinearLayout llTransSave = ViewBindings.findChildViewById(rootView, id);
      if (llTransSave == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_after_date;
      TextView tvAfterDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterDate == null) {
        break missingId;
      }

      id = R.id.tv_after_weight;
      TextView tvAfterWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterWeight == null) {
        break missingId;
      }

      id = R.id.tv_before_date;
      TextView tvBeforeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDate == null) {
        break missingId;
      }

      id = R.id.tv_before_weight;
      TextView tvBeforeWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeWeight == null) {
        break missingId;
      }

      id = R.id.tv_trans_after;
      TextView tvTransAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvTransAfter == null) {
        break missingId;
      }

      id = R.id.tv_trans_before;
      TextView tvTransBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvTransBefore == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even after
      // all seventeen lookups succeeded.
      return new FragmentTransformationBinding((LinearLayout) rootView, ivTransAfter, ivTransBefore,
          ivTransSave, ivTransShare, llAfterImgDetail, llBeforeImgDetail, llImageCenter,
          llTransAfter, llTransBefore, llTransSave, rlView, tvAfterDate, tvAfterWeight, tvBeforeDate,
          tvBeforeWeight, tvTransAfter, tvTransBefore);
    }
    // Resolves the numeric id to its resource name so the message shows the id by name rather than
    // as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id in full, e.g. "com.ixnorix.app:id/rl_view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
