// Stand-in for MPAndroidChart's AxisBase: an axis's range (fixed by setAxisMinimum/Maximum or taken
// from the data), grid line style, limit lines and label formatter, as LineChart draws them.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class AxisBase extends ComponentBase {
    private final List<LimitLine> limitLines = new ArrayList<>();
    private DashPathEffect gridDashPathEffect;
    private boolean drawLimitLinesBehindData = false;
    private ValueFormatter valueFormatter;
    private boolean customAxisMin = false;
    private boolean customAxisMax = false;
    private float axisMinimum;
    private float axisMaximum;

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return drawLimitLinesBehindData;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label for an axis value: the formatter's, or the value itself with the given decimals. */
    public String getFormattedLabel(float value, int decimals) {
        if (valueFormatter != null) {
            return valueFormatter.getAxisLabel(value, this);
        }
        return String.format(Locale.getDefault(), "%." + decimals + "f", value);
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    /** The axis range: the fixed ends where set, otherwise the data's range (dataMin..dataMax). */
    public float[] getRange(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        if (max <= min) {
            // a single value (or none): widen so it sits in the middle
            max = min + 1f;
            if (!customAxisMin) {
                min -= 1f;
            }
        }
        return new float[]{min, max};
    }
}
