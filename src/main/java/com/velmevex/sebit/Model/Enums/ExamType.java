/*
 * Exam and content categories keyed by integer codes. Gson maps each annotated constant to its
 * code string, while Konular and KOA carry no annotation and so are read and written under their
 * constant names. getByValue and getSearchByValue are two separate int-to-constant tables that
 * cover different codes. Several methods give short, full, search and icon text for a constant.
 * The list builders read the stored user role, classroom and auth flags from AppPrefManager when
 * called, so their results depend on the current user's stored values.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.AppPrefManager;

import java.util.ArrayList;

public enum ExamType {

    @SerializedName("0")
    NONE(0),
    @SerializedName("17")
    SORULARA_YAKLASIM(17),
    @SerializedName("4")
    TT(4),
    @SerializedName("31")
    KA(31),
    @SerializedName("32")
    KK(32),
    @SerializedName("33")
    SB(33),
    @SerializedName("39")
    YGS(39),
    @SerializedName("40")
    LYS1(40),
    @SerializedName("41")
    LYS2(41),
    @SerializedName("42")
    LYS3(42),
    @SerializedName("43")
    LYS4(43),
    @SerializedName("44")
    ET(44),
    @SerializedName("45")
    SDS(45),
    @SerializedName("80")
    TYT(80),
    @SerializedName("81")
    AYT(81),
    @SerializedName("89")
    YKS1(89),
    @SerializedName("90")
    YKS2(90),
    @SerializedName("28")
    WorkQuestion(28),
    @SerializedName("29")
    OSYMQuestion(29),
    @SerializedName("47")
    AT(47),
    @SerializedName("111")
    AL(111),
    @SerializedName("46")
    HomeWork(46),
    @SerializedName("37")
    HBT(37),
    @SerializedName("30")
    HBC(30),
    @SerializedName("1989")
    COZEMEDIGIM_SORULAR(1989),
    Konular(1002),

    KOA(1001);

    /**
     * The numeric code, which is not the ordinal. For example, TT has code 4 and ordinal 2.
     */
    private final int type;

    ExamType(int type){
        this.type = type;
    }

    /**
     * Covers every annotated code except 0, and 0 still lands on NONE through the default branch.
     * The unannotated codes 1001 and 1002 are not listed, so getByValue(1001) returns NONE while
     * getSearchByValue(1001) returns KOA.
     */
    public static ExamType getByValue(int value){
        switch (value){
            case 4:
                return TT;
            case 17:
                return SORULARA_YAKLASIM;
            case 30:
                return HBC;
            case 37:
                return HBT;
            case 28:
                return WorkQuestion;
            case 29:
                return OSYMQuestion;
            case 46:
                return HomeWork;
            case 47:
                return AT;
            case 31:
                return KA;
            case 32:
                return KK;
            case 33:
                return SB;
            case 80:
                return TYT;
            case 39:
                return YGS;
            case 40:
                return LYS1;
            case 41:
                return LYS2;
            case 42:
                return LYS3;
            case 43:
                return LYS4;
            case 81:
                return AYT;
            case 89:
                return YKS1;
            case 90:
                return YKS2;
            case 44:
                return ET;
            case 45:
                return SDS;
            case 111:
                return AL;
            case 1989:
                return COZEMEDIGIM_SORULAR;
            default:
                return NONE;
        }
    }

    /**
     * Returns a short label, not the constant name. HBC and HBT both give "HB", and NONE,
     * SORULARA_YAKLASIM, COZEMEDIGIM_SORULAR, Konular and KOA all give "-". For that reason
     * valueOf(toString()) cannot be relied on; use name() or getType instead.
     */
    @Override
    public String toString() {
        switch (this){

            case KA:
                return "KA";
            case KK:
                return "KK";
            case SB:
                return "SB";
            case TT:
                return "TT";
            case YGS:
                return "YGS";
            case LYS1:
                return "LYS1";
            case LYS2:
                return "LYS2";
            case LYS3:
                return "LYS3";
            case LYS4:
                return "LYS4";
            case AYT:
                return "AYT";
            case TYT:
                return "TYT";
            case YKS1:
                return "YKS1";
            case YKS2:
                return "YKS2";
            case ET:
                return "ET";
            case HBC:
            case HBT:
                return "HB";
            case AT:
                return "AT";
            case SDS:
                return "SDS";
            case WorkQuestion:
                return "ÇS";
            case OSYMQuestion:
                return "ÖSYM";
            case AL:
                return "AL";
            case HomeWork:
                return "Ödev";
            default:
                return "-";
        }
    }

    /**
     * True for TT alone; every other constant gives false.
     */
    public boolean isAssigned(){
        return this == TT;
    }

    /**
     * Differs from toString only where a longer label exists: KA, KK, SB and AL. It also adds
     * labels for SORULARA_YAKLASIM and COZEMEDIGIM_SORULAR, which toString shows as "-".
     */
    public String toStringFullName(){
        switch (this){

            case KA:
                return "Konu Anlatımı";
            case KK:
                return "Konu Kavrama";
            case SB:
                return "Soru Bankası";
            case TT:
                return "TT";
            case YGS:
                return "YGS";
            case LYS1:
                return "LYS1";
            case LYS2:
                return "LYS2";
            case LYS3:
                return "LYS3";
            case LYS4:
                return "LYS4";
            case AYT:
                return "AYT";
            case TYT:
                return "TYT";
            case YKS1:
                return "YKS1";
            case YKS2:
                return "YKS2";
            case ET:
                return "ET";
            case HBC:
            case HBT:
                return "HB";
            case AT:
                return "AT";
            case SDS:
                return "SDS";
            case WorkQuestion:
                return "ÇS";
            case OSYMQuestion:
                return "ÖSYM";
            case AL:
                return "Alıştırma";
            case HomeWork:
                return "Ödev";
            case SORULARA_YAKLASIM:
                return "Sorulara Yaklaşım";
            case COZEMEDIGIM_SORULAR:
                return "Çözemediğim Sorular";
            default:
                return "-";
        }
    }

    /**
     * Recognises only the ten codes listed, including 1001 and 1002. Any other code gives NONE,
     * and that includes codes getByValue knows, such as 4 for TT.
     */
    public static ExamType getSearchByValue(int value){
        switch (value){
            case 31:
                return KA;
            case 32:
                return KK;
            case 33:
                return SB;
            case 1989:
                return COZEMEDIGIM_SORULAR;
            case 1001:
                return KOA;
            case 111:
                return AL;
            case 28:
                return WorkQuestion;
            case 29:
                return OSYMQuestion;
            case 1002:
                return Konular;
            case 17:
                return SORULARA_YAKLASIM;
            default:
                return NONE;
        }
    }

    /**
     * Returns search-page labels. For KA the label depends on stored user data at the time of the
     * call, so the result should not be cached across a user change.
     */
    public String toSearchStringFullName(){
        switch (this) {
            case WorkQuestion:
                return "Kritik Sorular";

            case KA:
                // Uses the longer KA label for a student in classroom 10 who lacks ROLE_EXAM_SBT,
                // or for any teacher in classroom 10. A student in classroom 10 who has
                // ROLE_EXAM_SBT, or anyone in classroom 9, gets "Konu Anlatımı Testleri".
                if((AppPrefManager.isUserStudent() && !AppPrefManager.getAuthValue("ROLE_EXAM_SBT") &&
                        AppPrefManager.getUserClassroom() == 10)||
                        (AppPrefManager.isUserTeacher() && AppPrefManager.getUserClassroom() == 10)){

                    return "Konu Anlatımlı Soru Bankası Testleri";
                }else{
                    return "Konu Anlatımı Testleri";
                }
            case KK:
                return "Konu Kavrama Testleri";
            case SB:
                return "Soru Bankası Testleri";
            case SORULARA_YAKLASIM:
                return "Sorulara Yaklaşım";
            case Konular:
                return "Konular";
            case OSYMQuestion:
                return "ÖSYM Soruları";
            case KOA:
                return "Konu Anlatımı";
            case COZEMEDIGIM_SORULAR:
                return "Çözemediğim Sorular";
            case AL:
                return "Alıştırmalar";
            case NONE:
                return "-";
            default:
                return "-";
        }
    }

    /**
     * Returns a one-character private-use string for eight constants. Every other constant gives
     * "-", which is a visible character rather than an empty string.
     */
    public String toFontIcon(){
        switch (this){
            case TT:
                return "\uea36";
            case WorkQuestion:
                return "\uf059";
            case HomeWork:
                return "\uea1c";
            case Konular:
                return "\uf03a";
            case KOA:
                return "\uf144";
            case OSYMQuestion:
                return "\uea21";
            case AL:
                return "\uf0a6";
            case SORULARA_YAKLASIM:
                return "\uea22";
            default:
                return "-";
        }
    }

    public int getType() {
        return type;
    }

    /**
     * Always returns KA, SB, ET and AL in that order, so a student gets four entries.
     */
    public static ArrayList<ExamType> getExamTypeForSearch(){
        ArrayList<ExamType> list = new ArrayList<>();

        list.add(KA);
        list.add(SB);
        list.add(ET);
        list.add(AL);

        // Teachers get KK appended last, giving five entries.
        if(AppPrefManager.isUserTeacher()){
            list.add(KK);
        }

        return list;
    }

    /**
     * Builds the list in the fixed order KA, KK or AL, SB, TT. TT is always present and always
     * last.
     */
    public static ArrayList<ExamType> getExamTypeForExamPage(){
        ArrayList<ExamType> list = new ArrayList<>();

        if(AppPrefManager.getAuthValue("ROLE_EXAM_FST")){
            list.add(KA);
        }

        // Exactly one of KK or AL is added. A user with only ROLE_EXAM_KKT gets [KK, TT], and a
        // user with no flags gets [AL, TT].
        if(AppPrefManager.getAuthValue("ROLE_EXAM_KKT")){
            list.add(KK);
        }else{
            list.add(AL);
        }

        if(AppPrefManager.getAuthValue("ROLE_EXAM_SBT")){
            list.add(SB);
        }

        list.add(TT);

        return list;
    }

    /**
     * HomeWork is always first. Unlike getExamTypeForExamPage, there is no AL fallback here, so a
     * teacher with no flags gets only [HomeWork].
     */
    public static ArrayList<ExamType> getExamTypesForTeacher(){
        ArrayList<ExamType> list = new ArrayList<>();

        list.add(HomeWork);

        if(AppPrefManager.getAuthValue("ROLE_EXAM_FST")){
            list.add(KA);
        }
        if(AppPrefManager.getAuthValue("ROLE_EXAM_KKT")){
            list.add(KK);
        }

        // SB is added only when ROLE_EXAM_SBT is set and the teacher's default classroom is
        // neither 9 nor 10. With the flag set and classroom 11, SB is added; with classroom 10 it
        // is left out.
        if(AppPrefManager.getAuthValue("ROLE_EXAM_SBT") && AppPrefManager.getTeacherDefaultClassroom() != 9
                && AppPrefManager.getTeacherDefaultClassroom() != 10){
            list.add(SB);
        }

        return list;
    }
}
