// Stand-in for MPAndroidChart (Description), which lets the app run without the real library.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    /**
     * Drops the text, which the library keeps.
     */
    public void setText(String text) {
    }
}
