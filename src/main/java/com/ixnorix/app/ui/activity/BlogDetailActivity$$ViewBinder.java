/*
 * Connects BlogDetailActivity's view fields to the views in its layout and sends clicks on six of
 * those views to the activity's handler methods, then returns an unbinder that undoes both. bind
 * looks up each view by resource id through the Finder and casts it where the field has a narrower
 * type than View. It stores each view on the target, and for each clickable view it also keeps the
 * raw view on the InnerUnbinder so that view's listener can be cleared later. InnerUnbinder.unbind
 * is meant to run once after bind; a second call throws because the first one nulls the stored
 * target.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;
import com.ixnorix.app.jzplayer.MyJZVideoPlayerStandard;
import com.ixnorix.app.ui.widget.CircleImageView;

/**
 * The type parameter is bounded by BlogDetailActivity so bind can assign that activity's
 * package-private view fields directly and call its click handlers.
 */
public class BlogDetailActivity$$ViewBinder<T extends BlogDetailActivity>
        implements ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout missing any of these ids fails
     * inside bind instead of leaving a field null; each description string names the field, and
     * the method where there is one, for that failure message. The unbinder is created first so
     * that each click-bearing view can be recorded on it as soon as it is found.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.blogDetailTitleTextView = ((TextView) finder.castView(finder.findRequiredView(source, R.id.blogDetailTitleTextView, "field 'blogDetailTitleTextView'"), R.id.blogDetailTitleTextView, "field 'blogDetailTitleTextView'"));
        // The author view is both a field and a click source, so it is looked up once and the same
        // reference is used for the cast, the unbinder record and the listener.
        View authorView = finder.findRequiredView(source, R.id.blogAuthorTextView, "field 'blogDetailAuthorTextView' and method 'onBlogDetailAuthorTextView'");
        target.blogDetailAuthorTextView = ((TextView) finder.castView(authorView, R.id.blogAuthorTextView, "field 'blogDetailAuthorTextView'"));
        unbinder.blogAuthorTextView = authorView;
        // DebouncingOnClickListener drops a click that arrives too soon after the previous one
        // before calling doClick; the activity's handlers add their own isTooEarlyMultipleClicks
        // check on top of this.
        authorView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBlogDetailAuthorTextView(v);
            }
        });
        target.blogDetailLikeCount = ((TextView) finder.castView(finder.findRequiredView(source, R.id.blogDetailLikeCounts1, "field 'blogDetailLikeCount'"), R.id.blogDetailLikeCounts1, "field 'blogDetailLikeCount'"));
        target.blogDetailCommentCount = ((TextView) finder.castView(finder.findRequiredView(source, R.id.blogDetailCommentCount, "field 'blogDetailCommentCount'"), R.id.blogDetailCommentCount, "field 'blogDetailCommentCount'"));
        target.authorProfilePic = ((CircleImageView) finder.castView(finder.findRequiredView(source, R.id.blogAuthorImageView, "field 'authorProfilePic'"), R.id.blogAuthorImageView, "field 'authorProfilePic'"));
        target.authorname_tv = ((TextView) finder.castView(finder.findRequiredView(source, R.id.blogDetailAuthorname, "field 'authorname_tv'"), R.id.blogDetailAuthorname, "field 'authorname_tv'"));
        // postMenuButton is declared as a plain View, so it is stored without a cast, unlike the
        // typed fields around it.
        View menuView = finder.findRequiredView(source, R.id.blogMenuParent, "field 'postMenuButton' and method 'onPostMenuClick'");
        target.postMenuButton = menuView;
        unbinder.blogMenuParent = menuView;
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onPostMenuClick(v);
            }
        });
        target.blogDetailImageView = ((ImageView) finder.castView(finder.findRequiredView(source, R.id.blogDetailImageView, "field 'blogDetailImageView'"), R.id.blogDetailImageView, "field 'blogDetailImageView'"));
        target.blogDetailPlayIcon = ((ImageView) finder.castView(finder.findRequiredView(source, R.id.blogDetailPlayIcon, "field 'blogDetailPlayIcon'"), R.id.blogDetailPlayIcon, "field 'blogDetailPlayIcon'"));
        target.blogDetailLikeImage = ((ImageView) finder.castView(finder.findRequiredView(source, R.id.blogLikeImage1, "field 'blogDetailLikeImage'"), R.id.blogLikeImage1, "field 'blogDetailLikeImage'"));
        target.heartAnim = ((ImageView) finder.castView(finder.findRequiredView(source, R.id.heart_anim, "field 'heartAnim'"), R.id.heart_anim, "field 'heartAnim'"));
        target.blogDetailCommentImage = ((ImageView) finder.castView(finder.findRequiredView(source, R.id.blogCommentImage, "field 'blogDetailCommentImage'"), R.id.blogCommentImage, "field 'blogDetailCommentImage'"));
        target.progressBar = ((ProgressBar) finder.castView(finder.findRequiredView(source, R.id.videoDetailProgressBar, "field 'progressBar'"), R.id.videoDetailProgressBar, "field 'progressBar'"));
        target.blogContentProgress = ((ProgressBar) finder.castView(finder.findRequiredView(source, R.id.blogContentProgress, "field 'blogContentProgress'"), R.id.blogContentProgress, "field 'blogContentProgress'"));
        // Stored as a plain View with no castView step, as ImageViewContainer is further down.
        target.blogDetailParentView = finder.findRequiredView(source, R.id.blogDetailParentView, "field 'blogDetailParentView'");
        target.blogDetailContentWebView = ((WebView) finder.castView(finder.findRequiredView(source, R.id.blogDetailContentWebView, "field 'blogDetailContentWebView'"), R.id.blogDetailContentWebView, "field 'blogDetailContentWebView'"));
        target.nestedScrollViewLayout = ((NestedScrollView) finder.castView(finder.findRequiredView(source, R.id.nestedScrollViewLayout, "field 'nestedScrollViewLayout'"), R.id.nestedScrollViewLayout, "field 'nestedScrollViewLayout'"));
        // Both bottom_comment_btn and blogCommentImageParent route to onCommentImageClick, so
        // tapping either one opens the same comments screen.
        View commentButtonView = finder.findRequiredView(source, R.id.bottom_comment_btn, "field 'bottom_comment_btn' and method 'onCommentImageClick'");
        target.bottom_comment_btn = ((Button) finder.castView(commentButtonView, R.id.bottom_comment_btn, "field 'bottom_comment_btn'"));
        unbinder.bottomCommentButton = commentButtonView;
        commentButtonView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onCommentImageClick(v);
            }
        });
        // The like target is the RelativeLayout parent rather than the heart image, so a tap
        // anywhere in that container counts as a like toggle.
        View likeView = finder.findRequiredView(source, R.id.blogLikeImageParent1, "field 'blogLikeImageParent' and method 'onBlogDetailLikeClick'");
        target.blogLikeImageParent = ((RelativeLayout) finder.castView(likeView, R.id.blogLikeImageParent1, "field 'blogLikeImageParent'"));
        unbinder.blogLikeImageParent = likeView;
        likeView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBlogDetailLikeClick(v);
            }
        });
        target.blogTagsTextView = ((TextView) finder.castView(finder.findRequiredView(source, R.id.blogdetailTagsTextView, "field 'blogTagsTextView'"), R.id.blogdetailTagsTextView, "field 'blogTagsTextView'"));
        target.mVideoJZ = ((MyJZVideoPlayerStandard) finder.castView(finder.findRequiredView(source, R.id.jz_video, "field 'mVideoJZ'"), R.id.jz_video, "field 'mVideoJZ'"));
        // The image container is a click source, but its handler in the activity currently has an
        // empty body.
        View imageParentView = finder.findRequiredView(source, R.id.detailImageViewParent, "field 'detailImageViewParent' and method 'onBlogDetailImageViewClick'");
        target.detailImageViewParent = imageParentView;
        unbinder.detailImageViewParent = imageParentView;
        imageParentView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBlogDetailImageViewClick(v);
            }
        });
        target.ImageViewContainer = finder.findRequiredView(source, R.id.ImageViewContainer, "field 'ImageViewContainer'");
        target.blogTagsTotalComments = ((TextView) finder.castView(finder.findRequiredView(source, R.id.blogTagsTotalComments, "field 'blogTagsTotalComments'"), R.id.blogTagsTotalComments, "field 'blogTagsTotalComments'"));
        View commentImageView = finder.findRequiredView(source, R.id.blogCommentImageParent, "field 'blogDetailCommentImageParent' and method 'onCommentImageClick'");
        target.blogDetailCommentImageParent = commentImageView;
        unbinder.blogCommentImageParent = commentImageView;
        commentImageView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onCommentImageClick(v);
            }
        });
        return unbinder;
    }

    /**
     * A protected factory, so a subclass of this binder can supply its own InnerUnbinder subclass
     * without rewriting bind.
     */
    protected InnerUnbinder<T> createUnbinder(T activity) {
        return new InnerUnbinder<>(activity);
    }

    /**
     * Holds the six views that received click listeners so unbind can detach those listeners,
     * together with the target whose fields it clears.
     */
    protected static class InnerUnbinder<T extends BlogDetailActivity>
            implements Unbinder {
        View blogAuthorTextView;
        View blogCommentImageParent;
        View blogLikeImageParent;
        View blogMenuParent;
        View bottomCommentButton;
        View detailImageViewParent;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final template method: it rejects a second call, delegates the per-field clearing to the
         * overridable unbind(T), then nulls target so any later call reaches the
         * IllegalStateException.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * Each listener is removed before its matching field is nulled, in the same order bind set
         * them. The listener removal goes through the views kept on this unbinder, not through the
         * activity's fields, so it still works for the views that had no typed field.
         */
        protected void unbind(T activity) {
            activity.blogDetailTitleTextView = null;
            this.blogAuthorTextView.setOnClickListener(null);
            activity.blogDetailAuthorTextView = null;
            activity.blogDetailLikeCount = null;
            activity.blogDetailCommentCount = null;
            activity.authorProfilePic = null;
            activity.authorname_tv = null;
            this.blogMenuParent.setOnClickListener(null);
            activity.postMenuButton = null;
            activity.blogDetailImageView = null;
            activity.blogDetailPlayIcon = null;
            activity.blogDetailLikeImage = null;
            activity.heartAnim = null;
            activity.blogDetailCommentImage = null;
            activity.progressBar = null;
            activity.blogContentProgress = null;
            activity.blogDetailParentView = null;
            activity.blogDetailContentWebView = null;
            activity.nestedScrollViewLayout = null;
            this.bottomCommentButton.setOnClickListener(null);
            activity.bottom_comment_btn = null;
            this.blogLikeImageParent.setOnClickListener(null);
            activity.blogLikeImageParent = null;
            activity.blogTagsTextView = null;
            activity.mVideoJZ = null;
            this.detailImageViewParent.setOnClickListener(null);
            activity.detailImageViewParent = null;
            activity.ImageViewContainer = null;
            activity.blogTagsTotalComments = null;
            this.blogCommentImageParent.setOnClickListener(null);
            activity.blogDetailCommentImageParent = null;
        }
    }
}
