/*
 * Shows search results for a query and filters taken from the launching intent, in one of two
 * modes. In summary mode each response section becomes a header row followed by its items, using a
 * page size of 2. In detail mode the sections are flattened under a single fixed header and loaded
 * 50 at a time as the user scrolls. onCreate reads the extras, builds the list, then calls
 * loadData. The API callback appends to objectList, which the adapter holds by reference. Tapping
 * a header relaunches this activity in detail mode with filters for that section, and tapping an
 * item opens a course, module or exam screen.
 */
package com.velmevex.sebit.Controller.Common.SearchGroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.OCourseDetailActivity;
import com.velmevex.sebit.Controller.Common.SearchGroup.Dialog.LearningInteractivePlayerDialog;
import com.velmevex.sebit.Controller.Teacher.Course.TeacherCoursesActivity;
import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Model.NewSearch.SearchItem;
import com.velmevex.sebit.Model.NewSearch.SearchResultResponse;
import com.velmevex.sebit.Model.NewSearch.SearchResultSection;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnNewSearchResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NewSearchResultActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: getIntentData must run before initViews, because initViews copies
        // isDetail into the adapter and toggles the fixed header. initViews must run before
        // loadData, because the response callback writes to the views it finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search_result);
        showBackButton();
        getIntentData();
        initViews();
        loadData(searchValue);
    }

    /**
     * Created in initViews; after the first response its items list is the same object as
     * objectList.
     */
    private SearchListAdapter adapter;
    /**
     * Holds SearchHeader and SearchItem rows. It is only appended to here, so each detail page
     * adds to the rows already shown.
     */
    private final ArrayList<Object> objectList = new ArrayList<>();

    private TextView txtSearchResponseDescription;
    private ProgressBar searchDescriptionProgress;

    private TextView headerDetailContentType;
    private TextView headerDetailTotalRecords;
    private TextView headerDetailShowAll;

    // pagination vars
    private int page = 0;
    /**
     * Overall count from the last response, shown in the description text and the detail header.
     */
    private int totalRecords = 0;
    /**
     * Stays 2 in summary mode and becomes 50 in detail mode. Besides setting the request size, it
     * is compared with a section's item count to decide whether more pages exist.
     */
    private int pageSize = 2;

    /**
     * The query text. Its length is also used to cut the quoted query out of the formatted
     * description in spannableSearchResponseDescription.
     */
    public String searchValue = "";

    /**
     * These filters are passed unchanged to searchAll and copied into the detail intent;
     * itemOnClick overwrites subject, event, examTypes and atq before relaunching.
     */
    public String courses = "";
    public String examTypes = "";
    public String subject = "";
    public String event = "";
    public String atq = "";

    /**
     * Set from the "isDetail" extra; it chooses the page size, whether the fixed header is shown,
     * and how sections are flattened.
     */
    private boolean isDetail = false;
    /**
     * Set in detail mode when a section came back exactly full; loadNextPage needs it before
     * fetching more.
     */
    private boolean isThereAMoreResult = false;
    /**
     * True while a searchAll call is outstanding, so repeated end-of-list triggers from the
     * adapter do not start overlapping requests.
     */
    private boolean isRequesting = false;

    private void registerBroadcast() {
        // Listens for the "openLearningObjectInteraction" action, handled by
        // openInteractiveReceiver.
        BroadcastManager.register(getContext(), openInteractiveReceiver, "openLearningObjectInteraction");
    }

    private void unregisterBroadcast() {
        BroadcastManager.unregister(openInteractiveReceiver);
    }

    @Override
    public void onResume() {
        // Registration is tied to onResume and removal to onStop, so the player dialog is only
        // opened while this screen is active.
        super.onResume();
        registerBroadcast();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterBroadcast();
    }

    @Override
    protected void initViews() {
        // Vertical list; the adapter chooses a header or item layout per row.
        RecyclerView recyclerView = findViewById(R.id.recyclerViewSearchResponse);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The click lambda reads adapter.items at call time, so it sees objectList once setItems
        // has run. The page lambda sends end-of-list events to loadNextPage.
        adapter = new SearchListAdapter(this.isDetail, position -> itemOnClick(adapter.items.get(position)), () -> loadNextPage());
        recyclerView.setAdapter(adapter);

        View partialAdapterHeaderLayout = findViewById(R.id.includeDetailHeader);
        // The three fixed-header views are looked up from the root view and filled only by the
        // detail branch of loadData.
        headerDetailContentType = partialAdapterHeaderLayout.getRootView().findViewById(R.id.txtHeaderContentType);
        headerDetailTotalRecords = partialAdapterHeaderLayout.getRootView().findViewById(R.id.txtHeaderTotalRecord);
        headerDetailShowAll = partialAdapterHeaderLayout.getRootView().findViewById(R.id.txtViewShowAll);

        // In summary mode headers appear as list rows instead, so the fixed header is hidden.
        if (isDetail) {
            partialAdapterHeaderLayout.setVisibility(View.VISIBLE);
        } else {
            partialAdapterHeaderLayout.setVisibility(View.GONE);
        }

        LinearLayout llSearchResultDescription = findViewById(R.id.searchDescriptionView);
        txtSearchResponseDescription = findViewById(R.id.txtSearchResponseDescription);
        searchDescriptionProgress = findViewById(R.id.searchDescriptionProgress);
    }

    private void loadNextPage() {
        // Both checks stop duplicate fetches: a request already in flight, or a last page that
        // came back short.
        if (isRequesting == false && isThereAMoreResult) {
            // Page is raised before the request so the call asks for the next page. Example: after
            // page 0 returns 50 of 50 items, binding the last row sets page to 1. onFail undoes
            // this if the request fails.
            page += 1;
            loadData(searchValue);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // A missing extra leaves the field at its empty-string default.
        if (intent.hasExtra("searchValue"))
            searchValue = intent.getStringExtra("searchValue");
        if (intent.hasExtra("courseStr"))
            courses = intent.getStringExtra("courseStr");
        if (intent.hasExtra("examType"))
            examTypes = intent.getStringExtra("examType");
        if (intent.hasExtra("subject"))
            subject = intent.getStringExtra("subject");
        if (intent.hasExtra("event"))
            event = intent.getStringExtra("event");
        if (intent.hasExtra("atq"))
            atq = intent.getStringExtra("atq");

        if (intent.hasExtra("isDetail")) {
            // Only a true value switches pageSize to 50; otherwise summary mode keeps 2.
            isDetail = intent.getBooleanExtra("isDetail", false);
            if (isDetail)
                pageSize = 50;
        }
    }

    private void itemOnClick(Object data) {
        // objectList holds only SearchHeader and SearchItem, so anything that is not a header is
        // cast to SearchItem below.
        if (data instanceof SearchHeader) {
            // atq is cleared first so that only the SORULARA_YAKLASIM branch can set it.
            atq = "";
            SearchHeader header = (SearchHeader) data;
            // The header title is matched against each ExamType's full search name. Konular sets
            // subject to "true", KOA sets event to "true", and the exam types put their numeric
            // type in examTypes. If nothing matches, subject, event and examTypes keep their
            // current values, yet the detail screen still opens.
            if (Objects.equals(header.contentDescription, ExamType.Konular.toSearchStringFullName())) {
                setSearchDetailVars("true", "", "");
            } else if (Objects.equals(header.contentDescription, ExamType.KOA.toSearchStringFullName())) {
                setSearchDetailVars("", "true", "");
            } else if (Objects.equals(header.contentDescription, ExamType.WorkQuestion.toSearchStringFullName())) {
                setSearchDetailVars("", "", String.valueOf(ExamType.WorkQuestion.getType()));
            } else if (Objects.equals(header.contentDescription, ExamType.OSYMQuestion.toSearchStringFullName())) {
                setSearchDetailVars("", "", String.valueOf(ExamType.OSYMQuestion.getType()));
            } else if (Objects.equals(header.contentDescription, ExamType.KA.toSearchStringFullName())) {
                setSearchDetailVars("", "", String.valueOf(ExamType.KA.getType()));
            } else if (Objects.equals(header.contentDescription, ExamType.KK.toSearchStringFullName())) {
                setSearchDetailVars("", "", String.valueOf(ExamType.KK.getType()));
            } else if (Objects.equals(header.contentDescription, ExamType.SB.toSearchStringFullName())) {
                setSearchDetailVars("", "", String.valueOf(ExamType.SB.getType()));
            } else if (Objects.equals(header.contentDescription, ExamType.AL.toSearchStringFullName())) {
                setSearchDetailVars("", "", String.valueOf(ExamType.AL.getType()));
            } else if (Objects.equals(header.contentDescription, ExamType.SORULARA_YAKLASIM.toSearchStringFullName())) {
                atq = "true";
                setSearchDetailVars("", "", "");
            }
            // Runs for every header tap, matched or not.
            routeNewSearchDetailActivity(getContext());
        } else {
            SearchItem searchItem = (SearchItem) data;
            if (searchItem.contentType == ExamType.Konular) {
                // Users who are neither student nor teacher get no navigation for course items.
                if (AppPrefManager.isUserStudent()) {
                    OCourseDetailActivity.startActivity(this, searchItem.subjectID, searchItem.originID, searchItem.courseName, searchItem.subjectName);
                } else if (AppPrefManager.isUserTeacher()) {
                    TeacherCoursesActivity.showFromSearchItem(this, searchItem);
                }
            } else if (searchItem.contentType == ExamType.KOA ||
                    searchItem.contentType == ExamType.WorkQuestion ||
                    searchItem.contentType == ExamType.OSYMQuestion ||
                    searchItem.contentType == ExamType.SORULARA_YAKLASIM) {
                // These content types all open the module container in Lecture mode at the item's
                // module entry.
                ModuleContainerActivity.startActivity(getContext(), searchItem.subjectID, searchItem.originID, searchItem.moduleItemID, ModuleMode.Lecture, searchItem.courseName, searchItem.subjectName, false);
            } else {
                // AL items build the exam holder from the query text with flags true, true; other
                // types use the item's examID with true, false. Both listeners ignore the result.
                if (searchItem.contentType == ExamType.AL) {
                    new MainExamHolder(searchValue, true, true, this, new MainExamHolder.OnExamStartListener() {
                        @Override
                        public void onSuccess(boolean isSuccess) {
                        }
                    });
                } else {
                    new MainExamHolder(searchItem.examID, true, false, this, new MainExamHolder.OnExamStartListener() {
                        @Override
                        public void onSuccess(boolean isSuccess) {
                        }
                    });
                }
            }
        }
    }

    private void setSearchDetailVars(String mSubject, String mEvent, String mExamTypes) {
        // All three are set together, so a filter from an earlier header tap cannot carry over
        // into the new detail screen.
        subject = mSubject;
        event = mEvent;
        examTypes = mExamTypes;
    }

    //region Load data
    private void loadData(String value) {
        // The blocking progress dialog appears only for the first load; later pages load with rows
        // already on screen.
        if (objectList.size() == 0)
            showProgressDialog(false);

        // Set before the call and cleared in both callbacks, so the next-page gate reopens whether
        // the call succeeds or fails.
        isRequesting = true;

        FrontEndAPI.searchAll(value, page, pageSize, courses, examTypes, subject, event, atq, new OnNewSearchResultListener() {
            @Override
            public void onGetData(SearchResultResponse response) {
                // The dialog and the inline description spinner are both dismissed, since either
                // one may be showing.
                dismissProgressDialog();
                searchDescriptionProgress.setVisibility(View.GONE);
                txtSearchResponseDescription.setVisibility(View.VISIBLE);

                List<SearchResultSection> sections = response.sections;
                isRequesting = false;

                // When sections is null nothing is appended, but the adapter is still refreshed.
                if (sections != null) {
                    totalRecords = response.totalRecords;
                    // Detail mode appends each section's items with no header row. title,
                    // reference and isThereAMoreResult end up holding the last section's values.
                    // Example with pageSize 50: 50 items keeps paging on, 37 turns it off.
                    if (isDetail) {
                        String title = "";
                        String reference = "";
                        for (SearchResultSection resultSection : sections) {
                            isThereAMoreResult = (resultSection.items.size() == pageSize);
                            objectList.addAll(resultSection.items);
                            title = resultSection.title;
                            reference = SearchResultSection.reference;
                        }
                        headerDetailShowAll.setVisibility(View.GONE);
                        headerDetailContentType.setText(title);
                        headerDetailTotalRecords.setText(SearchHeader.spannableTotalRecordStr(NewSearchResultActivity.this, String.valueOf(totalRecords)));
                        // The description counts the query's results. Each "sonuç" in it is
                        // replaced by the lowercased reference so the wording names the section.
                        txtSearchResponseDescription.setText(spannableSearchResponseDescription(getResources().getString(R.string.msg_new_search_response_search_view_find_item, "\"" + searchValue + "\"", totalRecords).replace("sonuç", reference.toLowerCase())));
                    } else {
                        for (SearchResultSection resultSection : sections) {
                            // Summary mode puts a clickable SearchHeader row with the section's
                            // own count in front of its items, and never sets isThereAMoreResult.
                            objectList.add(new SearchHeader(resultSection.title, resultSection.totalRecords));
                            objectList.addAll(resultSection.items);
                        }
                        txtSearchResponseDescription.setText(spannableSearchResponseDescription(getResources().getString(R.string.msg_new_search_response_search_view_find_item, "\"" + searchValue + "\"", totalRecords)));
                    }
                }
                // The same list object is handed over each time, and the whole list is redrawn.
                adapter.setItems(objectList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(HTTPStatusCode error) {
                // Clears the in-flight flag so a later scroll or the retry can request again.
                isRequesting = false;
                dismissProgressDialog();
                searchDescriptionProgress.setVisibility(View.GONE);
                txtSearchResponseDescription.setVisibility(View.VISIBLE);
                txtSearchResponseDescription.setText(getResources().getString(R.string.msg_new_search_response_search_view_fail));
                // The error view's retry reloads with the current page and filters.
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", error.getValue(), () -> loadData(searchValue));
                if (isDetail) {
                    // Undoes the increment from loadNextPage; page never drops below zero.
                    if (page > 0) {
                        page -= 1;
                    }
                }
            }
        });
    }
    //endregion

    private SpannableString spannableSearchResponseDescription(String text) {
        // Splits the formatted text at fixed points. The first searchValue.length()+2 characters
        // are the quoted query the caller adds; for query abc that is the five characters "abc"
        // with their quotes. The text after that runs up to and including "ilgili" (6 characters),
        // then the count up to "bulundu.", then the rest. If either marker is missing, indexOf
        // returns -1 and substring throws.
        String search = text.substring(0, searchValue.length() + 2);
        String content = text.substring(search.length(), text.indexOf("ilgili") + 6);
        String resultCount = text.substring(text.indexOf("ilgili") + 6, text.indexOf("bulundu."));
        String find = text.substring(text.indexOf("bulundu"));

        // The two colors come from theme attributes, so they follow the active theme.
        ColorStateList mainTextColor = ColorStateList.valueOf(UtilsKotlin.Companion.getColorFromAttr(this, R.attr.color_primary_text_emphasis_variant_1));
        ColorStateList countTextColor = ColorStateList.valueOf(UtilsKotlin.Companion.getColorFromAttr(this, R.attr.color_primary_text_emphasis_variant_2));

        // Size -1 leaves text size to the RelativeSizeSpans applied below; these spans only add
        // bold and color.
        TextAppearanceSpan mainStyle = new TextAppearanceSpan(null, Typeface.BOLD, -1, mainTextColor, null);
        TextAppearanceSpan countStyle = new TextAppearanceSpan(null, Typeface.BOLD, -1, countTextColor, null);

        SpannableString mainText = new SpannableString(search);
        SpannableString countText = new SpannableString(resultCount);

        SpannableString contentText = new SpannableString(content);
        SpannableString findText = new SpannableString(find);

        mainText.setSpan(mainStyle, 0, searchValue.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countText.setSpan(countStyle, 0, resultCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The query is drawn at 1.8x, the count at 1.3x, and the connecting words at 1.2x.
        mainText.setSpan(new RelativeSizeSpan(1.8f), 0, searchValue.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countText.setSpan(new RelativeSizeSpan(1.3f), 0, resultCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setSpan(new RelativeSizeSpan(1.2f), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        findText.setSpan(new RelativeSizeSpan(1.2f), 0, find.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder realText = new SpannableStringBuilder("");
        // The pieces are rejoined in their original order, so the text reads as formatted but each
        // piece keeps its own spans.
        realText.insert(0, mainText);
        realText.insert(realText.length(), contentText);
        realText.insert(realText.length(), countText);
        realText.insert(realText.length(), findText);

        return SpannableString.valueOf(realText);
    }

    // Opens this screen again in detail mode with the current filters
    private void routeNewSearchDetailActivity(Context context) {
        // The new instance reads these extras in getIntentData; isDetail true gives it pageSize 50
        // and the fixed header.
        Intent intent = new Intent(context, NewSearchResultActivity.class);
        intent.putExtra("searchValue", searchValue);
        intent.putExtra("courseStr", courses);
        intent.putExtra("examType", examTypes);
        intent.putExtra("subject", subject);
        intent.putExtra("event", event);
        intent.putExtra("atq", atq);
        intent.putExtra("isDetail", true);
        context.startActivity(intent);
    }

    //region Adapter
    private static class SearchListAdapter extends RecyclerView.Adapter {

        /**
         * Starts empty so getItemCount is 0 before the first response; setItems then replaces it.
         */
        private ArrayList<Object> items = new ArrayList<>();

        private final OnItemClickListener mListener;
        private final OnLoadNextPageListener mPageListener;
        private final boolean isDetail;

        public SearchListAdapter(boolean isDetail, OnItemClickListener listener, OnLoadNextPageListener loadNextPageListener) {
            // Fixed at construction; it decides whether binding the last row requests more data.
            this.isDetail = isDetail;
            mListener = listener;
            mPageListener = loadNextPageListener;
        }

        public void setItems(ArrayList<Object> items) {
            // Stores the reference, not a copy, so rows the activity appends become visible after
            // notifyDataSetChanged.
            this.items = items;
        }

        private static final int HEADER = 0;
        private static final int SEARCHITEM = 1;

        @Override
        public int getItemViewType(int position) {
            // Headers get their own view type, so RecyclerView never reuses a header holder for an
            // item row or the reverse.
            if (items.get(position) instanceof SearchHeader) {
                return HEADER;
            } else {
                return SEARCHITEM;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both layouts use ContentViewHolder. Views absent from one layout come back null, and
            // updateView touches only the views of the bound type.
            int viewLayout = viewType == HEADER ? R.layout.layout_list_item_new_search_header : R.layout.layout_list_item_new_search_response;
            return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewLayout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ContentViewHolder) holder).updateView(items.get(position));
            // get next page
            if (isDetail) {
                // Binding the final row triggers the next page. Example: with 50 rows, binding
                // position 49 gives 50, which equals the count. Repeat triggers are filtered by
                // the activity's isRequesting and isThereAMoreResult checks.
                int lastPosition = position + 1;
                if (lastPosition == getItemCount()) {
                    mPageListener.onLoadNextPage();
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        interface OnItemClickListener {
            /**
             * Receives the adapter position; the activity maps it back into items.
             */
            void onAdapterItemClick(int position);
        }

        interface OnLoadNextPageListener {
            void onLoadNextPage();
        }

        private class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            /**
             * Holds the last bound row model; since holders stay within one view type, a header
             * holder keeps searchItem null.
             */
            private SearchItem searchItem;
            private SearchHeader searchHeader;

            private final TextView titleTextView;
            private final TextView subjectNameTextView;
            private final TextView courseNameTextView;
            private final ExamIconView examIconView;
            private final TextView txtHeaderContentType;
            private final TextView txtHeaderTotalRecord;
            private final LinearLayout laySubjectNameContainer;
            private final LinearLayout layCourseNameContainer;

            public ContentViewHolder(View itemView) {
                super(itemView);
                // The whole row is clickable; lock handling is done in onClick.
                itemView.setOnClickListener(this);

                titleTextView = itemView.findViewById(R.id.titleTextView);
                subjectNameTextView = itemView.findViewById(R.id.subjectNameTextView);
                courseNameTextView = itemView.findViewById(R.id.courseNameTextView);
                examIconView = itemView.findViewById(R.id.examIconView);
                laySubjectNameContainer = itemView.findViewById(R.id.laySubjectNameContainer);
                layCourseNameContainer = itemView.findViewById(R.id.layCourseNameContainer);
                txtHeaderContentType = itemView.findViewById(R.id.txtHeaderContentType);
                txtHeaderTotalRecord = itemView.findViewById(R.id.txtHeaderTotalRecord);

                TextView txtViewShowAll = itemView.findViewById(R.id.txtViewShowAll);
                // Only the header layout has the show-all link, and it uses the same onClick as
                // the row.
                if (txtViewShowAll != null) {
                    txtViewShowAll.setOnClickListener(this);
                }
            }

            public void updateView(Object object) {
                if (object instanceof SearchItem) {
                    searchItem = (SearchItem) object;
                } else if (object instanceof SearchHeader) {
                    searchHeader = (SearchHeader) object;
                }

                if (object instanceof SearchHeader) {
                    // Header rows show the section title and its count, styled by
                    // spannableTotalRecordStr.
                    txtHeaderContentType.setText(searchHeader.contentDescription);
                    txtHeaderTotalRecord.setText(SearchHeader.spannableTotalRecordStr(itemView.getContext(), String.valueOf(searchHeader.totalRecord)));
                } else if (searchItem != null) {
                    // Locked items are dimmed to 60% opacity. The else branch restores full
                    // opacity, because a recycled holder may have been dimmed before.
                    if (searchItem.locked) {
                        itemView.setAlpha(0.6f);
                    } else {
                        itemView.setAlpha(1f);
                    }
                    // Titles may contain HTML markup, so they are rendered through Html.fromHtml.
                    titleTextView.setText(Html.fromHtml(searchItem.title));
                    subjectNameTextView.setText(searchItem.getSubjectName());
                    courseNameTextView.setText(searchItem.getCourseName());
                    examIconView.setExamIcon(searchItem.contentType, searchItem.examShortDesc);
                    // Subject and course rows are hidden when their text is empty, so no blank
                    // labels are shown.
                    laySubjectNameContainer.setVisibility(searchItem.getSubjectName().isEmpty() ? View.GONE : View.VISIBLE);
                    layCourseNameContainer.setVisibility((!searchItem.getCourseName().isEmpty()) ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onClick(View view) {
                // Locked items only show a warning toast and never reach the activity's click
                // handling.
                if (searchItem != null && searchItem.locked) {
                    ToastManager.show("Bulunduğunuz günden itibaren 30 gün içerisindeki konulara erişilebilir.", ToastType.WARNING_ORANGE);
                } else {
                    mListener.onAdapterItemClick(getAdapterPosition());
                }
            }
        }

        // Not used by the adapter
        private class SectionHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public SectionHeaderViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void onClick(View view) {
            }
        }
    }
    //endregion

    private static class SearchHeader {
        /**
         * Section title shown in a header row; itemOnClick compares it with ExamType search names
         * to pick the detail filters.
         */
        private final String contentDescription;
        /**
         * That section's own count, separate from the response-wide total.
         */
        private final int totalRecord;

        public SearchHeader(String contentDescription, int totalRecord) {
            this.contentDescription = contentDescription;
            this.totalRecord = totalRecord;
        }

        /**
         * Builds "<count> sonuç" in italic with a theme color, with the number drawn at 1.3x; for
         * "12" that gives an enlarged 12 followed by the suffix. A null count returns an empty
         * string.
         */
        public static SpannableString spannableTotalRecordStr(Context context, String totalRecord) {
            if (totalRecord != null) {
                ColorStateList colorStateList = ColorStateList.valueOf(UtilsKotlin.Companion.getColorFromAttr(context, R.attr.color_main_text_variant_2));
                TextAppearanceSpan mTextAppearanceSpan = new TextAppearanceSpan(null, Typeface.ITALIC, -1, colorStateList, null);

                SpannableString contentString = new SpannableString(totalRecord);
                SpannableString resultString = new SpannableString(" sonuç");

                contentString.setSpan(mTextAppearanceSpan, 0, totalRecord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 6 is the length of " sonuç", the leading space plus five letters.
                resultString.setSpan(mTextAppearanceSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                contentString.setSpan(new RelativeSizeSpan(1.3f), 0, totalRecord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableStringBuilder realText = new SpannableStringBuilder("");
                realText.insert(0, contentString);
                realText.insert(realText.length(), resultString);

                return SpannableString.valueOf(realText);
            } else {
                return SpannableString.valueOf("");
            }
        }
    }

    //region BroadCastReceiver
    /*--------------------------------------------- Broadcast Receiver -------------------------------------------------------*/

    // opens the interactive learning object player
    private final BroadcastReceiver openInteractiveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context mContext, final Intent intent) {
            // All four values come from the broadcast extras; only learningObjectId is checked for
            // null.
            final String learningObjectId = intent.getStringExtra("learningObjectId");
            final String title = intent.getStringExtra("title");
            final String subjectID = intent.getStringExtra("subjectID");
            final String originID = intent.getStringExtra("originID");

            if (learningObjectId != null) {
                try {
                    // With interval equal to duration there is no useful tick; the dialog opens
                    // once, 300 ms after the broadcast, on this activity.
                    new CountDownTimer(300, 300) {

                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            LearningInteractivePlayerDialog.show(NewSearchResultActivity.this, title, learningObjectId, subjectID, originID);
                        }
                    }.start();
                } catch (Exception e) {
                }
            }
        }
    };
    //endregion
}
