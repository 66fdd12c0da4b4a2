/*
 * Shows per-subject success figures from solved trial exams, fetched as a cumulative report
 * through KapiAPI.getTTCommonExamReports. Each loaded report is split into five lists (all, TYT,
 * SÖZ, SAY, EA), and the group spinner picks which list the RecyclerView shows. For non-students
 * and bundle-type students, a multi-select of solved exams is also filled; picking exams stores
 * their ids in selectedCourseIds and reloads the report with them. The "ttStudentTrialsUpdated"
 * broadcast reloads through prepareReports, which reuses the same ids. Each load replaces the five
 * list fields, and the spinner and getSelectedGroupList only read them.
 */
package com.velmevex.sebit.Controller.Student.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Student.Activities.UnitDetailsActivity;
import com.velmevex.sebit.CustomControl.MultiSelectSpinner;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Exam.MCommonExamApplicationCombo;
import com.velmevex.sebit.Model.Exam.MCumilativeReport;
import com.velmevex.sebit.Model.Exam.MGetSolvedCommonExamResult;
import com.velmevex.sebit.Model.Exam.MSubjectBasedPerformance;
import com.velmevex.sebit.Network.Apis.KapiAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnCumilativeReportListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnSolvedCommonExamResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;

import java.util.ArrayList;

public class CourseSuccessFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private MultiSelectSpinner multiSpinnerCourses;
    private Spinner spinnerGroup;
    private MCumilativeReport mCumilativeReport;
    /**
     * The five lists start empty rather than null, so a spinner selection before the first report
     * arrives renders an empty list. Each load replaces these references instead of changing the
     * lists in place.
     */
    private ArrayList<MSubjectBasedPerformance> listAll = new ArrayList<>();
    private ArrayList<MSubjectBasedPerformance> listTyt = new ArrayList<>();
    private ArrayList<MSubjectBasedPerformance> listSoz = new ArrayList<>();
    private ArrayList<MSubjectBasedPerformance> listSay = new ArrayList<>();
    private ArrayList<MSubjectBasedPerformance> listEa = new ArrayList<>();
    private TextView tvHead;
    /**
     * Null until the user picks exams in the multi-select; after that it holds the joined ids,
     * e.g. "7,9,", which prepareReports passes on each later reload.
     */
    private String selectedCourseIds = null;

    /**
     * Any update broadcast reloads the report with the exams currently chosen in the exam
     * multi-select.
     */
    private final BroadcastReceiver ttStudentTrialsUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            prepareReports();
        }
    };

    public static CourseSuccessFragment newInstance()
    {
        Bundle args = new Bundle();

        CourseSuccessFragment fragment = new CourseSuccessFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // rootView is set only here, so the inflation, broadcast registration and first load run
        // once per fragment instance. A later call returns the kept view without registering the
        // receiver again.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_tt_student_course_success, container, false);

            // initViews must come first because every following step reads the view fields it
            // assigns. The receiver is registered before the first load so that an update
            // broadcast during that load is not missed.
            initViews();
            registerBroadCast();
            setUpSpinners();
            prepareReports();
        }

        return rootView;
    }

    private void initViews()
    {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        tvHead = rootView.findViewById(R.id.tvHead);
        spinnerGroup = rootView.findViewById(R.id.spinnerGroup);
        multiSpinnerCourses = rootView.findViewById(R.id.multiSpinnerCourses);
    }

    /**
     * Loads the report with the current exam filter and refreshes the lists and views. A failure
     * other than noItemFound only dismisses the progress dialog, so whatever was on screen stays.
     */
    private void prepareReports()
    {
        showProgressDialog(false);
        KapiAPI.getTTCommonExamReports(1, null, selectedCourseIds, null, new OnCumilativeReportListener() {
            @Override
            public void onGetData(MCumilativeReport result) {
                CourseSuccessFragment.this.dismissProgressDialog();
                CourseSuccessFragment.this.mCumilativeReport = result;

                // All five lists come from the same report object, so they always describe the
                // same exam selection.
                listAll = mCumilativeReport.getSubjectBasedPerformanceList();
                listTyt = MCumilativeReport.getListTyt(mCumilativeReport);
                listSoz = MCumilativeReport.getListSoz(mCumilativeReport);
                listSay = MCumilativeReport.getListSay(mCumilativeReport);
                listEa = MCumilativeReport.getListEa(mCumilativeReport);

                tvHead.setText("DERS BAŞARI DURUMU");
                // The list matching the position spinnerGroup currently shows is used after each
                // load.
                setUpRecyclerView(getSelectedGroupList());
                spinnerGroup.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                CourseSuccessFragment.this.dismissProgressDialog();
                // noItemFound means there are no results yet: the list and group spinner are
                // hidden and the info view explains that a trial exam must be solved first.
                if (statusCode == HTTPStatusCode.noItemFound)
                {
                    recyclerView.setVisibility(View.GONE);
                    showInfoView(R.id.subContainer, "Derslerdeki başarı durumunu görebilmek için en az bir deneme sınavı çözmelisin.");
                    tvHead.setText("DERS BAŞARI DURUMU");
                    spinnerGroup.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setUpSpinners()
    {
        // The order of these items fixes the positions 0 to 4 that onItemSelected and
        // getSelectedGroupList map to lists. Note that SAY is position 2 and SÖZ is position 3.
        // Reordering the items means changing both switches.
        ArrayList<String> spinnerItems = new ArrayList<>();
        spinnerItems.add("Tüm Dersler");
        spinnerItems.add("TYT Dersleri");
        spinnerItems.add("Sayısal (SAY) Dersler");
        spinnerItems.add("Sözel (SÖZ) Dersler");
        spinnerItems.add("Eşit Ağırlık (EA) Dersler");

        ArrayAdapter<String> dataArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item_tt, spinnerItems);
        dataArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerGroup.setAdapter(dataArrayAdapter);
        spinnerGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Each pick rebuilds the adapter from the list stored for that position. Positions
                // outside 0 to 4 do nothing.
                switch (position)
                {
                    case 0:
                        setUpRecyclerView(listAll);
                        break;
                    case 1:
                        setUpRecyclerView(listTyt);
                        break;
                    case 2:
                        setUpRecyclerView(listSay);
                        break;
                    case 3:
                        setUpRecyclerView(listSoz);
                        break;
                    case 4:
                        setUpRecyclerView(listEa);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // This reduces to non-students, or students for whom getStudentUsingVelmevexBundleType is
        // true; the same test guards the title in onResume. The multi-select is made visible only
        // after its data loads.
        if (!AppPrefManager.isUserStudent() || (AppPrefManager.isUserStudent() && AppPrefManager.getStudentUsingVelmevexBundleType()))
        {
            showProgressDialog(false);
            KapiAPI.getSolvedCommonExam(new OnSolvedCommonExamResultListener() {
                @Override
                public void onGetData(MGetSolvedCommonExamResult result) {
                    dismissProgressDialog();
                    multiSpinnerCourses.setVisibility(View.VISIBLE);

                    // Names are added in the combo order, and a selection is later mapped back to
                    // ids by matching these names.
                    ArrayList<MCommonExamApplicationCombo> commonExamApplicationComboList = result.getCommonExamApplicationComboList();
                    ArrayList<String> names = new ArrayList<>();
                    for(int i = 0; i < commonExamApplicationComboList.size(); i++) {
                        names.add(commonExamApplicationComboList.get(i).getName());
                    }
                    multiSpinnerCourses.setItems(names);


                    multiSpinnerCourses.setOnItemSelectedListener(new MultiSelectSpinner.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(ArrayList<String> selectedList) {
                            // Comma-separated ids of the selected exams
                            StringBuilder finalCourseList = new StringBuilder();
                            // For every selected name, all combos are scanned and each combo with
                            // an equal name adds its id, so a name shared by two exams adds both
                            // ids. For example, selecting "A" (id 7) and "B" (id 9) gives "7,9,",
                            // and the trailing comma is kept.
                            for (String item : selectedList)
                            {
                                for(MCommonExamApplicationCombo items:commonExamApplicationComboList) {
                                    if(items.getName().equals(item))
                                        finalCourseList.append(items.getId() + ",");
                                }
                            }


                            // Stored before the request so a later broadcast reload uses this
                            // selection too.
                            selectedCourseIds = finalCourseList.toString();
                            showProgressDialog(false);
                            // This result is handled the same way as in prepareReports: all five
                            // lists are replaced and the spinner's current group is shown, or the
                            // info view appears on noItemFound.
                            KapiAPI.getTTCommonExamReports(1, null, finalCourseList.toString(), null, new OnCumilativeReportListener() {
                                @Override
                                public void onGetData(MCumilativeReport result) {
                                    dismissProgressDialog();
                                    CourseSuccessFragment.this.mCumilativeReport = result;

                                    listAll = mCumilativeReport.getSubjectBasedPerformanceList();
                                    listTyt = MCumilativeReport.getListTyt(mCumilativeReport);
                                    listSoz = MCumilativeReport.getListSoz(mCumilativeReport);
                                    listSay = MCumilativeReport.getListSay(mCumilativeReport);
                                    listEa = MCumilativeReport.getListEa(mCumilativeReport);

                                    tvHead.setText("DERS BAŞARI DURUMU");
                                    setUpRecyclerView(getSelectedGroupList());
                                    spinnerGroup.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onFail(HTTPStatusCode statusCode) {
                                    CourseSuccessFragment.this.dismissProgressDialog();
                                    if (statusCode == HTTPStatusCode.noItemFound)
                                    {
                                        recyclerView.setVisibility(View.GONE);
                                        showInfoView(R.id.subContainer, "Derslerdeki başarı durumunu görebilmek için en az bir deneme sınavı çözmelisin.");
                                        tvHead.setText("DERS BAŞARI DURUMU");
                                        spinnerGroup.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    // Only the dialog is dismissed here; the multi-select is not filled and stays
                    // as the layout left it.
                    dismissProgressDialog();
                }
            });
        }

    }

    /**
     * A new layout manager and adapter are created on each call. The adapter keeps the reference
     * it is given, so it keeps showing that list until this method runs again.
     */
    private void setUpRecyclerView(ArrayList<MSubjectBasedPerformance> dataList)
    {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        CourseSuccessAdapter adapter = new CourseSuccessAdapter(dataList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns the list matching the group spinner's current position. Position 0 and any position
     * outside 1 to 4, including the -1 reported when nothing is selected, fall back to listAll.
     */
    private ArrayList<MSubjectBasedPerformance> getSelectedGroupList()
    {
        switch (spinnerGroup.getSelectedItemPosition())
        {
            case 1:
                return listTyt;
            case 2:
                return listSay;
            case 3:
                return listSoz;
            case 4:
                return listEa;
            default:
                return listAll;
        }
    }

    @Override
    public void onDestroy()
    {
        // Unregisters the receiver registered once in onCreateView, before the base class tears
        // down the fragment.
        unRegisterBroadCast();
        super.onDestroy();
    }

    private void registerBroadCast() {
        BroadcastManager.register(getContext(), ttStudentTrialsUpdatedReceiver, "ttStudentTrialsUpdated");
    }

    private void unRegisterBroadCast() {
        BroadcastManager.unregister(ttStudentTrialsUpdatedReceiver);
    }

    @Override
    public void onResume() {
        // The same test as in setUpSpinners, written in a different order. When it is false, the
        // title is left as it was.
        if (AppPrefManager.getStudentUsingVelmevexBundleType() || !AppPrefManager.isUserStudent())
            setTitle("Deneme Sınavı Ders Başarısı");
        super.onResume();
    }

    /**
     * Raw adapter that renders one card per MSubjectBasedPerformance in the list it was built
     * with.
     */
    private class CourseSuccessAdapter extends RecyclerView.Adapter {

        public ArrayList<MSubjectBasedPerformance> dataList;

        CourseSuccessAdapter(ArrayList<MSubjectBasedPerformance> dataList)
        {
            this.dataList = dataList;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CourseSuccessViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tt_student_course_success, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast is safe here because onCreateViewHolder creates only
            // CourseSuccessViewHolder instances.
            CourseSuccessViewHolder viewHolder = (CourseSuccessViewHolder) holder;
            viewHolder.updateView(position);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Holds one card's views, looked up once in the constructor and filled in by updateView on
         * every bind.
         */
        private class CourseSuccessViewHolder extends RecyclerView.ViewHolder
        {

            private final TextView tvTrialHead, btnUnitDetails;
            private final TextView correctCountTextView, wrongCountTextView, emptyCountTextView;
            private final TextView tvYeterlilikPercent;
            private final ProgressBar yeterlilikBackground;
            private final CardView cardView;

            public CourseSuccessViewHolder(View itemView)
            {
                super(itemView);
                tvTrialHead = itemView.findViewById(R.id.tvTrialHead);
                btnUnitDetails = itemView.findViewById(R.id.btnUnitDetails);
                correctCountTextView = itemView.findViewById(R.id.correctCountTextView);
                wrongCountTextView = itemView.findViewById(R.id.wrongCountTextView);
                emptyCountTextView = itemView.findViewById(R.id.emptyCountTextView);
                tvYeterlilikPercent = itemView.findViewById(R.id.tvYeterlilikPercent);
                yeterlilikBackground = itemView.findViewById(R.id.yeterlilikBackground);
                cardView = itemView.findViewById(R.id.cardView);
            }

            /**
             * Fills the card for the given row: course name, the correct, wrong and empty counts,
             * and a success bar whose drawable depends on the score.
             */
            public void updateView(int position)
            {
                MSubjectBasedPerformance object = dataList.get(position);
                tvTrialHead.setText(object.getCoursename());
                // The (int) casts drop any fraction, so the counts print as whole numbers.
                correctCountTextView.setText("" + (int)object.getTrueCount());
                wrongCountTextView.setText("" + (int)object.getFalseCount());
                emptyCountTextView.setText("" + (int)object.getEmptyCount());

                yeterlilikBackground.setProgress((int)object.getSuccess());

                // The success value is truncated, so 87.9 becomes 87.0. Multiplying by 100 and
                // dividing by 100 leaves it unchanged, so the label reads "%87".
                double val = (double) (int) object.getSuccess();
                tvYeterlilikPercent.setText("%" + (int) (val * 100d / 100));

                // The tiers are 95 and above (four), 85 to 94 (three), 70 to 84 (second), and
                // below 70 (one). Math.abs of these positive constants returns them unchanged.
                // With 87.9 truncated to 87, the "three" drawable is chosen.
                if (val >= Math.abs(95))
                {
                    yeterlilikBackground.setProgressDrawable(AppCompatResources.getDrawable(yeterlilikBackground.getContext(), R.drawable.bg_question_bar_yeterlilik_four));
                }
                else if (val >= Math.abs(85))
                {
                    yeterlilikBackground.setProgressDrawable(AppCompatResources.getDrawable(yeterlilikBackground.getContext(), R.drawable.bg_question_bar_yeterlilik_three));
                }
                else if (val >= Math.abs(70))
                {
                    yeterlilikBackground.setProgressDrawable(AppCompatResources.getDrawable(yeterlilikBackground.getContext(), R.drawable.bg_question_bar_yeterlilik_second));
                }
                else
                {
                    yeterlilikBackground.setProgressDrawable(AppCompatResources.getDrawable(yeterlilikBackground.getContext(), R.drawable.bg_question_bar_yeterlilik_one));
                }

                // A new listener is set on every bind, so a recycled card always opens the details
                // of the row it currently shows. The course name, course and nodeId are passed to
                // UnitDetailsActivity as extras.
                cardView.setOnClickListener(v -> {
                    Intent intent = new Intent(getBaseActivity(), UnitDetailsActivity.class);
                    intent.putExtra("courseName", object.getCoursename());
                    intent.putExtra("course", object.getCourse());
                    intent.putExtra("nodeId", object.getNodeId());
                    startActivity(intent);
                });
            }
        }
    }

}
