/*
 * Two callbacks: a data refresh request and a scrolling on/off report.
 */
package com.velmevex.sebit.CustomControl.UserSpecific;

public interface OnWidgetItemScrollListener {
    void onRefreshData();
    void scrollStateChange(boolean isScrolling);
}
