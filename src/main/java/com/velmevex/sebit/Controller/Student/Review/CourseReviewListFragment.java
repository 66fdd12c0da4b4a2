/*
 * Shows the student's course review entries in a swipe-to-refresh RecyclerView, fetched with
 * CourseAPI.getCourseReviewList. loadData drives the flow: it shows progress, and on success
 * setUpData refills the nodes list the adapter reads from. On failure a noItemFound code shows an
 * info message and any other code shows an error view with retry. Each load reports a total count
 * to the optional listener. Tapping an item sets the static reload flag and opens
 * ReviewListActivity, so the list loads again on the next onResume.
 */
package com.velmevex.sebit.Controller.Student.Review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MCourseByReviewListResult;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseByReviewListResult;
import com.velmevex.sebit.R;

import java.util.ArrayList;

public class CourseReviewListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private ReviewListAdapter adapter;
    /**
     * Backing list for the adapter; it is cleared and refilled in place, so the adapter keeps
     * reading the same list object.
     */
    private final ArrayList<MCourseByReviewListResult.MCourseNode> nodes = new ArrayList<>();

    /**
     * Set only by newInstance and not stored in the arguments, so it is null when the fragment is
     * created any other way, and updateLoadComplete then does nothing.
     */
    private CourseReviewServiceListener listener;

    private LinearLayout layInfo;
    private TextView layShortDescription;


    public static CourseReviewListFragment newInstance(CourseReviewServiceListener listener) {
        CourseReviewListFragment fragment = new CourseReviewListFragment();
        fragment.listener = listener;
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, view setup and the first load happen only while rootView is unset; later
        // calls return the kept view without loading again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_course_review_list, container, false);
            initViews();
            // Reports zero before the request, so the listener starts from an empty count while
            // data loads.
            updateLoadComplete(0);
            loadData();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before loading, so one item click causes exactly one reload on
        // return.
        if (reload) {
            reload = false;
            loadData();
        }
    }

    private void initViews() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ReviewListAdapter();
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        layInfo = rootView.findViewById(R.id.layInfo);
        layShortDescription =rootView. findViewById(R.id.layShortDescription);
    }

    /**
     * Shared by the first load, retry, pull-to-refresh and resume; both callbacks dismiss the
     * progress view this shows.
     */
    private void loadData() {
        showInPageProgressView();
        CourseAPI.getCourseReviewList(new OnCourseByReviewListResult() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissInPageProgressView();

                updateLoadComplete(0);


                // noItemFound is handled as an empty list rather than an error: old rows are
                // removed and the info panel with the empty message is shown.
                if (statusCode == HTTPStatusCode.noItemFound) {
                    nodes.clear();
                    adapter.notifyDataSetChanged();
                    layInfo.setVisibility(View.VISIBLE);
                    layShortDescription.setText("Şuan için hiçbir derste eksiğin görünmüyor.");
                } else {
                    // Any other code hides the info panel and puts an error view in subContainer,
                    // whose retry simply calls loadData again.
                    layInfo.setVisibility(View.GONE);
                    showErrorView(R.id.subContainer, "Liste alınırken bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            loadData();
                        }
                    });

                }
            }

            @Override
            public void onGetData(MCourseByReviewListResult data) {
                dismissInPageProgressView();
                setUpData(data);

            }
        });
    }

    private void setUpData(MCourseByReviewListResult result) {
        nodes.clear();
        // result.courseNodes must not be null, since ArrayList.addAll throws on a null collection.
        nodes.addAll(result.courseNodes);

        if (nodes.size() == 0) {
            layInfo.setVisibility(View.VISIBLE);
            layShortDescription.setText("Şuan için hiçbir derste eksiğin görünmüyor.");

        } else layInfo.setVisibility(View.GONE);

        // The listener receives result.totalCount, not the number of rows placed in nodes.
        updateLoadComplete(result.totalCount);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        loadData();
        // Stops the swipe spinner at once; the in-page progress view from loadData shows the
        // request state instead.
        swipeRefreshLayout.setRefreshing(false);
    }

    private class ReviewListAdapter extends RecyclerView.Adapter {
        private final int darkColor;

        public ReviewListAdapter() {
            // Resolved once per adapter and passed to every holder as themeColor.
            this.darkColor = ContextCompat.getColor(getContext(), R.color.colorBlackTransparent30);
        }

        private class ReviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView countTextView;
            private final TextView titleTextView;

            private MCourseByReviewListResult.MCourseNode review;

            public ReviewViewHolder(@NonNull View itemView) {
                super(itemView);
                countTextView =itemView. findViewById(R.id.countTextView);
                titleTextView = itemView.findViewById(R.id.titleTextView);

                itemView.setOnClickListener(this);
            }

            public void updateView(final MCourseByReviewListResult.MCourseNode review, int themeColor) {
                this.review = review;

                titleTextView.setText(review.name);

                // Messages are checked in order: a nonzero tagCount wins, then hasExam, then the
                // completed message. For example, tagCount 3 with hasExam true shows the count
                // message "3 eksik var.".
                if (review.classNode.tagCount != 0) {
                    countTextView.setText(review.classNode.tagCount+" eksik var.");
                } else if (review.classNode.hasExam) {
                    countTextView.setText("Sana özel testini çöz.");
                } else countTextView.setText("Eksiklerini giderdin.");

            }

            @Override
            public void onClick(View v) {
                // Set before opening the activity, so onResume reloads the list when the user
                // comes back.
                CourseReviewListFragment.reload = true;
                ReviewListActivity.openForClassID(getContext(), review.classNode.nodeID);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_curr_review_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MCourseByReviewListResult.MCourseNode review = nodes.get(position);
            // The cast holds because onCreateViewHolder creates a ReviewViewHolder for every view
            // type.
            ReviewViewHolder viewHolder = (ReviewViewHolder) holder;
            viewHolder.updateView(review, darkColor);
        }

        @Override
        public int getItemCount() {
            return nodes.size();
        }
    }

    public interface CourseReviewServiceListener {
        void didCourseReviewLoadCompleted(int totalEducationCount);
    }

    /**
     * Checks for null because the listener is optional.
     */
    private void updateLoadComplete(int totalEducationCount) {
        if (this.listener != null) {
            this.listener.didCourseReviewLoadCompleted(totalEducationCount);
        }
    }

    /**
     * Static, so it is shared by every instance of this fragment; item clicks set it and onResume
     * consumes it.
     */
    public static boolean reload = false;
}
