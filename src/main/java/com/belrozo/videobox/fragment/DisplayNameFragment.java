/*
 * Lets the user edit their first, last and, when nicknames are shown, display name, and hands the
 * entered values back to the caller in an Intent. onCreateView binds the views, fills them from
 * the current profile, attaches a ClearButtonWatcher to each field and registers for PT UI events;
 * onResume and profile event 9 repeat the fill and reapply the display-name panel visibility. save
 * validates the trimmed fields, dismisses without a result when nothing differs from the profile,
 * and otherwise finishes with the three extras. The PT UI registration made in onCreateView is
 * undone in onDestroy.
 */
package com.belrozo.videobox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.PTUserProfile;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.utils.ZmKeyboardUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.videomeetings.R;

/**
 * Serves as the click listener for the save and cancel buttons and as the PT UI listener that
 * receives profile-reload events.
 */
public class DisplayNameFragment extends ZMDialogFragment implements View.OnClickListener, PTUI.IPTUIListener {

    @Nullable
    private EditText firstNameEdit = null;

    @Nullable
    private EditText lastNameEdit = null;
    /**
     * Read and validated only when isShowNickName is true; otherwise save sends an empty display
     * name.
     */
    private EditText displayNameEdit = null;
    @Nullable
    private View saveButton = null;

    /**
     * Both panels are hidden by updateDisplayNameVisibility when there is no profile or nicknames
     * are not shown.
     */
    private View displayNamePanel = null;
    private View hintPanel = null;
    private TextView contactAdminText = null;

    /**
     * Keys of the result Intent extras; save always puts all three, with an empty display name
     * when nicknames are not shown.
     */
    public static final String KEY_FIRST_NAME = "firstName";
    public static final String KEY_LAST_NAME = "lastName";
    public static final String KEY_DISPLAY_NAME = "displayName";

    /**
     * Returns the entered names to the caller, or dismisses if nothing changed.
     */
    private void save() {
        // Input is trimmed, so whitespace-only counts as empty; the first empty field in the order
        // first, last, display gets focus and save stops without a result.
        String firstNameStr = firstNameEdit.getText().toString().trim();
        String lastNameStr = lastNameEdit.getText().toString().trim();
        if (firstNameStr.length() == 0) {
            firstNameEdit.requestFocus();
            return;
        }
        if (lastNameStr.length() == 0) {
            lastNameEdit.requestFocus();
            return;
        }
        String displayNameStr = "";
        if (PTApp.getInstance().isShowNickName()) {
            displayNameStr = displayNameEdit.getText().toString().trim();
            if (displayNameStr.length() == 0) {
                displayNameEdit.requestFocus();
                return;
            }
        }

        // E.g. profile "Ann"/"Lee" with " Ann " and "Lee" entered trims to a match, so with
        // nicknames hidden the dialog just dismisses; with nicknames shown the display name must
        // also equal getUserName. A null profile always falls through to returning a result.
        PTUserProfile userProfile = PTApp.getInstance().getCurrentUserProfile();
        if (userProfile != null
                && ZmStringUtils.isSameString(userProfile.getFirstName(), firstNameStr)
                && ZmStringUtils.isSameString(userProfile.getLastName(), lastNameStr)) {
            if (!PTApp.getInstance().isShowNickName()) {
                dismiss();
                return;
            } else if (ZmStringUtils.isSameString(userProfile.getUserName(), displayNameStr)) {
                dismiss();
                return;
            }

        }

        ZmKeyboardUtils.closeSoftKeyboardInActivity((ZMActivity) getActivity());

        Intent data = new Intent();
        data.putExtra(KEY_FIRST_NAME, firstNameStr);
        data.putExtra(KEY_LAST_NAME, lastNameStr);
        data.putExtra(KEY_DISPLAY_NAME, displayNameStr);

        // Finishes with result code -1 and the Intent carrying the trimmed names.
        finishFragment(-1, data);
    }

    /**
     * A null profile leaves first and last as "" and clears both fields, while a null getter
     * result skips setText and keeps the field's current text. The display name comes from
     * getMyName, not from the profile.
     */
    private void loadProfileNames() {

        PTUserProfile userProfile = PTApp.getInstance().getCurrentUserProfile();
        String firstName = "";
        String lastName = "";
        if (userProfile != null) {
            firstName = userProfile.getFirstName();
            lastName = userProfile.getLastName();
        }

        if (firstName != null) {
            firstNameEdit.setText(firstName);
        }
        if (lastName != null) {
            lastNameEdit.setText(lastName);
        }


        String displayName = PTApp.getInstance().getMyName();

        // An empty name shows the "not set" label as a hint only while attached to an activity,
        // which getString needs.
        if (ZmStringUtils.isEmptyOrNull(displayName) && getActivity() != null) {
            displayNameEdit.setHint(getActivity().getString(R.string.zm_mm_lbl_not_set));
        }

        // An empty name never clears the field, so text already in it stays.
        if (!ZmStringUtils.isEmptyOrNull(displayName)) {
            displayNameEdit.setText(displayName);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.zm_display_name, container, false);

        firstNameEdit = (EditText) view.findViewById(R.id.firstName);
        lastNameEdit = (EditText) view.findViewById(R.id.lastName);
        contactAdminText = (TextView) view.findViewById(R.id.contactAdmin);
        displayNameEdit = (EditText) view.findViewById(R.id.mDisplayName);
        saveButton = view.findViewById(R.id.btnSave);
        View cancelButton = view.findViewById(R.id.btnCancel);
        displayNamePanel = view.findViewById(R.id.displayNamePanel);
        hintPanel = view.findViewById(R.id.hintPanel);


        ImageView firstNameClearButton = view.findViewById(R.id.imgClearFirstName);
        ImageView lastNameClearButton = view.findViewById(R.id.imgClearLastName);
        ImageView displayNameClearButton = view.findViewById(R.id.imgClearDisplayName);

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Runs before the watchers are attached, so this first fill does not enable the save
        // button.
        loadProfileNames();

        firstNameEdit.addTextChangedListener(new ClearButtonWatcher(firstNameClearButton, firstNameEdit));
        lastNameEdit.addTextChangedListener(new ClearButtonWatcher(lastNameClearButton, lastNameEdit));
        displayNameEdit.addTextChangedListener(new ClearButtonWatcher(displayNameClearButton, displayNameEdit));

        firstNameEdit.clearFocus();

        // Paired with the removal in onDestroy.
        PTUI.getInstance().addPTUIListener(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        PTUI.getInstance().removePTUIListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        int id = v.getId();
        if (id == R.id.btnSave) {
            save();
        } else if (id == R.id.btnCancel) {
            cancel();
        }
    }

    private void cancel() {
        dismiss();
    }

    /**
     * Shared by cancel and the unchanged-save path; hides the soft keyboard before finishing.
     */
    @Override
    public void dismiss() {
        ZmKeyboardUtils.closeSoftKeyboardInActivity((ZMActivity) getActivity());
        finishFragment(true);
    }

    @Override
    public void onDataNetworkStatusChanged(boolean connected) {
    }

    @Override
    public void onPTAppEvent(int eventId, long lParam) {
        // Reloads only while resumed; otherwise onResume performs the same reload when the
        // fragment comes back, so no update is lost.
        if (eventId == 9) {
            // reload profile
            if (isResumed()) {
                loadProfileNames();
                updateDisplayNameVisibility();
            }

        }
    }

    @Override
    public void onPTAppCustomEvent(int eventId, long lParam) {
    }

    /**
     * Inner class so it can reach saveButton: any text change in a watched field enables save. It
     * also shows the clear button only while its field has focus, and a tap on it empties the
     * field, which in turn enables save.
     */
    class ClearButtonWatcher implements TextWatcher {

        private final View clearButton;
        private final EditText editText;


        public ClearButtonWatcher(@Nullable View clearButton, @Nullable EditText editText) {
            this.clearButton = clearButton;
            this.editText = editText;
            // With a null view or field no listeners are set, yet the watcher still enables save
            // on text changes.
            if (clearButton != null && editText != null) {
                clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setText("");
                    }
                });
                // Sets the field's only focus-change listener, replacing any earlier one.
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        clearButton.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
                    }
                });
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (saveButton != null) {
                saveButton.setEnabled(true);
            }
        }
    }

    /**
     * Launches the fragment through SimpleActivity with the given request code, so the caller
     * receives the Intent built in save.
     */
    public static void showForResult(Fragment fragment, int requestCode) {

        Bundle args = new Bundle();
        SimpleActivity.show(fragment, DisplayNameFragment.class.getName(), args, requestCode, 3, false, 1);
    }

    /**
     * No profile hides both panels; nicknames shown with the mapping flag disables editing and
     * keeps the contact-admin text; nicknames shown without it hides that text; nicknames not
     * shown hides both panels.
     */
    private void updateDisplayNameVisibility() {
        PTUserProfile userProfile = PTApp.getInstance().getCurrentUserProfile();
        if (userProfile == null) {
            hintPanel.setVisibility(View.GONE);
            displayNamePanel.setVisibility(View.GONE);
            return;
        }
        if (PTApp.getInstance().isShowNickName()) {
            if (userProfile.isDisplayNameSamlMappingEnabled()) {
                displayNameEdit.setEnabled(false);
            } else {
                contactAdminText.setVisibility(View.GONE);
            }
        } else {
            hintPanel.setVisibility(View.GONE);
            displayNamePanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadProfileNames();
        updateDisplayNameVisibility();
    }
}
