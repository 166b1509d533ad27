// Stand-in for MPAndroidChart's XAxis: the horizontal axis, labelled above the chart (the library's
// default position).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
