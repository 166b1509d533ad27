/*
 * Gives typed, final references to the views of the activity_blog_detail layout, so callers need
 * no repeated findViewById calls or casts. The inflate overloads build the layout and hand its
 * root to bind. bind looks up each of the 21 required child views by id, in field order, and calls
 * the private constructor only when every lookup succeeds. The first id that finds no view ends
 * the lookups and becomes a NullPointerException naming that resource. getRoot returns the
 * RelativeLayout root, the view to install as content.
 */
package com.ixnorix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnorix.app.R;
import com.ixnorix.app.jzplayer.MyJZVideoPlayerStandard;
import com.ixnorix.app.ui.widget.FillSideImageView;

/**
 * All fields are final and set once by the constructor, so a binding reflects the view tree as it
 * stood when bind ran; a view removed or replaced afterwards is still the one referenced here.
 */
public final class ActivityBlogDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ImageViewContainer;

  @NonNull
  public final ProgressBar blogContentProgress;

  @NonNull
  public final TextView blogDetailAuthorname;

  @NonNull
  public final RelativeLayout blogDetailContentLayout;

  @NonNull
  public final WebView blogDetailContentWebView;

  @NonNull
  public final FillSideImageView blogDetailImageView;

  @NonNull
  public final TextView blogDetailLikeCounts1;

  @NonNull
  public final LinearLayout blogDetailParentView;

  @NonNull
  public final ImageView blogDetailPlayIcon;

  @NonNull
  public final TextView blogDetailTitleTextView;

  @NonNull
  public final ImageView blogLikeImage1;

  @NonNull
  public final RelativeLayout blogLikeImageParent1;

  @NonNull
  public final TextView blogTagsTotalComments;

  @NonNull
  public final TextView blogdetailTagsTextView;

  @NonNull
  public final Button bottomCommentBtn;

  @NonNull
  public final FrameLayout detailImageViewParent;

  @NonNull
  public final ImageView heartAnim;

  @NonNull
  public final View horizontalDividerLayout;

  @NonNull
  public final MyJZVideoPlayerStandard jzVideo;

  @NonNull
  public final NestedScrollView nestedScrollViewLayout;

  @NonNull
  public final ProgressBar videoDetailProgressBar;

  private ActivityBlogDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ImageViewContainer, @NonNull ProgressBar blogContentProgress,
      @NonNull TextView blogDetailAuthorname, @NonNull RelativeLayout blogDetailContentLayout,
      @NonNull WebView blogDetailContentWebView, @NonNull FillSideImageView blogDetailImageView,
      @NonNull TextView blogDetailLikeCounts1, @NonNull LinearLayout blogDetailParentView,
      @NonNull ImageView blogDetailPlayIcon, @NonNull TextView blogDetailTitleTextView,
      @NonNull ImageView blogLikeImage1, @NonNull RelativeLayout blogLikeImageParent1,
      @NonNull TextView blogTagsTotalComments, @NonNull TextView blogdetailTagsTextView,
      @NonNull Button bottomCommentBtn, @NonNull FrameLayout detailImageViewParent,
      @NonNull ImageView heartAnim, @NonNull View horizontalDividerLayout,
      @NonNull MyJZVideoPlayerStandard jzVideo, @NonNull NestedScrollView nestedScrollViewLayout,
      @NonNull ProgressBar videoDetailProgressBar) {
    this.rootView = rootView;
    this.ImageViewContainer = ImageViewContainer;
    this.blogContentProgress = blogContentProgress;
    this.blogDetailAuthorname = blogDetailAuthorname;
    this.blogDetailContentLayout = blogDetailContentLayout;
    this.blogDetailContentWebView = blogDetailContentWebView;
    this.blogDetailImageView = blogDetailImageView;
    this.blogDetailLikeCounts1 = blogDetailLikeCounts1;
    this.blogDetailParentView = blogDetailParentView;
    this.blogDetailPlayIcon = blogDetailPlayIcon;
    this.blogDetailTitleTextView = blogDetailTitleTextView;
    this.blogLikeImage1 = blogLikeImage1;
    this.blogLikeImageParent1 = blogLikeImageParent1;
    this.blogTagsTotalComments = blogTagsTotalComments;
    this.blogdetailTagsTextView = blogdetailTagsTextView;
    this.bottomCommentBtn = bottomCommentBtn;
    this.detailImageViewParent = detailImageViewParent;
    this.heartAnim = heartAnim;
    this.horizontalDividerLayout = horizontalDividerLayout;
    this.jzVideo = jzVideo;
    this.nestedScrollViewLayout = nestedScrollViewLayout;
    this.videoDetailProgressBar = videoDetailProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the layout's root element are not applied to
    // the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attaching, because inflate
    // then returns the inflated root rather than the parent, and bind needs that root. The parent
    // is still passed so the root gets layout params built from its XML attributes.
    View root = inflater.inflate(R.layout.activity_blog_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBlogDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in field declaration order, so when several views are missing the error names
    // the first one in that order; with both heart_anim and jz_video absent, for example, the
    // message reports heart_anim.
    missingId: {
      id = R.id.ImageViewContainer;
      // findChildViewById searches the subtrees of rootView's children and returns null if
      // rootView is not a ViewGroup; when an id occurs more than once, the match in the earliest
      // child subtree is the one bound.
      RelativeLayout ImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewContainer == null) {
        break missingId;
      }

      id = R.id.blogContentProgress;
      ProgressBar blogContentProgress = ViewBindings.findChildViewById(rootView, id);
      if (blogContentProgress == null) {
        break missingId;
      }

      id = R.id.blogDetailAuthorname;
      TextView blogDetailAuthorname = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailAuthorname == null) {
        break missingId;
      }

      id = R.id.blogDetailContentLayout;
      RelativeLayout blogDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailContentLayout == null) {
        break missingId;
      }

      id = R.id.blogDetailContentWebView;
      WebView blogDetailContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailContentWebView == null) {
        break missingId;
      }

      id = R.id.blogDetailImageView;
      FillSideImageView blogDetailImageView = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailImageView == null) {
        break missingId;
      }

      id = R.id.blogDetailLikeCounts1;
      TextView blogDetailLikeCounts1 = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailLikeCounts1 == null) {
        break missingId;
      }

      id = R.id.blogDetailParentView;
      LinearLayout blogDetailParentView = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailParentView == null) {
        break missingId;
      }

      id = R.id.blogDetailPlayIcon;
      ImageView blogDetailPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailPlayIcon == null) {
        break missingId;
      }

      id = R.id.blogDetailTitleTextView;
      TextView blogDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.blogLikeImage1;
      ImageView blogLikeImage1 = ViewBindings.findChildViewById(rootView, id);
      if (blogLikeImage1 == null) {
        break missingId;
      }

      id = R.id.blogLikeImageParent1;
      RelativeLayout blogLikeImageParent1 = ViewBindings.findChildViewById(rootView, id);
      if (blogLikeImageParent1 == null) {
        break missingId;
      }

      id = R.id.blogTagsTotalComments;
      TextView blogTagsTotalComments = ViewBindings.findChildViewById(rootView, id);
      if (blogTagsTotalComments == null) {
        break missingId;
      }

      id = R.id.blogdetailTagsTextView;
      TextView blogdetailTagsTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogdetailTagsTextView == null) {
        break missingId;
      }

      // Layout ids in snake_case map to camelCase fields, so this button is bottom_comment_btn in
      // the layout but bottomCommentBtn here; heart_anim and jz_video follow the same rule.
      id = R.id.bottom_comment_btn;
      Button bottomCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommentBtn == null) {
        break missingId;
      }

      id = R.id.detailImageViewParent;
      FrameLayout detailImageViewParent = ViewBindings.findChildViewById(rootView, id);
      if (detailImageViewParent == null) {
        break missingId;
      }

      id = R.id.heart_anim;
      ImageView heartAnim = ViewBindings.findChildViewById(rootView, id);
      if (heartAnim == null) {
        break missingId;
      }

      id = R.id.horizontalDividerLayout;
      View horizontalDividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDividerLayout == null) {
        break missingId;
      }

      id = R.id.jz_video;
      // The generic lookup result is cast at this assignment, so a view of another class under
      // jz_video throws ClassCastException here instead of breaking out to the missing-view error.
      MyJZVideoPlayerStandard jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewLayout;
      NestedScrollView nestedScrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewLayout == null) {
        break missingId;
      }

      id = R.id.videoDetailProgressBar;
      ProgressBar videoDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailProgressBar == null) {
        break missingId;
      }

      // The root is cast only now, after all 21 lookups, so a root that is not a RelativeLayout
      // fails here with ClassCastException even though every child was found.
      return new ActivityBlogDetailBinding((RelativeLayout) rootView, ImageViewContainer,
          blogContentProgress, blogDetailAuthorname, blogDetailContentLayout,
          blogDetailContentWebView, blogDetailImageView, blogDetailLikeCounts1,
          blogDetailParentView, blogDetailPlayIcon, blogDetailTitleTextView, blogLikeImage1,
          blogLikeImageParent1, blogTagsTotalComments, blogdetailTagsTextView, bottomCommentBtn,
          detailImageViewParent, heartAnim, horizontalDividerLayout, jzVideo,
          nestedScrollViewLayout, videoDetailProgressBar);
    }
    // getResourceName turns the numeric id into the package:type/entry form, for example
    // com.ixnorix.app:id/heart_anim, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause, and they never
    // receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
