/*
 * Shows an inflated view as a toast-like overlay inside a parent view, the window's decor view by
 * default, by wrapping it in a FrameLayout holder that sits at the bottom edge. show adds the
 * holder and fades it in. When the fade-in ends, a timeout is posted on mHandler that calls
 * cancel. cancel fades the holder out, and the end of that fade removes it. Two flags shared by
 * these steps, mIsShown and mIsAnimationRunning, stop double shows and make cancel a no-op while
 * an animation runs. saveInstanceState and restoreInstanceState carry the shown state across a
 * rebuild of the activity.
 */
package com.ixnorix.app.ui.widget;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class ActivityToast {

    /**
     * Key under which saveInstanceState records whether the toast is up; restoreInstanceState
     * reads it back and treats a missing key as false.
     */
    public static final String BUNDLE_IS_SHOWING = "com.ActivityToast.IS_SHOWING";

    /**
     * Fade time in milliseconds for both default animations, so with LENGTH_SHORT the toast is on
     * screen for about 400 + 2000 + 400 = 2800 ms from show to removal.
     */
    public static final int DEFAULT_ANIMATION_DURATION = 400;

    public static final long LENGTH_SHORT = 2000;
    public static final long LENGTH_LONG = 3000;

    private ViewGroup mParent;

    private View mToastView;

    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * toast; the timeout always runs there.
     */
    private Handler mHandler = new Handler();
    /**
     * Milliseconds between the end of the show animation and the automatic cancel.
     */
    private long mLength = LENGTH_SHORT;

    /**
     * The holder is what gets added to and removed from mParent. The toast view stays inside it
     * for the object's lifetime, so show can be called again after a cancel.
     */
    private FrameLayout mToastHolder;
    private FrameLayout.LayoutParams mLayoutParams;

    private Animation mShowAnimation;
    private Animation mCancelAnimation;

    private Animation.AnimationListener mShowAnimationListener;
    private Animation.AnimationListener mCancelAnimationListener;

    /**
     * True from addView until the holder is removed again.
     */
    private boolean mIsShown;
    /**
     * True between the start and end of either default animation; while it is set, cancel does
     * nothing.
     */
    private boolean mIsAnimationRunning;

    /**
     * The timeout goes through cancel, so it is subject to the same guards as a tap.
     */
    private Runnable mCancelTask = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

    /**
     * Wraps the caller's show listener and forwards each callback. The timeout is scheduled only
     * at the end of the fade-in, so the display length counts from full opacity.
     */
    private Animation.AnimationListener mHiddenShowListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            if (mShowAnimationListener != null) {
                mShowAnimationListener.onAnimationStart(animation);
            }
            mIsAnimationRunning = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mHandler.postDelayed(mCancelTask, mLength);

            if (mShowAnimationListener != null) {
                mShowAnimationListener.onAnimationEnd(animation);
            }
            mIsAnimationRunning = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            if (mShowAnimationListener != null) {
                mShowAnimationListener.onAnimationRepeat(animation);
            }
        }
    };

    /**
     * Wraps the caller's cancel listener. The holder is detached and any pending timeout is
     * dropped before the caller's onAnimationEnd runs, and both flags are cleared after it.
     */
    private Animation.AnimationListener mHiddenCancelListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            if (mCancelAnimationListener != null) {
                mCancelAnimationListener.onAnimationStart(animation);
            }
            mIsAnimationRunning = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mParent.removeView(mToastHolder);
            mHandler.removeCallbacks(mCancelTask);

            if (mCancelAnimationListener != null) {
                mCancelAnimationListener.onAnimationEnd(animation);
            }
            mIsAnimationRunning = false;
            mIsShown = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            if (mCancelAnimationListener != null) {
                mCancelAnimationListener.onAnimationRepeat(animation);
            }
        }
    };

    /**
     * Inflates against the decor view so the layout params are generated for that parent, but does
     * not attach the view; the constructor adds it to the holder instead.
     */
    public static ActivityToast makeText(Activity activity, int layoutId, long length) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View toast = activity.getLayoutInflater().inflate(layoutId, decorView, false);
        ActivityToast activityToast = new ActivityToast(activity, toast);
        activityToast.setLength(length);
        return activityToast;
    }

    public static ActivityToast makeText(ViewGroup parent, int layoutId, long length) {
        View toast = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ActivityToast activityToast = new ActivityToast(parent, toast);
        activityToast.setLength(length);
        return activityToast;
    }

    public ActivityToast(Activity aActivity, View toastView) {
        this((ViewGroup) aActivity.getWindow().getDecorView(), toastView);
    }

    public ActivityToast(ViewGroup parent, View toastView) {
        mParent = parent;

        mToastHolder = new FrameLayout(mParent.getContext());
        // WRAP_CONTENT with BOTTOM | FILL_HORIZONTAL pins the holder to the bottom edge, stretched
        // across the width. setGravity later edits this same params object.
        mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        mToastHolder.setLayoutParams(mLayoutParams);

        mShowAnimation = new AlphaAnimation(0f, 1f);
        mShowAnimation.setDuration(DEFAULT_ANIMATION_DURATION);
        mShowAnimation.setAnimationListener(mHiddenShowListener);

        mCancelAnimation = new AlphaAnimation(1f, 0f);
        mCancelAnimation.setDuration(DEFAULT_ANIMATION_DURATION);
        mCancelAnimation.setAnimationListener(mHiddenCancelListener);

        this.mToastView = toastView;
        mToastHolder.addView(this.mToastView);

        // A touch-down anywhere on the toast dismisses it early. Returning false leaves the event
        // unconsumed.
        mToastHolder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cancel();
                }
                return false;
            }
        });
    }



    /**
     * Does nothing if the toast is already shown. With no show animation, the timeout starts at
     * once instead of after a fade-in.
     */
    public void show() {
        if (!isShowing()) {
            mParent.addView(mToastHolder);
            mIsShown = true;
            if (mShowAnimation != null) {
                mToastHolder.startAnimation(mShowAnimation);
            } else {
                mHandler.postDelayed(mCancelTask, mLength);
            }
        }
    }

    /**
     * Ignored while either animation runs, so a tap during the fade-in is dropped and the toast
     * stays until the timeout. With no cancel animation, the holder is removed synchronously.
     */
    public void cancel() {
        if (isShowing() && !mIsAnimationRunning) {
            if (mCancelAnimation != null) {
                mToastHolder.startAnimation(mCancelAnimation);
            } else {
                mParent.removeView(mToastHolder);
                mHandler.removeCallbacks(mCancelTask);
                mIsShown = false;
            }
        }
    }

    public boolean isShowing() {
        return mIsShown;
    }

    /**
     * Changes the shared layout params. A relayout is requested only while attached; otherwise the
     * new gravity takes effect at the next show.
     */
    public void setGravity(int gravity) {
        mLayoutParams.gravity = gravity;
        if (this.isShowing()) {
            mToastHolder.requestLayout();
        }
    }

    public void setShowAnimation(Animation showAnimation) {
        this.mShowAnimation = showAnimation;
    }

    public void setCancelAnimation(Animation cancelAnimation) {
        this.mCancelAnimation = cancelAnimation;
    }

    public void setCancelAnimationListener(
            Animation.AnimationListener cancelAnimationListener) {
        this.mCancelAnimationListener = cancelAnimationListener;
    }

    public void setShowAnimationListener(Animation.AnimationListener showAnimationListener) {
        this.mShowAnimationListener = showAnimationListener;
    }

    public void setLength(long dur) {
        this.mLength = dur;
    }

    public View getView() {
        return mToastView;
    }

    public void saveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putBoolean(BUNDLE_IS_SHOWING, isShowing());
        }
    }

    /**
     * Reattaches without animation and restarts the full timeout. Removing callbacks first leaves
     * only one pending cancel. The holder must not already have a parent, because addView throws
     * for a view that already has one.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;

        if (savedInstanceState.getBoolean(BUNDLE_IS_SHOWING, false)) {
            mHandler.removeCallbacks(mCancelTask);
            mParent.addView(mToastHolder);
            mIsShown = true;
            mHandler.postDelayed(mCancelTask, mLength);
        }
    }
}
