/*
 * Binds the new-message screen layout to typed fields. inflate builds the activity_new_message
 * tree, and bind resolves nine required children under the RelativeLayout root. One of them,
 * sendButton, is the root of an included layout, so it is wrapped in its own binding rather than
 * stored as a plain view. Lookups run in a fixed order and stop at the first missing id, which
 * goes into a NullPointerException. A returned binding therefore holds every child and the nested
 * binding.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityNewMessageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final CheckBox cbSendToParent;

    @NonNull
    public final CheckBox cbSendToStudent;

    @NonNull
    public final LinearLayout layRecipient;

    @NonNull
    public final LinearLayout laySubjectReceiver;

    @NonNull
    public final EditText messageEditText;

    @NonNull
    public final TextView receiverTextView;

    /**
     * Holds the nested binding for the included send button layout. Its own views are reached
     * through this object, not through fields of this class.
     */
    @NonNull
    public final LayoutQuestionFormSendButtonBinding sendButton;

    @NonNull
    public final EditText subjectEditText;

    /**
     * Private, so instances come only from bind. cbSendToParent and cbSendToStudent are both
     * CheckBox, and messageEditText and subjectEditText are both EditText. Swapping either pair in
     * this signature or in the call from bind would compile but store the wrong view in the field.
     */
    private ActivityNewMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomBar, @NonNull CheckBox cbSendToParent,
            @NonNull CheckBox cbSendToStudent, @NonNull LinearLayout layRecipient,
            @NonNull LinearLayout laySubjectReceiver, @NonNull EditText messageEditText,
            @NonNull TextView receiverTextView, @NonNull LayoutQuestionFormSendButtonBinding sendButton,
            @NonNull EditText subjectEditText) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.cbSendToParent = cbSendToParent;
        this.cbSendToStudent = cbSendToStudent;
        this.layRecipient = layRecipient;
        this.laySubjectReceiver = laySubjectReceiver;
        this.messageEditText = messageEditText;
        this.receiverTextView = receiverTextView;
        this.sendButton = sendButton;
        this.subjectEditText = subjectEditText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root to parent only when attachToParent is true. That case
     * requires a non-null parent, or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewMessageBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the error path reports the view that was actually missing.
        int id;
        missingId: {
            id = R.id.bottomBar;
            RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.cbSendToParent;
            CheckBox cbSendToParent = ViewBindings.findChildViewById(rootView, id);
            if (cbSendToParent == null) {
                break missingId;
            }

            id = R.id.cbSendToStudent;
            CheckBox cbSendToStudent = ViewBindings.findChildViewById(rootView, id);
            if (cbSendToStudent == null) {
                break missingId;
            }

            id = R.id.layRecipient;
            LinearLayout layRecipient = ViewBindings.findChildViewById(rootView, id);
            if (layRecipient == null) {
                break missingId;
            }

            id = R.id.laySubjectReceiver;
            LinearLayout laySubjectReceiver = ViewBindings.findChildViewById(rootView, id);
            if (laySubjectReceiver == null) {
                break missingId;
            }

            id = R.id.messageEditText;
            EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
            if (messageEditText == null) {
                break missingId;
            }

            id = R.id.receiverTextView;
            TextView receiverTextView = ViewBindings.findChildViewById(rootView, id);
            if (receiverTextView == null) {
                break missingId;
            }

            id = R.id.sendButton;
            // Typed as plain View because the found view is only handed to the nested binding
            // below.
            View sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            // The nested bind runs only after the view is known to exist. Any exception it throws
            // passes up unchanged, so the lookup of subjectEditText after it does not run.
            LayoutQuestionFormSendButtonBinding binding_sendButton = LayoutQuestionFormSendButtonBinding.bind(sendButton);

            // Looked up after the nested binding, so a layout missing both sendButton and
            // subjectEditText reports sendButton.
            id = R.id.subjectEditText;
            EditText subjectEditText = ViewBindings.findChildViewById(rootView, id);
            if (subjectEditText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
            // The nested binding, not the raw send button view, is passed in.
            return new ActivityNewMessageBinding((RelativeLayout) rootView, bottomBar, cbSendToParent, cbSendToStudent,
                    layRecipient, laySubjectReceiver, messageEditText, receiverTextView, binding_sendButton,
                    subjectEditText);
        }
        // Reached only by a break. The failed id's resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
