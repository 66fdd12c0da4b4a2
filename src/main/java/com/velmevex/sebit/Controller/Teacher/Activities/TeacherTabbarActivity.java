/*
 * Hosts the teacher's main screen: it builds a custom action bar title, loads user info and then
 * shows the teacher home fragment, and listens for two app broadcasts while it exists. Receivers
 * are registered in onCreate and unregistered in onDestroy, so they stay live across pause and
 * resume. Each resume runs an update check and then a chained refresh of server time, user info
 * and badge data. A pending course node left on AppDelegate is opened in the course screen once
 * and then cleared.
 */
package com.velmevex.sebit.Controller.Teacher.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.NotificationActivity;
import com.velmevex.sebit.Controller.Common.QRCodeReaderActivity;
import com.velmevex.sebit.Controller.Common.SearchGroup.Dialog.LearningInteractivePlayerDialog;
import com.velmevex.sebit.Controller.Common.SearchGroup.NewSearchActivity;
import com.velmevex.sebit.Controller.Teacher.Course.TeacherCoursesActivity;
import com.velmevex.sebit.Controller.Teacher.Fragments.OTeacherHomeFragment;
import com.velmevex.sebit.CustomControl.DrawableText;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MServerTimeResult;
import com.velmevex.sebit.Model.NewSearch.SearchItem;
import com.velmevex.sebit.Model.Teacher.MSchool;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Calendar.OnServerTimeListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.BadgeCountManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.FCMManager.FCMManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

public class TeacherTabbarActivity extends BaseActivity
{
    private MSchool defaultSchool;

    private TextView titleTextView;
    private TextView subTitleTextView;

    /**
     * Reacts to the "badgeCountUpdated" broadcast by redrawing the badge count; it is registered
     * in registerBroadCast.
     */
    private final BroadcastReceiver badgeCountUpdatedReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            updateBadgeCount();
        }
    };

    /**
     * Handles "openLearningObjectInteraction" by reading the object id, title, subject id and
     * origin id from the intent extras and opening the interactive player dialog. Only the object
     * id is null-checked; the other extras are passed on as they are.
     */
    private final BroadcastReceiver openInteractiveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String learningObjectID = intent.getStringExtra("learningObjectId");
            String title = intent.getStringExtra("title");
            String subjectId = intent.getStringExtra("subjectID");
            String originId = intent.getStringExtra("originID");


            if (learningObjectID != null) {
                try {
                    // The timer has a 300 ms length and a 300 ms tick interval, so onFinish fires
                    // once after about 300 ms. The dialog is therefore shown after onReceive has
                    // returned instead of inside it.
                    new CountDownTimer(300, 300) {
                        public void onTick(long millisUntilFinished) {
                            // not used
                        }

                        public void onFinish() {
                            LearningInteractivePlayerDialog.show(TeacherTabbarActivity.this, title, learningObjectID, subjectId, originId );
                        }

                    }.start();
                } catch (Exception e) {
                }
            }

        }
    };


    //------------------------------------------------------------------------------------------------
    //-- base activity implementation --------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_tabbar);


        initViews();

        FCMManager.init();

        showProgressDialog(true);
        // The home fragment is shown from the user info callback, so it appears only after that
        // request answers; the progress dialog shown just before covers the wait.
        UserAPI.getUserInfo(success -> navigateToFragment(OTeacherHomeFragment.newInstance(), false));

        registerBroadCast();

        // Consumes a pending course node stored on AppDelegate. Both ids must be set; a SearchItem
        // is built from the stored course and node fields and opened in the course screen. The ids
        // are nulled afterwards so a later onCreate does not open the same node again.
        if (AppDelegate.getAppDelegate().nodeId != null &&
                AppDelegate.getAppDelegate().nodeOriginId != null){
            SearchItem searchItem = new SearchItem();
            searchItem.courseID = AppDelegate.getAppDelegate().course;
            searchItem.courseName = AppDelegate.getAppDelegate().courseName;
            searchItem.originID = AppDelegate.getAppDelegate().nodeOriginId;
            searchItem.subjectID = AppDelegate.getAppDelegate().nodeId;
            searchItem.title = AppDelegate.getAppDelegate().nodeName;
            TeacherCoursesActivity.showFromSearchItem(TeacherTabbarActivity.this, searchItem);
            AppDelegate.getAppDelegate().nodeId = null;
            AppDelegate.getAppDelegate().nodeOriginId = null;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with registerBroadCast in onCreate; both receivers are removed before
        // super.onDestroy runs.
        unRegisterBroadCast();
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, not only the first, so user info and badges are refreshed each
        // time the screen comes back to the front.
        check();
    }

    /**
     * The badge fetch starts from the user info callback, and user info is requested only from the
     * server time success callback. If server time fails, the chain stops there and nothing else
     * is refreshed.
     */
    private void check() {
        checkUpdate();
        FrontEndAPI.getServerTime(new OnServerTimeListener() {
            @Override
            public void onGetData(MServerTimeResult data) {
                UserAPI.getUserInfo(success -> BadgeCountManager.getManager().fetchData());
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {

            }
        });
    }

    @Override
    protected void initViews() {
        // Replaces the standard title with a custom view that has a logo and titleTextView;
        // getSupportActionBar() must return non-null here.
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.layout_actionbar_custom_view_with_logo, null);

        titleTextView = (TextView) customView.findViewById(R.id.titleTextView);

        actionBar.setCustomView(customView);

        // Called after titleTextView is assigned, so the setTitle override below writes the app
        // name into the custom view.
        setTitle(R.string.app_name);
    }

    @Override
    public void setTitle(int titleId) {
        // Before initViews has found titleTextView, the title falls back to the default activity
        // title.
        if(titleTextView != null) {
            titleTextView.setText(titleId);
        }
        else {
            super.setTitle(titleId);
        }
    }

    @Override
    public void setTitle(String title) {
        if(titleTextView != null) {
            titleTextView.setText(title);
        }
        else {
            super.setTitle(title);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The filter entry is always hidden, and the QR entry is hidden only when
        // AppConfig.isAppAdes() is true. The notification item is kept in notificationMenuItem.
        getMenuInflater().inflate(R.menu.menu_general_qr_search, menu);

        MenuItem item;
        item = menu.findItem(R.id.menuActionFilter);
        item.setVisible(false);

        if (AppConfig.isAppAdes()) {
            item = menu.findItem(R.id.menuActionQr);
            item.setVisible(false);
        }

        notificationMenuItem = menu.findItem(R.id.menuActionNotification);

        return true;
    }

    /**
     * Draws the given text code as a DrawableText icon at size 25 in the emphasis text colour. A
     * null code leaves the item's existing icon unchanged.
     */
    public void setFontIcon(MenuItem item, String code)  {
        if (code != null) {
            DrawableText drawableText = new DrawableText(getContext());
            drawableText.setText(code);
            drawableText.setTextColor(UtilsKotlin.Companion.getColorFromAttr(this, R.attr.color_primary_text_emphasis_variant_1));

            int size = 25;
            drawableText.setTextSize(size);
            item.setIcon(drawableText);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        Intent intent;
        // Each handled item opens its screen and still falls through to the superclass, whose
        // return value is passed back. Other ids go straight to the superclass.
        switch (item.getItemId())
        {
            case R.id.menuActionSearch:
                intent = new Intent(TeacherTabbarActivity.this, NewSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.menuActionQr:
                intent = new Intent(TeacherTabbarActivity.this, QRCodeReaderActivity.class);
                startActivity(intent);
                break;
            case R.id.menuActionNotification:
                intent = new Intent(this, NotificationActivity.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void registerBroadCast(){
        BroadcastManager.register(getContext(), badgeCountUpdatedReceiver, "badgeCountUpdated");
        BroadcastManager.register(getContext(), openInteractiveReceiver, "openLearningObjectInteraction");
    }

    private void unRegisterBroadCast(){
        BroadcastManager.unregister(badgeCountUpdatedReceiver);
        BroadcastManager.unregister(openInteractiveReceiver);
    }
}
