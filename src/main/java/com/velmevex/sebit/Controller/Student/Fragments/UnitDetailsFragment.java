/*
 * Shows a student's exam success for one course, either per unit (pageType 1) or per topic under a
 * unit node (any other pageType), and controls access to a review-list button. onCreate copies the
 * arguments into fields, and onCreateView builds the view once. It then binds an empty list,
 * requests the cumulative report and rebinds the list when the report arrives, then applies the
 * package rules that may fetch the review list to fill classId. Tapping a unit row can push a new
 * instance of this fragment in topic mode, with the current nodeId as its parentNodeId. The report
 * list, classId and pageType are shared between the async callbacks, the click handler and the
 * inner adapter.
 */
package com.velmevex.sebit.Controller.Student.Fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType;
import com.velmevex.sebit.Controller.Student.Review.ReviewListActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Exam.MCumilativeReport;
import com.velmevex.sebit.Model.Exam.MSubjectBasedPerformance;
import com.velmevex.sebit.Model.MCourseByReviewListResult;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.KapiAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseByReviewListResult;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnCumilativeReportListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as its own click listener for the review button only, and onClick filters on that view id.
 */
public class UnitDetailsFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Its enabled state and alpha are set in three places: initViews, controlHasVelmevexPackage
     * and the review-list callbacks.
     */
    private ConstraintLayout btnEksiklerimiGider;

    /**
     * Starts empty so the first adapter shows no rows, and the report callback replaces it with
     * the server's list.
     */
    private ArrayList<MSubjectBasedPerformance> list = new ArrayList<>();

    private String course = "";
    private String courseName = "";
    private String childCourseName = "";
    private String nodeId = "";
    private String parentNodeId = "";
    /**
     * Filled only by a matching review-list node, so while it stays empty the review button's
     * click does nothing.
     */
    private String classId = "";
    private int pageType = 1; // 1 Ünite - 2 Konu

    private MCumilativeReport mCumilativeReport;
    private RecyclerView recyclerView;
    private TextView tvHead;
    private VelmevexFontImageView velmevexFontImageView;
    private VelmevexFontImageView tfivInfo;

    public UnitDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * The argument keys here must match those read in onCreate; classId is not passed, so each new
     * instance looks it up again.
     */
    public static UnitDetailsFragment newInstance(String course, String courseName, String childCourseName, String nodeId, String parentNodeId, int pageType) {
        UnitDetailsFragment fragment = new UnitDetailsFragment();
        Bundle args = new Bundle();
        args.putString("course", course);
        args.putString("courseName", courseName);
        args.putString("childCourseName", childCourseName);
        args.putString("nodeId", nodeId);
        args.putInt("pageType", pageType);
        args.putString("parentNodeId", parentNodeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // course must not be null, because controlHasVelmevexPackage calls course.equals on it.
            course = (String) getArguments().get("course");
            // If a key is missing, get returns null and overrides the empty-string default; a
            // missing pageType reads as 0, which every check treats like topic mode because only 1
            // is tested.
            courseName = (String) getArguments().get("courseName");
            childCourseName = (String) getArguments().get("childCourseName");
            nodeId = (String) getArguments().get("nodeId");
            parentNodeId = (String) getArguments().get("parentNodeId");
            pageType = getArguments().getInt("pageType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tt_student_unit_details, container, false);
            initViews();
            // Gives the recycler a layout manager and an adapter before the report arrives;
            // prepareReports calls this again with the loaded list.
            setUpRecyclerView();
            prepareReports();
            // Runs after initViews because it can override the button and info-icon visibility set
            // there.
            controlHasVelmevexPackage();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bundle users and non-students get a plain unit title; other students get the custom bar
        // with "Velmevex" as title and the unit text as subtitle.
        if (pageType == 1) {
            if (AppPrefManager.getStudentUsingVelmevexBundleType() || !AppPrefManager.isUserStudent())
                setTitle("Ders/Ünite Başarısı");
            else {
                ((BaseActivity) requireActivity()).setUpCustomBarTT();
                setTitle("Velmevex");
                setSubTitle("Ders/Ünite Başarısı");
            }

        } else
            setTitle("Ders/Konu Başarısı");
    }

    private void initViews() {
        velmevexFontImageView = rootView.findViewById(R.id.velmevexFontImageView);
        btnEksiklerimiGider = rootView.findViewById(R.id.btnEksiklerimiGider);
        tfivInfo = rootView.findViewById(R.id.tfivInfo);

        // The dialog's listener is empty, so closing it triggers nothing else.
        tfivInfo.setOnClickListener(v -> ((BaseActivity) requireActivity()).showLovelyDialogWithListener("Bilgi", "Okulunuzun sisteme aktarmadığı deneme sınavı soruları burada görünmeyecektir.", LovelyDialogType.info, (dialog) -> {
        }));


        // Non-students lose the button; students see the info icon only for corporate accounts.
        // controlHasVelmevexPackage may hide both again afterwards.
        if (AppPrefManager.isUserStudent()) {
            if (AppPrefManager.isUserCorp())
                tfivInfo.setVisibility(View.VISIBLE);
            else
                tfivInfo.setVisibility(View.GONE);
        } else btnEksiklerimiGider.setVisibility(View.GONE);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        tvHead = rootView.findViewById(R.id.tvHead);
        btnEksiklerimiGider.setOnClickListener(this);
    }

    /**
     * Chooses among four cases: course "dinHS" hides the button and info icon and skips the review
     * lookup. Bundle users get the button enabled at once, though getReviewList may disable it
     * when its answer comes. Trial-plus-package users keep the button's current state until that
     * answer. Everyone else gets a dimmed but still enabled button, so a tap reaches onClick,
     * which shows the advertisement.
     */
    private void controlHasVelmevexPackage() {
        if (course.equals("dinHS")) {
            btnEksiklerimiGider.setVisibility(View.GONE);
            tfivInfo.setVisibility(View.GONE);
            return;
        }
        if (AppPrefManager.getStudentUsingVelmevexBundleType()) {
            getReviewList();
            velmevexFontImageView.setVisibility(View.GONE);
            btnEksiklerimiGider.setAlpha(1);
            btnEksiklerimiGider.setEnabled(true);
        } else if (AppPrefManager.getTrialAndVelmevexPackageExist()) {
            getReviewList();
            velmevexFontImageView.setVisibility(View.GONE);
        } else {
            btnEksiklerimiGider.setAlpha(0.5f);
            btnEksiklerimiGider.setEnabled(true);
            velmevexFontImageView.setVisibility(View.VISIBLE);
        }
    }

    private void prepareReports() {
        showProgressDialog(false);
        // Unit mode asks for report type 2 with no node, giving (2, course, null, null). Topic
        // mode asks for type 3 filtered by the node, giving (3, course, null, nodeId).
        KapiAPI.getTTCommonExamReports(pageType == 1 ? 2 : 3, course, null, pageType == 1 ? null : nodeId, new OnCumilativeReportListener() {
            @Override
            public void onGetData(@NotNull MCumilativeReport result) {
                dismissProgressDialog();
                mCumilativeReport = result;
                // The field is replaced rather than filled, which is why setUpRecyclerView must
                // run again to wrap the new list in a new adapter.
                list = mCumilativeReport.getSubjectBasedPerformanceList();
                if (pageType == 1)
                    tvHead.setText(courseName.toUpperCase(Locale.ROOT) + " ÜNİTE BAŞARI DURUMU");
                else
                    tvHead.setText(courseName.toUpperCase(Locale.ROOT) + " KONU BAŞARI DURUMU\n" + childCourseName.toUpperCase(Locale.ROOT));
                setUpRecyclerView();

            }

            @Override
            public void onFail(@NotNull HTTPStatusCode statusCode) {
                dismissProgressDialog();
                // The retry calls prepareReports again, which shows the progress dialog and
                // repeats the same request.
                showErrorView(R.id.subContainer, "Bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        prepareReports();
                    }
                });
            }
        });
    }

    /**
     * Builds a borderless, cancellable dialog with a transparent window background so only the
     * layout's own shape shows. Close dismisses it. The learn-more text opens the promotional link
     * stored in preferences with ACTION_VIEW in a new task, and this dialog stays open.
     */
    private void showVelmevexAdvertiseDialog() {
        Dialog dialog = new Dialog(getBaseActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_velmevex_advertisement);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        VelmevexFontImageView closeButton = (VelmevexFontImageView) dialog.findViewById(R.id.btnClose);
        TextView learnMoreView = dialog.findViewById(R.id.tvRauntuIncele);

        closeButton.setOnClickListener(v -> dialog.dismiss());
        learnMoreView.setOnClickListener(v -> {
            Uri uri = Uri.parse(AppPrefManager.getRecommendedPromotionalLink());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        dialog.show();
    }

    /**
     * Decides whether the review button is usable and finds the class node to open. Any failure
     * disables and dims the button, and noItemFound is treated as an empty result with no error
     * view.
     */
    private void getReviewList() {
        showProgressDialog(false);
        CourseAPI.getCourseReviewList(new OnCourseByReviewListResult() {

            @Override
            public void onFail(@NonNull HTTPStatusCode statusCode) {
                dismissProgressDialog();
                btnEksiklerimiGider.setEnabled(false);
                btnEksiklerimiGider.setAlpha(0.5f);
                if (statusCode != HTTPStatusCode.noItemFound)
                    showErrorView(R.id.subContainer, "Bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            getReviewList();
                        }
                    });
            }

            @Override
            public void onGetData(@NonNull MCourseByReviewListResult result) {
                dismissProgressDialog();

                boolean hasMore = false;

                // The loop never breaks, so the last matching node wins: if node A matches by name
                // and a later node B by nodeId, classId ends up as B's class node id.
                for (MCourseByReviewListResult.MCourseNode node : result.courseNodes) {
                    // A node counts as this course if it is the current node, the unit this topic
                    // came from, or has the same course name.
                    if (node.nodeId.equals(nodeId) || node.nodeId.equals(parentNodeId) || node.name.equals(courseName)) {
                        classId = node.classNode.nodeID;
                        hasMore = true;
                    }
                }

                // Enables the button only when at least one node matched; otherwise the button is
                // disabled even for bundle users.
                if (hasMore) {
                    btnEksiklerimiGider.setEnabled(true);
                    btnEksiklerimiGider.setAlpha(1);
                } else {
                    btnEksiklerimiGider.setEnabled(false);
                    btnEksiklerimiGider.setAlpha(0.5f);
                }
            }
        });
    }

    private void setUpRecyclerView() {
        // Each call makes a fresh layout manager and adapter; the adapter keeps a reference to
        // whatever list object the field holds at that moment.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        com.velmevex.sebit.Controller.Student.Fragments.UnitDetailsFragment.UniteSuccessAdapter adapter = new com.velmevex.sebit.Controller.Student.Fragments.UnitDetailsFragment.UniteSuccessAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Both package paths open the review list only once getReviewList has set a non-empty
        // classId; before that a tap is silently ignored. Users without either package get the
        // advertisement.
        if (v.getId() == R.id.btnEksiklerimiGider) {
            if (AppPrefManager.getStudentUsingVelmevexBundleType()) {
                if (classId != null && !classId.equals("")) {
                    ReviewListActivity.openForClassID(getContext(), classId);
                }
            } else if (AppPrefManager.getTrialAndVelmevexPackageExist()) {
                if (classId != null && !classId.equals("")) {
                    ReviewListActivity.openForClassID(getContext(), classId);
                }
            } else
                showVelmevexAdvertiseDialog();
        }
    }

    /**
     * Uses the raw adapter type, so onBindViewHolder casts each holder to this adapter's own view
     * holder.
     */
    private class UniteSuccessAdapter extends RecyclerView.Adapter {

        public ArrayList<MSubjectBasedPerformance> dataList;

        UniteSuccessAdapter(ArrayList<MSubjectBasedPerformance> dataList) {
            this.dataList = dataList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tt_student_unit_success, parent, false);
            return new com.velmevex.sebit.Controller.Student.Fragments.UnitDetailsFragment.UniteSuccessAdapter.UniteSuccessViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            com.velmevex.sebit.Controller.Student.Fragments.UnitDetailsFragment.UniteSuccessAdapter.UniteSuccessViewHolder viewHolder = (com.velmevex.sebit.Controller.Student.Fragments.UnitDetailsFragment.UniteSuccessAdapter.UniteSuccessViewHolder) holder;
            viewHolder.updateView(position);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        private class UniteSuccessViewHolder extends RecyclerView.ViewHolder {

            private final TextView tvTrialHead, btnCozemedigimSorular, correctCountTextView, wrongCountTextView, emptyCountTextView, tvYeterlilikPercent;
            private final ProgressBar yeterlilikBackground;
            private final CardView cardView;

            public UniteSuccessViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTrialHead = itemView.findViewById(R.id.tvTrialHead);
                btnCozemedigimSorular = itemView.findViewById(R.id.btnCozemedigimSorular);
                correctCountTextView = itemView.findViewById(R.id.correctCountTextView);
                wrongCountTextView = itemView.findViewById(R.id.wrongCountTextView);
                emptyCountTextView = itemView.findViewById(R.id.emptyCountTextView);
                tvYeterlilikPercent = itemView.findViewById(R.id.tvYeterlilikPercent);
                yeterlilikBackground = itemView.findViewById(R.id.yeterlilikBackground);
                cardView = itemView.findViewById(R.id.cardView);
            }

            public void updateView(int position) {

                // INVISIBLE keeps the button's space in the row layout, so parents see rows
                // aligned like students do.
                if (AppPrefManager.isUserParent())
                    btnCozemedigimSorular.setVisibility(View.INVISIBLE);

                MSubjectBasedPerformance subTrialPerformance = dataList.get(position);
                tvTrialHead.setText(subTrialPerformance.getCoursename());
                // Counts are cast to int before display, so 3.0 prints as "3" rather than "3.0".
                correctCountTextView.setText((int) subTrialPerformance.getTrueCount() + "");
                wrongCountTextView.setText((int) subTrialPerformance.getFalseCount() + "");
                emptyCountTextView.setText((int) subTrialPerformance.getEmptyCount() + "");
                yeterlilikBackground.setProgress((int) subTrialPerformance.getSuccess());

                // The success value is truncated before use, e.g. 84.9 becomes 84.0, so the label,
                // the colour band and the 100 check all use the whole-number part.
                double percentage = (int) subTrialPerformance.getSuccess();

                final int roundedWithTwoScales;

                // Multiplying by 100 and dividing by 100 returns the same value, so 84.0 gives 84
                // and the label reads "%84".
                roundedWithTwoScales = (int) (percentage * 100 / 100);

                tvYeterlilikPercent.setText("%" + roundedWithTwoScales);

                // The bands are at least 95, at least 85, at least 70, and below 70; because of
                // truncation, 84.9 lands in the 70 band, not the 85 band.
                if (percentage >= Math.abs(95.0)) {

                    yeterlilikBackground.setProgressDrawable(AppCompatResources.getDrawable(yeterlilikBackground.getContext(), R.drawable.bg_question_bar_yeterlilik_four));

                } else if (percentage >= Math.abs(85.0)) {

                    yeterlilikBackground.setProgressDrawable(AppCompatResources.getDrawable(yeterlilikBackground.getContext(), R.drawable.bg_question_bar_yeterlilik_three));

                } else if (percentage >= Math.abs(70.0)) {

                    yeterlilikBackground.setProgressDrawable(AppCompatResources.getDrawable(yeterlilikBackground.getContext(), R.drawable.bg_question_bar_yeterlilik_second));

                } else {

                    yeterlilikBackground.setProgressDrawable(AppCompatResources.getDrawable(yeterlilikBackground.getContext(), R.drawable.bg_question_bar_yeterlilik_one));
                }

                // The button is disabled only at exactly 100 after truncation, so 99.9 (which
                // becomes 99) leaves it enabled, or when the row is marked not visible.
                if (percentage == 100 || !subTrialPerformance.getVisible()) {
                    btnCozemedigimSorular.setAlpha(0.5f);
                    btnCozemedigimSorular.setEnabled(false);
                } else {
                    btnCozemedigimSorular.setAlpha(1f);
                    btnCozemedigimSorular.setEnabled(true);
                }

                // Only unit rows drill down, and only for bundle users or non-students. The new
                // instance opens in topic mode with this row's node and keeps the current nodeId
                // as its parent for the review-node match. The listener is set only under this
                // condition, which is the same for every row of one fragment.
                if (pageType == 1 && (AppPrefManager.getStudentUsingVelmevexBundleType() || !AppPrefManager.isUserStudent())) {
                    cardView.setOnClickListener(v -> {
                        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.containerLayout, UnitDetailsFragment.newInstance(course, courseName, subTrialPerformance.getCoursename(), subTrialPerformance.getNodeId(), nodeId, 2));
                        // Adding to the back stack makes Back return here, where the kept rootView
                        // is shown again without new requests.
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    });
                }

                // Topic rows and unit rows take their background from different theme attributes,
                // so the colour shows which mode the screen is in.
                if (pageType == 2)
                    cardView.setCardBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1));
                else
                    cardView.setCardBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));

                // Shows the progress dialog and builds an exam holder for the tapped row's node;
                // on failure the app-wide holder reference is cleared. The row is read from the
                // position captured when the view was bound.
                btnCozemedigimSorular.setOnClickListener(v -> {
                    showProgressDialog(false);
                    new MainExamHolder(dataList.get(position).getNodeId(), getBaseActivity(), (success) -> {
                        if (!success) {
                            AppDelegate.getAppDelegate().mainExamHolder = null;
                        }
                    });
                });
            }
        }
    }
}
