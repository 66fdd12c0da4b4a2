/*
 * Wraps the app's front-end HTTP calls as static methods. Each one builds RequestParams and hands
 * them to APIManager with a path, then turns the reply into a parsed model for the listener's
 * onGetData or an HTTPStatusCode for onFail. Replies come either as an MBaseResult with success,
 * response and operationCode, or as a raw success flag, body and status code. The configuration
 * updaters read the JSON kept by AppPrefManager, change one key and pass the whole object to
 * saveUserConf, which stores it at once and posts it. Banner, dashboard and node-children results
 * also go into CacheManager.
 */
package com.velmevex.sebit.Network.Apis;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.velmevex.sebit.Model.Calendar.MCalendarEventResult;
import com.velmevex.sebit.Model.CloseGap.MReviewListResourceResult;
import com.velmevex.sebit.Model.Course.MCommonExamNetResult;
import com.velmevex.sebit.Model.Course.MSectionCourse;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackMainType;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackSubCategory;
import com.velmevex.sebit.Model.Enums.HOFOrderByType;
import com.velmevex.sebit.Model.Enums.HOFRankingRangeType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.Exam.MExamStudentPerformance;
import com.velmevex.sebit.Model.MAdaptteenInfoResult;
import com.velmevex.sebit.Model.MAvatarRemoveResult;
import com.velmevex.sebit.Model.MBannerResult;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MCourseInfoResult;
import com.velmevex.sebit.Model.MHallOfFameResult;
import com.velmevex.sebit.Model.MParentInfo;
import com.velmevex.sebit.Model.MParentInfoInsertResult;
import com.velmevex.sebit.Model.MParentInfoResult;
import com.velmevex.sebit.Model.MPointCalculateResult;
import com.velmevex.sebit.Model.MReadDataResult;
import com.velmevex.sebit.Model.MSearchResult;
import com.velmevex.sebit.Model.MSearchSuggestResponse;
import com.velmevex.sebit.Model.MServerTimeResult;
import com.velmevex.sebit.Model.MStudentDashboardResult;
import com.velmevex.sebit.Model.MUserLastFeedBackResult;
import com.velmevex.sebit.Model.MWeekListResult;
import com.velmevex.sebit.Model.NewSearch.SearchResultResponse;
import com.velmevex.sebit.Model.Teacher.MGetCurrentUserInfoResult;
import com.velmevex.sebit.Model.Teacher.StudentProfile.MGetUserTargetInfoResult;
import com.velmevex.sebit.Model.Theme;
import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.APIManager.OnGetResponseListener;
import com.velmevex.sebit.Network.APIManager.RequestParams;
import com.velmevex.sebit.Network.Apis.Listeners.Calendar.OnCalendarEventResult;
import com.velmevex.sebit.Network.Apis.Listeners.Calendar.OnServerTimeListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCommonExamNetResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnExamStudentPerformanceListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnAdaptteenInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnAvatarCheckExistsResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnAvatarRemoveResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnBannerResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnGetReviewListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnHallOfFameResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnInsertParentInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnNewSearchResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnParentInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnPointCalculateListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnReadDataResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnSearchResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnSearchSuggestListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnStudentDashboardListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnUserLastFeedBackResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnWeekListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnGetCurrentUserInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnGetUserTargetInfoResultListener;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Every member is static, so the class is used without instances, and its one field is shared by
 * all saveUserConf calls in the process.
 */
public class FrontEndAPI {
    /**
     * Records the filter switch in the stored configuration under showAllContent, holding the
     * opposite of isActive, and posts only when that stored flag really changes.
     */
    public static void filterStrategyDidChange(boolean isActive) {
        // The flag is inverted: an active filter means not showing all content, so isActive true
        // is stored as showAllContent false.
        boolean value = !isActive;
        String conf = AppPrefManager.getUserConfiguration();
        // With no stored configuration there is nothing to edit, so the call ends without creating
        // a key or sending a request.
        if (conf != null && !conf.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(conf);

                // Only an existing key is updated; if showAllContent is absent it stays absent and
                // no request goes out, unlike the updaters below which add their key.
                if (jsonObject.has("showAllContent")) {
                    boolean previousValue = jsonObject.getBoolean("showAllContent");
                    // Example: isActive false gives value true; if the stored flag is already true
                    // nothing is saved, and if it is false it flips to true and the full
                    // configuration is posted.
                    if (previousValue != value) {
                        jsonObject.put("showAllContent", value);
                        saveUserConf(jsonObject.toString());
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Sets summerTermPopUpSeenNew and posts the configuration on every call, even when the stored
     * value already matches.
     */
    public static void setSummerTermPopUpSeen(boolean newValue) {
        String oldSetting = AppPrefManager.getUserConfiguration();
        // An empty stored configuration ends the call, so this flag is never written into a fresh
        // object the way the update methods below do it.
        if (oldSetting.isEmpty())
            return;
        try {
            JSONObject jsonObject = new JSONObject(oldSetting);
            jsonObject.put("summerTermPopUpSeenNew", newValue);
            saveUserConf(jsonObject.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Stores the preference order in the configuration and posts it; a null list or an empty
     * configuration ends the call with nothing sent.
     */
    public static void setPreferenceOrder(List<String> preferences) {
        String oldSetting = AppPrefManager.getUserConfiguration();
        if (oldSetting.isEmpty() || preferences == null)
            return;
        try {
            JSONObject jsonObject = new JSONObject(oldSetting);
            // The list is serialised by Gson into a string first, so the key holds a JSON string,
            // not a nested array: ["a","b"] is stored as the text [\"a\",\"b\"] and readers must
            // parse it a second time.
            jsonObject.put("preferenceOrder", new Gson().toJson(preferences));
            saveUserConf(jsonObject.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets welcomePage in the configuration, creating the object or the key when missing, and then
     * posts the whole configuration.
     */
    public static void updateConfWelcomePageInfo(boolean newValue) {
        String conf = AppPrefManager.getUserConfiguration();
        JSONObject jsonObject;
        try {

            if (conf != null && !conf.isEmpty()) {
                jsonObject = new JSONObject(conf);

                if (jsonObject.has("welcomePage")) {
                    // getBoolean throws when the stored value cannot be read as a boolean; the
                    // catch below then ends the call, so nothing is saved or sent.
                    boolean previousValue = jsonObject.getBoolean("welcomePage");
                    if (previousValue != newValue) {
                        jsonObject.put("welcomePage", newValue);
                    }
                } else {
                    jsonObject.put("welcomePage", newValue);
                }
            } else {
                // Without a stored configuration the posted object holds only this one key, and
                // saveUserConf makes it the whole stored configuration.
                jsonObject = new JSONObject();
                jsonObject.put("welcomePage", newValue);
            }
            // Runs whether or not the value changed, so every call sends a request; the earlier
            // comparison only skips a redundant put.
            saveUserConf(jsonObject.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Same read, set and post steps as updateConfWelcomePageInfo, applied to the isFirstExam key,
     * including the request sent even when nothing changed.
     */
    public static void updateIsFirstExam(boolean newValue) {
        String conf = AppPrefManager.getUserConfiguration();
        JSONObject jsonObject;
        try {
            if (conf != null && !conf.isEmpty()) {
                jsonObject = new JSONObject(conf);
                if (jsonObject.has("isFirstExam")) {
                    boolean previousValue = jsonObject.getBoolean("isFirstExam");
                    if (previousValue != newValue) {
                        jsonObject.put("isFirstExam", newValue);
                    }
                } else {
                    jsonObject.put("isFirstExam", newValue);
                }
            } else {
                jsonObject = new JSONObject();
                jsonObject.put("isFirstExam", newValue);
            }
            saveUserConf(jsonObject.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Same steps for the isFirstExtendedExamOpened key: add it or overwrite it, build a fresh
     * object if nothing is stored, then always post.
     */
    public static void updateIsFirstExtendedExamOpened(boolean newValue) {
        String conf = AppPrefManager.getUserConfiguration();
        JSONObject jsonObject;
        try {
            if (conf != null && !conf.isEmpty()) {
                jsonObject = new JSONObject(conf);
                if (jsonObject.has("isFirstExtendedExamOpened")) {
                    boolean previousValue = jsonObject.getBoolean("isFirstExtendedExamOpened");
                    if (previousValue != newValue) {
                        jsonObject.put("isFirstExtendedExamOpened", newValue);
                    }
                } else {
                    jsonObject.put("isFirstExtendedExamOpened", newValue);
                }
            } else {
                jsonObject = new JSONObject();
                jsonObject.put("isFirstExtendedExamOpened", newValue);
            }
            saveUserConf(jsonObject.toString());
        } catch (Exception ignored) {
        }
    }


    /**
     * Same steps for the trialExamPackageWelcomePage key; an empty configuration yields an object
     * that holds only this key.
     */
    public static void updateConfigTrialExamPackageWelcomePageInfo(boolean newValue) {
        String conf = AppPrefManager.getUserConfiguration();
        JSONObject jsonObject;
        try {
            if (conf != null && !conf.isEmpty()) {
                jsonObject = new JSONObject(conf);
                if (jsonObject.has("trialExamPackageWelcomePage")) {
                    boolean previousValue = jsonObject.getBoolean("trialExamPackageWelcomePage");
                    if (previousValue != newValue) {
                        jsonObject.put("trialExamPackageWelcomePage", newValue);
                    }
                } else {
                    jsonObject.put("trialExamPackageWelcomePage", newValue);
                }
            } else {
                jsonObject = new JSONObject();
                jsonObject.put("trialExamPackageWelcomePage", newValue);
            }
            saveUserConf(jsonObject.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Same steps for the trialExamPackageSettingsPopup key, with a request sent on every call.
     */
    public static void updateConfigTrialExamPackageSettingsPopupInfo(boolean newValue) {
        String conf = AppPrefManager.getUserConfiguration();
        JSONObject jsonObject;
        try {
            if (conf != null && !conf.isEmpty()) {
                jsonObject = new JSONObject(conf);
                if (jsonObject.has("trialExamPackageSettingsPopup")) {
                    boolean previousValue = jsonObject.getBoolean("trialExamPackageSettingsPopup");
                    if (previousValue != newValue) {
                        jsonObject.put("trialExamPackageSettingsPopup", newValue);
                    }
                } else {
                    jsonObject.put("trialExamPackageSettingsPopup", newValue);
                }
            } else {
                jsonObject = new JSONObject();
                jsonObject.put("trialExamPackageSettingsPopup", newValue);
            }
            saveUserConf(jsonObject.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Same steps for the trialAndVelmevexPackageExist key, with a request sent on every call.
     */
    public static void updateConfigTrialAndVelmevexPackageExistInfo(boolean newValue) {
        String conf = AppPrefManager.getUserConfiguration();
        JSONObject jsonObject;
        try {
            if (conf != null && !conf.isEmpty()) {
                jsonObject = new JSONObject(conf);
                if (jsonObject.has("trialAndVelmevexPackageExist")) {
                    boolean previousValue = jsonObject.getBoolean("trialAndVelmevexPackageExist");
                    if (previousValue != newValue) {
                        jsonObject.put("trialAndVelmevexPackageExist", newValue);
                    }
                } else {
                    jsonObject.put("trialAndVelmevexPackageExist", newValue);
                }
            } else {
                jsonObject = new JSONObject();
                jsonObject.put("trialAndVelmevexPackageExist", newValue);
            }
            saveUserConf(jsonObject.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Rebuilds the theme value, a pipe-separated run of grade|name|brightness triples, from the
     * per-classroom themes held in AppPrefManager, and posts the configuration.
     */
    public static void updateThemeConfig() {
        String conf = AppPrefManager.getUserConfiguration();
        JSONObject jsonObject;
        try {
            // With an empty configuration the default four-grade string is written as it is and
            // the stored per-classroom themes are not read.
            if (conf.isEmpty()) {
                jsonObject = new JSONObject();
                jsonObject.put("theme", "9|rose|light|10|mustard|light|11|teal|light|12|purple|light");
            } else {
                jsonObject = new JSONObject(conf);
                String[] themesArray = null;
                if (jsonObject.has("theme")) {
                    String previousValue = jsonObject.getString("theme");
                    // The split happens only at a pipe followed by a digit, so
                    // "9|rose|light|10|teal|dark" becomes "9|rose|light" and "10|teal|dark", one
                    // entry per grade.
                    themesArray = previousValue.split("\\|(?=\\d)");
                } else {
                    // A configuration without a theme key starts from the default grades 9 to 12,
                    // already split, so those grades are still refreshed from the preferences.
                    themesArray = new String[]{"9|rose|light", "10|mustard|light", "11|teal|light", "12|purple|light"};
                }
                StringBuilder newTheme = new StringBuilder();
                for (String gradeTheme : themesArray) {
                    // Splits one entry into its grade number, theme name and brightness; the name
                    // and brightness are replaced below, and the grade stays as read.
                    String[] gradeThemeArray = gradeTheme.split("\\|");
                    try {
                        // The stored classroom theme is used as an ordinal index into
                        // Theme.values(); a non-numeric grade or an index out of range throws, and
                        // the inner catch logs it and leaves that grade out of the new value.
                        Theme theme = Theme.values()[(int) AppPrefManager.getAppThemeForClassroom(Long.parseLong(gradeThemeArray[0]))];
                        gradeThemeArray[1] = theme.getThemeName();
                        // The trailing pipe separates this triple from the next one once they are
                        // appended together; the last extra pipe is cut off after the loop.
                        gradeThemeArray[2] = theme.isLight() ? "light|" : "dark|";
                        // Example: grade 10 with a dark theme named teal appends "10|teal|dark|",
                        // so two grades give "9|rose|light|10|teal|dark|".
                        newTheme.append(String.join("|", gradeThemeArray));
                    } catch (Exception e) {
                        Log.e("tag_theme", "readConfiguration: ", e);
                    }
                }
                // Drops the final separator pipe; if every grade failed the builder is empty,
                // substring(0, -1) throws, and the outer catch ends the call without saving.
                jsonObject.put("theme", newTheme.substring(0, newTheme.length() - 1));
            }
            saveUserConf(jsonObject.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * JSON of the most recent saveUserConf call; it is written only there and compared only in
     * that method's reply callbacks.
     */
    private static String lastSavedConf;

    /**
     * Replaces the whole user configuration: the JSON string is sent under the conf parameter and
     * also becomes the local copy, so callers must pass the full object, not one key.
     */
    public static void saveUserConf(final String json) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("conf", json);

        // Every updater in this class reads the preference copy, so it is written as the update
        // is sent: an update sent before the previous reply starts from the configuration that
        // holds the previous one.
        lastSavedConf = json;
        AppPrefManager.setUserConfiguration(json);
        APIManager.frontEndApi(APIManager.POST, "home/user/saveuserconf", requestParams, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                // The reply to the latest update writes the session and the preference copy again,
                // whatever mBaseResult.success says, so an update sent while the user is being
                // stored (the theme at login) outlasts the stored copy. The reply to an earlier
                // update leaves the later configuration in place.
                if (json.equals(lastSavedConf)) {
                    AppDelegate.getSession().user.configurationJson = json;
                    AppPrefManager.setUserConfiguration(json);
                }
            }
        });
    }

    /**
     * Loads the banners, caching a usable result before handing it to the listener.
     */
    public static void getBanners(final OnBannerResultListener listener) {
        APIManager.frontEndApi(APIManager.POST, "banner/getbanners", null, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MBannerResult result = MBannerResult.parse(mBaseResult.response);
                    // A body that MBannerResult cannot parse is reported as parseError rather than
                    // as the server's operation code.
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        // A parsed reply without a banner list counts as noItemFound and is not
                        // cached, so a later cache read finds no empty result.
                        if (result.banners == null) {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        } else {
                            // Cached under the MBannerResult class; completeBanner removes this
                            // entry so the next read comes from the server.
                            CacheManager.getManager().putData(MBannerResult.class, result);
                            listener.onGetData(result);
                        }
                    }
                } else listener.onFail(mBaseResult.operationCode);
            }
        });
    }

    /**
     * The QR code list goes into the query string as given, with no encoding here, and the
     * listener receives the raw MBaseResult.
     */
    public static void saveBannerQRCode(String qrcodeList, OnGetMBaseResultListener listener) {
        APIManager.frontEndApi(APIManager.GET, "banner/saveuserfirstqr?qrcodes=" + qrcodeList, null, listener);
    }

    /**
     * Sends the flag as the literal text true or false in the query string, and passes the raw
     * MBaseResult to the listener.
     */
    public static void saveBanneKonutAtlama(boolean konuAtlama, OnGetMBaseResultListener listener) {
        String params = "student/savecompansationsubjectpassses?ispasses=";
        if (konuAtlama) {
            params += "true";
        } else {
            params += "false";
        }
        APIManager.frontEndApi(APIManager.GET, params, null, listener);
    }

    /**
     * Clears the cached banners before the request, whatever its outcome, so a later getBanners
     * call cannot show the completed banner from cache.
     */
    public static void completeBanner(String bannerID, OnGetMBaseResultListener listener) {
        CacheManager.getManager().removeData(MBannerResult.class);
        RequestParams requestParams = new RequestParams();
        requestParams.put("bannerid", bannerID);

        APIManager.frontEndApi(APIManager.POST, "banner/bannercompleted", requestParams, listener);
    }


    //ADAPTTEEN SERVICE INFO
    public static void getAdaptteenInfo(final OnAdaptteenInfoResultListener listener) {
        // Passes method code 2 as it stands, with an empty RequestParams, and handles the raw body
        // itself rather than through MBaseResult.
        APIManager.frontEndApi(2, "adaptteen/getinfo", new RequestParams(), new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String responseString, int statusCode) {
                if (success) {
                    MAdaptteenInfoResult result = MAdaptteenInfoResult.parse(responseString);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        // Info present means success; otherwise a server message and code together
                        // are reported as that code, and anything else becomes noItemFound.
                        if (result.getInfo() != null) {
                            listener.onGetData(result);
                        } else if (result.operationMessage != null && result.operationCode != null) {
                            // Copies the server's message onto the operation code object so the
                            // listener can show the text the server sent.
                            result.operationCode.operationMessage = result.operationMessage;
                            listener.onFail(result.operationCode);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {
                    // A transport failure is reported by mapping the HTTP status code through
                    // HTTPStatusCode.getByValue.
                    listener.onFail(HTTPStatusCode.getByValue(statusCode));
                }
            }
        });

    }

    /**
     * Fetches the student dashboard; the listener may be null, and every callback checks it first.
     */
    public static void getDashboard(final OnStudentDashboardListener listener) {
        APIManager.frontEndApi(APIManager.POST, "student/dashboard", null, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MStudentDashboardResult result = MStudentDashboardResult.parse(mBaseResult.response);
                    if (result == null) {
                        if (listener != null)
                            listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        // The result is cached before the null check, so a call with no listener
                        // still refreshes the cached dashboard for later readers.
                        CacheManager.getManager().putData(MStudentDashboardResult.class, result);
                        if (listener != null)
                            listener.onGetData(result);
                    }
                } else {
                    if (listener != null)
                        listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Fetches the server time from the calendar service and stores how far the device clock is
     * from it.
     */
    public synchronized static void getServerTime(final OnServerTimeListener listener) {
        APIManager.calendarServiceAPI(APIManager.POST, "calendar/getservertime", null, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String responseString, int statusCode) {
                if (success) {
                    MServerTimeResult result = MServerTimeResult.parse(responseString);
                    // A server time of zero is treated like an unparsable reply, so no clock
                    // offset is stored.
                    if (result == null || result.serverTime == 0) {
                        if (listener != null) {
                            listener.onFail(HTTPStatusCode.parseError);
                        }
                    } else {
                        // Device time minus server time: a device clock at 1,000,500 ms against a
                        // server at 1,000,000 ms stores 500, and a device that runs behind stores
                        // a negative value.
                        long diff = (long) (System.currentTimeMillis() - result.serverTime);
                        AppPrefManager.setServerTimeDifference(diff);
                        if (listener != null) {
                            listener.onGetData(result);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onFail(HTTPStatusCode.getByValue(statusCode));
                    }
                }
            }
        });
    }

    /**
     * Passes straight to APIManager with the caller's listener; unlike getServerTime, no clock
     * offset is stored here.
     */
    public synchronized static void getServerTimeForSID(final OnGetResponseListener listener) {
        APIManager.connectForSIDSrverTime(listener);
    }

    /**
     * Fetches calendar events of the given types between two timestamps, with the product always
     * sent as velmevex.
     */
    public synchronized static void getCalendarEvent(final String eventType, long startDate, long endDate, final OnCalendarEventResult listener) {

        RequestParams params = new RequestParams();
        params.put("eventTypes", eventType);
        params.put("startdate", startDate);
        params.put("enddate", endDate);
        params.put("product", "velmevex");

        // Uses APIManager.connect with a full URL built from the calendar base URL stored in
        // preferences, not the front-end path used by the other methods.
        APIManager.connect(APIManager.GET, AppPrefManager.getVCalendarUrl() + "get-calendar-events", params, null, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MCalendarEventResult result = MCalendarEventResult.parse(mBaseResult.response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (result.isValid()) {
                            listener.onGetData(result);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Searches exams or content, turning the enum filters into comma-separated strings; both lists
     * are iterated on every call, so neither may be null even when it is not used.
     */
    public synchronized static void searchExamOrContent(boolean isExam, String searchText, int pageNumber, int pageSize, ArrayList<CoursePrefix> courses, ArrayList<ExamType> examType, final OnSearchResultListener listener) {
        ArrayList<String> courseStringList = new ArrayList<>();
        ArrayList<String> examListString = new ArrayList<>();

        // Course prefixes are joined by their toString text: two prefixes A and B give "A,B".
        for (CoursePrefix coursePrefix : courses) {
            courseStringList.add(coursePrefix.toString());
        }

        // Exam types are joined by their numeric type: types 1 and 3 give "1,3".
        for (ExamType et : examType) {
            examListString.add(String.valueOf(et.getType()));
        }

        String courseStringTerm = TextUtils.join(",", courseStringList);
        String examTypeStringTerm = TextUtils.join(",", examListString);

        RequestParams params = new RequestParams();
        params.put("searchtext", searchText);
        params.put("pagenumber", pageNumber);
        params.put("pagesize", pageSize);
        // An exam search always sends an empty courses value and the exam type list; the course
        // list built above is not sent.
        params.put("courses", "");
        params.put("examtype", examTypeStringTerm);

        // A content search swaps in the course list, drops the exam type and adds event=true, so
        // the two modes send different parameter sets.
        if (isExam == false) {
            params.put("courses", courseStringTerm);
            params.remove("examtype");
            params.put("event", "true");
        }

        // The mode also picks the path, so exam and content searches go to separate endpoints
        // while sharing the same result parsing.
        String XAPICategory = isExam ? "home/search/velmevex/exams" : "home/search/velmevex/events";

        APIManager.frontEndApi(APIManager.POST, XAPICategory, params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MSearchResult result = MSearchResult.parse(mBaseResult.response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (result.isValid()) {
                            listener.onGetData(result);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Fetches the hall-of-fame rankings for a week or a month, chosen by the range type, and sends
     * the caller's XAPI category as well.
     */
    public static void getUserRankings(String compareWith, HOFRankingRangeType rankingRangeType, HOFOrderByType orderByType, int weekMonthId, String XAPICategory, final OnHallOfFameResultListener listener) {
        String weekid = null;
        String monthid = null;

        // weekMonthId is read as a month id for a monthly range and as a week id for a weekly one;
        // other ranges leave both null.
        if (rankingRangeType == HOFRankingRangeType.monthly) {
            monthid = String.valueOf(weekMonthId);
        } else if (rankingRangeType == HOFRankingRangeType.weekly) {
            weekid = String.valueOf(weekMonthId);
        }

        RequestParams params = new RequestParams();
        params.put("comparewith", compareWith);
        params.put("rankingrange", rankingRangeType.getKey());
        params.put("orderby", orderByType.getKey());
        params.put("xapicategory", XAPICategory);
        // Only one of the two ids is sent; any range other than monthly takes the else branch, so
        // for a non-weekly range weekid is put while still null.
        if (monthid != null)
            params.put("monthid", monthid);
        else
            params.put("weekid", weekid);

        // The path depends on AppConfig.isAppAdes(); both paths share the same parameters and
        // parsing.
        String path = AppConfig.isAppAdes() ? "hof/getuserrankings" : "hof/getuserrankings/wall";
        APIManager.frontEndApi(APIManager.POST, path, params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MHallOfFameResult result = MHallOfFameResult.parse(mBaseResult.response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (result.isValid()) {
                            listener.onGetData(result);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Fetches the list of weeks of the year; an unparsable or invalid list is reported as
     * parseError or noItemFound.
     */
    public static void getWeeksOfYear(final OnWeekListResultListener listener) {
        APIManager.frontEndApi(APIManager.POST, "hof/getweeksofyear", null, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MWeekListResult result = MWeekListResult.parse(mBaseResult.response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (result.isValid()) {
                            listener.onGetData(result);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Sends the user's IYS permission choice; confirm is unboxed, so a null Boolean throws before
     * any request is made.
     */
    public static void setUpdateUserIysPermission(OnGetMBaseResultListener onGetMBaseResultListener, Boolean confirm) {
        RequestParams params = new RequestParams();
        params.put("confirm", confirm.booleanValue());
        APIManager.frontEndApi(APIManager.POST, "home/user/updateUserIysPermission", params, onGetMBaseResultListener);
    }

    /**
     * Posts a user feedback entry; the ids come from the feedback main type, and the fields that
     * may be null are sent only when present.
     */
    public synchronized static void saveUserFeedback(String resourceID, String positionID, String feedback, FeedbackMainType feedbackMainType, FeedbackSubCategory feedbackSubCategory, OnGetMBaseResultListener listener) {

        String platformData;
        // Builds "Android-<sdk>-<manufacturer>-<model>-<versionName>(<versionCode>)" from Build
        // and Utils, so the server can tell which device and app build sent the feedback.
        platformData = "Android" + "-" + Build.VERSION.SDK_INT + "-" + Build.MANUFACTURER
                + "-" + Build.MODEL + "-" + Utils.getVersionName() + "(" + Utils.getAppVersionCode() + ")";

        RequestParams params = new RequestParams();
        params.put("positiontype", feedbackMainType.getPositionType());
        params.put("categoryid", feedbackMainType.getCategoryId());
        // The main category id depends on the sub category as well as on the main type, so it is
        // asked for with both.
        params.put("maincategoryid", feedbackMainType.getMainCategoryId(feedbackSubCategory));

        // A Like carries no sub category id; every other sub category sends one from the main
        // type.
        if (feedbackSubCategory != FeedbackSubCategory.Like) {
            params.put("subcategoryid", feedbackMainType.getSubCategoryId(feedbackSubCategory));
        }

        params.put("platformdata", platformData);

        // A null resource id, feedback text or position id is left out rather than sent empty.
        if (resourceID != null) {
            params.put("resourceid", resourceID);
        }

        if (feedback != null) {
            params.put("feedback", feedback);
        }

        if (positionID != null) {
            params.put("positionid", positionID);
        }

        APIManager.frontEndApi(APIManager.POST, "userfeedback/saveuserfeedback", params, listener);
    }

    /**
     * Asks the server for a point calculation from the section courses and a base point, and
     * returns the list of results it sends back.
     */
    public synchronized static void calculatePoint(ArrayList<MSectionCourse> courses, int OABPPoint, boolean AYT, boolean isPlaced, final OnPointCalculateListener listener) {
        String jsonData = null;
        try {
            JsonArray array = new JsonArray();

            // Each course adds its own JSON form to the array, which is then sent as one JSON
            // string under jsondata.
            for (MSectionCourse msc : courses) {
                array.add(msc.sectionCourseToJson());
            }

            // If any course fails to convert, the catch leaves jsonData null and the request is
            // still sent with that null value.
            jsonData = array.toString();

        } catch (Exception ignored) {
        }

        RequestParams params = new RequestParams();
        params.put("jsondata", jsonData);
        // The base point is sent multiplied by five, so 80 is sent as 400.
        params.put("oabp", OABPPoint * 5);
        // The AYT flag is sent under the isosym parameter name.
        params.put("isosym", AYT);
        params.put("isplaced", isPlaced);

        APIManager.frontEndApi(APIManager.POST, "external/pointcalculation/calculatetytyks", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String responseString, int statusCode) {
                if (success) {
                    // The body is read as a JSON array; an empty array gives an empty list, while
                    // only a failed parse reports parseError.
                    MPointCalculateResult[] mPointCalculateResult = GsonManager.parse(responseString, MPointCalculateResult[].class);
                    if (mPointCalculateResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        // Arrays.asList is copied into a new ArrayList, so the listener receives a
                        // list it can resize.
                        listener.onGetData(new ArrayList<MPointCalculateResult>(Arrays.asList(mPointCalculateResult)));
                    }
                } else {
                    listener.onFail(HTTPStatusCode.getByValue(statusCode));
                }
            }
        });
    }

    /**
     * Reports a page view for analytics; the reply is ignored, so the caller learns nothing of
     * success or failure.
     */
    public synchronized static void pageView(String pageID, String parentPageID, String parametersMap) {
        RequestParams params = new RequestParams();
        params.put("pageid", pageID);
        params.put("parentpageid", parentPageID);
        params.put("parametersmap", parametersMap);


        APIManager.frontEndApi(APIManager.POST, "xapi/analytics/pageview", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
            }
        });
    }

    /**
     * Records an xAPI activity with the given type, category, verb, id and extra info; like
     * pageView, the reply is discarded.
     */
    public synchronized static void setXapiActivity(String type_name, String category_name, String verb, String id, String additional_info) {
        RequestParams params = new RequestParams();
        params.put("type_name", type_name);
        params.put("category_name", category_name);
        params.put("verb", verb);
        params.put("id", id);
        params.put("additional_info", additional_info);
        APIManager.frontEndApi(APIManager.POST, "xapi/activity", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
            }
        });
    }

    /**
     * Loads the child nodes of a node and caches a valid result keyed by the parent id.
     */
    public synchronized static void getChilds(final String subjectiveID, final OnCourseInfoResultListener listener) {

        RequestParams params = new RequestParams();
        params.put("parentid", subjectiveID);

        APIManager.frontEndApi(APIManager.POST, "home/node/getchilds", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MCourseInfoResult result = MCourseInfoResult.parse(mBaseResult.response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (result.isValid()) {
                            // The cache key pairs MCourseInfoResult with subjectiveID, so children
                            // of different parents are kept apart; invalid results are not cached.
                            CacheManager.getManager().putData(MCourseInfoResult.class, subjectiveID, result);
                            listener.onGetData(result);
                        } else
                            listener.onFail(HTTPStatusCode.noItemFound);
                    }
                } else
                    listener.onFail(mBaseResult.operationCode);
            }
        });
    }

    /**
     * Loads the questions of a review list for one resource; the parse, validity and failure steps
     * match the other review-list readers.
     */
    public synchronized static void getQuestionsByReviewList(String reviewListID, String resourceID, final OnGetReviewListResultListener listener) {

        RequestParams params = new RequestParams();
        params.put("reviewlistid", reviewListID);
        params.put("resourceid", resourceID);

        APIManager.frontEndApi(APIManager.POST, "home/qualification/getquestionsbyreviewlist", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MReviewListResourceResult result = MReviewListResourceResult.parse(mBaseResult.response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (result.isValid()) {
                            listener.onGetData(result);
                        } else
                            listener.onFail(HTTPStatusCode.noItemFound);
                    }
                } else
                    listener.onFail(mBaseResult.operationCode);
            }
        });
    }

    /**
     * Loads the review lists of a class; an unparsable body gives parseError and a parsed but
     * invalid result gives noItemFound.
     */
    public synchronized static void getReviewListByClass(String classID, final OnGetReviewListResultListener listener) {

        RequestParams params = new RequestParams();

        params.put("classid", classID);

        APIManager.frontEndApi(APIManager.POST, "home/qualification/getreviewlistbyclass", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MReviewListResourceResult result = MReviewListResourceResult.parse(mBaseResult.response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (result.isValid()) {
                            listener.onGetData(result);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Loads the review lists tied to an exam, with the same result handling as
     * getReviewListByClass.
     */
    public synchronized static void getReviewListByExam(String examID, final OnGetReviewListResultListener listener) {

        RequestParams params = new RequestParams();

        params.put("examid", examID);

        APIManager.frontEndApi(APIManager.POST, "home/qualification/getreviewlistbyexam", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MReviewListResourceResult result = MReviewListResourceResult.parse(mBaseResult.response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (result.isValid()) {
                            listener.onGetData(result);
                        } else
                            listener.onFail(HTTPStatusCode.noItemFound);
                    }
                } else
                    listener.onFail(mBaseResult.operationCode);
            }
        });
    }

    /**
     * Reports progress on a review-list resource; the status is sent as the NodeState's toString
     * text and the raw MBaseResult goes to the listener.
     */
    public synchronized static void updateResourceStatus(String reviewListID, String resourceID, int resourceTypeID, int duration, NodeState nodeState, final OnGetMBaseResultListener listener) {

        RequestParams params = new RequestParams();
        params.put("reviewlistid", reviewListID);
        params.put("resourcetypeid", resourceTypeID);
        params.put("resourceid", resourceID);
        params.put("duration", duration);
        params.put("status", nodeState.toString());

        APIManager.frontEndApi(APIManager.POST, "home/qualification/updateresourcestatus", params, listener);
    }

    /**
     * Loads the review lists of a subject, with the same result handling as the other review-list
     * readers.
     */
    public synchronized static void getReviewListBySubject(String subjectID, final OnGetReviewListResultListener listener) {

        RequestParams params = new RequestParams();

        params.put("subjectid", subjectID);

        APIManager.frontEndApi(APIManager.POST, "home/qualification/getreviewlistbysubject", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MReviewListResourceResult result = MReviewListResourceResult.parse(mBaseResult.response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (result.isValid()) {
                            listener.onGetData(result);
                        } else
                            listener.onFail(HTTPStatusCode.noItemFound);
                    }
                } else
                    listener.onFail(mBaseResult.operationCode);
            }
        });
    }

    /**
     * Loads the review lists tied to a single question, with the same result handling as the other
     * review-list readers.
     */
    public synchronized static void getReviewListByQuestion(String questionID, final OnGetReviewListResultListener listener) {

        RequestParams params = new RequestParams();

        params.put("questionid", questionID);

        APIManager.frontEndApi(APIManager.POST, "home/qualification/getreviewlistbyquestion", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MReviewListResourceResult result = MReviewListResourceResult.parse(mBaseResult.response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (result.isValid()) {
                            listener.onGetData(result);
                        } else
                            listener.onFail(HTTPStatusCode.noItemFound);
                    }
                } else
                    listener.onFail(mBaseResult.operationCode);
            }
        });
    }

    /**
     * Fetches the user's last feedback for a position and resource; any parsed result is passed on
     * without a validity check, so it may hold no feedback.
     */
    public synchronized static void getUserLastFeedback(String positionID, int positionType, String resourceID, final OnUserLastFeedBackResultListener listener) {

        RequestParams params = new RequestParams();
        params.put("positionid", positionID);
        params.put("positiontype", positionType);
        params.put("resourceid", resourceID);

        APIManager.frontEndApi(APIManager.POST, "userfeedback/getuserlastfeedback", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MUserLastFeedBackResult result = MUserLastFeedBackResult.parse(mBaseResult.response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        listener.onGetData(result);
                    }
                } else
                    listener.onFail(mBaseResult.operationCode);
            }
        });
    }

    /**
     * Fetches search suggestions; failure is never reported, because a transport failure, an
     * unparsable body or a missing list all reach onGetData as an empty list.
     */
    public static void searchSuggest(String q, OnSearchSuggestListener listener) {
        RequestParams params = new RequestParams();
        params.put("searchtext", q);
        APIManager.frontEndApi(APIManager.POST, "home/search/velmevex/suggest", params, (success, responseString, statusCode) -> {
            if (success) {
                MSearchSuggestResponse suggestResponse = GsonManager.parse(responseString, MSearchSuggestResponse.class);
                if (suggestResponse != null && suggestResponse.suggestList != null) {
                    listener.onGetData(suggestResponse.suggestList);
                } else listener.onGetData(new ArrayList<>());
            } else listener.onGetData(new ArrayList<>());
        });
    }

    /**
     * Runs the combined search; isEmpty is called on examtypes, subject, event and atq, so each
     * must be a non-null string, and courses is sent even when empty.
     */
    public static synchronized void searchAll(String q, int pagenumber, int pagesize, String courses, String examtypes, String subject, String event, String atq, final OnNewSearchResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("searchtext", q);
        params.put("pagenumber", pagenumber);
        params.put("pagesize", pagesize);
        params.put("courses", courses);

        // An empty filter string is left out of the request entirely rather than sent as an empty
        // value.
        if (!examtypes.isEmpty()) {
            params.put("examtype", examtypes);
        }
        if (!subject.isEmpty()) {
            params.put("subject", subject);
        }
        if (!event.isEmpty()) {
            params.put("event", event);
        }
        if (!atq.isEmpty()) {
            params.put("atq", atq);
        }
        // Any parsed SearchResultResponse is passed on without a validity check; only a failed
        // parse gives parseError.
        APIManager.frontEndApi(APIManager.POST, "home/search/velmevex/all", params, (m) -> {
            if (m.success) {
                SearchResultResponse result = SearchResultResponse.parse(m.response);
                if (result == null) listener.onFail(HTTPStatusCode.parseError);
                else listener.onGetData(result);
            } else listener.onFail(m.operationCode);
        });
    }

    /**
     * Fetches the read data with a GET and no parameters, parsing through the model's Kotlin
     * companion object.
     */
    public static synchronized void getReadData(final OnReadDataResultListener listener) {
        APIManager.frontEndApi(APIManager.GET, "rapidread/getreaddata", null, (m) -> {
            if (m.success) {
                MReadDataResult data = MReadDataResult.Companion.parse(m.response);
                if (data == null)
                    listener.onFail(HTTPStatusCode.parseError);
                else listener.onGetData(data);
            } else listener.onFail(m.operationCode);
        });
    }

    /**
     * Fetches the parent info of the current user; only a failed parse or a failed request reaches
     * onFail.
     */
    public static synchronized void getParentDetail(final OnParentInfoResultListener listener) {
        APIManager.frontEndApi(APIManager.POST, "profile/getparentinfo", null, (m) -> {
            if (m.success) {
                MParentInfoResult data = MParentInfoResult.Companion.parse(m.response);
                if (data == null)
                    listener.onFail(HTTPStatusCode.parseError);
                else listener.onGetData(data);
            } else listener.onFail(m.operationCode);
        });
    }

    /**
     * Posts the parent details together with the user id read from AppPrefManager, returning the
     * server's insert result.
     */
    public static synchronized void insertParentDetail(MParentInfo parent, final OnInsertParentInfoResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("userid", AppPrefManager.getUserId());
        params.put("parentname", parent.getName());
        params.put("parentsurname", parent.getSurname());
        params.put("gsm", parent.getMobilePhone());
        params.put("email", parent.getEmail());
        // The parent's username is sent under the parenttckn parameter name.
        params.put("parenttckn", parent.getUsername());
        APIManager.frontEndApi(APIManager.POST, "profile/insertparent", params, (m) -> {
            if (m.success) {
                MParentInfoInsertResult data = MParentInfoInsertResult.Companion.parse(m.response);
                if (data == null)
                    listener.onFail(HTTPStatusCode.parseError);
                else listener.onGetData(data);
            } else listener.onFail(m.operationCode);
        });
    }

    /**
     * Removes the user's avatar and returns the parsed removal result; a failed parse gives
     * parseError.
     */
    public static synchronized void removeAvatar(final OnAvatarRemoveResultListener listener) {
        APIManager.frontEndApi(APIManager.POST, "avatar/removeavatar", null, (m) -> {
            if (m.success) {
                MAvatarRemoveResult data = MAvatarRemoveResult.parse(m.response);
                if (data == null)
                    listener.onFail(HTTPStatusCode.parseError);
                else listener.onGetData(data);
            } else listener.onFail(m.operationCode);
        });
    }


    /**
     * Passes the raw MBaseResult on success only; on failure the listener is never called, so a
     * caller waiting for an answer gets none.
     */
    public static synchronized void checkAvatarExists(final OnAvatarCheckExistsResultListener listener) {
        APIManager.frontEndApi(APIManager.POST, "avatar/checkavatarexists", null, (m) -> {
            if (m.success) listener.onGetData(m);
        });
    }

    /**
     * Fetches a student's performance in an exam; a failed parse and a failed request both give
     * noItemFound, and the status code is not used.
     */
    public static void getExamPerformance(String examID, final OnExamStudentPerformanceListener listener) {
        RequestParams params = new RequestParams();
        params.put("examid", examID);
        APIManager.frontEndApi(APIManager.POST, "student/performanceinfo", params, (success, responseString, statusCode) -> {
            if (success) {
                MExamStudentPerformance result = GsonManager.parse(responseString, MExamStudentPerformance.class);
                if (result != null) listener.onGetData(result);
                else listener.onFail(HTTPStatusCode.noItemFound);
            } else {
                listener.onFail(HTTPStatusCode.noItemFound);
            }
        });

    }

    /**
     * Fetches the net results of a common exam for the current user; a missing or invalid result
     * gives parseError and a failed request gives noItemFound.
     */
    public static void getCommonExamNet(String type, String commonExamApplicationId, String commonExamId, final OnCommonExamNetResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("examid", commonExamId);
        params.put("type", type);
        params.put("applicationid", commonExamApplicationId);
        APIManager.frontEndApi(APIManager.GET, "pointcalculation/getcommonexamnet", params, (success, responseString, statusCode) -> {
            if (success) {
                MCommonExamNetResult result = GsonManager.parse(responseString, MCommonExamNetResult.class);
                // A result that parses but fails isValid is reported the same way as one that does
                // not parse.
                if (result != null && result.isValid()) listener.onGetData(result);
                else listener.onFail(HTTPStatusCode.parseError);
            } else {
                listener.onFail(HTTPStatusCode.noItemFound);
            }
        });
    }

    /**
     * Same as the overload above, with a studentid parameter added so another student's net
     * results can be asked for.
     */
    public static void getCommonExamNet(String type, String commonExamApplicationId, String commonExamId, String studentID, final OnCommonExamNetResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("examid", commonExamId);
        params.put("type", type);
        params.put("applicationid", commonExamApplicationId);
        params.put("studentid", studentID);
        APIManager.frontEndApi(APIManager.GET, "pointcalculation/getcommonexamnet", params, (success, responseString, statusCode) -> {
            if (success) {
                MCommonExamNetResult result = GsonManager.parse(responseString, MCommonExamNetResult.class);
                if (result != null && result.isValid()) listener.onGetData(result);
                else listener.onFail(HTTPStatusCode.parseError);
            } else {
                listener.onFail(HTTPStatusCode.noItemFound);
            }
        });

    }

    /**
     * Fetches a student's current profile info; a failed parse gives parseError and a failed
     * request gives noItemFound, whatever the status code.
     */
    public static void getUserCurrentInfo(String studentId, final OnGetCurrentUserInfoResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("studentid", studentId);

        APIManager.frontEndApi(APIManager.GET, "studentprofile/getusercurrentinfo", params, (success, responseString, statusCode) -> {
            if (success) {
                MGetCurrentUserInfoResult result = GsonManager.parse(responseString, MGetCurrentUserInfoResult.class);
                if (result != null) listener.onGetData(result);
                else listener.onFail(HTTPStatusCode.parseError);
            } else {
                listener.onFail(HTTPStatusCode.noItemFound);
            }
        });

    }

    /**
     * Fetches a student's beginning profile info into the same model and listener type as
     * getUserCurrentInfo, with the same failure mapping.
     */
    public static void getUserBeginningInfo(String studentId, final OnGetCurrentUserInfoResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("studentid", studentId);

        APIManager.frontEndApi(APIManager.GET, "studentprofile/getuserbeginninginfo", params, (success, responseString, statusCode) -> {
            if (success) {
                MGetCurrentUserInfoResult result = GsonManager.parse(responseString, MGetCurrentUserInfoResult.class);
                if (result != null) listener.onGetData(result);
                else listener.onFail(HTTPStatusCode.parseError);
            } else {
                listener.onFail(HTTPStatusCode.noItemFound);
            }
        });

    }

    /**
     * Fetches a student's target info; the failure mapping matches the two profile readers above.
     */
    public static void getUserTargetInfo(String studentId, final OnGetUserTargetInfoResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("studentid", studentId);

        APIManager.frontEndApi(APIManager.GET, "studentprofile/getusertargetinfo", params, (success, responseString, statusCode) -> {
            if (success) {
                MGetUserTargetInfoResult result = GsonManager.parse(responseString, MGetUserTargetInfoResult.class);
                if (result != null) listener.onGetData(result);
                else listener.onFail(HTTPStatusCode.parseError);
            } else {
                listener.onFail(HTTPStatusCode.noItemFound);
            }
        });

    }

    /**
     * Sends the password for a server-side check and forwards the MBaseResult unchanged, failures
     * included, so the caller reads success itself.
     */
    public static void checkPassword(String password, OnGetMBaseResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("password", password);

        APIManager.frontEndApi(APIManager.GET, "profile/checkpwsd", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
            listener.onGetResponse(mBaseResult);
            }
        });
    }
    /**
     * Submits a new mobile number and forwards the raw MBaseResult to the caller without
     * inspecting it.
     */
    public static void setGsm(String gsm, OnGetMBaseResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("gsm", gsm);

        APIManager.frontEndApi(APIManager.POST, "profile/username/gsm", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                listener.onGetResponse(mBaseResult);
            }
        });
    }
    /**
     * Submits the verification code as given and forwards the raw MBaseResult, so the caller
     * decides what success or failure means.
     */
    public static void gsmVerification(String verificationcode, OnGetMBaseResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("verificationcode", verificationcode);

        APIManager.frontEndApi(APIManager.POST, "profile/username/gsm/verification", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                listener.onGetResponse(mBaseResult);
            }
        });
    }
}
