package com.ixnorix.app.gestureimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that starts fitted inside the view and can be pinched to zoom (1x to 5x around the
 * fingers' midpoint), dragged while larger than the view, and flung. The fling runs on an
 * Animator thread, which calls redraw and waitForDraw between frames.
 */
public class GestureImageView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 5f;

    private final Object drawLock = new Object();
    private boolean drawn;

    // Image centre in view coordinates, and zoom on top of the fitting scale. Written by the touch
    // handler and by the fling on the animator thread.
    private volatile float centerX;
    private volatile float centerY;
    private volatile float scale = MIN_SCALE;
    private float fitScale = 1f;

    private float lastX;
    private float lastY;
    private float startDistance;
    private float startScale;
    private final PointF midpoint = new PointF();
    private VelocityTracker velocityTracker;
    private Animator animator;
    private GestureImageViewListener gestureImageViewListener;

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the drawable at its own size, so onDraw can place and scale it.
        setScaleType(ScaleType.MATRIX);
    }

    public void setGestureImageViewListener(GestureImageViewListener listener) {
        this.gestureImageViewListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetPosition();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetPosition();
    }

    /**
     * Centres the image and fits it inside the view, zoom 1x.
     */
    private void resetPosition() {
        Drawable drawable = getDrawable();
        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;
        scale = MIN_SCALE;
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            fitScale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                    (float) getHeight() / drawable.getIntrinsicHeight());
        } else {
            fitScale = 1f;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int saveCount = canvas.save();
            canvas.translate(centerX, centerY);
            canvas.scale(fitScale * scale, fitScale * scale);
            canvas.translate(-drawable.getIntrinsicWidth() / 2f, -drawable.getIntrinsicHeight() / 2f);
            drawable.draw(canvas);
            canvas.restoreToCount(saveCount);
        } else {
            super.onDraw(canvas);
        }
        synchronized (drawLock) {
            drawn = true;
            drawLock.notifyAll();
        }
    }

    /**
     * Asks for a new frame; safe to call from the animator thread.
     */
    public void redraw() {
        synchronized (drawLock) {
            drawn = false;
        }
        postInvalidate();
    }

    /**
     * Waits up to timeout ms for the frame asked for by redraw. Returns whether it was drawn.
     */
    public boolean waitForDraw(long timeout) throws InterruptedException {
        synchronized (drawLock) {
            if (!drawn) {
                drawLock.wait(timeout);
            }
            return drawn;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                lastX = event.getX();
                lastY = event.getY();
                if (gestureImageViewListener != null) {
                    gestureImageViewListener.onTouch(lastX, lastY);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startDistance = MathUtils.distance(event);
                    startScale = scale;
                    MathUtils.midpoint(event, midpoint);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2 && startDistance > 0) {
                    float newScale = startScale * MathUtils.distance(event) / startDistance;
                    zoomTo(Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale)), midpoint.x, midpoint.y);
                } else {
                    moveBy(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                startDistance = 0;
                // Dragging goes on with the finger that stays down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                fling(velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                break;
        }
        return true;
    }

    private void releaseVelocityTracker() {
        startDistance = 0;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Keeps the point under (focusX, focusY) in place while the zoom changes.
     */
    private void zoomTo(float newScale, float focusX, float focusY) {
        float ratio = newScale / scale;
        centerX = focusX + (centerX - focusX) * ratio;
        centerY = focusY + (centerY - focusY) * ratio;
        scale = newScale;
        keepInside();
        if (gestureImageViewListener != null) {
            gestureImageViewListener.onScale(scale);
        }
    }

    private void moveBy(float dx, float dy) {
        centerX += dx;
        centerY += dy;
        keepInside();
        if (gestureImageViewListener != null) {
            gestureImageViewListener.onPosition(centerX, centerY);
        }
    }

    /**
     * An image narrower than the view stays centred on that axis; a wider one may not leave a gap
     * at either edge.
     */
    private void keepInside() {
        centerX = clampCenter(centerX, getWidth(), getScaledWidth());
        centerY = clampCenter(centerY, getHeight(), getScaledHeight());
    }

    private static float clampCenter(float center, float viewSize, float imageSize) {
        if (imageSize <= viewSize) {
            return viewSize / 2f;
        }
        return Math.max(viewSize - imageSize / 2f, Math.min(imageSize / 2f, center));
    }

    private float getScaledWidth() {
        Drawable drawable = getDrawable();
        return drawable == null ? 0 : drawable.getIntrinsicWidth() * fitScale * scale;
    }

    private float getScaledHeight() {
        Drawable drawable = getDrawable();
        return drawable == null ? 0 : drawable.getIntrinsicHeight() * fitScale * scale;
    }

    /**
     * A zoomed image that can still move sideways keeps horizontal drags from the pager around it.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        float imageWidth = getScaledWidth();
        if (imageWidth <= getWidth()) {
            return false;
        }
        if (direction < 0) {
            return centerX < imageWidth / 2f - 0.5f;
        }
        return centerX > getWidth() - imageWidth / 2f + 0.5f;
    }

    private void fling(float velocityX, float velocityY) {
        if (scale <= MIN_SCALE) {
            return;
        }
        FlingAnimation flingAnimation = new FlingAnimation();
        flingAnimation.setVelocityX(velocityX);
        flingAnimation.setVelocityY(velocityY);
        flingAnimation.setListener(new FlingAnimationListener() {
            @Override
            public void onMove(float xDiff, float yDiff) {
                moveBy(xDiff, yDiff);
            }

            @Override
            public void onComplete() {
                // Nothing to settle: each move was already kept inside the view, so the image
                // rests where it stopped.
            }
        });
        if (animator == null) {
            animator = new Animator(this, "GestureImageViewAnimator");
            animator.setDaemon(true);
            animator.start();
        }
        animator.play(flingAnimation);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.finish();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
