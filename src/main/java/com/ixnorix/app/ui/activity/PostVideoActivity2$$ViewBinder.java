/*
 * Wires PostVideoActivity2's views and click handlers once its layout is inflated. bind looks up
 * each view id in the source through the Finder and stores six views on the activity's fields. It
 * also attaches debounced click listeners that forward to four activity methods. The returned
 * InnerUnbinder keeps the four clickable views so that unbind can later null the activity's fields
 * and detach those listeners. bind runs after the content view is set, and unbind at most once
 * afterwards.
 */
package com.ixnorix.app.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;
import com.ixnorix.app.jzplayer.MyJZVideoPlayerStandard;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PostVideoActivity2$$ViewBinder<T extends PostVideoActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it as soon as it is
    // found, ready for unbind to detach its listener.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description in its message when the id is absent, so a
    // layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'sliding_layout'");
    target.sliding_layout = finder.castView(view, R.id.sliding_layout, "field 'sliding_layout'");
    view = finder.findRequiredView(source, R.id.slidingTopView, "field 'slidingTopView'");
    target.slidingTopView = view;
    view = finder.findRequiredView(source, R.id.jz_video, "field 'mVideoJZ'");
    target.mVideoJZ = finder.castView(view, R.id.jz_video, "field 'mVideoJZ'");
    view = finder.findRequiredView(source, R.id.heart_anim, "field 'heartAnim'");
    target.heartAnim = finder.castView(view, R.id.heart_anim, "field 'heartAnim'");
    view = finder.findRequiredView(source, R.id.icon_cross, "field 'icon_cross'");
    target.icon_cross = finder.castView(view, R.id.icon_cross, "field 'icon_cross'");
    // layoutCross is both a field and a click source, so it is stored on the target and on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.layoutCross, "field 'layoutCross' and method 'onClickCross'");
    target.layoutCross = view;
    unbinder.layoutCrossView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // dispatched, and passes the rest on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCross(clicked);
      }
    });
    // The next three views are bound only for their clicks: they are kept on the unbinder alone,
    // and no activity field receives them.
    view = finder.findRequiredView(source, R.id.blogCommentImageParent, "method 'onCommentImageClick'");
    unbinder.blogCommentImageParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommentImageClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.blogAuthorTextView, "method 'onBlogDetailAuthorTextView'");
    unbinder.blogAuthorTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBlogDetailAuthorTextView(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.blogLikeImageParent, "method 'onBlogDetailLikeClick'");
    unbinder.blogLikeImageParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBlogDetailLikeClick(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PostVideoActivity2> implements Unbinder {
    private T target;

    View layoutCrossView;

    View blogCommentImageParentView;

    View blogAuthorTextView;

    View blogLikeImageParentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so a second unbind fails here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the six activity fields and removes the four click listeners; the views themselves
     * stay in the hierarchy.
     */
    protected void unbind(T target) {
      target.sliding_layout = null;
      target.slidingTopView = null;
      target.mVideoJZ = null;
      target.heartAnim = null;
      target.icon_cross = null;
      layoutCrossView.setOnClickListener(null);
      target.layoutCross = null;
      blogCommentImageParentView.setOnClickListener(null);
      blogAuthorTextView.setOnClickListener(null);
      blogLikeImageParentView.setOnClickListener(null);
    }
  }
}
