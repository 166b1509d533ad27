/*
 * Binds one row of the blog list: title, date, tags, like and comment counts, an expandable
 * description, a ViewPager image gallery, a lock/unlock overlay and a heart image. bind resolves
 * 22 views by id. Eighteen are required and stop binding with a NullPointerException when absent.
 * The other four (blogtagsTextView, dotsIndicator, postVideoThumbnailView, videoFrameLayout) are
 * looked up without a check, so they are stored as null when the inflated layout lacks them. Code
 * using this binding must test those four fields before touching them, while every other field is
 * guaranteed non-null.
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
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.ixnorix.app.ui.widget.ExpandableTextView;

/**
 * Instances come only from bind, because the constructor is private; getRoot hands back the row's
 * LinearLayout root for use as the list item's view.
 */
public final class BlogListRowItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blogDateTextView;

  @NonNull
  public final ExpandableTextView blogDescriptionTextView;

  @NonNull
  public final TextView blogTagsTextView;

  @NonNull
  public final TextView blogTagsTotalComments;

  @NonNull
  public final TextView blogTagsTotalLikes;

  @NonNull
  public final TextView blogTitleTextView;

  /**
   * This field has the same letters as blogTagsTextView but a different id. It is nullable because
   * bind stores whatever the lookup returns, including null.
   */
  @Nullable
  public final TextView blogtagsTextView;

  /**
   * This field is null when the inflated layout has no dotsIndicator id, since bind performs no
   * null check for it.
   */
  @Nullable
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final AutoLinkTextView expandableText;

  @NonNull
  public final TextView fashionTextView;

  @NonNull
  public final LinearLayout fashionTextViewLayout;

  @NonNull
  public final ImageView heartAnim;

  @NonNull
  public final FrameLayout imgFrameLayout;

  @NonNull
  public final ImageView imgLockUnlock;

  @NonNull
  public final RelativeLayout layoutLockUnlock;

  /**
   * This field may be null for layouts without this id; bind stores the lookup result as is.
   */
  @Nullable
  public final ImageView postVideoThumbnailView;

  /**
   * This field is required, unlike the dots indicator bound alongside it, which may be absent.
   */
  @NonNull
  public final ViewPager postViewpager;

  @NonNull
  public final AutoLinkTextView tvAutolinkTags;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionMore;

  /**
   * This field is nullable for the same reason as the other three optional views: its lookup
   * result is never checked.
   */
  @Nullable
  public final FrameLayout videoFrameLayout;

  /**
   * The parameters arrive in the same order as the field declarations. Many of them share the
   * TextView type, so a swapped argument would compile and silently point a field at the wrong
   * view.
   */
  private BlogListRowItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blogDateTextView, @NonNull ExpandableTextView blogDescriptionTextView,
      @NonNull TextView blogTagsTextView, @NonNull TextView blogTagsTotalComments,
      @NonNull TextView blogTagsTotalLikes, @NonNull TextView blogTitleTextView,
      @Nullable TextView blogtagsTextView, @Nullable DotsIndicator dotsIndicator,
      @NonNull TextView expandCollapse, @NonNull AutoLinkTextView expandableText,
      @NonNull TextView fashionTextView, @NonNull LinearLayout fashionTextViewLayout,
      @NonNull ImageView heartAnim, @NonNull FrameLayout imgFrameLayout,
      @NonNull ImageView imgLockUnlock, @NonNull RelativeLayout layoutLockUnlock,
      @Nullable ImageView postVideoThumbnailView, @NonNull ViewPager postViewpager,
      @NonNull AutoLinkTextView tvAutolinkTags, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionMore, @Nullable FrameLayout videoFrameLayout) {
    this.rootView = rootView;
    this.blogDateTextView = blogDateTextView;
    this.blogDescriptionTextView = blogDescriptionTextView;
    this.blogTagsTextView = blogTagsTextView;
    this.blogTagsTotalComments = blogTagsTotalComments;
    this.blogTagsTotalLikes = blogTagsTotalLikes;
    this.blogTitleTextView = blogTitleTextView;
    this.blogtagsTextView = blogtagsTextView;
    this.dotsIndicator = dotsIndicator;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.fashionTextView = fashionTextView;
    this.fashionTextViewLayout = fashionTextViewLayout;
    this.heartAnim = heartAnim;
    this.imgFrameLayout = imgFrameLayout;
    this.imgLockUnlock = imgLockUnlock;
    this.layoutLockUnlock = layoutLockUnlock;
    this.postVideoThumbnailView = postVideoThumbnailView;
    this.postViewpager = postViewpager;
    this.tvAutolinkTags = tvAutolinkTags;
    this.tvDescription = tvDescription;
    this.tvDescriptionMore = tvDescriptionMore;
    this.videoFrameLayout = videoFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogListRowItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the row is inflated standalone. The inflater then has nothing to
    // generate the root's layout parameters from, so list adapters normally pass their parent
    // through the three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogListRowItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout parameters while leaving
    // attachment to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.blog_list_row_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogListRowItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Required lookups break out of this block on null, with id still holding the failing id.
    // Reaching the return means all eighteen required views were found.
    missingId: {
      // Checks run top to bottom in this order. For example, a layout missing both
      // blogTitleTextView (sixth) and tv_description (seventeenth) reports only blogTitleTextView.
      id = R.id.blogDateTextView;
      TextView blogDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogDateTextView == null) {
        break missingId;
      }

      id = R.id.blogDescriptionTextView;
      ExpandableTextView blogDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.blogTagsTextView;
      TextView blogTagsTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogTagsTextView == null) {
        break missingId;
      }

      id = R.id.blogTagsTotalComments;
      TextView blogTagsTotalComments = ViewBindings.findChildViewById(rootView, id);
      if (blogTagsTotalComments == null) {
        break missingId;
      }

      id = R.id.blogTagsTotalLikes;
      TextView blogTagsTotalLikes = ViewBindings.findChildViewById(rootView, id);
      if (blogTagsTotalLikes == null) {
        break missingId;
      }

      id = R.id.blogTitleTextView;
      TextView blogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogTitleTextView == null) {
        break missingId;
      }

      // Optional in some layout variants
      id = R.id.blogtagsTextView;
      // No break follows this lookup, so null is kept and passed on. id is overwritten here, but
      // the next required step reassigns it before any break, so an optional id never appears in
      // the exception message.
      TextView blogtagsTextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.dotsIndicator;
      // Like the lookup above, this one is unchecked, and a null result flows straight into the
      // nullable field.
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);

      // The XML id uses underscores while the field is camel-cased, so search the layout for
      // expand_collapse rather than expandCollapse. The same mapping applies to heart_anim,
      // img_lock_unlock, layout_lock_unlock, post_viewpager, tv_autolink_tags, tv_description and
      // tv_description_more.
      id = R.id.expand_collapse;
      TextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      AutoLinkTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.fashionTextView;
      TextView fashionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fashionTextView == null) {
        break missingId;
      }

      id = R.id.fashionTextViewLayout;
      LinearLayout fashionTextViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (fashionTextViewLayout == null) {
        break missingId;
      }

      id = R.id.heart_anim;
      ImageView heartAnim = ViewBindings.findChildViewById(rootView, id);
      if (heartAnim == null) {
        break missingId;
      }

      id = R.id.imgFrameLayout;
      FrameLayout imgFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgFrameLayout == null) {
        break missingId;
      }

      id = R.id.img_lock_unlock;
      ImageView imgLockUnlock = ViewBindings.findChildViewById(rootView, id);
      if (imgLockUnlock == null) {
        break missingId;
      }

      id = R.id.layout_lock_unlock;
      RelativeLayout layoutLockUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockUnlock == null) {
        break missingId;
      }

      // Optional in some layout variants
      id = R.id.postVideoThumbnailView;
      // This lookup is also optional and has no break. It sits between required checks, so the
      // following post_viewpager step resets id before it can fail.
      ImageView postVideoThumbnailView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.post_viewpager;
      ViewPager postViewpager = ViewBindings.findChildViewById(rootView, id);
      if (postViewpager == null) {
        break missingId;
      }

      id = R.id.tv_autolink_tags;
      AutoLinkTextView tvAutolinkTags = ViewBindings.findChildViewById(rootView, id);
      if (tvAutolinkTags == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_more;
      TextView tvDescriptionMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionMore == null) {
        break missingId;
      }

      // Optional in some layout variants
      id = R.id.videoFrameLayout;
      // This is the last lookup, and it is optional, so no break can follow it and id is never
      // reported with this value.
      FrameLayout videoFrameLayout = ViewBindings.findChildViewById(rootView, id);

      // The cast demands a LinearLayout root, and the argument order must match the constructor
      // exactly, including the position of each nullable view.
      return new BlogListRowItemNewBinding((LinearLayout) rootView, blogDateTextView,
          blogDescriptionTextView, blogTagsTextView, blogTagsTotalComments, blogTagsTotalLikes,
          blogTitleTextView, blogtagsTextView, dotsIndicator, expandCollapse, expandableText,
          fashionTextView, fashionTextViewLayout, heartAnim, imgFrameLayout, imgLockUnlock,
          layoutLockUnlock, postVideoThumbnailView, postViewpager, tvAutolinkTags, tvDescription,
          tvDescriptionMore, videoFrameLayout);
    }
    // Only reached through a break, so id is always one of the eighteen required ids.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
