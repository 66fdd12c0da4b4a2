/*
 * Runs an onboarding screen where a student estimates their standing per course and saves it as
 * targets. Input is either a pick among four success-percentage levels or a typed correct count
 * per course. Course lists come from CourseAPI for one exam type (SDS users) or two ("TYT", then
 * "AYT" unless the point type is exactly "TYT"), filtered by point type, with the second list
 * reordered so each index lines up with the first by course name. Both CourseAdapter instances
 * read the same two lists, so input from either mode lands on the same MSectionCourse objects.
 * Saving splits one course into four, merges the lists and chains UserAPI calls from each other's
 * callbacks before marking onboarding steps done.
 */
package com.velmevex.sebit.Controller.Student.Personalization;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Controller.Student.Activities.BadgeLinksActivity;
import com.velmevex.sebit.Model.Course.MSectionCourse;
import com.velmevex.sebit.Model.Course.MSectionCourseResult;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MUserTargetStageResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnSectionCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserTargetStageResultListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

/**
 * rootView, classroom, userPointTypeName, user, setUpDefaults, isUserSDS, skipToNext and
 * updateUserSteps are not declared in this class, so they come from
 * BasePersonalizationOnBoardFragment or its ancestors.
 */
public class PersonalizationOnBoard3Fragment extends BasePersonalizationOnBoardFragment implements View.OnClickListener {

    /**
     * Switches between the two input modes; its label is swapped on each toggle in onClick.
     */
    private TextView typeButton;
    /**
     * Holds the percentage-level list; exactly one of dersLayout and netLayout is visible until
     * saving, and saveCourses reads this visibility to pick its warning.
     */
    private LinearLayout dersLayout;
    private LinearLayout netLayout;

    /**
     * Both adapters render the same two lists and differ only in row layout: radio levels versus
     * typed counts.
     */
    private CourseAdapter adapterDers;
    private CourseAdapter adapterNet;

    private TextView infoTextView;
    private TextView captionPointName1TextView;
    private TextView captionPointName2TextView;

    /**
     * Starts with two slots for "TYT" and "AYT"; loadCourseData replaces it with a one-slot array
     * for SDS users.
     */
    private String[] examTypes = new String[2];

    /**
     * Courses of the first exam type; saveCourses validates only this list and later also appends
     * the second list into it for upload.
     */
    private final ArrayList<MSectionCourse> sectionCourseListOne = new ArrayList<>();
    /**
     * Courses of the second exam type; after setUpAytCourses, index i holds the course named like
     * sectionCourseListOne[i] or null, followed by courses that have no match in the first list.
     */
    private final ArrayList<MSectionCourse> sectionCourseListTwo = new ArrayList<>();

    /**
     * Android re-creates fragments through a public no-argument constructor, so it must stay even
     * though it does nothing.
     */
    public PersonalizationOnBoard3Fragment() {

    }

    /**
     * Attaches an empty argument bundle; no arguments are read back in this class.
     */
    public static PersonalizationOnBoard3Fragment newInstance() {
        PersonalizationOnBoard3Fragment fragment = new PersonalizationOnBoard3Fragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so views are bound and course data is fetched
        // only once per fragment instance; later calls return the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personalization_on_board3, container, false);
            initViews();
            loadCourseData();
        }
        return rootView;
    }

    /**
     * Called before loadCourseData, which writes to the caption views looked up here;
     * setUpDefaults runs first, before any view lookup.
     */
    private void initViews() {
        setUpDefaults();
        typeButton = rootView.findViewById(R.id.typeButton);
        dersLayout = rootView.findViewById(R.id.dersLayout);
        netLayout = rootView.findViewById(R.id.netLayout);

        rootView.findViewById(R.id.okayButton).setOnClickListener(this);
        rootView.findViewById(R.id.typeButton).setOnClickListener(this);

        RecyclerView recyclerViewDers = rootView.findViewById(R.id.recyclerViewDers);
        RecyclerView recyclerViewNet = rootView.findViewById(R.id.recyclerViewNet);

        recyclerViewDers.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerViewNet.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The boolean selects the row type: false gives four radio levels, true gives typed
        // correct-count fields.
        adapterDers = new CourseAdapter(false);
        adapterNet = new CourseAdapter(true);
        recyclerViewDers.setAdapter(adapterDers);
        recyclerViewNet.setAdapter(adapterNet);

        infoTextView = rootView.findViewById(R.id.infoTextView);
        captionPointName1TextView = rootView.findViewById(R.id.captionPointName1TextView);
        captionPointName2TextView = rootView.findViewById(R.id.captionPointName2TextView);

        // When hosted by BadgeLinksActivity the skip button stays in the layout but is made
        // invisible.
        if (getActivity() instanceof BadgeLinksActivity) {
            rootView.findViewById(R.id.skipV1Button).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Chooses one or two fetches by user type; every onGetData ends by refreshing both adapters,
     * and failures are ignored, leaving the lists empty.
     */
    private void loadCourseData() {
        if (isUserSDS()) {
            examTypes = new String[1];
            // The exam type combines the prefix with the inherited classroom value, e.g. a
            // classroom of 8 requests "SDS-8".
            examTypes[0] = "SDS-" + classroom;
            captionPointName2TextView.setText("");
            captionPointName1TextView.setText("SDS");
            CourseAPI.getSectionCourseResult(examTypes[0], false, new OnSectionCourseResultListener() {
                @Override
                public void onGetData(MSectionCourseResult result) {
                    sectionCourseListOne.clear();

                    for (MSectionCourse sectionCourse : sectionCourseListOne)
                        sectionCourse.correctCount = 0;

                    // SDS courses are not passed through filterCourses and sectionCourseListTwo
                    // stays empty, so each row shows only a first-list course.
                    sectionCourseListOne.addAll(result.sectionCourse);
                    adapterDers.notifyDataSetChanged();
                    adapterNet.notifyDataSetChanged();
                }

                @Override
                public void onFail(HTTPStatusCode statusCode) {

                }
            });
        } else {
            // Non-SDS users reuse the initial two-slot array.
            examTypes[0] = "TYT";
            examTypes[1] = "AYT";
            CourseAPI.getSectionCourseResult(examTypes[0], false, new OnSectionCourseResultListener() {
                @Override
                public void onGetData(MSectionCourseResult result) {
                    // Both lists are cleared here, so a repeated load cannot mix old second-list
                    // entries with new first-list entries.
                    sectionCourseListOne.clear();
                    sectionCourseListTwo.clear();
                    sectionCourseListOne.addAll(filterCourses(result.sectionCourse));
                    // Any point type other than exactly "TYT" also needs the second exam type,
                    // which is fetched before the adapters are refreshed.
                    if (!userPointTypeName.equals("TYT")) {
                        loadAytCourses();
                    } else {
                        // With sectionCourseListTwo empty, this fills it with one null per
                        // first-list course, e.g. 4 first-list courses give [null, null, null,
                        // null], keeping both lists the same length.
                        setUpAytCourses();
                        captionPointName2TextView.setText("");
                        captionPointName1TextView.setText("TYT");

                        adapterDers.notifyDataSetChanged();
                        adapterNet.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFail(HTTPStatusCode statusCode) {

                }
            });
        }

    }

    /**
     * Fetches the second exam type; runs only after the first list is filled, because
     * setUpAytCourses matches against it.
     */
    private void loadAytCourses() {
        CourseAPI.getSectionCourseResult(examTypes[1], false, new OnSectionCourseResultListener() {
            @Override
            public void onGetData(MSectionCourseResult result) {
                sectionCourseListTwo.clear();

                for (MSectionCourse sectionCourse : sectionCourseListTwo)
                    sectionCourse.correctCount = 0;

                // Applies the same point-type filter as the first list before alignment.
                sectionCourseListTwo.addAll(filterCourses(result.sectionCourse));
                setUpAytCourses();

                adapterDers.notifyDataSetChanged();
                adapterNet.notifyDataSetChanged();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {

            }
        });
    }

    /**
     * Rebuilds sectionCourseListTwo so that row i pairs courses of the same name. Example: first
     * list [A, B], second [B, C] gives [null, B, C]: A has no partner, B is placed at index 1, and
     * C is appended as a second-list-only row.
     */
    private void setUpAytCourses() {
        ArrayList<MSectionCourse> tempList = new ArrayList<>();

        // getSecondCourse returns null when no second-list course has this name, which keeps the
        // slot so later indexes stay aligned.
        for (int i = 0; i < sectionCourseListOne.size(); i++) {
            tempList.add(getSecondCourse(sectionCourseListOne.get(i).getCourseName()));
        }

        // Second-list courses whose name exists in the first list are already placed above, so
        // only unmatched ones are appended.
        for (MSectionCourse sc : sectionCourseListTwo) {
            if (sc == null)
                continue;

            boolean isThere = false;
            for (int i = 0; i < sectionCourseListOne.size(); i++) {
                if (sc.getCourseName().equals(sectionCourseListOne.get(i).getCourseName())) {
                    isThere = true;
                    break;
                }
            }

            if (!isThere)
                tempList.add(sc);
        }

        // The list is replaced in place because it is final and shared with both adapters.
        sectionCourseListTwo.clear();
        sectionCourseListTwo.addAll(tempList);
    }

    @Override
    public void onClick(View v) {

        // okayButton starts the save; typeButton toggles between the percentage mode and the
        // typed-count mode.
        switch (v.getId()) {
            case R.id.okayButton:
                saveCourses();
                break;
            case R.id.typeButton:
                if (dersLayout.getVisibility() == View.VISIBLE) {
                    dersLayout.setVisibility(View.GONE);
                    netLayout.setVisibility(View.VISIBLE);
                    typeButton.setText("BAŞARI YÜZDESİ");
                    adapterDers.notifyDataSetChanged();
                } else {
                    typeButton.setText("NETLE TAHMİN");
                    dersLayout.setVisibility(View.VISIBLE);
                    netLayout.setVisibility(View.GONE);
                    adapterNet.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Blocks the save with an INFO toast if any first-list course still has a correctCount of 0;
     * the message depends on which input layout is visible.
     */
    private void saveCourses() {
        if (dersLayout.getVisibility() == View.VISIBLE) {
            for (MSectionCourse sectionCourse : sectionCourseListOne) {
                if (sectionCourse.correctCount == 0) {
                    ToastManager.show("Başarı Yüzdesi seçilmeyen ders var. Lütfen eksiksiz seçim yapınız!", ToastType.INFO);
                    return;
                }
            }
        } else {
            for (MSectionCourse sectionCourse : sectionCourseListOne) {
                if (sectionCourse.correctCount == 0) {
                    ToastManager.show("Net değeri girilmeyen ders var. Lütfen eksiksiz giriş yapınız!", ToastType.INFO);
                    return;
                }
            }
        }

        // Looks up one fixed course ID in the first list, then the second; getCourseByID skips the
        // null slots that alignment leaves in the second list.
        MSectionCourse sectionCourse = getCourseByID("57eba0bb38f701eb877ccaade308cf45", sectionCourseListOne);
        MSectionCourse sectionCourse2 = getCourseByID("57eba0bb38f701eb877ccaade308cf45", sectionCourseListTwo);
        if (sectionCourse != null) {
            // Splits that course's count evenly into four new courses using integer division, e.g.
            // a correctCount of 23 gives 5 for each.
            int count = sectionCourse.correctCount / 4;
            sectionCourseListOne.add(new MSectionCourse("5c906708c4c73d55db9cdaf68a1452dd", "Psikoloji", count, 0, 0));
            sectionCourseListOne.add(new MSectionCourse("eaedf6e5b834894be6b756e7c8f1839d", "Sosyoloji", count, 0, 0));
            sectionCourseListOne.add(new MSectionCourse("61411c63a2c150e53d3ec160c6c5e17d", "Mantık", count, 0, 0));
            sectionCourseListOne.add(new MSectionCourse("8c5b459a00ef427b25bed78a3f42d33f", "Din Kültürü ve Ahlak Bilgisi", count, 0, 0));
            // The original course is removed after the four replacements are added, so only the
            // split entries are uploaded.
            sectionCourseListOne.remove(sectionCourse);
        } else if (sectionCourse2 != null) {
            int count = sectionCourse2.correctCount / 4;
            sectionCourseListTwo.add(new MSectionCourse("5c906708c4c73d55db9cdaf68a1452dd", "Psikoloji", count, 0, 0));
            sectionCourseListTwo.add(new MSectionCourse("eaedf6e5b834894be6b756e7c8f1839d", "Sosyoloji", count, 0, 0));
            sectionCourseListTwo.add(new MSectionCourse("61411c63a2c150e53d3ec160c6c5e17d", "Mantık", count, 0, 0));
            sectionCourseListTwo.add(new MSectionCourse("8c5b459a00ef427b25bed78a3f42d33f", "Din Kültürü ve Ahlak Bilgisi", count, 0, 0));
            sectionCourseListTwo.remove(sectionCourse2);
        }

        // Hides both input modes and the bottom actions, and shows the info text in their place.
        infoTextView.setVisibility(View.VISIBLE);
        dersLayout.setVisibility(View.GONE);
        netLayout.setVisibility(View.GONE);
        rootView.findViewById(R.id.bottomActions).setVisibility(View.GONE);
        infoTextView.setText("Belirlediğin güncel başarı durumuna göre " + getString(R.string.app_name) + " sana ara hedef basamakları ve sıradaki hedefine yönelik ders hedeflerini belirledi.\n\nTahminlerine dayanarak oluşturulan güncel durumun, gireceğin " + getString(R.string.app_name) + " Deneme Sınavı sonuçlarıyla çok daha gerçekçi bir zemine oturtulmuş olacaktır.");

        // Called right away, before any of the save requests below complete.
        skipToNext(0L);

        // Merges both lists into one upload; the second list may contain the null slots left by
        // setUpAytCourses.
        sectionCourseListOne.addAll(sectionCourseListTwo);

        // Each later request starts inside the previous callback: target nets, then target stage,
        // then net calculation, then the user case if needed, then step updates. A failed response
        // stops the chain silently.
        UserAPI.saveUserTargetNet(sectionCourseListOne, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sonuc) {
                if (sonuc.success) {
                    UserAPI.saveUserTargetStage(new OnUserTargetStageResultListener() {
                        @Override
                        public void onGetData(MUserTargetStageResult result) {
                            UserAPI.setTargetNetCalculation(new OnGetMBaseResultListener() {
                                @Override
                                public void onGetResponse(MBaseResult sonuc) {
                                    if (sonuc.success) {
                                        // setUserCase is called only when the case is not already
                                        // 1, and the local value is updated only after the server
                                        // reports success.
                                        if (user.userCase != 1) {
                                            UserAPI.setUserCase(String.valueOf(1), new OnGetMBaseResultListener() {
                                                @Override
                                                public void onGetResponse(MBaseResult sonuc) {
                                                    if (sonuc.success) {
                                                        user.userCase = 1;
                                                        checkUserStep();
                                                    }
                                                }
                                            });
                                        } else
                                            checkUserStep();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFail(HTTPStatusCode statusCode) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Marks steps 3 and 4 as done together, then persists them through the inherited
     * updateUserSteps.
     */
    private void checkUserStep() {
        user.userStep.step3 = true;
        user.userStep.step4 = true;
        updateUserSteps();
    }

    /**
     * Linear search that skips null entries; returns the first match by id, or null when none
     * matches.
     */
    private MSectionCourse getCourseByID(String courseID, ArrayList<MSectionCourse> courses) {
        for (MSectionCourse mCourse : courses) {
            if (mCourse == null)
                continue;

            if (mCourse.id.equals(courseID)) {
                return mCourse;
            }
        }

        return null;
    }

    /**
     * Removes courses whose parentID is in a fixed set chosen by substring match on
     * userPointTypeName, checked in order "SAY", "SÖZ", "EA", so the first match wins.
     */
    private ArrayList<MSectionCourse> filterCourses(ArrayList<MSectionCourse> sectionCourses) {
        ArrayList<MSectionCourse> tempList = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        if (userPointTypeName.contains("SAY")) {
            ids.add("a65bcd42de29409384591f896e32e975");
            ids.add("34ad606dacaf46dba0abf462d98d7ff2");
        } else if (userPointTypeName.contains("SÖZ")) {
            ids.add("8566785497264ae0a1a458c8c098b999");
            ids.add("d66a3f64d2524e288cc05f6c38b30a7f");
        } else if (userPointTypeName.contains("EA")) {
            ids.add("8566785497264ae0a1a458c8c098b999");
            ids.add("34ad606dacaf46dba0abf462d98d7ff2");
        }

        // When a set was chosen, a new filtered list is returned.
        if (ids.size() > 0) {
            for (MSectionCourse sc : sectionCourses) {
                if (!ids.contains(sc.parentID)) {
                    tempList.add(sc);
                }
            }

            return tempList;
        }

        // No point type matched, so the input list itself is returned unchanged.
        return sectionCourses;
    }

    /**
     * Returns the first second-list course with an equal name, or null; setUpAytCourses calls it
     * while sectionCourseListTwo still holds the raw fetched list.
     */
    private MSectionCourse getSecondCourse(String courseName) {
        for (MSectionCourse sc : sectionCourseListTwo) {
            if (sc.getCourseName().equals(courseName))
                return sc;
        }

        return null;
    }

    /**
     * Reads the fragment's two lists directly, so each notifyDataSetChanged after a list change
     * makes it rebind all rows.
     */
    private class CourseAdapter extends RecyclerView.Adapter {

        private final boolean isNet;

        public CourseAdapter(boolean isNet) {
            this.isNet = isNet;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            // The isNet flag is fixed at construction, so each adapter creates only one holder
            // type.
            if (isNet)
                viewHolder = new CourseNetViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_course_net, parent, false));
            else
                viewHolder = new CourseRadioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_course_radio, parent, false));

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            // A list shorter than the position yields null for that side, which the holders treat
            // as an empty column.
            MSectionCourse sectionCourse1 = null, sectionCourse2 = null;
            if (sectionCourseListOne.size() > position)
                sectionCourse1 = sectionCourseListOne.get(position);

            if (sectionCourseListTwo.size() > position)
                sectionCourse2 = sectionCourseListTwo.get(position);

            if (viewHolder instanceof CourseNetViewHolder)
                ((CourseNetViewHolder) viewHolder).updateView(sectionCourse1, sectionCourse2);
            else
                ((CourseRadioViewHolder) viewHolder).updateView(sectionCourse1, sectionCourse2);
        }

        @Override
        public int getItemCount() {
            // Row count is the longer list's size, e.g. sizes 3 and 5 give 5 rows, with rows 3 and
            // 4 showing only second-list courses.
            return sectionCourseListOne.size() > sectionCourseListTwo.size() ? sectionCourseListOne.size() : sectionCourseListTwo.size();
        }

        /**
         * Row with four tappable levels mapping to 30, 50, 70 and 90 percent; the chosen level is
         * stored on the bound course objects.
         */
        public class CourseRadioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView courseNameTextView;

            private final ImageView radio1;
            private final ImageView radio2;
            private final ImageView radio3;
            private final ImageView radio4;

            private MSectionCourse course1;
            private MSectionCourse course2;

            public CourseRadioViewHolder(View itemView) {
                super(itemView);

                courseNameTextView = itemView.findViewById(R.id.courseNameTextView);
                radio1 = itemView.findViewById(R.id.radio1);
                radio2 = itemView.findViewById(R.id.radio2);
                radio3 = itemView.findViewById(R.id.radio3);
                radio4 = itemView.findViewById(R.id.radio4);

                itemView.findViewById(R.id.layRadio1Cont).setOnClickListener(this);
                itemView.findViewById(R.id.layRadio2Cont).setOnClickListener(this);
                itemView.findViewById(R.id.layRadio3Cont).setOnClickListener(this);
                itemView.findViewById(R.id.layRadio4Cont).setOnClickListener(this);
            }

            /**
             * Shows the first-list name when present, otherwise the second-list name; with aligned
             * lists both names are the same.
             */
            public void updateView(MSectionCourse course1, MSectionCourse course2) {
                this.course1 = course1;
                this.course2 = course2;

                if (course1 != null)
                    courseNameTextView.setText(course1.getCourseName());
                else if (course2 != null)
                    courseNameTextView.setText(course2.getCourseName());

                updateRadio();
            }

            /**
             * The first-list course takes priority: when it exists the tap sets its percentage,
             * otherwise the second-list course's.
             */
            @Override
            public void onClick(View v) {

                if (course1 != null) {
                    switch (v.getId()) {
                        case R.id.layRadio1Cont:
                            course1.netPercentage = 30;
                            break;
                        case R.id.layRadio2Cont:
                            course1.netPercentage = 50;
                            break;
                        case R.id.layRadio3Cont:
                            course1.netPercentage = 70;
                            break;
                        case R.id.layRadio4Cont:
                            course1.netPercentage = 90;
                            break;
                    }
                } else if (course2 != null) {
                    switch (v.getId()) {
                        case R.id.layRadio1Cont:
                            course2.netPercentage = 30;
                            break;
                        case R.id.layRadio2Cont:
                            course2.netPercentage = 50;
                            break;
                        case R.id.layRadio3Cont:
                            course2.netPercentage = 70;
                            break;
                        case R.id.layRadio4Cont:
                            course2.netPercentage = 90;
                            break;
                    }
                }

                // correctCount is derived from the percentage and truncated by the (int) cast,
                // e.g. 40 questions at 70 gives 28, and 13 at 30 gives 3.
                if (course1 != null) {
                    course1.correctCount = (int) (course1.questionCount * course1.netPercentage / 100);

                    // On a row holding both courses, the second course's count is computed from
                    // the first course's percentage, so one tap sets both.
                    if (course2 != null)
                        course2.correctCount = (int) (course2.questionCount * course1.netPercentage / 100);

                } else if (course2 != null) {
                    course2.correctCount = (int) (course2.questionCount * course2.netPercentage / 100);
                }

                updateRadio();
            }

            /**
             * All four images are cleared first so a recycled holder does not keep an earlier
             * row's highlight; a percentage outside the four levels, such as an initial 0,
             * highlights none.
             */
            public void updateRadio() {
                radio1.setImageDrawable(null);
                radio2.setImageDrawable(null);
                radio3.setImageDrawable(null);
                radio4.setImageDrawable(null);

                if (course1 != null) {
                    if (course1.netPercentage == 30) {
                        radio1.setImageResource(R.drawable.blue_button_background);
                    } else if (course1.netPercentage == 50) {
                        radio2.setImageResource(R.drawable.blue_button_background);
                    } else if (course1.netPercentage == 70) {
                        radio3.setImageResource(R.drawable.blue_button_background);
                    } else if (course1.netPercentage == 90) {
                        radio4.setImageResource(R.drawable.blue_button_background);
                    }
                } else if (course2 != null) {
                    if (course2.netPercentage == 30) {
                        radio1.setImageResource(R.drawable.blue_button_background);
                    } else if (course2.netPercentage == 50) {
                        radio2.setImageResource(R.drawable.blue_button_background);
                    } else if (course2.netPercentage == 70) {
                        radio3.setImageResource(R.drawable.blue_button_background);
                    } else if (course2.netPercentage == 90) {
                        radio4.setImageResource(R.drawable.blue_button_background);
                    }
                }
            }
        }

        /**
         * Row with editable correct counts for the first-list and second-list courses, shown next
         * to each course's question count.
         */
        public class CourseNetViewHolder extends RecyclerView.ViewHolder {

            private final TextView courseNameTextView;
            private final EditText netCountEditText;
            private final EditText secondNetCountEditText;
            private final TextView netCountTextView;
            private final TextView secondNetCountTextView;

            private MSectionCourse course1;
            private MSectionCourse course2;

            public CourseNetViewHolder(View itemView) {
                super(itemView);

                courseNameTextView = itemView.findViewById(R.id.courseNameTextView);
                netCountEditText = itemView.findViewById(R.id.netCountEditText);
                secondNetCountEditText = itemView.findViewById(R.id.secondNetCountEditText);
                netCountTextView = itemView.findViewById(R.id.netCountTextView);
                secondNetCountTextView = itemView.findViewById(R.id.secondNetCountTextView);

                // The watcher writes into whichever course is currently bound to this holder,
                // since course1 is read at edit time, not captured at construction.
                netCountEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Empty input is ignored, leaving correctCount as it was.
                        String val = s.toString().trim();

                        try {
                            if (!val.trim().isEmpty()) {
                                int value = Integer.parseInt(val);

                                // A value above the question count clears the field and shows an
                                // INFO toast; the clearing re-fires this watcher with empty text,
                                // which is ignored.
                                if (value > course1.questionCount) {
                                    netCountEditText.setText("");
                                    ToastManager.show("Soru sayısından fazla net değeri giremezsiniz!", ToastType.INFO);
                                    return;
                                }

                                // Any exception here, such as a non-numeric or overflowing value
                                // from parseInt, is discarded and the count stays unchanged.
                                course1.correctCount = value;
                            }

                        } catch (Exception e) {

                        }
                    }
                });

                // Same rules as the first field, applied to the second-list course.
                secondNetCountEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        String val = s.toString().trim();

                        try {
                            if (!val.trim().isEmpty()) {
                                int value = Integer.parseInt(val);

                                if (value > course2.questionCount) {
                                    secondNetCountEditText.setText("");
                                    ToastManager.show("Soru sayısından fazla net değeri giremezsiniz!", ToastType.INFO);
                                    return;
                                }

                                course2.correctCount = value;
                            }

                        } catch (Exception e) {

                        }
                    }
                });
            }

            public void updateView(MSectionCourse course1, MSectionCourse course2) {
                // The fields are assigned before setText below, because setText fires the watchers
                // and they must write into the newly bound courses rather than those of a
                // previously bound row.
                this.course1 = course1;
                this.course2 = course2;

                // Both input groups start invisible and are shown only for a side that has a
                // course, so an absent side leaves a blank gap in the row.
                itemView.findViewById(R.id.layNetCount).setVisibility(View.INVISIBLE);
                itemView.findViewById(R.id.laySecondNetCount).setVisibility(View.INVISIBLE);
                if (course1 != null) {
                    courseNameTextView.setText(course1.getCourseName());
                    netCountTextView.setText(String.valueOf(course1.questionCount));
                    netCountEditText.setText(String.valueOf(course1.correctCount));
                    itemView.findViewById(R.id.layNetCount).setVisibility(View.VISIBLE);
                }

                if (course2 != null) {
                    // When both courses exist, this overwrites the name set above; with aligned
                    // lists the two names are equal.
                    courseNameTextView.setText(course2.getCourseName());
                    itemView.findViewById(R.id.laySecondNetCount).setVisibility(View.VISIBLE);
                    secondNetCountTextView.setText(String.valueOf(course2.questionCount));
                    secondNetCountEditText.setText(String.valueOf(course2.correctCount));
                }
            }
        }
    }
}
