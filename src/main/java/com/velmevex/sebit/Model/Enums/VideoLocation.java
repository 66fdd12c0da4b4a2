/*
 * Gives each location a digit string, 1 to 3 in declaration order. The "0" default matches no
 * current constant.
 */
package com.velmevex.sebit.Model.Enums;

public enum VideoLocation {
    Page,
    Exam,
    ReviewList;

    public String getDescription() {
        switch (this) {
            case Page:

                return "1";

            case Exam:

                return "2";

            case ReviewList:

                return "3";

            default:

                return "0";
        }
    }
}
