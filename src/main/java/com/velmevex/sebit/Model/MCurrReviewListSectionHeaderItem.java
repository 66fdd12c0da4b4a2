/*
 * Plain holder for a review list section header with a title, a count and a rotation flag, set
 * once through the constructor and not read from JSON.
 */
package com.velmevex.sebit.Model;

public class MCurrReviewListSectionHeaderItem {
    public String title;
    public int count;
    public boolean isRotation;
    public MCurrReviewListSectionHeaderItem(String title, int count, boolean isRotation) {
        this.title = title;
        this.count = count;
        this.isRotation = isRotation;
    }
}
