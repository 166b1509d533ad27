package com.ixnorix.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnorix.app.gestureimage.GestureImageView;

/**
 * Zoomable image for touch_image_view_layout: pinch to zoom, drag and fling to pan, as
 * GestureImageView does.
 */
public class TouchImageView extends GestureImageView {

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
