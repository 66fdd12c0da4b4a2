/*
 * Shows exams matching a search text, loaded from FrontEndAPI in pages of 25 and limited to the
 * default search courses (minus dinHS) and the search exam types. The filter text arrives by
 * broadcast. A change resets the page, clears the list and starts a new load. Each response is
 * appended to the shared exams list that the inner adapter renders. Binding the last row starts
 * the next page while more items are expected. A second broadcast updates one exam's state in
 * place. page, isRequesting and isThereAMoreItem are shared by the receivers, the load callbacks
 * and the adapter to keep loads from overlapping.
 */
package com.velmevex.sebit.Controller.Common.SearchGroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Exam.MExam;
import com.velmevex.sebit.Model.MSearchResult;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnSearchResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class SearchExamListFragment extends BaseFragment implements ErrorView.OnTryAgainListener {

    /**
     * Backing list for the adapter. It is cleared when the query changes and grows by one page per
     * successful response.
     */
    private final ArrayList<MExam> exams = new ArrayList<>();
    private ProgressBar progressBar;
    /**
     * True only after a page returned exactly 25 exams. It gates loading more rows in
     * onBindViewHolder.
     */
    private boolean isThereAMoreItem;


    private String filterText = "";
    private int page;

    /**
     * Set while a search call is in flight. It stops load-more and filter changes from starting a
     * second request.
     */
    private boolean isRequesting;
    private ExamListAdapter adapter;

    /**
     * Sent with every search. dinHS is removed from it when the view is first created.
     */
    private final ArrayList<CoursePrefix> courses = CoursePrefix.getDefaultValuesForSearch();
    private final ArrayList<ExamType> examTypes = ExamType.getExamTypeForSearch();
    /**
     * Read once when the fragment is constructed. For teachers the status icon is hidden in every
     * row.
     */
    private final boolean isTeacher = AppPrefManager.isUserTeacher();

    public static SearchExamListFragment newInstance() {
        SearchExamListFragment history = new SearchExamListFragment();
        Bundle args = new Bundle();

        history.setArguments(args);
        return history;
    }


    @Override
    public void onDestroy() {
        unregisterBroadcast();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is reused across view recreation, so inflation, broadcast registration and the
        // dinHS removal happen once per fragment instance. The matching unregistration is in
        // onDestroy.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_exam_list, container, false);
            initViews();
            registerBroadcast();
            courses.remove(CoursePrefix.dinHS);
        }
        return rootView;
    }

    private void initViews() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ExamListAdapter();
        recyclerView.setAdapter(adapter);
        progressBar = rootView.findViewById(R.id.progressBar);
    }


    /**
     * Compares the query a response was requested for with the current filter text. On a mismatch
     * it resets page, clears the list, starts a load and returns false so the response is dropped.
     * For example, a reply for "a" arriving after the filter became "ab" triggers a page-0 load
     * for "ab".
     */
    private boolean isQueryStillSame(String query) {
        if (!query.equals(filterText)) {
            page = 0;
            exams.clear();
            adapter.notifyDataSetChanged();
            loadData(filterText);
            return false;
        }
        return true;
    }

    private void loadData(final String query) {
        // An empty list means a first page, which gets the full-page progress view. Later pages
        // show only the small progressBar.
        if (exams.size() == 0)
            showInPageProgressView();
        else progressBar.setVisibility(View.VISIBLE);
        isRequesting = true;
        hideErrorView();
        // Page size 25 must stay in step with the 25 compared in onGetData.
        FrontEndAPI.searchExamOrContent(true, query, page, 25, courses, examTypes, new OnSearchResultListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                // Both callbacks clear the request flag and hide both progress indicators before
                // checking whether the reply is stale.
                isRequesting = false;
                progressBar.setVisibility(View.GONE);
                dismissInPageProgressView();
                if (isQueryStillSame(query)) {
                    // noItemFound on page 0 means nothing matched, so an info message is shown
                    // (quoting the filter text when there is one). On a later page it only ends
                    // paging.
                    if (statusCode == HTTPStatusCode.noItemFound) {
                        if (page == 0) {
                            if (!filterText.isEmpty())
                                showInfoView("\"" + filterText + "\" için bir sonuç bulunamadı.");
                            else showInfoView("Bir sonuç bulunamadı.");
                        } else
                            isThereAMoreItem = false;
                    } else showErrorView("Bir hata meydana geldi.", statusCode.getValue(), SearchExamListFragment.this);
                }
            }

            @Override
            public void onGetData(MSearchResult ret) {
                isRequesting = false;
                progressBar.setVisibility(View.GONE);
                dismissInPageProgressView();
                if (isQueryStillSame(query)) {
                    // For example, 25 exams back means another page is expected, while 10 means
                    // the end. When the total is exactly 50, page 2 ends with noItemFound, which
                    // clears the flag.
                    isThereAMoreItem = ret.exams.size() == 25;
                    exams.addAll(ret.exams);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void tryAgain() {
        // Retries the current page for the current filter text after an error.
        loadData(filterText);
    }

    private final BroadcastReceiver examStatusChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The state defaults to 0 when the extra is absent. Only the first exam with a
            // matching id is updated.
            String examID = intent.getStringExtra("examID");
            int examState = intent.getIntExtra("state", 0);
            if (examID != null) {
                for (MExam exam : exams) {
                    if (exam.id.equals(examID)) {
                        exam.setExamState(ExamState.getTypeWithInt(examState));
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    };

    private final BroadcastReceiver filterTextChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String oldFilterText = intent.getStringExtra("filterText");
            // Acts only when the text differs. If a request is in flight, no load starts here;
            // that request's isQueryStillSame check triggers the reload for the new text.
            if (!oldFilterText.equals(filterText)) {
                filterText = oldFilterText;
                page = 0;
                isThereAMoreItem = false;
                exams.clear();
                adapter.notifyDataSetChanged();
                if (!isRequesting) {
                    loadData(filterText);
                }
            }
        }
    };


    private void registerBroadcast() {
        // The action names must match those used by the senders of these broadcasts.
        BroadcastManager.register(getContext(), filterTextChangeReceiver, "searchSearchFilterTextChanged");
        BroadcastManager.register(getContext(), examStatusChangedReceiver, "examStateChanged");
    }

    private void unregisterBroadcast() {
        BroadcastManager.unregister(filterTextChangeReceiver);
        BroadcastManager.unregister(examStatusChangedReceiver);
    }

    private class ExamListAdapter extends RecyclerView.Adapter {

        /**
         * Row background colors, chosen by position parity in onBindViewHolder.
         */
        private final int darkColor;
        private final int lightColor;

        public ExamListAdapter() {
            darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
            lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ExamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_search_exam_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ExamViewHolder) holder).updateView(exams.get(position), position % 2 == 0 ? darkColor : lightColor);


            //burada loadMore işlemi yapalım
            if (!isRequesting && isThereAMoreItem) {
                // Loads more when the last row is bound, nothing is in flight and more items are
                // expected. page is incremented before loadData so the request asks for the next
                // page. For example, 25 exams and binding position 24 gives page 1.
                if (position + 1 == getItemCount()) {
                    page++;
                    loadData(filterText);
                }
            }

        }

        @Override
        public int getItemCount() {
            return exams.size();
        }


        private class ExamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final ExamIconView examIconView;
            private final TextView examDescTextView;
            private final TextView examTitleTextView;
            private final VelmevexFontImageView examStatusIcon;
            /**
             * Set on every bind so a click opens the exam currently shown in this recycled row.
             */
            private MExam exam;

            public ExamViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                examIconView = itemView.findViewById(R.id.examIconView);
                examDescTextView = itemView.findViewById(R.id.examDescTextView);
                examTitleTextView = itemView.findViewById(R.id.examTitleTextView);
                examStatusIcon = itemView.findViewById(R.id.examStatusIcon);
                examStatusIcon.setVisibility(View.VISIBLE);
            }

            public void updateView(MExam exam, int color) {
                this.exam = exam;
                itemView.setBackgroundColor(color);
                examIconView.setExamIcon(exam.getExamType(), exam.examShortName);
                examTitleTextView.setText(exam.title);
                examDescTextView.setText(exam.description);
                examStatusIcon.setFontIcon(exam.getExamState().getIcon());
                // The status icon is GONE for teachers and INVISIBLE (still taking space) for AL
                // exams. Otherwise it is visible.
                examStatusIcon.setVisibility(isTeacher ? View.GONE : exam.getExamType() == ExamType.AL ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onClick(View v) {
                // Opens the bound exam by id through openExam, passing true.
                openExam(exam.id, true);
            }
        }
    }
}
