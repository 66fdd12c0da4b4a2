/*
 * Enum of calendar event types read by Gson from string codes and mapped to Android color
 * resources, widget backgrounds and hex colors. It also has its own string lookup and fixed ID
 * lists for several screens. OTHER carries no @SerializedName, so Gson writes it under its
 * constant name.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.R;

public enum CalendarEventType {
    @SerializedName("2")
    PublicHoliday("2"),

    @SerializedName("3")
    Study("3"),

    @SerializedName("4")
    LiveStudy("4"),

    @SerializedName("7")
    YKS_OSYM_Exam("7"),

    @SerializedName("12")
    SDSExam("12"),

    @SerializedName("13")
    HbsExam("13"),

    @SerializedName("20")
    CorporationExam("20"),

    @SerializedName("21")
    TYTExam("21"),

    @SerializedName("31")
    AYTExam("31"),

    @SerializedName("40")
    EVENT_TYPE_WEBINAR("40"),

    @SerializedName("41")
    ADAPTEEN("41"),

    OTHER("-1");

    /**
     * The code string is discarded; the enum keeps no value to read back.
     */
    CalendarEventType(String type){
    }

    public int getColorId(){

        switch (this){
            case LiveStudy:
                return R.color.colorCalendarLiveStudy;

            case Study:
                return R.color.colorCalendarStudy;

            case AYTExam:
                return R.color.colorCalendarAYTTrialExam;
            case TYTExam:
                return R.color.colorCalendarTYTTrialExam;
            case YKS_OSYM_Exam:
                return R.color.colorCalendarYKS_OSYM;
            case CorporationExam:
                return R.color.colorCalendarCorporationTrialExam;
            case SDSExam:
                return R.color.colorCalendarSDS;
            case EVENT_TYPE_WEBINAR:
                return R.color.colorCalendarDersLab;
            case ADAPTEEN:
                return R.color.colorCalendarAdapteen;
        }
        // PublicHoliday, HbsExam, OTHER and any future constant without a case fall back to the
        // generic color.
        return R.color.colorCalendarOther;
    }

    public int getWidgetDrawableId(){

        switch (this){
            // Live and regular study share one widget background.
            case LiveStudy:
            case Study:
                return R.drawable.schedule_widget_study_bg;

            case AYTExam:
                return R.drawable.schedule_widget_ayt_trail_exam_bg;
            case TYTExam:
                return R.drawable.schedule_widget_tyt_trail_exam_bg;
            case YKS_OSYM_Exam:
                return R.drawable.schedule_widget_yks_osym_bg;
            case CorporationExam:
                return  R.drawable.schedule_widget_corporation_trial_exam_bg;
            case SDSExam:
                return R.drawable.schedule_widget_sds_exam_bg;
            case EVENT_TYPE_WEBINAR:
                return R.drawable.schedule_widget_derslab_bg;
            case ADAPTEEN:
                return R.drawable.schedule_widget_adapteen_bg;
        }
        return R.drawable.schedule_widget_other;
    }


    public String getColorForCalendar(){

        switch (this){
            case LiveStudy:
            case Study:
                return "#2b7eb3";

            case AYTExam:
                return "#735a8f";
            case TYTExam:
                return "#ae6381";
            case YKS_OSYM_Exam:
                return "#9f2508";
            case CorporationExam:
                return "#A3385c";
        }

        // Types without a case here, including SDSExam, EVENT_TYPE_WEBINAR, ADAPTEEN, HbsExam and
        // PublicHoliday, get black.
        return "#000000";
    }

    public static CalendarEventType get(String type){
        switch (type){
            case "2":
                return HbsExam;
            case "7":
                return YKS_OSYM_Exam;
            case "12":
                return SDSExam;
            case "20":
                return CorporationExam;
            case "21":
                return TYTExam;
            case "31":
                return AYTExam;
            case "38":
                return LiveStudy;
            case "3":
                return Study;
            case "40":
                return EVENT_TYPE_WEBINAR;
            case "41":
                return ADAPTEEN;
            default:
                return OTHER;
        }
    }

    /**
     * Each of these methods returns a fixed comma-separated list of event type IDs for one
     * consumer. The lists include IDs such as 5, 6 and 8 that have no constant here, and editing
     * one list does not affect the others.
     */
    public static String getEventTypeIdsForCalendarActivity() {
        return "3,5,6,7,8,9,10,11,12,14,15,17,18,20,21,31,38,40,41";
    }

    public static String getKKTCEventTypeIdsForCalendarActivity(){
        return "3,5,6,7,8,12,15,20,21,31,32,38";
    }
    public static String getADESEventTypeIdsForCalendarActivity(){ return "3,4,5,6,7,8,12,15,20,21,31,32";}
    public static String getEventTypeIdsForScheduleWidgetView() {
        return "3,4,5,7,8,12,21,31,38,40,41";
    }
    public static String getEventTypeIdsForTrialsWidgetView() {
        return "3,4,5,7,8,12,21,31,38";
    }
    /**
     * Same IDs as the trials widget list, but held as a separate string.
     */
    public static String getEventTypeIdsForBadgeCountManager() {
        return "3,4,5,7,8,12,21,31,38";
    }
    /**
     * Unlike the other lists, this one omits 3.
     */
    public static String getEventTypeIdsForCalendarSyncManager() {
        return "5,6,12,20,21,31";
    }
}
