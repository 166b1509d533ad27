// Stand-in for MPAndroidChart's MarkerView: a RelativeLayout holding the given layout, laid out for
// each highlighted entry and drawn at its point (shifted by getOffset(), kept inside the chart).
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout implements IMarker {
    private Chart chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    public void setChartView(Chart chart) {
        chartView = chart;
    }

    public Chart getChartView() {
        return chartView;
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    /** Subclasses fill their views from the entry, then call this so the new content is laid out. */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float dx = offset.x;
        float dy = offset.y;
        if (posX + dx < 0) {
            dx = -posX;
        } else if (chartView != null && posX + getWidth() + dx > chartView.getWidth()) {
            dx = chartView.getWidth() - posX - getWidth();
        }
        if (posY + dy < 0) {
            dy = -posY;
        } else if (chartView != null && posY + getHeight() + dy > chartView.getHeight()) {
            dy = chartView.getHeight() - posY - getHeight();
        }
        int saved = canvas.save();
        canvas.translate(posX + dx, posY + dy);
        draw(canvas);
        canvas.restoreToCount(saved);
    }

    private void measureAndLayout() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
