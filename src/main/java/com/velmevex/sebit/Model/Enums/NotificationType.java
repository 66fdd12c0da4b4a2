/*
 * Notification categories keyed by numeric codes. Gson matches a code given as a string through
 * each @SerializedName, while getTypeByString parses a raw string and switches on the same
 * numbers. The two mappings are kept by hand, so a new constant needs its annotation, constructor
 * value and switch case to agree. Codes are not in declaration order, and one feature can own
 * several codes, e.g. BRING_FRIENDS through BRING_FRIENDS_4 use 6024, 6025, 6029 and 6030.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

public enum NotificationType {


    @SerializedName("5")
    StudentMessage(5),


    @SerializedName("6")
    ParentMessage(6),


    @SerializedName("8")
    TrialExamReport(8),

    @SerializedName("22")
    Homework_1(22),

    @SerializedName("26")
    Homework_2(26),

    @SerializedName("23")
    EXTRA_STUDY(23),

    @SerializedName("24")
    Calendar_2(24),

    @SerializedName("25")
    Calendar_3(25),

    @SerializedName("27")
    Calendar_4(27),

    @SerializedName("36")
    EXTRA_STUDY_UPDATE(36),

    @SerializedName("61")
    Message(61),

    @SerializedName("112")
    LiveLesson(112),

    @SerializedName("62")
    Calendar_5(62),

    @SerializedName("6001")
    DERSLAB_1(6001),

    @SerializedName("6002")
    DERSLAB_2(6002),

    @SerializedName("6011")
    ADAPTTEEN_STUDENT(6011),

    @SerializedName("6012")
    ADAPTTEEN_PARENT(6012),

    @SerializedName("6013")
    ADAPTTEEN_REPORTED(6013),

    @SerializedName("6021")
    ADAPTTEEN_CANCELLED(6021),

    @SerializedName("6022")
    ADAPTTEEN_CANCELLED_2(6022),

    @SerializedName("6024")
    BRING_FRIENDS(6024),

    @SerializedName("6025")
    BRING_FRIENDS_2(6025),

    @SerializedName("6029")
    BRING_FRIENDS_3(6029),

    @SerializedName("6030")
    BRING_FRIENDS_4(6030),

    @SerializedName("6031")
    ADAPTTEEN_DO_PLAN(6031),

    @SerializedName("6032")
    DERSLAB_3(6032),

    @SerializedName("6033")
    ASK_QUESTION_1(6033),

    @SerializedName("6034")
    ASK_QUESTION_2(6034),

    @SerializedName("6003")
    MAIN_TARGET(6003),

    @SerializedName("6004")
    GUIDANCE_LIST(6004),

    @SerializedName("6005")
    LECTURING(6005),

    @SerializedName("6006")
    WEEKLY_PROGRAM(6006),

    @SerializedName("6007")
    CRITICAL_QUESTION(6007),

    @SerializedName("6008")
    STRATEGY(6008),

    @SerializedName("6009")
    OSYM_QUESTION(6009),

    @SerializedName("6010")
    SUMMARY(6010)
    ;

    private int type;
    NotificationType(int type) {
        this.type = type;
    }

    public static NotificationType getTypeByString(String str) {
        int type = 0;
        try {
            // Null, non-numeric, padded or out-of-range input throws and is swallowed, leaving
            // type at 0, which has no case below.
            type = Integer.parseInt(str);
        } catch (Exception e) {
            //NOP
        }

        // Cases are not in declaration order, but each constant's @SerializedName code has exactly
        // one case here, so Gson and this method resolve the same codes.
        switch (type) {
            case 5:
                return StudentMessage;
            case 6:
                return ParentMessage;
            case 8:
                return TrialExamReport;
            case 22:
                return Homework_1;
            case 26:
                return Homework_2;
            case 23:
                return EXTRA_STUDY;
            case 24:
                return Calendar_2;
            case 25:
                return Calendar_3;
            case 27:
                return Calendar_4;
            case 36:
                return EXTRA_STUDY_UPDATE;
            case 61:
                return Message;
            case 112:
                return LiveLesson;
            case 62:
                return Calendar_5;
            case 6001:
                return DERSLAB_1;
            case 6002:
                return DERSLAB_2;
            case 6032:
                return DERSLAB_3;
            case 6011:
                return ADAPTTEEN_STUDENT;
            case 6012:
                return ADAPTTEEN_PARENT;
            case 6013:
                return ADAPTTEEN_REPORTED;
            case 6021:
                return ADAPTTEEN_CANCELLED;
            case 6022:
                return ADAPTTEEN_CANCELLED_2;
            case 6024:
                return BRING_FRIENDS;
            case 6025:
                return BRING_FRIENDS_2;
            case 6029:
                return BRING_FRIENDS_3;
            case 6030:
                return BRING_FRIENDS_4;
            case 6031:
                return ADAPTTEEN_DO_PLAN;
            case 6033:
                return ASK_QUESTION_1;
            case 6034:
                return ASK_QUESTION_2;
            case 6010:
                return SUMMARY;
            case 6005:
                return LECTURING;
            case 6003:
                return MAIN_TARGET;
            case 6004:
                return GUIDANCE_LIST;
            case 6008:
                return STRATEGY;
            case 6006:
                return WEEKLY_PROGRAM;
            case 6009:
                return OSYM_QUESTION;
            case 6007:
                return CRITICAL_QUESTION;

        }

        // Reached for 0 or any code with no constant, e.g. "7" or "abc", so callers must handle
        // null.
        return null;
    }
}
