/*
 * Builds a small alert dialog that explains end-to-end encryption for one chat session, given only
 * the session id. onCreateDialog resolves the session through the messenger from PTApp and picks
 * one of three messages: a channel message for rooms, a group-chat message for other groups, and a
 * one-to-one message otherwise. Each message has the advanced chat URL inserted, or an empty
 * string when none is set. The message is rendered from HTML, and tapping a link opens its URL
 * through UrlOpenUtil. Any missing activity type, argument, messenger, session or group produces
 * createEmptyDialog instead.
 */
package com.belrozo.videobox.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.util.UrlOpenUtil;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMHtmlUtil;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

/**
 * End-to-end encryption hint dialog for a chat session.
 */
public class E2eHintDialogFragment extends ZMDialogFragment {

    /**
     * Argument key under which newInstance stores the session id and onCreateDialog reads it back.
     */
    private static final String ARG_SESSION_ID = "sessionId";

    /**
     * @param sessionId The session id.
     * @return A new instance of {@link E2eHintDialogFragment}.
     */
    public static E2eHintDialogFragment newInstance(String sessionId) {
        // The id travels in the arguments bundle so it is still there when the fragment is
        // recreated; a null id is stored as is and later yields an empty dialog.
        E2eHintDialogFragment fragment = new E2eHintDialogFragment();
        fragment.setCancelable(true);
        Bundle args = new Bundle();
        args.putString(ARG_SESSION_ID, sessionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Activity activity = getActivity();
        // The activity must be a ZMActivity because the link listener below casts it to one when
        // opening URLs.
        if (!(activity instanceof ZMActivity)) {
            return createEmptyDialog();
        }
        Bundle args = getArguments();
        if (args == null) {
            return createEmptyDialog();
        }
        String sessionId = args.getString(ARG_SESSION_ID);
        if (sessionId == null) {
            return createEmptyDialog();
        }
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return createEmptyDialog();
        }
        ZoomChatSession zoomChatSession = zoomMessenger.getSessionById(sessionId);
        if (zoomChatSession == null) {
            return createEmptyDialog();
        }
        String msg;
        boolean isGroup = zoomChatSession.isGroup();
        // The same URL feeds whichever message is chosen; null or empty becomes "" so the format
        // argument is never null.
        String url = PTApp.getInstance().getAdvancedChatUrl();
        if (isGroup) {
            ZoomGroup group = zoomChatSession.getSessionGroup();
            if (group == null) {
                return createEmptyDialog();
            }
            // A group that is a room gets the channel wording; any other group gets the group-chat
            // wording.
            if (group.isRoom()) {
                msg = activity.getString(R.string.zm_mm_lbl_e2e_channel_hint_dialog_msg_268517, ZmStringUtils.isEmptyOrNull(url) ? "" : url);
            } else {
                msg = activity.getString(R.string.zm_mm_lbl_e2e_muc_hint_dialog_msg_268517, ZmStringUtils.isEmptyOrNull(url) ? "" : url);
            }
        } else {
            msg = activity.getString(R.string.zm_mm_lbl_e2e_chat_hint_dialog_msg_268517, ZmStringUtils.isEmptyOrNull(url) ? "" : url);
        }
        // The listener's url parameter shadows the local url, so clicks open the link's own target
        // and alias, not necessarily the advanced chat URL.
        CharSequence spanMsg = ZMHtmlUtil.fromHtml(activity, msg, new ZMHtmlUtil.OnURLSpanClickListener() {
            @Override
            public void onClick(View widget, String url, String alias) {
                UrlOpenUtil.openUrl((ZMActivity) activity, url, alias);
            }
        });
        return new ZMAlertDialog.Builder(getActivity())
                .setMessage(spanMsg)
                .setMovementMethod(true)
                .setPositiveButton(getString(R.string.zm_btn_ok), new DialogInterface.OnClickListener() {
                    // The OK handler does nothing of its own.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
    }
}
