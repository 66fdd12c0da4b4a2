/*
 * Shows favourite lists as one flat scrolling list, with each list's name as a header row followed
 * by that list's resources. initViews flattens favouriteListResult into items once, and
 * ContentAdapter turns each entry into a view type and a matching holder. Tapping a row records
 * its content id and passes the resource to the listener. A broadcast receiver, registered in
 * onCreateView and removed in onDestroy, updates a resource's status in place, recalculates
 * totals, asks the host container to refresh progress, and redraws the list. The listener and
 * result are only set through newInstance, so that factory has to be used.
 */
package com.velmevex.sebit.Controller.Common.ModuleGroup.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.CustomControl.ViewHolders.BaseCourseContentViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.ContentSectionHeaderViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.CourseContentVideoViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.CourseCriticalQuestionViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.CourseExamViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.CourseMyMissingViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.CourseOSYMQuestionViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.CourseSummaryViewHolder;
import com.velmevex.sebit.Model.Enums.FavouriteListResourceType;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.Favourite.MFavouriteList;
import com.velmevex.sebit.Model.Favourite.MFavouriteListResult;
import com.velmevex.sebit.Model.Favourite.MResourceList;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class FavouriteListContentFragment extends BaseFragment {
    public interface OnChangeContentListener {
        void openFavouriteContent(MResourceList mResourceList);
    }

    private MFavouriteListResult favouriteListResult;
    /**
     * Holds two kinds of entries: a String is a section header and an MResourceList is a content
     * row; the index in this list is the adapter position.
     */
    private final ArrayList<Object> items = new ArrayList<>();
    private OnChangeContentListener listener;
    /**
     * Id of the last tapped content; it stays null until a tap, and because equals on null is
     * false, no row shows the indicator before then.
     */
    private String selectedContentID;
    private ContentAdapter adapter;

    /**
     * Reads the "id" and "state" extras and converts state through NodeState.getByValue. Only the
     * first resource whose content id matches is updated, because of the break. Totals and the
     * list are refreshed even when id is null.
     */
    private final BroadcastReceiver contentStatusChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String id = intent.getStringExtra("id");
            String state = intent.getStringExtra("state");
            if (id != null) {
                for (Object object : items) {
                    if (object instanceof MResourceList) {
                        MResourceList resList = (MResourceList) object;
                        if (resList.content.id.equals(id)) {
                            resList.content.status = NodeState.getByValue(state);
                            // Content that reaches Completed stops being flagged as suggested.
                            if (resList.content.status == NodeState.Completed) {
                                resList.content.isSuggested = false;
                            }
                            break;
                        }
                    }
                }
            }

            if (favouriteListResult != null) {
                favouriteListResult.calculateNumbers();
            }

            BaseActivity activity = getBaseActivity();
            if (activity != null && activity instanceof ModuleContainerActivity) {
                ((ModuleContainerActivity) activity).updateProgressForHw();
            }

            // adapter is non-null here because onCreateView calls initViews before
            // registerBroadcast.
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters the single receiver that onCreateView registered, so it stops touching this
        // fragment's items after destruction.
        unregisterBroadcast();
        super.onDestroy();
    }

    public static FavouriteListContentFragment newInstance(MFavouriteListResult moResource, OnChangeContentListener listener) {
        FavouriteListContentFragment fragment = new FavouriteListContentFragment();
        Bundle args = new Bundle();
        fragment.listener = listener;
        fragment.favouriteListResult = moResource;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing rootView means that when the view is recreated, items is not filled a second
        // time (which would duplicate every row) and the receiver is not registered twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_favourite_list_content, container, false);
            initViews();
            registerBroadcast();
        }

        return rootView;
    }

    private void initViews() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter = new ContentAdapter());

        // For example, list "A" with resources r1 and r2 and list "B" with r3 gives items = ["A",
        // r1, r2, "B", r3], which is five rows.
        if (favouriteListResult != null && favouriteListResult.favouriteLists != null) {
            for (MFavouriteList item : favouriteListResult.favouriteLists) {
                items.add(item.name);
                for (MResourceList resList : item.resourceList) {
                    // Copies the list-level status onto the content object, because the holders
                    // and the broadcast receiver both read and write content.status.
                    resList.content.status = resList.status;
                }
                items.addAll(item.resourceList);
            }
        }

        adapter.notifyDataSetChanged();
    }

    private void registerBroadcast() {
        BroadcastManager.register(getContext(), contentStatusChangedReceiver, "contentStateChanged");
    }

    private void unregisterBroadcast() {
        BroadcastManager.unregister(contentStatusChangedReceiver);
    }

    private class ContentAdapter extends RecyclerView.Adapter {
        private final int darkColor;
        private final int lightColor;

        public ContentAdapter() {
            darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
            lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);

            ContextCompat.getColor(getContext(), R.color.colorBookmarkRow);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // These numbers come from getItemViewType; any other value falls back to a header
            // holder.
            if (viewType == 1) {
                return new ContentSectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_section_header, parent, false));

            } else if (viewType == 2) {
                return new CourseContentVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_course_video_item, parent, false));

            } else if (viewType == 3) {
                return new CourseCriticalQuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_course_critical_question_item, parent, false));

            } else if (viewType == 4) {
                return new CourseOSYMQuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_course_osym_question_item, parent, false));

            } else if (viewType == 5) {
                return new CourseSummaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_course_summary_item, parent, false));

            } else if (viewType == 6) {
                return new CourseExamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_course_exam_item, parent, false));

            } else if (viewType == 7) {
                return new CourseMyMissingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_course_my_missing_item, parent, false));
            }

            return new ContentSectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_section_header, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The header holder casts its entry to String, which relies on getItemViewType
            // returning 1 only for String entries.
            if (holder instanceof ContentSectionHeaderViewHolder) {
                ((ContentSectionHeaderViewHolder)holder).updateView((String) items.get(position));

            } else {
                MCourseInfoContentResult.MMasterContentObject content = ((MResourceList)items.get(position)).content;

                // Parity is counted over all positions in items, header rows included, so row
                // colours follow the absolute position.
                holder.itemView.setBackgroundColor(position % 2 == 0 ? darkColor : lightColor);

                if (holder instanceof CourseContentVideoViewHolder) {
                    int resourceType = ((MResourceList)items.get(position)).resourceType;
                    ((CourseContentVideoViewHolder)holder).updateView(content, resourceType);

                } else if (holder instanceof CourseCriticalQuestionViewHolder) {
                    ((CourseCriticalQuestionViewHolder)holder).updateView(content);

                } else if (holder instanceof CourseOSYMQuestionViewHolder) {
                    ((CourseOSYMQuestionViewHolder)holder).updateView(content);

                } else if (holder instanceof CourseSummaryViewHolder) {
                    ((CourseSummaryViewHolder)holder).updateView(content);

                } else if (holder instanceof CourseExamViewHolder) {
                    ((CourseExamViewHolder)holder).updateView(content);

                } else if (holder instanceof CourseMyMissingViewHolder) {
                    ((CourseMyMissingViewHolder)holder).updateView(content);
                }

                // Shows the current-content indicator only on the row whose id equals the last
                // tapped id. A tap does not rebind rows by itself, so the indicator changes when
                // rows are next bound.
                if (content.id.equals(selectedContentID)) {
                    ((BaseCourseContentViewHolder) holder).currentContentIndicator.setVisibility(View.VISIBLE);
                } else {
                    ((BaseCourseContentViewHolder) holder).currentContentIndicator.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured when this row was bound, so it indexes
                        // items as it stood at that time.
                        selectedContentID = ((MResourceList)items.get(position)).content.id;
                        listener.openFavouriteContent(((MResourceList)items.get(position)));
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Header strings always map to 1, which onCreateViewHolder and onBindViewHolder both
            // handle as the section header.
            if (items.get(position) instanceof String) {
                return 1;
            }

            MResourceList resList = (MResourceList)items.get(position);
            int contentType = resList.resourceType;

            // Question-approach content and video content share the video holder, and
            // onBindViewHolder passes resourceType along to it. For example, exam content whose
            // exam type is OSYMQuestion gives 4, WorkQuestion gives 3, any other exam type gives
            // 6, and any unlisted resource type gives 7.
            if (contentType == FavouriteListResourceType.QuestionApproachContent.getIntValue() || contentType == FavouriteListResourceType.VideoContent.getIntValue()) { // Course Video
                return 2;

            } else if (contentType == FavouriteListResourceType.SummaryContent.getIntValue()) { // Course Summary
                return 5;

            } else if (contentType == FavouriteListResourceType.ExamContent.getIntValue()) { // Course Question
                switch (resList.content.getExamType()) {
                    case OSYMQuestion:      return 4;
                    case WorkQuestion:      return 3;
                    default:                return 6;
                }

            } else {
                return 7;
            }
        }

        @Override
        public int getItemCount() {
            // The count includes header rows, because headers and resources share the same items
            // list.
            return items.size();
        }
    }
}
