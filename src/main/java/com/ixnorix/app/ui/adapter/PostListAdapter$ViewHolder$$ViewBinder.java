/*
 * Finds the row views of a PostListAdapter.ViewHolder and assigns them to its fields, then clears
 * those fields again on request. bind asks the Finder for each required view by resource id inside
 * source, casts it to the field's declared type and stores it on the holder. It returns an
 * InnerUnbinder that keeps the holder. A later unbind call sets every field that bind filled back
 * to null, and a second unbind call throws.
 */
package com.ixnorix.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;
import com.ixnorix.app.autolinklibrary.AutoLinkTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.ixnorix.app.ui.widget.ExpandableTextView;

/**
 * T is bounded to PostListAdapter.ViewHolder, so the package-private view fields of that holder
 * can be written directly without reflection.
 */
public class PostListAdapter$ViewHolder$$ViewBinder<T extends PostListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but only returned after every lookup succeeds. If any
    // findRequiredView call throws, the caller never gets an unbinder for a half-bound holder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: findRequiredView fails when the id is absent from source, and
    // castView converts the View to the field's type. The quoted text names the field in either
    // failure message.
    view = finder.findRequiredView(source, R.id.blogTitleTextView, "field 'blogTitleTextView'");
    target.blogTitleTextView = finder.castView(view, R.id.blogTitleTextView, "field 'blogTitleTextView'");
    // The layout id is blogTagsTextView while the field is blogTagTextView. The description string
    // uses the field name, so errors point at the holder field rather than the layout id.
    view = finder.findRequiredView(source, R.id.blogTagsTextView, "field 'blogTagTextView'");
    target.blogTagTextView = finder.castView(view, R.id.blogTagsTextView, "field 'blogTagTextView'");
    view = finder.findRequiredView(source, R.id.blogDateTextView, "field 'blogDateTextView'");
    target.blogDateTextView = finder.castView(view, R.id.blogDateTextView, "field 'blogDateTextView'");
    view = finder.findRequiredView(source, R.id.blogAuthorTextView, "field 'blogAuthorTextView'");
    target.blogAuthorTextView = finder.castView(view, R.id.blogAuthorTextView, "field 'blogAuthorTextView'");
    // Fields declared as plain View need no cast, so findRequiredView's result is assigned
    // directly. The same applies to blogLikeImageParent, blogCommentImageParent,
    // fashionTextViewLayout, blogMenuParent and lockUnlockView.
    target.imgFrameLayout = finder.findRequiredView(source, R.id.imgFrameLayout, "field 'imgFrameLayout'");
    view = finder.findRequiredView(source, R.id.blogDescriptionTextView, "field 'blogDescriptionTextView'");
    target.blogDescriptionTextView = finder.castView(view, R.id.blogDescriptionTextView, "field 'blogDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.heart_anim, "field 'heart_anim'");
    target.heart_anim = finder.castView(view, R.id.heart_anim, "field 'heart_anim'");
    // The layout id blogMenuImage fills the field blogBookmarkImage. The adapter uses this view to
    // show the filled or outlined bookmark icon.
    view = finder.findRequiredView(source, R.id.blogMenuImage, "field 'blogBookmarkImage'");
    target.blogBookmarkImage = finder.castView(view, R.id.blogMenuImage, "field 'blogBookmarkImage'");
    view = finder.findRequiredView(source, R.id.blogLikeImage, "field 'blogLikeImage'");
    target.blogLikeImage = finder.castView(view, R.id.blogLikeImage, "field 'blogLikeImage'");
    target.blogLikeImageParent = finder.findRequiredView(source, R.id.blogLikeImageParent, "field 'blogLikeImageParent'");
    view = finder.findRequiredView(source, R.id.blogCommentImage, "field 'blogCommentImage'");
    target.blogCommentImage = finder.castView(view, R.id.blogCommentImage, "field 'blogCommentImage'");
    target.blogCommentImageParent = finder.findRequiredView(source, R.id.blogCommentImageParent, "field 'blogCommentImageParent'");
    view = finder.findRequiredView(source, R.id.blogAuthorImageView, "field 'blogAuthorImageView'");
    target.blogAuthorImageView = finder.castView(view, R.id.blogAuthorImageView, "field 'blogAuthorImageView'");
    view = finder.findRequiredView(source, R.id.blogTagsTotalLikes, "field 'blogTagsTotalLikes'");
    target.blogTagsTotalLikes = finder.castView(view, R.id.blogTagsTotalLikes, "field 'blogTagsTotalLikes'");
    view = finder.findRequiredView(source, R.id.blogTagsTotalComments, "field 'blogTagsTotalComments'");
    target.blogTagsTotalComments = finder.castView(view, R.id.blogTagsTotalComments, "field 'blogTagsTotalComments'");
    view = finder.findRequiredView(source, R.id.expandable_text, "field 'expandable_text'");
    target.expandable_text = finder.castView(view, R.id.expandable_text, "field 'expandable_text'");
    view = finder.findRequiredView(source, R.id.expand_collapse, "field 'expand_collapse'");
    target.expand_collapse = finder.castView(view, R.id.expand_collapse, "field 'expand_collapse'");
    view = finder.findRequiredView(source, R.id.fashionTextView, "field 'fashionTextView'");
    target.fashionTextView = finder.castView(view, R.id.fashionTextView, "field 'fashionTextView'");
    target.fashionTextViewLayout = finder.findRequiredView(source, R.id.fashionTextViewLayout, "field 'fashionTextViewLayout'");
    target.blogMenuParent = finder.findRequiredView(source, R.id.blogMenuParent, "field 'blogMenuParent'");
    view = finder.findRequiredView(source, R.id.blogDetailCommentCount, "field 'blogDetailCommentCount'");
    target.blogDetailCommentCount = finder.castView(view, R.id.blogDetailCommentCount, "field 'blogDetailCommentCount'");
    view = finder.findRequiredView(source, R.id.blogDetailLikeCount, "field 'blogDetailLikeCount'");
    target.blogDetailLikeCount = finder.castView(view, R.id.blogDetailLikeCount, "field 'blogDetailLikeCount'");
    target.lockUnlockView = finder.findRequiredView(source, R.id.layout_lock_unlock, "field 'lockUnlockView'");
    view = finder.findRequiredView(source, R.id.img_lock_unlock, "field 'imgLockUnlock'");
    target.imgLockUnlock = finder.castView(view, R.id.img_lock_unlock, "field 'imgLockUnlock'");
    // The post_viewpager id and the dotsIndicator below are bound as a pair. The adapter later
    // attaches the indicator to this pager.
    view = finder.findRequiredView(source, R.id.post_viewpager, "field 'imagePager'");
    target.imagePager = finder.castView(view, R.id.post_viewpager, "field 'imagePager'");
    view = finder.findRequiredView(source, R.id.dotsIndicator, "field 'dotsIndicator'");
    target.dotsIndicator = finder.castView(view, R.id.dotsIndicator, "field 'dotsIndicator'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'description_tv'");
    target.description_tv = finder.castView(view, R.id.tv_description, "field 'description_tv'");
    view = finder.findRequiredView(source, R.id.tv_description_more, "field 'description_more_tv'");
    target.description_more_tv = finder.castView(view, R.id.tv_description_more, "field 'description_more_tv'");
    view = finder.findRequiredView(source, R.id.tv_autolink_tags, "field 'tags_tv'");
    target.tags_tv = finder.castView(view, R.id.tv_autolink_tags, "field 'tags_tv'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder that clears extra fields.
   * bind calls it before any view lookup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder until unbind runs. The null target afterwards marks the bindings as
   * released.
   */
  protected static class InnerUnbinder<T extends PostListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails loudly instead of
      // silently nulling fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped after the fields are cleared. Together with the check above, this
      // makes unbind a one-time operation.
      target = null;
    }

    /**
     * This list must match the assignments in bind. A field bound there but missing here would
     * keep its view after unbind.
     */
    protected void unbind(T target) {
      target.blogTitleTextView = null;
      target.blogTagTextView = null;
      target.blogDateTextView = null;
      target.blogAuthorTextView = null;
      target.imgFrameLayout = null;
      target.blogDescriptionTextView = null;
      target.heart_anim = null;
      target.blogBookmarkImage = null;
      target.blogLikeImage = null;
      target.blogLikeImageParent = null;
      target.blogCommentImage = null;
      target.blogCommentImageParent = null;
      target.blogAuthorImageView = null;
      target.blogTagsTotalLikes = null;
      target.blogTagsTotalComments = null;
      target.expandable_text = null;
      target.expand_collapse = null;
      target.fashionTextView = null;
      target.fashionTextViewLayout = null;
      target.blogMenuParent = null;
      target.blogDetailCommentCount = null;
      target.blogDetailLikeCount = null;
      target.lockUnlockView = null;
      target.imgLockUnlock = null;
      target.imagePager = null;
      target.dotsIndicator = null;
      target.description_tv = null;
      target.description_more_tv = null;
      target.tags_tv = null;
    }
  }
}
