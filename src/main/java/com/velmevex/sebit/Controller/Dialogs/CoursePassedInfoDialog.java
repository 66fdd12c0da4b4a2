/*
 * Shows a frameless banner at the top of the screen describing when and how a course topic was
 * passed, built from an MPassedInfo. onStart makes the window full width, transparent, undimmed
 * and animated. initViews formats the date, performance, tag coverage and strategy into one of
 * five messages chosen by passedMethod. It then sets the inherited timerTime to 6000 and calls
 * startTimer. Only method 2 reveals the button, whose click asks the host CourseDetailActivity to
 * generate an exam.
 */
package com.velmevex.sebit.Controller.Dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Controller.Common.ModuleGroup.CourseDetailActivity;
import com.velmevex.sebit.Model.Enums.StrategyType;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.Date.DateManager;

public class CoursePassedInfoDialog extends BaseDialog implements View.OnClickListener {

    private MCourseInfoContentResult.MPassedInfo passedInfo;
    /**
     * Supplied by the caller and used only to decide whether a coverage divisor is computed.
     */
    private int oldTouchableTagCount;

    public static void show(BaseActivity activity, MCourseInfoContentResult.MPassedInfo passedInfo, int oldTouchableTagCount) {
        // Nothing is shown without an activity, when isSavedInstanceSafe() is false, or without
        // passedInfo.
        if (activity == null || !activity.isSavedInstanceSafe())
            return;

        if (passedInfo == null)
            return;

        CoursePassedInfoDialog dialog = new CoursePassedInfoDialog();
        dialog.setStyle(STYLE_NO_FRAME, R.style.BadgeDialogStyle);
        dialog.oldTouchableTagCount = oldTouchableTagCount;
        dialog.passedInfo = passedInfo;
        dialog.activity = activity;

        dialog.show(activity.getSupportFragmentManager(), "CoursePassedInfoDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null)
            return;

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        );
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the banner undarkened.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.DialogAnimation);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An already inflated rootView is reused, so initViews and setCancelable run only on first
        // inflation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_course_pass_info_layout, container, false);
            initViews();
            setCancelable(true);
        }
        return rootView;
    }

    public void initViews() {

        if (passedInfo == null) {
            dismiss();
            return;
        }

        TextView titleTextView = rootView.findViewById(R.id.titleTextView);
        TextView descriptionTextView = rootView.findViewById(R.id.descriptionTextView);
        TextView createExamButton = rootView.findViewById(R.id.createExamButton);
        createExamButton.setOnClickListener(this);

        // Assigned before startTimer is called at the end of this method.
        timerTime = 6000;

        String studyStrategy = StrategyType.getByValue(passedInfo.studyStrategyID).toString();
        String passedDate = DateManager.convertDoubleDateTo(passedInfo.passedDate, "dd MMMM");
        // Performance below 1 shows as 0, and anything else is rounded; for example, 72.6 gives
        // "73".
        String consistency = String.format("%d", passedInfo.performance < 1 ? 0 : Math.round(passedInfo.performance));
        double divisor = 0;
        // When oldTouchableTagCount is positive, the divisor is the larger of the touched and
        // touchable counts, or 1 when both are 0. This caps the percent at 100: touched 12 and
        // touchable 10 gives a divisor of 12.
        if (oldTouchableTagCount > 0) {
            divisor = passedInfo.touchedTagCount > passedInfo.touchableTagCount ? passedInfo.touchedTagCount : passedInfo.touchableTagCount > 0 ? passedInfo.touchableTagCount : 1;
        }
        // The rounded numerator is divided by the divisor and truncated; for example, touched 7
        // and touchable 9 gives 700 / 9 = 77.7, shown as 77.
        String touchedTagPercent = String.format("%d", (int) (Math.round(passedInfo.touchedTagCount * 100.0) / divisor));

        try {
            // Methods 1, 3 and 4 pass the strategy last, while method 2 passes it second to match
            // its sentence. %% prints a literal percent sign. Method 5 uses no values, and any
            // other value leaves the layout's text.
            switch (passedInfo.passedMethod) {
                case 1: {
                    descriptionTextView.setText(String.format("Bu konuyu %s tarihinde konu hedefine uygun kavrama seviyesini yakalayarak tamamladın.\nBu tarihteki konu kavrama seviyen %s \nve ölçülen konu kapsamı %%%s idi.\nKonuyu %s stratejisi ile çalışmıştın.", passedDate, consistency, touchedTagPercent, studyStrategy));
                }
                break;
                case 2: {
                    descriptionTextView.setText(String.format("Bu konuyu %s tarihinde %s stratejinde önerilen tüm içerikleri çalışarak tamamladın.\nBu tarihteki konu kavrama seviyen %s\nve ölçülen konu kapsamı %%%s idi.", passedDate, studyStrategy, consistency, touchedTagPercent));
                    createExamButton.setVisibility(View.VISIBLE);
                }
                break;
                case 3: {
                    descriptionTextView.setText(String.format("Bu konuyu %s tarihinde geçmeye karar verdin.\nBu tarihteki konu kavrama seviyen %s\nve ölçülen konu kapsamı %%%s idi.\n\nKonuyu %s stratejisi ile çalışmıştın.", passedDate, consistency, touchedTagPercent, studyStrategy));
                }
                break;
                case 4: {
                    descriptionTextView.setText(String.format("Bu konuyu %s tarihinde arayı kapat yöntemi ile geçmeye karar verdin.\nBu tarihteki konu kavrama seviyen %%%s\nve ölçülen konu kapsamı %%%s idi.\n\nKonuyu %s stratejisi ile çalışmıştın.", passedDate, consistency, touchedTagPercent, studyStrategy));
                }
                break;
                case 5: {
                    descriptionTextView.setText(String.format("MEB bu konuyu YKS kapsamı dışında bıraktı, bu nedenle sistem bu konuyu senin için atladı."));
                }
                break;
            }

        } catch (Exception e) {
            // A formatting failure is reported to Crashlytics, and the timer is still started
            // below.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        startTimer();

    }

    /**
     * The host is cast to CourseDetailActivity; the button is only made visible for passedMethod
     * 2.
     */
    @Override
    public void onClick(View v) {
        ((CourseDetailActivity) activity).bannerGenerateExam();
    }
}
