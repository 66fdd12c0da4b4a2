// Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart's description text, which the app turns off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
