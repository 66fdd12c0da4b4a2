/*
 * Shows a non-cancelable prompt before a trial exam, with a head line and a content text. Its two
 * buttons report the choice through CommonExamBeforeExamStartDialog.OnStartExamListener.startExam:
 * false for cancel, true for start. Either button then dismisses the dialog. Because back and
 * outside taps are disabled, these buttons are the only way to close it.
 */
package com.velmevex.sebit.Controller.Dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.R;

public class TrialExamBeforeExamStartDialog extends BaseDialog {

    private CommonExamBeforeExamStartDialog.OnStartExamListener listener;
    private String head, content;

    /**
     * activity must be non-null, because its fragment manager is used without a check.
     */
    public static void show(BaseActivity activity, String head, String content, CommonExamBeforeExamStartDialog.OnStartExamListener listener) {
        TrialExamBeforeExamStartDialog dialog = new TrialExamBeforeExamStartDialog();
        dialog.listener = listener;
        dialog.fullWidth = false;
        // Set before show, so the flag is already in place when the dialog is created.
        dialog.setCancelable(false);
        dialog.head = head;
        dialog.content = content;
        dialog.show(activity.getSupportFragmentManager(), "TTTrialExamBeforeStartDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_tt_trial_exam_before_start_layout, container, false);
        initView();
        return rootView;
    }

    private void initView(){
        TextView headTextView = rootView.findViewById(R.id.tvHead);
        TextView contentTextView = rootView.findViewById(R.id.tvContent);
        headTextView.setText(head);
        contentTextView.setText(content);
        // Reports false before dismissing. If no listener is set, the dialog still closes.
        rootView.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.startExam(false);
            }
            dismiss();
        });
        // Reports true before dismissing, the same way as cancel.
        rootView.findViewById(R.id.btnStartExam).setOnClickListener(v -> {
            if (listener != null) {
                listener.startExam(true);
            }
            dismiss();
        });
    }

}
