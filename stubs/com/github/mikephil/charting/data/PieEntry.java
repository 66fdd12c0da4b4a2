// Stand-in for MPAndroidChart (com.github.mikephil.charting): one pie slice's value and label.
package com.github.mikephil.charting.data;

public class PieEntry {

    private final float value;

    public PieEntry(float value) {
        this(value, null);
    }

    /**
     * The stand-in chart draws no slice labels (the app's are empty).
     */
    public PieEntry(float value, String label) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
