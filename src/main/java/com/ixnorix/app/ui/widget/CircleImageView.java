/*
 * Keeps a circular clip path. onSizeChanged rebuilds it for each new size, and onDraw clips the
 * image to it.
 */
package com.ixnorix.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fills itself centre-cropped and draws only the circle inscribed in its bounds,
 * for profile pictures.
 */
public class CircleImageView extends AppCompatImageView {
    private final Path circlePath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The circle fits inside the padding, with its radius half the shorter side. A 100×60 view
        // without padding gives centre (50, 30) and radius 30.
        super.onSizeChanged(w, h, oldw, oldh);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = w - left - getPaddingRight();
        float height = h - top - getPaddingBottom();
        circlePath.reset();
        circlePath.addCircle(left + width / 2f, top + height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring leaves later drawing by the view, done after onDraw returns,
        // outside the clip.
        int saveCount = canvas.save();
        canvas.clipPath(circlePath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
