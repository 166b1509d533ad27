/*
 * Turns raw touch events into four directional fling callbacks for subclasses. Callers feed each
 * MotionEvent to onTouchEvent, which drives a GestureDetectorCompat that uses this object as its
 * listener. onFling picks the dominant axis. It fires one directional callback only when both the
 * speed and the distance pass thresholds, which are read from ViewConfiguration at construction.
 * Subclasses override the empty hooks.
 */
package com.ixnorix.app.ui.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.GestureDetectorCompat;

public class BasicGestureDetector extends GestureDetector.SimpleOnGestureListener {
    private int scaledPagingTouchSlop;
    private int scaledMinimumFlingVelocity;
    private GestureDetectorCompat gestureDetector;

    public BasicGestureDetector(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;
        // Both thresholds start as the platform's density-scaled pixel values, and the setters can
        // replace them.
        int scaledPagingTouchSlop = configuration.getScaledPagingTouchSlop();
        this.scaledPagingTouchSlop = scaledPagingTouchSlop;

        this.scaledMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();

        gestureDetector = new GestureDetectorCompat(context, this);
    }

    /**
     * One flag turns on both long-press detection and double-tap delivery to this object.
     */
    public void doubleTapSupport(boolean supportDoubleTap){
        gestureDetector.setIsLongpressEnabled(supportDoubleTap);
        gestureDetector.setOnDoubleTapListener(supportDoubleTap?this:null);
    }

    public void setScaledMinimumFlingVelocity(int scaledMinimumFlingVelocity) {
        this.scaledMinimumFlingVelocity = scaledMinimumFlingVelocity;
    }

    public void setScaledPagingTouchSlop(int scaledPagingTouchSlop) {
        this.scaledPagingTouchSlop = scaledPagingTouchSlop;
    }

    public final void onTouchEvent(MotionEvent event){
        gestureDetector.onTouchEvent(event);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Called before any filtering, so subclasses see every fling, including ones too slow or
        // too short to count as directional.
        onFlingRaw(e1, e2, velocityX, velocityY);

        // Start minus end, so a positive X means the finger moved left. Example: down at x 300 and
        // up at x 100 gives 200, which calls onLeftFling(200) if the X speed is above the minimum.
        float flingDistanceX = e1.getX() - e2.getX();
        float flingDistanceY = e1.getY() - e2.getY();

        // X方向滑动距离超过Y方向滑动距离，左滑/右滑
        if (Math.abs(flingDistanceX) > Math.abs(flingDistanceY)) {
            if (Math.abs(velocityX) > scaledMinimumFlingVelocity
                    && Math.abs(flingDistanceX) > scaledPagingTouchSlop) {
                if (flingDistanceX > 0) {
                    onLeftFling(flingDistanceX);
                } else {// 向右滑
                    onRightFling(flingDistanceX);
                }
            }
        } else {
            if (Math.abs(velocityY) > scaledMinimumFlingVelocity
                    && Math.abs(flingDistanceY) > scaledPagingTouchSlop) {
                if (flingDistanceY > 0) {// 向上滑
                    onUpFling(flingDistanceY);
                } else {// 向下滑
                    onDownFling(flingDistanceY);
                }
            }
        }

        // The fling is always reported as consumed, even when no directional callback fires.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true for the down event lets the detector keep tracking the gesture and report
        // a fling later.
        return true;
    }

    protected void onFlingRaw(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY){
    }

    protected void onLeftFling(float aMoveDistanceX) {
    }

    protected void onRightFling(float aMoveDistanceX) {
    }

    protected void onUpFling(float aMoveDistanceY) {
    }

    protected void onDownFling(float aMoveDistanceY) {
    }
}
