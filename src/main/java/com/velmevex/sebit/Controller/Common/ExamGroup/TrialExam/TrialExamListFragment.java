/*
 * Lists common exam applications fetched through CacheManager, highlights the one running now,
 * dims those that open later, and opens an exam on click. Each onResume clears the list,
 * recomputes serverTime and reloads; a "refreshTrialExamList" broadcast, registered once when the
 * root view is first built and unregistered in onDestroy, reloads as well. In report mode only
 * completed exams are kept. After each load the list scrolls to the first exam whose start and end
 * dates enclose serverTime, and the adapter reads examApplications and serverTime straight from
 * the fragment.
 */
package com.velmevex.sebit.Controller.Common.ExamGroup.TrialExam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.UserCategory;
import com.velmevex.sebit.Model.MCommonExamApplication;
import com.velmevex.sebit.Model.MCommonExamResult;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnCommonExamResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class TrialExamListFragment extends BaseFragment
{
    public static String notResourceID;
    /**
     * Read from the arguments in onCreate; when true the loaded list is cut down to completed
     * exams.
     */
    private boolean isReport;
    /**
     * Set once, when the root view is first inflated, and used in binding to decide whether the
     * exam icon border is hidden.
     */
    private boolean isUserCorporate = false;
    private RecyclerView recyclerView;
    private TrialExamAdapter adapter;
    /**
     * Final and shared with the adapter, so loads clear and refill it rather than replace it,
     * keeping the adapter's reference valid.
     */
    private final ArrayList<MCommonExamApplication> examApplications = new ArrayList<>();

    /**
     * Compared with each exam's startDate and endDate; set in onResume and again on every click.
     */
    private double serverTime;
    /**
     * 60000 × 1440 × 5 = 432,000,000, the span the comments below call five days; an exam turns
     * clickable once serverTime passes startDate minus this value.
     */
    private final long timeMargin = 60000l * 1440 * 5;

    public static TrialExamListFragment newInstance(boolean isReport)
    {
        TrialExamListFragment fragment = new TrialExamListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isReport", isReport);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            isReport = getArguments().getBoolean("isReport", false);
        }
    }

    @Override
    public void onDestroy()
    {
        // Pairs with the registration in onCreateView, so the receiver no longer calls loadData
        // after the fragment is destroyed.
        BroadcastManager.unregister(refreshList);
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The same fixed offset is subtracted in onClick, so binding and click checks use one time
        // scale.
        serverTime = AppPrefManager.getServerTime() - 9.64130816E08;

        // The adapter exists here because onCreateView runs before onResume; clearing first
        // empties the screen while the new data loads.
        examApplications.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflation, the corporate check and receiver registration run only while rootView is
        // null, so a kept rootView is returned as is and the receiver is not registered twice.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_trial_exam_list, container, false);
            isUserCorporate = AppDelegate.getSession().getUserCategory() == UserCategory.Corporate;

            initViews();

            BroadcastManager.register(getContext(), refreshList, "refreshTrialExamList");
        }

        return rootView;
    }

    private void initViews()
    {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new TrialExamAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void loadData()
    {
        showInPageProgressView();
        // SDS users send a fixed ID list as notIDs to getCommonExams; others send an empty one.
        String notIDs = AppPrefManager.isUserSDS() ? "45,48,49,50" : "";
        CacheManager.getManager().getCommonExams(notIDs, new OnCommonExamResultListener()
        {
            @Override
            public void onFail(HTTPStatusCode statusCode)
            {
                dismissInPageProgressView();
                // noItemFound only shows an info message; any other status shows an error view
                // whose retry calls loadData again.
                if (statusCode == HTTPStatusCode.noItemFound)
                {
                    showInfoView("Kayıt bulunamadı!");
                }
                else
                {
                    showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", statusCode.getValue(), new ErrorView.OnTryAgainListener()
                    {
                        @Override
                        public void tryAgain()
                        {
                            loadData();
                        }
                    });
                }
            }

            @Override
            public void onGetData(MCommonExamResult data)
            {
                dismissInPageProgressView();
                if (isReport)
                {
                    examApplications.clear();
                    // Report mode keeps an application only when its front-end state id equals
                    // ExamState.Completed's int value.
                    for (MCommonExamApplication commonExamApplication : data.commonExamApplications)
                    {
                        if (commonExamApplication.examFrontEndObject.state.id == ExamState.Completed.getIntValue())
                        {
                            examApplications.add(commonExamApplication);
                        }
                    }
                    // An empty report shows the info message, but the adapter is still notified
                    // below so the cleared list is drawn.
                    if (examApplications.size() == 0)
                    {
                        showInfoView("Kayıt bulunamadı!");
                    }
                }
                else
                {
                    examApplications.clear();
                    if(AppPrefManager.getDebugMode())
                    {
                        examApplications.addAll(data.commonExamApplications);
                    }
                    else
                    {
                        examApplications.addAll(data.commonExamApplications);
                    }

                }
                adapter.notifyDataSetChanged();

                // Scrolls to the first running exam and stops: with startDate 100, endDate 200 and
                // serverTime 150 that row is shown; a serverTime equal to either date does not
                // count because both comparisons are strict.
                for (int i = 0; i < examApplications.size(); i++)
                {
                    MCommonExamApplication commonExamApplication = examApplications.get(i);

                    Log.e("DIFFERENCE", "START = " + (serverTime - commonExamApplication.startDate) + " END =" + (commonExamApplication.endDate - serverTime));

                    if (commonExamApplication.startDate < serverTime && commonExamApplication.endDate > serverTime)
                    {
                        recyclerView.scrollToPosition(i);
                        break;
                    }

                }

            }
        });
    }

    /**
     * Reloads through runOnUiThread, since loadData touches views; when the fragment has no base
     * activity the broadcast is ignored.
     */
    private final BroadcastReceiver refreshList = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            BaseActivity baseActivity = getBaseActivity();
            if (baseActivity != null)
            {
                baseActivity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        loadData();
                    }
                });
            }
        }
    };

    private class TrialExamAdapter extends RecyclerView.Adapter
    {
        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
        private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);

        public TrialExamAdapter()
        {}

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new TrialExamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_trail_exam_item, parent, false));
        }

        /**
         * Even positions get darkColor and odd ones lightColor; updateView can still replace it
         * with the active-exam colour.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            ((TrialExamViewHolder) holder).updateView(examApplications.get(position), position % 2 == 0 ? darkColor : lightColor);
        }

        @Override
        public int getItemCount()
        {
            return examApplications.size();
        }

        private class TrialExamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {
            private ExamIconView examIcon;
            private final TextView examDateTextView;
            private final TextView examNameTextView;
            private final TextView examExtraInfoTextView;
            private final VelmevexFontImageView examStatusIcon;
            /**
             * The item last bound to this holder, which onClick opens.
             */
            private MCommonExamApplication examApplication;

            public TrialExamViewHolder(View itemView)
            {
                super(itemView);
                itemView.setOnClickListener(this);
                examIcon = itemView.findViewById(R.id.examIcon);
                examIcon = itemView.findViewById(R.id.examIcon);
                examDateTextView = itemView.findViewById(R.id.examDateTextView);
                examNameTextView = itemView.findViewById(R.id.examNameTextView);
                examExtraInfoTextView = itemView.findViewById(R.id.examExtraInfoTextView);
                examStatusIcon = itemView.findViewById(R.id.examStatusIcon);
            }

            public void updateView(MCommonExamApplication examApplication, int color)
            {
                this.examApplication = examApplication;

                // The row colour is set first so a recycled holder drops the active colour, which
                // is then applied only when serverTime lies strictly between startDate and
                // endDate.
                itemView.setBackgroundColor(color);

                if (examApplication.startDate < serverTime && examApplication.endDate > serverTime)
                {
                    itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorActiveCommonExam));
                }

                examDateTextView.setText(examApplication.getExamDate());
                examNameTextView.setText(examApplication.getSpannableName());
                examIcon.setExamIcon(examApplication.getExamType(), null);

                // With startDate 1,000,000,000 the threshold is 568,000,000: a serverTime of
                // 600,000,000 shows the row at full alpha with its state icon, while 500,000,000
                // hides the icon and sets alpha to half.
                if (serverTime > examApplication.startDate - (timeMargin))
                {
                    // uygulama açılış zamanına 5 gün kala itibaren ekranda normal gözükecek ve tıklanabilir olacak.
                    // kırmızı ünlem gözükecek

                    itemView.setAlpha(1f);
                    examStatusIcon.setVisibility(View.VISIBLE);
                    examStatusIcon.setFontIcon(examApplication.examFrontEndObject.getExamState().getIcon());
                }
                else
                {
                    // uygulama açılış zamanına 5 günden fazla varsa gri olacak.
                    // kırmızı ünlem gözükmeyecek

                    examStatusIcon.setVisibility(View.GONE);
                    itemView.setAlpha(.5f);
                }

                // Cleared on every bind because holders are recycled and the text is set again
                // only for non-full trials.
                examExtraInfoTextView.setText("");

                // Corporate trials get their own icon and skip the diagonal, extra text and border
                // checks.
                if (examApplication.corpTrial)
                {
                    examIcon.setExamIsCorpTrial();
                }
                else
                {
                    if (!examApplication.fullTrial)
                    {
                        examIcon.showDiagonal();
                        examExtraInfoTextView.setText("Tarama testi (hedeflerin etkilenmez)");
                    }

                    if (!examApplication.isHB)
                    {
                        // The border is hidden only for a non-HB exam whose state id is 3, whose
                        // practiceType is 1 and whose viewer is a corporate user.
                        if ((examApplication.examFrontEndObject.state.id == 3) && examApplication.practiceType == 1 && TrialExamListFragment.this.isUserCorporate)
                        {
                            examIcon.showBorder(false);
                        }
                    }
                }
            }

            @Override
            public void onClick(View v)
            {
                // Recomputed at click time so the check uses the stored server time of this moment
                // rather than the value from the last onResume.
                serverTime = AppPrefManager.getServerTime() - 9.64130816E08;

                BaseActivity baseActivity = getBaseActivity();
                if (baseActivity != null)
                {
                    // Uygulamanın açılmasına 5 günden fazla varsa dialog göster.
                    if (serverTime > examApplication.startDate - (timeMargin))
                    {
                        // Same threshold as in updateView, so a dimmed row shows the not-yet
                        // dialog instead of opening the exam.
                        baseActivity.processExam(examApplication);
                    }
                    else
                    {
                        baseActivity.showLovelyDialog("Bu sınavın tarihi henüz gelmemiş!");
                    }
                }
            }
        }
    }
}
