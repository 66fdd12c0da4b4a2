/*
 * Registers the device for Firebase Cloud Messaging and manages its topic subscriptions. init
 * fetches the FCM token and sends it to the server through NotificationAPI. Only after the server
 * accepts the token are topics built from the session user and subscribed, and the token saved; a
 * rejection saves an empty token. deinit rebuilds the same topic list and unsubscribes from it.
 * Topics are handled one at a time: when each task finishes, its topic is removed from the head of
 * the shared topics list and the next is started, and per-topic AppPrefManager flags skip topics
 * already in the wanted state.
 */
package com.velmevex.sebit.Utils.FCMManager;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velmevex.sebit.Model.Enums.UserRole;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.User.MUser;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.NotificationAPI;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;

import java.util.ArrayList;
import java.util.Objects;

public class FCMManager {

    private FirebaseMessaging firebaseMessaging = null;
    /**
     * Work queue for the subscribe or unsubscribe chain. getTopicsToBeSubscribe must fill it
     * before a chain starts, and each step removes its own topic.
     */
    private final ArrayList<String> topics = new ArrayList<>();

    public FCMManager()
    {
        firebaseMessaging = FirebaseMessaging.getInstance();
    }

    // region Public Methods
    public static void init() {
        FCMManager manager = new FCMManager();
        manager.getToken();
    }
    /**
     * Uses a fresh instance, so its topic list reflects the session user at the time of the call.
     */
    public static void deinit() {
        FCMManager manager = new FCMManager();
        manager.getTopicsToBeSubscribe();
        if (manager.topics.size() > 0)
            manager.unsubscribeToTopic(manager.topics.get(0));
    }
    // endregion

    // region Init
    private void getToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // A failed token fetch ends silently: nothing is sent to the server and no
                        // topics change.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        sendTokenToServer(Objects.requireNonNull(task.getResult()));

                    }
                });
    }

    private void sendTokenToServer(final String token)
    {
        NotificationAPI.setAccessToken( token, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    getTopicsToBeSubscribe();
                    // getTopicsToBeSubscribe always adds android first, so get(0) is valid here.
                    subscribeToTopic(topics.get(0));
                    AppPrefManager.setSavedPushToken(token);
                } else {
                    AppPrefManager.setSavedPushToken("");
                }
            }
        });
    }
    // endregion

    // region Topic Subscription
    private void getTopicsToBeSubscribe() {
        // For a student with classroom 7 and schoolID 12, the list becomes android, student,
        // student-7, school-12, school-12-7. Other roles and a missing user get only android.
        topics.add("android");

        MUser user = AppDelegate.getSession().user;
        if (user != null) {
            if (user.role == UserRole.Student) {
                topics.add("student");
                topics.add("student" + "-" + user.classroom);
                if (user.schoolID != null && !user.schoolID.isEmpty()) {
                    topics.add("school" + "-" + user.schoolID);
                    topics.add("school" + "-" + user.schoolID + "-" + user.classroom);
                }
            }
        }
    }

    public void subscribeToTopic(String topic) {
        if (!AppPrefManager.isSubscribedToTopic(topic)) {
            firebaseMessaging.subscribeToTopic(topic)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful())
                                AppPrefManager.setSubscribedToTopic(topic, true);
                            else
                                AppPrefManager.setSubscribedToTopic(topic, false);

                            // The chain also continues after a failed task, so one topic that
                            // fails does not stop the rest.
                            topics.remove(topic);
                            if (topics.size() > 0)
                                subscribeToTopic(topics.get(0));
                        }
                    });
        } else {
            // already subscribed; continue with the remaining topics
            topics.remove(topic);
            if (topics.size() > 0)
                subscribeToTopic(topics.get(0));
        }
    }

    public void unsubscribeToTopic(String topic) {
        if (AppPrefManager.isSubscribedToTopic(topic)) {
            firebaseMessaging.unsubscribeFromTopic(topic)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // The flag is cleared whether or not the unsubscribe task succeeded.
                            AppPrefManager.setSubscribedToTopic(topic, false);

                            topics.remove(topic);
                            if (topics.size() > 0)
                                unsubscribeToTopic(topics.get(0));
                        }
                    });
        } else {
            // not subscribed; continue with the remaining topics
            topics.remove(topic);
            if (topics.size() > 0)
                unsubscribeToTopic(topics.get(0));
        }
    }
    // endregion
}
