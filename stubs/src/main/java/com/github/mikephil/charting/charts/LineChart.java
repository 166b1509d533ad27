// Stand-in for MPAndroidChart's LineChart: draws its LineData as lines through the entries scaled into
// the view between the axes' ranges, with grid lines, axis labels (x labels above the chart, left
// axis labels on the left, right axis on the right when enabled), limit lines, value texts, a
// legend below, a filled area (colour or drawable) when asked, and the marker plus dashed highlight
// lines at a tapped entry. Touch: tap or drag highlights the nearest entry (tap again to clear),
// two fingers zoom (both axes alike when pinch zoom is on, each axis by its own span otherwise) and
// one finger pans a zoomed chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;
import java.util.Locale;

public class LineChart extends Chart {
    private static final int LABEL_COUNT = 6;
    private static final int MAX_VISIBLE_VALUE_COUNT = 100;
    private static final float MIN_VISIBLE_FRACTION = 0.05f;
    private static final int GRID_COLOR = Color.GRAY;
    private static final int HIGHLIGHT_COLOR = Color.rgb(255, 187, 115);

    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mPinchZoom = false;

    /** The visible part of each full axis range, as fractions of it (changed by zoom and pan). */
    private float visX0 = 0f, visX1 = 1f, visY0 = 0f, visY1 = 1f;

    private final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax, rightMin, rightMax;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float fx = mPinchZoom ? detector.getScaleFactor() : ratio(detector.getCurrentSpanX(), detector.getPreviousSpanX());
                float fy = mPinchZoom ? detector.getScaleFactor() : ratio(detector.getCurrentSpanY(), detector.getPreviousSpanY());
                zoom(fx, fy, detector.getFocusX(), detector.getFocusY());
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
        // There is no double-tap or fling handling here. By default the library's line charts zoom
        // in on a double tap and keep panning with deceleration after a fling.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                highlightAt(e.getX(), true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress() || e2.getPointerCount() > 1) {
                    return true;
                }
                if (visX1 - visX0 < 1f || visY1 - visY0 < 1f) {
                    pan(distanceX, distanceY);
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    highlightAt(e2.getX(), false);
                }
                return true;
            }
        });
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    // ---- layout and scaling ----

    private void computeLayout() {
        float[] b = mData.getBounds();
        float[] x = mXAxis.getRange(b[0], b[1]);
        float space = (b[3] - b[2]) * 0.1f;
        float[] left = mAxisLeft.getRange(b[2] - space, b[3] + space);
        float[] right = mAxisRight.getRange(b[2] - space, b[3] + space);
        xMin = x[0];
        xMax = x[1];
        yMin = left[0];
        yMax = left[1];
        rightMin = right[0];
        rightMax = right[1];

        float pad = dp(10f);
        float l = pad, r = pad, t = pad;
        if (mAxisLeft.isEnabled()) {
            l += labelWidth(mAxisLeft, yMin, yMax) + dp(5f);
        }
        if (mAxisRight.isEnabled()) {
            r += labelWidth(mAxisRight, rightMin, rightMax) + dp(5f);
        }
        if (mXAxis.isEnabled()) {
            t += dp(mXAxis.getTextSize()) + dp(5f);
        }
        float b2 = pad + legendHeight();
        content.set(l, t, Math.max(l + 1, getWidth() - r), Math.max(t + 1, getHeight() - b2));
    }

    private float px(float x) {
        float f = (x - xMin) / (xMax - xMin);
        return content.left + (f - visX0) / (visX1 - visX0) * content.width();
    }

    private float py(float y, float min, float max) {
        float f = (y - min) / (max - min);
        return content.bottom - (f - visY0) / (visY1 - visY0) * content.height();
    }

    private float py(float y) {
        return py(y, yMin, yMax);
    }

    /** Visible part {from, to} of the range min..max along the x (or y) fractions. */
    private static float[] visible(float min, float max, float f0, float f1) {
        return new float[]{min + f0 * (max - min), min + f1 * (max - min)};
    }

    /** Label spacing: range / label count rounded to one significant digit (above 5 becomes 10). */
    private static float interval(float range) {
        double raw = range / LABEL_COUNT;
        if (raw <= 0 || Double.isNaN(raw) || Double.isInfinite(raw)) {
            return 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double digit = Math.round(raw / magnitude);
        if (digit > 5) {
            digit = 10;
        } else if (digit < 1) {
            digit = 1;
        }
        return (float) (digit * magnitude);
    }

    private static int decimals(float interval) {
        return interval >= 1f ? 0 : (int) Math.ceil(-Math.log10(interval));
    }

    /** Label positions covering from..to. */
    private static float[] labelValues(float from, float to) {
        float step = interval(to - from);
        double first = Math.ceil(from / step) * step;
        int n = 0;
        for (double v = first; v <= to + step * 1e-3; v += step) {
            n++;
        }
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = (float) (first + i * step);
        }
        return values;
    }

    private float labelWidth(AxisBase axis, float min, float max) {
        paint.setTextSize(dp(axis.getTextSize()));
        float[] values = labelValues(min, max);
        int dec = values.length > 1 ? decimals(values[1] - values[0]) : 0;
        float width = 0;
        for (float v : values) {
            width = Math.max(width, paint.measureText(axis.getFormattedLabel(v, dec)));
        }
        return width;
    }

    private float legendHeight() {
        float formSize = 0;
        for (ILineDataSet set : mData.getDataSets()) {
            formSize = Math.max(formSize, dp(set.getFormSize()));
        }
        return Math.max(formSize, dp(10f)) + dp(5f);
    }

    private static float ratio(float current, float previous) {
        return previous > 0 ? current / previous : 1f;
    }

    private void zoom(float fx, float fy, float focusX, float focusY) {
        float[] x = zoomAxis(visX0, visX1, fx, (focusX - content.left) / content.width());
        float[] y = zoomAxis(visY0, visY1, fy, (content.bottom - focusY) / content.height());
        visX0 = x[0];
        visX1 = x[1];
        visY0 = y[0];
        visY1 = y[1];
        invalidate();
    }

    private static float[] zoomAxis(float f0, float f1, float factor, float focus) {
        float width = f1 - f0;
        float newWidth = Math.max(MIN_VISIBLE_FRACTION, Math.min(1f, width / factor));
        float at = f0 + focus * width;
        float start = at - (at - f0) * (newWidth / width);
        start = Math.max(0f, Math.min(1f - newWidth, start));
        return new float[]{start, start + newWidth};
    }

    private void pan(float distanceX, float distanceY) {
        float w = visX1 - visX0;
        float h = visY1 - visY0;
        visX0 = Math.max(0f, Math.min(1f - w, visX0 + distanceX / content.width() * w));
        visX1 = visX0 + w;
        visY0 = Math.max(0f, Math.min(1f - h, visY0 - distanceY / content.height() * h));
        visY1 = visY0 + h;
        invalidate();
    }

    /** Highlights the entry nearest to x; a tap on the highlighted one clears it. */
    private void highlightAt(float x, boolean tap) {
        if (content.isEmpty()) {
            return;
        }
        List<ILineDataSet> sets = mData.getDataSets();
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(px(e.getX()) - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best == null || (tap && best == mHighlightedEntry)) {
            mHighlight = null;
            mHighlightedEntry = null;
        } else {
            mHighlight = new Highlight(best.getX(), best.getY(), bestSet, px(best.getX()), py(best.getY()));
            mHighlightedEntry = best;
        }
        invalidate();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        computeLayout();
        drawGrid(canvas);
        drawLimitLines(canvas, true);
        int saved = canvas.save();
        canvas.clipRect(content);
        for (ILineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        canvas.restoreToCount(saved);
        drawLimitLines(canvas, false);
        drawAxisLabels(canvas);
        drawLegend(canvas);
        drawHighlight(canvas);
    }

    private void drawGrid(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(GRID_COLOR);
        paint.setStrokeWidth(dp(1f));
        paint.setPathEffect(null);
        if (mXAxis.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.right, content.top, paint);
        }
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (mAxisRight.isEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        paint.setStrokeWidth(dp(1f) / 2f);
        if (mXAxis.isEnabled()) {
            paint.setPathEffect(mXAxis.getGridDashPathEffect());
            float[] vis = visible(xMin, xMax, visX0, visX1);
            for (float v : labelValues(vis[0], vis[1])) {
                Path line = new Path();
                line.moveTo(px(v), content.bottom);
                line.lineTo(px(v), content.top);
                canvas.drawPath(line, paint);
            }
        }
        if (mAxisLeft.isEnabled()) {
            paint.setPathEffect(mAxisLeft.getGridDashPathEffect());
            float[] vis = visible(yMin, yMax, visY0, visY1);
            for (float v : labelValues(vis[0], vis[1])) {
                Path line = new Path();
                line.moveTo(content.left, py(v));
                line.lineTo(content.right, py(v));
                canvas.drawPath(line, paint);
            }
            if (mAxisLeft.isDrawZeroLineEnabled() && yMin <= 0 && yMax >= 0) {
                paint.setPathEffect(null);
                paint.setStrokeWidth(dp(1f));
                canvas.drawLine(content.left, py(0f), content.right, py(0f), paint);
            }
        }
        paint.setPathEffect(null);
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        drawLimitLines(canvas, mXAxis, true, behindData);
        drawLimitLines(canvas, mAxisLeft, false, behindData);
    }

    private void drawLimitLines(Canvas canvas, AxisBase axis, boolean vertical, boolean behindData) {
        if (axis.isDrawLimitLinesBehindDataEnabled() != behindData) {
            return;
        }
        for (LimitLine limit : axis.getLimitLines()) {
            if (!limit.isEnabled()) {
                continue;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(limit.getLineColor());
            paint.setStrokeWidth(dp(limit.getLineWidth()));
            paint.setPathEffect(limit.getDashPathEffect());
            Path line = new Path();
            float pos = vertical ? px(limit.getLimit()) : py(limit.getLimit());
            if (vertical) {
                line.moveTo(pos, content.top);
                line.lineTo(pos, content.bottom);
            } else {
                line.moveTo(content.left, pos);
                line.lineTo(content.right, pos);
            }
            canvas.drawPath(line, paint);
            if (limit.getLabel() == null || limit.getLabel().isEmpty()) {
                continue;
            }
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0f);
            paint.setTextSize(dp(limit.getTextSize()));
            boolean top = limit.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
            float gap = dp(4f) + dp(limit.getLineWidth());
            if (vertical) {
                paint.setTextAlign(Paint.Align.LEFT);
                float y = top ? content.top + gap + paint.getTextSize() : content.bottom - gap;
                canvas.drawText(limit.getLabel(), pos + gap, y, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                float y = top ? pos - gap : pos + gap + paint.getTextSize();
                canvas.drawText(limit.getLabel(), content.right - dp(4f), y, paint);
            }
        }
        paint.setPathEffect(null);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                line.moveTo(px(e.getX()), py(e.getY()));
            } else {
                line.lineTo(px(e.getX()), py(e.getY()));
            }
        }

        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            // The fill here always reaches down to the axis minimum. The library's default fill
            // formatter fills to zero when the data spans both signs, and to the axis top when a
            // set lies below zero.
            float base = py(yMin);
            fill.lineTo(px(set.getEntryForIndex(count - 1).getX()), base);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), base);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saved = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(saved);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(line, paint);
        paint.setPathEffect(null);

        paint.setStyle(Paint.Style.FILL);
        float radius = dp(set.getCircleRadius());
        // The hole is a fixed 2dp here. The library sizes it from the set's circle hole radius
        // (4dp by default) and colours it with the set's hole colour.
        float hole = dp(2f);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(px(e.getX()), py(e.getY()), radius, paint);
            if (set.isDrawCircleHoleEnabled() && radius > hole) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(px(e.getX()), py(e.getY()), hole, paint);
            }
        }

        // The entry count is checked against a flat 100 regardless of zoom. The library compares
        // it with that limit times the current x zoom, so its values appear once the chart is
        // zoomed in far enough.
        if (mData.getEntryCount() < MAX_VISIBLE_VALUE_COUNT) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(set.getValueTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                // Values always show one decimal here, while the library's default value formatter
                // picks the number of digits from the size of the data's values.
                canvas.drawText(String.format(Locale.getDefault(), "%.1f", e.getY()),
                        px(e.getX()), py(e.getY()) - radius * 1.75f, paint);
            }
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        if (mXAxis.isEnabled()) {
            paint.setTextSize(dp(mXAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            float[] vis = visible(xMin, xMax, visX0, visX1);
            float[] values = labelValues(vis[0], vis[1]);
            int dec = values.length > 1 ? decimals(values[1] - values[0]) : 0;
            for (float v : values) {
                canvas.drawText(mXAxis.getFormattedLabel(v, dec), px(v), content.top - dp(5f), paint);
            }
        }
        drawYLabels(canvas, mAxisLeft, yMin, yMax, Paint.Align.RIGHT, content.left - dp(5f));
        drawYLabels(canvas, mAxisRight, rightMin, rightMax, Paint.Align.LEFT, content.right + dp(5f));
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float min, float max, Paint.Align align, float x) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(align);
        float[] vis = visible(min, max, visY0, visY1);
        float[] values = labelValues(vis[0], vis[1]);
        int dec = values.length > 1 ? decimals(values[1] - values[0]) : 0;
        for (float v : values) {
            canvas.drawText(axis.getFormattedLabel(v, dec), x, py(v, min, max) + paint.getTextSize() / 3f, paint);
        }
    }

    private void drawLegend(Canvas canvas) {
        float x = content.left;
        float y = getHeight() - dp(10f) - legendHeight() / 2f;
        paint.setTextSize(dp(10f));
        paint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : mData.getDataSets()) {
            float form = dp(set.getFormSize());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getFormLineWidth()));
            paint.setPathEffect(set.getFormLineDashEffect());
            // The legend form is always a short line here, whereas the library's default legend
            // form is a filled square.
            Path formLine = new Path();
            formLine.moveTo(x, y);
            formLine.lineTo(x + form, y);
            canvas.drawPath(formLine, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            x += form + dp(5f);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y + paint.getTextSize() / 3f, paint);
            x += paint.measureText(label) + dp(10f);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null || mHighlightedEntry == null
                || mHighlight.getDataSetIndex() >= mData.getDataSets().size()) {
            return;
        }
        ILineDataSet set = mData.getDataSets().get(mHighlight.getDataSetIndex());
        float x = px(mHighlightedEntry.getX());
        float y = py(mHighlightedEntry.getY());
        if (!content.contains(x, y)) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(HIGHLIGHT_COLOR);
        paint.setStrokeWidth(dp(0.5f));
        paint.setPathEffect(set.getDashPathEffectHighlight());
        Path lines = new Path();
        lines.moveTo(x, content.top);
        lines.lineTo(x, content.bottom);
        lines.moveTo(content.left, y);
        lines.lineTo(content.right, y);
        canvas.drawPath(lines, paint);
        paint.setPathEffect(null);
        if (mMarker != null) {
            mHighlight = new Highlight(mHighlight.getX(), mHighlight.getY(), mHighlight.getDataSetIndex(), x, y);
            mMarker.refreshContent(mHighlightedEntry, mHighlight);
            mMarker.draw(canvas, x, y);
        }
    }
}
