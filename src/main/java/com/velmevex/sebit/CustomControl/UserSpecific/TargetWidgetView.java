/*
 * Shows a widget with the user's next score target and a short list of rows that place the current
 * score among the main target, the next target and the entry score. loadData asks CacheManager for
 * the target-stage result, retrying on failure and then falling back to a reload prompt. On
 * success, populateData sets the title and builds the rows on a worker thread through
 * createTarget. It then posts them back to the UI thread into the shared targets list that
 * TargetAdapter renders. Tapping the refresh area drops the cached result and reloads, while the
 * open-detail button opens TargetListActivity.
 */
package com.velmevex.sebit.CustomControl.UserSpecific;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Controller.Student.Activities.TargetListActivity;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MListUserTarget;
import com.velmevex.sebit.Model.MUserStage;
import com.velmevex.sebit.Model.MUserTargetStageResult;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserTargetStageResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;

import java.util.ArrayList;

/**
 * Relies on BaseWidget for isRequesting, requestTryCount, progressBar and the reload helpers used
 * below.
 */
public class TargetWidgetView extends BaseWidget implements View.OnClickListener {

    /**
     * Rows shown by TargetAdapter; they are replaced only inside the runnable that populateData
     * posts to the UI thread, so the adapter never reads a half-built list.
     */
    private final ArrayList<MListUserTarget> targets;
    private TextView nextTargetTextView;
    private RecyclerView recyclerView;
    /**
     * Set by createTarget once a row has taken the current point; populateData resets it before
     * each build so later rows know whether to skip it.
     */
    private boolean nowPointIsAdded;
    private TextView targetTitleTextView;
    /**
     * A fresh adapter is created on every populateData call.
     */
    private TargetAdapter adapter;
    /**
     * Latest result from loadData; populateData and createTarget read every point value from it.
     */
    private MUserTargetStageResult userTargetStageResult;
    private final boolean isNowPointBiggerThanLevel_1 = false;

    public TargetWidgetView(Context context) {
        super(context);
        this.targets = new ArrayList<>();
        this.nowPointIsAdded = false;

        // Inflates the layout and wires the click listeners; loadData and populateData use the
        // views found here.
        this.initViews(context);
    }

    public TargetWidgetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.targets = new ArrayList<>();
        this.nowPointIsAdded = false;
    }

    public TargetWidgetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.targets = new ArrayList<>();
        this.nowPointIsAdded = false;
    }

    public TargetWidgetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.targets = new ArrayList<>();
        this.nowPointIsAdded = false;
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_target_widget, this, true);

        nextTargetTextView = findViewById(R.id.nextTargetTextView);
        targetTitleTextView = findViewById(R.id.targetTitleTextView);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The list is disabled and takes no part in nested scrolling, so scrolling stays with the
        // enclosing layout.
        recyclerView.setEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        // Both this button and the refresh area go through onClick, which tells them apart by id.
        findViewById(R.id.openDetailButton).setOnClickListener(this);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.refreshLayout).setOnClickListener(this);
    }

    public void loadData(boolean animate) {
        // A call made while a request is in flight is dropped, so retries and refresh taps never
        // stack up.
        if (this.isRequesting) return;
        this.isRequesting = true;

        // With animate, the whole widget stays hidden until data arrives; otherwise only the
        // progress bar shows.
        if (animate) {
            this.setVisibility(INVISIBLE);
        } else {
            progressBar.setVisibility(VISIBLE);
        }
        hideReload();

        // Counts attempts since the last success: the first call makes it 1, and three automatic
        // retries take it to 4. The failure at 4 (greater than 3) shows the reload prompt instead
        // of retrying; a success resets it to 0.
        this.requestTryCount++;
        CacheManager.getManager().getUserTargetStage(new OnUserTargetStageResultListener() {
            @Override
            public void onGetData(MUserTargetStageResult result) {
                isRequesting = false;
                requestTryCount = 0;
                setVisibility(VISIBLE);
                userTargetStageResult = result;
                populateData();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                isRequesting = false;
                if (requestTryCount > 3) {

                    // A reload tap calls loadData again, which raises the count past 4, so one
                    // more failure brings the prompt straight back.
                    showReload(new OnReloadListener() {
                        @Override
                        public void reload() {
                            loadData(animate);
                        }
                    });

                } else {
                    // Retries right away with the same animate choice.
                    loadData(animate);
                }
            }
        });
    }

    private void populateData() {
        this.targetTitleTextView.setText(this.userTargetStageResult.pointTypeName + " Hedefine Ne Kadar Yakınsın?");

        // The new adapter binds to targets, which still holds the previous rows until the posted
        // runnable swaps them.
        this.adapter = new TargetAdapter();
        this.recyclerView.setAdapter(adapter);
        // Rows are computed off the UI thread; only the posted runnable touches views and targets.
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                double nextTargetPoint = 0;
                final ArrayList<MListUserTarget> newTargets = new ArrayList<>();

                if (userTargetStageResult.userStageList != null &&
                        userTargetStageResult.userStageList.size() > 0) {
                    // The next-target point is the lowerPoint of the first stage flagged
                    // nextTarget; with no such stage it stays 0.
                    for (MUserStage mUserStage : userTargetStageResult.userStageList) {
                        if (mUserStage.nextTarget) {
                            nextTargetPoint = mUserStage.lowerPoint;
                            break;
                        }
                    }
                    // Reset so the current point can be placed again; rows must be built in order
                    // 0 to 4 because each one checks whether an earlier row already took it.
                    nowPointIsAdded = false;
                    // Example: nowPoint 250, firstPoint 200, a level "1" stage at 400 and a
                    // nextTarget level "3" stage at 300. Row 0 gets the main target 400 and row 1
                    // the next target 300. Row 2 gets the current point 250 (300 > 250 and 200 <
                    // 250), row 3 the entry point 200, and row 4 is empty.
                    newTargets.add(createTarget(0, userTargetStageResult.userStageList));
                    newTargets.add(createTarget(1, userTargetStageResult.userStageList));
                    newTargets.add(createTarget(2, userTargetStageResult.userStageList));
                    newTargets.add(createTarget(3, userTargetStageResult.userStageList));
                    newTargets.add(createTarget(4, userTargetStageResult.userStageList));

                }

                final double finalNextTargetPoint = nextTargetPoint;
                post(new Runnable() {
                    @Override
                    public void run() {
                        String targetText = String.format("Deneme Sınavı sonucunda %s %.2f puanın üstüne çıkmak.",
                                userTargetStageResult.pointTypeName, finalNextTargetPoint);
                        nextTargetTextView.setText(targetText);
                        // With a null or empty stage list nothing was built, and the rows already
                        // shown are kept.
                        if (!newTargets.isEmpty()) {
                            targets.clear();
                            targets.addAll(newTargets);
                        }
                        // Called even when no rows changed, so the new adapter still draws the
                        // kept rows.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        thread.start();


    }

    private void prepareList() {
        Double nowPoint = this.userTargetStageResult.nowPoint;
        Double firstPoint = this.userTargetStageResult.firstPoint;
        int listSize = this.userTargetStageResult.userStageList.size();

        if (listSize == 0) {
            if (nowPoint > firstPoint) {
                this.targets.add(new MListUserTarget());
                this.targets.add(new MListUserTarget());
                MListUserTarget target = new MListUserTarget();
                target.nowPoint = nowPoint;
                this.targets.add(target);
                target = new MListUserTarget();
                target.firstPoint = firstPoint;
                this.targets.add(target);

            } else if (firstPoint > nowPoint) {
                this.targets.add(new MListUserTarget());
                this.targets.add(new MListUserTarget());

                MListUserTarget target = new MListUserTarget();
                target.firstPoint = firstPoint;
                this.targets.add(target);
                target = new MListUserTarget();
                target.nowPoint = nowPoint;
                this.targets.add(target);

            } else {
                this.targets.add(new MListUserTarget());
                this.targets.add(new MListUserTarget());

                MListUserTarget target = new MListUserTarget();
                target.firstPoint = firstPoint;
                target.nowPoint = nowPoint;
                this.targets.add(target);
                this.targets.add(new MListUserTarget());
            }

        } else if (listSize == 1) {
            MUserStage firstUserStage = this.userTargetStageResult.userStageList.get(0);

        }
    }

    // Builds the entry for the given row; the current point is shown in the first row it fits into.
    private MListUserTarget createTarget(int row, ArrayList<MUserStage> userStageList) {
        MListUserTarget target = new MListUserTarget();
        // Row 4, or any other value, matches no case and comes back with every field null, which
        // the holder draws as an empty row.
        switch (row) {
            case 0:
                MUserStage mainTarget = null;
                Double nowPoint = null;
                if (!this.nowPointIsAdded) {
                    // Scans the level "1" stages and stops at the first one at or below the
                    // current point. mainTarget ends up as that stage, or the last level "1" stage
                    // if none fits, or null if there is none.
                    for (MUserStage userStage : userStageList) {
                        if (userStage.targetLevel.equals("1")) {
                            mainTarget = userStage;
                            if (mainTarget.lowerPoint <= this.userTargetStageResult.nowPoint) {
                                nowPoint = this.userTargetStageResult.nowPoint;
                                this.nowPointIsAdded = true;
                                break;
                            }
                        }
                    }
                }
                target.nowPoint = nowPoint;
                target.mainTarget = mainTarget;
                break;
            case 1:
                MUserStage nextTarget = null;
                Double nowPoint1 = null;
                if (!this.nowPointIsAdded) {
                    for (MUserStage userStage : userStageList) {
                        // Takes the first flagged stage that isn't level "1"; the current point
                        // goes here when it already reaches that stage's lowerPoint.
                        if (userStage.nextTarget && !userStage.targetLevel.equals("1")) {
                            nextTarget = userStage;
                            if (nextTarget.lowerPoint <= this.userTargetStageResult.nowPoint) {
                                nowPoint1 = this.userTargetStageResult.nowPoint;
                                this.nowPointIsAdded = true;
                            }
                            break;
                        }
                    }
                } else {
                    // Even when an earlier row holds the current point, the next target itself is
                    // still shown.
                    for (MUserStage userStage : userStageList) {
                        if (userStage.nextTarget && !userStage.targetLevel.equals("1")) {
                            nextTarget = userStage;
                            break;
                        }
                    }
                }


                target.nowPoint = nowPoint1;
                target.nextTarget = nextTarget;
                break;
            case 2:
                Double nowPoint2 = null;
                if (!this.nowPointIsAdded) {
                    for (MUserStage userStage : userStageList) {
                        // Only the first flagged stage, of any level, is tested: the current point
                        // lands here when it is below that stage and above the entry point.
                        if (userStage.nextTarget) {
                            if (userStage.lowerPoint > this.userTargetStageResult.nowPoint &&
                                    this.userTargetStageResult.firstPoint < this.userTargetStageResult.nowPoint) {
                                nowPoint2 = this.userTargetStageResult.nowPoint;
                                this.nowPointIsAdded = true;
                            }
                            break;
                        }
                    }
                }
                target.nowPoint = nowPoint2;
                // The entry point goes in row 2 when it is above the current point, otherwise in
                // row 3, so exactly one of these two rows carries it.
                target.firstPoint = (this.userTargetStageResult.firstPoint > this.userTargetStageResult.nowPoint) ? this.userTargetStageResult.firstPoint : null;
                break;
            case 3:
                Double nowPoint3 = null;
                if (!this.nowPointIsAdded) {
                    // Fallback: if no earlier row took the current point it goes here, so each
                    // build places it in exactly one row.
                    nowPoint3 = this.userTargetStageResult.nowPoint;
                }
                target.nowPoint = nowPoint3;
                target.firstPoint = (this.userTargetStageResult.firstPoint <= this.userTargetStageResult.nowPoint) ? this.userTargetStageResult.firstPoint : null;
                break;
        }

        return target;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.refreshLayout) {
            // Drops the cached MUserTargetStageResult first, then reloads with the progress bar
            // rather than hiding the widget.
            CacheManager.getManager().removeData(MUserTargetStageResult.class);
            this.loadData(false);

        } else {
            // Any other click comes from the open-detail button, the only other view given this
            // listener.
            Intent intent = new Intent(getContext(), TargetListActivity.class);
            getContext().startActivity(intent);
        }
    }

    private class TargetAdapter extends RecyclerView.Adapter {
        /**
         * Colors are resolved once per adapter and reused by every bound row.
         */
        private final int colorNowPoint;
        private final int colorFirstPoint;
        private final int colorNextTargetPoint;
        private final int colorMainTarget;

        public TargetAdapter() {
            final Context context = getContext();
            int colorGray = ContextCompat.getColor(context, R.color.colorGray);
            this.colorNowPoint = ContextCompat.getColor(context, R.color.colorNowPoint);
            this.colorFirstPoint = ContextCompat.getColor(context, R.color.colorFirstPoint);
            this.colorNextTargetPoint = ContextCompat.getColor(context, R.color.colorNextTargetPoint);
            this.colorMainTarget = ContextCompat.getColor(context, R.color.colorMainTarget);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TargetViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_item_target_widget, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Positions past the end are left as they are.
            if (targets.size() > position) {
                ((TargetViewHolder) holder).updateView(targets.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return targets.size();
        }

        private class TargetViewHolder extends RecyclerView.ViewHolder {
            private final View circleIndicator;
            private final TextView targetPointTextView;
            private final TextView nowPointTextView;
            private final View nowPointTagView;

            public TargetViewHolder(@NonNull View itemView) {
                super(itemView);
                this.circleIndicator = itemView.findViewById(R.id.circleIndicator);
                this.targetPointTextView = itemView.findViewById(R.id.targetPointTextView);
                this.nowPointTextView = itemView.findViewById(R.id.nowPointTextView);
                this.nowPointTagView = itemView.findViewById(R.id.nowPointTagView);
            }

            public void updateView(MListUserTarget mListUserTarget) {
                // Holders are reused, so everything starts hidden and only the parts this entry
                // needs are shown again.
                this.circleIndicator.setVisibility(GONE);
                this.targetPointTextView.setVisibility(GONE);
                this.nowPointTextView.setVisibility(GONE);
                this.nowPointTagView.setVisibility(GONE);

                // Checks run in the order current, entry, next target, main target; later ones
                // overwrite the circle drawable and the shared targetPointTextView. A row with
                // both a current and an entry point therefore gets the entry-point circle.
                if (mListUserTarget.nowPoint != null) {

                    this.circleIndicator.setBackgroundResource(R.drawable.target_widget_circle_now_point_bg);
                    this.circleIndicator.setVisibility(VISIBLE);

                    this.nowPointTextView.setVisibility(VISIBLE);
                    this.nowPointTagView.setVisibility(VISIBLE);

                    this.nowPointTextView.setTextColor(Color.WHITE);
                    // Scores below 1 show as a plain 0; others keep two decimals, with the dot
                    // turned into a comma, e.g. 312.5 gives "312,50 - Güncel" under a dot-decimal
                    // locale.
                    if (mListUserTarget.nowPoint < 1) {
                        this.nowPointTextView.setText("0 - Güncel");
                    } else {
                        this.nowPointTextView.setText(String.format("%.2f - Güncel", mListUserTarget.nowPoint).replace(".", ","));
                    }

                    this.nowPointTagView.setBackgroundTintList(ColorStateList.valueOf(TargetAdapter.this.colorNowPoint));
                }
                if (mListUserTarget.firstPoint != null) {
                    this.circleIndicator.setBackgroundResource(R.drawable.target_widget_circle_first_point_bg);
                    this.circleIndicator.setVisibility(VISIBLE);
                    this.targetPointTextView.setVisibility(VISIBLE);
                    this.targetPointTextView.setBackgroundTintList(ColorStateList.valueOf(TargetAdapter.this.colorFirstPoint));
                    this.targetPointTextView.setTextColor(Color.WHITE);
                    // Negative entry points are shown as 0, so -3.2 reads "Giriş - 0,00".
                    double firstPoint = (mListUserTarget.firstPoint < 0) ? 0 : mListUserTarget.firstPoint;
                    this.targetPointTextView.setText(String.format("Giriş - %.2f", firstPoint).replace(".", ","));
                }
                if (mListUserTarget.nextTarget != null) {
                    this.circleIndicator.setBackgroundResource(R.drawable.target_widget_circle_next_target_point_bg);
                    this.circleIndicator.setVisibility(VISIBLE);
                    this.targetPointTextView.setVisibility(VISIBLE);
                    this.targetPointTextView.setTextColor(Color.WHITE);
                    this.targetPointTextView.setBackgroundTintList(ColorStateList.valueOf(TargetAdapter.this.colorNextTargetPoint));
                    // Shows the stage's targetLevel and lowerPoint, e.g. level "3" at 300 reads
                    // "Hedef 3 - 300,00".
                    this.targetPointTextView.setText(String.format("Hedef %s - %.2f", mListUserTarget.nextTarget.targetLevel, mListUserTarget.nextTarget.lowerPoint).replace(".", ","));
                }
                if (mListUserTarget.mainTarget != null) {
                    this.circleIndicator.setBackgroundResource(R.drawable.target_widget_circle_main_target_point_bg);
                    this.circleIndicator.setVisibility(VISIBLE);
                    this.targetPointTextView.setVisibility(VISIBLE);
                    this.targetPointTextView.setTextColor(Color.WHITE);
                    this.targetPointTextView.setBackgroundTintList(ColorStateList.valueOf(TargetAdapter.this.colorMainTarget));
                    this.targetPointTextView.setText(String.format("Hedef %s - %.2f", mListUserTarget.mainTarget.targetLevel, mListUserTarget.mainTarget.lowerPoint).replace(".", ","));
                }
            }
        }
    }
}
