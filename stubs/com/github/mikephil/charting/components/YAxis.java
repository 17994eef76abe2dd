package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's Y axis, which is not served; see AxisBase.
 */
public class YAxis extends AxisBase {
}
