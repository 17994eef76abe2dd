package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the chart library's line data, which is not served: the data sets in order.
 */
public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public LineDataSet getDataSetByIndex(int index) {
        // Throws on a bad index. MPAndroidChart returns null instead.
        return dataSets.get(index);
    }

    /** The real data recomputes its bounds here; with nothing drawn there are none to keep. */
    public void notifyDataChanged() {
    }
}
