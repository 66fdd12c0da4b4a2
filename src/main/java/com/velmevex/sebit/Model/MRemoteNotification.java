/*
 * Turns the extras of a launching Intent into a notification object and later sends the user to
 * the screen that notification points at. checkNotification reads three optional string extras and
 * builds an instance. processNotification does not take a notification as a parameter: it works on
 * whatever is held in AppDelegate.remoteNotification and opens screens through the given
 * BaseActivity. A non-empty link wins over everything and opens as a URL. Otherwise the parsed
 * NotificationType picks an activity, a PDF, a server-fetched deep link or a lecture screen,
 * passing resourceID where the target takes one.
 */
package com.velmevex.sebit.Model;

import android.content.Intent;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.CalendarActivityVtwo;
import com.velmevex.sebit.Controller.Common.Messages.MessagesActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.Controller.Common.NotificationActivity;
import com.velmevex.sebit.Controller.Common.PDFViewerActivity;
import com.velmevex.sebit.Controller.Student.Activities.BringFriendsActivity;
import com.velmevex.sebit.Controller.Student.Activities.DersLabActivity;
import com.velmevex.sebit.Controller.Student.Activities.StudentProfileActivity;
import com.velmevex.sebit.Controller.Student.AskQuestion.AskQuestionActivity;
import com.velmevex.sebit.Controller.Student.Favourite.FavoriteListActivity;
import com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoardVtwoActivity;
import com.velmevex.sebit.Controller.Student.Report.ReportActivity;
import com.velmevex.sebit.Controller.Student.guidance.GuidanceActivity;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.Enums.NotificationType;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnAdaptteenInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnStudentDashboardListener;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

public class MRemoteNotification {

    /**
     * Extra names that checkNotification looks up; an intent must use exactly these keys to be
     * recognised.
     */
    public static final String key_type = "notificationType";
    public static final String key_resourceId = "resourceId";
    public static final String key_link = "link";

    public String link;
    public NotificationType type;
    /**
     * Stays null when the intent had no resourceId extra; most targets in processNotification
     * receive it as is.
     */
    public String resourceID = null;

    public MRemoteNotification(String type, String resourceID, String link) {

        this.link = link;
        // Only a non-null string is passed to getTypeByString; a missing type leaves the field
        // null, which sends processNotification to the generic NotificationActivity fallback.
        if (type != null) this.type = NotificationType.getTypeByString(type);
        this.resourceID = resourceID;
    }

    /**
     * Returns null both for a null intent and for an intent with none of the three extras, so
     * callers can treat null as "nothing to handle". Each extra is read only when present, and
     * getStringExtra gives null for a present extra that is not a string.
     */
    public static MRemoteNotification checkNotification(Intent intent) {

        if (intent == null) return null;

        String resourceID = null;
        if (intent.hasExtra(key_resourceId))
            resourceID = intent.getStringExtra(key_resourceId);

        String link = null;
        if (intent.hasExtra(key_link))
            link = intent.getStringExtra(key_link);

        String type = null;
        if (intent.hasExtra(key_type))
            type = intent.getStringExtra(key_type);

        // One extra is enough to build an instance: an intent holding only a link yields a
        // notification with a null type and a null resourceID.
        if (type == null && resourceID == null && link == null) return null;
        return new MRemoteNotification(type, resourceID, link);
    }

    public static void processNotification(BaseActivity activity) {

        MRemoteNotification notification = AppDelegate.getAppDelegate().remoteNotification;

        if (notification == null) return;

        // The link takes priority even when a type is also set. For example, type Message plus a
        // link opens the URL, not MessagesActivity.
        if (notification.link != null && !notification.link.isEmpty()) {
            Utils.openUrl(activity, notification.link);
            // The held notification is cleared before returning, so a later call does not open the
            // same link again.
            AppDelegate.getAppDelegate().remoteNotification = null;
            return;
        }

        if (notification.type != null) {
            switch (notification.type) {

                case StudentMessage:
                case Message: {
                    activity.openActivityWithNotificationRecourseID(MessagesActivity.class, notification.resourceID);
                }
                    break;
                case Homework_1:
                case Homework_2: {
                    activity.openActivityWithNotificationRecourseID(FavoriteListActivity.class, notification.resourceID);
                }
                    break;
                case TrialExamReport: {
                    activity.openActivityWithNotificationRecourseID(ReportActivity.class, notification.resourceID);
                }
                    break;
                // The two extra-study types have no body of their own and fall through to the
                // calendar case.
                case EXTRA_STUDY:
                case EXTRA_STUDY_UPDATE:

                case Calendar_2:
                case Calendar_3:
                case Calendar_4:
                case Calendar_5: {
                    activity.openActivityWithNotificationRecourseID(CalendarActivityVtwo.class, notification.resourceID);
                }
                    break;

                case ADAPTTEEN_REPORTED: {
                    // The PDF address is the configured frontend URL, then "/adaptteen/pdf/", then
                    // the resourceID. Because this is plain string concatenation, a null
                    // resourceID becomes the text "null" in the path.
                    PDFViewerActivity.showPdf(activity.getContext(), AppPrefManager.getFrontendUrl() + "/adaptteen/pdf/" + notification.resourceID, "", null, false);
                }
                    break;
                case DERSLAB_1:
                case DERSLAB_2:
                case DERSLAB_3:
                    activity.openActivityWithNotificationRecourseID(DersLabActivity.class, notification.resourceID);
                    break;
                case ASK_QUESTION_1:
                case ASK_QUESTION_2: {
                    activity.openActivityWithNotificationRecourseID(AskQuestionActivity.class, notification.resourceID);
                }
                    break;
                case BRING_FRIENDS:
                case BRING_FRIENDS_2:
                case BRING_FRIENDS_3:
                case BRING_FRIENDS_4:
                    activity.openActivityWithNotificationRecourseID(BringFriendsActivity.class, notification.resourceID);
                    break;

                case ADAPTTEEN_STUDENT:
                case ADAPTTEEN_PARENT:
                case ADAPTTEEN_CANCELLED:
                case ADAPTTEEN_CANCELLED_2:
                case ADAPTTEEN_DO_PLAN: {
                    // These types ignore resourceID. The link comes from a server call, and
                    // nothing opens until that call answers with data.
                    FrontEndAPI.getAdaptteenInfo(new OnAdaptteenInfoResultListener() {
                        @Override
                        public void onGetData(MAdaptteenInfoResult result) {

                            Utils.openDeepLink(activity.getContext(), result.getInfo().getAdaptteenLink());
                        }

                        @Override
                        public void onFail(HTTPStatusCode operationCode) {
                            // The toast shows a fixed error text with the numeric value of the
                            // failing status code appended directly after it.
                            ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz!" + operationCode.getValue(), ToastType.ERROR);
                        }
                    });

                }
                    break;
                case MAIN_TARGET: {
                    // Opens personalization onboarding at its default page; STRATEGY below opens
                    // the same activity at a specific page instead.
                    PersonalizationOnBoardVtwoActivity.Companion.newInstance(activity);
                }
                    break;
                case GUIDANCE_LIST: {
                    // GUIDANCE_LIST and WEEKLY_PROGRAM start plain intents without passing
                    // resourceID.
                    activity.startActivity(new Intent(activity, GuidanceActivity.class));
                }
                    break;
                case WEEKLY_PROGRAM: {
                    activity.startActivity(new Intent(activity, StudentProfileActivity.class));
                }
                    break;
                case OSYM_QUESTION:
                case CRITICAL_QUESTION:
                case LECTURING: {
                    // Opens the day's subject in lecture mode using only the first course. Nothing
                    // opens when there is no course or that course has no active node.
                    CourseAPI.getSubjectOfDay(new OnStudentDashboardListener() {
                        @Override
                        public void onGetData(MStudentDashboardResult result) {
                            if (activity != null && result.courses != null && !result.courses.isEmpty() && result.courses.get(0).activeNode != null) {
                                ModuleContainerActivity.startActivity(activity, result.courses.get(0).id, result.courses.get(0).activeNode.originId, result.courses.get(0).activeNode.currentContent.id, ModuleMode.Lecture);
                            }
                        }

                        // A failed lookup is ignored, so the user stays on the current screen with
                        // no message.
                        @Override
                        public void onFail(HTTPStatusCode operationCode) {

                        }
                    });
                }
                break;

                case STRATEGY: {
                    PersonalizationOnBoardVtwoActivity.Companion.newInstance(activity, PersonalizationOnBoardVtwoActivity.Page.PERSONALIZATION_ONBOARD_55_FRAGMENT);
                }
                    break;
                case SUMMARY: {
                    // Runs the same lookup as the OSYM_QUESTION, CRITICAL_QUESTION and LECTURING
                    // case and opens the same screen in Lecture mode.
                    CourseAPI.getSubjectOfDay(new OnStudentDashboardListener() {
                        @Override
                        public void onGetData(MStudentDashboardResult result) {
                            if (activity != null && result.courses != null && !result.courses.isEmpty() && result.courses.get(0).activeNode != null) {
                                ModuleContainerActivity.startActivity(activity, result.courses.get(0).id, result.courses.get(0).activeNode.originId, result.courses.get(0).activeNode.currentContent.id, ModuleMode.Lecture);
                            }
                        }

                        @Override
                        public void onFail(HTTPStatusCode operationCode) {

                        }
                    });
                }
                break;
            }
            // Cleared after every typed dispatch. This includes enum values with no case in the
            // switch, which open nothing at all.
            AppDelegate.getAppDelegate().remoteNotification = null;
        } else activity.openActivityWithNotificationRecourseID(NotificationActivity.class, notification.resourceID);

    }
}
