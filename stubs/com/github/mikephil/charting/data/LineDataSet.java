// Stand-in for MPAndroidChart (LineDataSet), which lets the app run without the real library.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Keeps its entries, label and style settings; nothing is drawn. */
public class LineDataSet {

    private final List<Entry> values;
    private final String label;
    private boolean drawIcons = true;
    private boolean dashedLineEnabled;
    private int color;
    private int valueTextColor;
    private float valueTextSize;
    private int circleColor;
    private boolean drawCircleHole = true;
    private boolean dashedHighlightLineEnabled;
    private boolean drawFilled;
    private int fillColor;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<Entry>() : new ArrayList<>(values);
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setDrawIcons(boolean enabled) {
        this.drawIcons = enabled;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        this.dashedLineEnabled = true;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        this.dashedHighlightLineEnabled = true;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }
}
