// Stand-in for MPAndroidChart (XAxis), which lets the app run without the real library.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
