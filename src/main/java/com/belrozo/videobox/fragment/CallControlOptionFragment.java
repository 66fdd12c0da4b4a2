/*
 * Settings screen that lists call-control options as radio buttons and sends the chosen duration
 * back to the fragment that opened it. start packs an app id and the current duration into
 * arguments and opens the screen through SimpleActivity with REQUEST_CODE, and onActivityCreated
 * reads them back. onCreateView adds one radio button for each non-null option and uses the
 * option's list index as the view id, so the checked-change listener can map an id straight back
 * to an option. The back button and the system back key both end in finishWithResult.
 */
package com.belrozo.videobox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.sip.server.CallControlOptionMgr;

import java.util.List;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.videomeetings.R;

public class CallControlOptionFragment extends ZMDialogFragment implements
        View.OnClickListener,
        SimpleActivity.SimpleActivityListener {
    /**
     * One key serves both directions: the incoming current duration in the arguments and the newly
     * chosen duration in the result intent.
     */
    public final static String CURRENT_DURATION_ARG = "ARGS_CURRENT_DURATION";
    public final static String APP_ID_ARG = "ARGS_APP_ID";
    public final static int REQUEST_CODE = 1;
    /**
     * Sent on every finish, even when nothing changed, so the caller has to check for extras
     * rather than rely on the code.
     */
    public final static int RESULT_CODE = 1;
    /**
     * Stays 0 when no arguments were given, because Bundle.getLong defaults to 0.
     */
    private long currentDuration;
    private String appId;
    private View backButton;
    private RadioGroup optionsGroup;
    /**
     * Indices in this list are the ids of the radio buttons built in onCreateView.
     */
    private List<CallControlOptionMgr.CallControlOption> options;
    /**
     * Stays null when no option reports selected and the user checks nothing; the result intent
     * then carries no extras.
     */
    @Nullable
    private CallControlOptionMgr.CallControlOption selectedOption;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so these fields are only read later, by
        // finishWithResult.
        Bundle args = getArguments();
        if (args != null) {
            currentDuration = args.getLong(CURRENT_DURATION_ARG);
            appId = args.getString(APP_ID_ARG);
        }
    }

    @Override
    public void onKeyboardClosed() {
        // just ignore it
    }

    @Override
    public void onKeyboardOpen() {
        // just ignore it
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back key after the result has been set.
        finishWithResult();
        return true;
    }

    @Override
    public boolean onSearchRequested() {
        return false;
    }

    @Override
    public boolean isKeyEventConsumed() {
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnBack) {
            finishWithResult();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_fragment_call_control_setting_option, container, false);

        backButton = view.findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);

        optionsGroup = view.findViewById(R.id.rgOptions);
        options = CallControlOptionMgr.getInstance().getOptions();
        // Skipped null entries leave gaps in the ids, but each id still equals the option's index
        // in options.
        for (int i = 0; i < options.size(); i++) {
            CallControlOptionMgr.CallControlOption option = options.get(i);
            if (option == null) {
                continue;
            }
            RadioButton radioButton = new RadioButton(requireContext(), null, 0, R.style.CallControlSettingOptionsRadio);
            radioButton.setId(i);
            radioButton.setText(option.getLabel());
            radioButton.setClickable(true);
            // If several options report selected, selectedOption ends up as the last of them.
            if (option.isSelected()) {
                radioButton.setChecked(true);
                selectedOption = option;
            }
            optionsGroup.addView(radioButton, new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT));
        }
        // The listener is attached only after the loop, so preselected buttons don't fire it; the
        // loop sets selectedOption for them itself.
        optionsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the index set with setId, for example the third option's button has
                // id 2 and maps to options.get(2).
                selectedOption = options.get(checkedId);
            }
        });

        return view;
    }

    public static void start(Fragment fragment, String appId, long duration) {
        // A null fragment makes this return without opening anything.
        if (fragment == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong(CURRENT_DURATION_ARG, duration);
        bundle.putString(APP_ID_ARG, appId);

        SimpleActivity.show(fragment, CallControlOptionFragment.class.getName(), bundle,
                REQUEST_CODE, 3, false, 0);
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // Extras are added only for a real change, for example a current duration of 30 with 30
        // chosen gives an empty intent, while 60 chosen gives the app id and 60.
        if (selectedOption != null && selectedOption.getDuration() != currentDuration) {
            data.putExtra(APP_ID_ARG, appId);
            data.putExtra(CURRENT_DURATION_ARG, selectedOption.getDuration());
        }
        finishFragment(RESULT_CODE, data);
    }
}
