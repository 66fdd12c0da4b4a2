/*
 * Renders chart values with a leading percent sign: general values get one decimal, and pie labels
 * get a whole number.
 */
package com.velmevex.sebit.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class ChartPercentFormatter extends ValueFormatter {

    public DecimalFormat mFormat;

    public ChartPercentFormatter(PieChart pieChart) {
        this();
    }


    public ChartPercentFormatter() {
        // A % in a DecimalFormat pattern multiplies by 100, so 0.256 becomes %25.6 and 1234.5
        // becomes %123,450.0.
        mFormat = new DecimalFormat("%###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        // The pie label value is truncated and not multiplied, so 42.9 becomes %42.
        return "%" + String.format("%d", (int) value);
    }

}
