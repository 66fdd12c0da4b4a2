/*
 * Shows one student's trial-exam score and ranks, receiving the student as a JSON string in the
 * fragment arguments. newInstance serialises the model, onCreate parses it back, and onCreateView
 * inflates the layout once, binds the text views and fills them. The four rank rows (group,
 * school, country, past exam data) share one rule: a zero participant count replaces the row with
 * a not-yet-calculated message, otherwise the rank is shown over the count.
 */
package com.velmevex.sebit.Controller.Teacher.Report.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Model.Teacher.Exam.MExamTrailExamReportUser;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.GsonManager;

public class TeacherTrialPointReportStudentDetailFragment extends BaseFragment {

    /**
     * The model travels through the Bundle as Gson JSON under the key "examTrailExamReportUser",
     * which onCreate must read back with the same key.
     */
    public static TeacherTrialPointReportStudentDetailFragment newInstance(MExamTrailExamReportUser examTrailExamReportUser) {
        TeacherTrialPointReportStudentDetailFragment fragment = new TeacherTrialPointReportStudentDetailFragment();

        Bundle args = new Bundle();
        args.putString("examTrailExamReportUser", GsonManager.manager().toJson(examTrailExamReportUser));

        fragment.setArguments(args);
        return fragment;
    }

    private MExamTrailExamReportUser examTrailExamReportUser;
    private TextView userNameTextView,
            examPointTextView,
            groupRankTextView,
            groupCountTextView,
            schoolRankTextView,
            schoolCountTextView,
            countryRankTextView,
            countryCountTextView,
            lastYKSRankTextView,
            lastYKSCountTextView
            ;

    public TeacherTrialPointReportStudentDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This runs before onCreateView, so the model is ready when populateViews reads it.
            examTrailExamReportUser = GsonManager.parse(getArguments().getString("examTrailExamReportUser"), MExamTrailExamReportUser.class);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is kept on the fragment, so when the view is requested again the existing views
        // are returned and populateViews is not run a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_teacher_trial_point_report_student_detail, container, false);
            initViews();
            populateViews();
            // The country row is hidden after it has been filled, so its text views still get
            // values; only the layCountryOrder container is removed from the layout.
            if(AppConfig.isAppAdes()){
                rootView.findViewById(R.id.layCountryOrder).setVisibility(View.GONE);
            }
        }
        return rootView;
    }

    private void initViews() {
        userNameTextView = rootView.findViewById(R.id.userNameTextView);
        examPointTextView = rootView.findViewById(R.id.examPointTextView);
        groupRankTextView = rootView.findViewById(R.id.groupRankTextView);
        groupCountTextView = rootView.findViewById(R.id.groupCountTextView);
        schoolRankTextView = rootView.findViewById(R.id.schoolRankTextView);
        schoolCountTextView = rootView.findViewById(R.id.schoolCountTextView);
        countryRankTextView = rootView.findViewById(R.id.countryRankTextView);
        countryCountTextView = rootView.findViewById(R.id.countryCountTextView);
        lastYKSRankTextView = rootView.findViewById(R.id.lastYKSRankTextView);
        lastYKSCountTextView = rootView.findViewById(R.id.lastYKSCountTextView);
    }

    private void populateViews() {
        userNameTextView.setText(examTrailExamReportUser.username);
        // %.5f prints five decimals in the default locale, so a point of 87.25 shows as
        // "87.25000", with a comma instead of a dot under a locale that uses one.
        examPointTextView.setText(String.format("%.5f", examTrailExamReportUser.point));
        // A zero count blanks the rank and puts the message in the count view; otherwise a rank of
        // 0 shows "-", and rank 3 of 40 shows "3" and "  /  40 katılımcı".
        if (examTrailExamReportUser.groupCount == 0) {
            groupRankTextView.setText("");
            groupCountTextView.setText("Sıralama hesaplaması henüz yapılmamıştır.");
        } else {
            groupRankTextView.setText(examTrailExamReportUser.groupRank == 0 ? "-" : String.valueOf(examTrailExamReportUser.groupRank));
            groupCountTextView.setText("  /  " + examTrailExamReportUser.groupCount + " katılımcı");
        }

        if (examTrailExamReportUser.schoolCount == 0) {
            schoolRankTextView.setText("");
            schoolCountTextView.setText("Sıralama hesaplaması henüz yapılmamıştır.");
        } else {
            schoolRankTextView.setText(examTrailExamReportUser.schoolRank == 0 ? "-" : String.valueOf(examTrailExamReportUser.schoolRank));
            schoolCountTextView.setText("  /  " + examTrailExamReportUser.schoolCount + " katılımcı");
        }

        if (examTrailExamReportUser.countryCount == 0) {
            countryRankTextView.setText("");
            countryCountTextView.setText("Sıralama hesaplaması henüz yapılmamıştır.");
        } else {
            countryRankTextView.setText(examTrailExamReportUser.countryRank == 0 ? "-" : String.valueOf(examTrailExamReportUser.countryRank));
            countryCountTextView.setText("  /  " + examTrailExamReportUser.countryCount + " katılımcı");
        }

        // countByPastExamData comes from the list result as a whole; the list fragment copies it
        // onto every user before this fragment receives one.
        if (examTrailExamReportUser.countByPastExamData == 0) {
            lastYKSRankTextView.setText("");
            lastYKSCountTextView.setText("Sıralama hesaplaması henüz yapılmamıştır.");
        } else {
            // This row tests rank > 0, so any rank of zero or below shows "-"; the int branch is
            // boxed and both branches go through String.valueOf(Object).
            lastYKSRankTextView.setText(String.valueOf(examTrailExamReportUser.rankByPastExamData > 0 ? examTrailExamReportUser.rankByPastExamData : "-"));
            lastYKSCountTextView.setText("  /  " + examTrailExamReportUser.countByPastExamData + " katılımcı");
        }
    }
}
