/*
 * Reads the theme's listDivider and turns the dp margins into pixels once. getItemOffsets then
 * leaves room after each child, and onDraw paints the divider into that gap.
 */
package com.ixnorix.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider between rows (VERTICAL) or columns (HORIZONTAL), inset at both
 * ends by the given margins in dp: (context, VERTICAL, 16, 16) leaves 16 dp free left and right.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Drawable divider;
    private final int orientation;
    private final int startMargin;
    private final int endMargin;

    public DividerItemDecoration(Context context, int orientation, int startMarginDp, int endMarginDp) {
        // The TypedArray is recycled right after the drawable is read.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels with rounding: 16 dp at density 2.75 gives round(44.0) = 44 px.
        this.startMargin = Math.round(startMarginDp * density);
        this.endMargin = Math.round(endMarginDp * density);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A theme without a divider draws nothing; getItemOffsets then reserves no space either.
        if (divider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Any orientation other than VERTICAL is drawn as HORIZONTAL.
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts below the child's bottom margin. Its height is the drawable's
                // own height, and its ends are inset by the parent padding plus the margins.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft() + startMargin, top,
                        parent.getWidth() - parent.getPaddingRight() - endMargin, top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop() + startMargin,
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom() - endMargin);
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item, the last one too, gets room below it for one divider.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
