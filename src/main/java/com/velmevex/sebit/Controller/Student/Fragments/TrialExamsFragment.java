/*
 * Shows a student's trial exams as a list of cards, a separate HBS card and a chart: for the
 * student themselves, or, for teachers and other users, for the stored default student id. Loading
 * starts in onCreateView. A request fetches the exam groups. flowOnSuccess keeps them for
 * students, or cuts them down to groups with report data for other users. flowOnSuccessTwo then
 * takes out the HBS group, splits the rest into velmevex and corp lists for the chart, and sets an
 * SDS or TT adapter. The adapters read shared fields when they bind: the static group list and the
 * TYT and AYT lists built from it, which must stay aligned by position. Exam-finish and
 * state-change broadcasts rerun the whole load, and taps pass through controlOthersForPopups or
 * processScore before BaseActivity opens an exam or a result screen.
 */
package com.velmevex.sebit.Controller.Student.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Dialogs.TrialExamBeforeExamStartDialog;
import com.velmevex.sebit.Controller.Student.Activities.SdsTrialExamScoreAndRatingActivity;
import com.velmevex.sebit.Controller.Student.Activities.TrialExamScoreAndRatingActivityV2;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.CommonExamStatus;
import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MCommonExamApplication;
import com.velmevex.sebit.Model.MCommonExamApplicationForTT;
import com.velmevex.sebit.Model.MCommonExamForBundle;
import com.velmevex.sebit.Model.Teacher.Exam.MUserExamPointList;
import com.velmevex.sebit.Model.Teacher.Exam.MUserTrialExamDetail;
import com.velmevex.sebit.Model.Teacher.Exam.MUserTrialExamResult;
import com.velmevex.sebit.Model.Teacher.MStudentProfileResult;
import com.velmevex.sebit.Network.Apis.ExamAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnCommonExamsForBundleResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnStudentProfileResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnStudentTrialExamDetailListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The fragment keeps one root view for its whole life, so the first load, the broadcast
 * registration and the advertisement setup run once per instance, and later onCreateView calls
 * hand back the same view. Every later reload comes from the two broadcast receivers or from a
 * retry button. Each reload rebuilds the lists and sets a new adapter rather than notifying the
 * old one.
 */
public class TrialExamsFragment extends BaseFragment {

    private RecyclerView recyclerView;
    /**
     * Index of the group whose card is highlighted, set by findOrderedExam. It is used only when
     * the student is not on the velmevex bundle.
     */
    private int onerilenItemNumarasi = 0;
    /**
     * Chooses which button of the highlighted card is filled: true fills the TYT button, false the
     * AYT one. findOrderedExam sets it from the first application of the highlighted group, so it
     * is true unless that group's first session is Completed.
     */
    private boolean onerilenTYT = true;
    private LinearLayout layoutAdvertisement;
    private TextView tvRauntuIncele;
    /**
     * Receives every application whose examFrontEndObject.type.id is TYT, in group order. The TT
     * view holders read it with the adapter position, so entry i must belong to group i.
     */
    private final ArrayList<MCommonExamApplication> mCommonExamApplicationTYTList = new ArrayList<>();
    /**
     * Holds every application of each group that is not TYT, in the same group order. Position i
     * is read as the AYT session of group i, so the list stays aligned only while each group has
     * exactly one non-TYT application.
     */
    private final ArrayList<MCommonExamApplication> mCommonExamApplicationAYTList = new ArrayList<>();
    //HBS sınavı için attributelar
    private TextView btnStartTrialHBS;
    private LinearLayout layHBS;
    private ExamIconView examIcon;
    private TextView tvDateHBS;
    private LinearLayout linearLayoutHBSDate;
    private TextView tvHBSPuani;
    private TextView tvHBSCevaplar;
    /**
     * The HBS application last found by setHBSExam. It is not reset on reload, so a later response
     * without an HBS group still shows the previous one. Until one is found it is a freshly built
     * object, and the card is hidden while its examFrontEndObject is null.
     */
    MCommonExamApplication mCommonExamApplicationHBS = new MCommonExamApplication();
    /**
     * Static, so every instance of this fragment shares it. For students it is the very list
     * object held by the response, so removing the HBS group here also removes it from
     * mCommonExamForBundle.commonExamApplicationForTT. For other users it is a separate list that
     * findReportedExams fills.
     */
    public static ArrayList<MCommonExamApplicationForTT> mCommonExamApplicationForTTList = new ArrayList<>();
    /**
     * Both static lists are rebuilt by calculateVelmevexAndCorpExams after the HBS group is
     * removed, and setUpTTStudentTrialExamsAndGraphicFragment empties them before each request.
     */
    public static ArrayList<MCommonExamApplicationForTT> velmevexExams = new ArrayList<>();
    public static ArrayList<MCommonExamApplicationForTT> corpExams = new ArrayList<>();
    private TextView tvInfo;
    private ConstraintLayout layoutAllPage;
    /**
     * Point type id of the viewed student, set only on the non-student path in getStudentProfile.
     * It stays null for students, and setHBSExam then uses the session user's pointTypeName
     * instead.
     */
    private String studentPointTypeId;

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static TrialExamsFragment newInstance() {
        TrialExamsFragment fragment = new TrialExamsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is kept when the view is destroyed, so a second onCreateView skips init, load
        // and registration. Registering only in this branch gives one registration per receiver,
        // matched by the unregister in onDestroy.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_tt_student_trial_exams, container, false);
            initViews();
            setUpTTStudentTrialExamsAndGraphicFragment();
            checkForAdvertisement();
            registerBroadCast();
        }
        return rootView;
    }

    private void initViews(){
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
        layoutAdvertisement = rootView.findViewById(R.id.layoutAdvertisement);
        tvRauntuIncele = rootView.findViewById(R.id.tvRauntuIncele);
        btnStartTrialHBS = rootView.findViewById(R.id.btnStartTrialHBS);
        layHBS = rootView.findViewById(R.id.layHBS);
        examIcon = rootView.findViewById(R.id.examIcon);
        tvDateHBS = rootView.findViewById(R.id.tvDateHBS);
        linearLayoutHBSDate = rootView.findViewById(R.id.linearLayoutHBSDate);
        tvHBSPuani = rootView.findViewById(R.id.tvHBSPuani);
        tvHBSCevaplar = rootView.findViewById(R.id.tvHBSCevaplar);
        layoutAllPage = rootView.findViewById(R.id.layoutAllPage);
        tvInfo = rootView.findViewById(R.id.tvInfo);
        // Students who are not on the velmevex bundle never see the HBS card. setHBSExam still
        // removes the HBS group from their list.
        if(AppPrefManager.isUserStudent() && !AppPrefManager.getStudentUsingVelmevexBundleType()){
            layHBS.setVisibility(View.GONE);
        }
    }

    /**
     * Only students outside the velmevex bundle get the advertisement. Its link opens the stored
     * promotional link as an ACTION_VIEW intent with FLAG_ACTIVITY_NEW_TASK added.
     */
    private void checkForAdvertisement(){
        if(AppPrefManager.isUserStudent() && !AppPrefManager.getStudentUsingVelmevexBundleType()){
            // The advertisement is hidden once the trial-and-velmevex package exists.
            layoutAdvertisement.setVisibility(AppPrefManager.getTrialAndVelmevexPackageExist() ? View.GONE : View.VISIBLE);
            tvRauntuIncele.setOnClickListener(view -> {
                // Uri.parse does not validate the stored text; if no installed app can handle the
                // resulting intent, startActivity throws ActivityNotFoundException.
                Uri uri = Uri.parse(AppPrefManager.getRecommendedPromotionalLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        }
    }

    /**
     * Finds the HBS group, fills the HBS card from it and removes the group from the shared list.
     * A group counts as HBS when it holds exactly one application whose typeID is HBC or HBT. The
     * score line depends on the viewer: students use the session user's pointTypeName, other users
     * use studentPointTypeId. Afterwards the card is shown or hidden, and its buttons are set from
     * the application's state.
     */
    private void setHBSExam(){
        if (mCommonExamApplicationForTTList.size() > 0) {
            int deleteItemIndex = -1;
            for (int n = 0; n < mCommonExamApplicationForTTList.size(); n++) {
                // Groups with two or more applications are skipped even if one of them is HBC or
                // HBT. If several one-application groups match, the last one becomes
                // mCommonExamApplicationHBS and is the only one removed.
                if (mCommonExamApplicationForTTList.get(n).commonExamApplicationList.size() == 1) {
                    if (mCommonExamApplicationForTTList.get(n).commonExamApplicationList.get(0).typeID == ExamType.HBC.getType() || mCommonExamApplicationForTTList.get(n).commonExamApplicationList.get(0).typeID == ExamType.HBT.getType()) {
                        mCommonExamApplicationHBS = mCommonExamApplicationForTTList.get(n).commonExamApplicationList.get(0);

                        // For students, a missing session user or point type name returns from the
                        // whole method: the HBS group stays in the list and the card's visibility
                        // is left as it was.
                        if(AppPrefManager.isUserStudent()){
                            if(AppDelegate.getSession().user == null)
                                return;

                            String pointTypeName =  AppDelegate.getSession().user.pointTypeName;

                            if(pointTypeName == null)
                                return;

                            // All five scores are parsed before the type is checked, so each map
                            // value must be a numeric string; a null or non-numeric value makes
                            // parseDouble throw even for a score that is not shown.
                            double ySAY = Double.parseDouble(mCommonExamApplicationForTTList.get(n).MPointNamePointMap.ySAY);
                            double ySOZ = Double.parseDouble(mCommonExamApplicationForTTList.get(n).MPointNamePointMap.ySOZ);
                            double yEA = Double.parseDouble(mCommonExamApplicationForTTList.get(n).MPointNamePointMap.yEA);
                            double yTYT = Double.parseDouble(mCommonExamApplicationForTTList.get(n).MPointNamePointMap.yTYT);
                            double SDS = Double.parseDouble(mCommonExamApplicationForTTList.get(n).MPointNamePointMap.SDS);

                            // Only the score matching the point type is shown, with its label. A
                            // value at or below zero shows "---". Any other value is formatted for
                            // the device locale with at most three fraction digits, so 412.5 shows
                            // as 412.5 in an English locale and as 412,5 in a Turkish one. A
                            // pointTypeName outside the five listed leaves the text unchanged.
                            if(pointTypeName.equals("SAY")){
                                tvHBSPuani.setText("Y-SAY: " + ((ySAY <= 0) ? "---" : NumberFormat.getNumberInstance(Locale.getDefault()).format(ySAY)));
                            }else if(pointTypeName.equals("SOZ")){
                                tvHBSPuani.setText("Y-SOZ: " + ((ySOZ <= 0) ? "---" : NumberFormat.getNumberInstance(Locale.getDefault()).format(ySOZ)));
                            }else if(pointTypeName.equals("EA")){
                                tvHBSPuani.setText("Y-EA: " + ((yEA <= 0) ? "---" : NumberFormat.getNumberInstance(Locale.getDefault()).format(yEA)));
                            }else if(pointTypeName.equals("TYT")){
                                tvHBSPuani.setText("Y-TYT: " + ((yTYT <= 0) ? "---" : NumberFormat.getNumberInstance(Locale.getDefault()).format(yTYT)));
                            }else if(pointTypeName.equals("SDS-9") || pointTypeName.equals("SDS-10")){
                                tvHBSPuani.setText("Giriş Puanı: " + ((SDS <= 0) ? "---" : NumberFormat.getNumberInstance(Locale.getDefault()).format(SDS)));
                            }
                        } else if (studentPointTypeId != null) {
                            // For other users the point type is a stored id compared with four
                            // fixed ids, and any other id falls to the entry-score label. While
                            // studentPointTypeId is null no score text is written, but the group
                            // is still removed.
                            double ySAY = Double.parseDouble(mCommonExamApplicationForTTList.get(n).MPointNamePointMap.ySAY);
                            double ySOZ = Double.parseDouble(mCommonExamApplicationForTTList.get(n).MPointNamePointMap.ySOZ);
                            double yEA = Double.parseDouble(mCommonExamApplicationForTTList.get(n).MPointNamePointMap.yEA);
                            double yTYT = Double.parseDouble(mCommonExamApplicationForTTList.get(n).MPointNamePointMap.yTYT);
                            double SDS = Double.parseDouble(mCommonExamApplicationForTTList.get(n).MPointNamePointMap.SDS);

                            if(studentPointTypeId.equals("d6aefc186fc833956e491b7d1cb7320f")) {
                                tvHBSPuani.setText("Y-SAY: " + ((ySAY <= 0) ? "---" : NumberFormat.getNumberInstance(Locale.getDefault()).format(ySAY)));
                            }else if(studentPointTypeId.equals("b1fcbde21ff8e2b2ec5395f0fef1bd8a")){
                                tvHBSPuani.setText("Y-SOZ: " + ((ySOZ <= 0) ? "---" : NumberFormat.getNumberInstance(Locale.getDefault()).format(ySOZ)));
                            }else if(studentPointTypeId.equals("f23dd708f73ecdaf49fedc7ad887f057")){
                                tvHBSPuani.setText("Y-EA: " + ((yEA <= 0) ? "---" : NumberFormat.getNumberInstance(Locale.getDefault()).format(yEA)));
                            }else if(studentPointTypeId.equals("5eb93ef0d26448808c95466cb2fb4472")){
                                tvHBSPuani.setText("Y-TYT: " + ((yTYT <= 0) ? "---" : NumberFormat.getNumberInstance(Locale.getDefault()).format(yTYT)));
                            }else{
                                tvHBSPuani.setText("Giriş Puanı: " + ((SDS <= 0) ? "---" : NumberFormat.getNumberInstance(Locale.getDefault()).format(SDS)));
                            }
                        }
                        deleteItemIndex = n;
                    }
                }
            }
            // The removal waits until the loop ends, so indices stay valid while scanning; at most
            // one group is removed.
            if (deleteItemIndex != -1) {
                mCommonExamApplicationForTTList.remove(deleteItemIndex);
            }
        }

        // This is also reached when no group was HBS, so the card follows whatever
        // mCommonExamApplicationHBS holds from this load or an earlier one.
        if(mCommonExamApplicationHBS.examFrontEndObject == null){
            layHBS.setVisibility(View.GONE);
            return;
        }

        layHBS.setVisibility(View.VISIBLE);
        examIcon.setExamIcon(mCommonExamApplicationHBS.getExamType(), null);
        btnStartTrialHBS.setOnClickListener(view -> {
            BaseActivity baseActivity = getBaseActivity();
            if (baseActivity != null) {
                // The exam opens from five days before its start: 24*60*60*5000 ms is 432,000,000
                // ms. With start S, a server time of S minus 431,999,999 ms passes and exactly S
                // minus 432,000,000 does not. When getBaseActivity returns null, the tap does
                // nothing.
                if (AppPrefManager.getServerTime() > (mCommonExamApplicationHBS.startDate - (24 * 60 * 60 * 5000))) {
                    baseActivity.processExam(mCommonExamApplicationHBS);
                } else {
                    baseActivity.showLovelyDialog("Bu sınavın tarihi henüz gelmemiş!");
                }
            }
        });
        // The answers link opens the application with no date check.
        tvHBSCevaplar.setOnClickListener(view -> {
            getBaseActivity().processExam(mCommonExamApplicationHBS);
        });

        // If the date conversion throws, the date view keeps its previous text.
        try {
            tvDateHBS.setText(DateManager.convertDoubleDateTo(mCommonExamApplicationHBS.startDate, "dd.MM.yyyy"));
        }catch (Exception ignored){

        }

        // NotAttempted and Incompleted differ only in the button caption; both show the date and
        // hide the score and answers. Any other state id takes the final branch and shows results.
        if (mCommonExamApplicationHBS.examFrontEndObject.state.id == ExamState.NotAttempted.getIntValue() ) {
            btnStartTrialHBS.setText("BAŞLAT");
            btnStartTrialHBS.setVisibility(View.VISIBLE);
            tvHBSCevaplar.setVisibility(View.INVISIBLE);
            tvHBSPuani.setVisibility(View.GONE);
            linearLayoutHBSDate.setVisibility(View.VISIBLE);
            btnStartTrialHBS.setBackgroundResource(R.drawable.blue_button_background);
            btnStartTrialHBS.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1));
        } else if (mCommonExamApplicationHBS.examFrontEndObject.state.id == ExamState.Incompleted.getIntValue()) {
            btnStartTrialHBS.setText(R.string.continue_up);
            btnStartTrialHBS.setVisibility(View.VISIBLE);
            tvHBSCevaplar.setVisibility(View.INVISIBLE);
            tvHBSPuani.setVisibility(View.GONE);
            linearLayoutHBSDate.setVisibility(View.VISIBLE);
            btnStartTrialHBS.setBackgroundResource(R.drawable.blue_button_background);
            btnStartTrialHBS.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1));
        } else {
            // The start button is INVISIBLE rather than GONE here, so it keeps its space in the
            // layout.
            btnStartTrialHBS.setVisibility(View.INVISIBLE);
            tvHBSCevaplar.setVisibility(View.VISIBLE);
            tvHBSPuani.setVisibility(View.VISIBLE);
            linearLayoutHBSDate.setVisibility(View.GONE);
            btnStartTrialHBS.setBackgroundResource(R.drawable.blue_button_bordered);
            btnStartTrialHBS.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
        }
    }

    /**
     * Entry point of the first load and of every broadcast or retry reload. Students fetch the
     * groups directly: bundle users through getCommonExamsV2, others through
     * getCommonExamsForBundle. Teachers and other users first need the default student's profile.
     */
    private void setUpTTStudentTrialExamsAndGraphicFragment() {
        // The static velmevex/corp lists are emptied before the request, so after a failed load they
        // are empty rather than stale.
        showProgressDialog(false);
        velmevexExams.clear();
        corpExams.clear();
        if (AppPrefManager.isUserStudent()) {
            if(AppPrefManager.getStudentUsingVelmevexBundleType()) {
                // SDS students send a fixed list of type ids as the filter and others an empty
                // string; getStudentProfile makes the same choice for classrooms 9 and 10.
                ExamAPI.getCommonExamsV2((AppPrefManager.isUserSDS() ? "30,37,45,48,49,50" : ""), new OnCommonExamsForBundleResultListener() {
                    @Override
                    public void onFail(HTTPStatusCode httpStatusCode) {
                        flowOnFail(httpStatusCode);
                    }

                    @Override
                    public void onGetData(MCommonExamForBundle mCommonExamForBundle) {
                        dismissProgressDialog();
                        flowOnSuccess(mCommonExamForBundle);
                    }
                });
            }else{
                // Students outside the bundle use getCommonExamsForBundle, which is called with no
                // filter string.
                ExamAPI.getCommonExamsForBundle(new OnCommonExamsForBundleResultListener() {
                    @Override
                    public void onGetData(MCommonExamForBundle mCommonExamForBundle) {
                        dismissProgressDialog();
                        flowOnSuccess(mCommonExamForBundle);
                    }

                    @Override
                    public void onFail(HTTPStatusCode httpStatusCode) {
                        flowOnFail(httpStatusCode);
                    }
                });
            }
        }else{
            // Non-students continue in getStudentProfile, which chains the profile request and the
            // exam request.
            getStudentProfile(AppPrefManager.getDefaultStudentID());
        }
    }

    /**
     * Loads the profile and records its point type id for setHBSExam, then requests the groups for
     * that student id. A failed profile request offers a retry of this method alone. A failed exam
     * request goes to flowOnFail, whose retry restarts from
     * setUpTTStudentTrialExamsAndGraphicFragment and so fetches the profile again.
     */
    private void getStudentProfile(String studentID) {
        showProgressDialog(false);
        TeacherAPI.getStudentProfile(studentID, new OnStudentProfileResultListener() {
            @Override
            public void onGetData(MStudentProfileResult mStudentProfileResult) {
                studentPointTypeId = mStudentProfileResult.student.pointTypeID;
                // The progress dialog opened before the profile request stays up through the exam
                // request and is closed by whichever callback ends the chain.
                ExamAPI.getCommonExamsV2(((mStudentProfileResult.student.classroom == 9 || mStudentProfileResult.student.classroom == 10) ? "30,37,45,48,49,50" : ""), studentID, new OnCommonExamsForBundleResultListener() {
                    @Override
                    public void onGetData(MCommonExamForBundle mCommonExamForBundle) {
                        dismissProgressDialog();
                        flowOnSuccess(mCommonExamForBundle);
                    }

                    @Override
                    public void onFail(HTTPStatusCode statusCode) {
                        flowOnFail(statusCode);
                    }
                });
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", statusCode.getValue(), () -> getStudentProfile(studentID));
            }
        });
    }

    /**
     * Shared failure path of the exam requests. noItemFound shows the not-found info view; any
     * other code shows an error whose retry reruns the whole load.
     */
    private void flowOnFail(HTTPStatusCode httpStatusCode) {
        dismissProgressDialog();
        if (httpStatusCode == HTTPStatusCode.noItemFound) {
            showInfoView("Kayıt bulunamadı!");
        } else {
            showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", httpStatusCode.getValue(), () -> setUpTTStudentTrialExamsAndGraphicFragment());
        }
    }

    /**
     * prepareOrderForTypeId is applied to the response before any list is taken from it. The
     * shared list is cleared first. For a student, that clear empties the list object from the
     * previous response before the field is pointed at the new one.
     */
    private void flowOnSuccess(MCommonExamForBundle mCommonExamForBundle) {
        mCommonExamForBundle.prepareOrderForTypeId();
        mCommonExamApplicationForTTList.clear();
        if (AppPrefManager.isUserStudent()) {
            // The field now points at the response's own list, so later removals change the
            // response object too.
            mCommonExamApplicationForTTList = mCommonExamForBundle.commonExamApplicationForTT;
            flowOnSuccessTwo(mCommonExamForBundle);
        }else{
            // Non-students see only groups that have report data for the default student.
            findReportedExams(AppPrefManager.getDefaultStudentID(), mCommonExamForBundle);
        }
    }

    /**
     * Keeps only the groups the student has results for. It collects every set id and every
     * point-list exam id from the nested trial exam details. A group is kept if any application
     * with a non-null examID has its examID or setId in that collection. Example: details with set
     * id S1 and point entries E1 and E2 collect [S1, E1, E2]. A group with an application whose
     * examID is E2 is kept, and so is one whose application has examID E9 but setId S1.
     */
    private void findReportedExams(String studentID, MCommonExamForBundle mCommonExamForBundle){
        showProgressDialog(false);
        TeacherAPI.getStudentTrialExamDetail(studentID, new OnStudentTrialExamDetailListener() {
            @Override
            public void onGetData(MUserTrialExamResult mUserTrialExamResult) {
                dismissProgressDialog();
                // A raw list; contains compares with equals, so an id matches only an equal object
                // of the same type. Duplicates do no harm because only membership is tested.
                ArrayList examID = new ArrayList<>();
                for(MUserTrialExamDetail mUserTrialExamDetail: mUserTrialExamResult.trialExamDetails){
                    for(MUserTrialExamDetail mUserTrialExamDetailRow: mUserTrialExamDetail.trialExamDetails){
                        examID.add(mUserTrialExamDetailRow.setId);
                        for(MUserExamPointList mUserExamPointList: mUserTrialExamDetailRow.userExamPointList){
                            examID.add(mUserExamPointList.examID);
                        }
                    }
                }
                for(int i = 0; i < mCommonExamForBundle.commonExamApplicationForTT.size(); i++){
                    Boolean isExist = false;
                    for(int j = 0; j < mCommonExamForBundle.commonExamApplicationForTT.get(i).commonExamApplicationList.size(); j++){
                        // Applications with a null examID are skipped, even when their setId would
                        // match.
                        if(mCommonExamForBundle.commonExamApplicationForTT.get(i).commonExamApplicationList.get(j).examID != null){
                            if(examID.contains(mCommonExamForBundle.commonExamApplicationForTT.get(i).commonExamApplicationList.get(j).examID)) isExist = true;
                            if(examID.contains(mCommonExamForBundle.commonExamApplicationForTT.get(i).commonExamApplicationList.get(j).setId)) isExist = true;
                        }
                    }
                    // Kept groups are added in response order to the shared list, which
                    // flowOnSuccess cleared.
                    if(isExist){
                        mCommonExamApplicationForTTList.add(mCommonExamForBundle.commonExamApplicationForTT.get(i));
                    }
                }
                flowOnSuccessTwo(mCommonExamForBundle);
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();
                // Here noItemFound means no report data, so the page is replaced by the info text
                // rather than an error. Other failures retry this step with the same response.
                if (statusCode == HTTPStatusCode.noItemFound) {
                    tvInfo.setVisibility(View.VISIBLE);
                    layoutAllPage.setVisibility(View.GONE);
                } else {
                    showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            findReportedExams(studentID, mCommonExamForBundle);
                        }
                    });
                }
            }
        });
    }

    /**
     * Finishes a load once the shared list is final. An empty list shows the info text, hides the
     * page and stops, so the HBS card, chart and adapter from an earlier load are not rebuilt.
     */
    private void flowOnSuccessTwo(MCommonExamForBundle mCommonExamForBundle) {
        if (mCommonExamApplicationForTTList.size() == 0) {
            tvInfo.setVisibility(View.VISIBLE);
            layoutAllPage.setVisibility(View.GONE);
            return;
        }

        // This must run before the broadcast, the velmevex/corp split and the adapters. It takes the
        // HBS group out of the list, so that group is not shown or counted anywhere else.
        setHBSExam();

        // For students the list passed here is the same object as the shared list, so it no longer
        // holds the HBS group. For other users it is the full response list, with the HBS group
        // and unreported groups still in it.
        BroadcastManager.broadcastTTStudentTrial(mCommonExamForBundle.commonExamApplicationForTT);

        // The split must come after setHBSExam and before setUpGraphic, which reads the two static
        // lists.
        calculateVelmevexAndCorpExams();
        setUpGraphic();
        // SDS students, teachers whose default classroom is SDS, and other users whose default
        // student is in classroom 9 or 10 get the SDS adapter; everyone else gets the TT adapter.
        // Only students run findOrderedExam.
        if (AppPrefManager.isUserStudent()) {
            if (AppPrefManager.getStudentUsingVelmevexBundleType()) {
                if (AppPrefManager.isUserSDS()) {
                    recyclerView.setAdapter(new SDSTrialExamsAdapter());
                }else{
                    // prepareEmptyObjects runs on the response before listeleriHazirla.
                    // listeleriHazirla reads examFrontEndObject.type.id of every application, and
                    // the TT holders treat an examFrontEndObject with a null id as a missing
                    // session.
                    mCommonExamForBundle.prepareEmptyObjects();
                    findOrderedExam();
                    listeleriHazirla();
                    recyclerView.setAdapter(new TTTrialExamAdapter());
                }
            }else{
                // Students outside the bundle skip prepareEmptyObjects, so their groups reach
                // listeleriHazirla as the response gave them.
                findOrderedExam();
                listeleriHazirla();
                recyclerView.setAdapter(new TTTrialExamAdapter());
            }
        }else if (AppPrefManager.isUserTeacher()) {
            if (AppPrefManager.isTeacherDefaultClassRoomSDS()) {
                recyclerView.setAdapter(new SDSTrialExamsAdapter());
            }else{
                mCommonExamForBundle.prepareEmptyObjects();
                listeleriHazirla();
                recyclerView.setAdapter(new TTTrialExamAdapter());
            }
        }else{
            if ((AppPrefManager.getDefaultStudentClassroom() == 9) || (AppPrefManager.getDefaultStudentClassroom() == 10)) {
                recyclerView.setAdapter(new SDSTrialExamsAdapter());
            }else{
                mCommonExamForBundle.prepareEmptyObjects();
                listeleriHazirla();
                recyclerView.setAdapter(new TTTrialExamAdapter());
            }
        }
    }

    /**
     * Picks the card to highlight: the first group whose getExamState is not Completed. Example:
     * states [Completed, Completed, Incompleted] give index 2. If every group is Completed the
     * loop never assigns, and onerilenItemNumarasi keeps its earlier value, 0 on a fresh instance.
     */
    private void findOrderedExam(){
        if(mCommonExamApplicationForTTList.size() > 0){
            for (int i = 0; i < mCommonExamApplicationForTTList.size(); i++) {
                if(mCommonExamApplicationForTTList.get(i).getExamState() == ExamState.Completed){
                    continue;
                }else{
                    onerilenItemNumarasi = i;
                    break;
                }
            }
            // The chosen group's first application decides the button: if its state is Completed,
            // onerilenTYT is false and the AYT button is filled. That application must have an
            // examFrontEndObject with a state.
            onerilenTYT = ExamState.getTypeWithInt(mCommonExamApplicationForTTList.get(onerilenItemNumarasi).commonExamApplicationList.get(0).examFrontEndObject.state.id) != ExamState.Completed;
        }
    }

    /**
     * Rebuilds the TYT and non-TYT lists from scratch. A group with one TYT and one other
     * application adds one entry to each list, so position i stays on group i. A group with no TYT
     * application, or with two others, shifts every later position. Every application must have an
     * examFrontEndObject with a type.
     */
    private void listeleriHazirla(){
        //main listedeki tyt ve ayt leri ayrı listelere ekleme
        mCommonExamApplicationTYTList.clear();
        mCommonExamApplicationAYTList.clear();
        for (int j = 0; j < mCommonExamApplicationForTTList.size(); j++) {
            for (int i = 0; i < mCommonExamApplicationForTTList.get(j).commonExamApplicationList.size(); i++) {
                if (mCommonExamApplicationForTTList.get(j).commonExamApplicationList.get(i).examFrontEndObject.type.id == ExamType.TYT.getType()) {
                    mCommonExamApplicationTYTList.add(mCommonExamApplicationForTTList.get(j).commonExamApplicationList.get(i));
                } else {
                    mCommonExamApplicationAYTList.add(mCommonExamApplicationForTTList.get(j).commonExamApplicationList.get(i));
                }
            }
        }
    }

    /**
     * Splits the groups by the corpTrial flag of their first application: true goes to corpExams,
     * false to velmevexExams. Groups with no applications go to neither list, and both lists keep
     * group order.
     */
    private void calculateVelmevexAndCorpExams(){
        corpExams.clear();
        velmevexExams.clear();
        if(mCommonExamApplicationForTTList.size() > 0){
            for (int i = 0; i < mCommonExamApplicationForTTList.size(); i++) {
                if(mCommonExamApplicationForTTList.get(i).commonExamApplicationList.size() > 0){
                    if(mCommonExamApplicationForTTList.get(i).commonExamApplicationList.get(0).corpTrial){
                        corpExams.add(mCommonExamApplicationForTTList.get(i));
                    }else{
                        velmevexExams.add(mCommonExamApplicationForTTList.get(i));
                    }
                }
            }
        }
    }

    /**
     * Builds the chart data now from the point maps of the two lists, and places
     * TrialExamsGraphicFragment in R.id.container on resume. The lifecycle replays events to a
     * newly added observer, so if the fragment is already resumed the chart is placed at once.
     * Each load adds another observer and none is removed. On later resumes they all run in the
     * order added, so the last replace, from the newest load, is the one that stays.
     */
    private void setUpGraphic(){
        ArrayList raunPoints = new ArrayList<>();
        ArrayList corpPoints = new ArrayList<>();
        for (int i = 0; i < velmevexExams.size(); i++) {
            raunPoints.add(velmevexExams.get(i).MPointNamePointMap);
        }
        for (int i = 0; i < corpExams.size(); i++) {
            corpPoints.add(corpExams.get(i).MPointNamePointMap);
        }
        this.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if(event == Lifecycle.Event.ON_RESUME){
                // This needs the fragment to be attached to a BaseActivity whenever a resume event
                // arrives.
                FragmentTransaction transaction = getBaseActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, TrialExamsGraphicFragment.newInstance(raunPoints, corpPoints));
                transaction.commit();
            }
        });

    }

    /**
     * Unregistering here matches the single registration made with the first view, so the
     * receivers stay active while the view is destroyed and recreated.
     */
    @Override
    public void onDestroy() {
        unRegisterBroadCast();
        super.onDestroy();
    }

    /**
     * Finish broadcasts use registerWithIntentAction and state-change broadcasts use register;
     * both receivers trigger the same full reload.
     */
    private void registerBroadCast() {
        BroadcastManager.registerWithIntentAction(getContext(), examDidFinishReceiver, "examDidFinish");
        BroadcastManager.register(getContext(), examStatusChangedReceiver, "examStateChanged");
    }

    private void unRegisterBroadCast() {
        BroadcastManager.unregister(examDidFinishReceiver);
        BroadcastManager.unregister(examStatusChangedReceiver);
    }

    /**
     * Any exam-finish broadcast restarts the whole load, including the progress dialog and, for
     * non-students, the profile request.
     */
    private final BroadcastReceiver examDidFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setUpTTStudentTrialExamsAndGraphicFragment();
        }
    };
    private final BroadcastReceiver examStatusChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setUpTTStudentTrialExamsAndGraphicFragment();
        }
    };

    /**
     * Opens the result screen for a tapped card, or shows why it cannot. The AYT application is
     * the one checked when given, otherwise the TYT one; with both null nothing happens. Both
     * values still go unchanged to TrialExamScoreAndRatingActivityV2, while the SDS screen
     * receives only the checked application's examID. The user role chooses the screen, and for
     * students the corp status and report state do too.
     */
    private void processScore(MCommonExamApplication mCommonExamApplicationTyt, MCommonExamApplication mCommonExamApplicationAyt,String examName) {
        MCommonExamApplication mCommonExamApplication = null;
        // Example: the both-sessions card passes both, so the AYT application decides type and
        // report state; the TYT-result card passes TYT and null, so the TYT one decides.
        if (mCommonExamApplicationAyt == null && mCommonExamApplicationTyt != null)
            mCommonExamApplication = mCommonExamApplicationTyt;
        else if ((mCommonExamApplicationTyt == null && mCommonExamApplicationAyt != null) || (mCommonExamApplicationAyt != null))
            mCommonExamApplication = mCommonExamApplicationAyt;

        if (mCommonExamApplication != null) {
            if(AppPrefManager.isUserStudent()){
                // Students who are not corp users, or whose application has corpIsActive, see
                // results unless practiceType is 2 and the report is not Published; that case
                // shows the wait-for-school-report message.
                if(!AppPrefManager.isUserCorp() || mCommonExamApplication.corpIsActive){
                    if(mCommonExamApplication.practiceType == 2 && mCommonExamApplication.reportStatus != CommonExamStatus.Published){
                        ((BaseActivity) requireActivity()).showLovelyDialog("Sınavını tamamladın.\nOkulun raporunu yayınlarsa görebileceksin.");
                        return;
                    }
                    // SDS-type applications open the SDS screen with their examID alone; all
                    // others open the V2 screen with the TYT and AYT arguments as given.
                    if (mCommonExamApplication.getExamType() != ExamType.SDS) {
                        TrialExamScoreAndRatingActivityV2.show(requireContext(), mCommonExamApplicationTyt , mCommonExamApplicationAyt,examName);
                    }else{
                        SdsTrialExamScoreAndRatingActivity.Companion.show(requireContext(), mCommonExamApplication.examID,"SDS");
                    }
                }else if(mCommonExamApplication.reportStatus == CommonExamStatus.Published) {
                    // Corp students whose application is not corp-active get the result only once
                    // the report is Published; otherwise the message depends on the status, and
                    // for NoData on timeLimited.
                    if (mCommonExamApplication.getExamType() != ExamType.SDS) {
                        TrialExamScoreAndRatingActivityV2.show(requireContext(), mCommonExamApplicationTyt , mCommonExamApplicationAyt,examName);
                    }else{
                        SdsTrialExamScoreAndRatingActivity.Companion.show(requireContext(), mCommonExamApplication.examID,"SDS");
                    }
                }else if (mCommonExamApplication.reportStatus == CommonExamStatus.NoCalcuation || mCommonExamApplication.reportStatus == CommonExamStatus.DataPreparing || mCommonExamApplication.reportStatus == CommonExamStatus.ReadyToPublished) {
                    ((BaseActivity) requireActivity()).showLovelyDialog("Sınavını tamamladın.\nOkulun raporunu yayınlarsa görebileceksin.");
                }else if(mCommonExamApplication.reportStatus == CommonExamStatus.NoData) {
                    if (mCommonExamApplication.timeLimited)
                        ((BaseActivity) requireActivity()).showLovelyDialog("Sınav sonuçları henüz yüklenmemiş.");
                    else
                        ((BaseActivity) requireActivity()).showLovelyDialog("Sınav sonuçları henüz yayınlanmamış.");
                }else {
                    ((BaseActivity) requireActivity()).showLovelyDialog("Sınav sonuçları henüz yayınlanmamış.");
                }
            } else if (AppPrefManager.isUserTeacher()) {
                // Teachers and other users skip the report-state checks; only the SDS flag or the
                // default classroom chooses the screen.
                if(AppPrefManager.isTeacherDefaultClassRoomSDS())
                    SdsTrialExamScoreAndRatingActivity.Companion.show(requireContext(), mCommonExamApplication.examID,"SDS");
                else
                    TrialExamScoreAndRatingActivityV2.show(requireContext(), mCommonExamApplicationTyt , mCommonExamApplicationAyt,examName);
            } else {
                if ((AppPrefManager.getDefaultStudentClassroom() == 9) || (AppPrefManager.getDefaultStudentClassroom() == 10)) {
                    SdsTrialExamScoreAndRatingActivity.Companion.show(requireContext(), mCommonExamApplication.examID,"SDS");
                }else{
                    TrialExamScoreAndRatingActivityV2.show(requireContext(), mCommonExamApplicationTyt , mCommonExamApplicationAyt,examName);
                }
            }
        }
    }

    /**
     * One row per group, built only from the group's first application, so a second application in
     * a group is never shown. Unlike the TT adapter it does not use the TYT and AYT lists.
     */
    private class SDSTrialExamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            holder = new SDSTrialExamsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trial_exam_sds, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((SDSTrialExamsViewHolder) holder).updateView(mCommonExamApplicationForTTList.get(position));
        }

        @Override
        public int getItemCount() {
            return mCommonExamApplicationForTTList.size();
        }

        private class SDSTrialExamsViewHolder extends RecyclerView.ViewHolder{

            private final TextView tvSDSHead;
            private final TextView tvDateSDS;
            private final ExamIconView examIconSds;
            private final TextView btnStartTrialSDS;
            private final TextView tvSDSSinavSonucu;
            private final TextView tvSDSCevaplar;
            private final LinearLayout linearLayoutSdsPuani;
            private final LinearLayout linearLayoutDateSDS;
            private final TextView tvSDSPoint;

            public SDSTrialExamsViewHolder(View itemView){
                super(itemView);
                tvSDSHead = itemView.findViewById(R.id.tvSDSHead);
                tvDateSDS = itemView.findViewById(R.id.tvDateSDS);
                examIconSds = itemView.findViewById(R.id.examIcon1);
                btnStartTrialSDS = itemView.findViewById(R.id.btnStartTrialSDS);
                tvSDSSinavSonucu = itemView.findViewById(R.id.tvSDSSinavSonucu);
                tvSDSCevaplar = itemView.findViewById(R.id.tvSDSCevaplar);
                linearLayoutSdsPuani = itemView.findViewById(R.id.linearLayoutSdsPuani);
                linearLayoutDateSDS = itemView.findViewById(R.id.linearLayoutDateSDS);
                tvSDSPoint = itemView.findViewById(R.id.tvSDSPoint);
            }

            /**
             * Fills a row from the group's first application: NotAttempted shows BAŞLAT,
             * Incompleted the continue text, and any other state shows the score, answers and
             * result links with the date hidden. Every application needs an examFrontEndObject
             * with a state.
             */
            public void updateView(MCommonExamApplicationForTT mCommonExamApplicationForTT){

                examIconSds.setExamIcon(mCommonExamApplicationForTT.commonExamApplicationList.get(0).getExamType(), null);

                tvSDSHead.setText(mCommonExamApplicationForTT.commonExamApplicationList.get(0).title);
                tvDateSDS.setText(DateManager.convertDoubleDateTo(mCommonExamApplicationForTT.commonExamApplicationList.get(0).startDate, "dd.MM.yyyy"));
                if(mCommonExamApplicationForTT.commonExamApplicationList.get(0).examFrontEndObject.state.id == ExamState.NotAttempted.getIntValue()){
                    //Sınava girilmediyse BAŞLAT göster
                    btnStartTrialSDS.setText("BAŞLAT");
                    btnStartTrialSDS.setVisibility(View.VISIBLE);
                    tvSDSCevaplar.setVisibility(View.GONE);
                    tvSDSSinavSonucu.setVisibility(View.GONE);
                    linearLayoutDateSDS.setVisibility(View.VISIBLE);
                    linearLayoutSdsPuani.setVisibility(View.GONE);
                }else if(mCommonExamApplicationForTT.commonExamApplicationList.get(0).examFrontEndObject.state.id == ExamState.Incompleted.getIntValue()){
                    //Sınav yarım kaldıysa DEVAM göster
                    btnStartTrialSDS.setText(R.string.continue_up);
                    btnStartTrialSDS.setVisibility(View.VISIBLE);
                    tvSDSCevaplar.setVisibility(View.GONE);
                    tvSDSSinavSonucu.setVisibility(View.GONE);
                    linearLayoutDateSDS.setVisibility(View.VISIBLE);
                    linearLayoutSdsPuani.setVisibility(View.GONE);
                }else{
                    //Yukarıdaki durumların haricinde cevaplar ve sonuç görünsün
                    btnStartTrialSDS.setVisibility(View.INVISIBLE);
                    tvSDSCevaplar.setVisibility(View.VISIBLE);
                    tvSDSSinavSonucu.setVisibility(View.VISIBLE);
                    linearLayoutDateSDS.setVisibility(View.GONE);
                    linearLayoutSdsPuani.setVisibility(View.VISIBLE);

                    // Only the result branch parses the SDS score; it must be a numeric string,
                    // and zero or less shows "---".
                    double SDS = Double.parseDouble(mCommonExamApplicationForTT.MPointNamePointMap.SDS);
                    tvSDSPoint.setText((SDS <= 0) ? "---" : NumberFormat.getNumberInstance(Locale.getDefault()).format(SDS));
                }
                // Parents never get the answers link, whatever the state.
                if (AppPrefManager.isUserParent()) {
                    tvSDSCevaplar.setVisibility(View.GONE);
                }
                // Server time is read once per bind and captured by the click listener below, so a
                // tap is judged against the bind time, not the tap time.
                long currentDate =  AppPrefManager.getServerTime();

                // A session starting more than 432,000,000 ms (five days) ahead dims the button to
                // half opacity. It stays clickable, and the same condition makes the tap show the
                // not-yet message.
                if (mCommonExamApplicationForTT.commonExamApplicationList.get(0).examFrontEndObject.id != null) {
                    if (mCommonExamApplicationForTT.commonExamApplicationList.get(0).startDate > (currentDate + 432000000L)) {
                        btnStartTrialSDS.setAlpha(0.5f);
                    }
                }

                btnStartTrialSDS.setOnClickListener(v -> {
                    if (currentDate < (mCommonExamApplicationForTT.commonExamApplicationList.get(0).startDate - (24 * 60 * 60 * 5000L))) {
                        getBaseActivity().showLovelyDialog("Bu sınavın tarihi henüz gelmemiş!");
                    } else {
                        getBaseActivity().processExam(mCommonExamApplicationForTT.commonExamApplicationList.get(0));
                    }
                });

                tvSDSCevaplar.setOnClickListener(v -> getBaseActivity().processExam(mCommonExamApplicationForTT.commonExamApplicationList.get(0)));

                // The result link passes the application as the TYT argument with no AYT, so
                // processScore checks this application.
                tvSDSSinavSonucu.setOnClickListener(view -> processScore(mCommonExamApplicationForTT.commonExamApplicationList.get(0), null, mCommonExamApplicationForTT.setName));
            }
        }

    }

    /**
     * Draws each group as a card with TYT and AYT parts, using one of four layouts picked by
     * getTTStudentTrialType. The holders reach sessions through the TYT and AYT lists at the
     * adapter position, so they rely on listeleriHazirla having kept those lists aligned with the
     * groups.
     */
    private class TTTrialExamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * OnlyTYT maps to 1, OnlyAYT to 2, Every to 3, and anything else to 0, the layout with
         * both start buttons.
         */
        @Override
        public int getItemViewType(int position) {
            switch (mCommonExamApplicationForTTList.get(position).getTTStudentTrialType()) {
                case OnlyTYT:
                    return 1;
                case OnlyAYT:
                    return 2;
                case Every:
                    return 3;
                default:
                    return 0;
            }
        }

        /**
         * Each view type inflates its own layout; 0 and any unknown value get the
         * both-start-buttons layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case 1:
                    holder = new TrialExamViewHolderOnlyTYT(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tt_trial_exam_only_tyt, parent, false));
                    break;
                case 2:
                    holder = new TrialExamViewHolderOnlyAYT(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tt_trial_exam_only_ayt, parent, false));
                    break;
                case 3:
                    holder = new TrialExamViewHolderEvery(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tt_trial_exam_every, parent, false));
                    break;
                case 0:
                default:
                    holder = new TrialExamViewHolderAny(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tt_trial_exam_any, parent, false));
                    break;

            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binds by the holder's view type, which onCreateViewHolder used to choose the class,
            // so each cast matches.
            switch (holder.getItemViewType()) {
                case 1:
                    ((TrialExamViewHolderOnlyTYT) holder).updateView(position);
                    break;
                case 2:
                    ((TrialExamViewHolderOnlyAYT) holder).updateView(position);
                    break;
                case 3:
                    ((TrialExamViewHolderEvery) holder).updateView(position);
                    break;
                // Case 0 falls through into default, which only breaks.
                case 0:
                    ((TrialExamViewHolderAny) holder).updateView(position);
                default:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return mCommonExamApplicationForTTList.size();
        }

        /**
         * Layout with both sessions in start mode and no scores: start buttons, dates and the
         * highlight.
         */
        private class TrialExamViewHolderAny extends RecyclerView.ViewHolder {

            private final TextView btnStartTrialTYT;
            private final TextView btnStartTrialAYT;
            private final TextView tvTrialHead;
            private final CardView cardView;
            private final View line1;
            private final View line2;
            private final TextView tvDateTYT;
            private final TextView tvDateAYT;
            private final VelmevexFontImageView rfCalendar;
            private final VelmevexFontImageView rfCalendar2;
            private final ConstraintLayout layoutTYT;
            private final ConstraintLayout layoutAYT;
            private final ExamIconView examIconTYT;
            private final ExamIconView examIconAYT;
            private final TextView tvTYTcontent;
            private final TextView tvAYTcontent;
            private final TextView tvNoTytData;
            private final TextView tvNoAytData;
            private TextView tvYTYTPoint;
            private TextView tvTYTSınavSonucu;
            private TextView tvTYTCevaplar;

            public TrialExamViewHolderAny(View itemView) {
                super(itemView);

                btnStartTrialTYT = itemView.findViewById(R.id.btnStartTrialTYT);
                btnStartTrialAYT = itemView.findViewById(R.id.btnStartTrialAYT);
                tvTrialHead = itemView.findViewById(R.id.tvTrialHead);
                cardView = itemView.findViewById(R.id.cardView);
                line1 = itemView.findViewById(R.id.line1);
                line2 = itemView.findViewById(R.id.line2);
                tvDateTYT = itemView.findViewById(R.id.tvDateTYT);
                tvDateAYT = itemView.findViewById(R.id.tvDateAYT);
                rfCalendar = itemView.findViewById(R.id.rfCalendar);
                rfCalendar2 = itemView.findViewById(R.id.rfCalendar2);
                layoutTYT = itemView.findViewById(R.id.layoutTYT);
                layoutAYT = itemView.findViewById(R.id.layoutAYT);
                examIconTYT = itemView.findViewById(R.id.examIconTYT);
                examIconAYT = itemView.findViewById(R.id.examIconAYT);
                tvTYTcontent = itemView.findViewById(R.id.tvTYTcontent);
                tvAYTcontent = itemView.findViewById(R.id.tvAYTcontent);
                tvNoTytData = itemView.findViewById(R.id.tvNoTytData);
                tvNoAytData = itemView.findViewById(R.id.tvNoAytData);
            }

            /**
             * A session whose examFrontEndObject.id is null is hidden, and the group title moves
             * into the other session's content label. Non-students get the no-data label instead
             * of a start button.
             */
            public void updateView(int position) {
                examIconTYT.setExamIcon(mCommonExamApplicationTYTList.get(position).getExamType(), null);
                examIconAYT.setExamIcon(mCommonExamApplicationAYTList.get(position).getExamType(), null);

                if(mCommonExamApplicationForTTList.get(position).setName != null) {
                    tvTrialHead.setText(mCommonExamApplicationForTTList.get(position).setName);
                }else{
                    tvTrialHead.setText(mCommonExamApplicationForTTList.get(position).commonExamApplicationList.get(0).title);
                }

                // Example: a group with only an AYT session hides the TYT part and the header and
                // shows the title in tvAYTcontent.
                if (mCommonExamApplicationTYTList.get(position).examFrontEndObject.id == null) {
                    layoutTYT.setVisibility(View.GONE);
                    tvTrialHead.setVisibility(View.GONE);
                    tvAYTcontent.setVisibility(View.VISIBLE);
                    tvAYTcontent.setText(tvTrialHead.getText());
                }else{
                    tvTrialHead.setVisibility(View.VISIBLE);
                    tvAYTcontent.setVisibility(View.GONE);
                    layoutTYT.setVisibility(View.VISIBLE);
                    if(AppPrefManager.isUserStudent()){
                        btnStartTrialTYT.setText(mCommonExamApplicationTYTList.get(position).isStarted() ? "DEVAM" :  "BAŞLAT");
                    }else{
                        btnStartTrialTYT.setVisibility(View.GONE);
                        tvNoTytData.setVisibility(View.VISIBLE);
                    }
                    tvDateTYT.setText(DateManager.convertDoubleDateTo(mCommonExamApplicationTYTList.get(position).startDate, "dd.MM.yyyy"));
                }

                if (mCommonExamApplicationAYTList.get(position).examFrontEndObject.id == null) {
                    layoutAYT.setVisibility(View.GONE);
                    tvTrialHead.setVisibility(View.GONE);
                    tvTYTcontent.setVisibility(View.VISIBLE);
                    tvTYTcontent.setText(tvTrialHead.getText());
                }else{
                    // The header stays hidden if the TYT part was hidden above, so with one
                    // session the title appears only once.
                    if (mCommonExamApplicationTYTList.get(position).examFrontEndObject.id == null) {
                        tvTrialHead.setVisibility(View.GONE);
                    }else{
                        tvTrialHead.setVisibility(View.VISIBLE);
                    }
                    tvTYTcontent.setVisibility(View.GONE);
                    layoutAYT.setVisibility(View.VISIBLE);
                    if(AppPrefManager.isUserStudent()){
                        btnStartTrialAYT.setText(mCommonExamApplicationAYTList.get(position).isStarted() ? "DEVAM" :  "BAŞLAT");
                    }else{
                        btnStartTrialAYT.setVisibility(View.GONE);
                        tvNoAytData.setVisibility(View.VISIBLE);
                    }
                    tvDateAYT.setText(DateManager.convertDoubleDateTo(mCommonExamApplicationAYTList.get(position).startDate, "dd.MM.yyyy"));
                }

                // Dates are shown for velmevex bundle students and for every non-student user.
                if((AppPrefManager.isUserStudent() && AppPrefManager.getStudentUsingVelmevexBundleType()) || (!AppPrefManager.isUserStudent())){
                    tvDateTYT.setVisibility(View.VISIBLE);
                    tvDateAYT.setVisibility(View.VISIBLE);
                    rfCalendar.setVisibility(View.VISIBLE);
                    rfCalendar2.setVisibility(View.VISIBLE);
                }else{
                    tvDateTYT.setVisibility(View.GONE);
                    tvDateAYT.setVisibility(View.GONE);
                    rfCalendar.setVisibility(View.GONE);
                    rfCalendar2.setVisibility(View.GONE);
                }

                // Both taps go to controlOthersForPopups with the bind position; true means the
                // TYT session.
                btnStartTrialTYT.setOnClickListener(view -> controlOthersForPopups(position, true));

                btnStartTrialAYT.setOnClickListener(view -> controlOthersForPopups(position, false));

                // When getStudentUsingVelmevexBundleType is true, both buttons are filled and no
                // card is highlighted. Otherwise the highlight below applies whatever the role;
                // users who never run findOrderedExam are compared with onerilenItemNumarasi at 0
                // on a fresh instance.
                if(AppPrefManager.getStudentUsingVelmevexBundleType())
                {
                    btnStartTrialTYT.setBackgroundResource(R.drawable.blue_button_background);
                    btnStartTrialAYT.setBackgroundResource(R.drawable.blue_button_background);
                    btnStartTrialTYT.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1));
                    btnStartTrialAYT.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1));

                    // A TYT start more than 432,000,000 ms ahead dims both buttons; the AYT check
                    // can only dim the AYT button.
                    long currentDate = AppPrefManager.getServerTime() ;
                    if (mCommonExamApplicationTYTList.get(position).examFrontEndObject.id != null) {
                        if (mCommonExamApplicationTYTList.get(position).startDate > (currentDate + (432000000L))) {
                            btnStartTrialTYT.setAlpha(0.5f);
                            btnStartTrialAYT.setAlpha(0.5f);
                        }
                    }
                    if (mCommonExamApplicationAYTList.get(position).examFrontEndObject.id != null) {
                        if (mCommonExamApplicationAYTList.get(position).startDate > (432000000L + currentDate)) {
                            btnStartTrialAYT.setAlpha(0.5f);
                        }
                    }
                }else{
                    // The recommended card gets a coloured header, 3-pixel card margins and one
                    // filled button chosen by onerilenTYT; setMargins takes pixels, so the gap
                    // does not scale with screen density. Other cards reset margins to 0 and
                    // border both buttons.
                    if (position == onerilenItemNumarasi) {
                        tvTrialHead.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_1));
                        tvTrialHead.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1));
                        line1.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
                        line2.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
                        layoutParams.setMargins(3, 3, 3, 3);
                        cardView.requestLayout();

                        if(onerilenTYT) {
                            btnStartTrialTYT.setBackgroundResource(R.drawable.blue_button_background);
                            btnStartTrialTYT.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1));
                        }else{
                            btnStartTrialAYT.setBackgroundResource(R.drawable.blue_button_background);
                            btnStartTrialAYT.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1));
                        }
                    }else{
                        tvTrialHead.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_title_bg_variant_1));
                        line1.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
                        line2.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
                        layoutParams.setMargins(0, 0, 0, 0);
                        cardView.requestLayout();
                        btnStartTrialTYT.setBackgroundResource(R.drawable.blue_button_bordered);
                        btnStartTrialAYT.setBackgroundResource(R.drawable.blue_button_bordered);
                        btnStartTrialTYT.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
                        btnStartTrialAYT.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
                    }
                }
            }
        }

        /**
         * Layout that shows the TYT part with its result, meaning score, answers and result links,
         * plus the AYT session in start mode.
         */
        private class TrialExamViewHolderOnlyTYT extends RecyclerView.ViewHolder {

            private final TextView btnStartTrialAYT;
            private final TextView tvTYTCevaplar;
            private final TextView tvTYTSınavSonucu;
            private TextView btnStartTrialTYT;
            private final TextView tvTrialHead;
            private final CardView cardView;
            private final View line1;
            private final View line2;
            private final TextView tvDateAYT;
            private final VelmevexFontImageView rfCalendar;
            private final ConstraintLayout layoutAYT;
            private final ExamIconView examIconTYT;
            private final ExamIconView examIconAYT;
            private final TextView tvTYTcontent;
            private final TextView tvNoTytData;
            private final TextView tvNoAytData;
            private final TextView tvYTYTPoint;

            public TrialExamViewHolderOnlyTYT(View itemView) {
                super(itemView);
                tvYTYTPoint = itemView.findViewById(R.id.tvYTYTPoint);
                tvTYTCevaplar = itemView.findViewById(R.id.tvTYTCevaplar);
                tvTYTSınavSonucu = itemView.findViewById(R.id.tvTYTSinavSonucu);
                btnStartTrialAYT = itemView.findViewById(R.id.btnStartTrialAYT);
                tvTrialHead = itemView.findViewById(R.id.tvTrialHead);
                cardView = itemView.findViewById(R.id.cardView);
                line1 = itemView.findViewById(R.id.line1);
                line2 = itemView.findViewById(R.id.line2);
                tvDateAYT = itemView.findViewById(R.id.tvDateAYT);
                rfCalendar = itemView.findViewById(R.id.rfCalendar);
                layoutAYT = itemView.findViewById(R.id.layoutAYT);
                examIconTYT = itemView.findViewById(R.id.examIconTYT);
                examIconAYT = itemView.findViewById(R.id.examIconAYT);
                tvTYTcontent = itemView.findViewById(R.id.tvTYTcontent);
                tvNoTytData = itemView.findViewById(R.id.tvNoTytData);
                tvNoAytData = itemView.findViewById(R.id.tvNoAytData);
            }

            /**
             * Parents lose the answers link. The TYT score comes from the group's point map yTYT,
             * which must be numeric. The AYT part follows the same rules as in the
             * both-start-buttons card.
             */
            public void updateView(int position) {
                if (AppPrefManager.isUserParent()) {
                    tvTYTCevaplar.setVisibility(View.GONE);
                }

                examIconTYT.setExamIcon(mCommonExamApplicationTYTList.get(position).getExamType(), null);
                examIconAYT.setExamIcon(mCommonExamApplicationAYTList.get(position).getExamType(), null);

                if(mCommonExamApplicationForTTList.get(position).setName != null) {
                    tvTrialHead.setText(mCommonExamApplicationForTTList.get(position).setName);
                }else{
                    tvTrialHead.setText(mCommonExamApplicationForTTList.get(position).commonExamApplicationList.get(0).title);
                }

                double yTYT = Double.parseDouble(mCommonExamApplicationForTTList.get(position).MPointNamePointMap.yTYT);
                tvYTYTPoint.setText((yTYT <= 0) ? "---" : NumberFormat.getNumberInstance(Locale.getDefault()).format(yTYT));

                if (mCommonExamApplicationAYTList.get(position).examFrontEndObject.id == null) {
                    layoutAYT.setVisibility(View.GONE);
                    tvTrialHead.setVisibility(View.GONE);
                    tvTYTcontent.setVisibility(View.VISIBLE);
                    tvTYTcontent.setText(tvTrialHead.getText());
                }else{
                    tvTrialHead.setVisibility(View.VISIBLE);
                    tvTYTcontent.setVisibility(View.GONE);
                    layoutAYT.setVisibility(View.VISIBLE);
                    if(AppPrefManager.isUserStudent()){
                        btnStartTrialAYT.setText(mCommonExamApplicationAYTList.get(position).isStarted() ? "DEVAM" :  "BAŞLAT");
                    }else{
                        btnStartTrialAYT.setVisibility(View.GONE);
                        tvNoAytData.setVisibility(View.VISIBLE);
                    }
                    tvDateAYT.setText(DateManager.convertDoubleDateTo(mCommonExamApplicationAYTList.get(position).startDate, "dd.MM.yyyy"));
                }
                if((AppPrefManager.isUserStudent() && AppPrefManager.getStudentUsingVelmevexBundleType()) || (!AppPrefManager.isUserStudent())){
                    tvDateAYT.setVisibility(View.VISIBLE);
                    rfCalendar.setVisibility(View.VISIBLE);
                }else{
                    tvDateAYT.setVisibility(View.GONE);
                    rfCalendar.setVisibility(View.GONE);
                }

                tvTYTCevaplar.setOnClickListener(view -> getBaseActivity().processExam(mCommonExamApplicationTYTList.get(position)));

                // The result link passes TYT and null, so the TYT application decides the screen
                // and the report checks.
                tvTYTSınavSonucu.setOnClickListener(view -> processScore(mCommonExamApplicationTYTList.get(position), null,mCommonExamApplicationForTTList.get(position).setName));

                btnStartTrialAYT.setOnClickListener(view -> controlOthersForPopups(position, false));

                // For bundle users only the AYT start button is filled, and it is dimmed when that
                // session starts more than 432,000,000 ms ahead.
                if(AppPrefManager.getStudentUsingVelmevexBundleType())
                {
                    btnStartTrialAYT.setBackgroundResource(R.drawable.blue_button_background);
                    btnStartTrialAYT.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1));

                    long currentDate = AppPrefManager.getServerTime();
                    if (mCommonExamApplicationAYTList.get(position).examFrontEndObject.id != null) {
                        if (mCommonExamApplicationAYTList.get(position).startDate > (currentDate + 432000000L)) {
                            btnStartTrialAYT.setAlpha(0.5f);
                        }
                    }
                }else{
                    // The highlighted card fills the AYT button whatever onerilenTYT says, since
                    // it is the only start button in this layout.
                    if (position == onerilenItemNumarasi) {
                        tvTrialHead.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_1));
                        tvTrialHead.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1));

                        line1.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
                        line2.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
                        layoutParams.setMargins(3, 3, 3, 3);
                        cardView.requestLayout();
                        btnStartTrialAYT.setBackgroundResource(R.drawable.blue_button_background);
                        btnStartTrialAYT.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1));
                    } else {
                        tvTrialHead.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_title_bg_variant_1));
                        line1.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
                        line2.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
                        layoutParams.setMargins(0, 0, 0, 0);
                        cardView.requestLayout();
                        btnStartTrialAYT.setBackgroundResource(R.drawable.blue_button_bordered);
                        btnStartTrialAYT.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
                    }
                }
            }
        }

        /**
         * Mirror of the TYT-result layout: AYT answers and result links, with the TYT session in
         * start mode and no score shown.
         */
        private class TrialExamViewHolderOnlyAYT extends RecyclerView.ViewHolder {

            private final TextView btnStartTrialTYT;
            private final TextView tvAYTCevaplar;
            private final TextView tvAYTSinavSonucu;
            private TextView btnStartTrialAYT;
            private final TextView tvTrialHead;
            private final CardView cardView;
            private final View line1;
            private final View line2;
            private final TextView tvDateTYT;
            private final VelmevexFontImageView rfCalendar;
            private final ConstraintLayout layoutTYT;
            private final ExamIconView examIconTYT;
            private final ExamIconView examIconAYT;
            private final TextView tvAYTcontent;
            private final TextView tvNoTytData;
            private final TextView tvNoAytData;

            public TrialExamViewHolderOnlyAYT(View itemView) {
                super(itemView);
                tvAYTCevaplar = itemView.findViewById(R.id.tvAYTCevaplar);
                tvAYTSinavSonucu = itemView.findViewById(R.id.tvAYTSinavSonucu);
                btnStartTrialTYT = itemView.findViewById(R.id.btnStartTrialTYT);
                tvTrialHead = itemView.findViewById(R.id.tvTrialHead);
                cardView = itemView.findViewById(R.id.cardView);
                line1 = itemView.findViewById(R.id.line1);
                line2 = itemView.findViewById(R.id.line2);
                tvDateTYT = itemView.findViewById(R.id.tvDateTYT);
                rfCalendar = itemView.findViewById(R.id.rfCalendar);
                layoutTYT = itemView.findViewById(R.id.layoutTYT);
                examIconTYT = itemView.findViewById(R.id.examIconTYT);
                examIconAYT = itemView.findViewById(R.id.examIconAYT);
                tvAYTcontent = itemView.findViewById(R.id.tvAYTcontent);
                tvNoTytData = itemView.findViewById(R.id.tvNoTytData);
                tvNoAytData = itemView.findViewById(R.id.tvNoAytData);
            }

            public void updateView(int position) {

                if (AppPrefManager.isUserParent()) {
                    tvAYTCevaplar.setVisibility(View.GONE);
                }

                examIconTYT.setExamIcon(mCommonExamApplicationTYTList.get(position).getExamType(), null);
                examIconAYT.setExamIcon(mCommonExamApplicationAYTList.get(position).getExamType(), null);

                if(mCommonExamApplicationForTTList.get(position).setName != null) {
                    tvTrialHead.setText(mCommonExamApplicationForTTList.get(position).setName);
                }else{
                    tvTrialHead.setText(mCommonExamApplicationForTTList.get(position).commonExamApplicationList.get(0).title);
                }

                // Without a TYT session that part is hidden and the title moves into tvAYTcontent.
                if (mCommonExamApplicationTYTList.get(position).examFrontEndObject.id == null) {
                    layoutTYT.setVisibility(View.GONE);
                    tvTrialHead.setVisibility(View.GONE);
                    tvAYTcontent.setVisibility(View.VISIBLE);
                    tvAYTcontent.setText(tvTrialHead.getText());
                }else{
                    tvTrialHead.setVisibility(View.VISIBLE);
                    tvAYTcontent.setVisibility(View.GONE);
                    layoutTYT.setVisibility(View.VISIBLE);
                    if(AppPrefManager.isUserStudent()){
                        btnStartTrialTYT.setText(mCommonExamApplicationTYTList.get(position).isStarted() ? "DEVAM" :  "BAŞLAT");
                    }else{
                        btnStartTrialTYT.setVisibility(View.GONE);
                        tvNoTytData.setVisibility(View.VISIBLE);
                    }
                    tvDateTYT.setText(DateManager.convertDoubleDateTo(mCommonExamApplicationTYTList.get(position).startDate, "dd.MM.yyyy"));
                }

                if((AppPrefManager.isUserStudent() && AppPrefManager.getStudentUsingVelmevexBundleType()) || (!AppPrefManager.isUserStudent())){
                    tvDateTYT.setVisibility(View.VISIBLE);
                    rfCalendar.setVisibility(View.VISIBLE);
                }else{
                    tvDateTYT.setVisibility(View.GONE);
                    rfCalendar.setVisibility(View.GONE);
                }

                tvAYTCevaplar.setOnClickListener(view -> getBaseActivity().processExam(mCommonExamApplicationAYTList.get(position)));

                // The result link passes null and AYT, so the AYT application decides.
                tvAYTSinavSonucu.setOnClickListener(view -> processScore(null, mCommonExamApplicationAYTList.get(position),mCommonExamApplicationForTTList.get(position).setName));

                btnStartTrialTYT.setOnClickListener(view -> controlOthersForPopups(position, true));

                if(AppPrefManager.getStudentUsingVelmevexBundleType())
                {
                    btnStartTrialTYT.setBackgroundResource(R.drawable.blue_button_background);
                    btnStartTrialTYT.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1));

                    long currentDate = AppPrefManager.getServerTime() ;
                    if (mCommonExamApplicationTYTList.get(position).examFrontEndObject.id != null) {
                        if (mCommonExamApplicationTYTList.get(position).startDate > (currentDate + (432000000L))) {
                            btnStartTrialTYT.setAlpha(0.5f);
                        }
                    }
                }else{
                    if (position == onerilenItemNumarasi) {
                        tvTrialHead.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_1));
                        tvTrialHead.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1));
                        line1.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
                        line2.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
                        layoutParams.setMargins(3, 3, 3, 3);
                        cardView.requestLayout();
                        btnStartTrialTYT.setBackgroundResource(R.drawable.blue_button_background);
                        btnStartTrialTYT.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1));
                    } else {
                        tvTrialHead.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_title_bg_variant_1));
                        line1.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
                        line2.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
                        layoutParams.setMargins(0, 0, 0, 0);
                        cardView.requestLayout();
                        btnStartTrialTYT.setBackgroundResource(R.drawable.blue_button_bordered);
                        btnStartTrialTYT.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
                    }
                }
            }
        }

        /**
         * Layout with both sessions finished: four scores, an answers link per session and one
         * result link, with no start buttons, dates or highlight.
         */
        private class TrialExamViewHolderEvery extends RecyclerView.ViewHolder {

            private final TextView tvYTYTPoint;
            private final TextView tvYSayPoint;
            private final TextView tvYSozPoint;
            private final TextView tvYEAPoint;
            private final TextView tvTYTCevaplar;
            private final TextView tvAYTCevaplar;
            private final TextView tvSınavSonucu;
            private final TextView tvTrialHead;
            private TextView btnStartTrialTYT;
            private TextView btnStartTrialAYT;

            public TrialExamViewHolderEvery(View itemView) {
                super(itemView);

                tvYTYTPoint = itemView.findViewById(R.id.tvYTYTPoint);
                tvYSayPoint = itemView.findViewById(R.id.tvYSayPoint);
                tvYSozPoint = itemView.findViewById(R.id.tvYSozPoint);
                tvYEAPoint = itemView.findViewById(R.id.tvYEAPoint);
                tvTYTCevaplar = itemView.findViewById(R.id.tvTYTCevaplar);
                tvAYTCevaplar = itemView.findViewById(R.id.tvAYTCevaplar);
                tvSınavSonucu = itemView.findViewById(R.id.tvSinavSonucu);
                tvTrialHead = itemView.findViewById(R.id.tvTrialHead);
            }

            /**
             * Each score must parse as a number, and zero or less shows "---". Example: yTYT "0"
             * shows "---", and ySAY "385.25" shows 385.25 formatted for the locale.
             */
            public void updateView(int position) {

                if (AppPrefManager.isUserParent()) {
                    tvTYTCevaplar.setVisibility(View.GONE);
                    tvAYTCevaplar.setVisibility(View.GONE);
                }

                if(mCommonExamApplicationForTTList.get(position).setName != null) {
                    tvTrialHead.setText(mCommonExamApplicationForTTList.get(position).setName);
                }else{
                    tvTrialHead.setText(mCommonExamApplicationForTTList.get(position).commonExamApplicationList.get(0).title);
                }

                double yTYT = Double.parseDouble(mCommonExamApplicationForTTList.get(position).MPointNamePointMap.yTYT);
                tvYTYTPoint.setText((yTYT <= 0) ? "---" : NumberFormat.getNumberInstance(Locale.getDefault()).format(yTYT));

                double ySay = Double.parseDouble(mCommonExamApplicationForTTList.get(position).MPointNamePointMap.ySAY);
                tvYSayPoint.setText((ySay <= 0) ? "---" : NumberFormat.getNumberInstance(Locale.getDefault()).format(ySay));

                double ySoz = Double.parseDouble(mCommonExamApplicationForTTList.get(position).MPointNamePointMap.ySOZ);
                tvYSozPoint.setText((ySoz <= 0) ? "---" : NumberFormat.getNumberInstance(Locale.getDefault()).format(ySoz));

                double yEA = Double.parseDouble(mCommonExamApplicationForTTList.get(position).MPointNamePointMap.yEA);
                tvYEAPoint.setText((yEA <= 0) ? "---" : NumberFormat.getNumberInstance(Locale.getDefault()).format(yEA));

                tvTYTCevaplar.setOnClickListener(view -> getBaseActivity().processExam(mCommonExamApplicationTYTList.get(position)));

                tvAYTCevaplar.setOnClickListener(view -> getBaseActivity().processExam(mCommonExamApplicationAYTList.get(position)));

                // The result link passes both applications, so processScore checks the AYT one.
                tvSınavSonucu.setOnClickListener(view -> processScore(mCommonExamApplicationTYTList.get(position), mCommonExamApplicationAYTList.get(position),mCommonExamApplicationForTTList.get(position).setName));
            }
        }

        /**
         * Date gate for the TT start buttons, used only by controlOthersForPopups.
         */
        private boolean timeIsOk(MCommonExamApplication mCommonExamApplication) {
            boolean success = false;
            long currentDate =  AppPrefManager.getServerTime();

            if (AppPrefManager.getStudentUsingVelmevexBundleType()) {
                // For velmevex bundle students a session can be opened from 5 days before its start:
                // 24 * 60 * 60 * 5000 = 432,000,000 ms. The product is computed in int. It fits
                // under 2,147,483,647, but any factor above 24,855 in place of 5000 would wrap
                // around. All other users pass at any time.
                if (currentDate < (mCommonExamApplication.startDate - (24 * 60 * 60 * 5000))) {
                } else {
                    success = true;
                }
            }else
                success = true;

            return success;
        }

        /**
         * Runs the checks before a TT session opens, in this order: start date, a session already
         * finished today, AYT before TYT is completed, an already started session, another
         * unfinished session. The first check that fires shows a dialog and ends the method. Every
         * dialog except the date one opens the session anyway when confirmed. Application 0 of a
         * group is taken as TYT and application 1 as AYT, so the clicked group and every group the
         * scan reaches need two applications.
         */
        private void controlOthersForPopups(int position, boolean isTyt){
            if (!timeIsOk(isTyt ? mCommonExamApplicationTYTList.get(position) : mCommonExamApplicationAYTList.get(position))) {
                getBaseActivity().showLovelyDialog("Bu sınavın tarihi henüz gelmemiş!");
            } else {
                //en son bitirilen oturumun tarihini bulma
                double maxSatir = 0;
                // Finds the latest finishDate over all TYT and AYT sessions that have a
                // lastPerformance, and it stays 0 when none has. The loop indexes both lists by
                // group, so each needs at least as many entries as there are groups.
                for (int j = 0; j < mCommonExamApplicationForTTList.size(); j++) {
                    if (mCommonExamApplicationTYTList.get(j).examFrontEndObject.lastPerformance != null)
                        maxSatir = mCommonExamApplicationTYTList.get(j).examFrontEndObject.lastPerformance.finishDate >= maxSatir ? mCommonExamApplicationTYTList.get(j).examFrontEndObject.lastPerformance.finishDate : maxSatir;

                    if (mCommonExamApplicationAYTList.get(j).examFrontEndObject.lastPerformance != null)
                        maxSatir = mCommonExamApplicationAYTList.get(j).examFrontEndObject.lastPerformance.finishDate >= maxSatir ? mCommonExamApplicationAYTList.get(j).examFrontEndObject.lastPerformance.finishDate : maxSatir;
                }

                // Today's midnight in the device time zone, in milliseconds. The warning fires
                // when that midnight is not after the latest finish. Example: with midnight M, a
                // finish at M plus three hours gives a negative difference and the warning, and a
                // finish at M minus one hour gives a positive one and no warning.
                double currentDate = removeTime(new Date(AppPrefManager.getServerTime())).getTime();
                if ((currentDate - maxSatir) <= 0) {
                    showBeforeExamStartDialog("Kendine çok yüklenme", "Bugün bir oturuma girdin, aynı gün bir sınava daha girmek istediğinden emin misin?\n\nÖSYM, TYT ve AYT oturumlarını ardışık iki günde uyguluyor. Sen de gerçek sınav deneyimi için TYT'ye Cumartesi, AYT'ye Pazar sabah 10:15 de girmeyi tercih edebilirsin.", position, isTyt);
                } else if (!isTyt && !mCommonExamApplicationForTTList.get(position).commonExamApplicationList.get(0).isCompleted()) {
                    //TYT tamamlanmadan AYT'ye girmeden önce uyar
                    showBeforeExamStartDialog("Önce TYT, Sonra AYT!", "AYT oturumundan önce TYT oturumunu tamamlaman gerekiyor. TYT sonuçları olmadan sınav ve yerleştirme puanların hesaplanamaz.\n\nPuanın hesaplanamayacağını bilerek AYT denemesine girebilirsin.", position, isTyt);
                } else if (mCommonExamApplicationForTTList.get(position).commonExamApplicationList.get(isTyt ? 0 : 1).isStarted()) {
                    // A session that is already started skips the unfinished-session scan and
                    // opens directly.
                    if (isTyt)
                        getBaseActivity().processExam(mCommonExamApplicationTYTList.get(position));
                    else
                        getBaseActivity().processExam(mCommonExamApplicationAYTList.get(position));
                } else {
                    // Scans groups in order and warns about the first one whose TYT or AYT session
                    // is Incompleted and that has a set name; groups without a setName are never
                    // reported. The clicked group is part of the scan.
                    for (int i = 0; i < mCommonExamApplicationForTTList.size(); i++) {
                        if (mCommonExamApplicationForTTList.get(i).commonExamApplicationList.get(0).examFrontEndObject.state.id == ExamState.Incompleted.getIntValue() && mCommonExamApplicationForTTList.get(i).setName != null) {
                            showBeforeExamStartDialog("Yarım Kalmış Sınavın Var", "Yeni bir sınava başlamadan önce tek oturumuna katıldığın deneme sınavını tamamlamayı düşünmez misin?\n\n" + mCommonExamApplicationForTTList.get(i).setName + " TYT oturumuna girmeyi tercih edebilirsin", position, isTyt);
                            return;
                        } else if (mCommonExamApplicationForTTList.get(i).commonExamApplicationList.get(1).examFrontEndObject.state.id == ExamState.Incompleted.getIntValue() && mCommonExamApplicationForTTList.get(i).setName != null) {
                            showBeforeExamStartDialog("Yarım Kalmış Sınavın Var", "Yeni bir sınava başlamadan önce tek oturumuna katıldığın deneme sınavını tamamlamayı düşünmez misin?\n\n" + mCommonExamApplicationForTTList.get(i).setName + " AYT oturumuna girmeyi tercih edebilirsin", position, isTyt);
                            return;
                        }
                    }
                    // No check blocked the tap, so the requested session opens.
                    if (isTyt)
                        getBaseActivity().processExam(mCommonExamApplicationTYTList.get(position));
                    else
                        getBaseActivity().processExam(mCommonExamApplicationAYTList.get(position));
                }
            }
        }

        /**
         * Sets the time of day to midnight in the device default time zone. It changes the given
         * Date and returns that same object. Example: 14:35:20.500 becomes 00:00:00.000 of the
         * same day.
         */
        public Date removeTime(Date date) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            date.setTime(cal.getTimeInMillis());
            return date;
        }

        /**
         * Shows the confirmation dialog: on confirm the requested session opens, and on decline
         * nothing happens. The position is the one captured when the row was bound.
         */
        private void showBeforeExamStartDialog(String head, String content, int position, Boolean isTyt) {
            TrialExamBeforeExamStartDialog.show(getBaseActivity(), head, content, confirmed -> {
                if (confirmed) {
                    if (isTyt)
                        getBaseActivity().processExam(mCommonExamApplicationTYTList.get(position));
                    else
                        getBaseActivity().processExam(mCommonExamApplicationAYTList.get(position));
                }
            });
        }
    }
}
