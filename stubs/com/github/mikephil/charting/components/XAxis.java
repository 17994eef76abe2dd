package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's X axis, which is not served; see AxisBase.
 */
public class XAxis extends AxisBase {
}
