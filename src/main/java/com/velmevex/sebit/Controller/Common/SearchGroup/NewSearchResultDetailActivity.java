/*
 * Shows search hits of mixed model types (Node, EventList, Exam) in a RecyclerView, draws each row
 * by its runtime type, and opens a course or lecture screen when a Node or EventList row is
 * tapped. onCreate sets the layout, builds the list and adapter in initViews, reads the search
 * text from the launching Intent, then calls loadData with it. The activity and its adapter share
 * the page counter and the flags isRequesting and isThereAMoreItem: binding the last row while no
 * request is pending and more items are expected bumps page and calls loadData again.
 */
package com.velmevex.sebit.Controller.Common.SearchGroup;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.OCourseDetailActivity;
import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.NewSearch.ChildNode;
import com.velmevex.sebit.Model.NewSearch.EventList;
import com.velmevex.sebit.Model.NewSearch.Exam;
import com.velmevex.sebit.Model.NewSearch.Node;
import com.velmevex.sebit.Model.NewSearch.NodeList;
import com.velmevex.sebit.R;

import java.util.ArrayList;

public class NewSearchResultDetailActivity extends BaseActivity {
    /**
     * Query text from the "searchValue" extra; every follow-up page load passes it to loadData
     * again.
     */
    private String searchValue;
    /**
     * Zero-based page index; the adapter increments it before each follow-up load.
     */
    private int page = 0;
    /**
     * Small spinner used by loadData for follow-up pages, once the list already holds entries.
     */
    private ProgressBar paginationProgress;

    private final int totalRecords = 0;
    /**
     * Its emptiness decides which progress indicator loadData shows: empty means the full dialog,
     * non-empty means paginationProgress.
     */
    private final ArrayList<Object> searchObjectList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search_result_detail);
        showBackButton();
        // initViews must run before loadData, because loadData uses paginationProgress, which is
        // only assigned in initViews.
        initViews();
        // Defaulting to "" means loadData receives an empty string, not null, when the Intent has
        // no "searchValue" extra.
        searchValue = "";
        getIntentData();
        loadData(searchValue);

    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = findViewById(R.id.recyclerViewSearchResultDetail);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty item list, so nothing is drawn until setItems hands it
        // a list.
        recyclerView.setAdapter(new SearchDetailListAdapter());
        TextView txtSearchResultDetailDescription = findViewById(R.id.txtSearchResultDetailDescription);
        paginationProgress = findViewById(R.id.paginationProgress);
    }

    /**
     * True while a page load is pending; onBindViewHolder checks it so that reaching the end does
     * not start a second load.
     */
    private boolean isRequesting;
    /**
     * Must be true for reaching the last row to request another page; it starts as false.
     */
    private boolean isThereAMoreItem;

    private void getIntentData() {
        Intent intent = getIntent();
        // Copies the extra only when present, so the "" default set in onCreate stays otherwise.
        if (intent.hasExtra("searchValue"))
            searchValue = intent.getStringExtra("searchValue");
        if (intent.hasExtra("courseStr"))
            intent.getStringExtra("courseStr");
        if (intent.hasExtra("examType"))
            intent.getStringExtra("examType");
        if (intent.hasExtra("subject"))
            intent.getStringExtra("subject");
        if (intent.hasExtra("event"))
            intent.getStringExtra("event");

    }

    /**
     * Shows progress and marks a request as pending; request is the query text.
     */
    private void loadData(String request) {
        // A non-empty list means a follow-up page, so the small bottom spinner is used instead of
        // the blocking dialog.
        if (!(searchObjectList.size() == 0)) {
            paginationProgress.setVisibility(View.VISIBLE);
        } else {
            showProgressDialog(false);
        }
        isRequesting = true;
    }
    /**
     * Returns txt with the characters from start (inclusive) to end (exclusive) drawn bold, white
     * and at twice the size; for example spannableString("abc", 1, 2) styles only "b". The
     * ColorStateList has one empty state set, which matches every view state.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
     */
    private SpannableString spannableString(String txt,int start, int end){
        SpannableString searchText = new SpannableString(txt);
        ColorStateList redColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.WHITE});
        searchText.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, redColor, null), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        searchText.setSpan(new RelativeSizeSpan(2f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return searchText;
    }

    /**
     * Uses a single view type; rows are untyped Objects, and ContentViewHolder tells them apart
     * with instanceof.
     */
    private class SearchDetailListAdapter extends RecyclerView.Adapter {
        private static final int SEARCHITEM = 1;

        private ArrayList<Object> items = new ArrayList<>();

        /**
         * Swaps the list reference without notifying RecyclerView, so the caller must call
         * notifyDataSetChanged afterwards.
         */
        public void setItems(ArrayList<Object> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_new_search_response, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((NewSearchResultDetailActivity.SearchDetailListAdapter.ContentViewHolder) holder).updateView(items.get(position));
            // Endless scroll: with 25 items, binding position 24 gives 24 + 1 == 25, so page goes
            // up by one and the next load starts, unless one is already pending or no more items
            // are expected.
            if (!isRequesting && isThereAMoreItem) {
                if ((position + 1) == getItemCount()) {
                    page++;
                    loadData(searchValue);
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return SearchDetailListAdapter.SEARCHITEM;
        }

        /**
         * Keeps the last bound item in searchItem so that onClick knows what the row shows.
         */
        private class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView contentTypeTextView;
            private Object searchItem;

            //             [Views]
            private final TextView contentDescTextView;
            private final TextView contentNameTextView;
            private final ExamIconView examIconView;


            public ContentViewHolder(@NonNull View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                contentDescTextView = itemView.findViewById(R.id.contentDescTextView);
                contentNameTextView = itemView.findViewById(R.id.contentNameTextView);

                examIconView = itemView.findViewById(R.id.examIconView);
                contentTypeTextView = itemView.findViewById(R.id.contentTypeTextView);
            }

            /**
             * The three instanceof checks are independent and each sets its own views;
             * contentTypeTextView is shown only for exams.
             */
            public void updateView(Object searchItem) {
                this.searchItem = searchItem;

                CoursePrefix coursePrefix;

                if (searchItem instanceof Node) {
                    contentTypeTextView.setVisibility(View.GONE);
                    // A null coursename or the literal string "null" maps to courseBlank; any
                    // other name must match a CoursePrefix constant exactly, or Enum.valueOf
                    // throws IllegalArgumentException.
                    coursePrefix = CoursePrefix.valueOf(!"null".equals(((Node) searchItem).coursename) && ((Node) searchItem).coursename != null ? ((Node) searchItem).coursename : CoursePrefix.courseBlank.name());
                    contentDescTextView.setText(coursePrefix.getFullName());
                    contentNameTextView.setText(((Node) searchItem).name);
                    examIconView.setExamIcon(ExamType.Konular, "list");
                }
                if (searchItem instanceof EventList) {
                    contentTypeTextView.setVisibility(View.GONE);

                    if (((EventList) searchItem).course != null) {
                        // Only the literal string "null" needs mapping here, because a real null
                        // is excluded by the check above.
                        coursePrefix = CoursePrefix.valueOf("null".equals(((EventList) searchItem).course) ? CoursePrefix.courseBlank.name() : ((EventList) searchItem).course);
                        contentDescTextView.setText(coursePrefix.getFullName() + " > " + ((EventList) searchItem).schoolSubjectName);
                    }
                    contentNameTextView.setText(((EventList) searchItem).event.title);
                    examIconView.setExamIcon(ExamType.KOA, "play-circle-o");
                }
                if (searchItem instanceof Exam) {
                    contentTypeTextView.setVisibility(View.VISIBLE);
                    // SB, KK and KA exams share one layout: the title as the name, the description
                    // in the type label, and an icon built from examShortName, or "" when it is
                    // null.
                    if (((Exam) searchItem).type.id == ExamType.SB.getType() || ((Exam) searchItem).type.id == ExamType.KK.getType() || ((Exam) searchItem).type.id == ExamType.KA.getType()) {
                        contentNameTextView.setText(((Exam) searchItem).title);
                        contentTypeTextView.setText(((Exam) searchItem).description);
                        examIconView.setExamIcon(ExamType.getSearchByValue(((Exam) searchItem).type.id), ((Exam) searchItem).examShortName != null ? ((Exam) searchItem).examShortName.toString() : "");
                        // Each node list overwrites the description, so the last entry in nodeList
                        // is the one shown.
                        for (NodeList nodeList : ((Exam) searchItem).nodeList) {
                            // Only the last "!"-separated segment is shown; for example
                            // "Math!Algebra!Roots" gives "Roots".
                            String[] pathNames = nodeList.path.pathNames.split("!");
                            contentDescTextView.setText(CoursePrefix.valueOf(nodeList.coursename).getFullName() + " > " + pathNames[pathNames.length - 1]);
                        }
                    }

                    // For this type the name comes from the child nodes; the loops overwrite the
                    // texts each time, so the last node list and its last child are the ones
                    // shown.
                    if (((Exam) searchItem).type.id == ExamType.WorkQuestion.getType()) {
                        contentTypeTextView.setVisibility(View.GONE);
                        examIconView.setExamIcon(ExamType.getSearchByValue(((Exam) searchItem).type.id), "question-circle-o");
                        for (NodeList nodeList : ((Exam) searchItem).nodeList) {
                            contentDescTextView.setText(CoursePrefix.valueOf(nodeList.coursename).getFullName() + " > " + nodeList.name);
                            for (ChildNode childNode : nodeList.childNodes) {
                                contentNameTextView.setText("Kritik Sorular - " + childNode.name);
                            }
                        }
                    }
                    // Same layout as the previous branch, with a different icon name and a
                    // different text prefix.
                    if (((Exam) searchItem).type.id == ExamType.OSYMQuestion.getType()) {
                        contentTypeTextView.setVisibility(View.GONE);
                        examIconView.setExamIcon(ExamType.getSearchByValue(((Exam) searchItem).type.id), "osym-sorusu");
                        for (NodeList nodeList : ((Exam) searchItem).nodeList) {
                            contentDescTextView.setText(CoursePrefix.valueOf(nodeList.coursename).getFullName() + " > " + nodeList.name);
                            for (ChildNode childNode : nodeList.childNodes) {
                                contentNameTextView.setText("ÖSYM Soruları - " + childNode.name);
                            }
                        }
                    }
                }
            }

            /**
             * Node rows open the course detail screen, using the same course-name mapping as
             * updateView; EventList rows open the module screen in Lecture mode; Exam rows match
             * neither branch, so tapping them starts nothing.
             */
            @Override
            public void onClick(View v) {
                if (searchItem instanceof Node) {
                    Node searchItemNode = ((Node) searchItem);
                    OCourseDetailActivity.startActivity(getContext(), searchItemNode.origin, searchItemNode.id, CoursePrefix.valueOf(!"null".equals(searchItemNode.coursename) && searchItemNode.coursename != null ? searchItemNode.coursename : CoursePrefix.courseBlank.name()).getFullName(), searchItemNode.name);
                } else if (searchItem instanceof EventList) {
                    EventList eventList = ((EventList) searchItem);
                    ModuleContainerActivity.startActivity(getContext(), eventList.schoolSubjectId, eventList.originSubjectId, eventList.sectionId, ModuleMode.Lecture, eventList.schoolSubjectName, null, false);
                }
            }
        }
    }
}
