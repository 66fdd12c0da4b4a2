/*
 * Draws a group's competency distribution as a row of weighted coloured bands, and shows a head
 * count under each category. Every constructor inflates the layout, forces vertical orientation
 * and caches the band and label views. updateView asks the model to compute its percentages first,
 * then shows each band with a weight equal to its percentage, or hides it when that percentage is
 * zero. The not-started category has a head count label but no band.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmevex.sebit.Model.Teacher.Report.MGroupCompetency;
import com.velmevex.sebit.R;

public class CourseSufficientReportGraphView extends LinearLayout {
    private TextView competencyITextView;
    private TextView competencyTTextView;
    private TextView competencyYTextView;
    private TextView competencyNSTextView;
    private TextView competencyTATextView;
    private View competencyTA;
    private View competencyT;
    private View competencyY;
    private View competencyI;

    public CourseSufficientReportGraphView(Context context) {
        super(context);
        initViews(context);
    }

    public CourseSufficientReportGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CourseSufficientReportGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CourseSufficientReportGraphView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_course_sufficient_graph, this, true);

        setOrientation(VERTICAL);
        competencyTATextView = findViewById(R.id.competencyTATextView);
        competencyTTextView = findViewById(R.id.competencyTTextView);
        competencyYTextView = findViewById(R.id.competencyYTextView);
        competencyITextView = findViewById(R.id.competencyITextView);
        competencyNSTextView = findViewById(R.id.competencyNSTextView);
        competencyTA = findViewById(R.id.competencyTA);
        competencyT = findViewById(R.id.competencyT);
        competencyY = findViewById(R.id.competencyY);
        competencyI = findViewById(R.id.competencyI);
    }

    public void updateView(MGroupCompetency mGroupCompetency) {
        // Must run before the reads below, since the percentage fields are filled in here.
        mGroupCompetency.calculatePercentages();

        // Zero width with the percentage as weight makes the visible bands split the row in
        // proportion; for example, 20, 50 and 30 take a fifth, a half and three tenths. A zero
        // band is set GONE, so it takes no space and the others share the row.
        if (mGroupCompetency.subBasePercentage > 0)  {
            competencyTA.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, mGroupCompetency.subBasePercentage));
            competencyTA.setVisibility(VISIBLE);
        } else {
            competencyTA.setVisibility(GONE);
        }

        if (mGroupCompetency.competencePercentage > 0) {
            competencyY.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, mGroupCompetency.competencePercentage));
            competencyY.setVisibility(VISIBLE);
        } else {
            competencyY.setVisibility(GONE);
        }

        if (mGroupCompetency.upperPercentage > 0) {
            competencyI.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, mGroupCompetency.upperPercentage));
            competencyI.setVisibility(VISIBLE);
        } else {
            competencyI.setVisibility(GONE);
        }

        if (mGroupCompetency.basisPercentage > 0) {
            competencyT.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, mGroupCompetency.basisPercentage));
            competencyT.setVisibility(VISIBLE);
        } else {
            competencyT.setVisibility(GONE);
        }

        // Each label prints the count followed by a fixed suffix, such as "12 Kişi". The %d
        // conversion needs integral count fields, or String.format throws an
        // IllegalFormatConversionException.
        competencyNSTextView.setText(String.format("%d Kişi", mGroupCompetency.notStartedStudentCount));
        competencyTATextView.setText(String.format("%d Kişi", mGroupCompetency.subBaseStudentCount));
        competencyITextView.setText(String.format("%d Kişi", mGroupCompetency.upperStudentCount));
        competencyTTextView.setText(String.format("%d Kişi", mGroupCompetency.basisStudentCount));
        competencyYTextView.setText(String.format("%d Kişi", mGroupCompetency.competenceStudentCount));
    }
}
