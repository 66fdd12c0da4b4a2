/*
 * Lists a course's content as a vertical RecyclerView over one mixed list of objects. Each row
 * type follows from the class of its item: the course result itself becomes an info row,
 * SpannableString items become headers, and anything else is bound as a content element whose
 * click goes to the listener. setCourseInfoContent rebuilds the list, so isModuleContentList and
 * the course names should be set before it.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.CustomControl.ViewHolders.OContentHeaderViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.OCourseContentAllViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.OCourseContentInfoViewHolder;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;

import java.util.ArrayList;

public class OStudentCourseContentRecyclerView extends RecyclerView {
    public interface OStudentCourseContentRecyclerViewListener {
        void didChooseItem(MCourseInfoContentResult.MContentElement element);
    }

    private OStudentCourseContentRecyclerViewListener listener;
    private OCourseContentInfoViewHolder.OCourseContentInfoViewHolderListener infoViewHolderListener;

    /**
     * These are read when the info row is bound, so the row shows whatever values are present at
     * bind time.
     */
    private String courseName, courseSubjectName, courseId;
    private ContentAdapter adapter;
    private MCourseInfoContentResult courseInfoContent;
    /**
     * Holds the MCourseInfoContentResult itself for the info row, SpannableString headers and
     * content elements; getItemViewType chooses each row by the class of its object.
     */
    private final ArrayList<Object> items = new ArrayList<>();
    /**
     * Read only inside filterContents, so it takes effect only if set before setCourseInfoContent.
     */
    public boolean isModuleContentList;
    public boolean isTeacher;

    public OStudentCourseContentRecyclerView(Context context) {
        super(context);

        initViews(context);
    }

    public OStudentCourseContentRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public OStudentCourseContentRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context);
    }

    private void initViews(Context context) {
        isTeacher = AppPrefManager.isUserTeacher();
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        adapter = new ContentAdapter();

        setAdapter(adapter);
    }


    /**
     * A null result keeps the previous items on screen, because filtering is skipped.
     */
    public void setCourseInfoContent(MCourseInfoContentResult courseInfoContent) {
        this.courseInfoContent = courseInfoContent;

        if (this.courseInfoContent != null)
            filterContents();
    }

    public void setCourseNameAndSubjectName(String courseName, String courseSubjectName, String courseId) {
        this.courseName = courseName;
        this.courseSubjectName = courseSubjectName;
        this.courseId = courseId;
    }

    public void setCourseContentRecyclerListener(OStudentCourseContentRecyclerViewListener listener) {
        this.listener = listener;
    }

    public void setCourseContentInfoListener(OCourseContentInfoViewHolder.OCourseContentInfoViewHolderListener infoViewHolderListener) {
        this.infoViewHolderListener = infoViewHolderListener;
    }

    private void filterContents() {
        items.clear();

        // The info row is prepended only for non-teacher users outside a module content list;
        // otherwise the list starts directly with listItems.
        if (!isModuleContentList) {
            if (courseInfoContent != null && !isTeacher)
                items.add(courseInfoContent);
        }

        items.addAll(courseInfoContent.listItems);

        adapter.notifyDataSetChanged();
    }

    /**
     * Scrolls only when the element is past position 5, placing it at the top with zero offset.
     * Elements in the first six positions, or not in the list (index -1), leave the scroll
     * position unchanged.
     */
    public void scrollToItem(MCourseInfoContentResult.MContentElement element) {
        if (element != null) {
            int index = items == null ? 0 : items.indexOf(element);
            if (index > 5) {
                ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(items.indexOf(element), 0);
            }
        }
    }

    private class ContentAdapter extends Adapter {
        int itemCount = 0;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 builds the info holder, type 2 the element holder, and any other type, which
            // in practice is 1, a header holder.
            if (viewType == 0)
                return new OCourseContentInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_content_info_item_o, parent, false));
            else if (viewType == 2)
                return new OCourseContentAllViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_course_all_item_o, parent, false));
            return new OContentHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_content_header_item_o, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder instanceof OCourseContentInfoViewHolder) {
                OCourseContentInfoViewHolder targetHolder = (OCourseContentInfoViewHolder) holder;
                targetHolder.updateView(courseName, courseSubjectName, courseInfoContent, courseId);
                targetHolder.setListener(infoViewHolderListener);
            } else if (holder instanceof OContentHeaderViewHolder) {
                ((OContentHeaderViewHolder) holder).updateView((SpannableString) items.get(position));
            } else {
                MCourseInfoContentResult.MContentElement element = (MCourseInfoContentResult.MContentElement) items.get(position);
                ((OCourseContentAllViewHolder) holder).updateView(element);

                // The listener is read at click time, so it can be set after binding.
                holder.itemView.setOnClickListener(view -> listener.didChooseItem(element));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Anything that is neither the course result nor a SpannableString is treated as a
            // content element (type 2) and cast to one in onBindViewHolder.
            if (!(items.get(position) instanceof MCourseInfoContentResult)) {
                if (items.get(position) instanceof SpannableString)
                    return 1;

                return 2;
            }

            return 0;
        }

        @Override
        public int getItemCount() {
            itemCount = items.size();

            if (itemCount > 0)
                return itemCount;

            return 0;
        }
    }
}
