/*
 * Runs the parent's home screen: a spinner to choose one of the user's children and a list of menu
 * entries generated for the selected child. Setup starts from the session user, fetching it first
 * if absent, then picks the selected child from the session and stored preferences and rebuilds
 * the menu. A spinner change asks the server to switch child, refreshes user info, saves the
 * child's ID, classroom and theme to preferences, and recreates the activity. Each resume
 * refreshes server time, user info and badge counts. A broadcast receiver feeds the message badge
 * shown on the messages row.
 */
package com.velmevex.sebit.Controller.Parent.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.CalendarActivityVtwo;
import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity;
import com.velmevex.sebit.Controller.Common.Messages.MessagesActivity;
import com.velmevex.sebit.Controller.Common.NotificationActivity;
import com.velmevex.sebit.Controller.Common.QRCodeReaderActivity;
import com.velmevex.sebit.Controller.Dialogs.FeedbackDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogOnClickListener;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType;
import com.velmevex.sebit.Controller.Student.Activities.BringFriendsActivity;
import com.velmevex.sebit.Controller.Student.Activities.TargetListActivity;
import com.velmevex.sebit.Controller.Student.Guidance_deprecated.GuidanceListActivity;
import com.velmevex.sebit.Controller.Student.guidance.GuidanceActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Enums.UserRole;
import com.velmevex.sebit.Model.MAdaptteenInfoResult;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MServerTimeResult;
import com.velmevex.sebit.Model.Parent.ParentHomeMenuItem;
import com.velmevex.sebit.Model.User.MUser;
import com.velmevex.sebit.Model.User.MUserChild;
import com.velmevex.sebit.Model.User.MUserRole;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Calendar.OnServerTimeListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnAdaptteenInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.Network.Apis.NotificationAPI;
import com.velmevex.sebit.Network.Apis.ParentAPI;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.TrialsActivity;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BadgeCountManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.FCMManager.FCMManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;

public class ParentMainActivity extends BaseActivity {

    private TextView titleTextView;
    /**
     * ID of the currently selected child. It is set in setUpSpinner and on spinner changes, and
     * reset from preferences when a switch fails.
     */
    private String studentID;
    private TextView parentNameTextView;
    private Spinner studentSpinner;
    private MenuAdapter adapter;
    private MUser user;
    /**
     * Child whose menu is shown. It also supplies the classroom used for the stored classroom and
     * theme when switching.
     */
    private MUserChild selectedChild;
    /**
     * Backing list for MenuAdapter. updateMenu refills it in place, so the adapter keeps reading
     * the same list.
     */
    private final ArrayList<ParentHomeMenuItem> menuItems = new ArrayList<>();
    /**
     * Message count copied from BadgeCountManager and shown only on the MESSAGES row. It starts at
     * 0, so no badge appears until the first broadcast.
     */
    private int messageBadgeCount = 0;

    /**
     * Counts selection callbacks since the spinner listener was set. The first callback, fired as
     * the spinner settles after setup, is not treated as a user choice.
     */
    int check = 0;
    /**
     * Index of the child matched in setUpSpinner's loop, restored on that first callback. It keeps
     * its previous value when the fallback branch picks the child.
     */
    int selectedChildPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_main);

        initViews();
        FCMManager.init();
        // The receiver is registered here and removed in onDestroy, so it stays live while the
        // activity is paused or stopped.
        registerBroadCast();
    }

    @Override
    public void onDestroy() {
        // Pairs with registerBroadCast in onCreate and runs before the superclass teardown.
        unRegisterBroadCast();
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        check();
    }

    /**
     * Runs an update check, then requests server time. User info is reloaded only when the server
     * time arrives, and a server-time failure ends the chain silently.
     */
    private void check() {
        checkUpdate();
        FrontEndAPI.getServerTime(new OnServerTimeListener() {
            @Override
            public void onGetData(MServerTimeResult result) {
                // The success flag is ignored, so badge counts are fetched whatever the user-info
                // call returns.
                UserAPI.getUserInfo(success -> BadgeCountManager.getManager().fetchData());
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {

            }
        });
    }


    @Override
    protected void initViews() {
        // The custom view replaces the default title, so later setTitle calls write into
        // titleTextView.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.layout_actionbar_custom_view_with_logo, null);
        titleTextView = v.findViewById(R.id.titleTextView);
        actionBar.setCustomView(v);
        // titleTextView is already assigned at this point, so the overridden setTitle puts the app
        // name into the custom view.
        setTitle(R.string.app_name);

        // This may be null, in which case setUpSpinner loads the user from the server first.
        user = AppDelegate.getSession().user;
        studentSpinner = findViewById(R.id.studentSpinner);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter must exist before setUpSpinner, because updateMenu calls
        // notifyDataSetChanged on it.
        recyclerView.setAdapter(adapter = new MenuAdapter());
        parentNameTextView = findViewById(R.id.parentNameTextView);
        setUpSpinner();
    }

    /**
     * Fills the spinner with the children's names, picks the selected child, stores it in
     * preferences and rebuilds the menu. Without a session user it defers to loadUser, which calls
     * back here once the user is fetched.
     */
    private void setUpSpinner() {
        if (user == null) {
            loadUser();
            return;
        }
        ArrayList<String> children = new ArrayList<>();
        for (MUserChild userChild : user.children) {
            children.add(userChild.nameAndSurname);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, children);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        studentSpinner.setAdapter(adapter);

        // The first index whose ID equals either the session's current child or the stored default
        // ID wins. Example: with children [A, B], user.child B and default ID A, index 0 matches
        // through the default ID, so A is selected even though the session names B.
        for (int i = 0; i < user.children.size(); i++) {
            if ((user.child != null && user.children.get(i).id.equals(user.child.id)) ||
                    user.children.get(i).id.equals(AppPrefManager.getDefaultStudentID())) {
                studentID = user.children.get(i).id;
                selectedChild = user.children.get(i);
                selectedChildPosition = i;
                // Records whether the child's category id equals 2. The same call is repeated
                // below so that the fallback path sets it too.
                AppPrefManager.setIsSelectedChildCrop(selectedChild.userCategory.id == 2);
                AppPrefManager.setDefaultStudentID(user.children.get(i).id);
                break;
            }
        }
        // Reached when no child matched and no studentID is held from before. It picks user.child,
        // else the first child, so this path needs a non-empty children list.
        if (studentID == null) {
            if (user.child != null) {
                studentID = user.child.id;
                selectedChild = user.child;
            } else {
                studentID = user.children.get(0).id;
                selectedChild = user.children.get(0);
            }
            AppPrefManager.setDefaultStudentID(studentID);

        }

        AppPrefManager.setIsSelectedChildCrop(selectedChild.userCategory.id == 2);
        AppPrefManager.setSelectedStudentName(selectedChild.nameAndSurname);
        // Menu entries depend on the selected child, so the list is rebuilt once the choice is
        // made.
        updateMenu();

        studentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // A failed switch runs setUpSpinner again with check reset to 0, so the newly
                // attached listener again skips its first call.
                check++;

                // Only from the second callback on is a selection treated as the user's, and
                // choosing the child already selected does nothing.
                if (check > 1) {
                    if (!user.children.get(position).id.equals(studentID)) {
                        studentID = user.children.get(position).id;
                        selectedChild = user.children.get(position);
                        AppPrefManager.setSelectedStudentName(selectedChild.nameAndSurname);
                        // changeChild is asynchronous. updateMenu redraws for the new child at
                        // once, while the server switch is still running.
                        changeChild();
                        updateMenu();
                    }
                } else {
                    // On the first callback the spinner is forced to the matched child's index,
                    // since setting a new adapter leaves it on position 0.
                    studentSpinner.setSelection(selectedChildPosition);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // With one child there is nothing to choose, so the spinner is hidden and that child's
        // name is shown in parentNameTextView.
        if (user.children.size() == 1) {
            studentSpinner.setVisibility(View.GONE);
            parentNameTextView.setVisibility(View.VISIBLE);
            parentNameTextView.setText(selectedChild.nameAndSurname);
        }


    }

    /**
     * Clears and refills the shared list, then redraws every row.
     */
    private void updateMenu() {
        menuItems.clear();
        menuItems.addAll(ParentHomeMenuItem.generateMenu(selectedChild));
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a progress dialog and fetches user info. On success it rereads the session user and
     * returns to setUpSpinner. On failure an error view offers a retry that runs loadUser again.
     */
    private void loadUser() {
        showProgressDialog(false);
        UserAPI.getUserInfo(new OnRequestStatusListener() {
            @Override
            public void onGetResponse(boolean result) {
                dismissProgressDialog();
                if (!result) showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", 0, new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadUser();
                    }
                });
                else {
                    user = AppDelegate.getSession().user;
                    setUpSpinner();
                }
            }
        });
    }

    /**
     * Asks the server to switch to studentID. On success, user info is refetched; whatever its
     * result, the child's ID, classroom and classroom-derived theme are saved before recreate()
     * rebuilds the screen. On failure, studentID goes back to the stored default and the spinner
     * is set up again with check at 0.
     */
    private void changeChild() {
        showProgressDialog(false);
        ParentAPI.changeChild(studentID, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                dismissProgressDialog();
                if (result.success) {
                    UserAPI.getUserInfo(new OnRequestStatusListener() {
                        @Override
                        public void onGetResponse(boolean result) {
                            AppPrefManager.setDefaultStudentID(studentID);
                            AppPrefManager.setDefaultStudentClassroom(selectedChild.classroom.id);
                            // The theme lookup takes the classroom ID widened to long, and its
                            // result is narrowed back to int for setAppTheme.
                            AppPrefManager.setAppTheme((int) AppPrefManager.getAppThemeForClassroom((long) selectedChild.classroom.id));
                            // The recreated instance starts with fresh fields, check at 0, and
                            // rereads the session user in initViews.
                            recreate();
                        }
                    });
                } else {
                    studentID = AppPrefManager.getDefaultStudentID();
                    check = 0;
                    setUpSpinner();
                }
            }
        });
    }

    /**
     * Until initViews assigns titleTextView, titles go to the default action bar title; after that
     * they go to the custom view.
     */
    @Override
    public void setTitle(int resId) {
        if (titleTextView != null) {
            titleTextView.setText(resId);
        } else {
            super.setTitle(resId);
        }
    }

    /**
     * Routes plain-string titles the same way as setTitle(int).
     */
    @Override
    public void setTitle(String title) {
        if (titleTextView != null) {
            titleTextView.setText(title);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A reference to the notification item is kept in notificationMenuItem after inflating.
        getMenuInflater().inflate(R.menu.menu_parent, menu);
        notificationMenuItem = menu.findItem(R.id.menuActionNotification);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens notifications for that item, then returns the superclass's result for every item.
        if (item.getItemId() == R.id.menuActionNotification) {
            startActivity(new Intent(this, NotificationActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Raw RecyclerView.Adapter over menuItems. Every row is a MenuViewHolder, so binding casts the
     * holder.
     */
    private class MenuAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_teacher_menu_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((MenuViewHolder) holder).updateView(menuItems.get(position));
        }

        @Override
        public int getItemCount() {
            return menuItems.size();
        }


        /**
         * Keeps the row's bound item so that onClick knows which entry was tapped; the row view is
         * its own click listener.
         */
        private class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private ParentHomeMenuItem menuItem;
            private final TextView titleTextView;
            private final VelmevexFontImageView iconImage;
            private final TextView tvBadge;

            public MenuViewHolder(View itemView) {
                super(itemView);
                titleTextView = itemView.findViewById(R.id.titleTextView);
                iconImage = itemView.findViewById(R.id.iconImage);
                itemView.setOnClickListener(this);
                tvBadge = itemView.findViewById(R.id.tvBadge);
            }

            private void updateView(ParentHomeMenuItem menuItem) {
                this.menuItem = menuItem;
                titleTextView.setText(menuItem.getTitle());
                iconImage.setFontIcon(menuItem.getIcon());

                // Every branch sets the badge visibility, because a recycled row may still show a
                // badge from an earlier MESSAGES binding.
                if (menuItem == ParentHomeMenuItem.MESSAGES) {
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
                // Most entries pass the student ID from preferences rather than the studentID
                // field. setUpSpinner and a successful child switch keep that stored value
                // current.
                switch (menuItem) {
                    case GENERALSTATUS:
                        startActivity(new Intent(getContext(), ParentCourseStatusActivity.class));
                        break;
                    case TRIALEXAMREPORTS:
                        startActivity(new Intent(getContext(), TrialsActivity.class));
                        break;
                    case GUIDANCELIST:
                        // Picks one of two guidance screens depending on AppConfig.isAppAdes().
                        if (AppConfig.isAppAdes())
                            GuidanceListActivity.show(getContext(), AppPrefManager.getDefaultStudentID());
                        else
                            GuidanceActivity.Companion.show(getContext(), AppPrefManager.getDefaultStudentID());
                        break;
                    case TARGETS:
                        Intent intent = new Intent(getContext(), TargetListActivity.class);
                        intent.putExtra("studentID", AppPrefManager.getDefaultStudentID());
                        startActivity(intent);
                        break;
                    case HOMEWORKS:
                        ParentHwActivity.show(getContext(), AppPrefManager.getDefaultStudentID());
                        break;
                    case EXTRA_STUDIES:
                        ParentExtraStudyActivity.show(getContext(), AppPrefManager.getDefaultStudentID());
                        break;
                    case CALENDAR:
                        startActivity(new Intent(getContext(), CalendarActivityVtwo.class));
                        break;
                    case MESSAGES:
                        startActivity(new Intent(getContext(), MessagesActivity.class));
                        break;
                    case PROFILE_AND_SETTINGS:
                        startActivity(new Intent(getContext(), ParentProfileActivity.class));
                        break;
                    case FROMSCHOOL:
                        startActivity(new Intent(getContext(), ParentFromSchoolActivity.class));
                        break;
                    case QRCODELOGIN:
                        startActivity(new Intent(getContext(), QRCodeReaderActivity.class));
                        break;
                    case TABLETUI:
                        // Stores the tablet UI choice, then navigates to the splash screen.
                        AppPrefManager.changeUIToTablet();
                        navigateToSplash();
                        break;
                    case NOTIFICATIONS:
                        startActivity(new Intent(getContext(), NotificationActivity.class));
                        break;
                    case FEEDBACK:
                        FeedbackDialog.show(ParentMainActivity.this, true);
                        break;
                    case TEACHER_PAGE:
                        // Switches to the first role in the list that is Teacher or SCManager. The
                        // break leaves only the loop, and without such a role the tap does
                        // nothing.
                        if (user != null && user.userRoleList.size() > 0) {
                            for (MUserRole userRole : user.userRoleList) {
                                if (userRole.id == UserRole.Teacher.getNumericType() || userRole.id == UserRole.SCManager.getNumericType()) {
                                    changeRoleAndNavigate(userRole.id);
                                    break;
                                }
                            }

                        }
                        break;
                    case ADAPTTEEN:
                        // Fetches the link on each tap and opens it as a deep link. On failure,
                        // the HTTP status value is appended to the error toast text.
                        FrontEndAPI.getAdaptteenInfo(new OnAdaptteenInfoResultListener() {
                            @Override
                            public void onGetData(MAdaptteenInfoResult result) {
                                Utils.openDeepLink(ParentMainActivity.this, result.getInfo().getAdaptteenLink());
                            }

                            @Override
                            public void onFail(HTTPStatusCode statusCode) {
                                ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz!" + statusCode.getValue(), ToastType.ERROR);
                            }

                        });
                        break;
                    case BRING_FRIENDS:
                        startActivity(new Intent(getContext(), BringFriendsActivity.class));
                        break;
                    case LOGOUT:
                        // Only tag 1 from the dialog goes on to log out.
                        showLovelyDialogWithListener("Uyarı!", getString(R.string.are_you_sure_to_logout), LovelyDialogType.warning,
                                getString(R.string.okay), "İptal", new LovelyDialogOnClickListener() {
                                    @Override
                                    public void onClick(int tag) {
                                        if (tag == 1) {
                                            // Access-token deletion runs first. Its callback
                                            // ignores the result, so preferences and session are
                                            // cleared and the login screen opened whatever the
                                            // server answered, then finish() closes this screen.
                                            NotificationAPI.deleteAccessToken(result -> {
                                                AppPrefManager.logout();
                                                AppDelegate.getSession().logout();

                                                startActivity(new Intent(getContext(), LoginActivity.class));
                                                finish();
                                            });

                                        }
                                    }
                                });
                        break;
                }

            }
        }
    }

    /**
     * Runs for each "badgeCountUpdated" broadcast. It updates the badge count, copies the message
     * count into messageBadgeCount, and redraws all rows so the MESSAGES row can show it.
     */
    private final BroadcastReceiver badgeCountUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBadgeCount();
            messageBadgeCount = BadgeCountManager.getManager().getMessageCount();
            adapter.notifyDataSetChanged();
        }
    };


    private void registerBroadCast() {
        // Listens for the "badgeCountUpdated" action and is paired with unRegisterBroadCast in
        // onDestroy.
        BroadcastManager.register(getContext(), badgeCountUpdatedReceiver, "badgeCountUpdated");
    }

    private void unRegisterBroadCast() {
        BroadcastManager.unregister(badgeCountUpdatedReceiver);
    }

}
