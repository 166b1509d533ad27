// Stand-in for tmall ultraviewpager's indicator: a row of dots, one per page, the current page's dot in
// the focus colour, kept in step with the pager.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class UltraViewPagerIndicator extends View implements IUltraIndicatorBuilder {
    private final UltraViewPager ultraViewPager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private UltraViewPager.Orientation orientation = UltraViewPager.Orientation.HORIZONTAL;
    private int focusColor = Color.WHITE;
    private int normalColor = Color.GRAY;
    private int radius;
    private int gravity;
    private int current;

    UltraViewPagerIndicator(Context context, UltraViewPager ultraViewPager) {
        super(context);
        this.ultraViewPager = ultraViewPager;
        radius = Math.round(4 * context.getResources().getDisplayMetrics().density);
        ultraViewPager.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
    }

    @Override
    public IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setFocusColor(int focusColor) {
        this.focusColor = focusColor;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public void build() {
        current = ultraViewPager.getViewPager().getCurrentItem();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity);
        if (getParent() == null) {
            ultraViewPager.addView(this, params);
        } else {
            setLayoutParams(params);
        }
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        ViewPager pager = ultraViewPager.getViewPager();
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        int length = count == 0 ? 0 : count * 2 * radius + (count - 1) * 2 * radius + 2 * radius;
        int thickness = 4 * radius;
        // The library's Orientation also has VERTICAL, but this stub's enum has only HORIZONTAL,
        // so the vertical sizing here and in onDraw is never used.
        boolean horizontal = orientation == UltraViewPager.Orientation.HORIZONTAL;
        setMeasuredDimension(resolveSize(horizontal ? length : thickness, widthMeasureSpec),
                resolveSize(horizontal ? thickness : length, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        boolean horizontal = orientation == UltraViewPager.Orientation.HORIZONTAL;
        for (int i = 0; i < count; i++) {
            float along = 2 * radius + i * 4 * radius;
            float across = 2 * radius;
            paint.setColor(i == current ? focusColor : normalColor);
            canvas.drawCircle(horizontal ? along : across, horizontal ? across : along, radius, paint);
        }
    }
}
