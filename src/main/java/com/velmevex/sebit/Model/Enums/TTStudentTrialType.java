package com.velmevex.sebit.Model.Enums;

/**
 * The constructor discards its int, so the numbers are labels only. Nothing maps an int back to a
 * constant.
 */
public enum TTStudentTrialType {
    Any(0),
    OnlyTYT(1),
    OnlyAYT(2),
    Every(3),;

    TTStudentTrialType(int type) {
    }

    /**
     * Only the value 2 marks an exam as present. Any other value, including 0 or a negative,
     * counts as absent.
     */
    public static TTStudentTrialType getType(int typeTYT, int typeAYT) {
        //  TYT or AYT Exam
        if (typeTYT == 2 || typeAYT == 2) {
            //  TYT Exam
            if (typeTYT == 2 && typeAYT != 2) { return OnlyTYT; }
            //  AYT Exam
            if (typeTYT != 2 && typeAYT == 2) { return OnlyAYT; }
            //  TYT Exam && AYT Exam
            return Every;
        }
        else return Any;
    }
}
