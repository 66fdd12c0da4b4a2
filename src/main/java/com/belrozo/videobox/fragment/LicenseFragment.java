/*
 * Shows the signed-in user's license: meeting, webinar and event participant capacities and the
 * cloud PBX billing plans. onActivityCreated asks for a license query when signed on;
 * onViewCreated fills every section once and registers a PT UI listener and a SIP event listener.
 * Those listeners never update views directly: they post delayed messages to OptionsHandler, which
 * calls the matching update methods, so bursts of events collapse into one refresh. onDestroyView
 * unregisters both listeners and drops pending messages, and each update method returns early when
 * the fragment is not added.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.pbx.util.PBXFeatureOptionUtil;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.PTUserProfile;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.SIPCallEventListenerUI;

import java.lang.ref.WeakReference;
import java.util.List;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMSettingsCategory;
import us.zoom.androidlib.widget.ZMSettingsLayout;
import us.zoom.videomeetings.R;

public class LicenseFragment extends ZMDialogFragment implements View.OnClickListener {

    /**
     * Shared by both refresh kinds; events arriving while a message is pending add nothing.
     */
    private final static long REFRESH_DELAY_MS = 500;

    private static final int MSG_REFRESH_BILLING = 123;
    private static final int MSG_REFRESH_CAPACITY = 124;

    /**
     * Holds the fragment only weakly, so queued messages do not keep it alive.
     */
    private OptionsHandler options_handler = new OptionsHandler(this);
    private View backButton;

    private TextView meetingCapacityText;
    private TextView webinarCapacityText;
    @Nullable
    private TextView eventCapacityText;

    @Nullable
    private ZMSettingsLayout ucSettingsLayout;
    @Nullable
    private ZMSettingsCategory ucCategory;
    @Nullable
    private View billingPlansOption;
    @Nullable
    private TextView pbxTitleText;
    @Nullable
    private ZMSettingsCategory billingPlansCategory;
    /**
     * Shows the billing plans joined by ",\r\n", or the not-set label when the list is empty.
     */
    private TextView billingPlansText;
    @Nullable
    private ZMSettingsLayout meetingSettingLayout;
    @Nullable
    private ZMSettingsLayout webinarSettingLayout;
    @Nullable
    private ZMSettingsLayout eventSettingLayout;
    @Nullable
    private TextView meetingTitleText;


    @Nullable
    private View meetingOption;

    /**
     * The query answer arrives later as a PT app event that schedules a capacity refresh.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // if the user is still signed in on the web, query the license info
        if (PTApp.getInstance().isWebSignedOn()) {
            PTApp.getInstance().queryUserLicenseRequest();
        }
    }

    private static class OptionsHandler extends Handler {
        private WeakReference<Fragment> mNonLeakRef;

        OptionsHandler(Fragment r) {
            mNonLeakRef = new WeakReference<>(r);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Fragment ref = mNonLeakRef.get();
            if (ref == null) {
                return;
            }

            // The reference is typed as Fragment, so the cast is checked before calling the update
            // methods.
            if (!(ref instanceof LicenseFragment)) {
                return;
            }

            switch (msg.what) {
                case MSG_REFRESH_BILLING:
                    ((LicenseFragment) ref).updateBillingPlans();
                    break;
                // One message refreshes all three capacities, since they all come from the same
                // license proto.
                case MSG_REFRESH_CAPACITY:
                    ((LicenseFragment) ref).updateMeetingCapacity();
                    ((LicenseFragment) ref).updateWebinarCapacity();
                    ((LicenseFragment) ref).updateEventCapacity();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * E.g. an event at 0 ms posts a refresh for 500 ms; a second at 200 ms finds it pending and
     * returns, so one refresh runs at 500 ms.
     */
    private void scheduleCapacityRefresh() {
        if (options_handler.hasMessages(MSG_REFRESH_CAPACITY)) {
            return;
        }
        options_handler.sendEmptyMessageDelayed(MSG_REFRESH_CAPACITY, REFRESH_DELAY_MS);
    }

    private void scheduleBillingRefresh() {
        if (options_handler.hasMessages(MSG_REFRESH_BILLING)) {
            return;
        }
        options_handler.sendEmptyMessageDelayed(MSG_REFRESH_BILLING, REFRESH_DELAY_MS);
    }

    /**
     * Only event 85 is acted on, and it triggers a capacity refresh.
     */
    private PTUI.SimplePTUIListener ptuiListener = new PTUI.SimplePTUIListener() {
        @Override
        public void onPTAppEvent(int eventId, long lParam) {
            super.onPTAppEvent(eventId, lParam);

            if (eventId == 85) {
                scheduleCapacityRefresh();
            }
        }

    };

    /**
     * Each PBX callback below schedules a billing refresh; the feature-option callbacks do so only
     * when the list contains the option value checked here, and the request-done callbacks only on
     * success.
     */
    private SIPCallEventListenerUI.ISIPCallEventListener sipEventListener =
            new SIPCallEventListenerUI.SimpleSIPCallEventListener() {
                @Override
                public void OnPBXUserStatusChange(int status) {
                    super.OnPBXUserStatusChange(status);
                    scheduleBillingRefresh();
                }

                @Override
                public void OnPBXFeatureOptionsChanged(List<PTAppProtos.CmmPBXFeatureOptionBit> featureList) {
                    super.OnPBXFeatureOptionsChanged(featureList);
                    if (PBXFeatureOptionUtil.containsOption(featureList, 35184372088832L)) {

                        scheduleBillingRefresh();
                    }
                }

                @Override
                public void OnRequestDoneForUpdatePBXFeatureOptions(boolean isSuccess,
                                                                    List<PTAppProtos.CmmPBXFeatureOptionBit> featureList) {
                    super.OnRequestDoneForUpdatePBXFeatureOptions(isSuccess, featureList);
                    if (!isSuccess) {
                        return;
                    }
                    if (PBXFeatureOptionUtil.containsOption(featureList, 35184372088832L)) {
                        scheduleBillingRefresh();
                    }
                }

                @Override
                public void OnUserSettingsUpdated() {
                    super.OnUserSettingsUpdated();
                    scheduleBillingRefresh();
                }

                @Override
                public void OnRequestDoneForQueryPBXUserInfo(boolean success) {
                    super.OnRequestDoneForQueryPBXUserInfo(success);
                    if (success) {
                        scheduleBillingRefresh();
                    }
                }
            };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the root view's layout attributes are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.zm_license, null);

        ucSettingsLayout = (ZMSettingsLayout) view.findViewById(R.id.ucSettings);
        ucCategory = (ZMSettingsCategory) view.findViewById(R.id.ucCategory);
        billingPlansOption = view.findViewById(R.id.optionBillingPlans);
        billingPlansText = (TextView) view.findViewById(R.id.txtPBXBillingPlans);
        billingPlansCategory = (ZMSettingsCategory) view.findViewById(R.id.pbxCategory);
        pbxTitleText = (TextView) view.findViewById(R.id.txtCategoryTitlePBX);
        meetingOption = view.findViewById(R.id.optionMeeting);
        meetingCapacityText = (TextView) view.findViewById(R.id.txtMeeting);
        meetingSettingLayout = (ZMSettingsLayout) view.findViewById(R.id.meetingSetting);
        meetingTitleText = (TextView) view.findViewById(R.id.txtTitleMeeting);
        webinarSettingLayout = (ZMSettingsLayout) view.findViewById(R.id.webinarSetting);
        webinarCapacityText = (TextView) view.findViewById(R.id.txtTitleWebinar);
        eventSettingLayout = (ZMSettingsLayout) view.findViewById(R.id.eventSetting);
        eventCapacityText = (TextView) view.findViewById(R.id.txtTitleEvent);

        backButton = view.findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);
        // The UC section starts hidden.
        ucSettingsLayout.setVisibility(View.GONE);

        return view;
    }

    /**
     * Clearing every pending message stops a delayed refresh from touching views after they are
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        CmmSIPCallManager.getInstance().removeListener(sipEventListener);
        PTUI.getInstance().removePTUIListener(ptuiListener);
        options_handler.removeCallbacksAndMessages(null);
    }

    /**
     * Fills the sections before registering, so the listeners only drive later changes.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateBillingPlans();
        updateMeetingCapacity();
        updateWebinarCapacity();
        updateEventCapacity();

        CmmSIPCallManager.getInstance().addListener(sipEventListener);
        PTUI.getInstance().addPTUIListener(ptuiListener);
    }

    /**
     * Opens with request code 0 through SimpleActivity.
     */
    public static void show(Fragment fragment) {
        Bundle args = new Bundle();
        SimpleActivity
                .show(fragment, LicenseFragment.class.getName(), args, 0, 3, false, 1);
    }

    /**
     * Hidden when there is no profile, no license or a capacity of 0 or less; e.g. capacity 100
     * picks the plural form for 100 and formats 100 into it.
     */
    private void updateEventCapacity() {
        if (!isAdded()) {
            return;
        }

        PTUserProfile curUserProfile = PTApp.getInstance().getCurrentUserProfile();
        if (curUserProfile == null) {
            eventSettingLayout.setVisibility(View.GONE);
            return;
        }

        PTAppProtos.UserLicenseProto userLicense = curUserProfile.getUserLicense();
        if (userLicense != null && userLicense.getEventCapacity() > 0) {
            String capacity = getResources().getQuantityString(R.plurals.zm_lbl_participant_184616,
                    userLicense.getEventCapacity(), userLicense.getEventCapacity());
            eventCapacityText.setText(capacity);
            eventSettingLayout.setVisibility(View.VISIBLE);
        } else {
            eventSettingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as the event capacity, but the text goes to both the option and the title view,
     * and both containers toggle together.
     */
    private void updateMeetingCapacity() {
        if (!isAdded()) {
            return;
        }

        PTUserProfile curUserProfile = PTApp.getInstance().getCurrentUserProfile();
        if (curUserProfile == null) {
            meetingOption.setVisibility(View.GONE);
            meetingSettingLayout.setVisibility(View.GONE);
            return;
        }

        PTAppProtos.UserLicenseProto userLicense = curUserProfile.getUserLicense();
        if (userLicense != null && userLicense.getMeetingCapacity() > 0) {
            String capacity = getResources().getQuantityString(R.plurals.zm_lbl_participant_184616,
                    userLicense.getMeetingCapacity(), userLicense.getMeetingCapacity());
            meetingCapacityText.setText(capacity);
            meetingTitleText.setText(capacity);
            meetingOption.setVisibility(View.VISIBLE);

            meetingSettingLayout.setVisibility(View.VISIBLE);
        } else {
            meetingOption.setVisibility(View.GONE);
            meetingSettingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The whole PBX section is hidden unless SIP calling and cloud PBX are both enabled and a
     * CloudPBX object exists.
     */
    private void updateBillingPlans() {
        if (!isAdded()) {
            return;
        }

        if (!(CmmSIPCallManager.getInstance().isSipCallEnabled() && CmmSIPCallManager.getInstance().isCloudPBXEnabled())) {
            pbxTitleText.setVisibility(View.GONE);
            billingPlansCategory.setVisibility(View.GONE);
            billingPlansOption.setVisibility(View.GONE);
            return;
        }

        PhoneProtos.CloudPBX pbx = CmmSIPCallManager.getInstance().getCloudPBX();
        if (pbx == null) {
            pbxTitleText.setVisibility(View.GONE);
            billingPlansCategory.setVisibility(View.GONE);
            billingPlansOption.setVisibility(View.GONE);
            return;
        }
        billingPlansOption.setVisibility(View.VISIBLE);

        StringBuilder billingPlanStr = new StringBuilder();
        List<String> billingPlans = pbx.getBillingPlansList();
        if (billingPlans != null && !billingPlans.isEmpty()) {
            pbxTitleText.setVisibility(View.VISIBLE);
            billingPlansCategory.setVisibility(View.VISIBLE);
            // Old rows are removed first so repeated refreshes do not duplicate them.
            billingPlansCategory.removeAllViews();

            for (int i = 0; i < billingPlans.size(); i++) {
                String plan = billingPlans.get(i);
                billingPlanStr.append(plan).append(",\r\n");
                addBillingPlanItem(plan);
            }
            // Each plan adds three separator characters, so removing the last three drops the
            // trailing one; e.g. ["A","B"] gives "A,\r\nB". The list is non-empty here, so the
            // length is at least three.
            billingPlanStr.delete(billingPlanStr.length() - 3, billingPlanStr.length());

            billingPlansText.setText(billingPlanStr.toString());
        } else {
            // The billing option itself stays visible and shows the not-set label.
            pbxTitleText.setVisibility(View.GONE);
            billingPlansCategory.setVisibility(View.GONE);
            billingPlansText.setText(getString(R.string.zm_mm_lbl_not_set));
        }
    }

    /**
     * Same rule as the event capacity; the text goes to the webinar title view.
     */
    private void updateWebinarCapacity() {
        if (!isAdded()) {
            return;
        }

        PTUserProfile curUserProfile = PTApp.getInstance().getCurrentUserProfile();
        if (curUserProfile == null) {
            webinarSettingLayout.setVisibility(View.GONE);
            return;
        }

        PTAppProtos.UserLicenseProto userLicense = curUserProfile.getUserLicense();
        if (userLicense != null && userLicense.getWebinarCapacity() > 0) {
            String capacity = getResources().getQuantityString(R.plurals.zm_lbl_participant_184616,
                    userLicense.getWebinarCapacity(), userLicense.getWebinarCapacity());
            webinarCapacityText.setText(capacity);
            webinarSettingLayout.setVisibility(View.VISIBLE);
        } else {
            webinarSettingLayout.setVisibility(View.GONE);
        }
    }

    private void goBack() {
        dismiss();
    }

    /**
     * Finishes without touching the soft keyboard, unlike the display-name dialog.
     */
    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            goBack();
        }
    }

    /**
     * Inflated against the category for layout params but not attached, then added explicitly.
     */
    private void addBillingPlanItem(String plan) {
        LayoutInflater inflater = getLayoutInflater();
        View itemView = inflater.inflate(R.layout.zm_setting_category_item_unclick, billingPlansCategory, false);
        TextView title = (TextView) itemView.findViewById(R.id.txtTitle);
        title.setText(plan);
        billingPlansCategory.addView(itemView);
    }

    /**
     * The UC layout is shown when any child of the category is not GONE; e.g. children GONE and
     * INVISIBLE make it visible, and an empty category hides it.
     */
    private void updateUcCategoryVisibility() {
        boolean isAllInvisible = true;
        if (ucCategory.getChildCount() > 0) {
            for (int i = 0; i < ucCategory.getChildCount(); i++) {
                if (ucCategory.getChildAt(i).getVisibility() != View.GONE) {
                    isAllInvisible = false;
                    break;
                }
            }
        }
        ucSettingsLayout.setVisibility(isAllInvisible ? View.GONE : View.VISIBLE);
    }
}
