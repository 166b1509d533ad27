// Stand-in for gw swipeback's SwipeBackLayout: wraps an activity's content (attachToActivity) and lets
// the user drag it away in the set direction (from the left edge by default; FROM_RIGHT = 4 drags it
// to the left, FROM_BOTTOM = 8 drags it up). Released past half its size it slides out and the
// activity finishes (or, when a listener is set, the listener is told and decides); otherwise it
// slides back. Drags that a scrollable child under the finger can take are left to that child.
package com.gw.swipeback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int FROM_LEFT = 1;
    public static final int FROM_RIGHT = 4;
    public static final int FROM_BOTTOM = 8;

    /**
     * Fixed at half the content's size in this stub; the library lets setSwipeBackFactor change
     * this threshold.
     */
    private static final float SWIPE_BACK_FACTOR = 0.5f;

    private int directionMode = FROM_LEFT;
    private OnSwipeBackListener swipeBackListener;
    private Activity activity;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    private float offset;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    /**
     * Attrs go to FrameLayout only, so the library's own XML attributes, such as directionMode,
     * swipeBackFactor, maskAlpha and isSwipeFromEdge, have no effect in this stub.
     */
    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Moves the activity's content into this layout, which takes its place in the window. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View content = decorView.getChildAt(0);
        decorView.removeView(content);
        addView(content);
        decorView.addView(this);
    }

    /**
     * Any value but FROM_RIGHT or FROM_BOTTOM acts as FROM_LEFT here, and this stub defines no
     * FROM_TOP, which the library offers for dragging down.
     */
    public void setDirectionMode(int direction) {
        directionMode = direction;
    }

    public void setSwipeBackListener(OnSwipeBackListener listener) {
        swipeBackListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float along = distanceAlong(ev);
                float across = vertical() ? ev.getX() - downX : ev.getY() - downY;
                if (along > touchSlop && along > Math.abs(across) && getChildCount() > 0
                        && !childCanScroll(getChildAt(0), (int) downX, (int) downY)) {
                    dragging = true;
                    downX = ev.getX();
                    downY = ev.getY();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveTo(Math.max(0f, distanceAlong(ev)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle(offset / size() > SWIPE_BACK_FACTOR);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean vertical() {
        return directionMode == FROM_BOTTOM;
    }

    /** How far the finger moved since the drag began, in the swipe direction. */
    private float distanceAlong(MotionEvent ev) {
        switch (directionMode) {
            case FROM_RIGHT:
                return downX - ev.getX();
            case FROM_BOTTOM:
                return downY - ev.getY();
            default:
                return ev.getX() - downX;
        }
    }

    private float size() {
        return Math.max(1, vertical() ? getHeight() : getWidth());
    }

    private void moveTo(float newOffset) {
        offset = newOffset;
        View content = getChildAt(0);
        switch (directionMode) {
            case FROM_RIGHT:
                content.setTranslationX(-offset);
                break;
            case FROM_BOTTOM:
                content.setTranslationY(-offset);
                break;
            default:
                content.setTranslationX(offset);
                break;
        }
        if (swipeBackListener != null) {
            swipeBackListener.onViewPositionChanged(content, offset / size(), SWIPE_BACK_FACTOR);
        }
    }

    private void settle(final boolean isEnd) {
        ValueAnimator animator = ValueAnimator.ofFloat(offset, isEnd ? size() : 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (swipeBackListener != null) {
                    swipeBackListener.onViewSwipeFinished(getChildAt(0), isEnd);
                } else if (isEnd && activity != null) {
                    activity.finish();
                }
            }
        });
        animator.start();
    }

    /** Whether a view under (x, y) can scroll the way the swipe would move the content. */
    private boolean childCanScroll(View view, int x, int y) {
        boolean canScroll;
        switch (directionMode) {
            case FROM_RIGHT:
                canScroll = view.canScrollHorizontally(1);
                break;
            case FROM_BOTTOM:
                canScroll = view.canScrollVertically(1);
                break;
            default:
                canScroll = view.canScrollHorizontally(-1);
                break;
        }
        if (canScroll) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int cx = x + view.getScrollX() - child.getLeft();
                int cy = y + view.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0
                        && cx < child.getWidth() && cy < child.getHeight()
                        && childCanScroll(child, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnSwipeBackListener {
        void onViewPositionChanged(View mView, float swipeBackFraction, float swipeBackFactor);

        void onViewSwipeFinished(View mView, boolean isEnd);
    }
}
