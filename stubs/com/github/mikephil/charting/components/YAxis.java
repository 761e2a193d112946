// Stand-in for MPAndroidChart (YAxis), which lets the app run without the real library.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
