/*
 * Plain holder pairing main and next stage targets with first and current points.
 */
package com.velmevex.sebit.Model;

public class MListUserTarget {
    public MUserStage mainTarget;
    public MUserStage nextTarget;

    public Double firstPoint;
    public Double nowPoint;

    public boolean isEmpty;
}
