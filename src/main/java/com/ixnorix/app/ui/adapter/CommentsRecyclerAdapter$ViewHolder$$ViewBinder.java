/*
 * Binds fourteen child views of a comment row onto the fields of a
 * CommentsRecyclerAdapter.ViewHolder, and returns an Unbinder that clears those fields again. bind
 * looks up each id in the source through the Finder, casts the view to the field's type and stores
 * it. The returned InnerUnbinder holds the same target so that unbind can later null exactly those
 * fields. bind must run first, and unbind may run only once per binding.
 */
package com.ixnorix.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;
import com.ixnorix.app.autolinklibrary.AutoLinkTextView;
import com.ixnorix.app.ui.widget.ExpandableTextView;

public class CommentsRecyclerAdapter$ViewHolder$$ViewBinder<T extends CommentsRecyclerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass can supply its own
    // InnerUnbinder and still get these assignments.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from the source, and castView fails if the view
    // has another type. The quoted description names the field in the error that is raised.
    target.commentItemNameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.commentItemNameTextView, "field \'commentItemNameTextView\'"), R.id.commentItemNameTextView, "field \'commentItemNameTextView\'");
    target.commentItemNameinCircle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.commentItemNameinCircle, "field \'commentItemNameinCircle\'"), R.id.commentItemNameinCircle, "field \'commentItemNameinCircle\'");
    target.commentItemTimeTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.commentItemTimeTextView, "field \'commentItemTimeTextView\'"), R.id.commentItemTimeTextView, "field \'commentItemTimeTextView\'");
    target.commentItemCommentText = (ExpandableTextView) finder.castView((View) finder.findRequiredView(source, R.id.commentItemCommentText, "field \'commentItemCommentText\'"), R.id.commentItemCommentText, "field \'commentItemCommentText\'");
    target.commentLikeImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.commentLikeImageView, "field \'commentLikeImageView\'"), R.id.commentLikeImageView, "field \'commentLikeImageView\'");
    target.commentItemLikeCountText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.commentItemLikeCountText, "field \'commentItemLikeCountText\'"), R.id.commentItemLikeCountText, "field \'commentItemLikeCountText\'");
    // The field name and the layout id differ here. The replyButton field is filled from tv_reply,
    // so renaming either side needs this line kept in step.
    target.replyButton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reply, "field \'replyButton\'"), R.id.tv_reply, "field \'replyButton\'");
    target.commentImageLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.commentImageLayout, "field \'commentImageLayout\'"), R.id.commentImageLayout, "field \'commentImageLayout\'");
    target.commentImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.commentImageView, "field \'commentImageView\'"), R.id.commentImageView, "field \'commentImageView\'");
    target.mediaImageItemProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.mediaImageItemProgress, "field \'mediaImageItemProgress\'"), R.id.mediaImageItemProgress, "field \'mediaImageItemProgress\'");
    // autoLinkTextView is filled from the expandable_text id, not from an id that matches its own
    // name.
    target.autoLinkTextView = (AutoLinkTextView) finder.castView((View) finder.findRequiredView(source, R.id.expandable_text, "field \'autoLinkTextView\'"), R.id.expandable_text, "field \'autoLinkTextView\'");
    target.viewreplycomment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.viewreplycomment, "field \'viewreplycomment\'"), R.id.viewreplycomment, "field \'viewreplycomment\'");
    target.subcomment_recyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.subcomment_recyclerview, "field \'subcomment_recyclerview\'"), R.id.subcomment_recyclerview, "field \'subcomment_recyclerview\'");
    // loadmore_bt is filled from bt_comments_loadmore.
    target.loadmore_bt = (Button) finder.castView((View) finder.findRequiredView(source, R.id.bt_comments_loadmore, "field \'loadmore_bt\'"), R.id.bt_comments_loadmore, "field \'loadmore_bt\'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the bound holder until unbind clears it. The null reference doubles as
   * the "already unbound" flag.
   */
  protected static class InnerUnbinder<T extends CommentsRecyclerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes this unbinder one-shot and stops it from keeping the holder
      // alive.
      target = null;
    }

    /**
     * Nulls the same fourteen fields that bind set. viewBackground and viewForeground are not
     * among them, because the ViewHolder constructor looks those up itself.
     */
    protected void unbind(T target) {
      target.commentItemNameTextView = null;
      target.commentItemNameinCircle = null;
      target.commentItemTimeTextView = null;
      target.commentItemCommentText = null;
      target.commentLikeImageView = null;
      target.commentItemLikeCountText = null;
      target.replyButton = null;
      target.commentImageLayout = null;
      target.commentImageView = null;
      target.mediaImageItemProgress = null;
      target.autoLinkTextView = null;
      target.viewreplycomment = null;
      target.subcomment_recyclerview = null;
      target.loadmore_bt = null;
    }
  }
}
