// Stand-in for MPAndroidChart (AxisBase), which lets the app run without the real library.
package com.github.mikephil.charting.components;

/** Takes the axis settings shared by XAxis and YAxis and ignores them, as nothing is drawn. */
public abstract class AxisBase extends ComponentBase {

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
    }

    public void setAxisMaximum(float max) {
    }

    public void setAxisMinimum(float min) {
    }
}
