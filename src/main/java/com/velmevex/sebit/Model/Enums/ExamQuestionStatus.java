/*
 * Per-question result states that turn a numeric code into a display icon string and a tint
 * colour.
 */
package com.velmevex.sebit.Model.Enums;

import android.graphics.Color;

public enum ExamQuestionStatus {
    Blank(1),
    Incorrect(3),
    Correct(2),
    Default(0);

    ExamQuestionStatus(int type){ }

    /**
     * Only this switch maps numbers to constants, not declaration order: 1 gives Blank, 2 Correct
     * and 3 Incorrect. Any other number, including 0 or a negative, gives Default.
     */
    public static ExamQuestionStatus getWithValue(int value){

        switch (value){
            case 1:
                return Blank;
            case 2:
                return Correct;
            case 3:
                return Incorrect;
            default:
                return Default;
        }
    }

    /**
     * Returns a one-character string in the Unicode private-use range for each of the three
     * outcomes, and the empty string for Default.
     */
    public String getIcon(){

        switch (this){
            case Blank:
                return "\uf068";
            case Correct:
                return "\uf00c";
            case Incorrect:
                return "\uf00d";
            default:
                return "";
        }
    }

    /**
     * Color.parseColor turns each hex text into an opaque ARGB int. Default gets
     * Color.TRANSPARENT, which is 0, so a view tinted with it shows no colour.
     */
    public int getTintColor(){

        switch (this){
            case Blank:
                return Color.parseColor("#8e8e8e");
            case Correct:
                return Color.parseColor("#0ead00");
            case Incorrect:
                return Color.parseColor("#ad0000");
            default:
                return Color.TRANSPARENT;
        }
    }
}
