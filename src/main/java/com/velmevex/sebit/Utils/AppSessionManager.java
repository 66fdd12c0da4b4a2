/*
 * Holds the signed-in session in memory (auth info, user, current term, default school) and hands
 * out service base addresses read from AppPrefManager. The static URL getters fall back to
 * GlobalVariables.getFrontendUrl() when nothing is stored, while the instance getters fall back to
 * "". Apart from the ISP, mobile player, ecosystem and raw content getters, a stored address gets
 * a trailing "/" added. The user and term getters return null, 0, Individual or a placeholder when
 * no data is loaded. logout clears the session, hands null to the persisted default school and
 * removes the cached corporation logo file.
 */
package com.velmevex.sebit.Utils;

import com.bumptech.glide.load.model.GlideUrl;
import com.velmevex.sebit.Model.Enums.UserCategory;
import com.velmevex.sebit.Model.Login.MAuthInfoResult;
import com.velmevex.sebit.Model.MCurrentTermResult;
import com.velmevex.sebit.Model.Teacher.MSchool;
import com.velmevex.sebit.Model.User.MUser;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.FCMManager.FCMManager;

import java.io.File;

public class AppSessionManager {
    public MAuthInfoResult.MAuthInfo authInfo;
    public MUser user;
    public MCurrentTermResult currentTerm;
    /**
     * Lazy cache of the value persisted by AppPrefManager; assign it through setDefaultSchool so
     * the stored copy is written along with the field.
     */
    public MSchool defaultSchool;

    public void logout() {
        authInfo = null;
        user = null;
        AppDelegate.getAppDelegate().mVelmevexAssistantResult = null;
        // Going through the setter, not the field, also passes null to
        // AppPrefManager.setDefaultSchool.
        setDefaultSchool(null);
        FCMManager.deinit();
        // Any exception from building the logo path or deleting the file is only printed, so
        // logout still returns normally after the clearing steps above have run.
        try {
            File cropSquareImage = new File(Constants.Companion.getCORPORATION_LOGO_PATH());
            if(cropSquareImage.exists()) {
                cropSquareImage.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDefaultSchool(MSchool defaultSchool) {
        this.defaultSchool = defaultSchool;
        AppPrefManager.setDefaultSchool(defaultSchool);
    }

    /**
     * Reads from preferences only while the field is null; if preferences also give null, each
     * later call reads them again.
     */
    public MSchool getDefaultSchool() {
        if(defaultSchool == null) {
            defaultSchool = AppPrefManager.getDefaultSchool();
        }
        return defaultSchool;
    }

    public String getISPUrl() {
        String ispUrl = AppPrefManager.getISPUrl();
        // Null and empty are both turned into "", so callers can concatenate without a null check.
        if(ispUrl == null || ispUrl.isEmpty())
            ispUrl = "";
        return ispUrl;
    }

    public String getMobilePlayerUrl() {
        String mobilePlayerUrl = AppPrefManager.getMobilePlayerUrl();
        if(mobilePlayerUrl == null || mobilePlayerUrl.isEmpty())
            mobilePlayerUrl = "";
        return mobilePlayerUrl;
    }

    public String getEcoSystemUrl() {
        // In beta builds a fixed beta address is returned and any stored value is ignored.
        if(GlobalVariables.isBeta)
            return "https://ecosystem.example/beta/";
        String ecoSystemUrl = AppPrefManager.getEcoSystemUrl();
        if(ecoSystemUrl == null || ecoSystemUrl.isEmpty()) {
            ecoSystemUrl = "";
        }
        return ecoSystemUrl;
    }

    public static String getExamSystemUrl() {
        String examSystemUrl = AppPrefManager.getExamSystemUrl();
        // With nothing stored, the frontend URL is used as is; otherwise exactly one trailing
        // slash is ensured, e.g. "abc" becomes "abc/" while "abc/" is left unchanged.
        if(examSystemUrl == null || examSystemUrl.isEmpty()) {
            examSystemUrl = GlobalVariables.getFrontendUrl();
        }else {
            examSystemUrl += (examSystemUrl.endsWith("/")) ? "" : "/";
        }
        return examSystemUrl;
    }

    public static String getReportSystemUrl() {
        String reportSystemUrl = AppPrefManager.getReportSystemUrl();
        if(reportSystemUrl == null || reportSystemUrl.isEmpty()) {
            reportSystemUrl = GlobalVariables.getFrontendUrl();
        }else {
            reportSystemUrl += (reportSystemUrl.endsWith("/")) ? "" : "/";
        }
        return reportSystemUrl;
    }

    public String getContentSystemUrl() {
        String contentSystemUrl = AppPrefManager.getContentSystemUrl();
        // Unlike the static getters, an empty store yields "", not the frontend URL.
        if(contentSystemUrl == null || contentSystemUrl.isEmpty()) {
            contentSystemUrl = "";
        }else{
            contentSystemUrl += (!contentSystemUrl.endsWith("/")) ? "/" : "";
        }
        return contentSystemUrl;
    }

    public String getLiveLessonServiceUrl() {
        String liveLessonServiceUrl = AppPrefManager.getLiveLessonServiceUrl();
        if(liveLessonServiceUrl == null || liveLessonServiceUrl.isEmpty()) {
            liveLessonServiceUrl = "";
        }else{
            liveLessonServiceUrl += (!liveLessonServiceUrl.endsWith("/")) ? "/" : "";
        }
        return liveLessonServiceUrl;
    }

    /**
     * Same stored value as getContentSystemUrl but without the trailing slash being added, for
     * callers that need it exactly as saved.
     */
    public String getContentSystemUrlRaw() {
        String contentSystemUrl = AppPrefManager.getContentSystemUrl();
        if(contentSystemUrl == null || contentSystemUrl.isEmpty()) {
            contentSystemUrl = "";
        }
        return contentSystemUrl;
    }

    public static String getMessageSystemUrl() {
        String messageSystemUrl = AppPrefManager.getMessageSystemUrl();
        // Same fallback-or-slash rule as getExamSystemUrl.
        if(messageSystemUrl == null || messageSystemUrl.isEmpty()) {
            messageSystemUrl = GlobalVariables.getFrontendUrl();
        }else {
            messageSystemUrl += (messageSystemUrl.endsWith("/")) ? "" : "/";
        }
        return messageSystemUrl;
    }

    public static String getNotificationSystemUrl() {
        String notificationSystemUrl = AppPrefManager.getNotificationSystemUrl();
        // Same fallback-or-slash rule as getExamSystemUrl.
        if(notificationSystemUrl == null || notificationSystemUrl.isEmpty()) {
            notificationSystemUrl = GlobalVariables.getFrontendUrl();
        }else {
            notificationSystemUrl += (notificationSystemUrl.endsWith("/")) ? "" : "/";
        }
        return notificationSystemUrl;
    }

    public static String getNotificationUrl() {
        String notificationUrl = AppPrefManager.getNotificationUrl();
        // Same fallback-or-slash rule as getExamSystemUrl, for a separate stored preference.
        if(notificationUrl == null || notificationUrl.isEmpty()) {
            notificationUrl = GlobalVariables.getFrontendUrl();
        }else {
            notificationUrl += (notificationUrl.endsWith("/")) ? "" : "/";
        }
        return notificationUrl;
    }

    public String getBadgeSystemUrl() {
        String badgeSystemUrl = AppPrefManager.getBadgeSystemUrl();
        // Empty store yields ""; a stored value is given one trailing slash.
        if(badgeSystemUrl == null || badgeSystemUrl.isEmpty()) {
            badgeSystemUrl = "";
        }else{
            badgeSystemUrl += (!badgeSystemUrl.endsWith("/")) ? "/" : "";
        }
        return badgeSystemUrl;
    }

    public String getFileServerUrl() {
        String fileServerUrl = AppPrefManager.getFileServerUrl();
        // Empty store yields ""; a stored value is given one trailing slash, which
        // getUserAvatarPath relies on when appending the avatar path.
        if(fileServerUrl == null || fileServerUrl.isEmpty()) {
            fileServerUrl = "";
        }else{
            fileServerUrl += (!fileServerUrl.endsWith("/")) ? "/" : "";
        }
        return fileServerUrl;
    }

    /**
     * The file server URL already ends in "/" when set. If none is stored, the avatar path alone
     * is passed to VelmevexGlideModule.
     */
    public GlideUrl getUserAvatarPath() {
        // Callers get null rather than a GlideUrl when no user is loaded.
        if(user == null) {
            return null;
        }
        return VelmevexGlideModule.getUrl(getFileServerUrl() + user.avatarPath);
    }

    public String getUserFullname() {
        if(user == null) {
            return null;
        }
        // String concatenation turns a null part into the text "null", e.g. name "Ada" with a null
        // surname gives "Ada null".
        return user.name + " " + user.surname;
    }

    public void setUserAvatarPath(String avatarPath) {
        // Silently does nothing when no user is loaded.
        if(user != null) {
            user.avatarPath = avatarPath;
        }
    }

    public String getUsername() {
        if(user == null) {
            return null;
        }
        return user.name;
    }

    public String getUserId() {
        if(user == null) {
            return null;
        }
        return user.userId;
    }

    public int getUserClassroom() {
        if(user == null) {
            // 0 is returned when no user is loaded.
            return 0;
        }
        return user.classroom;
    }

    public UserCategory getUserCategory() {
        // Individual is used both when no user is loaded and when the user has no category set.
        if(user == null || user.userCategory == null) {
            return UserCategory.Individual;
        }
        return user.userCategory;
    }

    public String getUserTermRange() {
        try {
            // Uses only the first term's endDate: the start year comes from
            // convertDoubleDateToNextOrPrevDay with -1 and 365 formatted as "yyyy", the end year
            // from the same date formatted as "yyyy".
            if(currentTerm != null && currentTerm.terms != null && currentTerm.terms.size() > 0){
                return DateManager.convertDoubleDateToNextOrPrevDay(currentTerm.terms.get(0).endDate, "yyyy", -1, 365) + " - " + DateManager.convertDoubleDateTo(currentTerm.terms.get(0).endDate, "yyyy");
            }
        }catch (Exception ignore) {}
        // Reached when there is no term or any date conversion threw; the exception is swallowed.
        return "-  -";
    }

    public int getUserTermType() {
        // Type of the first term only, or 0 when no term is loaded.
        if(currentTerm != null && currentTerm.terms != null && currentTerm.terms.size() > 0){
            return currentTerm.terms.get(0).termType;
        }
        return 0;
    }
}
