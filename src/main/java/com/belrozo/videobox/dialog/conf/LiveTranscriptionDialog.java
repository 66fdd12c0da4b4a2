/*
 * Dialog that lets a participant ask for live transcription, either named or anonymously, through
 * ConfMgr.sendStartLiveTranscriptRequest. The Request button passes false and the anonymous button
 * passes true. Cancel only closes the dialog.
 */
package com.belrozo.videobox.dialog.conf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.ConfMgr;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class LiveTranscriptionDialog extends ZMDialogFragment {

    /**
     * Uses the class name as the fragment tag. showNow adds the dialog synchronously, and only
     * when shouldShow allows it.
     */
    public static void showRequestDialog(ZMActivity activity) {
        Bundle args = new Bundle();
        FragmentManager fm = activity.getSupportFragmentManager();
        if (!shouldShow(fm, LiveTranscriptionDialog.class.getName(), null)) {
            return;
        }
        LiveTranscriptionDialog dialog = new LiveTranscriptionDialog();
        dialog.showNow(fm, LiveTranscriptionDialog.class.getName());
    }

    @Override
    public void dismiss() {
        // Dismissal goes through finishFragment(false) rather than the default dialog dismissal.
        finishFragment(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Without an activity there is no context to build the alert, so an empty dialog is
            // returned.
            return createEmptyDialog();
        }

        ZMAlertDialog dialog = new ZMAlertDialog.Builder(activity)
                .setTitle(R.string.zm_dialog_title_request_live_transcription_254512)
                .setPositiveButton(R.string.zm_dialog_btn_request_254512,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ConfMgr.getInstance().sendStartLiveTranscriptRequest(false);
                            }
                        })
                .setNeutralButton(R.string.zm_dialog_btn_request_anonymously_254512,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ConfMgr.getInstance().sendStartLiveTranscriptRequest(true);
                            }
                        })
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .setVerticalOptionStyle(true)
                .create();
        // Outside taps do not close the dialog. Back still can, with no request sent.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
