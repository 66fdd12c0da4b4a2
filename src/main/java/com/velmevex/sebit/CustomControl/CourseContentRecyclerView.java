/*
 * Shows a subject's course content as a vertical list of section headers and content elements.
 * updateItems replaces the list and stores the subject fields that the row click handlers later
 * pass to ModuleContainerActivity. For each position, the adapter's getItemViewType picks a type
 * number, onCreateViewHolder inflates the matching holder for that number, and onBindViewHolder
 * fills it. Binding applies striped or suggestion backgrounds, a hidden-item overlay and a
 * current-content indicator. It then hands the content object to the holder's own updateView.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.CustomControl.ViewHolders.BaseCourseContentViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.ContentSectionHeaderViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.CourseContentVideoViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.CourseCriticalQuestionViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.CourseExamViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.CourseMyMissingViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.CourseOSYMQuestionViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.CourseSummaryViewHolder;
import com.velmevex.sebit.Model.Enums.ContentItemType;
import com.velmevex.sebit.Model.Enums.FavouriteListResourceType;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class CourseContentRecyclerView extends RecyclerView {
    /**
     * Holds header entries (String or Spannable) mixed with MContentElement rows; the adapter
     * reads this list directly, and only updateItems refills it.
     */
    private final ArrayList<Object> items = new ArrayList<>();
    private String selectedContentID;
    private ContentAdapter contentAdapter;
    private String subjectID, subjectName, subjectSubtitle, nodeOriginID;


    public CourseContentRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public CourseContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CourseContentRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        setAdapter(contentAdapter = new ContentAdapter());

    }

    /**
     * The caller's list is copied, so later changes to it don't reach the view.
     * notifyDataSetChanged then rebinds every row.
     */
    public void updateItems(ArrayList<Object> items, String subjectID, String nodeOriginID,
                            String subjectName, String subjectSubtitle) {
        this.subjectID = subjectID;
        this.nodeOriginID = nodeOriginID;
        this.subjectName = subjectName;
        this.subjectSubtitle = subjectSubtitle;
        this.items.clear();
        this.items.addAll(items);
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * The raw Adapter type lets one adapter return several holder classes, which are told apart
     * with instanceof checks.
     */
    private class ContentAdapter extends RecyclerView.Adapter {

        /**
         * Non-suggested rows alternate between these two colours by position parity.
         */
        private final int darkColor;
        private final int lightColor;
        private final int suggestionColor;

        public ContentAdapter() {
            darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
            lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
            // Suggested rows use the bookmark row colour instead of the stripes.
            suggestionColor = ContextCompat.getColor(getContext(), R.color.colorBookmarkRow);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // These numbers must match getItemViewType; any type outside 2–7 gets a section header
            // holder.
            switch (viewType) {
                case 2:
                    return new CourseContentVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_course_video_item, parent, false));
                case 3:
                    return new CourseCriticalQuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_course_critical_question_item, parent, false));
                case 4:
                    return new CourseOSYMQuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_course_osym_question_item, parent, false));
                case 5:
                    return new CourseSummaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_course_summary_item, parent, false));
                case 6:
                    return new CourseExamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_course_exam_item, parent, false));
                case 7:
                    return new CourseMyMissingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_course_my_missing_item, parent, false));
                default:
                    ContentSectionHeaderViewHolder sectionHeaderViewHolder = new ContentSectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_section_header, parent, false));
                    // The header title colour is taken from the theme once, when the holder is
                    // created, not on each bind.
                    sectionHeaderViewHolder.titleTextView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_main_text_variant_1));
                    return sectionHeaderViewHolder;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Header rows hand the item to the header holder as a Spannable.
            if (holder instanceof ContentSectionHeaderViewHolder)
                ((ContentSectionHeaderViewHolder) holder).updateView((Spannable) items.get(position));
            else {
                MCourseInfoContentResult.MContentElement contentElement = (MCourseInfoContentResult.MContentElement) items.get(position);
                MCourseInfoContentResult.MMasterContentObject content = contentElement.content;
                // Elements with no content object are not bound any further.
                if (content == null) return;
                // Copies the element's flag onto the content, so holders that read only the
                // content still see it.
                content.showExtracurricularWarning = contentElement.showExtracurricularWarning;
                // For example, a non-suggested row at position 4 gets darkColor and one at
                // position 3 gets lightColor.
                if (content.isSuggested) holder.itemView.setBackgroundColor(suggestionColor);
                else
                    holder.itemView.setBackgroundColor(position % 2 == 0 ? darkColor : lightColor);

                // Visibility is set in both branches because recycled holders keep their previous
                // state.
                if (contentElement.hide)
                    ((BaseCourseContentViewHolder) holder).diagonalImage.setVisibility(VISIBLE);
                else ((BaseCourseContentViewHolder) holder).diagonalImage.setVisibility(GONE);

                // A null content id never matches, so its indicator stays hidden.
                if (content.id != null && content.id.equals(selectedContentID))
                    ((BaseCourseContentViewHolder) holder).currentContentIndicator.setVisibility(VISIBLE);
                else
                    ((BaseCourseContentViewHolder) holder).currentContentIndicator.setVisibility(GONE);

                // Video and approach-to-question elements share one holder; the favourite resource
                // type tells them apart. For example, an ApproachToQuestion element gets
                // QuestionApproachContent's int value.
                if (holder instanceof CourseContentVideoViewHolder)
                    ((CourseContentVideoViewHolder) holder).updateView(content, content.contentType == ContentItemType.VideoContent ? FavouriteListResourceType.VideoContent.getIntValue() : FavouriteListResourceType.QuestionApproachContent.getIntValue());
                else if (holder instanceof CourseCriticalQuestionViewHolder)
                    ((CourseCriticalQuestionViewHolder) holder).updateView(content);
                else if (holder instanceof CourseOSYMQuestionViewHolder)
                    ((CourseOSYMQuestionViewHolder) holder).updateView(content);
                else if (holder instanceof CourseSummaryViewHolder)
                    ((CourseSummaryViewHolder) holder).updateView(content);
                else if (holder instanceof CourseExamViewHolder)
                    ((CourseExamViewHolder) holder).updateView(content);
                else if (holder instanceof CourseMyMissingViewHolder)
                    ((CourseMyMissingViewHolder) holder).updateView(content);

                // A fresh listener on each bind captures this row's element, so a recycled holder
                // opens the right content in Lecture mode.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModuleContainerActivity.startActivity(getContext(), subjectID, nodeOriginID, contentElement.contentID, ModuleMode.Lecture, subjectName, subjectSubtitle, false);
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {

            // Header entries get type 1.
            if (items.get(position) instanceof String || items.get(position) instanceof Spannable)
                return 1;
            else {
                MCourseInfoContentResult.MContentElement element = (MCourseInfoContentResult.MContentElement) items.get(position);
                switch (element.contentType) {
                    // Both of these content types share type 2 and the video holder.
                    case ApproachToQuestion:
                    case VideoContent:
                        return 2;
                    case CriticalQuestionContent:
                        return 3;
                    case OSYMQuestionContent:
                        return 4;
                    case SummaryContent:
                        return 5;
                    case ExamContent:
                        return 6;
                    case MyMissingContent:
                        return 7;
                    // Unlisted content types get 8, which onCreateViewHolder handles with its
                    // default branch.
                    default:
                        return 8;
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
