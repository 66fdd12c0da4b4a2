/*
 * Runs the onboarding step where the student picks one of three study strategies for each course.
 * Courses are fetched once, when the view is built, and any course with strategy None is defaulted
 * to SifirdanCalis. A RecyclerView then shows one row per course with three selectable options.
 * Tapping an option writes straight into the shared course object, so the list that saveData sends
 * already holds the user's choices. Confirming requires a loaded list with a strategy on every
 * course, then hides the form, advances and saves.
 */
package com.velmevex.sebit.Controller.Student.Personalization;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Controller.Student.Activities.BadgeLinksActivity;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.StrategyType;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.MCourseStrategiesResult;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseStrategiesResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

public class PersonalizationOnBoard5Fragment extends BasePersonalizationOnBoardFragment implements View.OnClickListener {

    /**
     * Backs the adapter. The row holders keep references to these same objects and change them in
     * place.
     */
    private final ArrayList<MCourseResult.MCourse> courses = new ArrayList<>();
    private CourseAdapter adapter;
    /**
     * Set only after a successful fetch. It stops saveData from sending an empty list.
     */
    private boolean coursesLoaded;

    public static PersonalizationOnBoard5Fragment newInstance() {

        PersonalizationOnBoard5Fragment fragment = new PersonalizationOnBoard5Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, wiring and the course fetch happen once per fragment. A re-created view
        // reuses rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personalization_on_board5, container, false);
            initViews();
            loadCourseData();
        }
        return rootView;
    }

    private void initViews() {
        setUpDefaults();
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new CourseAdapter());

        rootView.findViewById(R.id.okayButton).setOnClickListener(this);
        if (getActivity() instanceof BadgeLinksActivity) {
            rootView.findViewById(R.id.skipV1Button).setVisibility(View.INVISIBLE);
        }
    }

    private void loadCourseData() {
        CourseAPI.getCourseStrategies(new OnCourseStrategiesResultListener() {
            @Override
            public void onGetData(MCourseStrategiesResult result) {
                // Defaulting before the list is published means every row starts with one option
                // highlighted, and untouched courses don't block the save.
                for (MCourseResult.MCourse courseStrategies : result.courses) {
                    if (courseStrategies.strategyType == StrategyType.None) {
                        courseStrategies.strategyType = StrategyType.SifirdanCalis;
                    }
                }
                // Replacing the contents rather than appending keeps a retried fetch from
                // duplicating rows.
                courses.clear();
                courses.addAll(result.courses);
                coursesLoaded = true;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
                ToastManager.show("Dersler yüklenemedi, lütfen tekrar deneyin.", ToastType.ERROR);
            }
        });
    }

    @Override
    public void onClick(View v) {
        saveData();
    }

    private void saveData() {
        // If the first fetch failed, confirming retries it and stops. The user must confirm again
        // after the data arrives.
        if (!coursesLoaded) {
            ToastManager.show("Dersler yüklenemedi, lütfen tekrar deneyin.", ToastType.ERROR);
            loadCourseData();
            return;
        }
        // A single course still on None blocks the whole save.
        for (MCourseResult.MCourse courseItem : courses) {
            if (courseItem.strategyType == StrategyType.None) {
                ToastManager.show("Çalışma stratejesi seçilmemiş alanlar var!", ToastType.ERROR);
                return;
            }
        }
        // The views switch and the step advances before the save request. No listener is passed,
        // so the request's result is not handled here.
        rootView.findViewById(R.id.bottomActions).setVisibility(View.GONE);
        rootView.findViewById(R.id.layContainer).setVisibility(View.GONE);
        rootView.findViewById(R.id.infoTextView).setVisibility(View.VISIBLE);
        skipToNext(0);
        CourseAPI.saveCourseStrategies(courses, null);
    }

    /**
     * Uses the raw adapter type, so onBindViewHolder casts to CourseStrategyViewHolder, the only
     * holder that onCreateViewHolder creates.
     */
    private class CourseAdapter extends RecyclerView.Adapter {
        @androidx.annotation.NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            return new CourseStrategyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_course_study_strategy, parent, false));
        }

        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
            ((CourseStrategyViewHolder) holder).updateView(courses.get(position));
        }

        @Override
        public int getItemCount() {
            return courses.size();
        }

        // Inner Classes
        private class CourseStrategyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView courseNameTextView;
            private MCourseResult.MCourse course;
            private final VelmevexFontImageView radio1, radio2, radio3;

            public CourseStrategyViewHolder(View view) {
                super(view);

                courseNameTextView = view.findViewById(R.id.courseNameTextView);
                radio1 = view.findViewById(R.id.radio1);
                radio2 = view.findViewById(R.id.radio2);
                radio3 = view.findViewById(R.id.radio3);

                view.findViewById(R.id.layRadio1Cont).setOnClickListener(this);
                view.findViewById(R.id.layRadio2Cont).setOnClickListener(this);
                view.findViewById(R.id.layRadio3Cont).setOnClickListener(this);

                // The icons are fixed for each option, so they are set once here rather than on
                // each bind.
                radio1.setFontIcon(StrategyType.SifirdanCalis.getIcon());
                radio2.setFontIcon(StrategyType.EksikleriniKapata.getIcon());
                radio3.setFontIcon(StrategyType.SorularaYuklen.getIcon());

            }

            /**
             * Holders are recycled, so the course reference is replaced on every bind. Clicks
             * always act on the course currently shown.
             */
            public void updateView(MCourseResult.MCourse course) {
                this.course = course;
                courseNameTextView.setText(course.name);
                updateStrategy();
            }

            /**
             * Resets all three options to no background and the same grey tint, then highlights
             * only the one matching the course's strategy, each in its own colour. None leaves all
             * three grey.
             */
            public void updateStrategy() {
                radio1.setBackground(null);
                radio2.setBackground(null);
                radio3.setBackground(null);

                radio1.setTintStateList(ColorStateList.valueOf(Color.parseColor("#AAAAAA")));
                radio2.setTintStateList(ColorStateList.valueOf(Color.parseColor("#AAAAAA")));
                radio3.setTintStateList(ColorStateList.valueOf(Color.parseColor("#AAAAAA")));

                switch (course.strategyType) {
                    case SifirdanCalis:
                        radio1.setTintStateList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.OcolorYeterlik2)));
                        radio1.setBackgroundResource(R.drawable.bg_personalization_eksiklerim_selected_item);
                        break;
                    case EksikleriniKapata:
                        radio2.setTintStateList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.OcolorYeterlik3)));
                        radio2.setBackgroundResource(R.drawable.bg_personalization_eksiklerim_selected_item);
                        break;
                    case SorularaYuklen:
                        radio3.setTintStateList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.OcolorYeterlik4)));
                        radio3.setBackgroundResource(R.drawable.bg_personalization_eksiklerim_selected_item);
                        break;
                }
            }

            @Override
            public void onClick(View v) {
                // Each container sets its strategy on the model object, and then only this row is
                // redrawn. The adapter is not notified, since no other row changes.
                switch (v.getId()) {
                    case R.id.layRadio1Cont:
                        course.strategyType = StrategyType.SifirdanCalis;
                        break;
                    case R.id.layRadio2Cont:
                        course.strategyType = StrategyType.EksikleriniKapata;
                        break;
                    case R.id.layRadio3Cont:
                        course.strategyType = StrategyType.SorularaYuklen;
                        break;
                }
                updateStrategy();
            }
        }
    }
}
