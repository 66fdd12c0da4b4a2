/*
 * Lists the teacher's courses in a vertical RecyclerView. The list is fetched through CacheManager
 * when the view is first built, kept in the courses field, and read by CourseAdapter by position.
 * Tapping a course starts a fresh favourite-content record on AppDelegate with that course's ids
 * and navigates to TeacherCourseSubjectFragment. A failed fetch shows an error view whose retry
 * repeats the fetch.
 */
package com.velmevex.sebit.Controller.Teacher.Course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.Teacher.MNewFavouriteContent;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class TeacherCourseFragment extends BaseFragment
{
    private CourseAdapter adapter;

    /**
     * Shared by the fragment and its adapter: loadCourses replaces its contents, and the adapter
     * reads from it by position.
     */
    private final ArrayList<MCourseResult.MCourse> courses = new ArrayList<>();


    //------------------------------------------------------------------------------------------------
    //-- init objects --------------------------------------------------------------------------------

    public static TeacherCourseFragment newInstance()
    {
        TeacherCourseFragment fragment = new TeacherCourseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }


    //------------------------------------------------------------------------------------------------
    //-- base fragment implementation ----------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // rootView survives view recreation, so initViews, and with it loadCourses, runs only once
        // per fragment instance.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_teacher_course, container, false);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // The title is set on every resume, not in onCreateView, so it is restored when the user
        // comes back here after another fragment has set its own title and subtitle.
        super.onResume();
        setTitle(R.string.courses);
        setSubTitle("");
    }

    private void initViews()
    {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter is kept in a field so the load callback can notify it when data arrives.
        recyclerView.setAdapter(adapter = new CourseAdapter());

        loadCourses();
    }

    private void loadCourses()
    {
        showProgressDialog(false);
        CacheManager.getManager().getCourse(new OnCourseResultListener()
        {
            @Override
            public void onGetData(MCourseResult result)
            {
                dismissProgressDialog();

                // Clear then addAll replaces the list instead of appending, so a retry after a
                // failure shows each course once.
                courses.clear();
                courses.addAll(result.courses);

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode)
            {
                // tryAgain calls loadCourses again, which shows the progress dialog and repeats
                // the whole request from the start.
                showErrorView("Dersler alınamadı. Lütfen tekrar deneyiniz.", 0, new ErrorView.OnTryAgainListener()
                {
                    @Override
                    public void tryAgain()
                    {
                        loadCourses();
                    }
                });
            }
        });
    }


    //------------------------------------------------------------------------------------------------
    //-- adapter -------------------------------------------------------------------------------------

    private class CourseAdapter extends RecyclerView.Adapter
    {
        private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_general_list_item_with_arrow, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            ((CourseViewHolder) holder).updateView(courses.get(position));
            // Picks the background by parity: even positions get darkColor and odd positions get
            // lightColor.
            holder.itemView.setBackgroundColor(position % 2 == 0 ? darkColor : lightColor);
        }

        @Override
        public int getItemCount()
        {
            return courses.size();
        }

        private class CourseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {
            private final TextView titleTextView;

            /**
             * Set on each bind, so when a holder is recycled its click refers to the course it
             * currently shows.
             */
            private MCourseResult.MCourse course;

            public CourseViewHolder(View itemView)
            {
                super(itemView);
                titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v)
            {
                // Replaces any earlier record instead of editing it, so values from a previously
                // chosen course or node do not carry over. Only courseID and coursename are filled
                // at this step.
                AppDelegate.getAppDelegate().newFavouriteContent = new MNewFavouriteContent();

                AppDelegate.getAppDelegate().newFavouriteContent.courseID = course.childID;
                AppDelegate.getAppDelegate().newFavouriteContent.coursename = course.id;

                getBaseActivity().navigateToFragment(TeacherCourseSubjectFragment.newInstance(course), "TeacherCourseSubjectFragment");
            }

            private void updateView(MCourseResult.MCourse course)
            {
                this.course = course;

                titleTextView.setText(course.name);
            }
        }
    }
}
