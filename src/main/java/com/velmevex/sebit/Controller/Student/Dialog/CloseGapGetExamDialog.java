/*
 * Shows one dialog for two MissingPageType cases: OpenSubjectExam offers to start the exam given
 * by examID, and OpenMissingPage opens ReviewListActivity for that exam. The static show method
 * stores the inputs in fields. initView fills the title, description and button label for the
 * chosen case, and onClick runs the same switch again to perform the matching action.
 */
package com.velmevex.sebit.Controller.Student.Dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Controller.Student.Review.ReviewListActivity;
import com.velmevex.sebit.Model.Enums.MissingPageType;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.R;

/*
* Bu dialog hem Ara Kapatma Testini almak hem de eksikleri kapatmak için ortak olarak kullanılmaktadır
* */
public class CloseGapGetExamDialog extends BaseDialog implements View.OnClickListener {
    private MissingPageType missingPageType;
    private String examID;
    /**
     * Used only in the OpenSubjectExam description, where %d inserts it as a number; for example,
     * 3 puts the number 3 into the text.
     */
    private int uncompletedSubjectCount;
    private String courseName;

    public static void show(BaseActivity activity, String courseName, String examID, MissingPageType missingPageType, int uncompletedSubjectCount) {
        if (activity == null || !activity.isSavedInstanceSafe())
            return;
        CloseGapGetExamDialog closeGapGetSubjectExamDialog = new CloseGapGetExamDialog();
        closeGapGetSubjectExamDialog.courseName = courseName;
        // Kept because onClick hands the activity to MainExamHolder.
        closeGapGetSubjectExamDialog.activity = activity;
        closeGapGetSubjectExamDialog.examID = examID;
        closeGapGetSubjectExamDialog.uncompletedSubjectCount = uncompletedSubjectCount;
        closeGapGetSubjectExamDialog.missingPageType = missingPageType;
        closeGapGetSubjectExamDialog.show(activity.getSupportFragmentManager(), "CloseGapGetExamDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_close_gap_get_exam, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        TextView descriptionTextView = rootView.findViewById(R.id.descriptionTextView);
        TextView actionButton = rootView.findViewById(R.id.actionButton);
        TextView titleTextView = rootView.findViewById(R.id.titleTextView);

        actionButton.setOnClickListener(this);

        // A missingPageType outside these two cases leaves the layout's default texts and makes
        // the button click do nothing.
        switch (missingPageType) {
            case OpenSubjectExam:
                actionButton.setText("ARA KAPATMA TESTİNİ AL");
                titleTextView.setText("Sana özel Ara Kapatma Testiyle konuları tamamla!");
                descriptionTextView.setText(String.format("Konu takvimine göre %s dersinde %d konuyu tamamlamamış görünüyorsun.\n\nİstersen bu konulardan sana özel hazırlanacak Ara Kapatma Testini alarak tamamlayabileceğin konu kapsamını genişletebilirsin.", courseName, uncompletedSubjectCount));
                break;

            case OpenMissingPage:
                actionButton.setText("EKSİKLERİNİ KAPAT");
                titleTextView.setText("Eksiklerini kapat, takvimini yakala!");
                descriptionTextView.setText("Ara Kapatma Testinde doğru yanıtlayamadığın sorulara yönelik Eksiklerin hazırlandı.\n\nEksiklerini gidererek geride kaldığın konuları tamamlamaya hak kazan.");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (missingPageType) {
            case OpenSubjectExam:
                // With no examID there is no exam to start, so the dialog just closes.
                if (examID != null) {
                    // The dialog closes only when the listener reports started as true; with false
                    // it stays open so the button can be tapped again.
                    new MainExamHolder(examID, true, false, activity, new MainExamHolder.OnExamStartListener() {
                        @Override
                        public void onSuccess(boolean started) {
                            if (started)
                                CloseGapGetExamDialog.this.dismiss();
                        }
                    });
                } else {
                    dismiss();
                }
                break;

            case OpenMissingPage:
                // Opens the review list and closes at once, without waiting for any result.
                ReviewListActivity.openForExamID(getContext(), examID);
                dismiss();
                break;
        }
    }

}
