/*
 * Shows the teacher's home screen. Two spinners pick the active school and classroom, and a list
 * of menu rows opens other screens. When the view is first built, the fragment loads the school
 * list through the cache manager and selects the school flagged as default. It then sends that
 * school to the server, loads the teacher's classes and picks a classroom; each step starts from
 * the previous step's callback. A classroom pick is sent to the server and saved as the teacher
 * default on success, and requestedClassroom keeps the same classroom from being sent twice in a
 * row. A badge-count broadcast refreshes the message badge on the menu; it is registered when the
 * view is built and unregistered in onDestroy.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Common.CalendarActivityVtwo;
import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity;
import com.velmevex.sebit.Controller.Common.Messages.MessagesActivity;
import com.velmevex.sebit.Controller.Common.QRCodeReaderActivity;
import com.velmevex.sebit.Controller.Dialogs.FeedbackDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogOnClickListener;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType;
import com.velmevex.sebit.Controller.Teacher.Course.TeacherCoursesActivity;
import com.velmevex.sebit.Controller.Teacher.ExtraStudy.Activities.ExtraStudyActivity;
import com.velmevex.sebit.Controller.Teacher.Favourite.Activities.FavouriteListTeacherActivity;
import com.velmevex.sebit.Controller.Teacher.Report.TeacherReportTypesActivity;
import com.velmevex.sebit.Controller.Teacher.SharedGroup.Acitivities.TeacherStudentsActivity;
import com.velmevex.sebit.Controller.Teacher.Tests.TeacherTestActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Enums.UserRole;
import com.velmevex.sebit.Model.Teacher.MSchool;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;
import com.velmevex.sebit.Model.Teacher.TeacherHomeMenuItem;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSchoolListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSharedGroupResultListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BadgeCountManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

public class TeacherHomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Built once when the fragment is constructed; the adapter reads rows by position, so the
     * list's order is the on-screen order.
     */
    private final ArrayList<TeacherHomeMenuItem> menuItems = TeacherHomeMenuItem.generateMenu();
    private MenuAdapter menuAdapter;

    /**
     * Cleared and refilled on each successful load. Spinner positions index straight into these
     * lists, so they must stay in the same order as the adapter's strings.
     */
    private final ArrayList<MSchool> schools = new ArrayList<>();
    private final ArrayList<MSharedGroup> sharedGroups = new ArrayList<>();

    private Spinner schoolSpinner;
    private Spinner classSpinner;

    /**
     * The school last sent through updateUserSchool; the listener compares ids against it to skip
     * a repeat.
     */
    private MSchool defaultSchool;

    /**
     * Classroom of the last change request. It is null after a school change, so the first
     * classroom picked for a new school is always sent.
     */
    private Integer requestedClassroom;

    /**
     * Copied from BadgeCountManager on each broadcast; zero or less hides the badge.
     */
    private int messageBadgeCount = 0;

    public static TeacherHomeFragment newInstance() {
        TeacherHomeFragment fragment = new TeacherHomeFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and reused on later calls, so loading and broadcast registration
        // happen once per fragment instance, not on each view recreation.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_teacher_home, container, false);
            initViews();
            registerBroadCast();
            loadSchools();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreateView, so the receiver stays active for the
        // fragment's whole life.
        unRegisterBroadCast();
        super.onDestroy();
    }

    private void initViews() {
        schoolSpinner = rootView.findViewById(R.id.schoolSpinner);
        classSpinner = rootView.findViewById(R.id.classSpinner);

        RecyclerView menuRecyclerView = rootView.findViewById(R.id.recyclerView);

        menuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        menuAdapter = new MenuAdapter();
        menuRecyclerView.setAdapter(menuAdapter);
        menuRecyclerView.addItemDecoration(new DividerItemDecoration(menuRecyclerView.getContext(),DividerItemDecoration.VERTICAL));
    }

    private void loadSchools() {
        // Dismissed in setUpSchoolSpinner once the list arrives.
        showProgressDialog(false);
        CacheManager.getManager().getUserSchoolList(new OnSchoolListResultListener() {
            @Override
            public void onGetData(ArrayList<MSchool> result) {
                // Replaces the list rather than appending, so a retry does not duplicate schools.
                schools.clear();
                schools.addAll(result);
                setUpSchoolSpinner();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                // The retry button restarts the whole chain from loadSchools.
                showErrorView("Bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadSchools();
                    }
                });
            }
        });

    }

    private void setUpSchoolSpinner() {
        dismissProgressDialog();
        ArrayList<String> listString = new ArrayList<>();
        for (MSchool school: schools) {
            listString.add(school.name);
        }

        try{
            // The strings follow the order of schools, so spinner position i is schools.get(i).
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, listString);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            schoolSpinner.setAdapter(adapter);

            // Set default school
            for (int i = 0; i < schools.size(); i++) {
                if (schools.get(i).isdefault) {
                    defaultSchool = schools.get(i);
                    schoolSpinner.setSelection(i);
                    updateUserSchool();
                    break;
                }
            }



            // Example: schools A (id 3, flagged default) and B (id 5). The loop selects row 0 and
            // updates for A. The listener's later report of row 0 sees id 3 equal to 3 and only
            // stores A in the session. A user pick of B sees 5 differ from 3 and updates again.
            schoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stored on every report, even when the school is unchanged.
                    AppDelegate.getSession().setDefaultSchool(schools.get(position));

                    if (defaultSchool != null && defaultSchool.id != schools.get(position).id) {
                        defaultSchool = schools.get(position);
                        updateUserSchool();
                    } else if(defaultSchool == null) {
                        defaultSchool = schools.get(position);
                        updateUserSchool();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }catch(Exception ex){

        }
    }

    /**
     * Fills the class spinner and selects a classroom. Every programmatic selection also calls
     * changeClassroomTo.
     */
    private void setUpClassSpinner() {
        // Closes the progress dialog that may still be showing from the school load.
        dismissProgressDialog();
        ArrayList<String> listString = new ArrayList<>();
        for (MSharedGroup sharedGroup: sharedGroups) {
            listString.add(sharedGroup.name);
        }

        // Strings follow the order of sharedGroups, so position i is sharedGroups.get(i).
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, listString);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        classSpinner.setAdapter(adapter);

        boolean defaultFound = false;
        for (int i = 0; i < sharedGroups.size(); i++) {
            // Matches by classroom number against the default saved after the last successful
            // change.
            if (sharedGroups.get(i).classroom == AppPrefManager.getTeacherDefaultClassroom()) {
                classSpinner.setSelection(i);
                changeClassroomTo(sharedGroups.get(i).classroom);
                defaultFound = true;
                break;
            }
        }


        // Without a saved classroom, fall back to the first of grades 12, 11 or 10
        if (!defaultFound) {
            // The first row in list order whose classroom is 12, 11 or 10 wins, so rows [9, 11,
            // 12] select the 11 row. If no row matches, nothing is requested here, and the
            // listener's first report of row 0 sends that row's classroom.
            for (int i = 0; i < sharedGroups.size(); i++) {
                if (sharedGroups.get(i).classroom == 12) {
                    classSpinner.setSelection(i);
                    changeClassroomTo(sharedGroups.get(i).classroom);
                    break;
                } else if (sharedGroups.get(i).classroom == 11) {
                    classSpinner.setSelection(i);
                    changeClassroomTo(sharedGroups.get(i).classroom);
                    break;
                } else if (sharedGroups.get(i).classroom == 10) {
                    classSpinner.setSelection(i);
                    changeClassroomTo(sharedGroups.get(i).classroom);
                    break;
                }
            }
        }

        // The spinner still reports the initial selection on its next layout; changeClassroomTo
        // skips a classroom that was just requested.
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Receives both user picks and the spinner's initial report; changeClassroomTo
                // filters repeats.
                changeClassroomTo(sharedGroups.get(position).classroom);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    private void updateUserSchool() {
        // Clears cached school data first so the class list loaded next belongs to the new school.
        CacheManager.getManager().clearSchoolData();
        // Reset so the new school's first classroom selection is always sent, even if its number
        // equals the last one.
        requestedClassroom = null;
        // Passes no listener, so the class load below starts without waiting for this request's
        // result.
        UserAPI.updateUserSchool(defaultSchool.id,true, null);
        loadTeacherClasses();
    }

    /**
     * Clears cached school data, then requests shared groups and the teacher's own groups. The
     * callbacks here do nothing, so this fragment keeps none of the results.
     */
    private void loadSharedGroups() {
        CacheManager.getManager().clearSchoolData();
        CacheManager.getManager().getSharedGroups(new OnSharedGroupResultListener() {
            @Override
            public void onGetData( ArrayList<MSharedGroup> result) {

            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {

            }
        });
        CacheManager.getManager().getGroupsOfTeacherSpecific(new OnSharedGroupResultListener() {
            @Override
            public void onGetData( ArrayList<MSharedGroup> result) {

            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {

            }
        });
    }

    private void loadTeacherClasses() {
        CacheManager.getManager().getTeacherClasses(new OnSharedGroupResultListener() {
            @Override
            public void onGetData(ArrayList<MSharedGroup> result) {
                // Replaces the list, then rebuilds the spinner, which also selects and requests a
                // classroom.
                sharedGroups.clear();
                sharedGroups.addAll(result);
                setUpClassSpinner();

            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                showErrorView("Bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        // The retry reloads only the classes, not the school list.
                        loadTeacherClasses();
                    }
                });
            }
        });
    }

    /**
     * On success, the classroom becomes the saved teacher default. On failure, the spinner is
     * rebuilt from the saved default, which reselects that classroom and requests the change for
     * it again unless it was the classroom just requested.
     */
    private void changeClassroomTo(final int classroom) {
        // The null check comes before the comparison, which unboxes the Integer. Example: with
        // requestedClassroom 11 and classroom 11 this returns at once, so the spinner's delayed
        // report of the row just selected sends no second request.
        if (requestedClassroom != null && requestedClassroom == classroom) return;
        // Set before the request is sent and kept on failure, so a reselect of the failed
        // classroom itself is skipped.
        requestedClassroom = classroom;
        getBaseActivity().showProgressDialog(false);
        UserAPI.changeClassroom(classroom, result -> {

            // Dismissed first whatever the result, matching the dialog shown above.
            getBaseActivity().dismissProgressDialog();

            if(result.success)
            {
                // setUpClassSpinner matches this saved value the next time the class list is
                // built.
                AppPrefManager.setTeacherDefaultClassroom(classroom);
                loadSharedGroups();
            }
            else
            {
                setUpClassSpinner();
                ToastManager.show("Sınıf değiştirilemedi. Lütfen daha sonra tekrar deneyiniz!", ToastType.ERROR);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * One row per menuItems entry, all using a single layout.
     */
    private class MenuAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_teacher_menu_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            // The holder keeps the bound item so that its click handler knows which row was
            // tapped.
            menuViewHolder.updateView(menuItems.get(position));
        }

        @Override
        public int getItemCount() {
            return menuItems.size();
        }

        private class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView titleTextView;

            private final VelmevexFontImageView iconImage;
            private final TextView tvBadge;

            private TeacherHomeMenuItem menuItem;

            public MenuViewHolder(View itemView) {
                super(itemView);
                titleTextView = itemView.findViewById(R.id.titleTextView);
                iconImage = itemView.findViewById(R.id.iconImage);

                // The whole row is clickable, not only the title or icon.
                itemView.setOnClickListener(this);
                tvBadge = itemView.findViewById(R.id.tvBadge);
            }

            private void updateView(TeacherHomeMenuItem menuItem) {
                this.menuItem = menuItem;

                titleTextView.setText(menuItem.getTitle());
                iconImage.setFontIcon(menuItem.getIcon());

                // Rows other than MESSAGES hide the badge explicitly because RecyclerView reuses
                // holders, and a reused holder could still show a badge from an earlier bind.
                if (menuItem == TeacherHomeMenuItem.MESSAGES) {
                    if (messageBadgeCount > 0) {
                        tvBadge.setText(String.valueOf(messageBadgeCount));
                        tvBadge.setVisibility(View.VISIBLE);
                    } else {
                        tvBadge.setVisibility(View.GONE);
                    }
                } else {
                    tvBadge.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View v) {
                // Switches on the item bound last, so a recycled holder acts for the row it
                // currently shows.
                switch (menuItem) {
                    case COURSES:
                        startActivity(new Intent(getContext(), TeacherCoursesActivity.class));
                        break;
                    case STUDENTS:
                        startActivity(new Intent(getContext(), TeacherStudentsActivity.class));
                        break;
                    case HOMEWORKS:
                        startActivity(new Intent(getContext(), FavouriteListTeacherActivity.class));
                        break;
                    case EXTRA_STUDIES:
                        startActivity(new Intent(getContext(), ExtraStudyActivity.class));
                        break;
                    case TESTS:
                        startActivity(new Intent(getContext(), TeacherTestActivity.class));
                        break;
                    case CALENDAR:
                        startActivity(new Intent(getContext(), CalendarActivityVtwo.class));
                        break;
                    case REPORTS:
                        startActivity(new Intent(getContext(), TeacherReportTypesActivity.class));
                        break;
                    case MESSAGES:
                        startActivity(new Intent(getContext(), MessagesActivity.class));
                        break;
                    case QRCODELOGIN:
                        startActivity(new Intent(getContext(), QRCodeReaderActivity.class));
                        break;
                    case TABLETUI:
                        // Saves the tablet UI preference, then restarts from the splash screen so
                        // it takes effect.
                        AppPrefManager.changeUIToTablet();
                        getBaseActivity().navigateToSplash();
                        break;
                    case FEEDBACK:
                        FeedbackDialog.show(getBaseActivity(), true);
                        break;
                    case PARENTPAGE:
                        BaseActivity baseActivity = getBaseActivity();
                        // Role change happens only when the fragment still has a hosting activity.
                        if (baseActivity != null) {
                            baseActivity.changeRoleAndNavigate(UserRole.Parent.getNumericType());
                        }
                        break;
                    case LOGOUT:
                        getBaseActivity().showLovelyDialogWithListener("Uyarı!", getString(R.string.are_you_sure_to_logout), LovelyDialogType.warning, getString(R.string.okay), "İptal", new LovelyDialogOnClickListener() {
                            @Override
                            public void onClick(int tag) {

                                // Only a dialog tag of 1 logs out. Logout clears stored
                                // preferences and the session, opens login and finishes the
                                // hosting activity; any other tag leaves everything as is.
                                if (tag == 1) {
                                    AppPrefManager.logout();
                                    AppDelegate.getSession().logout();
                                    startActivity(new Intent(getContext(), LoginActivity.class));
                                    getActivity().finish();
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private final BroadcastReceiver badgeCountUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the count from BadgeCountManager rather than from the intent's extras.
            messageBadgeCount = BadgeCountManager.getManager().getMessageCount();
            // Rebinds every row, and updateView applies the new badge count to the MESSAGES row.
            menuAdapter.notifyDataSetChanged();
        }
    };
    private void registerBroadCast() {
        // Listens for the "badgeCountUpdated" action through the app's broadcast helper.
        BroadcastManager.register(getContext(), badgeCountUpdatedReceiver, "badgeCountUpdated");
    }
    private  void unRegisterBroadCast() {
        BroadcastManager.unregister(badgeCountUpdatedReceiver);
    }
}
