/*
 * Holds typed references to the views of the sliding detail panel: a title, a description, a
 * ViewPager, a close control, and the containers around them. The root must be a
 * SlidingUpPanelLayout. Unlike every other field, slidingLayout is not looked up; it is the root
 * itself, taken by a cast. bind goes through the lookups in a fixed order, and the cast happens
 * partway through. inflate builds the tree and delegates to bind; after bind, the instance never
 * changes.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixnorix.app.R;
import com.ixnorix.app.autolinklibrary.AutoLinkTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class LayoutBlogDetailsHoverBinding implements ViewBinding {
  /**
   * The root passed to bind. It is the same object as slidingLayout, so getRoot and slidingLayout
   * return one view.
   */
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final RelativeLayout blogDetailContentLayout;

  @NonNull
  public final AutoLinkTextView descriptionTextView;

  @NonNull
  public final FrameLayout detailImageViewParent;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ImageView iconCross;

  @NonNull
  public final RelativeLayout layoutCross;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Not found by ID. bind fills it by casting the root, because findChildViewById searches only
   * the root's children and would never find the root.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final RelativeLayout slidingTopView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  private LayoutBlogDetailsHoverBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull RelativeLayout blogDetailContentLayout,
      @NonNull AutoLinkTextView descriptionTextView,
      @NonNull FrameLayout detailImageViewParent, @NonNull LinearLayout detailLayout,
      @NonNull ImageView iconCross, @NonNull RelativeLayout layoutCross,
      @NonNull LinearLayout layoutTop, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull RelativeLayout slidingTopView, @NonNull TextView tvTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.blogDetailContentLayout = blogDetailContentLayout;
    this.descriptionTextView = descriptionTextView;
    this.detailImageViewParent = detailImageViewParent;
    this.detailLayout = detailLayout;
    this.iconCross = iconCross;
    this.layoutCross = layoutCross;
    this.layoutTop = layoutTop;
    this.slidingLayout = slidingLayout;
    this.slidingTopView = slidingTopView;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlogDetailsHoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is always false, so LayoutInflater returns the inflated SlidingUpPanelLayout, and
   * bind can cast that view.
   */
  @NonNull
  public static LayoutBlogDetailsHoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_blog_details_hover, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ID resources icon_cross and tv_title use underscores, while their fields are named
   * iconCross and tvTitle. A search for the ID must therefore use the resource form, not the field
   * name.
   */
  @NonNull
  public static LayoutBlogDetailsHoverBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so after a break it names the missing view in the error
    // message.
    int id;
    missingId: {
      // The first missing view in this order is the one reported. For example, if detailLayout and
      // viewpager are both absent, the message names detailLayout.
      id = R.id.blogDetailContentLayout;
      RelativeLayout blogDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailContentLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      AutoLinkTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.detailImageViewParent;
      FrameLayout detailImageViewParent = ViewBindings.findChildViewById(rootView, id);
      if (detailImageViewParent == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.icon_cross;
      ImageView iconCross = ViewBindings.findChildViewById(rootView, id);
      if (iconCross == null) {
        break missingId;
      }

      id = R.id.layoutCross;
      RelativeLayout layoutCross = ViewBindings.findChildViewById(rootView, id);
      if (layoutCross == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // This cast runs before the last three lookups. If the root is not a SlidingUpPanelLayout,
      // ClassCastException is thrown here, even when slidingTopView, tv_title or viewpager are
      // also missing.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.slidingTopView;
      RelativeLayout slidingTopView = ViewBindings.findChildViewById(rootView, id);
      if (slidingTopView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView and slidingLayout are passed as the
      // same object for two separate parameters.
      return new LayoutBlogDetailsHoverBinding((SlidingUpPanelLayout) rootView,
          blogDetailContentLayout, descriptionTextView, detailImageViewParent, detailLayout,
          iconCross, layoutCross, layoutTop, slidingLayout, slidingTopView, tvTitle, viewpager);
    }
    // Produces the package:type/entry name, for example com.ixnorix.app:id/icon_cross, which is
    // more readable than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
