/*
 * Asks whether to leave the current call and start another meeting, given by number or ID through
 * the arguments from newInstance(). Yes leaves the call synchronously, then polls every 100 ms on
 * the activity's decor view until no call is active, and then starts the new meeting. No only
 * closes the dialog.
 */
package com.belrozo.videobox.dialog.conf;

import android.app.Dialog;
import android.os.Bundle;

import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZMStartMeeting;
import com.belrozo.videobox.history.MeetingNumberRecorder;
import com.belrozo.videobox.ptapp.PTApp;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

/**
 * Dialog that asks the user whether to leave the current call
 * and start the given meeting.
 */
public class SwitchMeetingDialog extends ZMDialogFragment {

    /**
     * Argument keys written by newInstance and read by joinMeeting.
     */
    private final static String KEY_MEETING_NUMBER = "meetingNumber";
    private final static String KEY_MEETING_ID= "meetingId";

    /**
     * Default Construtor
     */
    public SwitchMeetingDialog() {
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        return new ZMAlertDialog.Builder(getActivity())
                .setTitle(R.string.zm_alert_switch_start_meeting)
                .setCancelable(true)
                .setNegativeButton(R.string.zm_btn_no, (dialog, which) -> {
                })
                .setPositiveButton(R.string.zm_btn_yes, (dialog, which) -> joinMeeting()).create();
    }

    /**
     * The number and ID go into the fragment arguments, so they survive the fragment being
     * recreated.
     */
    public static SwitchMeetingDialog newInstance(long meetingNo, String meetingId) {
        SwitchMeetingDialog dialog = new SwitchMeetingDialog();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_MEETING_NUMBER, meetingNo);
        bundle.putString(KEY_MEETING_ID, meetingId);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void joinMeeting() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        long meetingNO = args.getLong(KEY_MEETING_NUMBER, 0);
        String meetingID = args.getString(KEY_MEETING_ID);
        // Either a non-zero number or a non-empty ID is enough. When both are missing, nothing
        // happens and the current call is kept.
        if (meetingNO == 0 && ZmStringUtils.isEmptyOrNull(meetingID)) {
            return;
        }
        // Leaves the current call before starting the new meeting.
        PTApp.getInstance().forceSyncLeaveCurrentCall();
        PTApp.getInstance().dispatchIdleMessage();
        final ZMActivity activity = (ZMActivity)getActivity();
        if (activity == null) {
            return;
        }
        // 等待当前会议结束后再开始新会议
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (PTApp.getInstance().hasActiveCall()) {
                    activity.getWindow().getDecorView().postDelayed(this, 100);
                } else {
                    ZMStartMeeting joinMeeting = new ZMStartMeeting(meetingNO, meetingID);
                    // The meeting number is recorded in history only when the start call returns
                    // 0.
                    if (joinMeeting.startConfrence(activity) == 0) {
                        MeetingNumberRecorder.record(meetingNO);
                    }
                }
            }
        };
        activity.getWindow().getDecorView().postDelayed(r, 100);
    }
}
