/*
 * Shows the user's notifications in a RecyclerView, fetching them ten at a time with a server
 * cursor and appending each page to one shared list. onCreate wires the adapter and swipe
 * gestures, then loads the first page. Binding the last row asks for the next page, but only when
 * no request is running, more items remain and the cursor is non-null. Swipe actions mark a row
 * read or delete it, both locally and on the server. Tapping a row marks it read, then opens its
 * link or a screen chosen by its notification type.
 */
package com.velmevex.sebit.Controller.Common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.Messages.MessagesActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.Controller.Student.Activities.BringFriendsActivity;
import com.velmevex.sebit.Controller.Student.Activities.DersLabActivity;
import com.velmevex.sebit.Controller.Student.Activities.StudentProfileActivity;
import com.velmevex.sebit.Controller.Student.AskQuestion.AskQuestionActivity;
import com.velmevex.sebit.Controller.Student.Favourite.FavoriteListActivity;
import com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoardVtwoActivity;
import com.velmevex.sebit.Controller.Student.guidance.GuidanceActivity;
import com.velmevex.sebit.CustomControl.EnvelopeIcon;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.SwipeControl.SwipeController;
import com.velmevex.sebit.CustomControl.SwipeControl.SwipeControllerActions;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.MessageMarkType;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MAdaptteenInfoResult;
import com.velmevex.sebit.Model.MNotificationResult;
import com.velmevex.sebit.Model.MStudentDashboardResult;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnAdaptteenInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnStudentDashboardListener;
import com.velmevex.sebit.Network.Apis.Listeners.Social.OnNotificationListener;
import com.velmevex.sebit.Network.Apis.NotificationAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class NotificationActivity extends BaseActivity {

    private NotificationAdapter adapter;
    /**
     * Backs the adapter, the swipe actions and the paging logic alike. Pages are appended in the
     * order the server returns them, and a row leaves the list only when it is swiped for
     * deletion.
     */
    private final ArrayList<MNotificationResult.MNotificationEntity> notifications = new ArrayList<>();
    /**
     * True from the start of loadData until either callback runs. This stops overlapping requests
     * when several binds reach the last row before a page arrives.
     */
    private boolean isRequesting;
    private final int page = 0;
    private String searchString;
    /**
     * Sent with each request, starting empty for the first page. Each successful response replaces
     * it, and a null cursor means there is no next page.
     */
    private String cursor = "";
    /**
     * Cleared when the server reports noItemFound or returns a null cursor, which stops any
     * further paging.
     */
    private boolean isThereAMoreItem = true;
    /**
     * List size as of the last loaded page or removal. The last-row check in onBindViewHolder compares
     * against this rather than notifications.size().
     */
    private int itemCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        showBackButton();
        initViews();
        loadData();
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter = new NotificationAdapter());
        // The swipe buttons operate on the adapter's rows and report the swiped position back
        // through swipeControllerActions.
        SwipeController swipeController = new SwipeController(adapter, "Okundu", ContextCompat.getColor(this, R.color.colorOrange),
                "Sil", ContextCompat.getColor(this, R.color.colorRed),
                swipeControllerActions);

        // Attaching the helper to the RecyclerView is what lets the SwipeController receive swipe
        // gestures on the rows.
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(recyclerView);
    }

    /**
     * The positions received here are adapter positions, and they index directly into
     * notifications.
     */
    private final SwipeControllerActions swipeControllerActions = new SwipeControllerActions() {
        @Override
        public void onLeftClicked(int position) {
            MNotificationResult.MNotificationEntity notification = notifications.get(position);
            // The entity is updated locally before the server call. The full refresh below then
            // redraws its envelope icon as read.
            notification.mark = MessageMarkType.Read;
            NotificationAPI.notificationMakeRead(notification.id);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onRightClicked(int position) {
            MNotificationResult.MNotificationEntity notification = notifications.get(position);
            notifications.remove(position);
            // Kept in step with the shrunk list so the last-row check still fires. For example,
            // after deleting one of 10 rows, itemCount becomes 9, so binding position 8 triggers
            // loadNextData.
            itemCount = notifications.size();
            // The server delete is fired without waiting for a result, and the local removal
            // stands whatever the server answers.
            NotificationAPI.deleteNotification(notification.id);
            if (notifications.size() == 0) {
                // The empty-list message has no retry listener.
                showErrorView("Bildirim bulunmamaktadır.", 0, null);
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Requests the page after the current cursor and appends it to notifications. It is called
     * once from onCreate, then by loadNextData and by the retry action.
     */
    private void loadData() {
        isRequesting = true;
        // The blocking progress dialog appears only for the first page. Later pages load while the
        // existing rows stay usable.
        if (notifications.size() == 0) {
            showProgressDialog(false);
        }
        NotificationAPI.getNotifications(cursor, 10, new OnNotificationListener() {
            @Override
            public void onFail(HTTPStatusCode status) {
                dismissProgressDialog();
                isRequesting = false;
                // noItemFound ends paging. With an empty list the user sees the empty message;
                // otherwise the rows already loaded stay as they are.
                if (status == HTTPStatusCode.noItemFound) {
                    if (notifications.size() == 0) {
                        isThereAMoreItem = false;
                        showErrorView("Bildirim bulunmamaktadır.", 0, null);
                    } else {
                        isThereAMoreItem = false;
                    }

                } else {
                    // Any other failure shows an error with a retry that calls loadData again with
                    // the same cursor. This works because isRequesting was already cleared above.
                    showErrorView("Bir hata meydana geldi. Daha sonra tekrar deneyiniz!", status.getValue(), new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            loadData();
                        }
                    });
                }
            }

            @Override
            public void onGetData(MNotificationResult data) {
                dismissProgressDialog();
                isRequesting = false;
                for (MNotificationResult.MNotificationEntity entity : data.entities) {
                    // Each entity is prepared before it joins the list, so it is ready before it
                    // is bound.
                    entity.prepareData();
                }
                cursor = data.cursor;
                isThereAMoreItem = true;
                // A null cursor ends paging even though this page succeeded.
                if (cursor == null) isThereAMoreItem = false;
                notifications.addAll(data.entities);
                // itemCount is refreshed after the append, so the new last row is the one that
                // triggers the next page.
                itemCount = notifications.size();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Calls loadData only when all three guards pass: no request in flight, more items expected
     * and a cursor available.
     */
    private void loadNextData() {
        if (isRequesting == false && isThereAMoreItem == true && cursor != null)
            loadData();
    }

    private class NotificationAdapter extends RecyclerView.Adapter {

        /**
         * Both row colours are read from theme attributes once, when the adapter is built. Rows
         * alternate by position: even rows get darkColor and odd rows lightColor, so position 3 is
         * light.
         */
        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
        private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_2);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NotificationViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_notification_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((NotificationViewHolder) holder).updateView(notifications.get(position), position % 2 == 0 ? darkColor : lightColor);

            // Reaching the last row triggers loading of the next page
            if (position + 1 == itemCount) {
                // loadNextData may still do nothing here if a request is running or paging has
                // ended.
                loadNextData();
            }
        }

        @Override
        public int getItemCount() {
            // This uses the live list size, while the last-row check in onBindViewHolder uses
            // itemCount.
            return notifications.size();
        }

        /**
         * Holds the entity bound most recently, so a click acts on whatever row the recycled view
         * currently shows.
         */
        class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final EnvelopeIcon iconImage;
            private final TextView messageTextView;
            private final TextView dateTextView;
            private MNotificationResult.MNotificationEntity notification;

            public NotificationViewHolder(@NonNull View itemView) {
                super(itemView);
                // The listener is set once per view, and onClick reads the notification field set
                // by the latest updateView.
                itemView.setOnClickListener(this);
                iconImage = itemView.findViewById(R.id.iconImage);
                messageTextView = itemView.findViewById(R.id.messageTextView);
                dateTextView = itemView.findViewById(R.id.tvDate);
            }

            public void updateView(MNotificationResult.MNotificationEntity notification, int bgColor) {
                itemView.setBackgroundColor(bgColor);
                this.notification = notification;
                // The message is rendered as HTML, so tags in the text become formatting.
                messageTextView.setText(Html.fromHtml(notification.message));
                iconImage.setRead(notification.mark == MessageMarkType.Read);
                dateTextView.setText(notification.stDate);
            }

            @Override
            public void onClick(View view) {

                // The server is told only when the entity is still unread, so repeated taps don't
                // repeat the call. The icon is updated directly instead of notifying the adapter.
                if (notification.mark != MessageMarkType.Read) {
                    NotificationAPI.notificationMakeRead(notification.id);
                    notification.mark = MessageMarkType.Read;
                    iconImage.setRead(true);
                }

                // A non-empty link takes precedence over the notification type. With no link and a
                // null type, the tap only marks the notification read.
                if (notification.link != null && !notification.link.isEmpty()) {
                    Utils.openUrl(NotificationActivity.this, notification.link);
                } else if (notification.notificationType != null) {
                    // Types not listed here open nothing.
                    switch (notification.notificationType) {
                        case EXTRA_STUDY:
                        case EXTRA_STUDY_UPDATE:
                        case LiveLesson:
                        case Calendar_2:
                        case Calendar_3:
                        case Calendar_4:
                        case Calendar_5:
                            startActivity(new Intent(NotificationActivity.this, CalendarActivityVtwo.class));
                            break;
                        case Homework_1:
                        case Homework_2:
                            startActivity(new Intent(NotificationActivity.this, FavoriteListActivity.class));
                            break;
                        case ParentMessage:
                        case StudentMessage:
                            startActivity(new Intent(NotificationActivity.this, MessagesActivity.class));
                            break;
                        case DERSLAB_1:
                        case DERSLAB_2:
                        case DERSLAB_3:
                            startActivity(new Intent(NotificationActivity.this, DersLabActivity.class));
                            break;
                        case ASK_QUESTION_1:
                        case ASK_QUESTION_2:
                            // The notification's resourceID is passed on to the question screen.
                            openActivityWithNotificationRecourseID(AskQuestionActivity.class, notification.resourceID);
                            break;
                        case BRING_FRIENDS:
                        case BRING_FRIENDS_2:
                        case BRING_FRIENDS_3:
                        case BRING_FRIENDS_4:
                            startActivity(new Intent(NotificationActivity.this, BringFriendsActivity.class));
                            break;
                        case ADAPTTEEN_REPORTED:
                            // The PDF address is built from the frontend URL, "/adaptteen/pdf/"
                            // and the notification's resourceID.
                            PDFViewerActivity.showPdf(NotificationActivity.this, AppPrefManager.getFrontendUrl() + "/adaptteen/pdf/" + notification.resourceID, "", null, false);
                            break;
                        case ADAPTTEEN_STUDENT:
                        case ADAPTTEEN_PARENT:
                        case ADAPTTEEN_CANCELLED:
                        case ADAPTTEEN_CANCELLED_2:
                        case ADAPTTEEN_DO_PLAN:
                            // The adaptteen info is fetched first, and navigation happens only
                            // once it arrives. On failure a toast shows the error text with the
                            // status value appended.
                            FrontEndAPI.getAdaptteenInfo(new OnAdaptteenInfoResultListener() {
                                @Override
                                public void onGetData(MAdaptteenInfoResult data) {
                                    UtilsKotlin.Companion.goToAdaptteen(NotificationActivity.this, data);
                                }

                                @Override
                                public void onFail(HTTPStatusCode status) {
                                    ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz!" + status.getValue(), ToastType.ERROR);
                                }
                            });
                            break;
                        case MAIN_TARGET:
                            PersonalizationOnBoardVtwoActivity.Companion.newInstance(NotificationActivity.this);
                            break;
                        case GUIDANCE_LIST:
                            startActivity(new Intent(getContext(), GuidanceActivity.class));
                            break;
                        case WEEKLY_PROGRAM:
                            startActivity(new Intent(getContext(), StudentProfileActivity.class));
                            break;
                        case CRITICAL_QUESTION:
                        case OSYM_QUESTION:
                        case LECTURING:
                        case SUMMARY:
                            // Fetches the subject of the day and opens the first course's active
                            // node and current content in Lecture mode. This happens only when the
                            // context exists, the courses are non-empty and the first course has
                            // an activeNode. A failure is ignored.
                            CourseAPI.getSubjectOfDay(new OnStudentDashboardListener() {
                                        @Override
                                        public void onGetData(MStudentDashboardResult data) {
                                            if (getContext() != null && data.courses != null && !data.courses.isEmpty() && data.courses.get(0).activeNode != null) {
                                                ModuleContainerActivity.startActivity(
                                                        getContext(),
                                                        data.courses.get(0).id,
                                                        data.courses.get(0).activeNode.originId,
                                                        data.courses.get(0).activeNode.currentContent.id,
                                                        ModuleMode.Lecture);
                                            }
                                        }

                                        @Override
                                        public void onFail(HTTPStatusCode status) {

                                        }
                                    }
                            );
                            break;
                        case STRATEGY:
                            // Opens the same onboarding flow as MAIN_TARGET, but starts at a
                            // specific page.
                            PersonalizationOnBoardVtwoActivity.Companion.newInstance(NotificationActivity.this, PersonalizationOnBoardVtwoActivity.Page.PERSONALIZATION_ONBOARD_55_FRAGMENT);
                            break;

                    }
                }
            }
        }
    }
}
