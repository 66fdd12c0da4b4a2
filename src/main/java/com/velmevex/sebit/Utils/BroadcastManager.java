/*
 * Sends and registers for in-process broadcasts through LocalBroadcastManager, using the string
 * constants below as intent actions. Typed helpers build an intent for one action, put in the
 * extras its receivers read, and pass it to broadcast. Overloads without a Context use the
 * application object from AppDelegate. A receiver registered for an action hears only broadcasts
 * of that action.
 */
package com.velmevex.sebit.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.MCommonExamApplicationForTT;

import java.util.ArrayList;

public class BroadcastManager {

    /**
     * Each value equals its constant's name and serves as an intent action; sender and receiver
     * must use the same constant for the filter to match.
     */
    public static final String navigationItemUpdated = "navigationItemUpdated";

    public static final String ttStudentTrialsUpdated = "ttStudentTrialsUpdated";

    public static final String testsTabbarSectionUpdated = "testsTabbarSectionUpdated";

    public static final String rewiewTabbarSectionUpdated = "rewiewTabbarSectionUpdated";

    public static final String contentStateChanged = "contentStateChanged";

    public static final String badgeCountUpdated = "badgeCountUpdated";

    public static final String examStateChanged = "examStateChanged";

    public static final String examDidFinish = "examDidFinish";

    public static final String openLearningObjectInteraction = "openLearningObjectInteraction";

    public static final String searchSearchFilterTextChanged = "searchSearchFilterTextChanged";

    public static final String inboxSearchFilterTextChanged = "inboxSearchFilterTextChanged";

    public static final String examUserChosenAnswer = "examUserChosenAnswer";

    public static final String examSelectedQuestionIndexChanged = "examSelectedQuestionIndexChanged";

    public static final String examShowAnswerChanged = "examShowAnswerChanged";

    public static final String examListOpenFilter = "examListOpenFilter";

    public static final String refreshTrialExamList = "refreshTrialExamList";

    public static final String examSingleModeAnswerSaved = "examSingleModeAnswerSaved";

    public static final String examExtendedQuestionsSolutionShowed = "examExtendedQuestionsSolutionShowed";

    public static final String teacherReportFilterDidChange = "teacherReportFilterDidChange";


    /**
     * The filter matches exactly one action, the identifier.
     */
    public static void register(Context context, BroadcastReceiver broadcastReceiver, String identifier) {
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter(identifier));
    }

    /**
     * Builds the same single-action filter as register, adding the action after construction.
     */
    public static void registerWithIntentAction(Context context, BroadcastReceiver broadcastReceiver, String action) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver , intentFilter);
    }

    /**
     * LocalBroadcastManager keeps one instance per application, so using the application context
     * here removes a receiver registered through any context.
     */
    public static void unregister(BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(AppDelegate.getAppDelegate());
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    public static void unregister(Context context, BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Sends a bare intent with no extras; receivers get only the action.
     */
    public static void justBroadcast(String identifier) {
        justBroadcast(AppDelegate.getAppDelegate(), identifier);
    }

    public static void justBroadcast(Context context, String identifier) {
        Intent intent = new Intent(identifier);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        localBroadcastManager.sendBroadcast(intent);
    }

    public static void broadcast(Intent intent) {
        broadcast(AppDelegate.getAppDelegate(), intent);
    }

    /**
     * sendBroadcast returns at once; matching receivers run later on the main thread, not inside
     * this call.
     */
    public static void broadcast(Context context, Intent intent) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        localBroadcastManager.sendBroadcast(intent);
    }

    public static void broadcastContentStateChanged(String id, NodeState state) {
        // Receivers read the extras under the keys id and state, with state carried as the
        // NodeState name.
        Intent intent = new Intent(contentStateChanged);
        intent.putExtra("id", id);
        // For teachers the given state is ignored and NotAttempted is always sent, so a null state
        // only fails for other users, when toString is called on it.
        if (AppPrefManager.isUserTeacher()) {
            intent.putExtra("state", NodeState.NotAttempted.toString());
        } else {
            intent.putExtra("state", state.toString());
        }
        broadcast(intent);
    }

    public static void broadcastExamUserChosenAnswer(String questionID, int answerIndex) {
        Intent intent = new Intent(examUserChosenAnswer);
        intent.putExtra("id", questionID);
        intent.putExtra("answer", answerIndex);
        // Set explicitly to false so receivers always find the isWebView extra, matching what the
        // three-argument overload sends.
        intent.putExtra("isWebView", false);
        broadcast(intent);
    }
    public static void broadcastExamUserChosenAnswer(String questionID, int answerIndex, boolean isWebView) {
        Intent intent = new Intent(examUserChosenAnswer);
        intent.putExtra("id", questionID);
        intent.putExtra("answer", answerIndex);
        intent.putExtra("isWebView", isWebView);
        broadcast(intent);
    }

    /**
     * All four values go in as given, under keys with the same names as the parameters.
     */
    public static void broadcastLearningInteraction(String title, String learningObjectId, String subjectID, String originID) {
        Intent intent = new Intent(openLearningObjectInteraction);
        intent.putExtra("title", title);
        intent.putExtra("learningObjectId", learningObjectId);
        intent.putExtra("subjectID", subjectID);
        intent.putExtra("originID", originID);
        broadcast(intent);
    }

    public static void broadcastTabbedItemIndex(MenuType index) {
        Intent intent = new Intent(navigationItemUpdated);
        // How the menu type is stored in the intent is left to MenuType.attachTo; receivers must
        // read it back the matching way.
        index.attachTo(intent);
        broadcast(intent);
    }

    public static void broadcastTestsTabbarSection(int section) {
        Intent intent = new Intent(testsTabbarSectionUpdated);
        // Uses the same section key as broadcastReviewTabbarSection; the two are told apart only
        // by their action.
        intent.putExtra("section", section);
        broadcast(intent);
    }

    public static void broadcastReviewTabbarSection(int section) {
        Intent intent = new Intent(rewiewTabbarSectionUpdated);
        intent.putExtra("section", section);
        broadcast(intent);
    }

    public static void broadcastTTStudentTrial(ArrayList<MCommonExamApplicationForTT> mCommonExamApplicationForTTList) {

        Intent intent = new Intent(ttStudentTrialsUpdated);
        // An ArrayList goes through the Serializable overload of putExtra, so receivers read it
        // with getSerializableExtra under this key.
        intent.putExtra("mCommonExamApplicationForTTList", mCommonExamApplicationForTTList);
        broadcast(intent);
    }
}
