/*
 * Shows one guidance record read-only in a bottom sheet, with most fields written as ": value".
 * show sets the record directly and also stores it as JSON in the arguments. A recreated sheet,
 * whose fields are empty, parses the record back from those arguments in onCreate.
 */
package com.velmevex.sebit.Controller.Student.Guidance_deprecated;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Model.Guidance.MGuidance;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.GsonManager;

/**
 * Read-only bottom sheet for one guidance record. The record is set directly by show, and kept as
 * JSON in the arguments for a sheet that the system recreates.
 */
public class GuidanceDetailBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private MGuidance guidance;
    private View rootView;

    public static void show(BaseActivity activity, MGuidance guidance) {
        GuidanceDetailBottomSheetDialogFragment ins = new GuidanceDetailBottomSheetDialogFragment();
        ins.guidance = guidance;
        Bundle bundle = new Bundle();
        // The arguments outlive this instance, so a recreated fragment can rebuild guidance from
        // this string.
        bundle.putString("guidance", GsonManager.manager().toJson(guidance));
        ins.setArguments(bundle);
        ins.show(activity.getSupportFragmentManager(), "GuidanceDetailBottomSheetDialogFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (guidance == null) {
            guidance = GsonManager.parse(getArguments().getString("guidance"), MGuidance.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated and filled only once. A later view creation returns the same filled view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_guidance_deatail_layout
                    , container, false);
            initViews();
        }
        return rootView;
    }

    public void initViews() {
        final TextView universityNameTextView = rootView.findViewById(R.id.universityNameTextView);
        final TextView programNameTextView = rootView.findViewById(R.id.programNameTextView);
        final TextView programCodeTextView = rootView.findViewById(R.id.programCodeTextView);
        final TextView cityTextView = rootView.findViewById(R.id.cityTextView);
        final TextView universityTypeTextView = rootView.findViewById(R.id.universityTypeTextView);
        final TextView scholarshipRateTextView = rootView.findViewById(R.id.scholarshipRateTextView);
        final TextView educationTypeTextView = rootView.findViewById(R.id.educationTypeTextView);
        final TextView educationLanguageTextView = rootView.findViewById(R.id.educationLanguageTextView);
        final TextView timeOfEducationTextView = rootView.findViewById(R.id.timeOfEducationTextView);
        final TextView pointTypeTextView = rootView.findViewById(R.id.pointTypeTextView);
        final TextView pointTextView = rootView.findViewById(R.id.pointTextView);
        final TextView successOrderTextView = rootView.findViewById(R.id.successOrderTextView);
        final TextView quotaTextView = rootView.findViewById(R.id.quotaTextView);
        final TextView quotaStatusTextView = rootView.findViewById(R.id.quotaStatusTextView);

        // Without a record, the views keep whatever text the layout gives them.
        if (guidance == null) {
            return;
        }
        universityNameTextView.setText(guidance.universityName);

        programNameTextView.setText(guidance.programName);
        programCodeTextView.setText(": " + guidance.programCode);

        cityTextView.setText(": " + guidance.cityName);
        // A missing type is shown as a bare "-", without the ": " prefix the other fields use.
        if (guidance.universityType != null) {
            universityTypeTextView.setText(": " + guidance.universityType.toString());
        } else {
            universityTypeTextView.setText("-");
        }

        // No scholarship id gives ": -". A percentage of exactly 100.0 gives the full-scholarship
        // text. Any other value shows the perc text followed by " Burslu".
        if (guidance.scholarshipId == null) {
            scholarshipRateTextView.setText(": -");
        } else {
            if(guidance.percentage == 100.0)scholarshipRateTextView.setText(": Tam Burslu");
            else
                scholarshipRateTextView.setText(": " + guidance.perc + " Burslu");
        }

        educationTypeTextView.setText(": " + guidance.educationStyleName);
        educationLanguageTextView.setText(": " + guidance.languageName);
        timeOfEducationTextView.setText(": " + guidance.studyPeriod + " yıl");

        // Formats with two decimals and then swaps the dot for a comma, so 412.3456 is shown as
        // "412,35".
        pointTextView.setText(": " + String.format("%.2f", guidance.lowerPoint).replace(".", ","));
        pointTypeTextView.setText(": " + guidance.pointTypeName);

        successOrderTextView.setText(": " + guidance.performanceCount);
        quotaTextView.setText(": " + guidance.quota);

        // The quota counts as filled once filledQuota reaches quota. For example, quota 50 with 50
        // filled gives "Doldu", while 49 filled gives "Dolmadı".
        quotaStatusTextView.setText(": " + (guidance.quota <= guidance.filledQuota ? "Doldu" : "Dolmadı"));

    }

}
