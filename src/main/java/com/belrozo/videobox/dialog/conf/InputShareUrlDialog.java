/*
 * Asks the user for a web address to share. Share starts a webview share with the typed text, and
 * an address that is blank after trimming shows an invalid-URL alert instead. Cancel, or
 * cancelling with Back, stops the share. The Share button is enabled only while the field holds
 * text, and both the TextWatcher and onResume keep it that way.
 */
package com.belrozo.videobox.dialog.conf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;
import com.belrozo.videobox.dialog.ErrorAlertHelper;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

/**
 * 开始分享时，用户输入地址的dialog.
 *
 */
public class InputShareUrlDialog extends ZMDialogFragment {
    /**
     * Single tag used by showInputUrl and dismissInputUrl to find this dialog in the fragment
     * manager.
     */
    static final String FRAGMENT_TAG = "com.belrozo.videobox.dialog.conf.e";
    private EditText urlInput;

    /**
     * 构造函数.
     */
    public InputShareUrlDialog() {
        // Cancelable, so Back reaches onCancel, which stops the share.
        setCancelable(true);
    }

    public static void showInputUrl(final FragmentManager fm) {
        // A new dialog is created only when shouldShow allows it for this tag.
        if (shouldShow(fm, FRAGMENT_TAG, null)) {
            final InputShareUrlDialog dialog = new InputShareUrlDialog();
            dialog.show(fm, FRAGMENT_TAG);
        }
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling the dialog also ends the share that was being set up.
        ZMConfComponentMgr.getInstance().stopShare();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View view = inflater.inflate(R.layout.zm_inputurl, null, false);

        urlInput = view.findViewById(R.id.inputurl);
        final ZMAlertDialog dlg =
                new ZMAlertDialog.Builder(getActivity())
                        .setTitle(R.string.zm_btn_share_url)
                        .setView(view)
                        .setPositiveButton(R.string.zm_btn_share, (dialog, which) -> {
                            // Empty default keeps trim() safe when the field or its text is
                            // missing.
                            String url = "";
                            if (urlInput != null && urlInput.getText() != null) {
                                url = urlInput.getText().toString();
                            }
                            ConfActivityNormal activity = (ConfActivityNormal) getActivity();
                            // The button check does not trim, so an entry of "   " enables Share
                            // but still leads to the invalid-URL alert here.
                            if ("".equals(url.trim())) {
                                if (activity != null) {
                                    ErrorAlertHelper.show(activity,
                                            activity.getSupportFragmentManager(), R.string.zm_alert_invlid_url, true);
                                }
                            } else {
                                ZMConfComponentMgr.getInstance().startShareWebview(url);
                            }
                        })
                        .setNegativeButton(R.string.zm_btn_cancel, (dialog, which) -> ZMConfComponentMgr.getInstance()
                                .stopShare())
                        .create();
        // Only Back or the buttons close the dialog, so a stray touch cannot stop the share.
        dlg.setCanceledOnTouchOutside(false);
        if (urlInput != null) {
            urlInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The dialog may not exist yet, and then the text change leaves the button
                    // alone.
                    final Dialog dialog = getDialog();
                    if (!(dialog instanceof ZMAlertDialog)) {
                        return;
                    }
                    final Button btnOK = ((ZMAlertDialog) dialog).getButton(ZMAlertDialog.BUTTON_POSITIVE);
                    if (btnOK == null) {
                        return;
                    }
                    // Any character, even a space, enables the button. An empty field disables it.
                    btnOK.setEnabled(!ZmStringUtils.isEmptyOrNull(s.toString()));
                }
            });
        }

        return dlg;
    }

    @Override
    public void onResume() {
        super.onResume();
        final Dialog dialog = getDialog();
        if (!(dialog instanceof ZMAlertDialog)) {
            return;
        }
        final Button btnOK = ((ZMAlertDialog) dialog).getButton(ZMAlertDialog.BUTTON_POSITIVE);
        if (btnOK == null) {
            return;
        }

        // The button starts disabled on each resume and is re-enabled below only when the field
        // holds text, such as text kept from before.
        btnOK.setEnabled(false);

        if (urlInput == null) {
            return;
        }
        Editable s = urlInput.getText();
        if (s == null) {
            return;
        }
        btnOK.setEnabled(!ZmStringUtils.isEmptyOrNull(s.toString()));
    }

    public static boolean dismissInputUrl(FragmentManager fragmentManager) {
        // A null manager returns false without dismissing anything.
        if (fragmentManager == null) {
            return false;
        }

        return dismiss(fragmentManager, FRAGMENT_TAG);
    }
}
