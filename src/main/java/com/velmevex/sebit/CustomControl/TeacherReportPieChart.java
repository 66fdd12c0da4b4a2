/*
 * Fills an inflated pie-chart layout from an MGroupCompetency, which supplies five student counts.
 * Each positive count becomes a slice showing its share of the total in its own colour, and its
 * number goes into the matching label. Zero counts get neither a slice nor label text.
 * setOnClickListener forwards one listener to the chart, an overlay view and the container, so a
 * tap on any of them reaches it. updateView can be called again; it clears the labels and builds
 * fresh chart data each time.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.velmevex.sebit.Model.Teacher.Report.MGroupCompetency;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.ChartPercentFormatter;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class TeacherReportPieChart extends SquareRelativeLayout {

    private PieChart pieChart;
    /**
     * An extra view from the inflated layout that receives the same click listener as the chart.
     */
    private View clickView;
    private TextView competencyITextView, competencyYTextView, competencyTTextView, competencyTATextView, competencyNSTextView;

    public TeacherReportPieChart(Context context) {
        super(context);
        initViews(context);
    }

    public TeacherReportPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TeacherReportPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public TeacherReportPieChart(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_teacher_report_pie_chart, this, true);

        pieChart = findViewById(R.id.pieChart);
        pieChart.setEnabled(false);
        clickView = findViewById(R.id.clickView);
        competencyTATextView = findViewById(R.id.competencyTATextViewPieChart);
        competencyTTextView = findViewById(R.id.competencyTTextViewPieChart);
        competencyYTextView = findViewById(R.id.competencyYTextViewPieChart);
        competencyITextView = findViewById(R.id.competencyITextViewPieChart);
        competencyNSTextView = findViewById(R.id.competencyNSTextViewPieChart);
    }
    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is set on the chart and the overlay as well as on this view, so touches
        // that land on either child still reach it.
        pieChart.setOnClickListener(l);
        clickView.setOnClickListener(l);
        super.setOnClickListener(l);
    }

    public void updateView(MGroupCompetency data){
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // The total is a float, so each count × 100 / total below is a floating-point division.
        // With counts 1 and 2 and a total of 3, the slices get 33.33 and 66.67.
        float total = (float) (data.notStartedStudentCount + data.subBaseStudentCount + data.basisStudentCount + data.competenceStudentCount + data.upperStudentCount);

        // Labels are blanked first so that counts from an earlier call do not stay on screen for
        // categories that are now zero.
        competencyTATextView.setText("");
        competencyTTextView.setText("");
        competencyYTextView.setText("");
        competencyITextView.setText("");
        competencyNSTextView.setText("");
        // Only positive counts make slices, so no division by total happens when every count is
        // zero; the chart then gets an empty data set.
        if(data.subBaseStudentCount > 0) {
            pieEntries.add(new PieEntry((data.subBaseStudentCount * 100 / total), ""));
            colors.add(ContextCompat.getColor(getContext(), R.color.OcolorYeterlik1));
            competencyTATextView.setText(String.format("%d",data.subBaseStudentCount));

        }

        if(data.basisStudentCount > 0) {
            pieEntries.add(new PieEntry((data.basisStudentCount*100 / total), ""));
            colors.add(ContextCompat.getColor(getContext(), R.color.OcolorYeterlik2));
            competencyTTextView.setText(String.format("%d",data.basisStudentCount));
        }
        if(data.competenceStudentCount > 0){
            pieEntries.add(new PieEntry((data.competenceStudentCount*100 / total), ""));
            colors.add(ContextCompat.getColor(getContext(), R.color.OcolorYeterlik3));
            competencyYTextView.setText(String.format("%d",data.competenceStudentCount));
        }
        if(data.upperStudentCount > 0){
            pieEntries.add(new PieEntry((data.upperStudentCount * 100 / total), ""));
            colors.add(ContextCompat.getColor(getContext(), R.color.OcolorYeterlik4));
            competencyITextView.setText(String.format("%d",data.upperStudentCount));
        }
        if(data.notStartedStudentCount > 0){
            pieEntries.add(new PieEntry((data.notStartedStudentCount * 100 / total), ""));
            colors.add(ContextCompat.getColor(getContext(), R.color.OcolorYeterlikNA));
            competencyNSTextView.setText(String.format("%d",data.notStartedStudentCount));
        }
        // setColors pairs colours with entries by index; both lists are filled in the same
        // sub-base, basis, competence, upper, not-started order, so each slice keeps its category
        // colour.
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setSliceSpace(0);
        pieDataSet.setSelectionShift(0);
        pieDataSet.setColors(colors);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setValueLineColor(0);
        pieDataSet.setValueLinePart1Length(0.2f);
        pieDataSet.setValueLinePart2Length(.4f);

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new ChartPercentFormatter());
        pieData.setValueTextSize(11);
        pieData.setValueTextColor(0);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);
        pieChart.setExtraOffsets(15.f, 0.f, 15.f, 15.f);

        // MPAndroidChart then shows each entry as a percent of the data set's sum. The entries are
        // already percentages summing to about 100, so the shown values match them.
        pieChart.setUsePercentValues(true);
        // MPAndroidChart measures angles clockwise from the right, so 270 starts the first slice
        // at the top.
        pieChart.setRotationAngle(270);
        pieChart.setHoleRadius(58f);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        // The center label shows the group name when a group is set, and otherwise the point type
        // name.
        if(data.group == null) {
            pieChart.setCenterText(data.pointTypeName);
        }else{
            pieChart.setCenterText(data.group.name);
        }
        pieChart.setCenterTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_main_text_variant_1));
        pieChart.setCenterTextSize(10);
        pieChart.setHoleColor( UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_container_bg_variant_1));

        pieChart.setData(pieData);
        pieChart.getDescription().setEnabled(false);
        // Forces a redraw with the new data and settings.
        pieChart.invalidate();

    }
}
