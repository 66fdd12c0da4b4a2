/*
 * Parses the JSON login reply, keeping its operation code and message plus an authInfo block of
 * service URLs and account flags. Gson fills both the public and the private fields of MAuthInfo
 * through their @SerializedName keys, since it writes fields by reflection. parse gives callers
 * only that inner authInfo object and drops the outer code and message.
 */
package com.velmevex.sebit.Model.Login;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

public class MAuthInfoResult {
    @SerializedName("operationCode")
    public int operationCode;

    @SerializedName("operationMessage")
    public String operationMessage;

    @SerializedName("authInfo")
    public MAuthInfo authInfo;

    /**
     * An inner (non-static) class. The private fields here have no getters in this class, so only
     * the public URL fields can be read from outside.
     */
    public class MAuthInfo {


        @SerializedName("updateOtherInfo")
        private String updateOtherInfo;

        @SerializedName("updateStudentInfo")
        private String updateStudentInfo;

        @SerializedName("hasMultipleSchool")
        private boolean hasMultipleSchool;

        @SerializedName("changePasswordURL")
        private String changePasswordURL;

        @SerializedName("newReportingSystemUrl")
        public String newReportingSystemUrl;

        @SerializedName("reportingSystemUrl")
        public String reportingSystemUrl;

        @SerializedName("kapiVelmevexServiceUrl")
        public String kapiVelmevexServiceUrl;

        @SerializedName("notificationUrl")
        public String notificationUrl;

        @SerializedName("vMessageApiUrl")
        public String vMessageApiUrl;

        @SerializedName("vcloudEcosystemPlayerUrl")
        public String vcloudEcosystemPlayerUrl;

        @SerializedName("defaultSchool")
        private boolean defaultSchool;

        @SerializedName("cacheServerUrl")
        private String cacheServerUrl;


        @SerializedName("vGridUrl")
        private String vGridUrl;

        @SerializedName("userCookie")
        private String userCookie;

        @SerializedName("redirectUrl")
        private String redirectUrl;

        @SerializedName("schoolSystemUrl")
        private String schoolSystemUrl;

        @SerializedName("newExamSystemUrl")
        private String newExamSystemUrl;

        @SerializedName("newFrontEndUrl")
        private String newFrontEndUrl;

        @SerializedName("questionEditorUrl")
        private String questionEditorUrl;

        @SerializedName("examSystemUrl")
        public String examSystemUrl;

        @SerializedName("fileServerUrl")
        public String fileServerUrl;
        @SerializedName("vCalendarUrl")
        public String vCalendarUrl;

        @SerializedName("frontEndUrl")
        public String frontEndUrl;

        @SerializedName("kysUrl")
        public String kysUrl;

        @SerializedName("ecosystemUrl")
        public String ecosystemUrl;
        @SerializedName("ecosystemPlayerUrl")
        public String ecosystemPlayerUrl;

        @SerializedName("appSimilarityUrl")
        public String appSimilarityUrl;
        @SerializedName("calendarServiceUrl")
        public String calendarServiceUrl;
        @SerializedName("liveLessonServiceUrl")
        public String liveLessonServiceUrl;


        @SerializedName("badgeServiceUrl")
        public String badgeServiceUrl;

        @SerializedName("contentSystemUrl")
        public String contentSystemUrl;
        @SerializedName("mobilePlayerUrl")
        public String mobilePlayerUrl;
        @SerializedName("ispUrl")
        public String ispUrl;
        @SerializedName("kapiServiceUrl")
        public String kapiServiceUrl;
        @SerializedName("velmevexPlayerUrl")
        public String velmevexPlayerUrl;
        @SerializedName("velmevexSiteUrl")
        public String velmevexSiteUrl;
        @SerializedName("vNotifyApiUrl")
        public String vNotifyApiUrl;
    }

    /**
     * Returns null on any exception. If GsonManager.parse returns null, reading authInfo throws
     * NullPointerException, which is caught, so that case also yields null. A reply without an
     * authInfo key parses but returns null as well.
     */
    public static MAuthInfo parse(String data) {
        try {
            return GsonManager.parse(data, MAuthInfoResult.class).authInfo;
        } catch (Exception e) {
            return null;
        }
    }
}
