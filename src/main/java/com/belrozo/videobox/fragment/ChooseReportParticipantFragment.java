/*
 * Shows meeting participants to pick for a report, while the report manager's user controller
 * keeps the chosen set. onCreateView gives that controller the activity and the list adapter, and
 * onDestroyView clears both, so the controller holds them only while this view exists. Each row
 * click goes to the controller's onClickUser, and the count it returns enables or disables Next.
 * Next calls the controller's done() and then dismisses the screen. A header text view gets a
 * privacy-policy link whose URL depends on whether the UI language is Chinese.
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.meeting.report.ChooseReportParticipantItem;
import com.belrozo.videobox.confapp.meeting.report.ZmInMeetingReportMgr;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;
import com.belrozo.videobox.util.TextLinkUtil;
import com.belrozo.videobox.view.ChooseReportParticipantAdapter;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmLanguageUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.videomeetings.R;

public class ChooseReportParticipantFragment extends SelectParticipantsBaseFragment implements
        AdapterView.OnItemClickListener {

    private static final String LOG_TAG = "ChooseReportParticipantFragment";

    /**
     * Opens this fragment through SimpleActivity only when the context is a ZMActivity; any other
     * context returns without showing anything.
     */
    public static void start(Context context) {
        if (!(context instanceof ZMActivity)) {
            return;
        }
        ZMActivity zmActivity = (ZMActivity) context;
        ZmContextGroupSessionType sessionType = ZmContextGroupSessionType.CONF_NORMAL;
        SimpleActivity.show(zmActivity, 2, ChooseReportParticipantFragment.class.getName(),
                null, 0, 3, false, 2);
    }

    @Override
    protected boolean isQuickSearchAllowed() {
        return false;
    }

    private View updateSearchVisibility() {
        View v = View.inflate(getContext(), R.layout.zm_report_users_header_view, null);
        View legelNoticePrivacyDeclaration = v.findViewById(R.id.ZMReportPrivacyDeclaration);
        setupPrivacyDeclaration((TextView) legelNoticePrivacyDeclaration);
        return v;
    }

    @Override
    protected void onRightButtonClicked() {
        ZMLog.i(LOG_TAG, "onClickNext");
        // The chosen users are handed over through done() on the shared controller before the
        // screen is dismissed.
        ZmInMeetingReportMgr.getInstance().getUserCtrl().done();
        postDismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The controller gets the activity here and the adapter after the list is built;
        // onDestroyView clears both again.
        ZmInMeetingReportMgr.getInstance().getUserCtrl().setContext(getActivity());
        View v = super.onCreateView(inflater, container, savedInstanceState);

        setTitleRes(R.string.zm_btn_report_147675);
        setRightButtonText(R.string.zm_btn_next);
        // Next starts disabled; onResume and onItemClick enable it once at least one user is
        // chosen.
        setRightButtonEnabled(false);
        inflateHeader(R.layout.zm_report_users_header_view);

        setupPrivacyDeclaration(v);

        ChooseReportParticipantAdapter adapter = new ChooseReportParticipantAdapter(getActivity());

        setParticipantsAdapter(adapter);

        setAdapterListener(this);

        ZmInMeetingReportMgr.getInstance().getUserCtrl().setAdapter(adapter);
        return v;
    }

    @Override
    public void onDestroyView() {
        ZmInMeetingReportMgr.getInstance().getUserCtrl().setContext(null);
        ZmInMeetingReportMgr.getInstance().getUserCtrl().setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The chosen set lives in the controller rather than this fragment, so the button is
        // re-derived from its size on each resume.
        setRightButtonEnabled(ZmInMeetingReportMgr.getInstance().getUserCtrl().getChosenUsersSet().size() > 0);
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View selectedView, int pos, long id) {
        Object item = getItemAt(pos);
        // Rows that are not ChooseReportParticipantItem are ignored and leave the button
        // unchanged.
        if (!(item instanceof ChooseReportParticipantItem)) {
            return;
        }
        ChooseReportParticipantItem itemObj = (ChooseReportParticipantItem) item;
        ZMLog.i(LOG_TAG, "onItemClick, name: " + itemObj.getScreenName());
        // The count returned by onClickUser drives the button: 0 disables Next, and 1 or more
        // enables it.
        int count = ZmInMeetingReportMgr.getInstance().getUserCtrl().onClickUser(itemObj);

        setRightButtonEnabled(count > 0);

    }

    /**
     * Puts a privacy-policy link into the ZMReportPrivacyDeclaration text view inside v; it
     * returns quietly if v is null, the activity is not a ZMActivity, or v has no such text view.
     */
    private void setupPrivacyDeclaration(View v) {
        if (v == null) {
            return;
        }
        final FragmentActivity activity = getActivity();
        if (!(activity instanceof ZMActivity)) {
            return;
        }
        TextView txtPrivacyDeclaration = (TextView) v.findViewById(R.id.ZMReportPrivacyDeclaration);
        if (txtPrivacyDeclaration == null) {
            return;
        }
        boolean isChinese = ZmLanguageUtils.isChineseLanguage();
        // The URL type passed depends only on whether the UI language is Chinese.
        String url = PTAppDelegation.getInstance().getURLByType(isChinese ? 20 : 21);
        url = ZmStringUtils.safeString(url);
        TextLinkUtil.setTextWithLink((ZMActivity) activity, txtPrivacyDeclaration,
                                 R.string.zm_lbl_report_participant_issue_privacy_declaration_150328,
                                 getString(R.string.zm_title_privacy_policy), url);
    }
}
