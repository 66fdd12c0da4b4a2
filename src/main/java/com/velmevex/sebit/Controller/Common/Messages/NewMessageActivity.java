/*
 * Composes a message to the students held in AppDelegate.groupStudentSelection; MessagesActivity
 * shows the entry button only to teachers. SelectStudentGroupActivity edits that shared object
 * while this screen waits, and onResume re-reads it to show the recipient text. Sending checks the
 * selection, subject, body and the student/parent checkboxes, then calls SocialAPI.sendMessage. On
 * success it raises SentFragment.loadData, resets the selection and closes the screen.
 */
package com.velmevex.sebit.Controller.Common.Messages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Teacher.SelectStudent.SelectStudentGroupActivity;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.Teacher.MGroupStudentSelection;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.SocialAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.ToastManager;

public class NewMessageActivity extends BaseActivity implements View.OnClickListener {
    private TextView receiverTextView;
    private CheckBox cbSendToStudent, cbSendToParent;
    private EditText subjectEditText, messageEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message);
        initViews();

        // Creates an empty selection if none exists, so sendMessage and the picker always have an
        // object to use.
        if (AppDelegate.getAppDelegate().groupStudentSelection == null)
            AppDelegate.getAppDelegate().groupStudentSelection = new MGroupStudentSelection();
    }

    @Override
    public void onDestroy() {
        // Dropping the shared selection keeps recipients from carrying over into the next compose.
        AppDelegate.getAppDelegate().groupStudentSelection = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a non-empty selection replaces the receiver text; otherwise the layout's text
        // stays.
        if (AppDelegate.getAppDelegate().groupStudentSelection != null && AppDelegate.getAppDelegate().groupStudentSelection.isThereASelection())
            receiverTextView.setText(AppDelegate.getAppDelegate().groupStudentSelection.getReciptText());
    }

    @Override
    protected void initViews() {
        showBackButton();
        findViewById(R.id.layRecipient).setOnClickListener(this);
        findViewById(R.id.sendButton).setOnClickListener(this);
        receiverTextView = findViewById(R.id.receiverTextView);
        subjectEditText = findViewById(R.id.subjectEditText);
        messageEditText = findViewById(R.id.messageEditText);
        cbSendToStudent = findViewById(R.id.cbSendToStudent);
        cbSendToParent = findViewById(R.id.cbSendToParent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layRecipient:
                chooseReceiver();
                break;
            case R.id.sendButton:
                sendMessage();
                break;
        }
    }

    private void sendMessage() {
        // With no recipients, the user is sent straight to the picker instead of only being
        // warned.
        if (!AppDelegate.getAppDelegate().groupStudentSelection.isThereASelection()) {
            ToastManager.show("En az bir alıcı seçmelisiniz!", ToastType.INFO);
            chooseReceiver();
            return;
        }
        // Values are trimmed, so whitespace-only subject or body counts as empty below.
        String message = messageEditText.getText().toString().trim();
        String subject = subjectEditText.getText().toString().trim();

        if (subject.isEmpty()) {
            ToastManager.show("Lütfen konuyu yazınız!", ToastType.INFO);
            return;
        }
        if (message.isEmpty()) {
            ToastManager.show("Lütfen mesaj yazınız!", ToastType.INFO);
            return;
        }
        String messageTypeIds;

        // The progress dialog is shown before the checkbox check, which is why the last branch
        // must dismiss it before returning.
        showProgressDialog(false);
        // Each checkbox combination maps to a comma-separated type id string: both checked gives
        // "3,39", student only "3", parent only "39". If neither is checked, nothing is sent.
        if (cbSendToParent.isChecked() && cbSendToStudent.isChecked()) {
            messageTypeIds = "3,39";
        } else if (cbSendToStudent.isChecked()) {
            messageTypeIds = "3";
        } else if (cbSendToParent.isChecked()) {
            messageTypeIds = "39";
        } else {
            dismissProgressDialog();
            ToastManager.show("Lütfen gönderilecek kişileri seçiniz!", ToastType.INFO);
            return;
        }
        SocialAPI.sendMessage(subject, message, "[]", AppDelegate.getAppDelegate().groupStudentSelection.getStudentIdList(), messageTypeIds, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                dismissProgressDialog();
                if (result.success) {
                    SentFragment.loadData = true;
                    // A fresh empty selection replaces the sent one; onDestroy then sets it to
                    // null once finish completes.
                    AppDelegate.getAppDelegate().groupStudentSelection = new MGroupStudentSelection();
                    ToastManager.show("Mesajınız başarıyla gönderilmiştir.", ToastType.SUCCESS);
                    finish();
                } else
                    ToastManager.show("Mesajınız gönderilememiştir.", ToastType.ERROR);
            }
        });
    }


    /**
     * Opens the picker without a result callback; the chosen recipients come back through the
     * shared AppDelegate selection, read in onResume.
     */
    private void chooseReceiver() {
        Intent intent = new Intent(NewMessageActivity.this, SelectStudentGroupActivity.class);
        startActivity(intent);
    }
}
