/*
 * Runs the onboarding step that shows the student's study plan and, on confirm, advances and sends
 * the plan only if it was edited. Step 5 is marked from the update's callback.
 */
package com.velmevex.sebit.Controller.Student.Personalization;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmevex.sebit.CustomControl.StudentStudyPlanView;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.R;

public class PersonalizationOnBoard4Fragment extends BasePersonalizationOnBoardFragment implements View.OnClickListener {

    private StudentStudyPlanView studyPlanView;

    public static PersonalizationOnBoard4Fragment newInstance() {

        PersonalizationOnBoard4Fragment fragment = new PersonalizationOnBoard4Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired once and reused when the view is re-created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personalization_on_board4, container, false);
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        setUpDefaults();
        studyPlanView = rootView.findViewById(R.id.studyPlanView);
        rootView.findViewById(R.id.okayButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        saveData();
    }

    private void saveData() {
        skipToNext(0);
        // With no edits nothing is sent, and step5 is not marked here. The callback marks step5
        // whatever the result says, and calls updateUserSteps only when the flag changes.
        if (studyPlanView.isThereAChanges()) {
            CourseAPI.updateStudyPlan(studyPlanView.getStudentTimeTableList(), new OnGetMBaseResultListener() {
                @Override
                public void onGetResponse(MBaseResult mBaseResult) {
                    if (!user.userStep.step5) {
                        user.userStep.step5 = true;
                        updateUserSteps();
                    }
                }
            });
        }


    }
}
