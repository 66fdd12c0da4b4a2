/*
 * Shows a course's contents as a vertical list. Position 0 holds the course info object as an
 * empty placeholder row, and each following position holds one entry from its listItems.
 * setCourseInfoContent rebuilds the shared items list and refreshes the adapter. The adapter picks
 * a row type for each item by its runtime class, and content cells report taps to the listener.
 * scrollToItem finds an element in the same list and scrolls it to the top.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.CustomControl.ViewHolders.OContentHeaderViewHolder;
import com.velmevex.sebit.CustomControl.ViewHolders.OCourseContentAllViewHolder;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;

import java.util.ArrayList;

public class StudentCourseContentRecyclerView extends RecyclerView {

    /**
     * Read once from the stored preferences at construction, so a later change of role is not
     * picked up by an existing view.
     */
    public boolean isTeacher;

    private MCourseInfoContentResult courseInfoContent;
    /**
     * Backing list of the adapter: the course info object first, then the course's list items in
     * their own order.
     */
    private final ArrayList<Object> items = new ArrayList<>();

    private ContentAdapter adapter;

    private StudentCourseContentRecyclerViewListener listener;

    public interface StudentCourseContentRecyclerViewListener {
        void openSuggestedContent();
        void didChooseItem(MCourseInfoContentResult.MContentElement element);
        void onGenerateExam();
        void onChangeStrategy();
    }

    public StudentCourseContentRecyclerView(Context context) {
        super(context);
        initViews(context);
    }

    public StudentCourseContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StudentCourseContentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        isTeacher = AppPrefManager.isUserTeacher();
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new ContentAdapter();
        setAdapter(adapter);
    }

    public void setCourseInfoContent(MCourseInfoContentResult courseInfoContent) {
        // A null course is stored, but the list keeps its previous rows.
        this.courseInfoContent = courseInfoContent;
        if (courseInfoContent != null) {
            filterContents();
        }
    }

    public void setListener(StudentCourseContentRecyclerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is dropped here: the list is cleared and refilled with the course info plus every
     * list item, then the whole adapter is redrawn.
     */
    private void filterContents() {
        items.clear();
        items.add(courseInfoContent);
        items.addAll(courseInfoContent.listItems);
        adapter.notifyDataSetChanged();
    }

    public void scrollToItem(MCourseInfoContentResult.MContentElement currentContentElement) {
        if (currentContentElement != null) {
            // Index 1 is the first entry after the course info row, which is already at the top,
            // so no scroll is made.
            if (items.indexOf(currentContentElement) == 1) {
                return;
            }

            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(items.indexOf(currentContentElement),0);
        }
    }

    private class ContentAdapter extends Adapter {

        private final int colorBlackTransparent;
        private final int colorTransparent;
        private final int colorSuggested;

        public ContentAdapter() {
            // Colours are resolved once, from the list view's context, when the adapter is created
            // in initViews.
            colorBlackTransparent = ContextCompat.getColor(getContext(), R.color.colorBlackTransparent30);
            colorTransparent = ContextCompat.getColor(getContext(), R.color.colorTransparent);
            colorSuggested = ContextCompat.getColor(getContext(), R.color.colorCourseSuggestion);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 2 is a content cell, type 0 (the course info in slot 0) an empty row, and every
            // other type gets the header layout.
            if (viewType == 0) {
                return new ViewHolder(new View(parent.getContext())) {};
            } else if (viewType == 2) {
                return new OCourseContentAllViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_course_all_item_o, parent, false));
            } else {
                return new OContentHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_content_header_item_o, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder instanceof OContentHeaderViewHolder) {
                OContentHeaderViewHolder header = (OContentHeaderViewHolder)holder;
                // A header row must hold a SpannableString, since the item is cast to that type.
                header.updateView((SpannableString) items.get(position));
            } else if (holder instanceof OCourseContentAllViewHolder) {
                final MCourseInfoContentResult.MContentElement contentElement = (MCourseInfoContentResult.MContentElement) items.get(position);
                OCourseContentAllViewHolder cellHolder = (OCourseContentAllViewHolder)holder;
                cellHolder.updateView(contentElement);
                // The listener is not null-checked here, so setListener must be called before a
                // content cell can be tapped.
                holder.itemView.setOnClickListener(v -> {
                    listener.didChooseItem(contentElement);
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only Spannable or String entries count as headers, and the course info in slot 0 has
            // its own empty row. Any other object is typed as a content cell.
            if (items.get(position) instanceof MCourseInfoContentResult) {
                return 0;
            }
            if (items.get(position) instanceof Spannable || items.get(position) instanceof String) {
                return 1;
            }
            return 2;
        }

        @Override
        public int getItemCount() {
            // The count includes the course info row, so a course with three list items gives four
            // rows.
            return items.size();
        }
    }
}
