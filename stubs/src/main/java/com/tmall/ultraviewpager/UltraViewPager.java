// Stand-in for tmall ultraviewpager's UltraViewPager: a FrameLayout holding a ViewPager. Multi-screen
// makes each page that fraction of the width, centred, with the neighbours showing at the sides; the
// item ratio (width / height) sets the height from the page width; initIndicator() adds page dots.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPager extends FrameLayout {

    public enum ScrollMode {
        HORIZONTAL
    }

    public enum Orientation {
        HORIZONTAL
    }

    private final ViewPager viewPager;
    private ScrollMode scrollMode = ScrollMode.HORIZONTAL;
    private float multiScreen = 1f;
    private double itemRatio = Double.NaN;
    private UltraViewPagerIndicator indicator;

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Pages scroll horizontally, the one mode this pager has. */
    public void setScrollMode(ScrollMode scrollMode) {
        this.scrollMode = scrollMode;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        if (indicator != null) {
            indicator.requestLayout();
        }
    }

    /** Each page takes this fraction (0..1] of the width. */
    public void setMultiScreen(float ratio) {
        multiScreen = ratio;
        requestLayout();
    }

    /** Page width divided by page height. */
    public void setItemRatio(double ratio) {
        itemRatio = ratio;
        requestLayout();
    }

    public IUltraIndicatorBuilder initIndicator() {
        if (indicator == null) {
            indicator = new UltraViewPagerIndicator(getContext(), this);
        }
        return indicator;
    }

    public IUltraIndicatorBuilder getIndicator() {
        return indicator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int side = Math.round(width * (1f - multiScreen) / 2f);
        if (viewPager.getPaddingLeft() != side || viewPager.getPaddingRight() != side) {
            viewPager.setPadding(side, viewPager.getPaddingTop(), side, viewPager.getPaddingBottom());
        }
        if (!Double.isNaN(itemRatio) && itemRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int height = (int) Math.round((width - 2 * side) / itemRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(resolveSize(height, heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
