package com.ixnorix.app.ui.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotates the parent of two sibling views about one axis. At the halfway point the hidden view is
 * swapped in, so the flip reads as turning a card over.
 */
public final class FlipAnimation extends Animation {

    public static final int AXIS_X = 1;
    public static final int AXIS_Y = 2;
    public static final int AXIS_Z = 3;

    private static final long DEFAULT_DURATION = 450;
    private final int axis;
    private float centerX;  // Center x coordinate.
    private float centerY;  // Center y coordinate.
    private boolean reverse; // True if we need reverse the animation direction
    private Camera camera; // The 3D camera that performs the rotation
    // Container and Views for flipping
    private View fromView;
    private View toView;
    private View parentView;

    public FlipAnimation(View fromView, View toView, int axis) {
        this(fromView, toView, DEFAULT_DURATION, axis);
    }

    public FlipAnimation(View fromView, View toView, long duration, int axis) {
        if (fromView == null || toView == null) {
            throw new IllegalArgumentException("Flipping views can not be null");
        }

        // The animation runs on the shared parent, so both views must sit in the same container.
        if (fromView.getParent() != toView.getParent()) {
            throw new IllegalArgumentException(
                    "Flipping views should be the direct children of same parent view");
        }

        this.parentView = (View) fromView.getParent();
        this.fromView = fromView;
        this.toView = toView;
        this.axis = axis;
        setDuration(duration);
        // Nothing needs to persist at the end, because the last frame has a rotation of 0.
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Integer division is used, so a width of 101 gives a pivot of 50.
        this.centerX = width  / 2;
        this.centerY = height  / 2;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // The PI factors cancel, leaving a range of 0 to 180 degrees. For example, a time of 0.25
        // gives 45 degrees.
        final float degrees = (float) (interpolatedTime * Math.PI * 180.0 / Math.PI);
        float rotation = degrees;

        // From the midpoint on, the angle runs from -90 to 0, so the incoming view faces forward
        // rather than mirrored. The visibility swap repeats on every later frame.
        if (interpolatedTime >= 0.5f) {

            // After half of the interpolatedTime of the animation has exceeded
            rotation -= 180.f; // shift the angle back by 180 degrees
            // The view being hidden and the view being shown depend on the
            // direction of the flip
            (reverse ? toView : fromView).setVisibility(View.GONE); // Hide this view as we are rotation past than 90 degree
            (reverse ? fromView : toView).setVisibility(View.VISIBLE); // Show this as 90 deg rotation reached
        }

        // Negating the angle turns the flip the other way and swaps which view is hidden.
        if (reverse) {
            // Adjusting reverse rotation angles
            rotation = -rotation;
        }

        final Matrix matrix = t.getMatrix();
        this.camera.save();
        // Any other axis value leaves the camera unrotated.
        switch (axis) {
            case AXIS_X:
                this.camera.rotateX(rotation);
                break;
            case AXIS_Y:
                this.camera.rotateY(rotation);
                break;
            case AXIS_Z:
                this.camera.rotateZ(rotation);
                break;
        }
        this.camera.getMatrix(matrix);
        this.camera.restore();

        // Moves the centre to the origin before the rotation and back after it, so the turn pivots
        // about the view's middle.
        matrix.preTranslate(-this.centerX, -this.centerY);
        matrix.postTranslate(this.centerX, this.centerY);
    }

    /**
     * Restarts this same instance on the parent. reverse decides which view ends up shown.
     */
    public void flip(boolean reverse) {
        this.reverse = reverse;
        parentView.startAnimation(this);
    }
}
