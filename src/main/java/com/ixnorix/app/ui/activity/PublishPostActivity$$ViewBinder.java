/*
 * Wires a PublishPostActivity's views and listeners from a view source, and returns an object that
 * undoes that wiring. bind looks up each required view through the Finder and casts it into the
 * activity's field. It attaches touch or click listeners that forward to the activity's handler
 * methods. The four views that carry listeners are also kept on the unbinder so their listeners
 * can be detached later. The unbinder holds the target until unbind is called once; after that the
 * target is cleared and a second call throws.
 */
package com.ixnorix.app.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixnorix.app.R;
import com.ixnorix.app.gestureimage.GestureImageView;

public class PublishPostActivity$$ViewBinder<T extends PublishPostActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view with a listener can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.previewImage = finder.castView(finder.findRequiredView(source, R.id.createPostPreviewImage, "field 'previewImage'"), R.id.createPostPreviewImage, "field 'previewImage'");
    View view;
    // The description names both the field and the method, so a failed lookup reports everything
    // that depends on this id.
    view = finder.findRequiredView(source, R.id.playPreviewImage, "field 'playPreviewImage' and method 'onPlayVideoClick'");
    target.playPreviewImage = finder.castView(view, R.id.playPreviewImage, "field 'playPreviewImage'");
    unbinder.playPreviewImageView = view;
    // The listener ignores the MotionEvent and passes the handler's return value straight back to
    // the view system.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPlayVideoClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.createPostVideoPreviewImage, "field 'createPostVideoPreviewImage' and method 'onPlayVideoClick'");
    target.createPostVideoPreviewImage = finder.castView(view, R.id.createPostVideoPreviewImage, "field 'createPostVideoPreviewImage'");
    unbinder.createPostVideoPreviewImageView = view;
    // This view uses the same handler as playPreviewImage, so a touch on either the play icon or
    // the thumbnail starts playback.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPlayVideoClick(p0);
      }
    });
    target.previewProgress = finder.castView(finder.findRequiredView(source, R.id.previewProgress, "field 'previewProgress'"), R.id.previewProgress, "field 'previewProgress'");
    target.postContentEditText = finder.castView(finder.findRequiredView(source, R.id.postContentEditText, "field 'postContentEditText'"), R.id.postContentEditText, "field 'postContentEditText'");
    target.videoView = finder.castView(finder.findRequiredView(source, R.id.videoView, "field 'videoView'"), R.id.videoView, "field 'videoView'");
    // Only a method is bound for ivPost and no field receives this view, so it is kept on the
    // unbinder only to detach its listener.
    view = finder.findRequiredView(source, R.id.ivPost, "method 'onPostSendClick'");
    unbinder.ivPostView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostSendClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutCross, "method 'onClickCross'");
    unbinder.layoutCrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCross(p0);
      }
    });
    return unbinder;
  }

  /**
   * This factory is protected so that a subclass binder can supply an unbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the four views with listeners between bind and unbind.
   */
  protected static class InnerUnbinder<T extends PublishPostActivity> implements Unbinder {
    private T target;

    View playPreviewImageView;

    View createPostVideoPreviewImageView;

    View ivPostView;

    View layoutCrossView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first call the target is null, so any later call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every bound field on the activity and removes the listeners from the four recorded
     * views; the view fields on this unbinder are left as they are.
     */
    protected void unbind(T target) {
      target.previewImage = null;
      playPreviewImageView.setOnTouchListener(null);
      target.playPreviewImage = null;
      createPostVideoPreviewImageView.setOnTouchListener(null);
      target.createPostVideoPreviewImage = null;
      target.previewProgress = null;
      target.postContentEditText = null;
      target.videoView = null;
      ivPostView.setOnClickListener(null);
      layoutCrossView.setOnClickListener(null);
    }
  }
}
