// Stand-in for MPAndroidChart (AxisBase), which lets the app run without the real library.
package com.github.mikephil.charting.components;

/** Keeps the axis settings shared by XAxis and YAxis; nothing is drawn. */
public abstract class AxisBase extends ComponentBase {

    private boolean gridDashedLineEnabled;
    private boolean drawLimitLinesBehindData;
    private float axisMaximum;
    private float axisMinimum;

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        this.gridDashedLineEnabled = true;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        this.drawLimitLinesBehindData = enabled;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }
}
