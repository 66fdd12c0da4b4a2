/*
 * Declares an empty class that has no fields and no methods.
 */
package com.velmevex.sebit.Model.CloseGap;

public class ReviewListExam {
}
