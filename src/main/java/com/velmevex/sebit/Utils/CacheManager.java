/*
 * Keeps API responses in one process-wide in-memory LruCache and serves screens from it before
 * going to the network. Keys are a model class's simple name, optionally followed by "-" and an
 * extra key built from the request's arguments. Each get method looks up its key and, on a usable
 * hit, calls the listener's onGetData with the cached value right away; on a miss it passes the
 * same listener to the matching API call, and nothing here stores that response. Entries must be
 * written through the putData family and are dropped by the remove and clear methods.
 */
package com.velmevex.sebit.Utils;

import android.util.LruCache;

import com.velmevex.sebit.Model.Calendar.MCalendarEventResult;
import com.velmevex.sebit.Model.Course.MSectionCourseResult;
import com.velmevex.sebit.Model.Exam.MPreviousAndNextCommonExams;
import com.velmevex.sebit.Model.Guidance.MUserWithGuidanceListResult;
import com.velmevex.sebit.Model.MBannerResult;
import com.velmevex.sebit.Model.MBookListResponseResult;
import com.velmevex.sebit.Model.MCommonExamResult;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Model.MCourseInfoResult;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.MDashboardStatResult;
import com.velmevex.sebit.Model.MExamTreeListResult;
import com.velmevex.sebit.Model.MLastAndNextBadgeCollectionListResult;
import com.velmevex.sebit.Model.MListGuidanceParametersResult;
import com.velmevex.sebit.Model.MStudentDashboardResult;
import com.velmevex.sebit.Model.MUserTargetStageResult;
import com.velmevex.sebit.Model.Teacher.Exam.MSeenExamListResult;
import com.velmevex.sebit.Model.Teacher.MPointTypeListResult;
import com.velmevex.sebit.Model.Teacher.MSchoolListResult;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;
import com.velmevex.sebit.Model.Teacher.MStudent;
import com.velmevex.sebit.Model.Teacher.MTeacherExamStatsResult;
import com.velmevex.sebit.Model.Teacher.Report.MTeacherNodeListResponse;
import com.velmevex.sebit.Network.Apis.BadgeAPI;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.ExamAPI;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.GuidanceAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Badge.OnLastAndNextBadgeCollectionListResult;
import com.velmevex.sebit.Network.Apis.Listeners.Calendar.OnCalendarEventResult;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoContentResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnDashboardStatResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnSectionCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnBookListResponseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnCommonExamResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnExamTreeListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnMyExamTreeListListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnNextAndPreviousExamsResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Guidance.OnListGuidanceParametersListener;
import com.velmevex.sebit.Network.Apis.Listeners.Guidance.OnUserWithGuidanceListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnBannerResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnStudentDashboardListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnPointTypeListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSchoolListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSeenExamListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSharedGroupResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnTeacherExamStatsResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnTeacherListListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnTeacherNodeListResponseListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnUsersOfSharedGroupResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserTargetStageResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.Utils.Date.DateManager;

import java.util.ArrayList;

/**
 * Callers reach the shared instance through getManager, so every screen reads and writes the same
 * cache.
 */
public class CacheManager {
    /**
     * Created on the first getManager call and reused for the life of the process.
     */
    private static CacheManager manager;

    public static CacheManager getManager() {
        if (manager == null)
            manager = new CacheManager();
        return manager;
    }

    /**
     * LruCache's default sizeOf counts each entry as 1, and nothing here overrides it, so this
     * caps the cache at 4,194,304 entries rather than 4 MB; past that, the least recently used
     * entries are evicted.
     */
    private static final int cacheSize = 1024 * 1024 * 4;
    /**
     * Holds values of mixed types, so typed readers must cast. clear replaces this reference,
     * which is why it is not final.
     */
    private LruCache<String, Object> cacheData = new LruCache<>(cacheSize);

    /**
     * Raw lookup by a full key string. LruCache rejects a null key with a NullPointerException.
     */
    public Object getData(String key) {
        return cacheData.get(key);
    }

    /**
     * Reads the entry stored under the bare simple name, for example "MCourseResult". The cast is
     * unchecked, so an entry of another type only fails with a ClassCastException when the caller
     * assigns the result.
     */
    public <T> T getData(Class<T> classType) {
        Object cacheItem = cacheData.get(classType.getSimpleName());
        return cacheItem == null ? null : (T) cacheItem;
    }

    /**
     * Builds the same composite key as putData(Class, String, Object). For example,
     * MCourseInfoResult.class with "42" reads "MCourseInfoResult-42". A null extraKey becomes the
     * text "null" in the key.
     */
    public <T> T getData(Class<T> classType, String extraKey) {
        Object cacheItem = cacheData.get(classType.getSimpleName() + "-" + extraKey);
        return cacheItem == null ? null : (T) cacheItem;
    }

    /**
     * LruCache throws a NullPointerException when key or data is null, so an absent value cannot
     * be stored.
     */
    public void putData(String key, Object data) {
        cacheData.put(key, data);
    }

    /**
     * Writes under simpleName-key, the form that getData(Class, String) and getDataWithExtraKey
     * read.
     */
    public void putData(Class classType, String key, Object data) {
        cacheData.put(classType.getSimpleName() + "-" + key, data);
    }

    /**
     * Same key as getData(Class, String), but the result is untyped and callers cast it
     * themselves.
     */
    public Object getDataWithExtraKey(Class classType, String Id) {
        return cacheData.get(classType.getSimpleName() + "-" + Id);
    }

    /**
     * Writes under the bare simple name, the form that getData(Class) reads.
     */
    public void putData(Class classType, Object data) {
        cacheData.put(classType.getSimpleName(), data);
    }

    /**
     * Same key as putData(Class, Object), but the compiler checks that data matches classType.
     */
    public <T> void putParameterizedData(Class<T> classType, T data) {
        cacheData.put(classType.getSimpleName(), data);
    }

    /**
     * Typed form of putData(Class, String, Object), with the same composite key.
     */
    public <T> void putParameterizedData(Class<T> classType, String key, T data) {
        cacheData.put(classType.getSimpleName() + "-" + key, data);
    }

    public void removeData(Class classType) {
        // The current user's guidance list is cached under an empty extra key
        String extraKey = classType.getSimpleName().equals("MUserWithGuidanceListResult") ? "" : null;
        // Every other class is removed by its bare simple name. For the guidance class, only the
        // empty-key entry "MUserWithGuidanceListResult-" is removed, and entries cached per exam
        // stay.
        if (extraKey == null) {
            cacheData.remove(classType.getSimpleName());
        } else removeData(classType, extraKey);
    }

    /**
     * Removes only the exact simpleName-extraKey entry, and other extra keys for the same class
     * are kept.
     */
    public void removeData(Class classType, String extraKey) {
        cacheData.remove(classType.getSimpleName() + "-" + extraKey);
    }

    /**
     * Unlike most readers, this also refetches when the cached result has success false. Each
     * statuses string has its own entry.
     */
    public void getCommonExams(String statuses, OnCommonExamResultListener listener) {
        MCommonExamResult data = getData(MCommonExamResult.class, statuses);
        if (data == null || !data.success || !data.isValid()) {
            ExamAPI.getCommonExams(statuses, listener);
        } else listener.onGetData(data);
    }

    /**
     * Like getCommonExams, this treats a cached result with success false as a miss. There is one
     * entry, under the bare class name.
     */
    public void getCourse(OnCourseResultListener listener) {
        MCourseResult data = getData(MCourseResult.class);
        if (data == null || !data.success || !data.isValid()) {
            CourseAPI.getCourse(listener);
        } else listener.onGetData(data);
    }

    /**
     * A hit requires only that isValid holds, with no success check.
     */
    public void getBanners(OnBannerResultListener listener) {
        MBannerResult data = getData(MBannerResult.class);
        if (data == null || !data.isValid()) {
            FrontEndAPI.getBanners(listener);
        } else listener.onGetData(data);
    }

    public void getPreviousAndNextCommonExams(OnNextAndPreviousExamsResultListener listener) {
        MPreviousAndNextCommonExams data = getData(MPreviousAndNextCommonExams.class);
        if (data == null || !data.isValid()) {
            ExamAPI.getPreviousAndNextCommonExams(listener);
        } else listener.onGetData(data);
    }

    public void getLastAndNextBadge(OnLastAndNextBadgeCollectionListResult listener) {
        MLastAndNextBadgeCollectionListResult data = getData(MLastAndNextBadgeCollectionListResult.class);
        if (data == null || !data.isValid()) {
            BadgeAPI.getLastAndNextBadge(listener);
        } else listener.onGetData(data);
    }

    public void getDashboardStats(OnDashboardStatResultListener listener) {
        MDashboardStatResult data = getData(MDashboardStatResult.class);
        if (data == null || !data.isValid()) {
            CourseAPI.getDashboardStats(listener);
        } else listener.onGetData(data);
    }

    public void getDashboard(OnStudentDashboardListener listener) {
        MStudentDashboardResult data = getData(MStudentDashboardResult.class);
        if (data == null || !data.isValid()) {
            FrontEndAPI.getDashboard(listener);
        } else listener.onGetData(data);
    }

    /**
     * Keyed by nodeId alone, so this shares entries with getCourseNodeByParent when the ids are
     * equal, and removeCourseInfo removes this key.
     */
    public void getCourseInfo(String nodeId, OnCourseInfoResultListener listener) {
        MCourseInfoResult data = getData(MCourseInfoResult.class, nodeId);
        if (data == null || !data.isValid()) {
            CourseAPI.getCourseInfo(nodeId, listener);
        } else listener.onGetData(data);
    }

    /**
     * A null socialId falls back to the nodeId form. Otherwise the key joins both ids with no
     * separator: examId "7" and socialId "9" give "MCourseInfoResult-79".
     */
    public void getCourseInfo(String examId, String socialId, OnCourseInfoResultListener listener) {
        if (socialId == null) getCourseInfo(examId, listener);
        else {
            MCourseInfoResult data = getData(MCourseInfoResult.class, examId + socialId);
            if (data == null || !data.isValid()) {
                CourseAPI.getCourseInfo(examId, socialId, listener);
            } else listener.onGetData(data);
        }
    }

    /**
     * The key is examId followed directly by nodeId.
     */
    public void getTeacherExamStatsInfo(String examId, String nodeId, OnTeacherExamStatsResultListener listener) {
        MTeacherExamStatsResult data = getData(MTeacherExamStatsResult.class, examId + nodeId);
        if (data == null || !data.isValid())
            TeacherAPI.getExamStatInfo(examId, nodeId, listener);
        else listener.onGetData(data);
    }

    /**
     * The key joins all four arguments as text: userId "u1", examId "e2", periodId 3,
     * isPerformance true give "MTeacherNodeListResponse-u1e23true".
     */
    public void getNodeListWithPerformance(String userId, String examId, int periodId, boolean isPerformance, OnTeacherNodeListResponseListener listener) {
        MTeacherNodeListResponse data = getData(MTeacherNodeListResponse.class, userId + examId + periodId + isPerformance);
        if (data == null || !data.isValid())
            TeacherAPI.getNodeListWithPerformance(userId, examId, periodId, isPerformance, listener);
        else listener.onGetData(data);
    }

    /**
     * Uses the empty string as the extra key, so the entry is "MUserWithGuidanceListResult-", the
     * one removeData(Class) targets. The request also sends an empty exam id.
     */
    public void getUserGuidanceList(OnUserWithGuidanceListResultListener listener) {
        MUserWithGuidanceListResult data = getData(MUserWithGuidanceListResult.class, "");
        if (data == null || !data.isValid()) {
            GuidanceAPI.getUserGuidanceList("", null, listener);
        } else listener.onGetData(data);
    }

    /**
     * A null examId falls back to the current-user form. Any other id, including the empty string,
     * is looked up under its own key.
     */
    public void getUserGuidanceList(String examId, OnUserWithGuidanceListResultListener listener) {
        if (examId == null) getUserGuidanceList(listener);
        else {
            MUserWithGuidanceListResult data = getData(MUserWithGuidanceListResult.class, examId);
            if (data == null || !data.isValid()) {
                GuidanceAPI.getUserGuidanceList(examId, null, listener);
            } else listener.onGetData(data);
        }
    }

    /**
     * One entry under the bare class name; on a miss, the user id is read from AppPrefManager when
     * the request is made.
     */
    public void getUserTargetStage(OnUserTargetStageResultListener listener) {
        MUserTargetStageResult data = getData(MUserTargetStageResult.class);
        if (data == null || !data.isValid()) {
            UserAPI.getUserTargetStage(AppPrefManager.getUserId(), listener);
        } else listener.onGetData(data);
    }

    public void getListGuidanceParameters(OnListGuidanceParametersListener listener) {
        MListGuidanceParametersResult data = getData(MListGuidanceParametersResult.class);
        if (data == null || !data.isValid()) {
            GuidanceAPI.getListGuidanceParameters(listener);
        } else listener.onGetData(data);
    }

    /**
     * Cached per status string. On a miss, events are requested from the stored term start date up
     * to DateManager.getNextYear().
     */
    public void getCalendarEvent(String status, OnCalendarEventResult listener) {
        MCalendarEventResult data = getData(MCalendarEventResult.class, status);
        if (data == null || !data.isValid()) {
            FrontEndAPI.getCalendarEvent(status, AppPrefManager.getTermStartDate(), DateManager.getNextYear(), listener);
        } else listener.onGetData(data);
    }

    /**
     * Builds the same key as getCourseInfo(nodeId) and getCourseNodeByParent, so it empties that
     * entry for both.
     */
    public void removeCourseInfo(String childID) {
        cacheData.remove(MCourseInfoResult.class.getSimpleName() + "-" + childID);
    }

    /**
     * Drops the student-side entries tied to the signed-in user. The guidance call clears only the
     * empty-key list, and course, exam and teacher entries remain.
     */
    public void clearDataForUserSpecific() {
        removeData(MBannerResult.class);
        removeData(MStudentDashboardResult.class);
        removeData(MLastAndNextBadgeCollectionListResult.class);
        removeData(MUserTargetStageResult.class);
        removeData(MUserWithGuidanceListResult.class);
        removeData(MDashboardStatResult.class);
    }

    /**
     * On a hit the listener gets the schoolList field, not the whole result object.
     */
    public void getUserSchoolList(OnSchoolListResultListener listener) {
        MSchoolListResult data = getData(MSchoolListResult.class);
        if (data == null || !data.isValid()) {
            UserAPI.getUserSchoolList(listener);
        } else listener.onGetData(data.schoolList);
    }

    /**
     * Shared groups are cached as a bare ArrayList under "MSharedGroup". An empty list counts as a
     * miss, so an empty result is requested again on each call.
     */
    public void getSharedGroups(OnSharedGroupResultListener listener) {
        ArrayList<MSharedGroup> data = (ArrayList<MSharedGroup>) cacheData.get(MSharedGroup.class.getSimpleName());
        if (data == null || data.size() <= 0) {
            TeacherAPI.getSharedGroups(listener);
        } else listener.onGetData(data);
    }

    /**
     * The parameter is named like the type and shadows it here. Students are cached per group id
     * under "MStudent-<id>", and an empty list is refetched.
     */
    public void getUsersOfSharedGroup(MSharedGroup MSharedGroup, OnUsersOfSharedGroupResultListener listener) {
        ArrayList<MStudent> data = (ArrayList<MStudent>) getDataWithExtraKey(MStudent.class, MSharedGroup.id);
        if (data == null || data.size() <= 0) {
            TeacherAPI.getUsersOfSharedGroup(MSharedGroup, listener);
        } else listener.onGetData(data);
    }

    /**
     * Reads a fixed key that clearSchoolData and clearClassData do not remove.
     */
    public void getStudyLocations(OnSharedGroupResultListener listener) {
        ArrayList<MSharedGroup> data = (ArrayList<MSharedGroup>) cacheData.get("MTeacherClassResult-Locations");
        if (data == null || data.size() <= 0) {
            TeacherAPI.getStudyLocations(listener);
        } else listener.onGetData(data);
    }

    /**
     * The listener may be null; on a hit it is then skipped, while on a miss it is still passed to
     * the request.
     */
    public void getTeacherClasses(OnSharedGroupResultListener listener) {
        ArrayList<MSharedGroup> data = (ArrayList<MSharedGroup>) cacheData.get("MTeacherClassResult");
        if (data == null || data.size() <= 0) {
            TeacherAPI.getTeacherClass(listener);
        } else if (listener != null) listener.onGetData(data);
    }

    /**
     * Stored as a raw ArrayList with no element type checked here. A null listener is handled as
     * in getTeacherClasses.
     */
    public void getTeachers(OnTeacherListListener listener) {
        ArrayList data = (ArrayList) cacheData.get("MTeacher");
        if (data == null || data.size() <= 0) {
            TeacherAPI.getTeachers(listener);
        } else if (listener != null) listener.onGetData(data);
    }

    /**
     * This list is removed by clearSchoolData. A null listener is handled as in getTeacherClasses.
     */
    public void getGroupsOfTeacherSpecific(OnSharedGroupResultListener listener) {
        ArrayList<MSharedGroup> data = (ArrayList<MSharedGroup>) cacheData.get("MGroupsOfTeacherSpecific");
        if (data == null || data.size() <= 0) {
            TeacherAPI.getGroupsOfTeacherSpecific(listener);
        } else if (listener != null) listener.onGetData(data);
    }

    /**
     * Shares the MCourseInfoResult-<id> key space with getCourseInfo, so a cached entry from
     * either path serves both.
     */
    public void getCourseNodeByParent(String nodeParentId, OnCourseInfoResultListener listener) {
        MCourseInfoResult data = getData(MCourseInfoResult.class, nodeParentId);
        if (data == null || !data.isValid()) TeacherAPI.getCourseNodeByParent(nodeParentId, listener);
        else listener.onGetData(data);
    }

    /**
     * The key holds nodeId only; userId is passed to the request and is not part of the key.
     */
    public void getTeacherCourseContent(String userId, String nodeId, OnCourseInfoContentResultListener listener) {
        MCourseInfoContentResult data = getData(MCourseInfoContentResult.class, nodeId);
        if (data == null || !data.isValid()) TeacherAPI.getCourseContents(userId, nodeId, listener);
        else listener.onGetData(data);
    }

    /**
     * One entry under the bare class name, checked with isValid.
     */
    public void getSeenTrialExams(OnSeenExamListResultListener listener) {
        MSeenExamListResult data = getData(MSeenExamListResult.class);
        if (data == null || !data.isValid()) TeacherAPI.getSeenTrialExams(listener);
        else listener.onGetData(data);
    }

    /**
     * The key is pointName followed directly by teacherName, in the same MPointTypeListResult key
     * space as getPointTypeByCourse.
     */
    public void getPointTypeByPointName(String pointName, String teacherName, OnPointTypeListResultListener listener) {
        MPointTypeListResult data = getData(MPointTypeListResult.class, pointName + teacherName);
        if (data == null || !data.isValid())
            TeacherAPI.getPointTypeByPointName(pointName, teacherName, listener);
        else listener.onGetData(data);
    }

    /**
     * The key is userId followed by pointTypeId, and getExamCourse uses the same
     * MSectionCourseResult key prefix.
     */
    public void getExamPackage(String userId, String pointTypeId, OnSectionCourseResultListener listener) {
        MSectionCourseResult data = getData(MSectionCourseResult.class, userId + pointTypeId);
        if (data == null || !data.isValid())
            TeacherAPI.getExamPackage(userId, pointTypeId, listener);
        else listener.onGetData(data);
    }

    /**
     * Keyed by pointName alone, under the MSectionCourseResult prefix shared with getExamPackage.
     */
    public void getExamCourse(String pointName, OnSectionCourseResultListener listener) {
        MSectionCourseResult data = getData(MSectionCourseResult.class, pointName);
        if (data == null || !data.isValid()) TeacherAPI.getExamCourse(pointName, listener);
        else listener.onGetData(data);
    }

    /**
     * Keyed by courseId, under the prefix shared with getPointTypeByPointName.
     */
    public void getPointTypeByCourse(String courseId, OnPointTypeListResultListener listener) {
        MPointTypeListResult data = getData(MPointTypeListResult.class, courseId);
        if (data == null || !data.isValid()) TeacherAPI.getPointTypeByCourse(courseId, listener);
        else listener.onGetData(data);
    }

    /**
     * One entry per examId.
     */
    public void getCourseBooks(String examId, OnBookListResponseResultListener listener) {
        MBookListResponseResult data = getData(MBookListResponseResult.class, examId);
        if (data == null || !data.isValid()) ExamAPI.getCourseBooks(examId, listener);
        else listener.onGetData(data);
    }

    /**
     * Groups for a point type are kept under "MSharedGroup-<id>", apart from the bare
     * "MSharedGroup" list, which clearSchoolData and clearClassData remove.
     */
    public void getSharedGroupByPointType(String usersOfExamSharedGroupId, OnSharedGroupResultListener listener) {
        ArrayList<MSharedGroup> data = (ArrayList<MSharedGroup>) cacheData.get(MSharedGroup.class.getSimpleName() + "-" + usersOfExamSharedGroupId);
        if (data == null || data.size() <= 0) {
            TeacherAPI.getSharedGroupByPointType(usersOfExamSharedGroupId, listener);
        } else listener.onGetData(data);
    }

    /**
     * The int, String and long are joined as text from left to right: examType 2, pointTypeId "p",
     * stageCode 7 give "MExamTreeListResult-27" with "p" between, that is "2p7".
     */
    public void searchExamForTeacher(int examType, String pointTypeId, long stageCode, OnExamTreeListResultListener listener) {
        MExamTreeListResult data = getData(MExamTreeListResult.class, examType + pointTypeId + stageCode);
        if (data == null || !data.isValid())
            ExamAPI.searchExamForTeacher(examType, pointTypeId, stageCode, listener);
        else listener.onGetData(data);
    }

    /**
     * Always goes to the network, with no cache lookup.
     */
    public void searchExamOfTeacher(int mainTeacherId, long stageCode, OnMyExamTreeListListener listener) {
        ExamAPI.searchExamOfTeacher(mainTeacherId, stageCode, listener);
    }

    /**
     * Removes the three teacher-side group lists so they are fetched again. Per-id entries such as
     * "MSharedGroup-<id>" and the study locations remain.
     */
    public void clearSchoolData() {
        cacheData.remove("MGroupsOfTeacherSpecific");
        cacheData.remove(MSharedGroup.class.getSimpleName());
        cacheData.remove("MTeacherClassResult");
    }

    /**
     * Removes only the bare shared group list.
     */
    public void clearClassData() {
        cacheData.remove(MSharedGroup.class.getSimpleName());
    }

    /**
     * Swaps in an empty cache of the same size, dropping every entry at once.
     */
    public void clear() {
        cacheData = new LruCache<>(cacheSize);
    }

    /**
     * Clears only the student dashboard so it is fetched again.
     */
    public void clearCacheForCourseReports() {
        removeData(MStudentDashboardResult.class);
    }

    /**
     * The key joins userId, pointTypeId and obsId as text. It shares the MCourseInfoResult prefix
     * with getCourseInfo, but these composite keys are not removed by removeCourseInfo unless the
     * full joined text is passed.
     */
    public void getTeacherCourseInfo(String userId, String pointTypeId, long obsId, OnCourseInfoResultListener listener) {
        MCourseInfoResult data = getData(MCourseInfoResult.class, userId + pointTypeId + obsId);
        if (data == null || !data.isValid()) {
            TeacherAPI.getTeacherCourseInfo(userId, pointTypeId, obsId, listener);
        } else listener.onGetData(data);
    }
}
