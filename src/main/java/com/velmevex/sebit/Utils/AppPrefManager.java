/*
 * Stores the app's settings, session values, service URLs, permission flags and HTML or JavaScript
 * page templates in one Android SharedPreferences file, using static getters and setters keyed by
 * fixed strings. Every write goes through one shared editor followed by apply(), and every read
 * goes through one shared preferences handle; both are created lazily and resolve the same file
 * name on first use. saveAuthData, saveUserData and setSID fill the session keys that the many
 * getters later read, some of them falling back to GlobalVariables. logout, clearCurrentUserData
 * and clearAuth each reset their own subset of keys. Large built-in templates supply page markup
 * until a stored value replaces them.
 */
package com.velmevex.sebit.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.velmevex.sebit.Controller.Student.ReportAssistant.MVelmevexAssistantResult;
import com.velmevex.sebit.Model.Enums.UserCategory;
import com.velmevex.sebit.Model.Enums.UserRole;
import com.velmevex.sebit.Model.Enums.WidgetType;
import com.velmevex.sebit.Model.Login.MAuthInfoResult;
import com.velmevex.sebit.Model.Teacher.MSchool;
import com.velmevex.sebit.Model.User.MUser;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * All members are static and no instance is ever used. The only in-memory state is the cached
 * session id, the editor and the preferences handle; everything else is read from the store on
 * each call.
 */
public class AppPrefManager {

    /**
     * In-memory copy of the session id, so getSID reads the store only when this is null. setSID
     * keeps it in step with the stored "data_sid" value, including setting it back to null on
     * logout.
     */
    private static String SID;
    /**
     * Shared editor reused by every write helper. getPrefEditor creates it once and never replaces
     * it, so all setters put into the same editor instance and commit it with apply().
     */
    private static SharedPreferences.Editor prefEditor;
    /**
     * Preferences handle opened once by getPref. Reads see values written through the editor as
     * soon as apply() is called, because apply updates the in-memory map before it writes to disk.
     */
    private static SharedPreferences pref;
    //region ++++++++++ PREF OPERATION
    private static synchronized SharedPreferences.Editor getPrefEditor() {
        // Only the first call works out the name. Later changes to AppConfig.isVelmevex() or to
        // the tablet check do not switch files while the process lives, because the cached editor
        // is returned from then on.
        if (prefEditor == null) {
            String mPrefName;
            // The base name comes from AppConfig.isVelmevex(): true gives "velmevex_data" and
            // false gives "ades_data".
            if (AppConfig.isVelmevex()) {
                mPrefName = "velmevex_data";
            } else {
                // AdES
                mPrefName = "ades_data";
            }
            // A tablet resource configuration gets its own file. For example, AppConfig false plus
            // the tablet check true gives "tablet_ades_data", so the phone and tablet
            // configurations keep separate settings.
            if (Utils.checkTabletInResources()) {
                mPrefName = "tablet_" + mPrefName;
            }
            // MODE_PRIVATE makes the file readable only by this app. AppDelegate.getAppDelegate()
            // must already return a context at this point, otherwise the first write fails.
            prefEditor = AppDelegate.getAppDelegate().getSharedPreferences(mPrefName, Context.MODE_PRIVATE).edit();
        }
        return prefEditor;
    }

    /**
     * Read-side twin of getPrefEditor. It has the same lazy, synchronized initialization and the
     * same naming rules, so both handles point at one file.
     */
    private static synchronized SharedPreferences getPref() {
        // Computed once, like the editor; after that the cached handle is returned without
        // checking the configuration again.
        if (pref == null) {
            String mPrefName;
            if (AppConfig.isVelmevex()) {
                mPrefName = "velmevex_data";
            } else {
                // AdES
                mPrefName = "ades_data";
            }
            // This is the same tablet prefix as on the editor side. The two branches must be
            // changed together or reads and writes would split across two files.
            if (Utils.checkTabletInResources()) {
                mPrefName = "tablet_" + mPrefName;
            }
            // The handle is opened on the application context from AppDelegate, matching the
            // editor's source, so both end up on the same named file.
            pref = AppDelegate.getAppDelegate().getSharedPreferences(mPrefName, Context.MODE_PRIVATE);
        }
        return pref;
    }

    /**
     * Each write helper calls getPrefEditor twice. Both calls return the same cached editor, so
     * the put is included in the apply() that follows.
     */
    private static void setLong(String pref_key, long value) {
        getPrefEditor().putLong(pref_key, value);
        // apply() commits asynchronously and returns at once. Readers see the value immediately,
        // but it may not reach disk if the process is killed straight away. Methods that set many
        // keys, such as logout, issue one apply per key.
        getPrefEditor().apply();
    }

    /**
     * The private float writer; within this class it is reached through setPlayerSpeed.
     */
    private static void setFloat(String pref_key, float value) {
        getPrefEditor().putFloat(pref_key, value);
        // Commits asynchronously like the other writers, so getPlayerSpeed sees the new rate at
        // once.
        getPrefEditor().apply();
    }

    /**
     * Public, so other classes can write any key into the same file. Passing null removes the key,
     * so a later getString returns the caller's default instead of a stored null.
     */
    public static void setString(String pref_key, String value) {
        getPrefEditor().putString(pref_key, value);
        getPrefEditor().apply();
    }

    /**
     * Public flag writer. It shares the key namespace with every other setter, so reusing a key
     * name silently overwrites whatever was stored under it, whatever its type.
     */
    public static void setBool(String pref_key, boolean bool) {
        getPrefEditor().putBoolean(pref_key, bool);
        getPrefEditor().apply();
    }

    /**
     * Reads a long with the given default. If a key was stored with another type,
     * SharedPreferences throws ClassCastException, so each key must always be written with one
     * type.
     */
    private static long getLong(String pref_key, long default_val) {
        return getPref().getLong(pref_key, default_val);
    }

    /**
     * Float reader, paired with setFloat; the default is returned when the key is absent.
     */
    private static float getFloat(String pref_key, float default_val) {
        return getPref().getFloat(pref_key, default_val);
    }

    /**
     * Returns 0 when the key is absent, which is what getLastFeedbackTime and
     * getTeacherDefaultClassroom report before anything is stored.
     */
    private static long getLong(String pref_key) {
        return getPref().getLong(pref_key, 0);
    }

    /**
     * Returns default_val when the key is absent, and also after the key was removed by a null
     * write through setString.
     */
    private static String getString(String pref_key, String default_val) {
        return getPref().getString(pref_key, default_val);
    }

    /**
     * Returns null when the key is absent. Getters use this form when they need to tell "never
     * set" apart from an empty string.
     */
    private static String getString(String pref_key) {
        return getPref().getString(pref_key, null);
    }

    /**
     * Public, so callers can read keys set through setBool with their own default, for example a
     * flag that should count as on until it is turned off.
     */
    public static boolean getBool(String pref_key, boolean default_val) {
        return getPref().getBoolean(pref_key, default_val);
    }

    /**
     * Defaults to false. isUserSDS, isTeacherDefaultClassRoomSDS and the bundle getters therefore
     * report false before anything is stored.
     */
    private static boolean getBool(String pref_key) {
        return getPref().getBoolean(pref_key, false);
    }

    /**
     * logout writes false here rather than removing the key, so the stored flag always exists once
     * someone has logged out.
     */
    public static void setIsUserLoggedIn(boolean isUserLoggedIn) {
        setBool("isUserLoggedIn", isUserLoggedIn);
    }

    /**
     * False on a fresh install and after logout; true only after setIsUserLoggedIn(true).
     */
    public static boolean isUserLoggedIn() {
        return getBool("isUserLoggedIn", false);
    }

    /**
     * The cache is updated before the store, so getSID returns the new value even before apply()
     * finishes writing.
     */
    public static void setSID(String SID) {
        AppPrefManager.SID = SID;
        // A null SID removes "data_sid" from the store, which keeps the stored state and the
        // cleared cache in agreement.
        setString("data_sid", SID);
    }

    /**
     * Falls back to the store only while the cache is null. After logout's setSID(null), every
     * call re-reads "data_sid"; that key has been removed, so the result stays null until setSID
     * runs again.
     */
    public static String getSID() {
        if (SID == null) {
            SID = getString("data_sid", null);
        }
        return SID;
    }

    /**
     * Writing null removes the key, as logout does, and getTXID then returns null.
     */
    public static void setTXID(String TXID) {
        setString("data_txid", TXID);
    }

    public static String getTXID() {
        return getString("data_txid", null);
    }

    /**
     * The username is kept across logout, which does not touch this key.
     */
    public static void setUsername(String username) {
        setString("username", username);
    }

    /**
     * Returns an empty string rather than null when no username has been saved.
     */
    public static String getUsername() {
        return getString("username", "");
    }

    /**
     * The int theme is widened to long for storage and comes back as a long from getAppTheme, so
     * callers narrow it themselves.
     */
    public static void setAppTheme(int theme) {
        setLong("app_theme", theme);
    }

    /**
     * The per-classroom key is "app_theme_" followed by the id: id 42 gives app_theme_42. A null
     * id gives "app_theme_null", and setter and getter agree on that key.
     */
    public static void setAppThemeForClass(Long classId, int theme) {
        setLong("app_theme_" + classId, theme);
    }

    /**
     * Returns 0 when no app-wide theme has been saved.
     */
    public static long getAppTheme() {
        return getLong("app_theme", 0);
    }


    /**
     * Uses the same key pattern as setAppThemeForClass, so the id passed here must equal the one
     * used when saving. A classroom with no saved theme returns 0 rather than the app-wide theme.
     */
    public static long getAppThemeForClassroom(Long classroomId) {
        return getLong("app_theme_" + classroomId, 0);
    }

    /**
     * logout passes null, which removes the key, so getEBAToken then returns the empty default.
     */
    public static void setEBAToken(String token) {
        setString("ebatoken", token);
    }

    /**
     * Empty string, not null, when no token is stored.
     */
    public static String getEBAToken() {
        return getString("ebatoken", "");
    }

    /**
     * Stored as plain preference text under "password". logout removes it with a null write.
     */
    public static void setPassword(String password) {
        setString("password", password);
    }

    /**
     * Returns the empty default after logout or before anything is saved.
     */
    public static String getPassword() {
        return getString("password", "");
    }

    /**
     * Version text kept as a string; nothing here parses or compares it.
     */
    public static void setFireBaseAppVersion(String appversion) {
        setString("fireBaseAppVersion", appversion);
    }

    /**
     * Returns "1.0.0" until a version string has been stored.
     */
    public static String getFireBaseAppVersion() {
        return getString("fireBaseAppVersion", "1.0.0");
    }


    /**
     * Resets session and bundle state to what a fresh session reads. Ids, tokens, password and
     * bundle ids are removed, and flags and counters go back to set values: OBP 50, DKAB true and
     * spinner "TYT". The push token is set to an empty string. It leaves the service URLs,
     * username and role flags alone; clearCurrentUserData and clearAuth handle those keys.
     */
    public static void logout() {
        setTXID(null);
        // setSID also clears the in-memory cache, so the next getSID re-reads the store and
        // returns null.
        setSID(null);
        setEBAToken(null);
        setPassword(null);
        setIsUserLoggedIn(false);
        // 50 matches the default that getOBP returns when the key is missing, so a reset and a
        // fresh install read the same.
        setOBP(50);
        setLastYearPlaced(false);
        // DKAB is explicitly written as true here, so after logout getDKABInfo returns true
        // instead of its false default.
        setDKABInfo(true);
        // A null write removes the point type id; the point type name is not cleared here.
        setUserDefaultPointTypeID(null);
        // Uses the setter overload that takes a boolean; the overload with no argument is the
        // reader.
        canShowBookListForCooperate(false);
        // "TYT" is also the default that getTTStudentSpinnerItem returns, so the spinner reads the
        // same as on first start.
        setTTStudentSpinnerItem("TYT");
        setStudentUsingVelmevexBundleType(false);
        setTrialAndVelmevexPackageExist(false);
        setStudentUsingVelmevexBundleTypeID(null);
        setStudentUsingTTDenemePaketiBundleTypeID(null);
        setVelmevexBundleUserPointTypeName(null);
        setVelmevexBundleClassroom(null);
        // Stored as an empty string rather than removed, so getSavedPushToken returns "" either
        // way.
        setSavedPushToken("");

    }

    /**
     * Records which app package is running. Each flag is true only when the package name matches
     * its literal, ignoring case. Because the two literals differ, at most one flag is true, and
     * both are false for any other package.
     */
    public static void decideApp(Context context) {
        setBool("isAdes", context.getPackageName().equalsIgnoreCase("tr.gov.eba.akademikdestek"));
        setBool("isVelmevex", context.getPackageName().equalsIgnoreCase("com.velmevex.sebit"));
    }

    /**
     * False until decideApp has run with a matching package name.
     */
    public static boolean isAdes() {
        return getBool("isAdes", false);
    }

    /**
     * False until decideApp has run. This stored flag is separate from AppConfig.isVelmevex(),
     * which picks the preference file name.
     */
    public static boolean isVelmevex() {
        return getBool("isVelmevex", false);
    }

    /**
     * Light theme flag; false when it has never been set.
     */
    public static boolean isLightTheme() {
        return getBool("isLightTheme", false);
    }

    public static void setThemeLight(boolean isLightTheme) {
        setBool("isLightTheme", isLightTheme);
    }
    //endregion

    public static void setSyncWithCalendar(boolean status) {
        // syncWithCalendar defaults to true, so calendar sync counts as on until this is written
        // with false.
        setBool("syncWithCalendar", status);
    }

    /**
     * Returns true on a fresh install, because the default here is true.
     */
    public static boolean syncWithCalendar() {
        return getBool("syncWithCalendar", true);
    }

    /**
     * Stores whatever time the caller passes; nothing here checks that it is in milliseconds.
     */
    public static void setLastCalendarSyncTime(long lastSyncTime) {
        setLong("lastCalendarSyncTime", lastSyncTime);
    }

    /**
     * Returns 0 until a sync time has been written, which callers can read as "never synced".
     */
    public static long getLastCalendarSyncTime() {
        return getLong("lastCalendarSyncTime", 0);
    }

    /**
     * Stored as a long; getOBP narrows it back to int, so values outside the int range would wrap
     * when read.
     */
    public static void setOBP(long point) {
        setLong("obp", point);
    }

    /**
     * The cast keeps the low 32 bits of the stored long. The default of 50 applies when the key is
     * missing.
     */
    public static int getOBP() {
        return (int) getLong("obp", 50);
    }

    /**
     * logout writes false, the same as the getter's default.
     */
    public static void setLastYearPlaced(boolean lastYearPlaced) {
        setBool("lastYearPlaced", lastYearPlaced);
    }

    /**
     * Returns false when unset.
     */
    public static boolean getLastYearPlaced() {
        return getBool("lastYearPlaced", false);
    }

    /**
     * Stores the caller's time value unchanged.
     */
    public static void setAskedNotificationPermissionDate(long time) {
        setLong("askedNotificationPermissionDate", time);
    }

    /**
     * Returns 0 when nothing was recorded, which callers can read as "never asked".
     */
    public static long getAskedNotificationPermissionDate() {
        return getLong("askedNotificationPermissionDate", 0);
    }

    /**
     * Written by logout with true.
     */
    public static void setDKABInfo(boolean DKAB) {
        setBool("DKAB", DKAB);
    }

    /**
     * Defaults to false when unset, although logout writes true.
     */
    public static boolean getDKABInfo() {
        return getBool("DKAB", false);
    }

    //region pdf json file
    public static void setPdfJson(String getPdfJson) {
        // Raw JSON text; a null value removes it, after which getPdfJson returns null.
        setString("pdfJson", getPdfJson);
    }

    public static String getPdfJson() {
        // The text is returned exactly as stored; nothing here parses it.
        return getString("pdfJson", null);
    }

    public static void setUserDefaultPointTypeID(String pointTypeID) {
        // logout removes this with a null write, after which getUserDefaultPointTypeID returns
        // null.
        setString("pointTypeID", pointTypeID);
    }

    public static String getUserDefaultPointTypeID() {
        // Returns null when no id has been stored or after logout.
        return getString("pointTypeID", null);
    }

    public static void setUserDefaultPointTypeName(String pointTypeName) {
        // Name paired with the point type id. Unlike the id, logout does not clear it.
        setString("pointTypeName", pointTypeName);
    }

    public static String getUserDefaultPointTypeName() {
        // Returns null when unset.
        return getString("pointTypeName", null);
    }


    //endregion

    //region ++++ AUTH ++++
    public static void setServerTimeDifference(long serverTime) {
        // Stores an offset, not a timestamp: getServerTime subtracts it from the device clock.
        setLong("serverTime", serverTime);
    }

    public static long getServerTime() {
        // Server-adjusted "now" in device milliseconds minus the stored offset. With an offset of
        // 1500 and System.currentTimeMillis() of 1,000,000, the result is 998,500. With no offset
        // stored, the device clock is returned unchanged.
        return System.currentTimeMillis() - getLong("serverTime", 0);
    }

    public static void saveTermStartDate(long termStartDate) {
        // Term start time as supplied by the caller; it is not converted.
        setLong("current_term_start_date", termStartDate);
    }

    public static long getTermStartDate() {
        // Returns 0 until a term start date has been saved.
        return getLong("current_term_start_date", 0);
    }

    /**
     * Copies every service URL from the auth response into its own key. Fields passed through
     * prepareUrl are stored with a trailing slash added when one is missing, and a null one
     * becomes an empty string. The other fields are stored as received, and a null one removes its
     * key. mAuthInfo and its vCalendarUrl must be non-null, because replace is called on the
     * latter.
     */
    public static void saveAuthData(MAuthInfoResult.MAuthInfo mAuthInfo) {
        //region +++++++ AKADEMİK DESTEK SYSTEM ++++++++
        setString("getISPUrl", mAuthInfo.ispUrl);
        // Storing "" for a null frontEndUrl makes getFrontendUrl fall back to GlobalVariables,
        // because that getter treats empty the same as missing.
        setString("getFrontendUrl", prepareUrl(mAuthInfo.frontEndUrl));
        // Stored raw; getVelmevexPLayerUrl reads it without a default, so a null field makes the
        // getter return null.
        setString("velmevexPlayerUrl", mAuthInfo.velmevexPlayerUrl);
        // getMobilePlayerUrl later rewrites this stored value with the target and replacement
        // text, each time it is read.
        setString("getMobilePlayerUrl", mAuthInfo.mobilePlayerUrl);
        setString("getEcoSystemUrl", mAuthInfo.ecosystemUrl);
        setString("getvCloudEcosystemPlayerUrl", mAuthInfo.vcloudEcosystemPlayerUrl);
        setString("getEcoSystemPlayerUrl", mAuthInfo.ecosystemPlayerUrl);
        // Prepared, so a null examSystemUrl is stored as "" and getExamSystemUrl then returns ""
        // rather than null.
        setString("getExamSystemUrl", prepareUrl(mAuthInfo.examSystemUrl));
        setString("getReportSystemUrl", mAuthInfo.reportingSystemUrl);
        setString("getMessageSystemUrl", mAuthInfo.vMessageApiUrl);
        setString("getNotificationSystemUrl", mAuthInfo.vNotifyApiUrl);
        setString("getBadgeSystemUrl", mAuthInfo.badgeServiceUrl);
        setString("getFileServerUrl", mAuthInfo.fileServerUrl);
        setString("getContentSystemUrl", mAuthInfo.contentSystemUrl);
        // Goes through prepareUrl, so getNewReportingSystemUrl returns a value ending in "/" or an
        // empty string.
        setString("getNewReportingSystemUrl", prepareUrl(mAuthInfo.newReportingSystemUrl));
        setString("getNotificationUrl", mAuthInfo.notificationUrl);
        // Normalized here; getCalendarServiceUrl returns it as stored, with no further fallback.
        setString("getCalendarServiceUrl", prepareUrl(mAuthInfo.calendarServiceUrl));
        // Prepared like the other base URLs; getVelmevexSiteUrl reads it without a default.
        setString("velmevexSiteUrl", prepareUrl(mAuthInfo.velmevexSiteUrl));
        // Replaces every literal occurrence of the first text with the second, then appends
        // "/v1/user/" without trimming. For a value "base" with no occurrence, the stored value is
        // "base/v1/user/", and a value already ending in "/" gives "base//v1/user/".
        setString("getVCalendarUrl", mAuthInfo.vCalendarUrl.replace("sebitvcloud", "velmevex") + "/v1/user/");
        // Prepared here, and checked again for a trailing slash in its getter, which also falls
        // back to GlobalVariables when the stored value is empty.
        setString("getVelmevexKapiServiceUrl", prepareUrl(mAuthInfo.kapiVelmevexServiceUrl));
        // A null kapiServiceUrl is stored as "", which makes getKapiServiceUrl use the
        // GlobalVariables value.
        setString("getKapiServiceUrl", prepareUrl(mAuthInfo.kapiServiceUrl));
        // Stored raw, so a null field removes the key and getLiveLessonServiceUrl returns null.
        setString("getLiveLessonServiceUrl", mAuthInfo.liveLessonServiceUrl);
        // Prepared, and an empty result triggers getAppSimilarityUrl's fallback to
        // GlobalVariables.getAppSimilarityServiceUrl().
        setString("getAppSimilarityUrl", prepareUrl(mAuthInfo.appSimilarityUrl));

        // kysUrl is written only when present, so a response without it leaves the value saved for
        // the previous session in place. clearCurrentUserData does not remove this key either.
        if (mAuthInfo.kysUrl != null)
            setString("getKYSUrl", prepareUrl(mAuthInfo.kysUrl));
        //endregion
    }

    public static void setTTStudentSpinnerItem(String TTStudentSpinnerItem) {
        // Selected exam-type item for the student spinner, stored as plain text.
        setString("ttStudentSpinnerItem", TTStudentSpinnerItem);
    }

    public static String getTTStudentSpinnerItem() {
        // Defaults to "TYT", the same value logout writes back.
        return getString("ttStudentSpinnerItem", "TYT");
    }
    // endregion

    //region ++++ VELMEVEX PLAYER ++++
    public static String getVelmevexPLayerUrl() {
        // Read without a default, so it returns null when saveAuthData has not run or stored a
        // null player URL.
        return getString("velmevexPlayerUrl");
    }

    public static String getVelmevexSiteUrl() {
        // Holds the prepareUrl form, so it ends with "/" or is empty; it returns null before
        // saveAuthData has run.
        return getString("velmevexSiteUrl");
    }
    //endregion

    public static String prepareUrl(String url) {
        // Both branches below overwrite this starting value; null input maps to "" so callers
        // never store null through this path.
        String result = "";
        if (url == null) {
            result = "";
        } else {
            result = url.endsWith("/") ? url : url + "/";
        }
        return result;
    }

    /**
     * Removes the per-user URLs and identity keys by writing null, and resets the corporate and
     * book-list flags to false. Other keys written by saveAuthData are left in place, such as
     * velmevexPlayerUrl, the Kapi and calendar service URLs and getKYSUrl. The session id is also
     * left in place; logout handles the session.
     */
    public static void clearCurrentUserData() {
        //region +++++++ AKADEMİK DESTEK SYSTEM ++++++++
        setString("getISPUrl", null);
        setString("getFrontendUrl", null);
        setString("getMobilePlayerUrl", null);
        setString("getEcoSystemUrl", null);
        setString("getExamSystemUrl", null);
        setString("getAppSimilarityUrl", null);
        setString("getReportSystemUrl", null);
        setString("getMessageSystemUrl", null);
        setString("getNotificationSystemUrl", null);
        setString("getBadgeSystemUrl", null);
        setString("getFileServerUrl", null);
        setString("getContentSystemUrl", null);
        setString("getNotificationUrl", null);
        setString("getVCalendarUrl", null);
        // Clearing userId makes getUserId return null until saveUserData runs again.
        setString("userId", null);
        setString("getNewReportingSystemUrl", null);
        // Written as false rather than removed; the result for isUserCorp is the same either way.
        setBool("isUserCorp", false);
        setBool("showBookListForCooperate", false);
        setString("webinarBanner", null);
        // isUserSDS is written as a string null. That removes the key whatever type it had before,
        // so isUserSDS reads its false default afterwards instead of throwing.
        setString("isUserSDS", null);
        // Removing defaultClassroom makes getTeacherDefaultClassroom return 0;
        // isTeacherDefaultClassRoomSDS is not reset here.
        setString("defaultClassroom", null);
        // endregion
    }

    /**
     * Works out the role flags from the user object and stores identity and classroom values.
     * Student, teacher and parent flags are all recomputed on each call, so switching users
     * overwrites the previous ones. userData must be non-null, and a child, when present, must
     * have a non-null classroom.
     */
    public static void saveUserData(MUser userData) {
        // True only for the Corporate category; every other category, including null, stores
        // false.
        setBool("isUserCorp", userData.userCategory == UserCategory.Corporate);
        setBool("isUserStudent", userData.role == UserRole.Student);
        // The teacher flag covers both Teacher and SCManager roles, so isUserTeacher is true for
        // either.
        setBool("isUserTeacher", userData.role == UserRole.Teacher || userData.role == UserRole.SCManager);
        setBool("isUserParent", userData.role == UserRole.Parent);
        setString("userId", userData.userId);
        // Classrooms 9 and 10 set the SDS flag: classroom 10 gives true and classroom 11 gives
        // false.
        setBool("isUserSDS", userData.classroom == 9 || userData.classroom == 10);
        // This classroom value also chooses the key that getSummerSchoolInfo reads.
        setLong("userClassroom", userData.classroom);
        setString("user_firstName", userData.name);
        setString("user_lastName", userData.surname);
        setString("user_lastName", userData.surname);
        // Same key as setUserConfiguration, so this overwrites any configuration stored
        // separately.
        setString("userConfiguration", userData.configurationJson);

        // Any non-student role forces the strategy filter off. A student keeps whatever value was
        // stored before.
        if (userData.role != UserRole.Student) {
            setFilterContentListForStrategy(false);
        }
        // Only a user with a child updates the default student classroom; otherwise the previous
        // value stays.
        if (userData.child != null) {
            setDefaultStudentClassroom(userData.child.classroom.id);
        }
    }

    public static void setStudentUsingVelmevexBundleType(Boolean isUserUsing) {
        // The Boolean is unboxed for setBool, so a null argument throws NullPointerException
        // instead of clearing the flag.
        setBool("studentUsingVelmevexBundleType", isUserUsing);
    }

    public static Boolean getStudentUsingVelmevexBundleType() {
        // Boxed from the private getBool, so it is false rather than null when unset.
        return getBool("studentUsingVelmevexBundleType");
    }

    public static void setStudentUsingVelmevexBundleTypeID(String velmevexBundleID) {
        // Bundle id text; logout removes it by passing null.
        setString("velmevexBundleID", velmevexBundleID);
    }

    public static String getVelmevexBundleClassroom() {
        // Returns null when unset, including after logout.
        return getString("velmevexBundleClassroom");
    }

    public static void setVelmevexBundleClassroom(String velmevexBundleClassroom) {
        // logout passes null, which removes the key.
        setString("velmevexBundleClassroom", velmevexBundleClassroom);
    }

    public static String getVelmevexBundleUserPointTypeName() {
        // Returns null when no bundle point type name is stored.
        return getString("velmevexBundleUserPointTypeName");
    }

    public static void setVelmevexBundleUserPointTypeName(String velmevexBundleUserPointTypeName) {
        // Cleared by logout through a null write.
        setString("velmevexBundleUserPointTypeName", velmevexBundleUserPointTypeName);
    }

    public static String getStudentUsingVelmevexBundleTypeID() {
        // Reads the key written by setStudentUsingVelmevexBundleTypeID; returns null when unset.
        return getString("velmevexBundleID");
    }

    public static void setStudentUsingTTDenemePaketiBundleTypeID(String TTDenemePaketiBundleID) {
        // logout removes this key with a null write.
        setString("ttDenemePaketiBundleID", TTDenemePaketiBundleID);
    }

    public static String getStudentUsingTTDenemePaketiBundleTypeID() {
        // Returns null when no bundle id is stored.
        return getString("ttDenemePaketiBundleID");
    }

    public static void setTrialAndVelmevexPackageExist(Boolean hasUserTwoBundle) {
        // Unboxed like the other Boolean setters, so null cannot be passed here.
        setBool("trialAndVelmevexPackageExist", hasUserTwoBundle);
    }

    public static Boolean getTrialAndVelmevexPackageExist() {
        // False when unset; logout writes false explicitly.
        return getBool("trialAndVelmevexPackageExist");
    }

    public static String getvCloudEcosystemPlayerUrl() {
        // Read without a default, so it returns null when saveAuthData stored a null
        // vcloudEcosystemPlayerUrl.
        return getString("getvCloudEcosystemPlayerUrl");
    }

    public static String getKYSUrl() {
        // Returns null when no response has ever carried kysUrl; otherwise the value ends with "/"
        // because of prepareUrl.
        return getString("getKYSUrl", null);
    }

    public static String getUserInfo() {
        // Raw user info text under "t_user_info", returned exactly as stored.
        return getString("t_user_info", null);
    }

    public static void setUserInfo(String userInfo) {
        // Nothing in logout or clearCurrentUserData clears this key.
        setString("t_user_info", userInfo);
    }

    public static String getUserFirstName() {
        // Set by saveUserData from MUser.name; returns null before that.
        return getString("user_firstName", null);
    }

    public static String getUserLastName() {
        // Set by saveUserData from MUser.surname.
        return getString("user_lastName", null);
    }

    public static boolean isUserCorp() {
        // False before saveUserData and after clearCurrentUserData.
        return getBool("isUserCorp", false);
    }

    public static boolean isUserStudent() {
        // True only when saveUserData saw the Student role.
        return getBool("isUserStudent", false);
    }

    public static boolean isUserTeacher() {
        // True for both Teacher and SCManager, as recorded by saveUserData.
        return getBool("isUserTeacher", false);
    }

    public static boolean isUserParent() {
        // True only when saveUserData saw the Parent role.
        return getBool("isUserParent", false);
    }

    public static boolean isSelectedChildCrop() {
        // Flag kept under its own key, separate from isUserCorp; false when unset.
        return getBool("isSelectedChildCrop", false);
    }

    public static void setIsSelectedChildCrop(boolean isSelectedChildCrop) {
        // Written only through this setter; saveUserData does not touch it.
        setBool("isSelectedChildCrop", isSelectedChildCrop);
    }

    public static String getUserId() {
        // Returns null before saveUserData runs and after clearCurrentUserData.
        return getString("userId", null);
    }

    public static long getUserClassroom() {
        // Returns 0 before saveUserData runs; otherwise the value comes from MUser.classroom.
        return getLong("userClassroom", 0);
    }

    public static String getContentSystemUrl() {
        // Stored raw by saveAuthData and removed by clearCurrentUserData.
        return getString("getContentSystemUrl", null);
    }

    public static String getAdaptteenPopupButton() {
        // Button label with a built-in Turkish default, used until a value is stored.
        return getString("adaptteen_popup_button", "Rehberlik Paketi Satın Al");
    }

    public static void setAdaptteenPopupButton(String AdaptteenPopupButton) {
        // A null value removes the key and restores the built-in default.
        setString("adaptteen_popup_button", AdaptteenPopupButton);
    }

    public static String getWebinarBanner() {
        // Returns null when unset; clearCurrentUserData removes it.
        return getString("webinarBanner", null);
    }

    public static void setWebinarBanner(String webinarBannerRemoteConfig) {
        // The stored text is returned unchanged by getWebinarBanner.
        setString("webinarBanner", webinarBannerRemoteConfig);
    }

    public static String getTeacherClassroomSelectionInfoPopup() {
        // Returns null when no popup text is stored.
        return getString("teacherClassroomSelectionInfoPopup", null);
    }

    public static void setTeacherClassroomSelectionInfoPopup(String infoPopupText) {
        setString("teacherClassroomSelectionInfoPopup", infoPopupText);
    }

    public static String getAdaptteenPopupDescription() {
        // Description with a built-in Turkish default, used until a value is stored.
        return getString("adaptteen_popup_description", "Rehberlik uzmanlarıyla canlı görüşmeler yapabilmek için “Demo Canlı Rehberlik Destek Paketi”ni satın alabilirsin.");
    }

    public static void setAdaptteenPopupDescription(String AdaptteenPopupDescription) {
        // Passing null removes the stored text, so the built-in description returns.
        setString("adaptteen_popup_description", AdaptteenPopupDescription);
    }

    public static String getAdaptteenPopupTitle() {
        // Title with a built-in default, used until a value is stored.
        return getString("adaptteen_popup_title", "Canlı Rehberlik Paketin Bulunmamaktadır!");
    }

    public static void setAdaptteenPopupTitle(String AdaptteenPopupTitle) {
        setString("adaptteen_popup_title", AdaptteenPopupTitle);
    }

    public static String getLiveLessonServiceUrl() {
        // Stored raw by saveAuthData; returns null if the response lacked the field.
        return getString("getLiveLessonServiceUrl", null);
    }

    public static String getCalendarServiceUrl() {
        // Stored through prepareUrl, so it is "" or ends with "/"; returns null before
        // saveAuthData.
        return getString("getCalendarServiceUrl", null);
    }

    public static String getVCalendarUrl() {
        // Holds the rewritten calendar URL ending in "/v1/user/"; clearCurrentUserData removes it.
        return getString("getVCalendarUrl", null);
    }

    public static String getNewReportingSystemUrl() {
        // Prepared by saveAuthData and removed by clearCurrentUserData.
        return getString("getNewReportingSystemUrl", null);
    }

    public static String getNotificationUrl() {
        // Stored raw and removed by clearCurrentUserData.
        return getString("getNotificationUrl", null);
    }

    public static String getISPUrl() {
        // Stored raw; returns null after clearCurrentUserData.
        return getString("getISPUrl", null);
    }

    /**
     * Prefers the stored value and appends "/" if it is missing. A null or empty stored value
     * falls back to GlobalVariables.getFrontendUrl(). Stored "a/b" returns "a/b/", and stored ""
     * returns the GlobalVariables value.
     */
    public static String getFrontendUrl() {
        String frontendUrlRemote = getString("getFrontendUrl", null);
        if (frontendUrlRemote != null && !frontendUrlRemote.isEmpty()) {
            // The slash check also covers values written directly through setString rather than
            // through saveAuthData's prepareUrl.
            return frontendUrlRemote + (!frontendUrlRemote.endsWith("/") ? "/" : "");
        } else {
            return GlobalVariables.getFrontendUrl();
        }
    }

    /**
     * Same pattern as getFrontendUrl: a non-empty stored value gets a trailing slash, and null or
     * empty falls back to GlobalVariables.getVelmevexKapiServiceUrl().
     */
    public static String getVelmevexKapiServiceUrl() {
        String velmevexKapiServiceUrlRemote = getString("getVelmevexKapiServiceUrl", null);
        if (velmevexKapiServiceUrlRemote != null && !velmevexKapiServiceUrlRemote.isEmpty()) {
            return velmevexKapiServiceUrlRemote + (!velmevexKapiServiceUrlRemote.endsWith("/") ? "/" : "");
        } else {
            return GlobalVariables.getVelmevexKapiServiceUrl();
        }
    }

    /**
     * Non-empty stored value with a slash added if needed; otherwise
     * GlobalVariables.getKapiServiceUrl(). A null field in the auth response ends up on the
     * fallback, because prepareUrl stored "".
     */
    public static String getKapiServiceUrl() {
        String kapiServiceUrlRemote = getString("getKapiServiceUrl", null);
        if (kapiServiceUrlRemote != null && !kapiServiceUrlRemote.isEmpty()) {
            return kapiServiceUrlRemote + (!kapiServiceUrlRemote.endsWith("/") ? "/" : "");
        } else {
            return GlobalVariables.getKapiServiceUrl();
        }
    }

    /**
     * Returns null if nothing is stored. Otherwise every literal occurrence of the stored target
     * text is replaced with the stored replacement. Both are read on each call, so changing them
     * takes effect without saving the URL again.
     */
    public static String getMobilePlayerUrl() {
        String mobilePlayerUrl = getString("getMobilePlayerUrl", null);
        return mobilePlayerUrl == null ? null : mobilePlayerUrl.replace(getQuestionPlayerUrlTarget(), getQuestionPlayerUrlReplacement());
    }

    public static String getEcoSystemUrl() {
        // Stored raw by saveAuthData and removed by clearCurrentUserData.
        return getString("getEcoSystemUrl", null);
    }

    public static String getEcoSystemPlayerUrl() {
        // Stored raw; clearCurrentUserData leaves this key in place.
        return getString("getEcoSystemPlayerUrl", null);
    }

    public static String getExamSystemUrl() {
        // Prepared by saveAuthData, so a missing field reads as "".
        return getString("getExamSystemUrl", null);
    }

    /**
     * Stored value with a trailing slash when non-empty; otherwise
     * GlobalVariables.getAppSimilarityServiceUrl(). clearCurrentUserData removes the key, so the
     * fallback applies after it runs.
     */
    public static String getAppSimilarityUrl() {
        String appSimilarityUrlRemote = getString("getAppSimilarityUrl", null);
        if (appSimilarityUrlRemote != null && !appSimilarityUrlRemote.isEmpty()) {
            return appSimilarityUrlRemote + (!appSimilarityUrlRemote.endsWith("/") ? "/" : "");
        } else {
            return GlobalVariables.getAppSimilarityServiceUrl();
        }
    }

    public static String getReportSystemUrl() {
        // Stored raw; returns null after clearCurrentUserData.
        return getString("getReportSystemUrl", null);
    }

    public static String getMessageSystemUrl() {
        // Holds the message API URL from the auth response.
        return getString("getMessageSystemUrl", null);
    }

    public static String getNotificationSystemUrl() {
        // Holds the notify API URL, kept apart from getNotificationUrl's key.
        return getString("getNotificationSystemUrl", null);
    }

    public static String getBadgeSystemUrl() {
        // Stored raw and removed by clearCurrentUserData.
        return getString("getBadgeSystemUrl", null);
    }

    public static String getFileServerUrl() {
        // Stored raw; returns null before saveAuthData and after clearCurrentUserData.
        return getString("getFileServerUrl", null);
    }

    //region ++++ CALENDAR HELPER ++++
    public static void setLastCalendarSavedItems(String json) {
        // JSON text of the last saved calendar items; null removes it.
        setString("calendarLastSavedItems", json);
    }

    public static String getLastCalendarSavedItems() {
        // Returns null when nothing has been saved; the text is not parsed here.
        return getString("calendarLastSavedItems", null);
    }

    public static boolean isSubscribedToTopic(String topic) {
        // Topic subscriptions are stored under "topic-" followed by the name, so "news" gives
        // topic-news. The result is false until setSubscribedToTopic stores true.
        return getBool("topic-" + topic, false);
    }

    public static boolean canShowBookListForCooperate() {
        // The overload with no argument reads; the boolean overload below writes the same key.
        return getBool("showBookListForCooperate", false);
    }

    public static void canShowBookListForCooperate(boolean showBookListForCooperate) {
        // logout and clearCurrentUserData both reset this to false.
        setBool("showBookListForCooperate", showBookListForCooperate);
    }

    public static void setSubscribedToTopic(String topic, boolean status) {
        // Uses the same "topic-" prefix as isSubscribedToTopic, so the two must receive identical
        // topic strings.
        setBool("topic-" + topic, status);
    }
    //endregion

    public static String getDefaultStudentID() {
        // Returns an empty string rather than null when no student has been chosen.
        return getString("defaultStudentID", "");
    }

    public static void setDefaultStudentID(String defaultStudentID) {
        // Nothing in logout clears this id.
        setString("defaultStudentID", defaultStudentID);
    }

    public static long getDefaultStudentClassroom() {
        // Returns 0 when unset; saveUserData fills it from the child's classroom id.
        return getLong("defaultStudentClassroom", 0);
    }

    public static void setDefaultStudentClassroom(int defaultStudentClassroom) {
        // The int is widened to long for storage; getDefaultStudentClassroom returns it as a long.
        setLong("defaultStudentClassroom", defaultStudentClassroom);
    }

    public static void setSelectedStudentName(String selectedStudentName) {
        // Stored under "defaultStudentName".
        setString("defaultStudentName", selectedStudentName);
    }

    public static String getSelectedStudentName() {
        // Returns an empty string when no name is stored.
        return getString("defaultStudentName", "");
    }

    //region ++++ FIREBASE APP PREF MANAGER
    public static String getSavedPushToken() {
        // Returns "" both when unset and after logout writes "".
        return getString("pushToken", "");
    }

    public static void setSavedPushToken(String pushToken) {
        // logout writes an empty string here instead of removing the key.
        setString("pushToken", pushToken);
    }
    //endregion

    //region JAVASCRIPT & HTML ++++++++

    public static String getJSForNoneQuestionWebView() {
        // Returns the stored script if there is one, otherwise the FBRemoteConfig value. The
        // default argument is evaluated on every call, even when a stored script exists.
        return getString("js_for_none_question_content", FBRemoteConfig.js_for_none_question_content());
    }

    public static String getQuestionRefactorJs() {
        // Returns an empty string when no script has been stored.
        return getString("questionRefactorJavaScript", "");
    }

    public static void setJSForNoneQuestionWebView(String s) {
        // Null or blank input is ignored, so an empty incoming value never erases the last stored
        // script.
        if (s != null && !s.trim().isEmpty()) {
            setString("js_for_none_question_content", s);
        }
    }

    public static void setQuestionRefactorJs(String s) {
        // Same blank guard: only non-blank scripts replace the stored one.
        if (s != null && !s.trim().isEmpty()) {
            setString("questionRefactorJavaScript", s);
        }
    }

    public static String getReadyHtmlContentContainer() {
        // Stored container if any; otherwise FBRemoteConfig.ready_html_content_container(), which
        // is evaluated on every call.
        return getString("ready_html_content_container", FBRemoteConfig.ready_html_content_container());
    }

    public static void setReadyHtmlContentContainer(String s) {
        // Blank or null input leaves the stored container unchanged.
        if (s != null && !s.trim().isEmpty()) {
            setString("ready_html_content_container", s);
        }
    }

    public static boolean isUserSDS() {
        // False when unset, and also after clearCurrentUserData removes the key.
        return getBool("isUserSDS");
    }

    public static void setDashboardWidgetOrder(String dashboardWidgetOrder) {
        // JSON array text that getDashboardWidgetOrder parses into WidgetType values.
        setString("dashboardWidgetOrder", dashboardWidgetOrder);
    }

    public static void setQuestionPlayerUrlTarget(String DashboardWidgetOrder) {
        // Stores the text that getMobilePlayerUrl searches for in the stored player URL.
        setString("QuestionPlayerUrlTarget", DashboardWidgetOrder);
    }

    public static void setTrialExamDirectiveCss(String trialExamDirectiveCss) {
        // CSS text stored raw; a null value removes it.
        setString("trialExamDirectiveCSS", trialExamDirectiveCss);
    }

    public static String getTrialExamDirectiveCss() {
        // Returns null when no CSS has been stored.
        return getString("trialExamDirectiveCSS");
    }

    public static String getTrialExamDirectiveHtmlContainer() {
        // Returns the stored container or, when none is stored, a built-in HTML page. That page
        // loads local asset fonts and CSS, then three stylesheets whose URLs begin with the
        // [VELMEVEX_ISPURL][VELMEVEX_PLAYER] tokens, and places the directive text where [body]
        // sits inside #directive-container. All three tokens appear literally in the returned
        // text, so the stylesheets and content resolve only after they are replaced.
        return getString("trialExamDirectiveHtmlContainer", "<!DOCTYPE html> <html> <head> <style type=\"text/css\">\n" +
                "@font-face {font-family:VelmevexFont;src:url(\"file:///android_asset/fonts/VelmevexFont.ttf\")}\n" +
                "p,body {font-family:VelmevexFont;}\n" +
                "</style><style type=\"text/css\">\n" +
                "@font-face {font-family:SarabunRegular;src:url(\"file:///android_asset/fonts/Sarabun-Regular.ttf\")}\n" +
                "p,body {font-family:SarabunRegular;}\n" +
                "</style>    <meta content=\"text/html; charset=UTF-8\" http-equiv=\"Content-Type\">     <meta name=\"viewport\"           content=\"width=device-width, initial-scale=1, user-scalable=no,maximum-scale=1.0, minimum-scale=1.0\"> <link href=\"file:///android_asset/fonts/main.css\" rel=\"stylesheet\" type=\"text/css\"><link href=\"file:///android_asset/fonts/style.css\" rel=\"stylesheet\" type=\"text/css\">    <link href=\"[VELMEVEX_ISPURL][VELMEVEX_PLAYER]css/css/style.css\" rel=\"stylesheet\" type=\"text/css\"> <link href=\"[VELMEVEX_ISPURL][VELMEVEX_PLAYER]css/css/velmevex_standarts.css\" rel=\"stylesheet\" type=\"text/css\">  <link href=\"[VELMEVEX_ISPURL][VELMEVEX_PLAYER]css/css/main.css\" rel=\"stylesheet\" type=\"text/css\">  </head> <body> <div class=\"subView clearfix\" id=\"before-exam-popup\" view-state=\"visible\">     <div id=\"directive-container\">[body]</div></div> </body> </html>");
    }

    public static void setTrialExamDirectiveHtmlContainer(String trialExamDirectiveHtmlContainer) {
    }

    public static void setTrialExamBeforeStartExamInfoDialogHtml(String ExamBeforeStartExamInfoDialogHtml) {
        // Stored raw; null removes it and brings the built-in dialog page back.
        setString("trialExamBeforeStartExamInfoDialogHtml", ExamBeforeStartExamInfoDialogHtml);
    }

    public static void setSummerSchoolInfoToClassroom(String SummerSchoolInfoToClassroom) {
        // JSON object text keyed by classroom; getSummerSchoolInfo parses it.
        setString("summerSchoolInfoToClassroom", SummerSchoolInfoToClassroom);
    }

    public static String getTrialExamBeforeStartExamInfoDialogHtml() {
        // Returns the stored dialog page or a built-in one. The built-in page loads local fonts
        // and CSS plus two stylesheets prefixed by the [VELMEVEX_ISPURL][VELMEVEX_PLAYER] tokens,
        // which are left literal, and shows a fixed warning panel of icon-and-text rows inside a
        // velmevex-popup-container.
        return getString("trialExamBeforeStartExamInfoDialogHtml", "<!DOCTYPE html> <html lang=\"en\"> <head><style type=\"text/css\">\n" +
                "@font-face {font-family:VelmevexFont;src:url(\"file:///android_asset/fonts/VelmevexFont.ttf\")}\n" +
                "p,body {font-family:VelmevexFont;}\n" +
                "</style><style type=\"text/css\">\n" +
                "@font-face {font-family:SarabunRegular;src:url(\"file:///android_asset/fonts/Sarabun-Regular.ttf\")}\n" +
                "p,body {font-family:SarabunRegular;}\n" +
                "</style>     <meta charset=\"UTF-8\">     <title>Sinava Baslamadan Once</title>     <meta content=\"text/html; charset=UTF-8\" http-equiv=\"Content-Type\">     <meta name=\"viewport\"           content=\"width=device-width, initial-scale=1, user-scalable=no,maximum-scale=1.0, minimum-scale=1.0\"><link href=\"file:///android_asset/fonts/main.css\" rel=\"stylesheet\" type=\"text/css\"><link href=\"file:///android_asset/fonts/style.css\" rel=\"stylesheet\" type=\"text/css\"><link href=\"[VELMEVEX_ISPURL][VELMEVEX_PLAYER]css/css/velmevex-font.css\" rel=\"stylesheet\" type=\"text/css\"><link href=\"[VELMEVEX_ISPURL][VELMEVEX_PLAYER]css/css/main.css\" rel=\"stylesheet\" type=\"text/css\"> </head> <body style=\"margin:0px;background: white;\"> <div class=\"velmevex-popup-container rnt-fadeInLeft rnt-animated velmevex-popup-warning\"      id=\"velmevex-popup-container-hbs-exam-popup-warning\" style=\"width: 100%;\">     <div id=\"hbs-exam-popup-warning-velmevex-popup-body\" class=\"velmevex-popup-body\">         <div class=\"velmevex-popup-body-with-text\" id=\"\"><p>Sınav yaklaşık 3 saat sürecek. <br>Tek oturumluk bu sınavı hiç             ara vermeden tamamlaman için gereken unsurlar:</p>             <div class=\"exam-warning-popup-content\">                 <div class=\"row\">                     <div class=\"col icon\"><i class=\"rf rf-clock-o\"></i></div>                     <div class=\"col text\">Kesintisiz konsantre çalışabileceğin 3 saatlik zaman dilimi</div>                 </div>                 <div class=\"row\">                     <div class=\"col icon\"><i class=\"rf rf-lightbulb-o\"></i></div>                     <div class=\"col text\">Sessiz ve iyi aydınlatılmış bir ortam</div>                 </div>                 <div class=\"row\">                     <div class=\"col icon\"><i class=\"rf rf-pencil\"></i></div>                     <div class=\"col text\">Kalem, silgi, boş kağıt</div>                 </div>                 <div class=\"row\">                     <div class=\"col icon\"><i class=\"rf rf-plug\"></i></div>                     <div class=\"col text\">Cihazına sınav süresince yetecek kadar şarj ya da elektrik bağlantısı</div>                 </div>                 <div class=\"row\">                     <div class=\"col icon\"><i class=\"rf rf-wifi\"></i></div>                     <div class=\"col text\">Sorunsuz internet erişimi</div></div>                 <div class=\"row\" style=\"font-style:italic;color:#a53327;/* margin-right: 54px; */\">                     <div class=\"col icon\" style=\"\n" +
                "    max-width: 28px;\n" +
                "\"><i class=\"rf rf-exclamation-triangle\" style=\"\n" +
                "    margin-right: 20px;\n" +
                "\"></i></div>                     <div class=\"col text\">Sınavın teknik bir nedenle kesintiye uğraması durumunda, sorun giderildikten sonra tekrar bağlanıp sınava devam edebilirsin.</div>             </div></div> </div>              </div> </div></body> </html>");
    }

    public static String getQuestionPlayerUrlTarget() {
        // Logs the value at debug level, then reads it again for the return; both reads come from
        // the same in-memory map.
        Log.d("QuestionPlayerUrlTarget", getString("QuestionPlayerUrlTarget", ""));
        return getString("QuestionPlayerUrlTarget", "");
    }

    public static void setQuestionPlayerUrlReplacement(String DashboardWidgetOrder) {
        // Stores the text that getMobilePlayerUrl puts in place of each occurrence of the target.
        setString("QuestionPlayerUrlReplacement", DashboardWidgetOrder);
    }

    public static String getQuestionPlayerUrlReplacement() {
        // Logged and re-read like the target; returns "" when unset.
        Log.d("QuestionPlayerUrlRep", getString("QuestionPlayerUrlReplacement", ""));
        return getString("QuestionPlayerUrlReplacement", "");
    }

    /**
     * Parses the stored JSON array into widget types. If parsing yields null or an empty array,
     * the fixed eight-widget order below is returned, so callers always get at least those eight
     * entries.
     */
    public static WidgetType[] getDashboardWidgetOrder() {
        // The default JSON lists the same eight names in the same order as the fallback array, so
        // an unset key and a failed parse give identical results.
        WidgetType[] widgetTypes = GsonManager.parse(getString("dashboardWidgetOrder", "[\"banner\",\"courseStats\",\"lessonPlan\",\"badge\",\"schedule\",\"target\",\"guidence\",\"stats\"]"), WidgetType[].class);
        // Covers both a parse that returns null and a stored empty array: a remote value of []
        // still gives the eight defaults.
        if (widgetTypes == null || widgetTypes.length == 0) {
            widgetTypes = new WidgetType[]{WidgetType.banner, WidgetType.courseStats, WidgetType.lessonPlan, WidgetType.badge, WidgetType.schedule, WidgetType.target, WidgetType.guidence, WidgetType.stats};
        }

        return widgetTypes;
    }

    /**
     * Picks the summer-school text for the user's classroom from a stored JSON object whose keys
     * run from classroom9 to classroom12. For classroom 11 and stored {"classroom11":"x"}, it
     * returns "x". Any other classroom, a missing key or malformed JSON returns "". The default
     * "{}" gives "" for every classroom.
     */
    public static String getSummerSchoolInfo() {
        String summerSchoolInfoToClassroomRemoteConfig = getString("summerSchoolInfoToClassroom", "{}");
        try {
            JSONObject object = new JSONObject(summerSchoolInfoToClassroomRemoteConfig);
            // The stored long is narrowed to int for the switch; only 9 through 12 have matching
            // keys.
            switch ((int) getUserClassroom()) {
                case 9:
                    // has() is checked first, so a missing key falls through to the empty result
                    // instead of throwing.
                    if (object.has("classroom9")) {
                        return object.getString("classroom9");
                    }
                    break;
                case 10:
                    if (object.has("classroom10")) {
                        return object.getString("classroom10");
                    }
                    break;
                case 11:
                    if (object.has("classroom11")) {
                        return object.getString("classroom11");
                    }
                    break;
                case 12:
                    if (object.has("classroom12")) {
                        return object.getString("classroom12");
                    }
                    break;
                default:
                    // Classrooms outside 9 to 12, including the 0 stored before saveUserData,
                    // return "" at once.
                    return "";
            }
        } catch (Exception e) {
            // Malformed stored JSON gives the same empty result as a missing key.
            return "";
        }
        // Reached after a break, when the classroom's key is absent from the object.
        return "";
    }
    //endregion

    public static void setdashboardStatsEnable(boolean dashboardStatsEnable) {
        // Each dashboard section has its own enable flag. The getters all default to true, so a
        // section shows until it is explicitly disabled here.
        setBool("dashboardStatsEnable", dashboardStatsEnable);
    }

    public static void setdashboardGuidenceEnable(boolean dashboardGuidenceEnable) {
        // Written as a boolean; getdashboardGuidenceEnable defaults to true.
        setBool("dashboardGuidenceEnable", dashboardGuidenceEnable);
    }

    public static void setdashboardTargetEnable(boolean dashboardTargetEnable) {
        // Disabling needs an explicit false, because an absent key reads as enabled.
        setBool("dashboardTargetEnable", dashboardTargetEnable);
    }

    public static void setdashboardScheduleEnable(boolean dashboardScheduleEnable) {
        // The flag for the schedule section.
        setBool("dashboardScheduleEnable", dashboardScheduleEnable);
    }

    public static void setdashboardBadgeEnable(boolean dashboardBadgeEnable) {
        // The flag for the badge section.
        setBool("dashboardBadgeEnable", dashboardBadgeEnable);
    }

    public static void setRecommendedPromotionalLink(String recommendedPromotionalLink) {
        // Link text stored raw; a null value removes it and the getter then returns "".
        setString("recommendedPromotionalLink", recommendedPromotionalLink);
    }

    public static void setdashboardTodayLessonPlanEnable(boolean dashboardTodayLessonPlanEnable) {
        // The flag for today's lesson plan section.
        setBool("dashboardTodayLessonPlanEnable", dashboardTodayLessonPlanEnable);
    }

    public static void setdashboardCourseStatusEnable(boolean dashboardCourseStatusEnable) {
        // The flag for the course status section.
        setBool("dashboardCourseStatusEnable", dashboardCourseStatusEnable);
    }

    public static void setdashboardBannerEnable(boolean dashboardBannerEnable) {
        // The flag for the banner section.
        setBool("dashboardBannerEnable", dashboardBannerEnable);
    }

    public static boolean getdashboardStatsEnable() {
        // True when unset, like every dashboard getter here.
        return getBool("dashboardStatsEnable", true);
    }

    public static boolean getdashboardGuidenceEnable() {
        // Defaults to true.
        return getBool("dashboardGuidenceEnable", true);
    }

    public static boolean getdashboardTargetEnable() {
        // Defaults to true.
        return getBool("dashboardTargetEnable", true);
    }

    public static boolean getdashboardScheduleEnable() {
        // Defaults to true.
        return getBool("dashboardScheduleEnable", true);
    }

    public static boolean getdashboardBadgeEnable() {
        // Defaults to true.
        return getBool("dashboardBadgeEnable", true);
    }

    public static String getRecommendedPromotionalLink() {
        // Returns an empty string when no link is stored.
        return getString("recommendedPromotionalLink", "");
    }

    public static boolean getdashboardTodayLessonPlanEnable() {
        // Defaults to true.
        return getBool("dashboardTodayLessonPlanEnable", true);
    }

    public static boolean getdashboardCourseStatusEnable() {
        // Defaults to true.
        return getBool("dashboardCourseStatusEnable", true);
    }

    public static boolean getdashboardBannerEnable() {
        // Defaults to true.
        return getBool("dashboardBannerEnable", true);
    }

    public static void setDefaultSchool(MSchool mSchool) {
        // Serialized with GsonManager's shared instance; getDefaultSchool parses the same JSON
        // back into MSchool.
        setString("default_school", GsonManager.manager().toJson(mSchool));
    }

    public static MSchool getDefaultSchool() {
        // When nothing is stored, the empty string is what reaches the parser.
        String jsonData = getString("default_school", "");
        return GsonManager.parse(jsonData, MSchool.class);
    }

    public static void setLastFeedbackTime() {
        // Stamps the current device time, not the server-adjusted time from getServerTime.
        setLong("lastFeedbackTime", System.currentTimeMillis());
    }

    public static Long getLastFeedbackTime() {
        // Boxed from the private getLong; returns 0 when no feedback time was recorded.
        return getLong("lastFeedbackTime");
    }

    /**
     * Applies the same 9-or-10 SDS rule as saveUserData, recorded separately for the teacher's
     * chosen classroom: 9 gives true and 11 gives false.
     */
    public static void setTeacherDefaultClassroom(int classroomId) {
        setBool("isTeacherDefaultClassRoomSDS", classroomId == 9 || classroomId == 10);
        // Uses the "defaultClassroom" key that clearCurrentUserData removes.
        setLong("defaultClassroom", classroomId);
    }

    public static long getTeacherDefaultClassroom() {
        // Returns 0 when unset or after clearCurrentUserData.
        return getLong("defaultClassroom");
    }

    public static boolean isTeacherDefaultClassRoomSDS() {
        // False when unset; clearCurrentUserData does not reset this flag.
        return getBool("isTeacherDefaultClassRoomSDS");
    }

    public static void clearAuth() {
        // Turns off each role listed here by writing false, so getAuthValue and the can* getters
        // report false for them. Roles not in this list keep their stored values.
        setAuthValue("ROLE_VIRTUAL_CLASSROOM_VIEW", false);
        setAuthValue("ROLE_VIRTUAL_CLASSROOM_CREATE", false);
        setAuthValue("ROLE_POST_MESSAGE", false);
        setAuthValue("ROLE_LIST_CORP_WRITTEN_EXAM", false);
        setAuthValue("ROLE_EXAM_KKT", false);
        setAuthValue("ROLE_VGRID_COMMENT_WRITE", false);
        setAuthValue("ROLE_EXAM_FST", false);
        setAuthValue("ROLE_EXAM_SBT", false);
        setAuthValue("ROLE_VGRID_INTERACT", false);
        setAuthValue("ROLE_VIRTUAL_CLASSROOM_VIEW", false);
        setAuthValue("ROLE_CHANGE_PASSWORD", false);
        setAuthValue("ROLE_COLLAB_AGREEMENT", false);
        setAuthValue("ROLE_MINI_DENEME", false);
        setAuthValue("ROLE_VELMEVEX_WEBINAR", false);
        setAuthValue("ROLE_VELMEVEX_ASSISTANT_VIEW", false);
        setAuthValue("ROLE_SSO_ADAPTTEEN", false);
        setAuthValue("ROLE_VELMEVEX_ADAPTTEEN_VIEW_BUTTON", false);
        setAuthValue("ROLE_VELMEVEX_SOROZAMAN_VIEW_BUTTON", false);

    }

    public static void setAuthValue(String key, boolean permission) {
        // A thin alias over setBool, so role names share the key namespace with all other settings
        // and must not clash with them.
        setBool(key, permission);
    }

    public static boolean canViewVirtualClass() {
        // Reads one role key directly; it is false until setAuthValue stores true.
        return getBool("ROLE_VIRTUAL_CLASSROOM_VIEW", false);
    }

    public static boolean canCreateVirtualClass() {
        // False unless the create role was granted through setAuthValue.
        return getBool("ROLE_VIRTUAL_CLASSROOM_CREATE", false);
    }

    public static boolean canPostMessage() {
        // Reads the post-message role; clearAuth resets it to false.
        return getBool("ROLE_POST_MESSAGE", false);
    }

    public static boolean getAuthValue(String key) {
        // Generic role lookup with a false default, for any role name stored with setAuthValue.
        return getBool(key, false);
    }

    public static boolean getDebugMode() {
        // Defaults to false.
        return getBool("debug_mode", false);
    }

    public static void setDebugMode(boolean debugMode) {
        setBool("debug_mode", debugMode);
    }

    public static void setFilterContentListForStrategy(boolean selection) {
        // saveUserData also writes false here for every non-student user.
        setBool("FilterContentListForStrategy", selection);
    }

    public static boolean getFilterContentListForStrategy() {
        // Returns false when unset.
        return getBool("FilterContentListForStrategy", false);
    }

    public static void setDidShowFilterForStrategyAlert(boolean selection) {
        // Records whether the strategy-filter alert has already been shown.
        setBool("DidShowFilterForStrategyAlert", selection);
    }

    public static boolean getDidShowFilterForStrategyAlert() {
        // Returns false until the alert is marked as shown.
        return getBool("DidShowFilterForStrategyAlert", false);
    }


    /**
     * Reads suggestions stored as one pipe-separated string. After adding "ali" and then "veli",
     * the stored text is "|ali|veli" and this returns [ali, veli]. Order follows insertion, and
     * empty or blank pieces are dropped.
     */
    public static ArrayList<String> getUserNameSuggestions() {
        ArrayList<String> items = new ArrayList<>();
        // split takes a regular expression, so the pipe is escaped. The leading "|" written by
        // addUserNameSuggestion produces an empty first token, which is dropped below.
        for (String item : Arrays.asList(getString("userNameSuggestions", "").split("\\|"))) {
            // Skips empty and whitespace-only tokens, including that leading one; kept items are
            // added untrimmed.
            if (!item.trim().isBlank()) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Appends "|" and the item unless an equal token is already stored, so adding the same name
     * twice keeps one entry. An item containing "|" would later come back split into several
     * suggestions.
     */
    public static void addUserNameSuggestion(String item) {
        if (!Arrays.asList(getString("userNameSuggestions", "").split("\\|")).contains(item)) {
            // The stored string is read a second time for the append; the value is not kept
            // between the check and the write.
            setString("userNameSuggestions", getString("userNameSuggestions", "") + "|" + item);
        }
    }

    public static String getDeviceUI() {
        // Returns "none" until a layout has been chosen.
        return getString("deviceUI", "none");
    }

    public static boolean isUserDecidedToUseUI() {
        // True once changeUIToTablet or changeUIToPhone has stored a value other than "none".
        return !getDeviceUI().equals("none");
    }

    public static void changeUIToTablet() {
        // Replaces any earlier choice with "tablet".
        setString("deviceUI", "tablet");
    }

    public static void changeUIToPhone() {
        // Replaces any earlier choice with "phone".
        setString("deviceUI", "phone");
    }

    public static boolean printEnabled() {
        // False unless a caller stored true under "printEnabled" through the public setBool.
        return getBool("printEnabled", false);
    }

    public static float getPlayerSpeed() {
        // Returns 1.0 when no speed has been saved.
        return getFloat("playerSpeed", 1.0f);
    }

    public static void setPlayerSpeed(float playerSpeedRate) {
        // The only path here to the float writer; the getter reads the same key back.
        setFloat("playerSpeed", playerSpeedRate);
    }

    public static String getUserConfiguration() {
        // Returns an empty string when unset; saveUserData also writes this key.
        return getString("userConfiguration", "");
    }

    public static void setUserConfiguration(String configurationJson) {
        // Shares its key with saveUserData, so whichever writes last wins.
        setString("userConfiguration", configurationJson);
    }

    public static void setVideoTagHtml(String s) {
        // Null or blank HTML is ignored, keeping the last stored page or the built-in default.
        if (s != null && !s.trim().isEmpty()) {
            setString("video_tag_html", s);
        }
    }

    public static void setEksiklerimHtml(String s) {
        // Same blank guard as the video page setter.
        if (s != null && !s.trim().isEmpty()) {
            setString("eksiklerim_html", s);
        }
    }

    public static String getVideoTagHtml() {
        // Returns the stored page, otherwise the built-in one. The built-in string is rebuilt on
        // every call, even when a stored page exists.
        return getString("video_tag_html", getStaticVideoHtml());
    }

    public static String getEksiklerimHtml() {
        // Returns the stored page if present, otherwise getStaticEksiklerimHtml(), which is built
        // on every call.
        return getString("eksiklerim_html", getStaticEksiklerimHtml());
    }

    /**
     * Built-in video notes page. [JSON_DATA] must become a JavaScript object literal with
     * videoTags, questions and approachToQuestions arrays whose entries carry id, content and
     * status. On document ready, populateTags adds a section title for each non-empty array and
     * one tag per entry, marked completed or incomplete by status; question tags are numbered from
     * 1. The bottom margin becomes the window height minus the last element's height, or 200px if
     * that is zero or less: a window of 800 and a last tag of 150 give 650px.
     */
    public static String getStaticVideoHtml() {
        // Tapping a tag highlights it, scrolls to it and reports its id through
        // window.ContentSystemJavascriptInterface.tagIsSelected and a webkit message handler. Each
        // call has its own try, so an absent bridge only logs. The host can call selectTag,
        // completeTag and scrollToTag by id. One second after load the page waits for images,
        // flattens the first one-row table when it is too wide or its first cell holds only an
        // image, widens large images to 100% and shrinks oversized tables. [JSON_DATA_STRING] sits
        // inside single quotes, so its text must not contain an unescaped quote or line break.
        return "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <title>Video Module</title>\n" +
                "    <script\n" +
                "            src=\"https://code.jquery.com/jquery-3.6.0.min.js\"\n" +
                "            integrity=\"sha256-/xUj+3OJU5yExlq6GSYGSHk7tPXikynS7ogEvDej/m4=\"\n" +
                "            crossorigin=\"anonymous\"></script>\n" +
                "\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1.0, user-scalable=no\">\n" +
                "    <!--<script src=\"https://scripts.example/sources/js/script.js\" crossorigin=\"anonymous\"></script>-->\n" +
                "    <style type=\"text/css\">\n" +
                "\n" +
                "\n" +
                "        @font-face {\n" +
                "            font-family: 'SegoeUISemiLight';\n" +
                "            src: url(\"https://cdn.example/player/RNPlayer_v1.0.439/style/fonts/SegoeUISemiLight/segoeui_semi_light.woff\");\n" +
                "        }\n" +
                "\n" +
                "        @font-face {\n" +
                "            font-family: 'SegoeUIRegular';\n" +
                "            src: url(\"https://cdn.example/player/RNPlayer_v1.0.439/style/fonts/SegoeUIRegular/segoeui_regular.woff\");\n" +
                "        }\n" +
                "\n" +
                "        @font-face {\n" +
                "            font-family: 'SegoeUISemiBold';\n" +
                "            src: url(\"https://cdn.example/player/RNPlayer_v1.0.439/style/fonts/SegoeUISemiBold/segoeui_semi_bold.woff\");\n" +
                "        }\n" +
                "\n" +
                "        @font-face {\n" +
                "            font-family: 'SegoeUIBold';\n" +
                "            src: url(\"https://cdn.example/player/RNPlayer_v1.0.439/style/fonts/SegoeUISemiBold/segoeui_semi_bold.woff\");\n" +
                "        }\n" +
                "\n" +
                "        ol, ul {\n" +
                "            margin: 0;\n" +
                "            padding: 0;\n" +
                "        }\n" +
                "\n" +
                "        p {\n" +
                "            margin: 0;\n" +
                "            padding: 0;\n" +
                "            outline: 0 !important;\n" +
                "        }\n" +
                "\n" +
                "        body {\n" +
                "            margin: 0px;\n" +
                "            padding: 8px;\n" +
                "            background: #DDDDDD;\n" +
                "        }\n" +
                "\n" +
                "        .question {\n" +
                "            font-family: Arial;\n" +
                "            font-size: 15px;\n" +
                "            line-height: 21px;\n" +
                "        }\n" +
                "\n" +
                "        .question ol li, .question ul li {\n" +
                "            margin-left: 17px;\n" +
                "            list-style: inherit;\n" +
                "            color: #000\n" +
                "        }\n" +
                "\n" +
                "        li.decimal, li.disc, li.lower-alpha, li.lower-roman, li.upper-alpha, li.upper-roman {\n" +
                "            counter-increment: listing;\n" +
                "            position: relative;\n" +
                "            font-weight: 400 !important;\n" +
                "            list-style-type: none !important;\n" +
                "            padding-left: 10px;\n" +
                "        }\n" +
                "\n" +
                "        li.decimal:before, li.disc:before, li.lower-alpha:before, li.lower-roman:before, li.upper-alpha:before, li.upper-roman:before {\n" +
                "            font-weight: 700 !important;\n" +
                "            position: relative;\n" +
                "            margin-left: -60px;\n" +
                "            width: 55px;\n" +
                "            text-align: right;\n" +
                "            display: inline-block;\n" +
                "            margin-right: 5px;\n" +
                "        }\n" +
                "\n" +
                "        li.upper-roman:before {\n" +
                "            content: counter(listing, upper-roman) \".\";\n" +
                "        }\n" +
                "\n" +
                "        .text_normal_italic {\n" +
                "            font-style: italic;\n" +
                "        }\n" +
                "\n" +
                "        .text_normal_underline {\n" +
                "            text-decoration: underline;\n" +
                "        }\n" +
                "\n" +
                "        .text_normal_bold {\n" +
                "            font-weight: 700;\n" +
                "        }\n" +
                "\n" +
                "        strong {\n" +
                "            font-family: 'SarabunRegular';\n" +
                "        }\n" +
                "\n" +
                "        .sectionHeader {\n" +
                "            font-family: 'SarabunRegular';\n" +
                "            margin-bottom: 15px;\n" +
                "            margin-top: 5px;\n" +
                "            color: #585F63;\n" +
                "        }\n" +
                "\n" +
                "        .tag {\n" +
                "            display: flex;\n" +
                "            border-radius: 8px;\n" +
                "            background: #ffffff;\n" +
                "            border: 2px solid #ffffff;\n" +
                "            margin-bottom: 8px;\n" +
                "            padding: 8px 36px 8px 8px;\n" +
                "            position: relative;\n" +
                "            cursor: pointer;\n" +
                "            font-family: SarabunRegular;\n" +
                "        }\n" +
                "\n" +
                "        .tag .questionHeader {\n" +
                "            color: #2B7EB3;\n" +
                "            font-family: SarabunSemiBold;\n" +
                "            margin-bottom: 8px;\n" +
                "        }\n" +
                "\n" +
                "        .tag .text_normal_bold {\n" +
                "            font-family: SarabunBold;\n" +
                "        }\n" +
                "\n" +
                "        .tag:before {\n" +
                "            content: '';\n" +
                "            position: absolute;\n" +
                "            width: 20px;\n" +
                "            height: 20px;\n" +
                "            top: 8px;\n" +
                "            right: 8px;\n" +
                "        }\n" +
                "\n" +
                "        .selectedTag {\n" +
                "            background: #E8DFF3;\n" +
                "            border-color: #AF83E5;\n" +
                "            padding-right: 36px;\n" +
                "        }\n" +
                "\n" +
                "        .tagContextContainer {\n" +
                "            padding: 8px;\n" +
                "            width: 100%;\n" +
                "            min-height: 36px;\n" +
                "        }\n" +
                "\n" +
                "        .widthAsContent {\n" +
                "            max-width:100% !important\n" +
                "        }\n" +
                "\n" +
                "        .widthAsContentContainer {\n" +
                "            max-width: 100% !important;\n" +
                "            display:inline-block !important\n" +
                "        }\n" +
                "\n" +
                "        .tableContainer {\n" +
                "            position: relative;\n" +
                "            display: block;\n" +
                "            width:100%\n" +
                "        }\n" +
                "\n" +
                "        .tagContextContainer ul, .tagContextContainer ol {\n" +
                "            padding-left: 10px;\n" +
                "        }\n" +
                "\n" +
                "        .selectedTag .completed .tagContextContainer {\n" +
                "            background: #E8DFF3;\n" +
                "        }\n" +
                "\n" +
                "        .completed .tagContextContainer {\n" +
                "            background: #E8DFF3;\n" +
                "        }\n" +
                "\n" +
                "        .selectedTag:after {\n" +
                "            content: '';\n" +
                "            position: absolute;\n" +
                "            width: 20px;\n" +
                "            height: 20px;\n" +
                "            background: url(\"data:image/gif;base64,R0lGODlhMAAwAIABAK+D5f///yH/C05FVFNDQVBFMi4wAwEAAAAh/wtYTVAgRGF0YVhNUDw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuMy1jMDExIDY2LjE0NTY2MSwgMjAxMi8wMi8wNi0xNDo1NjoyNyAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENTNiAoV2luZG93cykiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6NkM1RUY4MjhFRjk2MTFFQjk1NkRFQTA5NUI3NDVERTEiIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6NkM1RUY4MjlFRjk2MTFFQjk1NkRFQTA5NUI3NDVERTEiPiA8eG1wTU06RGVyaXZlZEZyb20gc3RSZWY6aW5zdGFuY2VJRD0ieG1wLmlpZDo2QzVFRjgyNkVGOTYxMUVCOTU2REVBMDk1Qjc0NURFMSIgc3RSZWY6ZG9jdW1lbnRJRD0ieG1wLmRpZDo2QzVFRjgyN0VGOTYxMUVCOTU2REVBMDk1Qjc0NURFMSIvPiA8L3JkZjpEZXNjcmlwdGlvbj4gPC9yZGY6UkRGPiA8L3g6eG1wbWV0YT4gPD94cGFja2V0IGVuZD0iciI/PgH//v38+/r5+Pf29fTz8vHw7+7t7Ovq6ejn5uXk4+Lh4N/e3dzb2tnY19bV1NPS0dDPzs3My8rJyMfGxcTDwsHAv769vLu6ubi3trW0s7KxsK+urayrqqmop6alpKOioaCfnp2cm5qZmJeWlZSTkpGQj46NjIuKiYiHhoWEg4KBgH9+fXx7enl4d3Z1dHNycXBvbm1sa2ppaGdmZWRjYmFgX15dXFtaWVhXVlVUU1JRUE9OTUxLSklIR0ZFRENCQUA/Pj08Ozo5ODc2NTQzMjEwLy4tLCsqKSgnJiUkIyIhIB8eHRwbGhkYFxYVFBMSERAPDg0MCwoJCAcGBQQDAgEAACH5BAkKAAEALAAAAAAwADAAAAKwjI+py+0Po5z0gYtx3Sh7DnoZyIkaWZkXmqospQLvFM9SbUN457L78Qv1eKZXMHDcHJOtYoIJGwKlQidRZKQitUrtkmv4Wqfjp/dcvn7MaagYy4Yv3mv1iEG/209ztJz8F1cHOBgGttXmV7i3IqhH+OjIBzlpmEbZyCgjmamQV4kYqOmpGDnKuXnal8gqipn6SnppKfrZiSpbe2gLS7sYixu8qtv662vKm6O8zNycUAAAIfkECQoAAQAsAAAAADAAMAAAAq+Mj6nL7Q+jnLTai7PevPsPhuJIlhaApmmmtk2rsjD6zoA81zlm30yPg+mEPNvQVdwtgEni0thEPpUHJsKqwBq0AW4VegV/qQmuWVxGd9XeLftNDsfP8bHTLsXHfvC7u/7ntzanpreSRgg4KEgnaEiDyFgYmEe5J+doeYhZudj56MN5CXo0qgkpupnV19nmafqqehq6miip2Ng6GYtKGvk5W3ubyUsb/AtrorzMbFAAACH5BAkKAAEALAAAAAAwADAAAAK4jI+py+0Po5y0NoBzVrpb3m1JKH4HiYGkiaCAGrInCnty4NbajdOjL8v9VjdhC8gyzohBpEFpgvaYSec0VrRKLdJtpWvlasPfMXWIPZ6vtgV47WXv0O1lWley159keZ4P1/d2B0ioZji4d6iYOOdmhigIySgZaGmo55j555fC0MgZB+q5qEln2vlyyrlJ2qpaylpIean4iuc6i3q7mpt6MYkqGhxaGVm7q1uMLPvbC8vLIz1NXW1RAAAh+QQJCgABACwAAAAAMAAwAAACnIyPqcvtD6OctNqLs968+w+G4kiWJYCmqaK2XKuyMPrOgDzXeWLfW4+D6YQ829BV3GmASeLS2EQ+lQfm1FmFXqVZKsbaxX61Ye7YGwCfxWny2txGW9RxdjkWxSPo91Xev+cWiEbHZ1AoaFgHhyh3mAjpuKjXR/NnudDIpqjJKFjpM7j5+UgYaVc6airZSZkKBxrkyXo6i2qCm6tbAAAh+QQJCgABACwAAAAAMAAwAAACnYyPqcvtD6OctFoFsta3799d3xZaI1dSZ5aqazutACzJdGTfT643fL/4ARPC4aFoDCCNy2ET+Ky9iNNSMYqrHrUertJr8mIhV3ClfGqhR2qx+ZumxhHNNUjOZthJ+HvQPbcV2MdHB5j3NwiHKMhIiGKoWHfo11j5yII5o+lDWWj5ySka6Uh6uXg6KekJicGaaRoa22qwR5uEm6u7UAAAIfkECQoAAQAsAAAAADAAMAAAApmMj6nL7Q+jnLTai7PevPsPhuJIlhaApmmmtk2rsjD6zoA81zlm30yPg+mEPNvQVdwtgEni0thEPpUn6NRZpSaYF67CWwEjxBOywRxBoyFqaxa7dYflY7q4rQ3c6Yd9Hg+nZ8d3NvhHKHioGNhnGAgo1bgYGTcZU8lYaLmCSVm3SdN5eeXpl5n46OgpmQrqQzrKWopoUmtrWwAAIfkECQoAAQAsAAAAADAAMAAAApSMj6nL7Q+jnLTai7PevPsPhuJIluaJpurKtu4LZ8BM00qNc3h977PuA/R8QGIiKNwgh7ti8xh05qBGzZL6tEaxU231cEWEmV3wVnwm87hr9Jdtg//kycXYcA/kzW99Gv/nlsU3CNhHWGZY6HeomMi4uOfYhkg5GWcXmCcJ+bgZWIkZOif4OFp3qiZKp0qaGgMb+1AAACH5BAkKAAEALAAAAAAwADAAAAKPjI+py+0Po5y02ouz3rz7D4biSJYlgKapmagui7gqfMgrHdgonuu8Dvj5cEChTVHcJGNDzbLWzDwN00u1arlGMdqjctvzOsFYKvksRqJl6nRr/Xq7mfMum2GP0++L/EzO1xZoVgcGVYg4uKd3qFgW5gj31yd5szgpyEgYOdeoCfn56GfpiQkYWrnDs8oaUgAAIfkEBQoAAQAsAAAAADAAMAAAAp6Mj6nL7Q+jnLQ2gHO23OjfcZ8WWuNWUieWqms7rQAsyXRk30+uX2/vOwGDoyGDZ0Qgk54f87BkRk1OaLUTnVayV1FX6xImwLFvlypWnrfmdIjrxraL43UATlfH9XnrHowHUrfn19f0ZxdIMmjIJ+i4CImyoDhZ+KhQycKIyRl5+XnYCGop2nmXOHcKqBqKSmjqqjlz1Fr6Ovqku/tUAAA7\");\n" +
                "            top: 36px;\n" +
                "            right: 8px;\n" +
                "            background-size: contain;\n" +
                "        }\n" +
                "\n" +
                "        .completed:before {\n" +
                "            background: url(\"data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSIyMSIgaGVpZ2h0PSIyMSIgeG1sbnM6dj0iaHR0cHM6Ly92ZWN0YS5pby9uYW5vIj48cGF0aCBkPSJNMTAuMzg2IDIwLjAzYzEuODE0IDAgMy40OS0uNDQ5IDUuMDI2LTEuMzQ3czIuNzUyLTIuMTA4IDMuNjQ2LTMuNjMgMS4zNDEtMy4xOTIgMS4zNDEtNS4wMS0uNDQ3LTMuNDg5LTEuMzQxLTUuMDE2YTkuOTcgOS45NyAwIDAgMC0zLjY0Ni0zLjY1QzEzLjg3Ni40NzkgMTIuMi4wMyAxMC4zODYuMDNTNi45MDEuNDc5IDUuMzczIDEuMzc2IDIuNjM0IDMuNDg5IDEuNzQgNS4wMi4zOTkgOC4yMjUuMzk5IDEwLjA0M3MuNDQ3IDMuNDg3IDEuMzQxIDUuMDFhMTAuMDUgMTAuMDUgMCAwIDAgMy42MzMgMy42M2MxLjUyOC44OTggMy4xOTkgMS4zNDcgNS4wMTMgMS4zNDd6bS0xLjE3Mi00LjE5YS44NS44NSAwIDAgMS0uNTg2LS4yNmgwbC00LjcxNC00LjcxYS44Mi44MiAwIDAgMS0uMjM0LS41ODYuODEuODEgMCAwIDEgLjIzNC0uNTk5aDBsMS4xNzItMS4xODRjLjE3NC0uMTQ3LjM3NS0uMjI2LjYwNS0uMjM0cy40MjguMDY5LjU5Mi4yMzRoMGwyLjkzIDIuOTY3IDUuMzEzLTUuMzA5Yy4xNjUtLjE2NS4zNTgtLjI0Ny41NzktLjI0N3MuNDE0LjA4Mi41NzkuMjQ3aDBsMS4xODUgMS4xNThhLjgzLjgzIDAgMCAxIC4yNDcuNjEyLjc2Ljc2IDAgMCAxLS4yNDcuNTczaDBsLTcuMDU3IDcuMDc5Yy0uMTc0LjE3My0uMzczLjI2LS41OTkuMjZ6IiBmaWxsPSIjZTVlOGU5Ii8+PC9zdmc+\");\n" +
                "        }\n" +
                "\n" +
                "        .selectedTag.completed:before {\n" +
                "            background: url(\"data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSIyMCIgaGVpZ2h0PSIyMCIgeG1sbnM6dj0iaHR0cHM6Ly92ZWN0YS5pby9uYW5vIj48cGF0aCBkPSJNOS45ODcgMjBjMS44MTQgMCAzLjQ5LS40NDkgNS4wMjYtMS4zNDdzMi43NTItMi4xMDggMy42NDYtMy42M1MyMCAxMS44MyAyMCAxMC4wMTNzLS40NDctMy40ODktMS4zNDEtNS4wMTZhOS45NyA5Ljk3IDAgMCAwLTMuNjQ2LTMuNjVDMTMuNDc3LjQ0OSAxMS44MDEgMCA5Ljk4NyAwUzYuNTAyLjQ0OSA0Ljk3NCAxLjM0NyAyLjIzNSAzLjQ1OSAxLjM0MSA0Ljk5IDAgOC4xOTYgMCAxMC4wMTNzLjQ0NyAzLjQ4NyAxLjM0MSA1LjAxYTEwLjA1IDEwLjA1IDAgMCAwIDMuNjMzIDMuNjNDNi41MDIgMTkuNTUxIDguMTczIDIwIDkuOTg3IDIwem0tMS4xNzItNC4xOWEuODUuODUgMCAwIDEtLjU4Ni0uMjZoMGwtNC43MTQtNC43MWEuODIuODIgMCAwIDEtLjIzNC0uNTg2LjgxLjgxIDAgMCAxIC4yMzQtLjU5OWgwbDEuMTcyLTEuMTg0Yy4xNzQtLjE0Ny4zNzUtLjIyNi42MDUtLjIzNHMuNDI4LjA2OS41OTIuMjM0aDBsMi45MyAyLjk2NyA1LjMxMy01LjMwOWMuMTY1LS4xNjUuMzU4LS4yNDcuNTc5LS4yNDdzLjQxNC4wODIuNTc5LjI0N2gwbDEuMTg1IDEuMTU4YS44My44MyAwIDAgMSAuMjQ3LjYxMi43Ni43NiAwIDAgMS0uMjQ3LjU3M2gwTDkuNDE0IDE1LjU1Yy0uMTc0LjE3My0uMzczLjI2LS41OTkuMjZ6IiBmaWxsPSIjYWY4M2U1Ii8+PC9zdmc+\");\n" +
                "        }\n" +
                "\n" +
                "        .incomplete:before {\n" +
                "            background: url(\"data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSIyMCIgaGVpZ2h0PSIyMCIgeG1sbnM6dj0iaHR0cHM6Ly92ZWN0YS5pby9uYW5vIj48cGF0aCBkPSJNOS45ODcgMjBjMS44MTQgMCAzLjQ5LS40NDkgNS4wMjYtMS4zNDdzMi43NTItMi4xMDggMy42NDYtMy42M1MyMCAxMS44MyAyMCAxMC4wMTNzLS40NDctMy40ODktMS4zNDEtNS4wMTZhOS45NyA5Ljk3IDAgMCAwLTMuNjQ2LTMuNjVDMTMuNDc3LjQ0OSAxMS44MDEgMCA5Ljk4NyAwUzYuNTAyLjQ0OSA0Ljk3NCAxLjM0NyAyLjIzNSAzLjQ1OSAxLjM0MSA0Ljk5IDAgOC4xOTYgMCAxMC4wMTNzLjQ0NyAzLjQ4NyAxLjM0MSA1LjAxYTEwLjA1IDEwLjA1IDAgMCAwIDMuNjMzIDMuNjNDNi41MDIgMTkuNTUxIDguMTczIDIwIDkuOTg3IDIwem0uMDA3LTIuOTE1YTYuOTUgNi45NSAwIDAgMS0zLjU1NS0uOTVjLTEuMDg5LS42MzMtMS45NDktMS40OTItMi41NzgtMi41NzZzLS45NDQtMi4yNjgtLjk0NC0zLjU1Mi4zMTUtMi40NjguOTQ0LTMuNTUyIDEuNDg5LTEuOTQ1IDIuNTc4LTIuNTgzIDIuMjc0LS45NTYgMy41NTUtLjk1NiAyLjQ2My4zMjEgMy41NDguOTYzYTcuMDMgNy4wMyAwIDAgMSAyLjU5MSAyLjU3NmMuNjM0IDEuMDg0Ljk1MSAyLjI2OC45NTEgMy41NTJzLS4zMTcgMi40NjgtLjk1MSAzLjU1Mi0xLjQ5NSAxLjk0My0yLjU4NSAyLjU3NmE2Ljk1IDYuOTUgMCAwIDEtMy41NTUuOTV6IiBmaWxsPSIjZTVlOGU5Ii8+PC9zdmc+\");\n" +
                "        }\n" +
                "\n" +
                "        .selectedTag.incomplete:before {\n" +
                "            background: url(\"data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSIyMCIgaGVpZ2h0PSIyMCIgeG1sbnM6dj0iaHR0cHM6Ly92ZWN0YS5pby9uYW5vIj48cGF0aCBkPSJNOS45ODcgMjBjMS44MTQgMCAzLjQ5LS40NDkgNS4wMjYtMS4zNDdzMi43NTItMi4xMDggMy42NDYtMy42M1MyMCAxMS44MyAyMCAxMC4wMTNzLS40NDctMy40ODktMS4zNDEtNS4wMTZhOS45NyA5Ljk3IDAgMCAwLTMuNjQ2LTMuNjVDMTMuNDc3LjQ0OSAxMS44MDEgMCA5Ljk4NyAwUzYuNTAyLjQ0OSA0Ljk3NCAxLjM0NyAyLjIzNSAzLjQ1OSAxLjM0MSA0Ljk5IDAgOC4xOTYgMCAxMC4wMTNzLjQ0NyAzLjQ4NyAxLjM0MSA1LjAxYTEwLjA1IDEwLjA1IDAgMCAwIDMuNjMzIDMuNjNDNi41MDIgMTkuNTUxIDguMTczIDIwIDkuOTg3IDIwem0uMDA3LTIuOTE1YTYuOTUgNi45NSAwIDAgMS0zLjU1NS0uOTVjLTEuMDg5LS42MzMtMS45NDktMS40OTItMi41NzgtMi41NzZzLS45NDQtMi4yNjgtLjk0NC0zLjU1Mi4zMTUtMi40NjguOTQ0LTMuNTUyIDEuNDg5LTEuOTQ1IDIuNTc4LTIuNTgzIDIuMjc0LS45NTYgMy41NTUtLjk1NiAyLjQ2My4zMjEgMy41NDguOTYzYTcuMDMgNy4wMyAwIDAgMSAyLjU5MSAyLjU3NmMuNjM0IDEuMDg0Ljk1MSAyLjI2OC45NTEgMy41NTJzLS4zMTcgMi40NjgtLjk1MSAzLjU1Mi0xLjQ5NSAxLjk0My0yLjU4NSAyLjU3NmE2Ljk1IDYuOTUgMCAwIDEtMy41NTUuOTV6IiBmaWxsPSIjYWY4M2U1Ii8+PC9zdmc+\");\n" +
                "        }\n" +
                "\n" +
                "\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<div id=\"module_container\" style=\"margin-bottom: 200px;\">\n" +
                "\n" +
                "</div>\n" +
                "\n" +
                "<script>\n" +
                "\n" +
                "    var dataJsonString = '[JSON_DATA_STRING]';\n" +
                "    var dataJson = [JSON_DATA];\n" +
                "\n" +
                "    function populateTags() {\n" +
                "        //dataJson = JSON.parse(dataJsonString);\n" +
                "        if (dataJson.videoTags.length > 0) {\n" +
                "            createTitle(\"ANLATIM NOTLARI\");\n" +
                "        }\n" +
                "\n" +
                "        for (var i = 0; i < dataJson.videoTags.length; i++) {\n" +
                "            var t = dataJson.videoTags[i];\n" +
                "            createTag(t.id, t.content, t.status);\n" +
                "        }\n" +
                "        if (dataJson.questions.length > 0) {\n" +
                "            createTitle(\"ÖRNEK SORU VE ANLATIMLI ÇÖZÜMÜ\");\n" +
                "        }\n" +
                "        for (var i = 0; i < dataJson.questions.length; i++) {\n" +
                "            var t = dataJson.questions[i];\n" +
                "            createTag(t.id, t.content, t.status, true, (i + 1));\n" +
                "        }\n" +
                "        if (dataJson.approachToQuestions.length > 0) {\n" +
                "            createTitle(\"SORULARA YAKLAŞIM\");\n" +
                "        }\n" +
                "        for (var i = 0; i < dataJson.approachToQuestions.length; i++) {\n" +
                "            var t = dataJson.approachToQuestions[i];\n" +
                "            createTag(t.id, t.content, t.status);\n" +
                "        }\n" +
                "        var mValue = $(window).height() - $('#module_container').children().last().height();\n" +
                "        if (mValue <= 0) {\n" +
                "            mValue = 200;\n" +
                "        }\n" +
                "        var margin = mValue + \"px\";\n" +
                "        $('#module_container').css('margin-bottom', margin);\n" +
                "\n" +
                "    }\n" +
                "\n" +
                "    /**\n" +
                "     *\n" +
                "     */\n" +
                "    function createTitle(title) {\n" +
                "        var $title = $('<div>' + title + '</div>').addClass('sectionHeader');\n" +
                "        $('#module_container').append($title);\n" +
                "    }\n" +
                "\n" +
                "    /**\n" +
                "     *\n" +
                "     */\n" +
                "    function createTag(tagId, tagContent, status, isQuestion, index, buttonList) {\n" +
                "        var questionHeader = \"\";\n" +
                "        var buttonDiv = \"\";\n" +
                "        if (isQuestion) {\n" +
                "            questionHeader = \"<div class='questionHeader'>ÖRNEK SORU \" + index + \" </div>\";\n" +
                "        }\n" +
                "        if (buttonList)\n" +
                "        {\n" +
                "\n" +
                "        }\n" +
                "        var $tag = $('<div></div>').addClass('tag').attr('id', tagId).html('<div class=\"tagContextContainer\">' + questionHeader + tagContent + buttonDiv + '</div>');\n" +
                "        if (isQuestion) {\n" +
                "            $tag.addClass('question');\n" +
                "        }\n" +
                "        $('#module_container').append($tag);\n" +
                "        if (status) {\n" +
                "            $tag.addClass('completed');\n" +
                "        } else {\n" +
                "            $tag.addClass('incomplete');\n" +
                "        }\n" +
                "        $tag.on('click', onClickTag);\n" +
                "    }\n" +
                "\n" +
                "    /**\n" +
                "     *\n" +
                "     */\n" +
                "    function onClickTag() {\n" +
                "        $('.tag').removeClass('selectedTag');\n" +
                "        $(this).addClass('selectedTag');\n" +
                "        callMobileTagIsSelected(this.id);\n" +
                "    }\n" +
                "\n" +
                "    function scrollToTag(tagId) {\n" +
                "        const tagDiv = document.getElementById(tagId);\n" +
                "        const options = {top: tagDiv.offsetTop - 10, left: 0, behavior: 'smooth'};\n" +
                "        window.scrollTo(options);\n" +
                "    }\n" +
                "\n" +
                "    function completeTag(tagId) {\n" +
                "        $('#' + tagId).removeClass('incomplete');\n" +
                "        $('#' + tagId).addClass('completed');\n" +
                "    }\n" +
                "\n" +
                "    function selectTag(tagId) {\n" +
                "        $('.tag').removeClass('selectedTag');\n" +
                "        $('#' + tagId).addClass('selectedTag');\n" +
                "        scrollToTag(tagId);\n" +
                "    }\n" +
                "\n" +
                "    /**\n" +
                "     *\n" +
                "     */\n" +
                "    function callMobileTagIsSelected(tagId) {\n" +
                "        scrollToTag(tagId);\n" +
                "        try {\n" +
                "            window.ContentSystemJavascriptInterface.tagIsSelected(tagId);\n" +
                "        } catch (e) {\n" +
                "            console.log(e);\n" +
                "        }\n" +
                "        try {\n" +
                "            window.webkit.messageHandlers.tagIsSelected.postMessage(tagId);\n" +
                "        } catch (e) {\n" +
                "            console.log(e);\n" +
                "        }\n" +
                "    }\n" +
                "\n" +
                "    $(document).ready(function () {\n" +
                "        populateTags();\n" +
                "        setTimeout(checkAllImagesAreLoaded, 1000);\n" +
                "    });\n" +
                "\n" +
                "    var imageCount = 0;\n" +
                "    var loadedImageCount = 0;\n" +
                "    var images;\n" +
                "    var checkLoadImageCount = 0;\n" +
                "    var logData = Array();\n" +
                "    var marginRightOfMain = 0;\n" +
                "\n" +
                "    function checkAllImagesAreLoaded() {\n" +
                "        logData.push(\"checkAllImagesAreLoaded\");\n" +
                "        checkLoadImageCount++;\n" +
                "        images = document.getElementsByTagName('img');\n" +
                "        imageCount = images.length;\n" +
                "        loadedImageCount = 0;\n" +
                "        if (imageCount == 0) {\n" +
                "            purifyTable();\n" +
                "        } else {\n" +
                "            for (let i = 0; i < imageCount; i++) {\n" +
                "                if (images[i].complete) {\n" +
                "                    loadedImageCount++;\n" +
                "                } else {\n" +
                "                    images[i].onload = didLoadImages;\n" +
                "                }\n" +
                "            }\n" +
                "            checkImageCount();\n" +
                "        }\n" +
                "        logData.push(\"loadedImageCount = \" + loadedImageCount);\n" +
                "    }\n" +
                "\n" +
                "    function checkImageCount() {\n" +
                "        logData.push(\"checkImageCount\");\n" +
                "        if (imageCount != 0 && loadedImageCount == imageCount) {\n" +
                "            purifyTable();\n" +
                "        }\n" +
                "    }\n" +
                "\n" +
                "    function purifyTable() {\n" +
                "        let tables = document.getElementsByTagName('table');\n" +
                "        if (tables.length > 0) {\n" +
                "            let tableHtml = '';\n" +
                "            let dTable = tables[0];\n" +
                "            let firstImageTd = dTable.getElementsByTagName('td')[0];\n" +
                "            if (dTable.style.width.includes(\"px\")) {\n" +
                "                dTable.style.width = null;\n" +
                "            }\n" +
                "            let tdsWithPixel = dTable.getElementsByTagName(\"td\");\n" +
                "            for (let i = 0; i < tdsWithPixel.length; i++) {\n" +
                "                let td = tdsWithPixel[i];\n" +
                "                if (td.style.width.includes(\"px\")) {\n" +
                "                    td.style.width = null;\n" +
                "                }\n" +
                "            }\n" +
                "            if (dTable.clientWidth > dTable.parentNode.clientWidth || (dTable.clientWidth > document.body.clientWidth) || checkIfTdIsContainsOnlyImage(firstImageTd)) {\n" +
                "                logData.push(\"TABLE KUCULTULMELI\");\n" +
                "                dTable.id = 't_0';\n" +
                "                let tds = dTable.getElementsByTagName(\"tr\")[0].getElementsByTagName('td');\n" +
                "                if (checkTrCountOFTable(dTable) == 1) {\n" +
                "                    logData.push(\"TABLE DA SADECE ! TR VAR\");\n" +
                "                    for (let i = 0; i < tds.length; i++) {\n" +
                "                        let td = tds[i];\n" +
                "                        let parent = getParentNodeIfTable(td);\n" +
                "                        if (parent != null && parent.id == dTable.id) {\n" +
                "                            if (checkIfTdIsContainsOnlyImage(td)) {\n" +
                "                                tableHtml += '<div style=\"text-align: center\">' + td.innerHTML + '</div>';\n" +
                "                            } else {\n" +
                "                                tableHtml += '<div>' + td.innerHTML + '</div>';\n" +
                "                            }\n" +
                "                        }\n" +
                "                    }\n" +
                "                    dTable.innerHTML = '<tr><td>' + tableHtml + '</td></tr>';\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "        if (imageCount != 0 && imageCount == loadedImageCount) {\n" +
                "            checkImagesNeedsToBeFitted();\n" +
                "        } else if (imageCount != 0 && imageCount != loadedImageCount) {\n" +
                "            checkAllImagesAreLoaded();\n" +
                "        } else {\n" +
                "            checkImagesNeedsToBeFitted();\n" +
                "        }\n" +
                "    }\n" +
                "\n" +
                "    function checkTrCountOFTable(table) {\n" +
                "        let trItems = table.getElementsByTagName(\"tr\");\n" +
                "        var trCount = 0;\n" +
                "        for (let i = 0; i < trItems.length; i++) {\n" +
                "            let p = getParentNodeIfTable(trItems[i]);\n" +
                "            if (p != null && p.id == table.id) {\n" +
                "                trCount++;\n" +
                "            }\n" +
                "        }\n" +
                "        return trCount;\n" +
                "    }\n" +
                "\n" +
                "    function checkIfTdIsContainsOnlyImage(cTd) {\n" +
                "        var isThereImage = false;\n" +
                "        if (cTd.childNodes.length == 1 && cTd.childNodes[0].tagName == 'IMG') {\n" +
                "            logData.push(\"TD DE SADCE 1 IMG VAR\");\n" +
                "            return true;\n" +
                "        } else if (cTd.childNodes.length > 1) {\n" +
                "            for (let k = 0; k < cTd.childNodes.length; k++) {\n" +
                "                let c1 = cTd.childNodes[k];\n" +
                "                logData.push(\"TAG IS = \" + c1.tagName);\n" +
                "                if (c1.tagName != \"IMG\" && c1.tagName != \"BR\") {\n" +
                "                    if (c1.tagName == null && c1.wholeText != null) {\n" +
                "                        var ct = c1.wholeText;\n" +
                "                        logData.push(\"TEXT IS = \" + ct);\n" +
                "                        while (ct.includes(\"&nbsp;\")) {\n" +
                "                            ct = ct.replace(\"&nbsp;\", \"\");\n" +
                "                        }\n" +
                "                        while (ct.includes(\" \")) {\n" +
                "                            ct = ct.replace(\" \", \"\");\n" +
                "                        }\n" +
                "                        ct = ct.trim();\n" +
                "                        logData.push(\"P TEXT IS = \" + ct);\n" +
                "                        if (ct.length != 0) {\n" +
                "                            logData.push(\"LENGTH TEXTS = \" + ct.length);\n" +
                "                            return false\n" +
                "                        }\n" +
                "                    } else {\n" +
                "                        logData.push(\"someThingDifferent\");\n" +
                "                        return false;\n" +
                "                    }\n" +
                "                } else if (c1.tagName == \"IMG\" && isThereImage == false) {\n" +
                "                    logData.push(\"isThereImage\");\n" +
                "                    isThereImage = true;\n" +
                "                } else {\n" +
                "                    logData.push(\"TAG NO NEEDED\");\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "        logData.push(\"isThereImage = \" + isThereImage);\n" +
                "        return isThereImage;\n" +
                "    }\n" +
                "\n" +
                "    function checkImagesNeedsToBeFitted() {\n" +
                "        let mDiv = document.getElementsByClassName(\"tag\")[0];\n" +
                "        if (mDiv != null) {\n" +
                "            marginRightOfMain = parseInt(mDiv.style.marginRight) / 2;\n" +
                "        }\n" +
                "        let images1 = document.getElementsByTagName('img');\n" +
                "        for (let i = 0; i < images1.length; i++) {\n" +
                "            let img = images1[i];\n" +
                "            console.log(img.style.width);\n" +
                "            if (img.style.width != \"100%\") {\n" +
                "                try {\n" +
                "                    if ((img.clientWidth >= mDiv.clientWidth) && img.clientWidth > 75) {\n" +
                "                        img.style.width = '100%';\n" +
                "                        img.style.height = 'auto';\n" +
                "                    }\n" +
                "                } catch (e) {\n" +
                "\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "        checkTablesNeedsToBeFitted();\n" +
                "    }\n" +
                "\n" +
                "    function checkTablesNeedsToBeFitted() {\n" +
                "        let tbls = document.getElementsByTagName('table');\n" +
                "        for (let i = 0; i < tbls.length; i++) {\n" +
                "            let tb = tbls[i];\n" +
                "            if (tb.clientWidth > tb.parentNode.clientWidth) {\n" +
                "                tb.style.width = \"100%\";\n" +
                "                tb.style.maxWidth = \"100%!important\";\n" +
                "                let trs = tb.getElementsByTagName(\"tr\");\n" +
                "                for (let j = 0; j < trs.length; j++) {\n" +
                "                    trs[j].style.width = \"100%\";\n" +
                "                    trs[j].style.maxWidth = \"100%!important\";\n" +
                "                }\n" +
                "                if (tb.getElementsByTagName(\"img\").length > 1) {\n" +
                "                    let mDiv = document.getElementsByClassName(\"tagContextContainer\")[0];\n" +
                "                    let imgs = tb.getElementsByTagName(\"img\");\n" +
                "                    for (let j = 0; j < imgs.length; j++) {\n" +
                "                        let img = imgs[j];\n" +
                "                        console.log(img.parentNode.tagName);\n" +
                "                        if (img.parentNode.tagName == \"TD\" && img.clientWidth > (mDiv.clientWidth / 2)) {\n" +
                "                            imgs[j].style.width = mDiv.clientWidth / 2 + \"px\";\n" +
                "                            console.log(\"Half img\");\n" +
                "                        } else {\n" +
                "                            imgs[j].style.width = \"auto\";\n" +
                "                            console.log(\"auto img\");\n" +
                "                        }\n" +
                "                    }\n" +
                "                }\n" +
                "                console.log(\"fitted\");\n" +
                "            }\n" +
                "        }\n" +
                "    }\n" +
                "\n" +
                "    function getParentNodeIfTable(item) {\n" +
                "        if (item.parentNode == null) {\n" +
                "            return null;\n" +
                "        }\n" +
                "        if (item.parentNode.tagName == 'TABLE') {\n" +
                "            return item.parentNode;\n" +
                "        }\n" +
                "        return getParentNodeIfTable(item.parentNode);\n" +
                "    }\n" +
                "\n" +
                "    let didLoadImages = function () {\n" +
                "        logData.push(\"didLoadImages\");\n" +
                "        console.log(\"didLoadImages\");\n" +
                "        loadedImageCount = 0;\n" +
                "        images = document.getElementsByTagName('img');\n" +
                "        for (let i = 0; i < imageCount; i++) {\n" +
                "            if (images[i].complete) {\n" +
                "                loadedImageCount++;\n" +
                "            }\n" +
                "        }\n" +
                "        logData.push(\"loadedImageCount = \" + loadedImageCount);\n" +
                "        checkImageCount();\n" +
                "    };\n" +
                "\n" +
                "</script>\n" +
                "</body>\n" +
                "</html>\n";
    }

    /**
     * Built-in to-do page. [JSON_DATA] must become an object with items, each having an id,
     * optional content and status, and optional questions with id, content and status, plus an
     * exam array of id and status. Each item becomes a numbered wrapper in the first container
     * unless every part has status "completed"; fully completed items go to the second container,
     * and partly completed ones are marked attempted. The footer tabs switch containers and show
     * counts: 5 items with 2 fully completed show 3 and 2.
     */
    public static String getStaticEksiklerimHtml() {
        // On load, the first entry of the first container is clicked, which selects it and reports
        // its id through tagIsSelected. The host calls completeTag(itemId) for an item or
        // question. The wrapper turns completed or attempted, and it moves to the second container
        // the next time a tab or entry is clicked, when removeCompletedItem runs and the counts
        // refresh. The exam button shows while any exam is not completed and calls openExam for
        // each such exam. When no item is left, a congratulation box is added whose text depends
        // on the first exam's status.
        return "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <title>Title</title>\n" +
                "    <script\n" +
                "            src=\"https://code.jquery.com/jquery-3.6.0.min.js\"\n" +
                "            integrity=\"sha256-/xUj+3OJU5yExlq6GSYGSHk7tPXikynS7ogEvDej/m4=\"\n" +
                "            crossorigin=\"anonymous\"></script>\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1.0, user-scalable=no\">\n" +
                "    <style type=\"text/css\">\n" +
                "        @font-face {\n" +
                "            font-family: 'SegoeUISemiLight';\n" +
                "            src: url(\"https://cdn.example/player/RNPlayer_v1.0.439/style/fonts/SegoeUISemiLight/segoeui_semi_light.woff\");\n" +
                "        }\n" +
                "        @font-face {\n" +
                "            font-family: 'FontAwesome';\n" +
                "            src: url(\"https://cdn.example/player/RNPlayer_v1.0.445/style/fonts/Brand/BrandFont.ttf\");\n" +
                "        }\n" +
                "\n" +
                "        @font-face {\n" +
                "            font-family: 'SegoeUIRegular';\n" +
                "            src: url(\"https://cdn.example/player/RNPlayer_v1.0.439/style/fonts/SegoeUIRegular/segoeui_regular.woff\");\n" +
                "        }\n" +
                "\n" +
                "        @font-face {\n" +
                "            font-family: 'SegoeUISemiBold';\n" +
                "            src: url(\"https://cdn.example/player/RNPlayer_v1.0.439/style/fonts/SegoeUISemiBold/segoeui_semi_bold.woff\");\n" +
                "        }\n" +
                "\n" +
                "        @font-face {\n" +
                "            font-family: 'SegoeUIBold';\n" +
                "            src: url(\"https://cdn.example/player/RNPlayer_v1.0.439/style/fonts/SegoeUISemiBold/segoeui_semi_bold.woff\");\n" +
                "        }\n" +
                "\n" +
                "        ol, ul {\n" +
                "            margin: 0;\n" +
                "            padding: 0;\n" +
                "        }\n" +
                "\n" +
                "        p {\n" +
                "            margin: 0;\n" +
                "            padding: 0;\n" +
                "            outline: 0 !important;\n" +
                "        }\n" +
                "\n" +
                "        .opacity-50 {\n" +
                "            opacity: .5;\n" +
                "        }\n" +
                "\n" +
                "        .question {\n" +
                "            font-family: Arial;\n" +
                "            font-size: 15px;\n" +
                "            line-height: 21px;\n" +
                "        }\n" +
                "\n" +
                "        .question ol li, .question ul li {\n" +
                "            margin-left: 17px;\n" +
                "            list-style: inherit;\n" +
                "            color: #000\n" +
                "        }\n" +
                "\n" +
                "        li.decimal, li.disc, li.lower-alpha, li.lower-roman, li.upper-alpha, li.upper-roman {\n" +
                "            counter-increment: listing;\n" +
                "            position: relative;\n" +
                "            font-weight: 400 !important;\n" +
                "            list-style-type: none !important;\n" +
                "            padding-left: 10px;\n" +
                "        }\n" +
                "\n" +
                "        li.decimal:before, li.disc:before, li.lower-alpha:before, li.lower-roman:before, li.upper-alpha:before, li.upper-roman:before {\n" +
                "            font-weight: 700 !important;\n" +
                "            position: relative;\n" +
                "            margin-left: -60px;\n" +
                "            width: 55px;\n" +
                "            text-align: right;\n" +
                "            display: inline-block;\n" +
                "            margin-right: 5px;\n" +
                "        }\n" +
                "\n" +
                "        li.upper-roman:before {\n" +
                "            content: counter(listing, upper-roman) \".\";\n" +
                "        }\n" +
                "\n" +
                "        .text_normal_italic {\n" +
                "            font-style: italic;\n" +
                "        }\n" +
                "\n" +
                "        .text_normal_underline {\n" +
                "            text-decoration: underline;\n" +
                "        }\n" +
                "\n" +
                "        .text_normal_bold {\n" +
                "            font-weight: 700;\n" +
                "        }\n" +
                "\n" +
                "        strong {\n" +
                "            font-family: 'SarabunRegular';\n" +
                "        }\n" +
                "\n" +
                "        .sectionHeader {\n" +
                "            font-family: 'SarabunRegular';\n" +
                "            margin-bottom: 15px;\n" +
                "            margin-top: 5px;\n" +
                "            color: #585F63;\n" +
                "        }\n" +
                "\n" +
                "        .tag {\n" +
                "            display: flex;\n" +
                "            border-radius: 8px;\n" +
                "            background: #ffffff;\n" +
                "            border: 2px solid #ffffff;\n" +
                "            margin-bottom: 8px;\n" +
                "            padding: 8px 36px 8px 8px;\n" +
                "            position: relative;\n" +
                "            cursor: pointer;\n" +
                "            font-family: SarabunRegular;\n" +
                "        }\n" +
                "\n" +
                "        .tag .questionHeader {\n" +
                "            color: #2B7EB3;\n" +
                "            font-family: SarabunSemiBold;\n" +
                "            margin-bottom: 8px;\n" +
                "        }\n" +
                "\n" +
                "        .tag .text_normal_bold {\n" +
                "            font-family: SarabunBold;\n" +
                "        }\n" +
                "\n" +
                "        .tag:before {\n" +
                "            content: '';\n" +
                "            position: absolute;\n" +
                "            width: 20px;\n" +
                "            height: 20px;\n" +
                "            top: 8px;\n" +
                "            right: 8px;\n" +
                "        }\n" +
                "\n" +
                "        .selectedTag {\n" +
                "            background: #E8DFF3;\n" +
                "            border-color: #AF83E5;\n" +
                "            padding-right: 36px;\n" +
                "        }\n" +
                "\n" +
                "        .tagContextContainer {\n" +
                "            padding: 8px;\n" +
                "            width: 100%;\n" +
                "            min-height: 36px;\n" +
                "        }\n" +
                "\n" +
                "        .widthAsContent {\n" +
                "            max-width: 100% !important\n" +
                "        }\n" +
                "\n" +
                "        .widthAsContentContainer {\n" +
                "            max-width: 100% !important;\n" +
                "            display: inline-block !important\n" +
                "        }\n" +
                "\n" +
                "        .tableContainer {\n" +
                "            position: relative;\n" +
                "            display: block;\n" +
                "            width: 100%\n" +
                "        }\n" +
                "\n" +
                "        div.sticky {\n" +
                "            position: -webkit-sticky;\n" +
                "            position: sticky;\n" +
                "            background-color: white;\n" +
                "            top: 0;\n" +
                "        }\n" +
                "\n" +
                "        .footer {\n" +
                "            position: fixed;\n" +
                "            left: 0;\n" +
                "            bottom: 0;\n" +
                "            width: 100%;\n" +
                "        }\n" +
                "\n" +
                "        .statusLeft {\n" +
                "            float: left;\n" +
                "        }\n" +
                "\n" +
                "        .statusRight {\n" +
                "            float: right;\n" +
                "        }\n" +
                "\n" +
                "        .status {\n" +
                "            padding-top: 6px;\n" +
                "            padding-bottom: 6px;\n" +
                "            text-align: center;\n" +
                "            display: block;\n" +
                "            width: 50%;\n" +
                "            height: 100%;\n" +
                "            background: #CACDD1;\n" +
                "        }\n" +
                "\n" +
                "        .statusSelected {\n" +
                "            background: #FFFFFF;\n" +
                "        }\n" +
                "\n" +
                "        .titleEksiklerim {\n" +
                "            color: #2B7EB3;\n" +
                "            margin: auto;\n" +
                "        }\n" +
                "\n" +
                "        .titleTamamladiklarim {\n" +
                "            color: #1E4E64;\n" +
                "        }\n" +
                "\n" +
                "        .circularNumberText {\n" +
                "            margin-left: 0px;\n" +
                "            border-radius: 24px;\n" +
                "            border: 2px solid #2B7EB3;\n" +
                "            width: 24px;\n" +
                "            color: #2B7EB3;\n" +
                "            height: 24px;\n" +
                "            display: inline-block;\n" +
                "            vertical-align: middle;\n" +
                "            text-align: center;\n" +
                "            line-height: 24px;\n" +
                "            font-weight: 500;\n" +
                "            font-family: SarabunRegular;\n" +
                "        }\n" +
                "\n" +
                "        .itemOrderNumber {\n" +
                "            background: #243A4E;\n" +
                "            border-radius: 12px;\n" +
                "            width: 24px;\n" +
                "            height: 24px;\n" +
                "            color: #FFFFFF;\n" +
                "\n" +
                "        }\n" +
                "\n" +
                "        .itemOrderNumberSelected {\n" +
                "            background: #3498DB;\n" +
                "            border-radius: 12px;\n" +
                "            width: 24px;\n" +
                "            height: 24px;\n" +
                "            color: #FFFFFF;\n" +
                "        }\n" +
                "\n" +
                "        body {\n" +
                "            margin: 0;\n" +
                "            padding: 5px;\n" +
                "            counter-reset: section;\n" +
                "            background: #F5F5F5;\n" +
                "            font-family: SarabunRegular;\n" +
                "        }\n" +
                "\n" +
                "        .work-list-group-wrapper {\n" +
                "            display: block;\n" +
                "            box-sizing: border-box;\n" +
                "            padding: 8px;\n" +
                "            position: relative;\n" +
                "        }\n" +
                "\n" +
                "        .work-list-group-wrapper::before {\n" +
                "            counter-increment: section;\n" +
                "            content: counter(section);\n" +
                "            width: 24px;\n" +
                "            height: 24px;\n" +
                "            border-radius: 50%;\n" +
                "            position: absolute;\n" +
                "            background-color: #243A4E;\n" +
                "            color: #fff;\n" +
                "            left: -2px;\n" +
                "            top: -2px;\n" +
                "            text-align: center;\n" +
                "            box-sizing: border-box;\n" +
                "            line-height: 24px;\n" +
                "        }\n" +
                "\n" +
                "        .work-list-group-wrapper.wrapper-selected::before {\n" +
                "            background-color: #2B7EB3;\n" +
                "        }\n" +
                "\n" +
                "        .work-list-group-wrapper::after {\n" +
                "            content: \"\";\n" +
                "            width: 15px;\n" +
                "            height: 15px;\n" +
                "            position: absolute;\n" +
                "            color: #fff;\n" +
                "            right: 14px;\n" +
                "            top: 14px;\n" +
                "            box-sizing: border-box;\n" +
                "            opacity: 0.5;\n" +
                "            background-image: url(\"data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSIxMSIgaGVpZ2h0PSIxMSIgeG1sbnM6dj0iaHR0cHM6Ly92ZWN0YS5pby9uYW5vIj48cGF0aCBkPSJNNy42NjUgMS45NjljLS41NDItLjMyMS0xLjEzMy0uNDgxLTEuNzczLS40ODFzLTEuMjMyLjE1OS0xLjc3Ni40NzhhMy41MiAzLjUyIDAgMCAwLTEuMjg4IDEuMjkxYy0uMzE0LjU0Mi0uNDcyIDEuMTM0LS40NzIgMS43NzZzLjE1NyAxLjIzNC40NzIgMS43NzYuNzQ0Ljk3MiAxLjI4OCAxLjI4OGEzLjQ3IDMuNDcgMCAwIDAgMS43NzYuNDc1IDMuNDcgMy40NyAwIDAgMCAxLjc3Ni0uNDc1QTMuNTIgMy41MiAwIDAgMCA4Ljk2IDYuODA5YTMuNDYgMy40NiAwIDAgMCAuNDc1LTEuNzc2IDMuNDYgMy40NiAwIDAgMC0uNDc1LTEuNzc2Yy0uMzE3LS41NDItLjc0OC0uOTcyLTEuMjk1LTEuMjg4em0yLjU1Ny41NmMuNDQ3Ljc2My42NyAxLjU5OS42NyAyLjUwOGE0Ljg2IDQuODYgMCAwIDEtLjY3IDIuNTA1Yy0uNDQ3Ljc2MS0xLjA1NCAxLjM2Ni0xLjgyMiAxLjgxNXMtMS42MDUuNjczLTIuNTExLjY3My0xLjc0MS0uMjI0LTIuNTA1LS42NzNhNS4wMiA1LjAyIDAgMCAxLTEuODE1LTEuODE1IDQuODYgNC44NiAwIDAgMS0uNjctMi41MDVjMC0uOTA5LjIyMy0xLjc0Ni42Ny0yLjUxMVMyLjYyMSAxLjE1MiAzLjM4NC43MDMgNC45ODMuMDMgNS44ODkuMDNzMS43NDQuMjI0IDIuNTExLjY3MyAxLjM3NSAxLjA1NyAxLjgyMiAxLjgyNXoiIGZpbGw9IiMyYjdlYjMiLz48L3N2Zz4=\");\n" +
                "            background-repeat: no-repeat;\n" +
                "            background-size: contain;\n" +
                "        }\n" +
                "\n" +
                "        .work-list-group-wrapper.attempted::after {\n" +
                "            background-image: url(\"data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSIxMSIgaGVpZ2h0PSIxMSIgeG1sbnM6dj0iaHR0cHM6Ly92ZWN0YS5pby9uYW5vIj48cGF0aCBkPSJNOC4zNzkgNy41NzFjLjIyNi0uMjIxLjQyMy0uNDc1LjU5Mi0uNzYxLjMxMy0uNTQyLjQ2OS0xLjEzNC40NjktMS43NzZzLS4xNTctMS4yMzQtLjQ3Mi0xLjc3Ni0uNzQzLS45NzItMS4yODYtMS4yODgtMS4xMzctLjQ3NS0xLjc4NC0uNDc1djIuNzg1Ljc1NWwyLjQ4IDIuNTM3em0xLjg0OS01LjA0MmMuNDQ3Ljc2My42NzEgMS41OTkuNjcxIDIuNTA4cy0uMjI0IDEuNzQ0LS42NzEgMi41MDVhNS4wMSA1LjAxIDAgMCAxLTEuODIzIDEuODE1Yy0uNzY4LjQ0OS0xLjYwNi42NzMtMi41MTMuNjczcy0xLjc0My0uMjI0LTIuNTA3LS42NzNTMi4wMTcgOC4zMDMgMS41NyA3LjU0MS44OTkgNS45NDUuODk5IDUuMDM3YTQuODkgNC44OSAwIDAgMSAuNjcxLTIuNTExQTUuMDEgNS4wMSAwIDAgMSAzLjM4Ni43MDNDNC4xNS4yNTQgNC45ODUuMDMgNS44OTIuMDNzMS43NDUuMjI0IDIuNTEzLjY3MyAxLjM3NiAxLjA1NyAxLjgyMyAxLjgyNXoiIGZpbGw9IiMyYjdlYjMiLz48L3N2Zz4=\");\n" +
                "        }\n" +
                "\n" +
                "        .work-list-group-wrapper.completed::after {\n" +
                "            background-image: url(\"data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSIxMSIgaGVpZ2h0PSIxMSIgeG1sbnM6dj0iaHR0cHM6Ly92ZWN0YS5pby9uYW5vIj48cGF0aCBkPSJNOC44NTkgMy45NzljMC0uMTIxLS4wNDEtLjIyMy0uMTI0LS4zMDZsLS41OTItLjU3OWMtLjA4Mi0uMDgyLS4xNzktLjEyNC0uMjktLjEyNHMtLjIwNy4wNDEtLjI5LjEyNEw0LjkwOCA1Ljc0OSAzLjQ0MyA0LjI2NmMtLjA4Mi0uMDgyLS4xODEtLjEyMS0uMjk2LS4xMTdzLS4yMTYuMDQzLS4zMDMuMTE3bC0uNTg2LjU5MmMtLjA3OC4wNzgtLjExNy4xNzgtLjExNy4yOTlhLjQxLjQxIDAgMCAwIC4xMTcuMjkzbDIuMzU3IDIuMzU1Yy4wODIuMDgyLjE4LjEyNi4yOTMuMTNzLjIxMy0uMDQzLjI5OS0uMTNsMy41MjktMy41MzlhLjM4LjM4IDAgMCAwIC4xMjQtLjI4NnptLjk3LTEuNDUxYy40NDcuNzYzLjY3MSAxLjU5OS42NzEgMi41MDhzLS4yMjQgMS43NDQtLjY3MSAyLjUwNWE1LjAxIDUuMDEgMCAwIDEtMS44MjMgMS44MTVjLS43NjguNDQ5LTEuNjA2LjY3My0yLjUxMy42NzNzLTEuNzQzLS4yMjQtMi41MDctLjY3My0xLjM2OS0xLjA1NC0xLjgxNi0xLjgxNVMuNSA1Ljk0NS41IDUuMDM3YTQuODkgNC44OSAwIDAgMSAuNjcxLTIuNTExQTUuMDEgNS4wMSAwIDAgMSAyLjk4Ny43MDNDMy43NTEuMjU0IDQuNTg2LjAzIDUuNDkzLjAzczEuNzQ1LjIyNCAyLjUxMy42NzMgMS4zNzYgMS4wNTcgMS44MjMgMS44MjV6IiBmaWxsPSIjMmI3ZWIzIi8+PC9zdmc+\");\n" +
                "        }\n" +
                "\n" +
                "        .work-list-group-wrapper.wrapper-selected::after {\n" +
                "            opacity: 1;\n" +
                "        }\n" +
                "\n" +
                "        .work-list-group-wrapper.selected {\n" +
                "            display: block;\n" +
                "            box-sizing: border-box;\n" +
                "            padding: 8px;\n" +
                "\n" +
                "        }\n" +
                "\n" +
                "        .work-list-group {\n" +
                "\n" +
                "        }\n" +
                "\n" +
                "        .group-item {\n" +
                "            border: 1px solid #C7C7C7;\n" +
                "            border-bottom: none;\n" +
                "        }\n" +
                "\n" +
                "        .group-event {\n" +
                "            padding: 8px;\n" +
                "            border-bottom: 1px solid #C7C7C7;\n" +
                "        }\n" +
                "\n" +
                "        .event {\n" +
                "            font-family: Arial;\n" +
                "            line-height: 21px;\n" +
                "            font-size: 15px;\n" +
                "        }\n" +
                "\n" +
                "        .show {\n" +
                "            display: block;\n" +
                "        }\n" +
                "\n" +
                "        .hide {\n" +
                "            display: none;\n" +
                "        }\n" +
                "\n" +
                "        .group-question {\n" +
                "            margin: 8px;\n" +
                "        }\n" +
                "\n" +
                "        .question-container {\n" +
                "            padding: 8px;\n" +
                "            border-bottom: 1px solid #C7C7C7;\n" +
                "        }\n" +
                "\n" +
                "        .group-item ul, .group-item ol {\n" +
                "            padding-left: 40px;\n" +
                "        }\n" +
                "\n" +
                "        .selected {\n" +
                "            background: #FFFFFF;\n" +
                "        }\n" +
                "\n" +
                "\n" +
                "        .question-sub-header {\n" +
                "            display: table;\n" +
                "            height: 34px;\n" +
                "        }\n" +
                "\n" +
                "        .question-header-title {\n" +
                "            display: table-cell;\n" +
                "            vertical-align: middle;\n" +
                "        }\n" +
                "\n" +
                "        .question-mark-image {\n" +
                "            margin-top: 4px;\n" +
                "            margin-right: 10px;\n" +
                "            width: 30px;\n" +
                "            height: 30px;\n" +
                "            content: url(\"data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSIzMSIgaGVpZ2h0PSIzMSIgeG1sbnM6dj0iaHR0cHM6Ly92ZWN0YS5pby9uYW5vIj48cGF0aCBkPSJNMTUuOTIgMzAuMjc1YzIuNzIxIDAgNS4yMzQtLjY3MyA3LjUzOS0yLjAyczQuMTI4LTMuMTYyIDUuNDY5LTUuNDQ2IDIuMDEyLTQuNzg5IDIuMDEyLTcuNTE1LS42NzEtNS4yMzQtMi4wMTItNy41MjRjLTEuMzQxLTIuMzAzLTMuMTY0LTQuMTI4LTUuNDY5LTUuNDc1UzE4LjY0Mi4yNzUgMTUuOTIuMjc1cy01LjIyOC42NzMtNy41MiAyLjAyUzQuMjkzIDUuNDYzIDIuOTUxIDcuNzYuOTQgMTIuNTY4Ljk0IDE1LjI5NHMuNjcxIDUuMjMxIDIuMDEyIDcuNTE1YTE1LjA3IDE1LjA3IDAgMCAwIDUuNDQ5IDUuNDQ2YzIuMjkyIDEuMzQ3IDQuNzk4IDIuMDIgNy41MiAyLjAyem0xLjg5NS0xMS4yNDNoLTMuNzVjLS4xODIgMC0uMzMyLS4wNTktLjQ0OS0uMTc2cy0uMTc2LS4yNjctLjE3Ni0uNDQ5aDB2LS43MDNjMC0uODcyLjM0Mi0xLjY4OCAxLjAyNS0yLjQ1czEuNDM2LTEuMzI0IDIuMjU2LTEuNjg4Yy42MjUtLjI5OSAxLjA2OC0uNTk5IDEuMzI4LS44OThzLjM5MS0uNjk2LjM5MS0xLjE5MWMwLS40MDMtLjI0NC0uNzc3LS43MzItMS4xMjJzLTEuMDM4LS41MTctMS42NS0uNTE3Yy0uNjc3LjAxMy0xLjIzNy4xNzYtMS42OC40ODgtLjQ2OS4yOTktMS4wNDIuODkxLTEuNzE5IDEuNzc2LS4xMDQuMTU2LS4yNi4yMzQtLjQ2OS4yMzQtLjE2OSAwLS4yOTktLjAzMy0uMzkxLS4wOThoMGwtMi41NTktMS45OTFjLS4zMjYtLjIzNC0uMzg0LS41MDctLjE3Ni0uODIgMS42NjctMi43NTkgNC4wODktNC4xMzggNy4yNjYtNC4xMzggMS4xNDYgMCAyLjI1My4yNzMgMy4zMi44MiAxLjA4MS41MzQgMS45ODIgMS4yODggMi43MDUgMi4yNjRzMS4wODQgMi4wMzYgMS4wODQgMy4xODJjMCAuNTczLS4wODEgMS4wOTYtLjI0NCAxLjU3MXMtLjM0NS44NjUtLjU0NyAxLjE3MS0uNDkyLjYxOC0uODY5LjkzNy0uNjguNTQ3LS45MDguNjgzbC0uOTY3LjU1NmMtLjQwNC4yNDctLjc0OS41NjktMS4wMzUuOTY2cy0uNDMuNzE5LS40My45NjZjMCAuMTgyLS4wNTkuMzMyLS4xNzYuNDQ5cy0uMjY3LjE3Ni0uNDQ5LjE3Nmgwem0wIDYuMjQ2aC0zLjc1Yy0uMTgyIDAtLjMzMi0uMDU1LS40NDktLjE2NnMtLjE3Ni0uMjU3LS4xNzYtLjQzOWgwdi0zLjc2N2MwLS4xODIuMDU5LS4zMjkuMTc2LS40MzlzLjI2Ny0uMTY2LjQ0OS0uMTY2aDAgMy43NWMuMTgyIDAgLjMzMi4wNTUuNDQ5LjE2NnMuMTc2LjI1Ny4xNzYuNDM5aDB2My43NjdjMCAuMTgyLS4wNTkuMzI5LS4xNzYuNDM5cy0uMjY3LjE2Ni0uNDQ5LjE2NmgweiIgZmlsbD0iIzJiN2ViMyIvPjwvc3ZnPg==\");\n" +
                "        }\n" +
                "\n" +
                "        .test-image {\n" +
                "            width: 20px;\n" +
                "            height: 20px;\n" +
                "            margin-right: 8px;\n" +
                "            vertical-align: middle;\n" +
                "            content: url(\"data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSI0NSIgaGVpZ2h0PSI0NSIgeG1sbnM6dj0iaHR0cHM6Ly92ZWN0YS5pby9uYW5vIj48cGF0aCBkPSJNNDQuMjExIDQuODQ2djM0LjQ1MWMwIDEuMzE1LS40NjcgMi40NC0xLjQwMSAzLjM3NHMtMi4wNTggMS40MDEtMy4zNzQgMS40MDFINC45ODZjLTEuMzE1IDAtMi40NC0uNDY3LTMuMzc0LTEuNDAxUy4yMTEgNDAuNjEyLjIxMSAzOS4yOTZWNC44NDZjMC0xLjMxNS40NjctMi40NCAxLjQwMS0zLjM3NFMzLjY3LjA3MSA0Ljk4Ni4wNzFoMzQuNDUxYzEuMzE1IDAgMi40NC40NjcgMy4zNzQgMS40MDFzMS40MDEgMi4wNTggMS40MDEgMy4zNzR6TTcuMzAxIDM2Ljg5NWMuOTM0LjkzNCAyLjA2MyAxLjQwMSAzLjM4OCAxLjQwMXMyLjQ1NC0uNDY3IDMuMzg4LTEuNDAxIDEuNDAxLTIuMDU4IDEuNDAxLTMuMzc0LS40NjctMi40NC0xLjQwMS0zLjM3NC0yLjA2My0xLjQwMS0zLjM4OC0xLjQwMS0yLjQ1NC40NjctMy4zODggMS40MDFTNS45IDMyLjIwNiA1LjkgMzMuNTIxcy40NjcgMi40NCAxLjQwMSAzLjM3NHptMC0xMS40MzZjLjkzNC45MzQgMi4wNjMgMS40MDEgMy4zODggMS40MDFzMi40NTQtLjQ2NyAzLjM4OC0xLjQwMSAxLjQwMS0yLjA1OCAxLjQwMS0zLjM3NC0uNDY3LTIuNDQtMS40MDEtMy4zNzQtMi4wNjMtMS40MDEtMy4zODgtMS40MDEtMi40NTQuNDY3LTMuMzg4IDEuNDAxUzUuOSAyMC43NyA1LjkgMjIuMDg1cy40NjcgMi40NCAxLjQwMSAzLjM3NHptMC0xMS40OTNjLjkzNC45MzQgMi4wNjMgMS40MDEgMy4zODggMS40MDFzMi40NTQtLjQ2NyAzLjM4OC0xLjQwMSAxLjQwMS0yLjA2MyAxLjQwMS0zLjM4OC0uNDY3LTIuNDQ5LTEuNDAxLTMuMzc0LTIuMDYzLTEuMzg3LTMuMzg4LTEuMzg3LTIuNDU0LjQ2Mi0zLjM4OCAxLjM4N1M1LjkgOS4yNTMgNS45IDEwLjU3OHMuNDY3IDIuNDU0IDEuNDAxIDMuMzg4em0xMS40OTMgMjIuOTI5Yy45MzQuOTM0IDIuMDU4IDEuNDAxIDMuMzc0IDEuNDAxczIuNDQtLjQ2NyAzLjM3NC0xLjQwMSAxLjQwMS0yLjA1OCAxLjQwMS0zLjM3NC0uNDY3LTIuNDQtMS40MDEtMy4zNzQtMi4wNTgtMS40MDEtMy4zNzQtMS40MDEtMi40NC40NjctMy4zNzQgMS40MDEtMS40MDEgMi4wNTgtMS40MDEgMy4zNzQuNDY3IDIuNDQgMS40MDEgMy4zNzR6bTAtMTEuNDY1Yy45MzQuOTM0IDIuMDU4IDEuNDAxIDMuMzc0IDEuNDAxczIuNDQtLjQ2NyAzLjM3NC0xLjQwMSAxLjQwMS0yLjA1OCAxLjQwMS0zLjM3NC0uNDY3LTIuNDQtMS40MDEtMy4zNzQtMi4wNTgtMS40MDEtMy4zNzQtMS40MDEtMi40NC40NjctMy4zNzQgMS40MDEtMS40MDEgMi4wNTgtMS40MDEgMy4zNzQuNDY3IDIuNDQgMS40MDEgMy4zNzR6bTAtMTEuNDY1Yy45MzQuOTM0IDIuMDU4IDEuNDAxIDMuMzc0IDEuNDAxczIuNDQtLjQ2NyAzLjM3NC0xLjQwMSAxLjQwMS0yLjA2MyAxLjQwMS0zLjM4OC0uNDY3LTIuNDQ5LTEuNDAxLTMuMzc0YTQuNjIgNC42MiAwIDAgMC0zLjM3NC0xLjM4NyA0LjYyIDQuNjIgMCAwIDAtMy4zNzQgMS4zODdjLS45MzQuOTI0LTEuNDAxIDIuMDQ5LTEuNDAxIDMuMzc0cy40NjcgMi40NTQgMS40MDEgMy4zODh6bTExLjQ2NSAyMi45MjljLjkzNC45MzQgMi4wNTggMS40MDEgMy4zNzQgMS40MDFzMi40NC0uNDY3IDMuMzc0LTEuNDAxIDEuNDAxLTIuMDU4IDEuNDAxLTMuMzc0LS40NjctMi40NC0xLjQwMS0zLjM3NC0yLjA1OC0xLjQwMS0zLjM3NC0xLjQwMS0yLjQ0LjQ2Ny0zLjM3NCAxLjQwMS0xLjQwMSAyLjA1OC0xLjQwMSAzLjM3NC40NjcgMi40NCAxLjQwMSAzLjM3NHptMC0xMS40NjVjLjkzNC45MzQgMi4wNTggMS40MDEgMy4zNzQgMS40MDFzMi40NC0uNDY3IDMuMzc0LTEuNDAxIDEuNDAxLTIuMDU4IDEuNDAxLTMuMzc0LS40NjctMi40NC0xLjQwMS0zLjM3NC0yLjA1OC0xLjQwMS0zLjM3NC0xLjQwMS0yLjQ0LjQ2Ny0zLjM3NCAxLjQwMS0xLjQwMSAyLjA1OC0xLjQwMSAzLjM3NC40NjcgMi40NCAxLjQwMSAzLjM3NHptMC0xMS40NjVjLjkzNC45MzQgMi4wNTggMS40MDEgMy4zNzQgMS40MDFzMi40NC0uNDY3IDMuMzc0LTEuNDAxIDEuNDAxLTIuMDYzIDEuNDAxLTMuMzg4LS40NjctMi40NDktMS40MDEtMy4zNzRhNC42MiA0LjYyIDAgMCAwLTMuMzc0LTEuMzg3IDQuNjIgNC42MiAwIDAgMC0zLjM3NCAxLjM4N2MtLjkzNC45MjQtMS40MDEgMi4wNDktMS40MDEgMy4zNzRzLjQ2NyAyLjQ1NCAxLjQwMSAzLjM4OHpNMjAuMTEgMzEuNTQ5YTIuNzkgMi43OSAwIDAgMSAyLjA0NC0uODU4Yy43OTEgMCAxLjQ2OC4yODEgMi4wMy44NDNzLjg0MyAxLjIzOS44NDMgMi4wM2EyLjcyIDIuNzIgMCAwIDEtLjg0MyAyLjAxNiAyLjc5IDIuNzkgMCAwIDEtMi4wMy44MjkgMi43OSAyLjc5IDAgMCAxLTIuMDMtLjgyOSAyLjcyIDIuNzIgMCAwIDEtLjg0My0yLjAxNmMwLS43OTEuMjc2LTEuNDYzLjgyOS0yLjAxNnpNMzEuNjAzIDguNTkxYy41NTMtLjU3MiAxLjIyOS0uODU4IDIuMDMtLjg1OHMxLjQ3Ny4yODEgMi4wMy44NDNhMi43OSAyLjc5IDAgMCAxIC44MjkgMi4wMyAyLjc5IDIuNzkgMCAwIDEtLjgyOSAyLjAzYy0uNTUzLjU2Mi0xLjIyOS44NDMtMi4wMy44NDNzLTEuNDc3LS4yODEtMi4wMy0uODQzYTIuNzkgMi43OSAwIDAgMS0uODI5LTIuMDNjMC0uNzkxLjI3Ni0xLjQ2My44MjktMi4wMTZ6bS0yMi45MjkgMGEyLjc5IDIuNzkgMCAwIDEgMi4wNDQtLjg1OGMuNzkxIDAgMS40NjguMjgxIDIuMDMuODQzcy44NDMgMS4yMzkuODQzIDIuMDMtLjI4MSAxLjQ2OC0uODQzIDIuMDMtMS4yMzkuODQzLTIuMDMuODQzLTEuNDY4LS4yODEtMi4wMy0uODQzLS44NDMtMS4yMzktLjg0My0yLjAzLjI3Ni0xLjQ2My44MjktMi4wMTZ6TTIwLjExIDIwLjA1NWEyLjg0IDIuODQgMCAwIDEgMi4wNDQtLjgyOSAyLjc5IDIuNzkgMCAwIDEgMi4wMy44MjkgMi43MiAyLjcyIDAgMCAxIC44NDMgMi4wMTZjMCAuNzkxLS4yODEgMS40NjgtLjg0MyAyLjAzcy0xLjIzOS44NDMtMi4wMy44NDMtMS40NjgtLjI4MS0yLjAzLS44NDMtLjg0My0xLjIzOS0uODQzLTIuMDMuMjc2LTEuNDYzLjgyOS0yLjAxNnptMTEuNDkzIDExLjQ5M2MuNTUzLS41NzIgMS4yMjktLjg1OCAyLjAzLS44NThzMS40NzcuMjgxIDIuMDMuODQzYTIuNzkgMi43OSAwIDAgMSAuODI5IDIuMDNjMCAuNzkxLS4yNzYgMS40NjMtLjgyOSAyLjAxNmEyLjc2IDIuNzYgMCAwIDEtMi4wMy44MjkgMi43NiAyLjc2IDAgMCAxLTIuMDMtLjgyOWMtLjU1My0uNTUzLS44MjktMS4yMjUtLjgyOS0yLjAxNnMuMjc2LTEuNDYzLjgyOS0yLjAxNnpNOC42NzQgMjAuMDU1YTIuODQgMi44NCAwIDAgMSAyLjA0NC0uODI5IDIuNzkgMi43OSAwIDAgMSAyLjAzLjgyOSAyLjcyIDIuNzIgMCAwIDEgLjg0MyAyLjAxNmMwIC43OTEtLjI4MSAxLjQ2OC0uODQzIDIuMDNzLTEuMjM5Ljg0My0yLjAzLjg0My0xLjQ2OC0uMjgxLTIuMDMtLjg0My0uODQzLTEuMjM5LS44NDMtMi4wMy4yNzYtMS40NjMuODI5LTIuMDE2eiIgZmlsbD0iI2ZmZiIvPjwvc3ZnPg==\");\n" +
                "        }\n" +
                "\n" +
                "        .exam {\n" +
                "            align-items: center;\n" +
                "            color: #FFFFFF;\n" +
                "            height: 36px;\n" +
                "            background: #2B7EB3;\n" +
                "            padding-left: 10px;\n" +
                "            padding-top: 7px;\n" +
                "            box-sizing: border-box;\n" +
                "            display: none;\n" +
                "            font-size: 14px;\n" +
                "        }\n" +
                "        #complete-warning {\n" +
                "            background-color: #fff;\n" +
                "            border: 1px solid #255608;\n" +
                "            position: absolute;\n" +
                "            margin: 30px;\n" +
                "            padding: 15px 15px 15px 60px;\n" +
                "        }\n" +
                "\n" +
                "        #complete-warning:after {\n" +
                "            position: absolute;\n" +
                "            content: url(\"data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSI0MyIgaGVpZ2h0PSI0MyIgeG1sbnM6dj0iaHR0cHM6Ly92ZWN0YS5pby9uYW5vIj48cGF0aCBkPSJNMzUuNjA5IDE2LjYxN2MwLS41MS0uMTczLS45MzgtLjUyLTEuMjg0bC0yLjQ4OC0yLjQzMmMtLjM0Ni0uMzQ2LS43NTItLjUxOS0xLjIxNy0uNTE5cy0uODcuMTczLTEuMjE3LjUxOUwxOS4wMTIgMjQuMDVsLTYuMTUyLTYuMjNjLS4zNDYtLjM0Ni0uNzYxLS41MS0xLjI0NC0uNDkycy0uOTA3LjE4Mi0xLjI3MS40OTJsLTIuNDYxIDIuNDg3Yy0uMzI4LjMyOC0uNDkyLjc0Ny0uNDkyIDEuMjU3IDAgLjQ3NC4xNjQuODg0LjQ5MiAxLjIzbDkuODk4IDkuODkyYy4zNDYuMzQ2Ljc1Ny41MjggMS4yMy41NDcuNDc0IDAgLjg5My0uMTgyIDEuMjU4LS41NDdsMTQuODItMTQuODY1YTEuNTkgMS41OSAwIDAgMCAuNTItMS4yMDJ6bTQuMDc0LTYuMDk0YzEuODc4IDMuMjA2IDIuODE2IDYuNzE4IDIuODE2IDEwLjUzNHMtLjkzOSA3LjMyMy0yLjgxNiAxMC41Mi00LjQzIDUuNzM4LTcuNjU2IDcuNjI0LTYuNzQ1IDIuODI4LTEwLjU1NSAyLjgyOC03LjMxOS0uOTQzLTEwLjUyNy0yLjgyOGEyMS4xIDIxLjEgMCAwIDEtNy42MjktNy42MjRDMS40MzkgMjguMzgxLjUgMjQuODc0LjUgMjEuMDU3cy45MzktNy4zMzIgMi44MTYtMTAuNTQ4IDQuNDIxLTUuNzY2IDcuNjI5LTcuNjUxUzE3LjY2My4wMyAyMS40NzMuMDNzNy4zMjguOTQzIDEwLjU1NSAyLjgyOGEyMC45NCAyMC45NCAwIDAgMSA3LjY1NiA3LjY2NXoiIGZpbGw9IiMyNTU2MDgiLz48L3N2Zz4=\");\n" +
                "            font-family: FontAwesome;\n" +
                "            font-size: 42px;\n" +
                "            top: 50%;\n" +
                "            margin-top: -21px;\n" +
                "            color: #255608;\n" +
                "            left:10px\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<div id=\"container_eksiklerim\" style=\"padding-bottom: 100px\" class=\"show\"></div>\n" +
                "<div id=\"container_tamamladiklarim\" style=\"padding-bottom: 100px\" class=\"hide\"></div>\n" +
                "<div class=\"footer\">\n" +
                "    <div id=\"exam_container\" class=\"exam\">\n" +
                "        <img class=\"test-image\">\n" +
                "        Eksiklerine Özel Testi Çöz\n" +
                "    </div>\n" +
                "    <div id=\"status_eksiklerim\" class=\"status statusLeft statusSelected\">\n" +
                "        <span class=\"titleEksiklerim\">Eksiklerim</span>\n" +
                "        <div id=\"number_eksiklerim\" class=\"circularNumberText\">-</div>\n" +
                "\n" +
                "    </div>\n" +
                "    <div id=\"status_tamamladiklarim\" class=\"status statusRight\">\n" +
                "        <span class=\"titleTamamladiklarim\">Tamamladıklarım</span>\n" +
                "        <div id=\"number_tamamladiklarim\" class=\"circularNumberText\">-</div>\n" +
                "    </div>\n" +
                "</div>\n" +
                "\n" +
                "<script type=\"application/javascript\">\n" +
                "    var $containerEksliklerim,\n" +
                "        $containerTamaladiklarim,\n" +
                "        firstItemId;\n" +
                "\n" +
                "    var statusAttempted = \"attempted\";\n" +
                "    var statusCompleted = \"completed\";\n" +
                "    var statusNotAttempted = \"not attempted\";\n" +
                "    var statusIncomplete = \"incomplete\";\n" +
                "    var jsonData = [JSON_DATA];\n" +
                "    $(document).ready(function () {\n" +
                "        $containerEksliklerim = $(\"#container_eksiklerim\");\n" +
                "        $containerTamaladiklarim = $('#container_tamamladiklarim');\n" +
                "\n" +
                "        setUpData();\n" +
                "        clickListeners();\n" +
                "\n" +
                "        $(\".work-list-group-wrapper:first-child .group-item\", $containerEksliklerim).find(\">:first-child\").click();\n" +
                "    });\n" +
                "\n" +
                "    function removeOpacity($elem) {\n" +
                "        $elem.removeClass('opacity-50');\n" +
                "    }\n" +
                "\n" +
                "    function getItemById(itemId, isParent) {\n" +
                "        for (var i = 0; i < jsonData.items.length; i++) {\n" +
                "            var item = jsonData.items[i];\n" +
                "            if (item.content && itemId === item.id) {\n" +
                "                return item;\n" +
                "            }\n" +
                "\n" +
                "            if (item.questions && item.questions.length > 0) {\n" +
                "                for (var j = 0; j < item.questions.length; j++) {\n" +
                "                    var question = item.questions[j];\n" +
                "                    if (itemId === question.id) {\n" +
                "                        if (isParent) {\n" +
                "                            return item;\n" +
                "                        }\n" +
                "                        return question;\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "    }\n" +
                "\n" +
                "    function setUpData() {\n" +
                "\n" +
                "        for (var i = 0; i < jsonData.items.length; i++) {\n" +
                "            createItem(jsonData.items[i]);\n" +
                "        }\n" +
                "\n" +
                "        firstItemId = $(\".work-list-group-wrapper:first-child .group-item\", $containerEksliklerim).find(\">:first-child\").attr('id');\n" +
                "\n" +
                "        checkAllCompleted();\n" +
                "        checkNumberOfCompleteUnComplete();\n" +
                "        checkExam();\n" +
                "    }\n" +
                "\n" +
                "    function checkExam() {\n" +
                "        $(\"#exam_container\").hide();\n" +
                "        if (jsonData.exam && jsonData.exam.length > 0) {\n" +
                "            for (var i = 0; i < jsonData.exam.length; i++) {\n" +
                "                if (jsonData.exam[i].status != statusCompleted) {\n" +
                "                    $(\"#exam_container\").show();\n" +
                "                    return;\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "    }\n" +
                "\n" +
                "    function createItem(item) {\n" +
                "        var $wrapper = $('<div></div>').addClass('work-list-group-wrapper');\n" +
                "        var $groupItem = $('<div></div>').addClass('group-item');\n" +
                "\n" +
                "        if (item.content && item.content.trim().length > 0) {\n" +
                "            var $content = $('<div></div>').addClass('group-event opacity-50').attr('id', item.id).html(item.content);\n" +
                "            $groupItem.append($content);\n" +
                "        }\n" +
                "        if (item.questions && item.questions.length > 0) {\n" +
                "            for (var i = 0; i < item.questions.length; i++) {\n" +
                "                var $questionHeader = $('<div></div>').addClass('question-container opacity-50').attr('id', item.questions[i].id).html('<div><div class=\"question-sub-header\"><img class=\"question-mark-image\" > <span class=\"question-header-title\">Kritik Soru</span></div></div>');\n" +
                "                var $question = $('<div></div>').addClass('group-question').addClass('hide').html(item.questions[i].content);\n" +
                "                $questionHeader.append($question)\n" +
                "                $groupItem.append($questionHeader);\n" +
                "            }\n" +
                "        }\n" +
                "        $wrapper.append($groupItem)\n" +
                "\n" +
                "        if (!checkItemIsCompleted(item)) {\n" +
                "            $containerEksliklerim.append($wrapper);\n" +
                "            if (checkItemIsAttempted(item)) {\n" +
                "                $wrapper.addClass(statusAttempted);\n" +
                "            }\n" +
                "        } else {\n" +
                "            $containerTamaladiklarim.append($wrapper);\n" +
                "            $wrapper.addClass('completed');\n" +
                "        }\n" +
                "\n" +
                "    }\n" +
                "\n" +
                "    function clickListeners() {\n" +
                "\n" +
                "        $('#exam_container').on('click', function () {\n" +
                "            if (jsonData.exam && jsonData.exam.length > 0) {\n" +
                "                for (var i = 0; i < jsonData.exam.length; i++) {\n" +
                "                    var exam = jsonData.exam[i];\n" +
                "                    if (exam.status != statusCompleted) {\n" +
                "                        callMobileOpenExam(exam.id)\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "        });\n" +
                "\n" +
                "        $('#status_eksiklerim').on('click', function () {\n" +
                "            $('#status_tamamladiklarim').removeClass('statusSelected');\n" +
                "            $(this).addClass('statusSelected');\n" +
                "            $containerTamaladiklarim.hide();\n" +
                "            $containerEksliklerim.show();\n" +
                "        });\n" +
                "\n" +
                "        $('#status_tamamladiklarim').on('click', function () {\n" +
                "\n" +
                "            removeCompletedItem();\n" +
                "\n" +
                "            $('#status_eksiklerim').removeClass('statusSelected');\n" +
                "            $(this).addClass('statusSelected');\n" +
                "            $containerEksliklerim.hide();\n" +
                "            $containerTamaladiklarim.show();\n" +
                "        });\n" +
                "\n" +
                "        $('.question-container').on('click', function (event) {\n" +
                "\n" +
                "            removeCompletedItem();\n" +
                "\n" +
                "            $('.group-question').addClass('hide');\n" +
                "            $('.question-container').removeClass('selected').addClass('opacity-50');\n" +
                "            $('.group-event').removeClass('selected').addClass('opacity-50');\n" +
                "            $('.work-list-group-wrapper').removeClass('wrapper-selected');\n" +
                "            $(this).find('.group-question').removeClass('hide');\n" +
                "            $(this).addClass('selected');\n" +
                "            removeOpacity($(this));\n" +
                "            $(this).parent().parent().addClass('wrapper-selected');\n" +
                "            callMobileTagIsSelected(this.id);\n" +
                "        });\n" +
                "\n" +
                "        $('.group-event').on('click', function (event) {\n" +
                "\n" +
                "            removeCompletedItem();\n" +
                "\n" +
                "            $('.group-question').addClass('hide');\n" +
                "            $('.question-container').removeClass('selected').addClass('opacity-50');\n" +
                "            $('.group-event').removeClass('selected').addClass('opacity-50');\n" +
                "            $(this).addClass('selected');\n" +
                "            removeOpacity($(this));\n" +
                "            $('.work-list-group-wrapper').removeClass('wrapper-selected');\n" +
                "            $(this).parent().parent().addClass('wrapper-selected');\n" +
                "            callMobileTagIsSelected(this.id);\n" +
                "        });\n" +
                "    }\n" +
                "\n" +
                "    function removeCompletedItem() {\n" +
                "        for (var i = 0; i < $('.work-list-group-wrapper', $containerEksliklerim).length; i++) {\n" +
                "            var $container = $($('.work-list-group-wrapper', $containerEksliklerim)[i]);\n" +
                "            if ($container.hasClass(statusCompleted)) {\n" +
                "                $containerTamaladiklarim.append($container);\n" +
                "            }\n" +
                "        }\n" +
                "        checkNumberOfCompleteUnComplete();\n" +
                "\n" +
                "    }\n" +
                "\n" +
                "    function checkAllCompleted() {\n" +
                "        var eksiklerim = 0;\n" +
                "        for (var i = 0; i < jsonData.items.length; i++) {\n" +
                "            if (!checkItemIsCompleted(jsonData.items[i])) {\n" +
                "                eksiklerim += 1;\n" +
                "            }\n" +
                "        }\n" +
                "\n" +
                "        if (eksiklerim == 0) {\n" +
                "            //Tebrikler! Tüm eksiklerini tamamladın. Sana özel oluşturulan tekrar testini çöz.\n" +
                "            var $wrapper = $('<div id=\"complete-warning\"></div>');\n" +
                "            if (jsonData.exam && jsonData.exam.length > 0)\n" +
                "            {\n" +
                "                if (jsonData.exam[0].status != statusCompleted)\n" +
                "                {\n" +
                "                    $wrapper.html(\"Tebrikler! Tüm eksiklerini tamamladın. Sana özel oluşturulan tekrar testini çöz.\");\n" +
                "                }\n" +
                "                else\n" +
                "                {\n" +
                "                    $wrapper.html(\"Tebrikler tüm eksiklerini tamamladın.\");\n" +
                "                }\n" +
                "            }\n" +
                "            else\n" +
                "            {\n" +
                "                $wrapper.html(\"Tebrikler tüm eksiklerini tamamladın.\");\n" +
                "            }\n" +
                "            $containerEksliklerim.append($wrapper);\n" +
                "            $wrapper.css('width', ($containerEksliklerim.width()-140)+\"px\");\n" +
                "        }\n" +
                "    }\n" +
                "\n" +
                "    function checkNumberOfCompleteUnComplete() {\n" +
                "\n" +
                "        var eksiklerim = 0;\n" +
                "        for (var i = 0; i < jsonData.items.length; i++) {\n" +
                "            if (!checkItemIsCompleted(jsonData.items[i])) {\n" +
                "                eksiklerim += 1;\n" +
                "            }\n" +
                "        }\n" +
                "\n" +
                "        $('#number_tamamladiklarim').html(jsonData.items.length - eksiklerim);\n" +
                "        $('#number_eksiklerim').html(eksiklerim);\n" +
                "        checkAllCompleted();\n" +
                "    }\n" +
                "\n" +
                "    function checkItemIsCompleted(item) {\n" +
                "        if (item.content != undefined && item.content != null) {\n" +
                "            if (item.status != statusCompleted) {\n" +
                "                return false;\n" +
                "            }\n" +
                "        }\n" +
                "        if (item.questions != undefined && item.questions != null) {\n" +
                "            for (var i = 0; i < item.questions.length; i++) {\n" +
                "                if (item.questions[i].status != statusCompleted) {\n" +
                "                    return false;\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "        return true;\n" +
                "    }\n" +
                "\n" +
                "    function checkItemIsAttempted(item) {\n" +
                "        var completeCount = 0;\n" +
                "        var itemCount = 0;\n" +
                "        if (item.content != undefined && item.content != null) {\n" +
                "            itemCount++;\n" +
                "            if (item.status == statusCompleted) {\n" +
                "                completeCount++;\n" +
                "            }\n" +
                "        }\n" +
                "        if (item.questions != undefined && item.questions != null) {\n" +
                "            itemCount = itemCount + item.questions.length;\n" +
                "            for (var i = 0; i < item.questions.length; i++) {\n" +
                "                if (item.questions[i].status == statusCompleted) {\n" +
                "                    completeCount++;\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "        return completeCount > 0;\n" +
                "    }\n" +
                "\n" +
                "    function completeTag(itemId) {\n" +
                "        var item = getItemById(itemId),\n" +
                "            isParentCompleted = false;\n" +
                "\n" +
                "        item.status = statusCompleted;\n" +
                "\n" +
                "        var parentItem = getItemById(itemId, true);\n" +
                "        if (parentItem) {\n" +
                "            isParentCompleted = checkItemIsCompleted(parentItem);\n" +
                "            if (isParentCompleted) {\n" +
                "                $('#' + item.id).parent().parent().removeClass(statusAttempted);\n" +
                "                $('#' + item.id).parent().parent().addClass(statusCompleted);\n" +
                "            } else {\n" +
                "                $('#' + item.id).parent().parent().addClass(statusAttempted);\n" +
                "            }\n" +
                "        }\n" +
                "    }\n" +
                "\n" +
                "    function scrollToTag(tagId) {\n" +
                "        var tagDiv = document.getElementById(tagId).parentElement.parentElement;\n" +
                "        if (tagDiv)\n" +
                "        {\n" +
                "            var options = {top: tagDiv.offsetTop - 10, left: 0, behavior: 'smooth'};\n" +
                "                    }\n" +
                "    }\n" +
                "\n" +
                "    function callMobileTagIsSelected(tagId) {\n" +
                "        scrollToTag(tagId);\n" +
                "        try {\n" +
                "            window.ContentSystemJavascriptInterface.tagIsSelected(tagId);\n" +
                "        } catch (e) {\n" +
                "            console.log(e);\n" +
                "        }\n" +
                "        try {\n" +
                "            window.webkit.messageHandlers.tagIsSelected.postMessage(tagId);\n" +
                "        } catch (e) {\n" +
                "            console.log(e);\n" +
                "        }\n" +
                "    }\n" +
                "\n" +
                "    function callMobileOpenExam(examId) {\n" +
                "        try {\n" +
                "            window.ContentSystemJavascriptInterface.openExam(examId);\n" +
                "        } catch (e) {\n" +
                "            console.log(e);\n" +
                "        }\n" +
                "        try {\n" +
                "            window.webkit.messageHandlers.openExam.postMessage(examId);\n" +
                "        } catch (e) {\n" +
                "            console.log(e);\n" +
                "        }\n" +
                "    }\n" +
                "\n" +
                "</script>\n" +
                "</body>\n" +
                "</html>\n";
    }

    public static void setReportAssistantData(MVelmevexAssistantResult mVelmevexAssistantResult) {
    }

}
