/*
 * Binds the comments screen's views and click handlers onto a CommentsListActivity, then undoes
 * that binding. bind looks up each view by id in the given source, casts it where needed and
 * stores it in the activity's fields. It attaches debouncing click listeners that forward to four
 * activity methods. It returns an InnerUnbinder that keeps the target and the four clickable
 * views. Calling unbind on that unbinder nulls the fields and detaches the listeners.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;

public class CommentsListActivity$$ViewBinder<T extends CommentsListActivity> implements ViewBinder<T> {

    /**
     * Each findRequiredView call carries a description of the field or method it serves, so a
     * missing id fails with a message naming that member. The returned unbinder records every view
     * that got a click listener, because some of those views are held by no field on the activity.
     */
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T>  unbinder = createUnbinder(target);

        // castView converts the found View to the field's widget type, using the same id and
        // description for its error if the view is of another type.
        target.commentsRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.allCommentsRecyclerView, "field 'commentsRecyclerView'"), R.id.allCommentsRecyclerView, "field 'commentsRecyclerView'");
        target.mainContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mainContainer, "field 'mainContainer'"), R.id.mainContainer, "field 'mainContainer'");
        target.commentTextInput = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.comment, "field 'commentTextInput'"), R.id.comment, "field 'commentTextInput'");
        target.progressPostImage = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressPostImage, "field 'progressPostImage'"), R.id.progressPostImage, "field 'progressPostImage'");
        // The field is declared as a plain View, so no cast step is needed here.
        target.layoutImageProcess = (View) finder.findRequiredView(source, R.id.layoutImageProcess, "field 'layoutImageProcess'");
        target.imagViewProcess = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imagViewProcess, "field 'imagViewProcess'"), R.id.imagViewProcess, "field 'imagViewProcess'");
        target.textViewImageProcess = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textViewImageProcess, "field 'textViewImageProcess'"), R.id.textViewImageProcess, "field 'textViewImageProcess'");
        // One view serves both a field and a click handler, so it is looked up once, kept in a
        // local, and also saved on the unbinder so its listener can be removed later.
        View view = finder.findRequiredView(source, R.id.imageViewCross, "field 'imageViewCross' and method 'onImageCrossClick'");
        target.imageViewCross = (ImageView) finder.castView(view, R.id.imageViewCross, "field 'imageViewCross'");
        unbinder.imageViewCrossView = view;
        // The debouncing listener passes only the first of several rapid clicks on to
        // onImageCrossClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onImageCrossClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivPostImage, "field 'ivPostImage' and method 'onPostImageClick'");
        target.ivPostImage = (ImageView) finder.castView(view, R.id.ivPostImage, "field 'ivPostImage'");
        unbinder.ivPostImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onPostImageClick(p0);
            }
        });
        target.textViewBeFirstComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textViewBeFirstComment, "field 'textViewBeFirstComment'"), R.id.textViewBeFirstComment, "field 'textViewBeFirstComment'");
        target.replyDetailView = (View) finder.findRequiredView(source, R.id.reply_detail_view, "field 'replyDetailView'");
        target.replyAuthorName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reply_author_name, "field 'replyAuthorName'"), R.id.tv_reply_author_name, "field 'replyAuthorName'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshContainer, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshContainer, "field 'mSwipeRefreshLayout'");
        // The post-comment button has no field on the activity; the unbinder's reference is the
        // only one kept, so that unbind can still clear its listener.
        unbinder.ivPostCommentView = (View) finder.findRequiredView(source, R.id.ivPostComment, "method 'onPostCommentClick'");
        unbinder.ivPostCommentView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onPostCommentClick(p0);
            }
        });
        unbinder.ivReplyAuthorView = (View) finder.findRequiredView(source, R.id.iv_reply_author, "method 'onReplyCrossClick'");
        unbinder.ivReplyAuthorView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onReplyCrossClick(p0);
            }
        });
        // The caller must keep this unbinder to release the bindings later.
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass can supply its own unbinder.
     */
    protected CommentsListActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CommentsListActivity$$ViewBinder.InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound activity until unbind runs, plus the four views whose click listeners must
     * be detached.
     */
    protected static class InnerUnbinder<T extends CommentsListActivity> implements Unbinder {
        private T target;
        View imageViewCrossView;
        View ivPostImageView;
        View ivPostCommentView;
        View ivReplyAuthorView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clearing target after the first unbind makes a second call throw IllegalStateException
         * rather than touch the activity again.
         */
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(target);
                this.target = null;
            }
        }

        /**
         * Nulls every field that bind set and sets each stored view's listener to null, so no
         * click reaches the activity after unbinding.
         */
        protected void unbind(T target) {
            target.commentsRecyclerView = null;
            target.mainContainer = null;
            target.commentTextInput = null;
            target.progressPostImage = null;
            target.layoutImageProcess = null;
            target.imagViewProcess = null;
            target.textViewImageProcess = null;
            this.imageViewCrossView.setOnClickListener((View.OnClickListener) null);
            target.imageViewCross = null;
            this.ivPostImageView.setOnClickListener((View.OnClickListener) null);
            target.ivPostImage = null;
            target.textViewBeFirstComment = null;
            target.replyDetailView = null;
            target.replyAuthorName = null;
            target.mSwipeRefreshLayout = null;
            this.ivPostCommentView.setOnClickListener((View.OnClickListener) null);
            this.ivReplyAuthorView.setOnClickListener((View.OnClickListener) null);
        }
    }
}
