/*
 * Connects BlogDetailHoverActivity's view fields and click handlers to the inflated layout, and
 * later disconnects them. bind looks up each required view by id from source through the Finder,
 * casts it to the field's type and stores it on the target. For clickable views it also installs a
 * debouncing listener that forwards to the matching activity method. The six clickable views are
 * kept on an InnerUnbinder, whose unbind clears those listeners and nulls the target's fields;
 * unbind may run only once per bind.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;
import com.ixnorix.app.autolinklibrary.AutoLinkTextView;
import com.ixnorix.app.ui.widget.CircleImageView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class BlogDetailHoverActivity$$ViewBinder<T extends BlogDetailHoverActivity> implements ViewBinder<T> {
  /**
   * Every lookup here is required: if an id is absent from source, findRequiredView fails and
   * reports the quoted field and method description. The layout must therefore hold all of these
   * ids before bind is called.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Holds the current view across steps so one instance can be cast, stored on the unbinder and
    // given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.blogAuthorTextView, "field 'blogDetailAuthorTextView' and method 'onBlogDetailAuthorTextView'");
    target.blogDetailAuthorTextView = finder.castView(view, R.id.blogAuthorTextView, "field 'blogDetailAuthorTextView'");
    // The unbinder keeps its own reference so it can detach this listener without relying on the
    // target's field.
    unbinder.blogAuthorTextView = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach the activity, which adds
    // its own isTooEarlyMultipleClicks check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlogDetailAuthorTextView(p0);
      }
    });
    target.descriptionTextView = finder.castView(finder.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView'"), R.id.descriptionTextView, "field 'descriptionTextView'");
    target.blogDetailCommentCount = finder.castView(finder.findRequiredView(source, R.id.blogDetailCommentCount, "field 'blogDetailCommentCount'"), R.id.blogDetailCommentCount, "field 'blogDetailCommentCount'");
    target.blogDetailLikeCount = finder.castView(finder.findRequiredView(source, R.id.blogDetailLikeCount, "field 'blogDetailLikeCount'"), R.id.blogDetailLikeCount, "field 'blogDetailLikeCount'");
    view = finder.findRequiredView(source, R.id.blogMenuParent, "field 'postMenuButton' and method 'onPostMenuClick'");
    // Bound as a plain View, so no cast is needed for the menu anchor.
    target.postMenuButton = view;
    unbinder.blogMenuParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostMenuClick(p0);
      }
    });
    target.blogDetailLikeImage = finder.castView(finder.findRequiredView(source, R.id.blogLikeImage, "field 'blogDetailLikeImage'"), R.id.blogLikeImage, "field 'blogDetailLikeImage'");
    view = finder.findRequiredView(source, R.id.blogLikeImageParent, "field 'blogDetailLikeImageParent' and method 'onBlogDetailLikeClick'");
    target.blogDetailLikeImageParent = view;
    unbinder.blogLikeImageParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlogDetailLikeClick(p0);
      }
    });
    target.blogDetailCommentImage = finder.castView(finder.findRequiredView(source, R.id.blogCommentImage, "field 'blogDetailCommentImage'"), R.id.blogCommentImage, "field 'blogDetailCommentImage'");
    view = finder.findRequiredView(source, R.id.blogCommentImageParent, "field 'blogDetailCommentImageParent' and method 'onCommentImageClick'");
    target.blogDetailCommentImageParent = view;
    unbinder.blogCommentImageParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentImageClick(p0);
      }
    });
    target.detailLayout = finder.findRequiredView(source, R.id.detailLayout, "field 'detailLayout'");
    target.sliding_layout = finder.castView(finder.findRequiredView(source, R.id.sliding_layout, "field 'sliding_layout'"), R.id.sliding_layout, "field 'sliding_layout'");
    view = finder.findRequiredView(source, R.id.detailImageViewParent, "field 'detailImageViewParent' and method 'onBlogDetailImageViewClick'");
    target.detailImageViewParent = view;
    unbinder.detailImageViewParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlogDetailImageViewClick(p0);
      }
    });
    target.icon_cross = finder.castView(finder.findRequiredView(source, R.id.icon_cross, "field 'icon_cross'"), R.id.icon_cross, "field 'icon_cross'");
    target.blogAuthorImageView = finder.castView(finder.findRequiredView(source, R.id.blogAuthorImageView, "field 'blogAuthorImageView'"), R.id.blogAuthorImageView, "field 'blogAuthorImageView'");
    target.slidingTopView = finder.findRequiredView(source, R.id.slidingTopView, "field 'slidingTopView'");
    target.postTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'postTitle'"), R.id.tv_title, "field 'postTitle'");
    target.imageViewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'imageViewPager'"), R.id.viewpager, "field 'imageViewPager'");
    // layoutCross has no field on the target; it is looked up only to attach the close handler, so
    // the unbinder's reference is the only one kept.
    view = finder.findRequiredView(source, R.id.layoutCross, "method 'onClickCross'");
    unbinder.layoutCross = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCross(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind returns, so a subclass binder can supply an
   * InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Remembers the target and the clickable views so the bindings can be torn down once the
   * activity is done with them.
   */
  protected static class InnerUnbinder<T extends BlogDetailHoverActivity> implements Unbinder {
    private T target;

    View blogAuthorTextView;

    View blogMenuParent;

    View blogLikeImageParent;

    View blogCommentImageParent;

    View detailImageViewParent;

    View layoutCross;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails fast, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the unbinder's own view references, then each bound field on
     * target is set to null. Every stored view is dereferenced, so this expects bind to have
     * completed.
     */
    protected void unbind(T target) {
      blogAuthorTextView.setOnClickListener(null);
      target.blogDetailAuthorTextView = null;
      target.descriptionTextView = null;
      target.blogDetailCommentCount = null;
      target.blogDetailLikeCount = null;
      blogMenuParent.setOnClickListener(null);
      target.postMenuButton = null;
      target.blogDetailLikeImage = null;
      blogLikeImageParent.setOnClickListener(null);
      target.blogDetailLikeImageParent = null;
      target.blogDetailCommentImage = null;
      blogCommentImageParent.setOnClickListener(null);
      target.blogDetailCommentImageParent = null;
      target.detailLayout = null;
      target.sliding_layout = null;
      detailImageViewParent.setOnClickListener(null);
      target.detailImageViewParent = null;
      target.icon_cross = null;
      target.blogAuthorImageView = null;
      target.slidingTopView = null;
      target.postTitle = null;
      target.imageViewPager = null;
      layoutCross.setOnClickListener(null);
    }
  }
}
