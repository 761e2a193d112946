// Stand-in for MPAndroidChart (ComponentBase), which lets the app run without the real library.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** Takes the settings common to chart components and ignores them, as nothing is drawn. */
public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
    }

    public void setTypeface(Typeface typeface) {
    }
}
