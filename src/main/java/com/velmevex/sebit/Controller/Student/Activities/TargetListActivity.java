/*
 * Shows a user's target score stages as a vertical list, fetched again on every resume. loadData
 * picks whose stages to fetch by role: a parent's default student, the teacher's studentID extra,
 * or the signed-in user. On success, populateData rebuilds the shared userStages list. It adds a
 * current-point row, plus an entry-point row for teachers and parents, then fills each row's
 * highestPoint and puts guidance rows between stages. TargetListAdapter reads userStages directly
 * and styles each row by its flags, and its info icons and guidance area open other screens.
 */
package com.velmevex.sebit.Controller.Student.Activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoardVtwoActivity;
import com.velmevex.sebit.Controller.Student.guidance.GuidanceActivity;
import com.velmevex.sebit.Controller.Teacher.Activities.StudentNextTargetActivity;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Guidance.MGuidance;
import com.velmevex.sebit.Model.MUserStage;
import com.velmevex.sebit.Model.MUserTargetStageResult;
import com.velmevex.sebit.Model.Teacher.MStudentProfileResult;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnStudentProfileResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserTargetStageResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

public class TargetListActivity extends BaseActivity {
    /**
     * Both role flags are read from preferences once, when the activity object is constructed; the
     * rest of the code also calls AppPrefManager directly at the moment it needs a role.
     */
    private final boolean isUserSDS = AppPrefManager.isUserSDS();
    private final boolean isUserTeacher = AppPrefManager.isUserTeacher();
    /**
     * The rows the adapter renders. populateData clears and refills this same list in place, so
     * the adapter never needs a new list reference.
     */
    private final ArrayList<MUserStage> userStages = new ArrayList<>();
    private TargetListAdapter adapter;
    private TextView pointTypeTextView, infoTextView;
    private LinearLayout linearLayoutForSDS, linearNoChoiceList;
    /**
     * Last successful fetch result. populateData and both check helpers read nowPoint, firstPoint
     * and the lists from it, so it must be assigned before they run.
     */
    private MUserTargetStageResult userTargetStageResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_list);

        showBackButton();

        // With the TAG_TARGET_NET extra set, the top bar is shown and its button opens the
        // personalization onboarding page, then finishes this screen so back does not return to
        // it.
        if (getIntent().getBooleanExtra("TAG_TARGET_NET", false)) {
            findViewById(R.id.layoutTop).setVisibility(View.VISIBLE);
            findViewById(R.id.tvTargetNets).setOnClickListener(v -> {
                PersonalizationOnBoardVtwoActivity.Companion.newInstance(this, PersonalizationOnBoardVtwoActivity.Page.PERSONALIZATION_ONBOARD_34_FRAGMENT);
                finish();
            });
        }

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refetches and rebuilds the list each time the
        // screen comes back to the foreground, not just on first launch.
        loadData();
    }

    @Override
    protected void initViews() {
        pointTypeTextView = findViewById(R.id.pointTypeTextView);
        infoTextView = findViewById(R.id.infoTextView);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        linearLayoutForSDS = findViewById(R.id.linearLayoutForSDS);
        linearNoChoiceList = findViewById(R.id.linearNoChoiceList);

        // Rows stack top to bottom in list order, so the first entry of userStages is the top row
        // with the 559 ceiling.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TargetListAdapter();
        recyclerView.setAdapter(adapter);

        findViewById(R.id.extraInfoTextView).setVisibility(View.GONE);
    }

    /**
     * Each branch shows the progress dialog first, stores the result, and calls populateData only
     * when userStageList is non-null and non-empty; a null or empty list shows an error view
     * instead.
     */
    private void loadData() {
        showProgressDialog(false);

        if (AppPrefManager.isUserParent()) {
            // Parents see the stages of their default student rather than their own.
            UserAPI.getUserTargetStage(AppPrefManager.getDefaultStudentID(), new OnUserTargetStageResultListener() {
                @Override
                public void onGetData(MUserTargetStageResult result) {
                    dismissProgressDialog();
                    userTargetStageResult = result;
                    if (userTargetStageResult.userStageList == null || userTargetStageResult.userStageList.size() == 0) {
                        showErrorView("Henüz öğrenciniz için hedefler belirlenmemiştir.");
                    } else {
                        populateData();
                    }
                }

                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    // On failure the screen closes and only a toast reports the status code.
                    finish();
                    ToastManager.showErrorStatusCode(statusCode);
                }
            });
        } else if (AppPrefManager.isUserTeacher()) {
            // Teachers view the student passed in through the studentID extra.
            UserAPI.getUserTargetStage(getIntent().getStringExtra("studentID"), new OnUserTargetStageResultListener() {
                @Override
                public void onGetData(MUserTargetStageResult result) {
                    dismissProgressDialog();
                    userTargetStageResult = result;
                    if (userTargetStageResult.userStageList == null || userTargetStageResult.userStageList.size() == 0) {
                        showErrorView("Henüz öğrenciniz için hedefler belirlenmemiştir.");
                    } else {
                        populateData();
                    }
                }

                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    finish();
                    ToastManager.showErrorStatusCode(statusCode);
                }
            });
        } else {
            // In this branch the result gets the same empty-list check the parent and teacher
            // branches make.
            UserAPI.getUserTargetStage(AppPrefManager.getUserId(), new OnUserTargetStageResultListener() {
                @Override
                public void onGetData(MUserTargetStageResult result) {
                    dismissProgressDialog();
                    userTargetStageResult = result;
                    if (userTargetStageResult.userStageList == null || userTargetStageResult.userStageList.size() == 0) {
                        showErrorView("Henüz sizin için hedefler belirlenmemiştir.");
                    } else {
                        populateData();
                    }
                }

                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    finish();
                    ToastManager.showErrorStatusCode(statusCode);
                }
            });
        }
    }

    /**
     * Rebuilds userStages from userTargetStageResult and refreshes the adapter. loadData only
     * calls it with at least one stage. The current-point row is always added, so the list holds
     * at least two rows, which the index-1 read in the interleaving loop relies on.
     */
    private void populateData() {
        pointTypeTextView.setText(userTargetStageResult.pointTypeName);
        // Students get wording addressed to them directly; teachers and parents get a neutral
        // phrasing of the same sentence.
        if (AppPrefManager.isUserStudent()) {
            infoTextView.setText(String.format("%s puan türündeki hedef gruplarının aşağıdadır.", userTargetStageResult.pointTypeName));
        } else {
            infoTextView.setText(String.format("%s puan türündeki hedef grupları aşağıdadır.", userTargetStageResult.pointTypeName));
        }

        // A fresh copy of the server list is needed first, because checkAddUserPoint inserts into
        // userStages using indices taken from userStageList.
        userStages.clear();
        userStages.addAll(userTargetStageResult.userStageList);

        // When no stage has lowerPoint below nowPoint, nothing was inserted, so the current-point
        // row goes to the end instead.
        if (!checkAddUserPoint(userTargetStageResult.userStageList)) {
            userStages.add(new MUserStage(userTargetStageResult.nowPoint));
        }

        // Only teachers and parents get the entry-point row. It is placed against userStages,
        // which already holds the current-point row, before the first row whose lowerPoint is
        // below firstPoint, or appended last.
        if ((AppPrefManager.isUserTeacher() || AppPrefManager.isUserParent()) && !checkAddUserFirstPoint(userStages)) {
            userStages.add(new MUserStage(userTargetStageResult.firstPoint, true));
        }

        ArrayList<MUserStage> tempUserStages = new ArrayList<>();

        // Each row's highestPoint becomes the next row's lowerPoint. The top row gets the fixed
        // value 559, and the last row keeps whatever highestPoint it already had. Example: rows
        // with lowerPoint 500, 470 and 450 get highestPoint 559, 450 and unchanged.
        for (int i = 0; i < userStages.size(); i++) {
            MUserStage userStage = userStages.get(i);
            if (i == 0) {
                userStage.highestPoint = 559d;
            } else if (i + 1 != userStages.size()) {
                userStage.highestPoint = userStages.get(i + 1).lowerPoint;
            }
        }

        // Builds guidance rows around the stages. The top row gets one before it, spanning its own
        // lowerPoint and 559, and one after it, spanning row 1's lowerPoint and its own
        // lowerPoint. Every later row except the last is followed by one spanning its own
        // lowerPoint and highestPoint. Rows A, B, C become G, A, G, B, G, C.
        for (int i = 0; i < userStages.size(); i++) {
            MUserStage _currentUserStage = userStages.get(i);

            if (i == 0) {
                tempUserStages.add(new MUserStage(userTargetStageResult.userGuidenceList, _currentUserStage.lowerPoint, _currentUserStage.highestPoint));
                tempUserStages.add(_currentUserStage);
                tempUserStages.add(new MUserStage(userTargetStageResult.userGuidenceList, userStages.get(1).lowerPoint, _currentUserStage.lowerPoint));
            } else {
                tempUserStages.add(_currentUserStage);

                if (i + 1 != userStages.size())
                    tempUserStages.add(new MUserStage(userTargetStageResult.userGuidenceList, _currentUserStage.lowerPoint, _currentUserStage.highestPoint));
            }
        }

        // The interleaved list replaces the contents of the same list object the adapter already
        // holds.
        userStages.clear();
        userStages.addAll(tempUserStages);

        // The no-choice banner appears only for students who are not SDS users and have an empty
        // guidance list. The same flag goes to the adapter, where it hides the per-row no-guidance
        // prompt.
        boolean showNoGuidanceLayout = userTargetStageResult.userGuidenceList.size() == 0;
        if (showNoGuidanceLayout && AppPrefManager.isUserStudent() && !isUserSDS) {
            linearNoChoiceList.setVisibility(View.VISIBLE);
        } else {
            linearNoChoiceList.setVisibility(View.GONE);
        }

        // The SDS layout is only ever switched to visible here, never hidden again by this code.
        if (isUserSDS) {
            linearLayoutForSDS.setVisibility(View.VISIBLE);
        }

        adapter.setShowStatusNoGuidanceLayout(showNoGuidanceLayout);
        // A full refresh is used because every row may have moved or been replaced.
        adapter.notifyDataSetChanged();
    }

    /**
     * Walks the untouched userStageList and inserts a current-point row into userStages at the
     * first index whose lowerPoint is strictly below nowPoint. The indices line up only because
     * userStages is still an exact copy. Example: lowerPoints 500 and 450 with nowPoint 470 insert
     * at index 1, while nowPoint 450 matches no row, because 450 < 450 is false. Returns false
     * when nothing was inserted.
     */
    private boolean checkAddUserPoint(ArrayList<MUserStage> userStageList) {
        boolean isUserListContainsUserPoint = false;

        for (int i = 0; i < userStageList.size(); i++) {
            MUserStage _currentUserStage = userStageList.get(i);

            if (_currentUserStage.lowerPoint < userTargetStageResult.nowPoint) {
                userStages.add(i, new MUserStage(userTargetStageResult.nowPoint));
                isUserListContainsUserPoint = true;
                break;
            }
        }

        return isUserListContainsUserPoint;
    }

    /**
     * Same search against firstPoint, but here the list passed in is userStages itself and the
     * insert goes into that same list. Breaking right after the insert stops the loop before it
     * reads the shifted indices.
     */
    private boolean checkAddUserFirstPoint(ArrayList<MUserStage> userStageList) {
        boolean isUserListContainsUserPoint = false;

        for (int i = 0; i < userStageList.size(); i++) {
            MUserStage _currentUserStage = userStageList.get(i);

            if (_currentUserStage.lowerPoint < userTargetStageResult.firstPoint) {
                userStages.add(i, new MUserStage(userTargetStageResult.firstPoint, true));
                isUserListContainsUserPoint = true;
                break;
            }
        }

        return isUserListContainsUserPoint;
    }


    /**
     * Opens GuidanceActivity only when the clicked view is currently visible.
     */
    public void onClickMakeChoiceList(View view) {
        if (view.getVisibility() == View.VISIBLE)
            startActivity(new Intent(this, GuidanceActivity.class));
    }

    /**
     * Reads rows straight from the activity's userStages, so list changes appear only after
     * notifyDataSetChanged.
     */
    private class TargetListAdapter extends RecyclerView.Adapter {
        private boolean showNoGuidanceLayout = false;
        /**
         * The four colors are resolved once, when initViews creates the adapter, and reused for
         * every bind.
         */
        private final int colorNowPoint = ContextCompat.getColor(TargetListActivity.this, R.color.colorNowPoint);
        private final int colorGray = ContextCompat.getColor(TargetListActivity.this, R.color.colorGray);
        private final int colorNextTargetPoint = ContextCompat.getColor(TargetListActivity.this, R.color.colorNextTargetPoint);
        private final int colorMainTarget = ContextCompat.getColor(TargetListActivity.this, R.color.colorMainTarget);

        public TargetListAdapter() {
        }

        /**
         * populateData sets this before notifyDataSetChanged, so every rebound row sees the
         * current value.
         */
        public void setShowStatusNoGuidanceLayout(Boolean showStatusNoGuidanceLayout) {
            this.showNoGuidanceLayout = showStatusNoGuidanceLayout;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same item layout; the row kind is decided in updateView, not by
            // view type.
            return new TargetListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_target, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TargetListViewHolder) holder).updateView(userStages.get(position), showNoGuidanceLayout);
        }

        @Override
        public int getItemCount() {
            return userStages.size();
        }

        private class TargetListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView targetLevelTextView;
            private final TextView pointTextView;
            private final TextView guidancePointTextView;
            private final TextView guidanceUniversityTextView;
            private final TextView guidanceProgramView;
            private final View circleIndicator;
            private final ImageView ivInfo;
            private final LinearLayout guidanceLayout;
            private final LinearLayout noGuidanceLayout;
            private final LinearLayout layGuidance;
            private final TextView tvGuidanceCount;
            private int position;
            /**
             * The row last bound to this holder; onClick reads its lowerPoint and highestPoint.
             */
            private MUserStage userStage;

            public TargetListViewHolder(View itemView) {
                super(itemView);
                tvGuidanceCount = itemView.findViewById(R.id.tvGuidanceCount);
                layGuidance = itemView.findViewById(R.id.layGuidance);
                ivInfo = itemView.findViewById(R.id.ivInfo);
                targetLevelTextView = itemView.findViewById(R.id.targetLevelTextView);
                pointTextView = itemView.findViewById(R.id.pointTextView);
                guidancePointTextView = itemView.findViewById(R.id.guidancePointTextView);
                guidanceUniversityTextView = itemView.findViewById(R.id.guidanceUniversityTextView);
                guidanceProgramView = itemView.findViewById(R.id.guidanceProgramView);
                circleIndicator = itemView.findViewById(R.id.circleIndicator);
                guidanceLayout = itemView.findViewById(R.id.guidanceLayout);
                noGuidanceLayout = itemView.findViewById(R.id.noGuidanceLayout);
                layGuidance.setOnClickListener(this);
            }


            /**
             * Styles the row by its flags in priority order: current point, then entry point, then
             * guidance, then plain target. A row with several flags takes the first match. Holders
             * are recycled, so each branch sets the visibility of the views it shows or hides.
             */
            public void updateView(MUserStage userStage, Boolean showNoGuidanceLayout) {
                this.userStage = userStage;

                if (userStage.isCurrentPoint) { //Anlık Nokta View şekillendirilir.
                    noGuidanceLayout.setVisibility(View.GONE);
                    guidanceLayout.setVisibility(View.GONE);
                    targetLevelTextView.setVisibility(View.VISIBLE);
                    circleIndicator.setVisibility(View.VISIBLE);
                    circleIndicator.setBackgroundResource(R.drawable.target_list_circle_now_point_bg);
                    targetLevelTextView.setBackgroundTintList(ColorStateList.valueOf(colorNowPoint));
                    targetLevelTextView.setText("GÜNCEL");
                    // Points below 1 display as "0". Other values get two decimals with a comma
                    // separator, so 432.5 shows as "432,50".
                    pointTextView.setText(userStage.lowerPoint < 1 ? "0" : String.format("%.2f", userStage.lowerPoint).replace(".", ","));
                    ivInfo.setVisibility(View.VISIBLE);
                    // Opens the exam score screen with "1" for the current point. Teachers choose
                    // the screen by their default classroom, with 9 or 10 giving the SDS variant.
                    // Others first fetch the default student's profile and choose by its
                    // classroom; on failure the dialog is only dismissed.
                    ivInfo.setOnClickListener(v -> {
                                if (AppPrefManager.isUserTeacher()) {
                                    if (AppPrefManager.getTeacherDefaultClassroom() == 9L || AppPrefManager.getTeacherDefaultClassroom() == 10L) {
                                        SdsTrialExamScoreAndRatingActivity.Companion.show(TargetListActivity.this, getIntent().getStringExtra("studentID"), "1", true);
                                    } else {
                                        TrialExamScoreAndRatingActivityV2.show(TargetListActivity.this, getIntent().getStringExtra("studentID"), "1");
                                    }
                                } else {
                                    showProgressDialog(false);
                                    TeacherAPI.getStudentProfile(AppPrefManager.getDefaultStudentID(), new OnStudentProfileResultListener() {
                                        @Override
                                        public void onGetData(MStudentProfileResult mStudentProfileResult) {
                                            dismissProgressDialog();
                                            if (mStudentProfileResult.student.classroom == 9 || mStudentProfileResult.student.classroom == 10) {
                                                SdsTrialExamScoreAndRatingActivity.Companion.show(TargetListActivity.this, getIntent().getStringExtra("studentID"), "1", true);
                                            } else {
                                                TrialExamScoreAndRatingActivityV2.show(TargetListActivity.this, getIntent().getStringExtra("studentID"), "1");
                                            }
                                        }

                                        @Override
                                        public void onFail(HTTPStatusCode statusCode) {
                                            dismissProgressDialog();
                                        }
                                    });
                                }


                            }

                    );
                } else if (userStage.isFirstPoint) { //Giriş Nokta View şekillendirilir.
                    noGuidanceLayout.setVisibility(View.GONE);
                    guidanceLayout.setVisibility(View.GONE);
                    targetLevelTextView.setVisibility(View.VISIBLE);
                    circleIndicator.setVisibility(View.VISIBLE);
                    // The entry point uses the same gray styling as ordinary targets, told apart
                    // only by the "GİRİŞ" label and the info icon.
                    circleIndicator.setBackgroundResource(R.drawable.target_list_circle_gray_bg);
                    targetLevelTextView.setBackgroundTintList(ColorStateList.valueOf(colorGray));
                    targetLevelTextView.setText("GİRİŞ");
                    pointTextView.setText(userStage.lowerPoint < 1 ? "0" : String.format("%.2f", userStage.lowerPoint).replace(".", ","));
                    ivInfo.setVisibility(View.VISIBLE);
                    // Routes exactly like the current-point icon, but passes "2" to mark the entry
                    // point.
                    ivInfo.setOnClickListener(v -> {
                                if (AppPrefManager.isUserTeacher()) {
                                    if (AppPrefManager.getTeacherDefaultClassroom() == 9L || AppPrefManager.getTeacherDefaultClassroom() == 10L) {
                                        SdsTrialExamScoreAndRatingActivity.Companion.show(TargetListActivity.this, getIntent().getStringExtra("studentID"), "2", true);
                                    } else {
                                        TrialExamScoreAndRatingActivityV2.show(TargetListActivity.this, getIntent().getStringExtra("studentID"), "2");
                                    }
                                } else {
                                    showProgressDialog(false);
                                    TeacherAPI.getStudentProfile(AppPrefManager.getDefaultStudentID(), new OnStudentProfileResultListener() {
                                        @Override
                                        public void onGetData(MStudentProfileResult mStudentProfileResult) {
                                            dismissProgressDialog();
                                            if (mStudentProfileResult.student.classroom == 9 || mStudentProfileResult.student.classroom == 10) {
                                                SdsTrialExamScoreAndRatingActivity.Companion.show(TargetListActivity.this, getIntent().getStringExtra("studentID"), "2", true);
                                            } else {
                                                TrialExamScoreAndRatingActivityV2.show(TargetListActivity.this, getIntent().getStringExtra("studentID"), "2");
                                            }
                                        }

                                        @Override
                                        public void onFail(HTTPStatusCode statusCode) {
                                            dismissProgressDialog();
                                        }
                                    });
                                }
                            }

                    );
                } else if (this.userStage.isGuidance) { //Görev rolüne göre Tavsiye View şekillendirilir.
                    // Guidance rows show no point value, label or indicator circle; only the
                    // guidance area is laid out.
                    layGuidance.setVisibility(View.VISIBLE);
                    targetLevelTextView.setVisibility(View.INVISIBLE);
                    circleIndicator.setVisibility(View.GONE);
                    ivInfo.setVisibility(View.GONE);
                    MGuidance stageGuidance = userStage.getStageGuidance();
                    pointTextView.setText("");

                    if (stageGuidance != null) {
                        // The count badge appears only when more than one guidance belongs to this
                        // row; a single one leaves the badge invisible but still taking space.
                        if (userStage.numberOfGuidance > 1) {
                            tvGuidanceCount.setVisibility(View.VISIBLE);
                            tvGuidanceCount.setText(String.valueOf(userStage.numberOfGuidance));
                        } else {
                            tvGuidanceCount.setVisibility(View.INVISIBLE);
                        }

                        // Guidance details such as the program, university and its lowerPoint are
                        // shown only to students.
                        if (AppPrefManager.isUserStudent()) {
                            guidanceLayout.setVisibility(View.VISIBLE);
                        } else {
                            guidanceLayout.setVisibility(View.GONE);
                        }
                        noGuidanceLayout.setVisibility(View.GONE);
                        guidancePointTextView.setText(String.format("%.2f", stageGuidance.lowerPoint).replace(".", ","));
                        guidanceProgramView.setText(stageGuidance.programName);
                        guidanceUniversityTextView.setText(stageGuidance.universityName);
                    } else {
                        // With no guidance for this row, the prompt appears only when the
                        // list-wide no-guidance flag is off and the user is not SDS, teacher or
                        // parent.
                        if (!showNoGuidanceLayout) {
                            noGuidanceLayout.setVisibility(View.VISIBLE);
                            guidanceLayout.setVisibility(View.GONE);

                            if (isUserSDS || isUserTeacher || AppPrefManager.isUserParent()) {
                                noGuidanceLayout.setVisibility(View.GONE);
                            }
                        } else {
                            noGuidanceLayout.setVisibility(View.GONE);
                        }
                    }
                } else { //Geriya kalan standart Hedef View şekillendirilir.
                    layGuidance.setVisibility(View.GONE);
                    ivInfo.setVisibility(View.GONE);
                    circleIndicator.setVisibility(View.VISIBLE);
                    targetLevelTextView.setVisibility(View.VISIBLE);
                    // Plain targets are labelled with their level number, as in "HEDEF 3".
                    targetLevelTextView.setText("HEDEF " + String.valueOf(userStage.targetLevel));
                    pointTextView.setText(String.format("%.2f", userStage.lowerPoint).replace(".", ","));
                    // mainTarget wins over nextTarget. Only next-target rows get an info icon,
                    // which opens StudentNextTargetActivity with the same studentID extra this
                    // screen received.
                    if (userStage.mainTarget) {
                        circleIndicator.setBackgroundResource(R.drawable.target_list_circle_main_target_bg);
                        targetLevelTextView.setBackgroundTintList(ColorStateList.valueOf(colorMainTarget));
                    } else if (userStage.nextTarget) {
                        targetLevelTextView.setBackgroundTintList(ColorStateList.valueOf(colorNextTargetPoint));
                        circleIndicator.setBackgroundResource(R.drawable.target_list_circle_next_target_bg);
                        ivInfo.setVisibility(View.VISIBLE);
                        ivInfo.setOnClickListener(v -> {
                            Intent intent = new Intent(TargetListActivity.this, StudentNextTargetActivity.class);
                            intent.putExtra("studentID", getIntent().getStringExtra("studentID"));
                            startActivity(intent);
                        });
                    } else {
                        circleIndicator.setBackgroundResource(R.drawable.target_list_circle_gray_bg);
                        targetLevelTextView.setBackgroundTintList(ColorStateList.valueOf(colorGray));
                    }
                }
            }

            @Override
            public void onClick(View view) {
                // Acts only when this row's no-guidance prompt is visible and the user is a
                // non-SDS student. The range passed on clamps a negative lowerPoint to 0, so -12.5
                // becomes 0, and uses highestPoint as the other bound.
                if (noGuidanceLayout.getVisibility() == View.VISIBLE) {
                    if (AppPrefManager.isUserStudent() && !isUserSDS) {
                        GuidanceActivity.Companion.show(TargetListActivity.this, AppPrefManager.isUserParent() ? AppPrefManager.getDefaultStudentID() : AppPrefManager.getUserId(),
                                userStage.lowerPoint < 0 ? 0 : userStage.lowerPoint, userStage.highestPoint);
                    }
                }
            }
        }
    }
}
