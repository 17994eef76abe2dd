package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's legend, which is not served: it keeps its settings and draws
 * nothing. Its entries are the data sets' labels.
 */
public class Legend {
    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    private boolean custom;
    private float textSize;
    private float formSize;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;

    /** Goes back to entries taken from the data sets' labels. */
    public void resetCustom() {
        custom = false;
    }

    public void setTextSize(float size) {
        // Stored as given. MPAndroidChart clamps it to between 6 and 24 and converts it from dp to
        // pixels.
        textSize = size;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }
}
