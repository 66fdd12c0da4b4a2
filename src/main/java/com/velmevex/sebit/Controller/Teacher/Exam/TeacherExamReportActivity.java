/*
 * Shows how each group performed on the current exam, one row per group, using the exam in the
 * app-wide MainExamHolder. initViews sets the title, attaches ReportAdapter over the mPerformances
 * list and calls loadData. loadData fetches the report and, on success, refills the list with the
 * report's subgroups only, each marked as openable. On failure it shows an error view whose retry
 * runs loadData again. Tapping an openable row opens TeacherExamReportDetailActivity with the
 * tapped group's id and the whole list as JSON.
 */
package com.velmevex.sebit.Controller.Teacher.Exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Exam.MExamGroupPerformanceResult;
import com.velmevex.sebit.Model.Exam.MPerformance;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnExamGroupPerformanceResult;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.Utils;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class TeacherExamReportActivity extends BaseActivity {
    /**
     * The adapter reads this list directly. It is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private final ArrayList<MPerformance> mPerformances = new ArrayList<>();
    private MainExamHolder mainExamHolder;
    private ReportAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_exam_report);
        mainExamHolder = AppDelegate.getAppDelegate().mainExamHolder;
        if (mainExamHolder == null) {
            finish();
            return;
        }
        // Runs only when the holder exists, since initViews and loadData both read
        // mainExamHolder.exam.
        initViews();
    }

    @Override
    protected void initViews() {
        showBackButton();
        setTitle(mainExamHolder.exam.title);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is assigned before loadData runs, so the success callback can notify it.
        recyclerView.setAdapter(adapter = new ReportAdapter());

        loadData();
    }

    private void loadData() {
        // The progress dialog is dismissed in onGetData after the list is refreshed.
        showProgressDialog(false);
        TeacherAPI.getExamGroupPerformanceReport(mainExamHolder.exam.id, new OnExamGroupPerformanceResult() {
            @Override
            public void onGetData(MExamGroupPerformanceResult result) {
                mPerformances.clear();
                // The top-level performance is flagged showDetail false but is never added to the
                // list. Only its subgroups become rows.
                result.performance.showDetail = false;
                for (MPerformance performance : result.performance.subGroups) {
                    // showDetail true makes a row tappable, shows its detail icon and uses its
                    // group name.
                    performance.showDetail = true;
                    mPerformances.add(performance);
                }
                adapter.notifyDataSetChanged();
                dismissProgressDialog();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                // The retry lambda calls loadData again, which shows progress and refetches from
                // the start.
                showErrorView("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz!", statusCode.getValue(), () -> loadData());
            }
        });
    }

    private class ReportAdapter extends RecyclerView.Adapter {
        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(TeacherExamReportActivity.this, R.attr.color_container_bg_variant_1);
        private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(TeacherExamReportActivity.this, R.attr.color_container_bg_variant_1);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_teacher_exam_report_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
            // Even positions use lightColor and odd ones darkColor, so position 3 gets darkColor.
            reportViewHolder.updateView(mPerformances.get(position), position % 2 == 0 ? lightColor : darkColor);
        }

        @Override
        public int getItemCount() {
            return mPerformances.size();
        }

        public class ReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final LinearLayout layGroupName;
            private final LinearLayout laySolveRatio;
            private final ConstraintLayout laySuccess;
            private final LinearLayout layDetail;

            private final CardView successCardView;
            private final TextView groupNameTextView;
            private final TextView solveRatioTextView;
            private final TextView successTextView;
            private final VelmevexFontImageView detailIcon;

            /**
             * Set on every bind, because holders are recycled; onClick reads whichever performance
             * was bound last.
             */
            private MPerformance performance;

            public ReportViewHolder(View itemView) {
                super(itemView);
                layGroupName = itemView.findViewById(R.id.layGroupName);
                laySolveRatio = itemView.findViewById(R.id.laySolveRatio);
                laySuccess = itemView.findViewById(R.id.laySuccess);
                layDetail = itemView.findViewById(R.id.layDetail);
                successCardView = itemView.findViewById(R.id.successCardView);
                groupNameTextView = itemView.findViewById(R.id.groupNameTextView);
                solveRatioTextView = itemView.findViewById(R.id.solveRatioTextView);
                successTextView = itemView.findViewById(R.id.successTextView);
                detailIcon = itemView.findViewById(R.id.detailIcon);

                itemView.setOnClickListener(this);
            }

            private void updateView(MPerformance performance, int color) {
                this.performance = performance;
                layGroupName.setBackgroundColor(color);
                laySolveRatio.setBackgroundColor(color);
                laySuccess.setBackgroundColor(color);
                layDetail.setBackgroundColor(color);
                // Rows with showDetail false hide the icon and show a fixed class-average label
                // instead of a group name.
                detailIcon.setVisibility(performance.showDetail ? View.VISIBLE : View.GONE);
                groupNameTextView.setText(performance.showDetail ? performance.groupName : "Sınıf Ortalaması");
                // A completedRatio of 0 shows "-" for both values. The card uses the blank-text
                // colour when averageSuccess is also 0; otherwise it is coloured by score against
                // a maximum of 100.
                if (performance.completedRatio == 0) {
                    solveRatioTextView.setText("-");
                    successTextView.setText("-");
                    if (performance.averageSuccess == 0) {
                        successCardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorExamBlankText));
                    } else {
                        successCardView.setCardBackgroundColor(Utils.getColorByScore(100.0, performance.averageSuccess));
                    }
                } else {

                    // "%.0f" rounds to a whole number and the percent sign goes in front, so 67.6
                    // shows as "%68".
                    solveRatioTextView.setText("%" + String.format("%.0f", performance.completedRatio));
                    successTextView.setText("%" + String.format("%.0f", performance.averageSuccess));
                    successCardView.setCardBackgroundColor(Utils.getColorByScore(100.0, performance.averageSuccess));
                }
            }

            @Override
            public void onClick(View v) {
                // Rows without showDetail ignore taps.
                if (performance.showDetail) {
                    Intent intent = new Intent(TeacherExamReportActivity.this, TeacherExamReportDetailActivity.class);
                    intent.putExtra("selectedGroupID", performance.groupID);
                    // The whole list is serialized with Gson and sent along with the selected
                    // group id, not just the tapped row.
                    intent.putExtra("performances", GsonManager.manager().toJson(mPerformances));
                    startActivity(intent);
                }
            }
        }
    }
}
