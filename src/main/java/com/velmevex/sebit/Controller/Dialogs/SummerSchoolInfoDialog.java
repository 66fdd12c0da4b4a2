/*
 * Shows summer school information stored in preferences as HTML, in a dialog sized to the full
 * screen width and 85% of its height. Pressing the okay button tells the server the pop-up was
 * seen and closes the dialog; if no text is stored, the dialog closes itself instead.
 */
package com.velmevex.sebit.Controller.Dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.CustomControl.HtmlTextView;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.DimentionManager;

public class SummerSchoolInfoDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Skips showing when there is no activity or it reports that showing isn't safe for its saved
     * state.
     */
    public static void show(BaseActivity activity) {
        if (activity == null || !activity.isSavedInstanceSafe()) {
            return;
        }

        final SummerSchoolInfoDialog summerSchoolInfoDialog = new SummerSchoolInfoDialog();
        summerSchoolInfoDialog.show(activity.getSupportFragmentManager(), "summerSchoolInfoDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_summer_school_info_dialog, container, false);
        initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = DimentionManager.getScreenWidth();
        // Height is truncated, so a 2000-pixel screen gives 1700.
        params.height = (int) (DimentionManager.getScreenHeight() * 0.85);
        getDialog().getWindow().setAttributes(params);
    }

    public void initView() {
        final HtmlTextView infoTextView = rootView.findViewById(R.id.infoTextView);
        final TextView okayButton = rootView.findViewById(R.id.okayButton);
        okayButton.setOnClickListener(this);

        // An empty stored text dismisses without reporting the pop-up as seen, so nothing is sent
        // to the server in that case.
        if (AppPrefManager.getSummerSchoolInfo().isEmpty()) {
            dismiss();
        } else {
            infoTextView.setHTMLString(AppPrefManager.getSummerSchoolInfo());
        }
    }

    @Override
    public void onClick(View view) {
        // The seen flag is sent only from this button.
        FrontEndAPI.setSummerTermPopUpSeen(true);
        dismiss();
    }
}
