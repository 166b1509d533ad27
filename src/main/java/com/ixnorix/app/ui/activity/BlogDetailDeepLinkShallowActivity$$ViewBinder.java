/*
 * Connects the views of the blog detail layout to fields of BlogDetailDeepLinkShallowActivity and
 * routes their clicks to its handler methods. bind looks up each view by resource id, casts it to
 * the field's type and assigns it. For clickable views it also installs a debouncing listener that
 * calls the matching activity method. Every view that gets a listener is stored in the returned
 * InnerUnbinder, whose unbind detaches those listeners and nulls the activity's fields; it may be
 * called only once per bind.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;
import com.ixnorix.app.jzplayer.MyJZVideoPlayerStandard;
import com.ixnorix.app.ui.widget.CircleImageView;

public class BlogDetailDeepLinkShallowActivity$$ViewBinder<T extends BlogDetailDeepLinkShallowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view receiving a click listener can
    // be recorded in it as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, and
    // castView fails the same way when the view is not a TextView, so a layout mismatch surfaces
    // here rather than as a later null field.
    target.blogDetailTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.blogDetailTitleTextView, "field 'blogDetailTitleTextView'"), R.id.blogDetailTitleTextView, "field 'blogDetailTitleTextView'");
    // The lookup id differs from the field name: blogDetailAuthorTextView is filled from
    // R.id.blogAuthorTextView.
    target.blogDetailAuthorTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.blogAuthorTextView, "field 'blogDetailAuthorTextView'"), R.id.blogAuthorTextView, "field 'blogDetailAuthorTextView'");
    target.blogDetailLikeCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.blogDetailLikeCount, "field 'blogDetailLikeCount'"), R.id.blogDetailLikeCount, "field 'blogDetailLikeCount'");
    target.blogDetailCommentCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.blogDetailCommentCount, "field 'blogDetailCommentCount'"), R.id.blogDetailCommentCount, "field 'blogDetailCommentCount'");
    target.authorProfilePic = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.blogAuthorImageView, "field 'authorProfilePic'"), R.id.blogAuthorImageView, "field 'authorProfilePic'");
    // postMenuButton is declared as a plain View, so no cast is needed, and the same view both
    // fills the field and gets the listener that calls onPostMenuClick.
    view = (View) finder.findRequiredView(source, R.id.blogMenuParent, "field 'postMenuButton' and method 'onPostMenuClick'");
    target.postMenuButton = view;
    // Kept in the unbinder so unbind can remove this listener later, whether or not the activity
    // field still points at the view.
    unbinder.view2131361960 = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, which passes
    // the clicked view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostMenuClick(p0);
      }
    });
    target.blogDetailImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.blogDetailImageView, "field 'blogDetailImageView'"), R.id.blogDetailImageView, "field 'blogDetailImageView'");
    target.blogDetailPlayIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.blogDetailPlayIcon, "field 'blogDetailPlayIcon'"), R.id.blogDetailPlayIcon, "field 'blogDetailPlayIcon'");
    target.blogDetailLikeImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.blogLikeImage, "field 'blogDetailLikeImage'"), R.id.blogLikeImage, "field 'blogDetailLikeImage'");
    target.heartAnim = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.heart_anim, "field 'heartAnim'"), R.id.heart_anim, "field 'heartAnim'");
    target.blogDetailCommentImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.blogCommentImage, "field 'blogDetailCommentImage'"), R.id.blogCommentImage, "field 'blogDetailCommentImage'");
    target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.videoDetailProgressBar, "field 'progressBar'"), R.id.videoDetailProgressBar, "field 'progressBar'");
    target.blogContentProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.blogContentProgress, "field 'blogContentProgress'"), R.id.blogContentProgress, "field 'blogContentProgress'");
    // Bound without castView because the field is a plain View.
    target.blogDetailParentView = (View) finder.findRequiredView(source, R.id.blogDetailParentView, "field 'blogDetailParentView'");
    target.blogDetailContentWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.blogDetailContentWebView, "field 'blogDetailContentWebView'"), R.id.blogDetailContentWebView, "field 'blogDetailContentWebView'");
    target.nestedScrollViewLayout = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.nestedScrollViewLayout, "field 'nestedScrollViewLayout'"), R.id.nestedScrollViewLayout, "field 'nestedScrollViewLayout'");
    // This button and the comment image parent bound further down both forward their clicks to
    // onCommentImageClick.
    view = (View) finder.findRequiredView(source, R.id.bottom_comment_btn, "field 'bottom_comment_btn' and method 'onCommentImageClick'");
    // castView is applied to the view already found, because the field needs a Button while the
    // listener only needs a View.
    target.bottom_comment_btn = (Button) finder.castView(view, R.id.bottom_comment_btn, "field 'bottom_comment_btn'");
    unbinder.view2131361979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentImageClick(p0);
      }
    });
    target.mVideoJZ = (MyJZVideoPlayerStandard) finder.castView((View) finder.findRequiredView(source, R.id.jz_video, "field 'mVideoJZ'"), R.id.jz_video, "field 'mVideoJZ'");
    view = (View) finder.findRequiredView(source, R.id.detailImageViewParent, "field 'detailImageViewParent' and method 'onBlogDetailImageViewClick'");
    target.detailImageViewParent = view;
    unbinder.view2131362161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlogDetailImageViewClick(p0);
      }
    });
    // ImageViewContainer is bound as a plain View and gets no listener.
    target.ImageViewContainer = (View) finder.findRequiredView(source, R.id.ImageViewContainer, "field 'ImageViewContainer'");
    target.blogTagsTotalComments = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.blogTagsTotalComments, "field 'blogTagsTotalComments'"), R.id.blogTagsTotalComments, "field 'blogTagsTotalComments'");
    view = (View) finder.findRequiredView(source, R.id.blogCommentImageParent, "field 'blogDetailCommentImageParent' and method 'onCommentImageClick'");
    target.blogDetailCommentImageParent = view;
    unbinder.view2131361934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentImageClick(p0);
      }
    });
    // This view gets no activity field, so the unbinder reference is its only handle, used to
    // detach the like listener on unbind.
    view = (View) finder.findRequiredView(source, R.id.blogLikeImageParent, "method 'onBlogDetailLikeClick'");
    unbinder.view2131361953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlogDetailLikeClick(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind once to release the views.
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply an unbinder that also clears its own
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BlogDetailDeepLinkShallowActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, and a null target marks the bindings as already cleared.
     */
    private T target;

    /**
     * Views that received click listeners in bind, kept so their listeners can be removed.
     */
    View view2131361960;

    View view2131361979;

    View view2131362161;

    View view2131361934;

    View view2131361953;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener-bearing view has its listener set to null next to its field being cleared.
     * Afterwards the activity holds no view references from this binding, and those views hold no
     * callbacks into the activity.
     */
    protected void unbind(T target) {
      target.blogDetailTitleTextView = null;
      target.blogDetailAuthorTextView = null;
      target.blogDetailLikeCount = null;
      target.blogDetailCommentCount = null;
      target.authorProfilePic = null;
      view2131361960.setOnClickListener(null);
      target.postMenuButton = null;
      target.blogDetailImageView = null;
      target.blogDetailPlayIcon = null;
      target.blogDetailLikeImage = null;
      target.heartAnim = null;
      target.blogDetailCommentImage = null;
      target.progressBar = null;
      target.blogContentProgress = null;
      target.blogDetailParentView = null;
      target.blogDetailContentWebView = null;
      target.nestedScrollViewLayout = null;
      view2131361979.setOnClickListener(null);
      target.bottom_comment_btn = null;
      target.mVideoJZ = null;
      view2131362161.setOnClickListener(null);
      target.detailImageViewParent = null;
      target.ImageViewContainer = null;
      target.blogTagsTotalComments = null;
      view2131361934.setOnClickListener(null);
      target.blogDetailCommentImageParent = null;
      view2131361953.setOnClickListener(null);
    }
  }
}
