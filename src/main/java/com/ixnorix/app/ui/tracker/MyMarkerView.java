package com.ixnorix.app.ui.tracker;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.ixnorix.app.R;

import java.text.DecimalFormat;

/**
 * Marker shown over a touched point of the report charts: the weight of that point.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Weights are shown like the rest of the tracker, e.g. 72 becomes "72 KG" and 72.5
        // becomes "72.5 KG".
        tvContent.setText(new DecimalFormat("0.#").format(e.getY()) + " KG");
        super.refreshContent(e, highlight);
    }

    /**
     * Centres the marker horizontally above the point.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
