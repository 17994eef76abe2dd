package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's axis, which is not served: it keeps its settings and draws
 * nothing.
 */
public abstract class AxisBase {
    private boolean enabled = true;
    private float axisMinimum;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Only stored here. MPAndroidChart also marks the minimum as custom.
     */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }
}
