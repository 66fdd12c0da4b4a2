/*
 * Builds the teacher's home screen: a header with the current school and class, and a menu whose
 * entries open teacher screens or run actions such as switching layout, switching role or logging
 * out. The view is built only once. Building it wires the views, registers a badge-count receiver
 * (unregistered in onDestroy), loads the school list and teacher classes from CacheManager, and
 * fills the school name from the session user. The loaded schools and classes feed
 * ChangeSchoolAndClassroomDialog, and this fragment receives its choice. Choosing a different
 * school or a class calls UserAPI and stores the new default. The fragment then removes itself and
 * recreates the host activity, so the screen reloads for the new selection.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Common.CalendarActivityVtwo;
import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity;
import com.velmevex.sebit.Controller.Common.Messages.MessagesActivity;
import com.velmevex.sebit.Controller.Common.QRCodeReaderActivity;
import com.velmevex.sebit.Controller.Dialogs.FeedbackDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogButton;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogOnClickListener;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType;
import com.velmevex.sebit.Controller.Teacher.Activities.TeacherProfileActivity;
import com.velmevex.sebit.Controller.Teacher.Course.TeacherCoursesActivity;
import com.velmevex.sebit.Controller.Teacher.Dialog.ChangeSchoolAndClassroomDialog;
import com.velmevex.sebit.Controller.Teacher.ExtraStudy.Activities.ExtraStudyActivity;
import com.velmevex.sebit.Controller.Teacher.Favourite.Activities.FavouriteListTeacherActivity;
import com.velmevex.sebit.Controller.Teacher.Report.TeacherReportTypesActivity;
import com.velmevex.sebit.Controller.Teacher.SharedGroup.Acitivities.TeacherStudentsActivity;
import com.velmevex.sebit.Controller.Teacher.Tests.TeacherTestActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.ListMenuLinearLayout;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Enums.UserRole;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.Teacher.MSchool;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;
import com.velmevex.sebit.Model.Teacher.MTeacherClassroomSelectionInfoPopup;
import com.velmevex.sebit.Model.Teacher.TeacherHomeMenuItem;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSchoolListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSharedGroupResultListener;
import com.velmevex.sebit.Network.Apis.NotificationAPI;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;
import java.util.Map;

/**
 * Acts as three listeners at once: menu picks from ListMenuLinearLayout, clicks on the header's
 * change button, and school or classroom choices coming back from the dialog.
 */
public class OTeacherHomeFragment extends BaseFragment implements ListMenuLinearLayout.OnTeacherMenuItemSelectedListener, View.OnClickListener, ChangeSchoolAndClassroomDialog.OnSelectListener {

    private TextView schoolName, classroom;
    private ListMenuLinearLayout teacherMenuList;
    /**
     * Built once per fragment instance and handed to the menu view in initViews.
     */
    private final Map<Integer, ArrayList<TeacherHomeMenuItem>> menuItems = TeacherHomeMenuItem.generateTeacherHomeMenu();
    /**
     * Starts as a copy of the session user's school from setUpSchoolInfo and is replaced in
     * didSelectSchool. The dialog receives it so it can tell which school is current.
     */
    private MSchool defaultSchool;
    /**
     * Filled by loadSchools; the list object itself is final, so its contents are replaced in
     * place rather than reassigned.
     */
    private final ArrayList<MSchool> schools = new ArrayList<>();
    /**
     * Holds the teacher's classes from loadTeacherClasses; a null entry is put at index 0 when no
     * class matches the session user.
     */
    private final ArrayList<MSharedGroup> sharedGroups = new ArrayList<>();

    private final int messageBadgeCount = 0;

    /**
     * Returns a fragment with an empty argument bundle; nothing is read back from it in this
     * class.
     */
    public static OTeacherHomeFragment newInstance() {
        OTeacherHomeFragment fragment = new OTeacherHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and its loaders are set up only when no view exists yet, so later calls return
        // the retained view without registering the receiver or loading data again. initViews must
        // run first: setUpSchoolInfo writes into schoolName, and the receiver calls
        // teacherMenuList.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_teacher_home_o, container, false);
            initViews();
            registerBroadCast();
            loadSchools();
            setUpSchoolInfo();
            loadTeacherClasses();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Pairs with the single registration made when the view is first built.
        unRegisterBroadCast();
        super.onDestroy();
    }

    private void initViews() {
        schoolName = rootView.findViewById(R.id.schoolName);
        classroom = rootView.findViewById(R.id.classroom);
        rootView.findViewById(R.id.classroomChangeButton).setOnClickListener(this);
        teacherMenuList = rootView.findViewById(R.id.teacherMenu);
        teacherMenuList.setTeacherMenuListener(this);
        teacherMenuList.setTeacherHomeMenuItems(menuItems);
    }

    @Override
    public void onTeacherHomeMenuItemSelected(TeacherHomeMenuItem menuItem) {
        // Maps each menu item to a screen or an action; an item with no case here does nothing.
        switch (menuItem) {
            case REPORTS:
                startActivity(new Intent(getContext(), TeacherReportTypesActivity.class));
                break;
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
            case MESSAGES:
                startActivity(new Intent(getContext(), MessagesActivity.class));
                break;
            case QRCODELOGIN:
                startActivity(new Intent(getContext(), QRCodeReaderActivity.class));
                break;
            case TABLETUI:
                // Stores the tablet preference, then goes back to the splash screen so the app
                // starts again with the tablet layout.
                AppPrefManager.changeUIToTablet();
                getBaseActivity().navigateToSplash();
                break;
            case FEEDBACK:
                FeedbackDialog.show(getBaseActivity(), true);
                break;
            case PARENTPAGE:
                // Unlike the other branches, this one checks for a missing host activity before
                // switching the user role to Parent.
                BaseActivity baseActivity = getBaseActivity();
                if (baseActivity != null) baseActivity.changeRoleAndNavigate(UserRole.Parent.getNumericType());
                break;
            case PROFILE:
                startActivity(new Intent(getContext(), TeacherProfileActivity.class));
                break;
            case LOGOUT:
                // Asks for confirmation first; any button other than id 1 closes the dialog
                // without logging out.
                getBaseActivity().showLovelyDialogWithListener("Uyarı!", getString(R.string.are_you_sure_to_logout),
                        LovelyDialogType.warning,
                        getString(R.string.okay),
                        "İptal",
                        new LovelyDialogOnClickListener() {
                            @Override
                            public void onClick(int buttonId) {
                                if (buttonId == 1) { //Okay
                                    // The server access token is deleted first. Local preferences
                                    // and the session are cleared only inside its callback,
                                    // whatever the result holds. Finishing the activity after
                                    // starting login keeps the back button from returning to the
                                    // teacher screen.
                                    NotificationAPI.deleteAccessToken(mBaseResult -> {
                                        AppPrefManager.logout();
                                        AppDelegate.getSession().logout();
                                        startActivity(new Intent(getContext(), LoginActivity.class));
                                        getActivity().finish();
                                    });
                                }

                            }
                        });
                break;
        }
    }

    private void registerBroadCast() {
        // Listens for the "badgeCountUpdated" broadcast so menu badges refresh while this fragment
        // is alive.
        BroadcastManager.register(getContext(), badgeCountUpdatedReceiver, "badgeCountUpdated");
    }

    private void unRegisterBroadCast() {
        BroadcastManager.unregister(badgeCountUpdatedReceiver);
    }

    @Override
    public void onClick(View view) {
        // Only the classroom change button uses this click listener, so any click opens the
        // dialog. The dialog gets the lists as they are loaded at that moment, with this fragment
        // as its listener.
        ChangeSchoolAndClassroomDialog.show(getParentFragmentManager(), schools, sharedGroups, this, defaultSchool);
    }

    private final BroadcastReceiver badgeCountUpdatedReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Asks the menu view to recompute its badges.
                    teacherMenuList.updateTeacherMenuBadge();
                }
            };

    private void loadSchools() {
        // The progress dialog is dismissed in both callbacks. On failure, the error view's retry
        // calls loadSchools again, which shows the progress dialog once more.
        showProgressDialog(false);
        CacheManager.getManager().getUserSchoolList(new OnSchoolListResultListener() {
            @Override
            public void onGetData(ArrayList<MSchool> schoolList) {
                dismissProgressDialog();
                // Clear-then-add keeps the same list object the dialog is given, with only the
                // latest results.
                schools.clear();
                schools.addAll(schoolList);
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();
                showErrorView("Bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadSchools();
                    }
                });

            }
        });
    }

    private void setUpSchoolInfo() {
        // Builds a new MSchool from the session user's school and marks it as the default, instead
        // of using an entry from the loaded school list.
        defaultSchool = new MSchool();
        defaultSchool.name = AppDelegate.getSession().user.school.name;
        defaultSchool.id = AppDelegate.getSession().user.school.id;
        defaultSchool.isdefault = true;
        schoolName.setText(defaultSchool.name);
    }

    private void setUpClassInfo() {
        // Closes the progress dialog opened by loadSchools, and leaves the class label unchanged
        // when the user has no shared group.
        dismissProgressDialog();
        if (AppDelegate.getSession().user.sharedGroup != null)
            classroom.setText(AppDelegate.getSession().user.sharedGroup.name);
    }

    private void updateUserSchool() {
        // The cached student selection and school data are cleared before the request, so the
        // recreated screen loads fresh data for the new school.
        AppDelegate.getAppDelegate().groupStudentSelection = null;
        CacheManager.getManager().clearSchoolData();
        UserAPI.updateUserSchool(defaultSchool.id, false, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                if (getBaseActivity() != null) {
                    getBaseActivity().getSupportFragmentManager().beginTransaction().remove(OTeacherHomeFragment.this).commit();
                    getBaseActivity().recreate();
                }
            }
        });
    }

    private void loadSharedGroups() {
        CacheManager.getManager().clearSchoolData();
        CacheManager.getManager().getSharedGroups(new OnSharedGroupResultListener() {
            @Override
            public void onGetData(ArrayList<MSharedGroup> sharedGroupList) {
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
            }
        });
        CacheManager.getManager().getGroupsOfTeacherSpecific(new OnSharedGroupResultListener() {
            @Override
            public void onGetData(ArrayList<MSharedGroup> sharedGroupList) {
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
            }
        });
    }

    private void loadTeacherClasses() {
        // Every class is checked. Each one whose classroom equals the session user's classroom
        // becomes the user's shared group, is saved as the default classroom and sets the app
        // theme. The activity is recreated when checkThemeForRecreate reports that the theme needs
        // it.
        CacheManager.getManager().getTeacherClasses(new OnSharedGroupResultListener() {
            @Override
            public void onGetData(ArrayList<MSharedGroup> classroomList) {
                sharedGroups.clear();
                sharedGroups.addAll(classroomList);
                for (int i = 0; i < sharedGroups.size(); i++) {
                    if (AppDelegate.getSession().user.classroom == sharedGroups.get(i).classroom) {
                        AppDelegate.getSession().user.sharedGroup = sharedGroups.get(i);

                        int classroomId = AppDelegate.getSession().user.classroom;
                        AppPrefManager.setTeacherDefaultClassroom(classroomId);
                        AppPrefManager.setAppTheme((int) AppPrefManager.getAppThemeForClassroom((long) classroomId));
                        if (getBaseActivity() != null && getBaseActivity().checkThemeForRecreate())
                            getBaseActivity().recreate();
                    }
                }
                // With no matching group the list gets a leading null. For example, classes A, B
                // and C with no match become null, A, B, C for the dialog. Otherwise the class
                // label is filled in.
                if (AppDelegate.getSession().user.sharedGroup == null) {
                    sharedGroups.add(0, null);
                } else
                    setUpClassInfo();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                // Failure shows an error view whose retry runs this load again.
                showErrorView("Bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadTeacherClasses();
                    }
                });
            }
        });
    }

    private void changeClassroomTo(int classroom) {
        // The progress dialog is closed as soon as the response arrives, whether it succeeded or
        // failed.
        showProgressDialog(false);
        UserAPI.changeClassroom(classroom, result -> {
            dismissProgressDialog();
            // On success, the classroom is saved as the default and its theme applied before
            // recreating, so the new activity starts with the chosen class's theme. On failure
            // only a toast is shown and the current class stays.
            if (result.success) {
                AppDelegate.getAppDelegate().groupStudentSelection = null;

                AppPrefManager.setTeacherDefaultClassroom(classroom);
                AppPrefManager.setAppTheme((int) AppPrefManager.getAppThemeForClassroom((long) classroom));
                if (getBaseActivity() != null) {
                    getBaseActivity().getSupportFragmentManager().beginTransaction().remove(OTeacherHomeFragment.this).commit();
                    getBaseActivity().recreate();
                }
            } else {
                ToastManager.show("Sınıf değiştirilemedi. Lütfen daha sonra tekrar deneyiniz!", ToastType.ERROR);
            }
        });
    }

    @Override
    public void didSelectSchool(MSchool schoolItem) {
        // The whole cache is cleared even when the choice is null or the same school.
        CacheManager.getManager().clear();
        if (schoolItem == null)
            return;

        AppDelegate.getSession().setDefaultSchool(schoolItem);

        // A request is sent only when the school id changes or there was no default. For example,
        // with default id 5, picking 5 sends nothing, while picking 7 updates the school and
        // reloads.
        if (defaultSchool != null && defaultSchool.id != schoolItem.id) {
            defaultSchool = schoolItem;
            updateUserSchool();
        } else if (defaultSchool == null) {
            defaultSchool = schoolItem;
            updateUserSchool();
        }

    }

    @Override
    public void didSelectClassroom(MSharedGroup classroomItem) {
        // An info popup is read from a JSON preference. It is shown instead of switching when it
        // parses, lists this classroom's id as text, is enabled, and server time lies strictly
        // between its start and auto-close times. For example, with start 100 and auto-close 200,
        // a time of 150 shows the popup and keeps the class, while 200 lets the change go ahead.
        String popupJsonString = AppPrefManager.getTeacherClassroomSelectionInfoPopup();
        MTeacherClassroomSelectionInfoPopup popupModel = MTeacherClassroomSelectionInfoPopup.Companion.parse(popupJsonString);
        if (popupModel != null
                && classroomItem != null
                && popupModel.getClassrooms().contains(String.valueOf(classroomItem.classroom))
                && popupModel.isShow()
                && AppPrefManager.getServerTime() > popupModel.getStartDate()
                && AppPrefManager.getServerTime() < popupModel.getAutoClosingDate()) {
            ArrayList<LovelyDialogButton> buttons = new ArrayList<>();
            buttons.add(new LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0));
            LovelyDialog.show(
                    (BaseActivity) requireActivity(),
                    LovelyDialogType.info,
                    popupModel.getTitle(),
                    popupModel.getDescription(),
                    buttons,
                    new LovelyDialogOnClickListener() {
                        @Override
                        public void onClick(int buttonId) {

                        }
                    }
            );
            // Returning here means the classroom is not changed while the popup applies; the
            // popup's button does nothing more.
            return;
        }

        // The cache is cleared before the null check, so picking the null placeholder still clears
        // it without changing the class.
        CacheManager.getManager().clear();

        if (classroomItem == null)
            return;

        changeClassroomTo(classroomItem.classroom);
    }

}
