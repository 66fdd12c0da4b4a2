/*
 * Lists lecture content that matches the current search filter, fetched 25 items at a time from
 * FrontEndAPI.searchExamOrContent with endless scrolling. The filter arrives through the
 * "searchSearchFilterTextChanged" broadcast, registered in initViews and removed in onDestroy; a
 * new filter resets the page, the list and the paging flag, and starts a load unless one is
 * pending. Nothing loads until the first such broadcast or a retry. Each response is checked by
 * isQueryStillSame: a response for an outdated query is dropped and a load for the current filter
 * starts instead. The course list sent with each search starts from defaults and is replaced by
 * cached courses when they arrive.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.MSearchResult;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnSearchResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class SearchContentListFragment extends BaseFragment implements ErrorView.OnTryAgainListener {
    /**
     * The arguments bundle is empty; the fragment needs no parameters.
     */
    public static SearchContentListFragment newInstance() {
        SearchContentListFragment fragment = new SearchContentListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private String filterText = "";
    private int page;

    /**
     * The list the adapter shows; cleared on every filter change and extended as each page
     * arrives.
     */
    private final ArrayList<MSearchResult.MEventList> eventLists = new ArrayList<>();
    /**
     * Mutable list passed to every search; getCourses may replace its contents, and searches sent
     * before that use the defaults.
     */
    private final ArrayList<CoursePrefix> courses = CoursePrefix.getDefaultValuesForSearch();
    private final ArrayList<ExamType> examTypes = ExamType.getExamTypeForSearch();

    private ContentListAdapter adapter;
    private ProgressBar progressBar;

    /**
     * True from the start of loadData until its callback runs; blocks both scroll-triggered loads
     * and broadcast-triggered loads.
     */
    private boolean isRequesting;
    /**
     * Set only after a successful page: a full page of 25 means another page may exist.
     */
    private boolean isThereAMoreItem;


    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no broadcast reaches a fragment being torn
        // down.
        BroadcastManager.unregister(filterTextChangeReceiver);
        super.onDestroy();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing rootView means initViews, and with it the receiver registration, runs once per
        // fragment instance, even when the view is requested again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_content_list, container, false);
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        BroadcastManager.register(getContext(), filterTextChangeReceiver, "searchSearchFilterTextChanged");

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new ContentListAdapter());

        progressBar = rootView.findViewById(R.id.progressBar);
        getCourses();
    }

    /**
     * Returns true if the response's query still equals filterText; otherwise it clears the list,
     * resets to page 0, loads the current filter and returns false so that the caller drops the
     * response.
     */
    private boolean isQueryStillSame(String query) {
        if (!query.equals(filterText)) {
            page = 0;
            eventLists.clear();
            adapter.notifyDataSetChanged();
            loadData(filterText);
            return false;
        }
        return true;
    }

    private final BroadcastReceiver filterTextChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String newQuery = intent.getStringExtra("filterText");
            // A repeated identical filter, such as "abc" broadcast twice, is ignored, so the list
            // and page are kept.
            if (!newQuery.equals(filterText)) {
                filterText = newQuery;
                page = 0;
                isThereAMoreItem = false;
                eventLists.clear();
                adapter.notifyDataSetChanged();
                // While a request is pending, the reload is left to isQueryStillSame in that
                // request's callback, which sees the changed filter.
                if (!isRequesting)
                    loadData(filterText);
            }
        }
    };

    @Override
    public void tryAgain() {
        loadData(filterText);
    }

    /**
     * With a non-empty cached result, the defaults are replaced by one CoursePrefix per course id
     * plus dinHS; an id that is not a constant name makes valueOf throw. An empty result or a
     * failure keeps the defaults.
     */
    private void getCourses() {
        CacheManager.getManager().getCourse(new OnCourseResultListener() {
            @Override
            public void onGetData(MCourseResult mCourseResult) {
                if (mCourseResult.courses != null && mCourseResult.courses.size() > 0) {
                    courses.clear();
                    for (MCourseResult.MCourse c : mCourseResult.courses) {
                        courses.add(CoursePrefix.valueOf(c.id));
                    }
                    courses.add(CoursePrefix.dinHS);
                }
            }

            @Override
            public void onFail(HTTPStatusCode error) {

            }
        });
    }


    /**
     * The first page uses the in-page progress view and later pages use the bottom progress bar;
     * the error view is hidden before each request.
     */
    private void loadData(final String query) {
        if (eventLists.size() == 0) {
            showInPageProgressView();
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        hideErrorView();
        isRequesting = true;
        FrontEndAPI.searchExamOrContent(false, query, page, 25, courses, examTypes, new OnSearchResultListener() {
            @Override
            public void onGetData(MSearchResult searchResult) {
                // isRequesting is cleared before isQueryStillSame runs, so the reload that check
                // may start is not blocked.
                isRequesting = false;
                progressBar.setVisibility(View.GONE);
                dismissInPageProgressView();
                if (isQueryStillSame(query)) {
                    // For example, 25 results leave paging on and 12 turn it off.
                    isThereAMoreItem = searchResult.eventLists.size() == 25;
                    eventLists.addAll(searchResult.eventLists);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(HTTPStatusCode error) {
                isRequesting = false;
                progressBar.setVisibility(View.GONE);
                dismissInPageProgressView();
                if (isQueryStillSame(query)) {
                    // On page 0, "no items" shows a message, quoting the filter when there is one.
                    // On a later page it only stops paging, as when exactly 50 results exist and
                    // page 2 comes back empty.
                    if (error == HTTPStatusCode.noItemFound) {
                        if (page == 0) {
                            if (!filterText.isEmpty()) {
                                showInfoView("\"" + filterText + "\" için bir sonuç bulunamadı.");
                            } else {
                                showInfoView("Bir sonuç bulunamadı.");
                            }
                        } else {
                            isThereAMoreItem = false;
                        }
                    } else {
                        // Other errors show the error view with this fragment as the retry
                        // listener; tryAgain reloads the same page for the current filter.
                        showErrorView("Bir hata meydana geldi.", error.getValue(), SearchContentListFragment.this);
                    }
                }
            }
        });
    }

    private class ContentListAdapter extends RecyclerView.Adapter {
        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
        private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_search_content_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ContentViewHolder) holder).updateView(eventLists.get(position), position % 2 == 0 ? darkColor : lightColor);
            if (!isRequesting && isThereAMoreItem) {
                // Same end-of-list trigger as the exam list: binding the last row with no pending
                // request and more items expected loads the next page.
                if ((position + 1) == getItemCount()) {
                    page++;
                    loadData(filterText);
                }
            }
        }

        @Override
        public int getItemCount() {
            return eventLists.size();
        }

        private class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView contentNameTextView;
            private final TextView contentDescTextView;

            /**
             * The bound item, kept so that onClick can read its ids.
             */
            private MSearchResult.MEventList course;

            public ContentViewHolder(@NonNull View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                contentNameTextView = itemView.findViewById(R.id.contentNameTextView);
                contentDescTextView = itemView.findViewById(R.id.contentDescTextView);
            }

            public void updateView(MSearchResult.MEventList eventList, int bgColor) {
                itemView.setBackgroundColor(bgColor);

                course = eventList;
                // replace removes only the exact sequence "\n\t\r", and trim then strips
                // surrounding whitespace: "Title\n\t\r" becomes "Title", while "A\nB" keeps its
                // inner newline.
                contentNameTextView.setText(eventList.event.title.replace("\n\t\r", "").trim());
                contentDescTextView.setText(eventList.event.description);
            }

            @Override
            public void onClick(View v) {
                // Opens the module screen in Lecture mode with the row's subject, origin subject
                // and section ids.
                ModuleContainerActivity.startActivity(getContext(), course.schoolSubjectID, course.originSubjectID, course.sectionID, ModuleMode.Lecture);
            }
        }
    }
}
