/*
 * Requests calculated exam scores from the server for the courses and OBP value held in static
 * fields, then merges the returned rows into one row per score type group and lists them. loadData
 * calls FrontEndAPI.calculatePoint and either passes the data to prepareData or shows an error
 * view whose retry calls loadData again. prepareData picks the groups to show, getRelatedPoint
 * merges each group's rows into a score and a placement score, and the adapter formats both with
 * five decimals.
 */
package com.velmevex.sebit.Controller.Student.PointCalculate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Course.MSectionCourse;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MPointCalculateResult;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnPointCalculateListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;

import java.util.ArrayList;
import java.util.Collections;

public class PointCalculateResultActivity extends BaseActivity implements ErrorView.OnTryAgainListener {

    private final ArrayList<MPointCalculateResult> pointCalculateResults = new ArrayList<>();

    private PointResultAdapter adapter;
    /**
     * Static, so the calling screen sets it and courses before this activity starts; loadData
     * reads both.
     */
    public static int obp = 50;
    public static ArrayList<MSectionCourse> courses;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_calculate_result);

        showBackButton();
        initViews();
        loadData();
    }

    @Override
    protected void initViews() {
        TextView obpTextView = findViewById(R.id.obpTextView);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new PointResultAdapter());

        // The stored value is shown multiplied by 5, so the default of 50 displays as "OBP: 250".
        obpTextView.setText("OBP: " + String.valueOf(obp * 5));
    }

    private void loadData() {
        showProgressDialog(false);
        FrontEndAPI.calculatePoint(courses, PointCalculateResultActivity.obp, false, AppPrefManager.getLastYearPlaced(), new OnPointCalculateListener() {
            @Override
            public void onGetData(final ArrayList<MPointCalculateResult> data) {
                dismissProgressDialog();
                prepareData(data);
            }

            @Override
            public void onFail(final HTTPStatusCode statusCode) {
                dismissProgressDialog();
                showErrorView("Bir hata meydana geldi. Lütfen internet bağlantınızı kontrol etmeyi unutmayın!", statusCode.getValue(), PointCalculateResultActivity.this);
            }
        });
    }

    private void prepareData(final ArrayList<MPointCalculateResult> data) {
        ArrayList<String> pointTypeParentIDs = new ArrayList<>();

        for (MPointCalculateResult mPointCalculateResult : data) {
            // The four branches run the same test, so a parent ID is kept, in the order first
            // seen, when any of its rows has a name containing one of the four markers; later rows
            // with a known ID are skipped.
            if (!pointTypeParentIDs.contains(mPointCalculateResult.pointTypeParentID) && mPointCalculateResult.pointName.contains("TYT")) {
                pointTypeParentIDs.add(mPointCalculateResult.pointTypeParentID);
            } else if (!pointTypeParentIDs.contains(mPointCalculateResult.pointTypeParentID) && mPointCalculateResult.pointName.contains("SAY")) {
                pointTypeParentIDs.add(mPointCalculateResult.pointTypeParentID);
            } else if (!pointTypeParentIDs.contains(mPointCalculateResult.pointTypeParentID) && mPointCalculateResult.pointName.contains("EA")) {
                pointTypeParentIDs.add(mPointCalculateResult.pointTypeParentID);
            } else if (!pointTypeParentIDs.contains(mPointCalculateResult.pointTypeParentID) && mPointCalculateResult.pointName.contains("SÖZ")) {
                pointTypeParentIDs.add(mPointCalculateResult.pointTypeParentID);
            }
        }

        // Cleared before refilling so a retry does not show duplicate rows.
        this.pointCalculateResults.clear();
        for (String pointTypeParentID : pointTypeParentIDs) {
            this.pointCalculateResults.add(getRelatedPoint(pointTypeParentID, data));
        }

        // The reversed comparison sorts by MPointCalculateResult's natural order in descending
        // order.
        Collections.sort(this.pointCalculateResults, (mPointCalculateResult, t1) -> t1.compareTo(mPointCalculateResult));

        adapter.notifyDataSetChanged();

        // The results container is shown only after data arrives; after a failure it stays hidden.
        findViewById(R.id.laySubContainer).setVisibility(View.VISIBLE);
    }

    private MPointCalculateResult getRelatedPoint(final String pointTypeParentID, final ArrayList<MPointCalculateResult> data) {
        MPointCalculateResult result = new MPointCalculateResult();
        ArrayList<MPointCalculateResult> findList = new ArrayList<>();
        for (MPointCalculateResult mPointCalculateResult : data) {
            if (mPointCalculateResult.pointTypeParentID.equals(pointTypeParentID)) {
                findList.add(mPointCalculateResult);
            }
        }

        // Only a group of exactly two rows is merged; with any other count the freshly constructed
        // result is returned with no values copied from the data.
        if (findList.size() == 2) {
            Collections.sort(findList, (mPointCalculateResult, t1) -> t1.compareTo(mPointCalculateResult));

            MPointCalculateResult source = findList.get(0);
            MPointCalculateResult subSource = findList.get(1);

            // The row whose name contains "Y-" provides placementPoint, and the other row provides
            // point and pointName, whichever of the two sorts first.
            if (source.pointName.contains("Y-")) {
                result.pointName = subSource.pointName;
                result.placementPoint = source.point;
                result.point = subSource.point;
            } else {
                result.placementPoint = subSource.point;
                result.point = source.point;
                result.pointName = source.pointName;
            }

            // Example: point 499.995 becomes 500, and a placementPoint of 512.3 is rounded up to
            // 513.0.
            if(result.point >= 499.99){
                result.point = 500;
                result.placementPoint = Math.ceil(result.placementPoint);
            }
        }

        return result;
    }

    @Override
    public void tryAgain() {
        // Repeats the whole request after the error view's retry.
        loadData();
    }

    /**
     * point list adapter
     */
    private class PointResultAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            return new PointResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_point_calculate_result_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            ((PointResultViewHolder) holder).updateView(PointCalculateResultActivity.this.pointCalculateResults.get(position));
        }

        @Override
        public int getItemCount() {
            return PointCalculateResultActivity.this.pointCalculateResults.size();
        }

        private class PointResultViewHolder extends RecyclerView.ViewHolder {

            private final TextView placementPointTextView, pointTextView, pointTypeTextView;

            public PointResultViewHolder(@NonNull final View itemView) {
                super(itemView);
                this.placementPointTextView = itemView.findViewById(R.id.placementPointTextView);
                this.pointTextView = itemView.findViewById(R.id.pointTextView);
                this.pointTypeTextView = itemView.findViewById(R.id.pointTypeTextView);
            }

            /**
             * Values of 0 or below are shown as "-". Other values get five decimals, and any dot
             * is replaced with a comma, so 432.1 shows as "432,10000".
             */
            public void updateView(final MPointCalculateResult item) {
                this.pointTypeTextView.setText(item.pointName);
                if(item.placementPoint > 0) {
                    this.placementPointTextView.setText(String.format("%.5f", item.placementPoint).replace(".", ","));
                } else {
                    this.placementPointTextView.setText("-");
                }
                if(item.point > 0) {
                    this.pointTextView.setText(String.format("%.5f", item.point).replace(".", ","));
                } else {
                    this.pointTextView.setText("-");
                }
            }
        }
    }
}
