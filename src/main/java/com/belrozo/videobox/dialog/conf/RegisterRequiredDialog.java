/*
 * Tells the user that this meeting or webinar requires registration, and every way of closing the
 * dialog leaves the conference. Register leaves first and then opens the webinar registration URL
 * from the meeting info, when one is present. Cancel, or cancelling with Back, only leaves.
 */
package com.belrozo.videobox.dialog.conf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.common.conf.ConfActivityUtils;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.utils.ZmIntentUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class RegisterRequiredDialog extends ZMDialogFragment {

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling counts as declining registration, so the user leaves the conference.
        ConfActivityUtils.leaveConf((ConfActivity) getActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        // The webinar message is used only when a conference context exists and reports a webinar.
        // Otherwise the meeting message is shown.
        int title = (confContext != null && confContext.isWebinar())
                ? R.string.zm_msg_webinar_need_register
                : R.string.zm_msg_meeting_need_register;

        ZMAlertDialog dialog = new ZMAlertDialog.Builder(getActivity())
                .setTitle(title)
                .setPositiveButton(R.string.zm_btn_register, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openRegistrationPage();
                    }
                })
                .setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfActivityUtils.leaveConf((ConfActivity) getActivity());
                    }
                })
                .create();
        // Outside taps are ignored, so the user has to pick Register or Cancel, or press Back.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void openRegistrationPage() {
        // Leaves the conference before anything else, so a missing activity, context, meeting item
        // or URL still ends the meeting, just without opening a page.
        ConfActivityUtils.leaveConf((ConfActivity) getActivity());

        ConfActivityNormal activity = (ConfActivityNormal) getActivity();
        if (activity == null) {
            return;
        }

        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null) {
            return;
        }

        MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
        if (meetingItem == null) {
            return;
        }

        // Only a non-empty registration URL is opened. Otherwise the user has left with nothing
        // shown.
        String url = meetingItem.getWebinarRegUrl();
        if (!ZmStringUtils.isEmptyOrNull(url)) {
            ZmIntentUtils.openURL(activity, url, true);
        }
    }

}
