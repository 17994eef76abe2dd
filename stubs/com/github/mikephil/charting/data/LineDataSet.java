package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for the chart library's line data set, which is not served: the entries in order, the
 * label and the drawing settings, which nothing draws.
 */
public class LineDataSet {
    public enum Mode {
        /**
         * Only two modes here. MPAndroidChart's LineDataSet.Mode also has STEPPED and
         * HORIZONTAL_BEZIER.
         */
        LINEAR, CUBIC_BEZIER
    }

    private final List<Entry> entries;
    private String label;
    private boolean drawValues = true;
    private boolean drawCircles = true;
    private boolean drawFilled;
    private int color;
    private int circleColor;
    private int fillColor;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        // A null list is kept as null, so counting or adding fails. MPAndroidChart swaps in an
        // empty list.
        this.entries = entries;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void addEntry(Entry entry) {
        entries.add(entry);
    }

    /** Removes the oldest entry; false when there is none. */
    public boolean removeFirst() {
        if (entries.isEmpty()) {
            return false;
        }
        entries.remove(0);
        return true;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
