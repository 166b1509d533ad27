/*
 * An ImageView whose measured height follows its width through a stored ratio. The height spec is
 * used only when the width spec is zero.
 */
package com.ixnorix.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AspectImageView extends ImageView {
    private float widthHeightAspect = 1f;

    public AspectImageView(Context aContext) {
        this(aContext, null);
    }

    public AspectImageView(final Context aContext, final AttributeSet aAttrs) {
        super(aContext, aAttrs);
    }

    public final void setWidthHeightAspect(float aAspectX, float aAspectY) {
        // Stored as the absolute value of X over Y, so (4, 3) and (-4, 3) both give about 1.333.
        widthHeightAspect = Math.abs(aAspectX / aAspectY);
    }

    public final float getWidthHeightAspect() {
        return widthHeightAspect;
    }

    @Override
    protected void onMeasure(final int aWidthMeasureSpec, final int aHeightMeasureSpec) {
        // Only the spec sizes are read; the modes are ignored. With width 300 and ratio 0.5 the
        // view measures 300 by 150. With width 0 and height 150 it also measures 300 by 150. When
        // both sizes are 0 it measures 0 by 0.
        int widthSize = MeasureSpec.getSize(aWidthMeasureSpec);
        int heightSize = MeasureSpec.getSize(aHeightMeasureSpec);

        if (widthSize == 0 && heightSize == 0) {
            setMeasuredDimension(widthSize, (int) (widthSize * widthHeightAspect));
        } else if (widthSize == 0) {
            widthSize = (int) (heightSize / widthHeightAspect);
            setMeasuredDimension(widthSize, heightSize);
        } else if (heightSize == 0) {
            heightSize = (int) (widthSize * widthHeightAspect);
            setMeasuredDimension(widthSize, heightSize);
        } else {
            heightSize = (int) (widthSize * widthHeightAspect);
            setMeasuredDimension(widthSize, heightSize);
        }

    }
}
