/*
 * Shows a teacher's study sessions in a list, filtered by two flags: the teacher's own sessions or
 * the whole school's, and active or expired ones. loadData picks a TeacherAPI call from those
 * flags and passes this activity as the listener, so results come back through onGetData or
 * onFail. Tapping the filter bar opens a dialog that reports back through onFilter, which updates
 * the flags and label and then reloads. The static reload flag, when true at onResume, triggers
 * one more fetch. The screen also fills a two-page ViewPager with session and live-class
 * fragments.
 */
package com.velmevex.sebit.Controller.Teacher.ExtraStudy.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.Meeting.StartMeetingFlow;
import com.velmevex.sebit.Controller.Teacher.ExtraStudy.Dialog.ExtraStudyFilterDialog;
import com.velmevex.sebit.Controller.Teacher.ExtraStudy.Fragments.TeacherExtraStudyFragment;
import com.velmevex.sebit.Controller.Teacher.ExtraStudy.Fragments.TeacherLiveLecturesFragment;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.FavouriteListItemState;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Model.Teacher.MGroupStudentSelection;
import com.velmevex.sebit.Model.Teacher.MStudyTimeList;
import com.velmevex.sebit.Model.Teacher.MStudyTimeListResult;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnStudyTimeListResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

/**
 * Acts as its own API result listener, filter dialog listener and click listener for the filter
 * bar, so every reload path ends in loadData and then in onGetData or onFail.
 */
public class ExtraStudyActivity extends BaseActivity implements OnStudyTimeListResultListener, View.OnClickListener, ExtraStudyFilterDialog.OnExtraStudyFilterListener {

    private ExtraStudyAdapter adapter;
    /**
     * Both start true, which matches the initial label set in initViews; the pair selects one of
     * four server queries and one of four empty-list messages.
     */
    private boolean showOnlyMyStudies = true, showOnlyActiveStudies = true;
    private TextView filterInfoTextView;
    /**
     * Backing list for ExtraStudyAdapter, which reads it directly; it is cleared and refilled in
     * onGetData, so the adapter must be notified after every change.
     */
    private final ArrayList<MStudyTimeList> studyTimeLists = new ArrayList<>();
    /**
     * Static and public, so it is shared by all instances; onResume resets it to false before
     * reloading, so one true value causes exactly one extra fetch.
     */
    public static boolean reload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_study);
        initViews();
    }

    @Override
    protected void initViews() {
        showBackButton();

        filterInfoTextView = (TextView) findViewById(R.id.filterInfoTextView);
        filterInfoTextView.setText("Aktif Etütleriniz listeleniyor!");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter = new ExtraStudyAdapter();
        recyclerView.setAdapter(adapter);

        findViewById(R.id.filterInfoBar).setOnClickListener(this);

        // The first fetch starts here and completes asynchronously through the listener callbacks,
        // after the rest of the view setup below has run.
        loadData();

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // With only two pages, a limit of 2 keeps both fragments in memory when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        // With this behavior only the visible page's fragment reaches the resumed state; the other
        // is held at started.
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (reload) {

            reload = false;

            loadData();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_general_create, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menuActionCreate) {

            // Clears shared selection state so the create screen starts empty instead of showing
            // data left over from an earlier edit.
            AppDelegate.getAppDelegate().newFavouriteContent = null;
            AppDelegate.getAppDelegate().groupStudentSelection = null;

            startActivity(new Intent(this, CreateExtraStudyActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides any earlier error view and shows a progress dialog, which onGetData or onFail later
     * dismisses. Both endpoints receive the active flag, so the four filter combinations map to
     * two calls times two flag values.
     */
    private void loadData() {

        hideErrorView();
        showProgressDialog(false);

        if (showOnlyMyStudies) {

            TeacherAPI.getTeacherStudyTime(showOnlyActiveStudies, this);

        } else {

            TeacherAPI.getStudyTimesInSchool(showOnlyActiveStudies, this);
        }
    }

    @Override
    public void onGetData(MStudyTimeListResult result) {

        dismissProgressDialog();

        // Cleared before filling, so the list never mixes results from an earlier filter with new
        // ones.
        studyTimeLists.clear();

        boolean enableVirtualClass = AppPrefManager.canViewVirtualClass();

        // prepareData runs on every item before filtering. Type 2 items, shown as live classes,
        // are kept only when the user may view virtual classes; for example, with that permission
        // off, a result of types 1, 2 and 1 leaves two rows.
        for (MStudyTimeList studyTimeList : result.studyTimeLists) {

            studyTimeList.prepareData();

            if (studyTimeList.type != 2)
                studyTimeLists.add(studyTimeList);
            else {
                if (studyTimeList.type == 2 && enableVirtualClass)
                    studyTimeLists.add(studyTimeList);
            }
        }

        // The whole list is refreshed, since the contents may have changed in size and order.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(HTTPStatusCode statusCode) {

        dismissProgressDialog();

        // An empty result is reported as noItemFound, and the message is chosen from the two
        // flags. For example, own plus expired shows the message for having no expired sessions.
        if (statusCode == HTTPStatusCode.noItemFound) {

            if (showOnlyMyStudies) {

                if (showOnlyActiveStudies)
                    showErrorView(R.id.containerLayout, "Kayıtlı etüdünüz yok. Sağ üstteki '+' düğmesine dokunarak, istediğiniz konuda, istediğiniz öğrencilerle etüt çalışması düzenleyebilirsiniz.", 0, null);
                else
                    showErrorView(R.id.containerLayout, "Kayıtlı süresi geçmiş etüdünüz bulunmamaktadır!", 0, null);

            } else {

                if (showOnlyActiveStudies)
                    showErrorView(R.id.containerLayout, "Kayıtlı aktif etüt yok. Sağ üstteki '+' düğmesine dokunarak, istediğiniz konuda, istediğiniz öğrencilerle etüt çalışması düzenleyebilirsiniz.", 0, null);
                else
                    showErrorView(R.id.containerLayout, "Kayıtlı süresi geçmiş etüt bulunmamaktadır!", 0, null);
            }

        } else
            showErrorView(R.id.containerLayout, "Bir hata meydana geldi. Lütfen tekrar deneyiniz!", statusCode.getValue(), new ErrorView.OnTryAgainListener() {

                @Override
                public void tryAgain() {

                    loadData();
                }
            });
    }

    @Override
    public void onClick(View v) {

        // The dialog opens with the current flags preselected; the user's choice returns through
        // onFilter.
        ExtraStudyFilterDialog.show(this, showOnlyMyStudies, showOnlyActiveStudies, this);
    }

    @Override
    public void onFilter(boolean showOnlyMyStudies, boolean showOnlyActiveStudies) {

        this.showOnlyMyStudies = showOnlyMyStudies;
        this.showOnlyActiveStudies = showOnlyActiveStudies;

        // The label spells out the active combination, so the user can see which of the four lists
        // is loaded.
        if (showOnlyMyStudies)
            filterInfoTextView.setText(showOnlyActiveStudies ? "Aktif etütleriniz listeleniyor..." : "Süresi geçmiş etütleriniz listeleniyor!");
        else
            filterInfoTextView.setText(showOnlyActiveStudies ? "Okulunuzdaki aktif etütler listeleniyor..." : "Okulunuzdaki süresi geçmiş etütler listeleniyor!");

        loadData();
    }

    /**
     * Editing resets the group selection to a fresh object and sends the session as a JSON extra.
     * The create flow in onOptionsItemSelected sets the same field to null and sends no extra.
     */
    private void editExtraStudy(MStudyTimeList studyTimeList) {

        AppDelegate.getAppDelegate().groupStudentSelection = new MGroupStudentSelection();

        Intent createExtraStudyActivity = new Intent(this, CreateExtraStudyActivity.class);
        createExtraStudyActivity.putExtra("MStudyTimeList", GsonManager.manager().toJson(studyTimeList));
        startActivity(createExtraStudyActivity);
    }

    /**
     * Binds rows straight from studyTimeLists; each row can expand an options panel whose buttons
     * depend on the filter, the session type and the server time.
     */
    private class ExtraStudyAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ExtraStudyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_extra_study_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ((ExtraStudyViewHolder) holder).updateView(studyTimeLists.get(position));
        }

        @Override
        public int getItemCount() {

            return studyTimeLists.size();
        }

        private class ExtraStudyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView dateTextView, titleTextView, courseNameTextView, subjectTextView, participantNumberTextView, lengthTextView, locationTextView, ownerNameTextView;
            private final VelmevexFontImageView openOptionButton;
            private final LinearLayout editButton, participantListButton, openTestButton;
            private final LinearLayout startVirtualClassButton;

            private MStudyTimeList studyTimeList;

            /**
             * The row itself and each option button share one onClick. A click on the row hits the
             * default case and only collapses the options.
             */
            public ExtraStudyViewHolder(View itemView) {
                super(itemView);

                itemView.setOnClickListener(this);

                dateTextView = (TextView) itemView.findViewById(R.id.tvDate);
                titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
                courseNameTextView = (TextView) itemView.findViewById(R.id.courseNameTextView);
                subjectTextView = (TextView) itemView.findViewById(R.id.subjectTextView);
                participantNumberTextView = (TextView) itemView.findViewById(R.id.participantNumberTextView);
                lengthTextView = (TextView) itemView.findViewById(R.id.lengthTextView);
                locationTextView = (TextView) itemView.findViewById(R.id.locationTextView);
                openOptionButton = (VelmevexFontImageView) itemView.findViewById(R.id.openOptionButton);
                ownerNameTextView = (TextView) itemView.findViewById(R.id.ownerNameTextView);
                startVirtualClassButton = itemView.findViewById(R.id.startVirtualClassButton);

                openOptionButton.setOnClickListener(this);
                openTestButton = itemView.findViewById(R.id.openTestButton);
                openTestButton.setOnClickListener(this);

                editButton = (LinearLayout) itemView.findViewById(R.id.editButton);
                startVirtualClassButton.setOnClickListener(this);
                editButton.setOnClickListener(this);
                participantListButton = (LinearLayout) itemView.findViewById(R.id.participantListButton);
                participantListButton.setOnClickListener(this);
            }

            /**
             * closeOption runs first because holders are recycled; without it, a row could show
             * buttons left expanded for another session.
             */
            private void updateView(MStudyTimeList studyTimeList) {

                this.studyTimeList = studyTimeList;

                closeOption();

                titleTextView.setText(studyTimeList.title);
                dateTextView.setText(studyTimeList.stStartDate);
                subjectTextView.setText(studyTimeList.subjectTitle);
                courseNameTextView.setText(studyTimeList.fullCrsName);
                locationTextView.setText(studyTimeList.htmlFreeLocation);
                lengthTextView.setText(String.valueOf(studyTimeList.lengthMin) + "'");
                participantNumberTextView.setText(String.valueOf(studyTimeList.participantNumber));

                // The owner name is hidden in own-sessions mode, since every row there belongs to
                // the current teacher.
                if (showOnlyMyStudies) {

                    ownerNameTextView.setVisibility(View.GONE);

                } else {

                    ownerNameTextView.setVisibility(View.VISIBLE);
                    ownerNameTextView.setText(studyTimeList.ownerFullName);
                }

                // Live-class rows show a fixed location text in place of the stored location, and
                // they never offer editing.
                if (studyTimeList.type == 2) {

                    locationTextView.setText("Canlı Sınıf");
                    editButton.setVisibility(View.GONE);
                }
            }

            /**
             * Expands the options panel. For example, an own session in the NotOpened state that
             * is not a live class shows edit and participant list. An own session in any other
             * state shows only the participant list.
             */
            private void openOption() {

                if (showOnlyMyStudies) {

                    participantListButton.setVisibility(View.VISIBLE);

                    if (studyTimeList.status == FavouriteListItemState.NotOpened)
                        editButton.setVisibility(View.VISIBLE);

                    else {

                        editButton.setVisibility(View.GONE);
                    }
                } else {

                    participantListButton.setVisibility(View.VISIBLE);
                }

                // Suppose a live class starts at 10:00. Its start button appears from 09:45 until
                // endDate, judged by server time rather than device time.
                if (studyTimeList.type == 2) {

                    editButton.setVisibility(View.GONE);

                    // The live class can be started from 15 minutes before its start until its end
                    if (AppPrefManager.getServerTime() >= studyTimeList.startDate - 900000L && AppPrefManager.getServerTime() < studyTimeList.endDate)
                        startVirtualClassButton.setVisibility(View.VISIBLE);
                    else {

                        startVirtualClassButton.setVisibility(View.GONE);

                        if (!AppPrefManager.canCreateVirtualClass())
                            editButton.setVisibility(View.GONE);

                        // In debug mode the start button is shown even outside the time window;
                        // onClick skips the time check in that mode too.
                        if (AppPrefManager.getDebugMode())
                            startVirtualClassButton.setVisibility(View.VISIBLE);
                    }

                } else
                    startVirtualClassButton.setVisibility(View.GONE);

                // The test button is only ever shown here; closeOption is what hides it again.
                if (studyTimeList.hasExam) {
                    openTestButton.setVisibility(View.VISIBLE);
                }

                // The expand toggle is hidden while the panel is open, and closeOption brings it
                // back.
                openOptionButton.setVisibility(View.GONE);
            }

            private void closeOption() {

                startVirtualClassButton.setVisibility(View.GONE);
                editButton.setVisibility(View.GONE);
                participantListButton.setVisibility(View.GONE);
                openTestButton.setVisibility(View.GONE);

                openOptionButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClick(View v) {

                switch (v.getId()) {

                    case R.id.openOptionButton:

                        // Expands only when the toggle is still visible, so a second tap while the
                        // panel is open does nothing.
                        if (openOptionButton.getVisibility() == View.VISIBLE)
                            openOption();

                        break;

                    case R.id.editButton:

                        editExtraStudy(studyTimeList);

                        break;

                    case R.id.participantListButton:

                        ExtraStudyAttendanceListActivity.open(ExtraStudyActivity.this, studyTimeList);

                        break;

                    case R.id.openTestButton:
                        // Builds the exam holder with a callback; on failure the shared holder
                        // reference in AppDelegate is cleared.
                        new MainExamHolder(studyTimeList.examID, false, false, ExtraStudyActivity.this, success -> {
                            if (!success) {
                                AppDelegate.getAppDelegate().mainExamHolder = null;
                            }
                        });
                        break;

                    case R.id.startVirtualClassButton:

                        // The return here also skips the closeOption call at the end, so in debug
                        // mode the panel stays open after the meeting flow starts.
                        if (AppPrefManager.getDebugMode()) {
                            new StartMeetingFlow(null, studyTimeList.id, ExtraStudyActivity.this);
                            return;
                        }

                        // The time window is checked again at click time because time may have
                        // moved past endDate since the panel was opened.
                        if (AppPrefManager.getServerTime() >= studyTimeList.startDate - 900000L && AppPrefManager.getServerTime() < studyTimeList.endDate) {

                            new StartMeetingFlow(null, studyTimeList.id, ExtraStudyActivity.this);
                        }

                        break;

                    default:

                        break;
                }

                // Every click except the expand toggle collapses the panel, including a tap on the
                // row itself and a start tap outside the window.
                if (v.getId() != R.id.openOptionButton)
                    closeOption();
            }
        }
    }

    /**
     * Serves a fixed two-page set: sessions first, then live classes. Since getCount returns 2,
     * the pager only asks for positions 0 and 1, so the null default branches are never reached
     * through it.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return TeacherExtraStudyFragment.newInstance();
                case 1:
                    return TeacherLiveLecturesFragment.newInstance();
                default:
                    return null;
            }

        }

        /**
         * Page titles follow the same position order as getItem.
         */
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Etütler";
                case 1:
                    return "Canlı Sınıflar";
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
