/*
 * Collects the counts shown on badges by running a chain of asynchronous requests, where each
 * callback, on success or failure, starts the next step, and the last step broadcasts
 * "badgeCountUpdated". fetchData resets every counter and then picks a route. Students go through
 * trial exams, then, if corporate, homework, extra study and live lectures, then notifications and
 * messages. Other users go through calendar events, teacher homework and teacher study, then
 * notifications and messages. The counters are instance fields shared by every step and are read
 * through the getters once the broadcast arrives; until then they hold partial totals.
 */
package com.velmevex.sebit.Utils;

import com.velmevex.sebit.Model.Calendar.MCalendarEntity;
import com.velmevex.sebit.Model.Calendar.MCalendarEventResult;
import com.velmevex.sebit.Model.Enums.CalendarEventType;
import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.FavouriteListItemState;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.MessageMarkType;
import com.velmevex.sebit.Model.Favourite.MAssignedFavouriteListResult;
import com.velmevex.sebit.Model.Favourite.MFavouriteListWithAssignmentSet;
import com.velmevex.sebit.Model.MCommonExamApplication;
import com.velmevex.sebit.Model.MCommonExamResult;
import com.velmevex.sebit.Model.MMessageResult;
import com.velmevex.sebit.Model.MNotificationResult;
import com.velmevex.sebit.Model.Teacher.Entity;
import com.velmevex.sebit.Model.Teacher.MLiveLessonListResult;
import com.velmevex.sebit.Model.Teacher.MLiveLessonListResultKt;
import com.velmevex.sebit.Model.Teacher.MStudyTimeList;
import com.velmevex.sebit.Model.Teacher.MStudyTimeListResult;
import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.OnGetResponseListener;
import com.velmevex.sebit.Network.APIManager.RequestParams;
import com.velmevex.sebit.Network.Apis.Listeners.Calendar.OnCalendarEventResult;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnCommonExamResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Social.OnMessageResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Social.OnNotificationListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnStudyTimeListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnAssignedFavouriteListSetListener;
import com.velmevex.sebit.Network.Apis.NotificationAPI;
import com.velmevex.sebit.Network.Apis.SocialAPI;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.Utils.Date.CompDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BadgeCountManager {
    /**
     * Single shared instance, created on the first getManager call.
     */
    private static BadgeCountManager manager;
    private int notificationCount = 0;
    private int extraStudyCount;
    private int liveLectureCount;
    private int hwCount;
    private int messageCount;
    private int activeTrialExamCount = 0;
    /**
     * Set by the extra-study or teacher-study step to the last study list whose time window
     * matches; reset to null at the start of each of those steps.
     */
    public MStudyTimeList activeStudyTime = null;
    /**
     * Event type id list computed once when the class loads and sent with every calendar request.
     */
    private static final String eventTypes = CalendarEventType.getEventTypeIdsForBadgeCountManager();
    private int todayCalendarEventCount;

    public static BadgeCountManager getManager() {
        if(manager == null) {
            manager = new BadgeCountManager();
        }
        return manager;
    }

    public void fetchData() {
        // Counters are zeroed before any request starts; calling fetchData again while a chain is
        // running resets the same fields that chain is still adding to.
        notificationCount = 0;
        extraStudyCount = 0;
        liveLectureCount = 0;
        hwCount = 0;
        messageCount = 0;
        activeTrialExamCount = 0;
        todayCalendarEventCount = 0;

        if (AppPrefManager.isUserStudent()) {
            checkTrialExams();
        } else {
            checkCalendarEvent();
        }
    }

    private void checkHW() {
        // Each assignment set is prepared before its isActive check, and active ones are counted
        // as homework.
        UserAPI.getAssignedFavouriteListSetForStudent(null, null, null, null, new OnAssignedFavouriteListSetListener() {
            @Override
            public void onGetData(MAssignedFavouriteListResult response) {
                if(response != null && response.favouriteListWithAssignmentSets != null && response.favouriteListWithAssignmentSets.size() > 0) {
                    for (MFavouriteListWithAssignmentSet assignmentSet : response.favouriteListWithAssignmentSets) {
                        assignmentSet.prepareData();
                        if(assignmentSet.isActive()) {
                            hwCount++;
                        }
                    }
                }
                // The chain moves on to extra study whether or not the request succeeded; on
                // failure hwCount simply stays 0.
                checkExtraStudy();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                checkExtraStudy();
            }
        });
    }

    private void checkTeacherHW() {
        // Teacher variant of checkHW, requesting sets sorted by "createdate" descending and
        // continuing to teacher study on either outcome.
        UserAPI.getAssignedFavouriteListSetForTeacher("createdate", "desc", new OnAssignedFavouriteListSetListener() {
            @Override
            public void onGetData(MAssignedFavouriteListResult response) {
                if(response != null && response.favouriteListWithAssignmentSets != null && response.favouriteListWithAssignmentSets.size() > 0) {
                    for (MFavouriteListWithAssignmentSet assignmentSet : response.favouriteListWithAssignmentSets) {
                        assignmentSet.prepareData();
                        if(assignmentSet.isActive()) {
                            hwCount++;
                        }
                    }
                }
                checkTeacherStudy();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                checkTeacherStudy();
            }
        });
    }

    private void checkTrialExams() {
        // SDS users request exams for a fixed list of city ids; everyone else sends an empty
        // filter.
        String cityIds = AppPrefManager.isUserSDS() ? "45,48,49,50" : "";
        CacheManager.getManager().getCommonExams(cityIds, new OnCommonExamResultListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                // Failure branches exactly like success: corporate students continue with
                // homework, extra study and live lectures before notifications, others go straight
                // to notifications.
                if(AppPrefManager.isUserCorp()) {
                    checkHW();
                }else {
                    checkNotification();
                }
            }

            @Override
            public void onGetData(MCommonExamResult result) {
                long serverTime = AppPrefManager.getServerTime();

                for(int i = 0; i < result.commonExamApplications.size(); i++) {
                    MCommonExamApplication commonExamApplication = result.commonExamApplications.get(i);
                    if (commonExamApplication.examFrontEndObject != null) {
                        ExamState examState = commonExamApplication.examFrontEndObject.getExamState();
                        if (examState != ExamState.Completed) {
                            if (commonExamApplication.startDate < serverTime) {
                                double endDate = commonExamApplication.endDate;
                            }
                        }
                    }
                }

                if(AppPrefManager.isUserCorp()) {
                    checkHW();
                }else {
                    checkNotification();
                }
            }
        });
    }

    private void checkExtraStudy() {
        // Cleared before the request so no value from an earlier run survives; when no user is
        // logged in no request is made and the chain ends here without a broadcast.
        activeStudyTime = null;
        if(AppPrefManager.isUserLoggedIn()) {
            UserAPI.getExtraStudy(1, new OnStudyTimeListResultListener() {
                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    checkLiveLecture();
                }

                @Override
                public void onGetData(MStudyTimeListResult response) {
                    if(response != null && response.studyTimeLists != null && response.studyTimeLists.size() > 0) {
                        for(MStudyTimeList studyTimeList : response.studyTimeLists) {
                            studyTimeList.prepareData();

                            // Closed lists are skipped, and only type 1 counts here; any other
                            // type is ignored.
                            if(studyTimeList.status != FavouriteListItemState.Closed) {
                                switch (studyTimeList.type) {
                                    case 1:
                                        extraStudyCount++;
                                        break;
                                }
                            }

                            // Matches from 120,000 before startDate until half the duration has
                            // passed, e.g. start 10,000,000 and end 13,600,000 gives serverTime >=
                            // 9,880,000 and serverTime + 1,800,000 < 13,600,000, so serverTime <
                            // 11,800,000. A later match in the list overwrites an earlier one.
                            if(AppPrefManager.getServerTime() >= studyTimeList.startDate - (double) 1000 * 60 * 2 &&
                                    AppPrefManager.getServerTime() + ((studyTimeList.endDate - studyTimeList.startDate) / 2.0) < studyTimeList.endDate) {
                                activeStudyTime = studyTimeList;
                            }
                        }
                    }
                    checkLiveLecture();
                }
            });
        }
    }

    private void checkLiveLecture() {
        RequestParams params = new RequestParams();
        // Asks the upcoming endpoint for type 2 lessons, up to 300 in one page.
        params.put("types", 2);
        params.put("pagesize", 300);

        APIManager.vCloudApi(APIManager.GET, "LiveLessonViewService/upcoming", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean hasResponse, String responseString, int statusCode) {
                // The listener has no separate failure path: without a response the count is left
                // unchanged and the chain still proceeds to notifications.
                if(hasResponse) {
                    MLiveLessonListResult response = MLiveLessonListResultKt.parse(responseString);
                    if(response.getEntities() != null && response.getEntities().size() > 0) {
                        for(Entity entity :response.getEntities()) {
                            // Each entity is prepared with null before its live-study state is
                            // read; any state other than Closed is counted.
                            entity.prepare(null);

                            if(entity.getStateLiveStudy() != FavouriteListItemState.Closed) {
                                liveLectureCount++;
                            }
                        }
                    }
                }
                checkNotification();
            }
        });
    }

    private void checkTeacherStudy() {
        // Same reset and logged-in rule as checkExtraStudy.
        activeStudyTime = null;
        if(AppPrefManager.isUserLoggedIn()) {
            UserAPI.getTeacherStudy(1, new OnStudyTimeListResultListener() {
                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    checkNotification();
                }

                @Override
                public void onGetData(MStudyTimeListResult response) {
                    if(response != null && response.studyTimeLists != null && response.studyTimeLists.size() > 0) {
                        for(MStudyTimeList studyTimeList : response.studyTimeLists) {
                            studyTimeList.prepareData();

                            if(studyTimeList.status != FavouriteListItemState.Closed) {
                                // The teacher route has no separate live-lecture request, so type
                                // 1 lists count as extra study and type 2 as live lectures here.
                                switch (studyTimeList.type) {
                                    case 1:
                                        extraStudyCount++;
                                        break;
                                    case 2:
                                        liveLectureCount++;
                                        break;
                                }
                            }

                            // Same time window as in checkExtraStudy.
                            if(AppPrefManager.getServerTime() >= studyTimeList.startDate - (double) 1000 * 60 * 2 &&
                                    AppPrefManager.getServerTime() + ((studyTimeList.endDate - studyTimeList.startDate) / 2.0) < studyTimeList.endDate) {
                                activeStudyTime = studyTimeList;
                            }
                        }
                    }
                    checkNotification();
                }
            });
        }
    }

    private void checkNotification() {
        // With no user logged in the chain ends here, so no broadcast is sent.
        if(AppPrefManager.isUserLoggedIn()) {
            NotificationAPI.getNotifications("", -1, new OnNotificationListener() {
                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    checkMessage();
                }

                @Override
                public void onGetData(MNotificationResult response) {
                    if(response != null && response.entities != null && response.entities.size() > 0) {
                        for(MNotificationResult.MNotificationEntity entity : response.entities) {
                            // Every notification not marked Read counts, whatever its other mark.
                            if(entity.mark != MessageMarkType.Read) {
                                notificationCount++;
                            }
                        }
                    }
                    checkMessage();
                }
            });
        }
    }

    private void checkMessage() {
        // Last request in both routes; either outcome ends in operationCompleted.
        SocialAPI.getInboxMessages(100, "", "", new OnMessageResultListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                // Failure still broadcasts, with messageCount left at the 0 set by fetchData.
                operationCompleted();
            }

            @Override
            public void onGetData(MMessageResult response) {
                messageCount = 0;

                if(response != null && response.entities != null && response.entities.size() > 0) {
                    for(MMessageResult.MMessageEntity messageEntity : response.entities) {
                        // Only the exact, case-sensitive text "read" counts as read; any other
                        // status adds to the unread count.
                        if(!messageEntity.readStatus.equals("read")) {
                            messageCount++;
                        }
                    }
                }

                operationCompleted();
            }
        });
    }

    public void checkCalendarEvent() {
        // Public entry point for the non-student route; on failure the today count stays 0 and the
        // chain goes on to teacher homework.
        CacheManager.getManager().getCalendarEvent(eventTypes, new OnCalendarEventResult() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                checkTeacherHW();
            }

            @Override
            public void onGetData(MCalendarEventResult result) {
                // Counting and the call to the next step both happen inside calendarTodayEvents.
                calendarTodayEvents(result.entities);
            }
        });
    }

    private void calendarTodayEvents(ArrayList<MCalendarEntity> calendarEvents) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());

        Date currentTime = new Date();
        CompDate currentCompDate = new CompDate(currentTime);

        for (MCalendarEntity entity : calendarEvents) {
            entity.prepareData();
            // OTHER events are ignored; the rest count when their start date has the same day and
            // month as the current date.
            if (entity.type != CalendarEventType.OTHER) {
                cal.setTime(entity.getdStartDate());
                CompDate endDate = new CompDate(entity.getdStartDate());
                if (endDate.day == currentCompDate.day && endDate.month == currentCompDate.month) {
                    todayCalendarEventCount++;
                }
            }
        }

        // Next step in the non-student route, reached only after the whole list has been counted.
        checkTeacherHW();
    }

    private void operationCompleted() {
        // Signals listeners that every counter is final for this run so they can read the getters.
        BroadcastManager.justBroadcast("badgeCountUpdated");
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public int getExtraStudyCount() {
        return extraStudyCount;
    }

    public int getLiveLectureCount() {
        return liveLectureCount;
    }

    public int getHwCount() {
        return hwCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public int getFromSchoolCount() {
        // Sum shown for school items, e.g. 2 homework, 1 extra study and 3 live lectures give 6.
        return hwCount + extraStudyCount + liveLectureCount;
    }

    public int getOtherCount() {
        // Sum of unread messages and unread notifications, e.g. 4 and 5 give 9.
        return messageCount + notificationCount;
    }

    public int getActiveTrialExamCount() {
        return activeTrialExamCount;
    }

    public int getTodayCalendarEventCount() {
        // Value from the last completed calendar step, or 0 if that step failed or has not run.
        return todayCalendarEventCount;
    }
}
