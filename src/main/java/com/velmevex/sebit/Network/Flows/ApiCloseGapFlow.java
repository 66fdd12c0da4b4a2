/*
 * Checks which past subjects a student can still pass for one class and opens the matching dialog.
 * startCheck shows a progress dialog and requests the info for classID from CourseAPI. On success,
 * processResult picks the dialog; on failure the reason is shown as an error toast. The
 * constructor values are only used to label the dialog and to count the subjects still open.
 */
package com.velmevex.sebit.Network.Flows;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Student.Dialog.CloseGapGetExamDialog;
import com.velmevex.sebit.Controller.Student.Dialog.CloseGapPassSubjectDialog;
import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.MissingPageType;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MPassPastSubjectsInfoResult;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnGetPassPastSubjectsInfoResult;
import com.velmevex.sebit.Utils.ToastManager;

public class ApiCloseGapFlow {

	private String classID;
	private int subjectCountUntilNow;
	private String name;
	private int passedSubjectCount;
	private BaseActivity activity;

	public ApiCloseGapFlow(BaseActivity activity, String name, String classID, int subjectCountUntilNow, int passedSubjectCount) {
		this.activity = activity;
		this.name = name;
		this.classID = classID;
		this.subjectCountUntilNow = subjectCountUntilNow;
		this.passedSubjectCount = passedSubjectCount;
	}

	public void startCheck() {

		// The progress dialog is dismissed in both callbacks, so it never stays open after the
		// request ends.
		activity.showProgressDialog(false);
		CourseAPI.getPassPastSubjectInfo(classID,
				new OnGetPassPastSubjectsInfoResult() {

					@Override
					public void onGetData(MPassPastSubjectsInfoResult list) {
						activity.dismissProgressDialog();

						processResult(list);
					}

					@Override
					public void onFail(String reason, HTTPStatusCode code) {
						ToastManager.show(reason, ToastType.ERROR);
						activity.dismissProgressDialog();
					}
				});
	}

	private void processResult(MPassPastSubjectsInfoResult result) {

		// Subjects that can still be passed take precedence
		if (result.passableSubjects.size() > 0) {
			CloseGapPassSubjectDialog.show(activity, result);
			return;
		}

		MissingPageType missingPageType = MissingPageType.OpenMissingPage;
		// With no exam, subjectId stays null and the dialog opens the missing page.
		String subjectId = result.exam != null ? result.exam.id : null;

		// An exam that was not attempted or was left incomplete opens the exam itself. Any other
		// state keeps OpenMissingPage.
		if (result.exam != null
				&& (result.exam.getExamState() == ExamState.NotAttempted || result.exam
						.getExamState() == ExamState.Incompleted)) {
			missingPageType = MissingPageType.OpenSubjectExam;
			subjectId = result.exam.id;

		} else if (result.reviewListProgress >= 0
				&& result.reviewListProgress < 1) {
			missingPageType = MissingPageType.OpenMissingPage;
		}

		// The last argument counts the subjects still to close. For example, 10 subjects so far
		// with 3 passed gives 10 - (3 + 1) = 6.
		CloseGapGetExamDialog.show(activity, name, subjectId, missingPageType,
				subjectCountUntilNow - (passedSubjectCount + 1));

	}

}
