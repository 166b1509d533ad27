/*
 * Fills the nine view fields of a sub-comment row holder from its inflated layout and can later
 * clear them. bind looks up each required view by resource id through the finder, casts it to the
 * field's widget type, stores it on the target, then returns an unbinder that keeps the target.
 * Calling unbind on that unbinder nulls the same nine fields and drops its reference to the
 * target, so it may be called only once.
 */
package com.ixnorix.app.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

@SuppressWarnings("ALL")
public class SubCommentRecyclerAdapter$SubCommentViewHolder$$ViewBinder<T extends SubCommentRecyclerAdapter.SubCommentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from a protected factory method, so a subclass can return its own
    // unbinder that clears further fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of calls first looks up a required view, then casts it to the field's widget type;
    // the quoted string names the target field for the finder's use.
    view = finder.findRequiredView(source, R.id.subcommentItemNameinCircle, "field 'circle_tv'");
    target.circle_tv = (TextView) finder.castView(view, R.id.subcommentItemNameinCircle, "field 'circle_tv'");
    view = finder.findRequiredView(source, R.id.subcommentItemName, "field 'name_tv'");
    target.name_tv = (TextView) finder.castView(view, R.id.subcommentItemName, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.subcommentItemComment, "field 'comment_tv'");
    target.comment_tv = (TextView) finder.castView(view, R.id.subcommentItemComment, "field 'comment_tv'");
    view = finder.findRequiredView(source, R.id.tv_subcommentreply, "field 'reply_tv'");
    target.reply_tv = (TextView) finder.castView(view, R.id.tv_subcommentreply, "field 'reply_tv'");
    view = finder.findRequiredView(source, R.id.subcommentItemLikeCountText, "field 'like_count_tv'");
    target.like_count_tv = (TextView) finder.castView(view, R.id.subcommentItemLikeCountText, "field 'like_count_tv'");
    view = finder.findRequiredView(source, R.id.subcommentLikeImageView, "field 'like_imageview'");
    target.like_imageview = (ImageView) finder.castView(view, R.id.subcommentLikeImageView, "field 'like_imageview'");
    view = finder.findRequiredView(source, R.id.subcommentImageLayout, "field 'commentImageLayout'");
    target.commentImageLayout = (FrameLayout) finder.castView(view, R.id.subcommentImageLayout, "field 'commentImageLayout'");
    view = finder.findRequiredView(source, R.id.subcommentImageView, "field 'commentImageView'");
    target.commentImageView = (ImageView) finder.castView(view, R.id.subcommentImageView, "field 'commentImageView'");
    view = finder.findRequiredView(source, R.id.submediaImageItemProgress, "field 'mediaImageItemProgress'");
    target.mediaImageItemProgress = (ProgressBar) finder.castView(view, R.id.submediaImageItemProgress, "field 'mediaImageItemProgress'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SubCommentRecyclerAdapter.SubCommentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second call fails instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing releases the holder and arms the guard above for any
      // later call.
      target = null;
    }

    /**
     * Nulls every field that bind set, in the same order, so the holder keeps no views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.circle_tv = null;
      target.name_tv = null;
      target.comment_tv = null;
      target.reply_tv = null;
      target.like_count_tv = null;
      target.like_imageview = null;
      target.commentImageLayout = null;
      target.commentImageView = null;
      target.mediaImageItemProgress = null;
    }
  }
}
