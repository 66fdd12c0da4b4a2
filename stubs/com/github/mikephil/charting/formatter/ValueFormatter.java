// Stand-in for MPAndroidChart (com.github.mikephil.charting): turns a chart value into its label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /**
     * The label of a pie slice; value is the slice's percent when the chart uses percent values.
     */
    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
