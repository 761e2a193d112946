// Stand-in for MPAndroidChart (LineDataSet), which lets the app run without the real library.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Keeps its entries; style settings are taken and ignored, as nothing is drawn. */
public class LineDataSet {

    private final List<Entry> values;

    /**
     * The label is dropped here; the library keeps it as the set's label.
     */
    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<Entry>() : new ArrayList<>(values);
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setColor(int color) {
    }

    public void setValueTextColor(int color) {
    }

    public void setValueTextSize(float size) {
    }

    public void setCircleColor(int color) {
    }

    public void setDrawCircleHole(boolean enabled) {
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
    }

    public void setDrawFilled(boolean filled) {
    }

    public void setFillColor(int color) {
    }
}
