/*
 * Shows a student's pending reviews in one of two modes: a top-level list of courses that still
 * have reviews, or, when opened as a sub item for one course, a list of collapsible section
 * headers with their child nodes. Both onResume and onComplete run refreshListAndViews. At top
 * level it loads course ids from the cache, joins them and fetches per-course counts; as a sub
 * item it fetches that course's review list. Rows are built on a background thread and swapped
 * into the shared items list on the main thread, and the inner adapter reads that list by
 * position. headerParent holds the titles of expanded sections, and the listener receives a total
 * after each count fetch.
 */
package com.velmevex.sebit.Controller.Student.Review;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.ReviewIconView;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.MCurrReviewCountMapListResult;
import com.velmevex.sebit.Model.MCurrReviewListResult;
import com.velmevex.sebit.Model.MCurrReviewListSectionHeaderItem;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCurrReviewCountMapListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCurrReviewListResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class CurrReviewListFragment extends BaseFragment implements View.OnClickListener, ReviewListActivity.OnReviewCompleteListener {

    /**
     * Receives a review total through updateLoadComplete: 0 right after the first top-level
     * inflate, 0 on any count failure, and the server's totalCount on success.
     */
    public interface CurrReviewServiceListener {
        void didCurrReviewLoadCompleted(int reviewCount);
    }

    /**
     * Set only by newInstance and not stored in the arguments, so a fragment the system re-creates
     * has a null listener and updateLoadComplete skips the call.
     */
    private CurrReviewServiceListener listener;

    /**
     * Holds the counts from the last successful fetch, keeping only entries whose reviewListCount
     * is not "0". The noItemFound branch also checks whether this is empty, so a failure after an
     * earlier success still sees the old entries.
     */
    private final ArrayList<MCurrReviewCountMapListResult.ReviewCountMap> reviewCountMaps = new ArrayList<>();
    /**
     * Children of the first node in the last review list result. Section headers are built from
     * these, and every header click rebuilds the rows from them.
     */
    private final ArrayList<MCurrReviewListResult.MNodeWithReviewCompletion> currReviewitems = new ArrayList<>();
    /**
     * Rows the adapter binds by position. Each is a ReviewCountMap, an
     * MCurrReviewListSectionHeaderItem or an MNodeWithReviewCompletion, and the list is replaced
     * only inside main-thread runnables.
     */
    private final ArrayList<Object> items = new ArrayList<>();
    /**
     * Titles of the expanded sections. A header click adds or removes its title. While this is
     * empty, getReviewList builds all-collapsed headers through setUpSubData; otherwise it uses
     * prepareSubItems.
     */
    private final ArrayList<String> headerParent = new ArrayList<>();
    /**
     * Comma-joined course ids from the cache, sent as the course filter of the count request.
     */
    private String selectedCourse = null;
    /**
     * Must be the name of a CoursePrefix constant, because refreshListAndViews passes it to
     * CoursePrefix.valueOf, which throws on an unknown name or null.
     */
    private String singleCourseName = null;
    /**
     * Read once from the session when the fragment object is constructed, not on each load.
     */
    private final String classroom = String.valueOf(AppDelegate.getSession().getUserClassroom());

    private TextView layShortDescription;
    private LinearLayout layInfo;

    private RecyclerView recyclerView;
    private TextView courseDescription, courseBackIcon;

    private ReviewListAdapter adapter;
    /**
     * Chooses sub-item mode (one course's sections) over the top-level course list. It is restored
     * from the arguments in onCreateView.
     */
    private boolean isSubItem;
    /**
     * Set by onComplete. In sub-item mode it also triggers a course and count reload, whose
     * success clears the flag without touching the rows.
     */
    private boolean isReviewComplete = false;

    /**
     * Top-level mode. The empty arguments leave isSubItem false and singleCourseName null.
     */
    public static CurrReviewListFragment newInstance(CurrReviewServiceListener listener) {
        CurrReviewListFragment fragment = new CurrReviewListFragment();
        fragment.listener = listener;
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * The arguments mirror both fields so onCreateView can restore them after the system
     * re-creates the fragment.
     */
    public static CurrReviewListFragment newInstance(boolean isSubItem, String singleCourseName, CurrReviewServiceListener listener) {
        CurrReviewListFragment fragment = new CurrReviewListFragment();
        fragment.isSubItem = isSubItem;
        fragment.singleCourseName = singleCourseName;
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putBoolean("isSubItem", isSubItem);
        args.putString("singleCourseName", singleCourseName);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Argument values win over the fields; the fields only serve as defaults when a key is
        // absent.
        Bundle args = getArguments();
        if (args != null) {
            isSubItem = args.getBoolean("isSubItem", isSubItem);
            singleCourseName = args.getString("singleCourseName", singleCourseName);
        }
        // Views and the adapter are set up only while rootView is still null, so a retained
        // rootView keeps its adapter and current rows.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_curr_review_list, container, false);
            initViews();
            // Top level reports 0 at once, before any count has loaded, so the listener starts
            // from a known value.
            if(!isSubItem){
                updateLoadComplete(0);
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the data after the user returns from a course's sub
        // list or from a review screen.
        refreshListAndViews();
    }

    private void initViews() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        courseDescription = rootView.findViewById(R.id.courseDescription);
        courseBackIcon = rootView.findViewById(R.id.courseBackIcon);
        layInfo = rootView.findViewById(R.id.layInfo);
        layShortDescription = rootView.findViewById(R.id.layShortDescription);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter reads the fragment's items list directly and keeps no copy of its own, so
        // every swap must be followed by a notify.
        this.adapter = new ReviewListAdapter();
        recyclerView.setAdapter(this.adapter);

        courseBackIcon.setOnClickListener(this);
    }

    @Override
    public void onComplete() {
        isReviewComplete = true;
        refreshListAndViews();
    }

    private void refreshListAndViews() {
        // Sub-item mode shows the back icon and the course's full name, then fetches that course's
        // review list.
        if (isSubItem) {
            courseBackIcon.setVisibility(View.VISIBLE);
            courseDescription.setText(CoursePrefix.valueOf(singleCourseName).getFullName());
            getReviewList(singleCourseName);
            if(isReviewComplete){
                // After a completed review, the count chain runs only to send the new total to the
                // listener. getReviewListCount's success path then clears the flag and leaves the
                // section rows as they are.
                loadCourseData();
            }
        } else {
            courseBackIcon.setVisibility(View.GONE);
            courseDescription.setText("Dersler");
            loadCourseData();
        }
    }

    /**
     * First step of a two-step chain: course ids come from CacheManager, then getReviewListCount
     * fetches the counts. A retry after a cache failure reruns the whole chain.
     */
    private void loadCourseData() {
        showInPageProgressView();

        CacheManager.getManager().getCourse(new OnCourseResultListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissInPageProgressView();
                showErrorView("Ders bilgileri alınırken bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadCourseData();
                    }
                });
            }

            @Override
            public void onGetData(MCourseResult result) {
                // Keeps the server's course order. For example, ids "12" and "15" become "12,15"
                // below.
                ArrayList<String> courseIds = new ArrayList<>();
                for (int i = 0; i < result.courses.size(); i++) {
                    courseIds.add(result.courses.get(i).id);
                }
                selectedCourse = TextUtils.join(",", courseIds);
                getReviewListCount();
            }
        });
    }

    private void getReviewListCount() {
        // Clears any error left by the previous attempt before the new request starts.
        hideErrorView();
        showInPageProgressView();
        CourseAPI.getUserReviewListCount(selectedCourse,classroom, new OnCurrReviewCountMapListResultListener() {
            @Override
            public void onFail(HTTPStatusCode errorCode) {
                dismissInPageProgressView();
                // Any failure reports 0 to the listener, whatever the error code.
                updateLoadComplete(0);
                // noItemFound is treated as an empty result, not an error. If an earlier success
                // left entries, the info view is hidden and the old rows stay on screen.
                if (errorCode == HTTPStatusCode.noItemFound) {
                    if (reviewCountMaps.size() == 0) {
                        layInfo.setVisibility(View.VISIBLE);
                        layShortDescription.setText("Şuan için hiçbir derste eksiğin görünmüyor.");
                    } else {
                        layInfo.setVisibility(View.GONE);
                    }
                } else {
                    layInfo.setVisibility(View.GONE);
                    // The error is shown inside subContainer. The retry reruns only the count
                    // request, with the same selectedCourse.
                    showErrorView(R.id.subContainer, "Liste alınırken bir hata meydana geldi.", errorCode.getValue(), new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            getReviewListCount();
                        }
                    });
                }
            }

            @Override
            public void onGetData(MCurrReviewCountMapListResult result) {
                dismissInPageProgressView();
                // Rebuilt from scratch on each success. For example, maps with counts "2", "0" and
                // "5" keep two entries.
                reviewCountMaps.clear();
                for (int i = 0; i < result.reviewCountMaps.size(); i++) {
                    if (!result.reviewCountMaps.get(i).reviewListCount.equals("0")) {
                        reviewCountMaps.add(result.reviewCountMaps.get(i));
                    }
                }
                // The listener gets the server's totalCount, not a sum over the kept maps.
                updateLoadComplete(result.totalCount);
                // After a completed review only the total matters, since in sub-item mode the rows
                // show sections, not courses. So the flag is reset and the rows and info view are
                // left alone.
                if (isReviewComplete) {
                    isReviewComplete = false;
                } else {
                    if (reviewCountMaps.size() == 0) {
                        layInfo.setVisibility(View.VISIBLE);
                        layShortDescription.setText("Şuan için hiçbir derste eksiğin görünmüyor.");
                    } else {
                        layInfo.setVisibility(View.GONE);
                        setUpData(reviewCountMaps);
                    }
                }
            }
        });
    }


    /**
     * Builds the rows on a worker thread, then swaps them into items and notifies the adapter on
     * the main thread.
     */
    private void setUpData(final ArrayList<MCurrReviewCountMapListResult.ReviewCountMap> reviewCountMapList) {
        // Each ReviewCountMap becomes one view-type-2 row, in the order the server returned them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Object> newItems = new ArrayList<>();
                for (MCurrReviewCountMapListResult.ReviewCountMap object : reviewCountMapList) {
                    newItems.add(object);
                }

                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        items.clear();
                        items.addAll(newItems);
                        // Dropping pooled holders forces every row to be bound again rather than
                        // reused from a stale cache.
                        recyclerView.getRecycledViewPool().clear();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Builds the all-collapsed layout: one header per node, with its child count and isRotation
     * true, and no child rows.
     */
    private void setUpSubData(final ArrayList<MCurrReviewListResult.MNodeWithReviewCompletion> nodeWithReviewCompletionList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Object> newItems = new ArrayList<>();
                for (MCurrReviewListResult.MNodeWithReviewCompletion object : nodeWithReviewCompletionList) {
                    newItems.add(new MCurrReviewListSectionHeaderItem(object.name, object.nodeWithReviewCompletionList.size(), true));
                }

                // Posted through rootView instead of a main-looper Handler; either way the swap
                // and notify run on the main thread.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        items.clear();
                        items.addAll(newItems);
                        recyclerView.getRecycledViewPool().clear();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Builds rows from the current expansion state. For example, with nodes "A" (3 children) and
     * "B" (2 children) and headerParent ["B"], the rows are header A (collapsed), header B
     * (expanded), then B's two children: four rows in all.
     */
    private void prepareSubItems(final ArrayList<MCurrReviewListResult.MNodeWithReviewCompletion> nodeWithReviewCompletionList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Object> newItems = new ArrayList<>();
                for (MCurrReviewListResult.MNodeWithReviewCompletion object : nodeWithReviewCompletionList) {
                    // Matching is by title, so sections that share a name expand and collapse
                    // together.
                    if (headerParent.contains(object.name)) {
                        newItems.add(new MCurrReviewListSectionHeaderItem(object.name, object.nodeWithReviewCompletionList.size(), false));
                        for (MCurrReviewListResult.MNodeWithReviewCompletion data : object.nodeWithReviewCompletionList) {
                            newItems.add(data);
                        }
                    } else {
                        newItems.add(new MCurrReviewListSectionHeaderItem(object.name, object.nodeWithReviewCompletionList.size(), true));
                    }
                }

                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        items.clear();
                        items.addAll(newItems);
                        recyclerView.getRecycledViewPool().clear();
                        adapter.notifyDataSetChanged();
                    }
                });


            }
        }).start();
    }

    /**
     * Fetches one course's node tree; only the children of its first top-level node are listed.
     */
    private void getReviewList(String course) {
        hideErrorView();
        showInPageProgressView();
        CourseAPI.getUserCurrReviewList(course, new OnCurrReviewListResultListener() {
            @Override
            public void onFail(HTTPStatusCode errorCode) {
                dismissInPageProgressView();
                // The error replaces content in rootView's own id. The retry reads
                // singleCourseName rather than the course argument; the two are equal here because
                // refreshListAndViews passes singleCourseName.
                showErrorView(rootView.getId(), "Liste alınırken bir hata meydana geldi.", errorCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        if (singleCourseName != null) {
                            getReviewList(singleCourseName);
                        }
                    }
                });
            }

            @Override
            public void onGetData(MCurrReviewListResult result) {
                dismissInPageProgressView();
                currReviewitems.clear();
                // Only the first returned node's children are kept, so the result must hold at
                // least one node.
                currReviewitems.addAll(result.nodeWithReviewCompletion.get(0).nodeWithReviewCompletionList);
                // headerParent lives as long as this fragment, so sections stay expanded across
                // resumes and reloads.
                if (headerParent.size() == 0) {
                    setUpSubData(currReviewitems);
                } else {
                    prepareSubItems(currReviewitems);
                }

                // This runs right after the row build starts on its thread, so the message appears
                // alongside the empty list.
                if (currReviewitems.size() == 0) {
                    layInfo.setVisibility(View.VISIBLE);
                    layShortDescription.setText("Şuan için seçilen derste eksiğin görünmüyor.");
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.courseBackIcon) {
            // With an empty back stack the click does nothing.
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                getParentFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Every report goes through here, so a fragment without a listener silently skips it.
     */
    private void updateLoadComplete(int reviewCount) {
        if (listener != null) {
            listener.didCurrReviewLoadCompleted(reviewCount);
        }
    }


    /**
     * View types come from the item's class: 1 for a section header, 2 for a course count row, 3
     * for a node row.
     */
    private class ReviewListAdapter extends RecyclerView.Adapter {

        /**
         * Both colors are resolved with getContext() when initViews builds the adapter, while the
         * fragment is attached.
         */
        private final int backgroundColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Types 2 and 3 share ReviewViewHolder but inflate different layouts.
            if (viewType == 1) {
                return new ReviewSectionHeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_list_curr_review_section_header_item, parent, false));
            } else if (viewType == 2) {
                return new ReviewViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_list_curr_review_course_item, parent, false));
            } else {
                return new ReviewViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_list_curr_review_item, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ReviewSectionHeaderViewHolder) {
                ((ReviewSectionHeaderViewHolder) holder).updateView((MCurrReviewListSectionHeaderItem) items.get(position));

            } else {
                // The holder type alone cannot tell a course row from a node row, so the item's
                // class picks the updateView overload.
                if (items.get(position) instanceof MCurrReviewCountMapListResult.ReviewCountMap) {
                    ((ReviewViewHolder) holder).updateView((MCurrReviewCountMapListResult.ReviewCountMap) items.get(position), darkColor);
                } else {
                    ((ReviewViewHolder) holder).updateView((MCurrReviewListResult.MNodeWithReviewCompletion) items.get(position), darkColor);
                }

            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int index) {
            if (items.get(index) instanceof MCurrReviewListSectionHeaderItem) {
                return 1;
            } else if (items.get(index) instanceof MCurrReviewCountMapListResult.ReviewCountMap) {
                return 2;
            } else {
                return 3;
            }
        }

        /**
         * Header row; a tap expands or collapses its section.
         */
        private class ReviewSectionHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView countTextView;
            private final TextView titleTextView;
            private final ImageView iconArrow;
            private Object currentItem;

            public ReviewSectionHeaderViewHolder(View itemView) {
                super(itemView);

                countTextView = itemView.findViewById(R.id.countTextView);
                titleTextView = itemView.findViewById(R.id.titleTextView);
                iconArrow = itemView.findViewById(R.id.iconArrow);
                itemView.setOnClickListener(this);
            }

            public void updateView(MCurrReviewListSectionHeaderItem item) {
                countTextView.setText(String.valueOf(item.count));
                titleTextView.setText(item.title);
                // A collapsed header (isRotation true) turns the arrow -90 degrees; an expanded
                // header leaves it unrotated.
                iconArrow.setRotation(item.isRotation ? -90 : 0);
                currentItem = item;
            }

            @Override
            public void onClick(View view) {
                // Toggles the title and rebuilds through prepareSubItems even when headerParent
                // becomes empty. With nothing expanded that gives the same rows setUpSubData
                // builds.
                if (currentItem instanceof MCurrReviewListSectionHeaderItem) {
                    String title = ((MCurrReviewListSectionHeaderItem) currentItem).title;
                    if (headerParent.contains(title)) {
                        headerParent.remove(title);
                    } else {
                        headerParent.add(title);
                    }
                    prepareSubItems(currReviewitems);
                }
            }
        }

        /**
         * Shared by course rows and node rows. currentItem records which updateView ran, and
         * onClick uses it to pick the action.
         */
        private class ReviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final ReviewIconView countBadge;
            private final TextView titleTextView;
            private final TextView countTextView;
            private ButtonWithFontIcon tagView;
            private Object currentItem;
            private MCurrReviewListResult.MNodeWithReviewCompletion review;
            private MCurrReviewCountMapListResult.ReviewCountMap reviewCourse;

            public ReviewViewHolder(View itemView) {
                super(itemView);
                countBadge = itemView.findViewById(R.id.reviewCountIcon);
                titleTextView = itemView.findViewById(R.id.titleTextView);
                countTextView = itemView.findViewById(R.id.countTextView);
                itemView.setOnClickListener(this);
            }

            public void updateView(MCurrReviewListResult.MNodeWithReviewCompletion review, int backgroundColor) {
                this.currentItem = review;
                this.review = review;
                itemView.setBackgroundColor(backgroundColor);
                titleTextView.setText(review.name);
                // For example, a tagCount of 4 shows "4 eksik".
                countTextView.setText(review.tagCount + " eksik");
            }

            public void updateView(MCurrReviewCountMapListResult.ReviewCountMap review, int backgroundColor) {
                this.currentItem = review;
                this.reviewCourse = review;
                itemView.setBackgroundColor(backgroundColor);
                // pref must name a CoursePrefix constant, or valueOf throws during binding.
                titleTextView.setText(CoursePrefix.valueOf(review.pref).getFullName());
                countBadge.updateCount(review.reviewListCount);
            }

            @Override
            public void onClick(View view) {
                if (currentItem instanceof MCurrReviewCountMapListResult.ReviewCountMap) {
                    BaseActivity baseActivity = getBaseActivity();
                    if (baseActivity != null) {
                        // Opens this same fragment in sub-item mode for the course's pref, inside
                        // reviewContainer, passing the same listener so totals keep reaching it.
                        baseActivity.navigateToFragment(R.id.reviewContainer, CurrReviewListFragment.newInstance(true, reviewCourse.pref, listener), "CurrReviewListFragment");
                    }
                } else if (currentItem instanceof MCurrReviewListResult.MNodeWithReviewCompletion) {
                    // Passes this fragment as the completion listener, so a finished review calls
                    // onComplete here and refreshes the list.
                    ReviewListActivity.openForSubjectID(getContext(), review.id, CurrReviewListFragment.this);
                }
            }
        }
    }

}
