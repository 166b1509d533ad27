package com.ixnorix.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Square grid cell image: its height always equals the width its column gives it.
 */
public class HashGridImage extends AppCompatImageView {

    public HashGridImage(Context context) {
        this(context, null);
    }

    public HashGridImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
