package com.ixnorix.app.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fills the width it is given and, unless its height is fixed, takes the height
 * that keeps the image's aspect ratio (e.g. a 400x200 image in a 1000 px wide slot is 500 px
 * high), within the parent's limit.
 */
public class FillSideImageView extends AppCompatImageView {

    public FillSideImageView(Context context) {
        this(context, null);
    }

    public FillSideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (drawable == null || heightMode == MeasureSpec.EXACTLY
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }
}
