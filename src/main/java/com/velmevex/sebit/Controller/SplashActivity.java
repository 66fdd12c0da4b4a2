/*
 * Runs the launch screen: it animates the logos, then picks the first screen for the user. The
 * one-time start sequence begins when the entrance animation ends. On Android 13 and later it may
 * first ask for notification permission, at most once a week. Velmevex builds then check the
 * published app version, and all other builds go straight to startFlow. startFlow reads the launch
 * intent's deep link or bridge extras into AppDelegate. It then sends tablets to the tablet UI or
 * UI chooser, re-logs in a stored user, or shows login after a one-second timer.
 */
package com.velmevex.sebit.Controller;

import android.Manifest;
import android.animation.Animator;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MDeepLink;
import com.velmevex.sebit.Model.MRemoteNotification;
import com.velmevex.sebit.Model.MUpdateData;
import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.OnGetResponseListener;
import com.velmevex.sebit.Network.Flows.ApiLoginFlow;
import com.velmevex.sebit.Network.KKTCLogin;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Tablet.TabletMainActivity;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.Constants;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.FBRemoteConfig;
import com.velmevex.sebit.Utils.GlobalVariables;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.io.File;
import java.util.List;

import kotlin.Unit;

/**
 * Each path that ends the splash goes through startFlow at most once per instance, except where
 * the permission dialog defers it to the next onResume.
 */
public class SplashActivity extends BaseActivity {

    /**
     * imageViewCorp shows the corporation logo decoded from disk, if there is one;
     * imageViewVelmevex is always animated in first.
     */
    private ImageView imageViewCorp, imageViewVelmevex;
    /**
     * Divider that is revealed with the corporation logo, and only when that logo has a drawable.
     */
    private View viewLine;
    private MotionLayout motionLayout;
    /**
     * Set only by the permission-settings dialog's button 1; the next onResume clears it and
     * continues the flow.
     */
    private boolean continueToFlow = false;
    /**
     * Guards the start sequence, because onResume replays the entrance animation on every resume
     * and each replay ends in onAnimationEnd.
     */
    private boolean flowStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen as AppDelegate's current activity before anything else runs.
        AppDelegate.getAppDelegate().currentActivity = SplashActivity.this;
        setContentView(R.layout.activity_splash);
        hideActionBar();
        imageViewCorp = (ImageView) findViewById(R.id.imageViewCorp);
        imageViewVelmevex = (ImageView) findViewById(R.id.imageViewVelmevex);
        viewLine = findViewById(R.id.viewLine);
        try {
            // If the file is missing or decoding throws, the image the layout declares stays in
            // place.
            String imagePath = Constants.Companion.getCORPORATION_LOGO_PATH();
            File requestedFile = new File(imagePath);
            if (requestedFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);
                imageViewCorp.setImageBitmap(myBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace(); //In case, something not expected happened. Let's not crash and still show dummy logo
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The alpha is reset on each resume, so the fade runs again whenever the screen comes
        // back.
        imageViewVelmevex.setAlpha(0f);
        // Over 800 ms, after a 100 ms delay, the logo fades from 0 to 1 and moves by the amount
        // DimentionManager.dpToPx returns for -250.
        imageViewVelmevex.animate().translationY(DimentionManager.dpToPx(-250)).alpha(1.0f).setInterpolator(new LinearInterpolator()).setDuration(800).setStartDelay(100).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The corporation logo and line animate in only when onCreate set a bitmap or the
                // layout supplied a drawable.
                if (imageViewCorp.getDrawable() != null) {
                    imageViewCorp.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    imageViewCorp.setAlpha(0f);
                    imageViewCorp.animate().translationY(DimentionManager.dpToPx(-250)).alpha(1.0f).setInterpolator(new LinearInterpolator()).setDuration(800).start();
                    viewLine.setAlpha(0f);
                    viewLine.animate().translationY(DimentionManager.dpToPx(-250)).alpha(1.0f).setInterpolator(new LinearInterpolator()).setDuration(800).start();
                }
                // Later resumes stop here, so the start sequence below runs once per activity
                // instance.
                if (flowStarted) {
                    return;
                }
                flowStarted = true;
                // These setup calls finish before any branch runs, so each later path sees the
                // decided app, an empty cache and the current debug flag.
                AppPrefManager.decideApp(SplashActivity.this);

                CacheManager.getManager().clear();
                AppPrefManager.setDebugMode(Utils.isDebugModeEnabled(SplashActivity.this));
                // ask for notification permission again at most once a week
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (AppPrefManager.getAskedNotificationPermissionDate() + 604800000L) < AppPrefManager.getServerTime()) {
                    // 604800000 ms is 7 × 24 × 60 × 60 × 1000, one week. If the last ask was at T,
                    // a new ask happens only when the server time passes T + 604800000, and only
                    // on API 33 or later.
                    checkNotificationPermission();
                } else if (AppConfig.isVelmevex()) {
                    checkVersion();
                } else {
                    startFlow();
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();

        // Continues the flow after returning from the settings dialog. The animation handler above
        // already returned, since flowStarted is true by then.
        if (continueToFlow) {
            continueToFlow = false;
            if (AppConfig.isVelmevex()) {
                checkVersion();
            } else {
                startFlow();
            }
        }
    }

    @Override
    protected void initViews() {

    }

    private void startFlow() {
        try {
            // The deep link and bridge extras are read first, so AppDelegate holds them before any
            // navigation starts.
            checkDeepLink();
            MRemoteNotification remoteNotification = MRemoteNotification.checkNotification(getIntent());
            // A null result leaves any notification already stored in AppDelegate as it is.
            if (remoteNotification != null) {
                AppDelegate.getAppDelegate().remoteNotification = remoteNotification;
            }
            FBRemoteConfig.fetchAndActivateData();
            // Only Velmevex tablets get a UI choice: a saved "tablet" choice opens
            // TabletMainActivity, any other saved choice takes the normal path, and no saved
            // choice opens the chooser.
            if (isTablet() && AppConfig.isVelmevex()) {
                if (AppPrefManager.isUserDecidedToUseUI()) {
                    if (AppPrefManager.getDeviceUI().equals("tablet")) {
                        Intent intent = new Intent(SplashActivity.this, TabletMainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        controlAndStartTimer();
                    }
                } else {
                    navigateToChooseUI();
                }
            } else {
                controlAndStartTimer();
            }
        } catch (Exception e) {
            // On failure the error is recorded and shown, and the login path still runs, so the
            // splash never stalls.
            FirebaseCrashlytics.getInstance().recordException(e);
            controlAndStartTimer();
            ToastManager.show(SplashActivity.this, e.getMessage(), ToastType.ERROR);
        }
    }

    private void checkVersion() {
        // A failed request does not block the user; the flow simply continues.
        APIManager.connect(APIManager.GET, GlobalVariables.getVelmevexVersionURL(), null, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean status, String response, int statusCode) {
                if (status) {
                    MUpdateData updateData = MUpdateData.parse(response);
                    processUpdateData(updateData);
                } else {
                    startFlow();
                }
            }
        }, null);
    }

    private void processUpdateData(MUpdateData updateData) {
        // Any missing data, whether no parsed object or no version, skips the update check and
        // continues the flow.
        if (updateData == null) {
            startFlow();
        } else if (updateData.version != null) {
            // An update prompt appears only when the installed version compares lower than the
            // published one.
            if (compareVersions(Utils.getVersionName(), updateData.version) < 0) {
                // A forced update offers only the okay button, which opens the update and closes
                // the app screen without continuing.
                if (updateData.force) {
                    Utils.showAlertWithOkay(this, updateData.message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Utils.openAppUpdate(SplashActivity.this);
                            finish();
                        }
                    });
                } else {
                    Utils.showAlertWithOkay(this, "", updateData.message, "GÜNCELLE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Accepting an optional update logs the user out before opening the
                            // update. The second button continues through startFlowFromDialog
                            // instead.
                            AppPrefManager.logout();
                            Utils.openAppUpdate(SplashActivity.this);
                            finish();
                        }
                    }, "Vazgeç", this::startFlowFromDialog);
                }
            } else {
                startFlow();
            }
        } else {
            startFlow();
        }
    }

    /**
     * Returns a negative, zero or positive number as a is older than, equal to or newer than b,
     * comparing dot-separated parts numerically. For example, "2.10.1" vs "2.9": 2 equals 2, then
     * 10 > 9, so the result is positive. "1.0" vs "1" returns 0 because the missing part counts as
     * 0.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int result = Long.compare(versionPart(pa, i), versionPart(pb, i));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    /**
     * Keeps only the leading digits of a part: "3-beta" becomes 3, while "beta" or an absent index
     * becomes 0. Very long digit runs could exceed long and throw from parseLong.
     */
    private static long versionPart(String[] parts, int i) {
        if (i >= parts.length) {
            return 0L;
        }
        String digits = parts[i].trim().replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0L : Long.parseLong(digits);
    }

    /**
     * Matches the dialog click-listener signature, so it can be passed as a method reference; both
     * arguments are ignored.
     */
    private void startFlowFromDialog(DialogInterface dialogInterface, int i) {
        startFlow();
    }

    private void controlAndStartTimer() {
        // A stored login is renewed with the saved credentials; otherwise the login screen follows
        // after the timer.
        if (AppPrefManager.isUserLoggedIn()) {
            controlSession();
        } else {
            startSplashTimer();
        }
    }

    private void startSplashTimer() {
        // A 1000 ms countdown with an empty 500 ms tick only delays navigateToLogin by about one
        // second.
        new CountDownTimer(1000L, 500L) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                navigateToLogin(true);
            }
        }.start();
    }

    private void controlSession() {
        // The login class is chosen by AppConfig.isKKTCAdes; both are given the stored username
        // and password.
        if (AppConfig.isKKTCAdes()) {
            KKTCLogin kktcLogin = new KKTCLogin(SplashActivity.this, AppPrefManager.getUsername(), AppPrefManager.getPassword());
        } else {
            ApiLoginFlow apiLoginFlow = new ApiLoginFlow(SplashActivity.this, AppPrefManager.getUsername(), AppPrefManager.getPassword(), false, true, false, null, null, null);
        }
    }

    private void checkDeepLink() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    // The scheme is compared without case. An mToken query value is saved only
                    // when present, and the URI is parsed into AppDelegate's deep link either way.
                    if (data.getScheme() != null && data.getScheme().equalsIgnoreCase("ebaAkademikDestek")) { // Coming from EBA
                        String mToken = data.getQueryParameter("mToken");
                        if (mToken != null) {
                            AppPrefManager.setEBAToken(mToken);
                        }
                    }
                    AppDelegate.getAppDelegate().deepLink = MDeepLink.parse(data);
                } else {
                    String bridgeUrl = intent.getStringExtra("bridgeUrl");
                    String curriculumInfo = intent.getStringExtra("curriculumInfo");
                    String grade = intent.getStringExtra("grade");
                    String nodeId = intent.getStringExtra("nodeId");
                    String course = intent.getStringExtra("course");
                    String nodeOriginId = intent.getStringExtra("nodeOriginId");
                    String nodeParentId = intent.getStringExtra("nodeParentId");
                    String nodeName = intent.getStringExtra("nodeName");
                    String courseName = intent.getStringExtra("courseName");
                    // When the course name is empty, it is derived from the course code's
                    // CoursePrefix. An unknown code is only logged and leaves the name as it was.
                    if (course != null && (courseName == null || courseName.equals(""))) {
                        try {
                            courseName = CoursePrefix.valueOf(course).getFullName();
                        } catch (IllegalArgumentException e) {
                            Log.e("TAG_BRIDGEURL", "SplashActivity -> unknown course: " + e);
                        }
                    }
                    if (bridgeUrl != null) {
                        // the bridge url carries a session id, so it is not logged
                        Log.i("tag_bridge", "Bridge Url received");
                        // test environment
                        if (bridgeUrl.contains("sebittest")) {
                            // Any bridge URL containing "sebittest" switches the app to beta mode,
                            // even if the host check below rejects it.
                            GlobalVariables.isBeta = true;
                        }
                        // The check prefixes the host with "." and requires it to end with the
                        // domain derived from VelmevexUrl. A URI with no host yields ".null", and
                        // other hosts fail, so neither stores any session or node data.
                        Uri uri = Uri.parse(bridgeUrl);
                        // only the portal's own hosts (the portal's domain and its subdomains) hand over a session
                        if (uri != null && ("." + uri.getHost()).endsWith(Utils.getDomain(GlobalVariables.VelmevexUrl))) {
                            // A session id replaces the current session: both logout calls run and
                            // the username is cleared before the new SID is saved.
                            String sid = uri.getQueryParameter("sid");
                            if (sid != null) {
                                AppDelegate.getSession().logout();
                                AppPrefManager.logout();
                                AppPrefManager.setUsername(null);
                                AppPrefManager.setSID(sid);
                            }
                            // These fields are stored, and the user is marked logged in, even when
                            // the URL has no sid.
                            AppDelegate.getAppDelegate().bridgeUrl = bridgeUrl;
                            AppDelegate.getAppDelegate().nodeId = nodeId;
                            AppDelegate.getAppDelegate().nodeOriginId = nodeOriginId;
                            AppDelegate.getAppDelegate().nodeParentId = nodeParentId;
                            AppDelegate.getAppDelegate().nodeName = nodeName;
                            AppDelegate.getAppDelegate().courseName = courseName;
                            AppDelegate.getAppDelegate().course = course;
                            AppPrefManager.setIsUserLoggedIn(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in deep-link handling is only logged, so startFlow goes on without link
            // data.
            Log.e("TAG_BRIDGEURL", "SplashActivity -> onActivityResumed Exception: " + e);
        }
    }

    public void checkNotificationPermission() {
        // An already granted permission skips the prompt and continues directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            if (AppConfig.isVelmevex()) {
                checkVersion();
            } else {
                startFlow();
            }
        } else {
            // The ask time is saved before the prompt, so the weekly limit applies whatever the
            // user answers.
            AppPrefManager.setAskedNotificationPermissionDate(AppPrefManager.getServerTime());
            Dexter.withContext(SplashActivity.this).withPermissions(
                    Manifest.permission.POST_NOTIFICATIONS)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                            if (multiplePermissionsReport != null && multiplePermissionsReport.areAllPermissionsGranted()) {
                                // On grant, a confirmation notification is posted before the flow
                                // continues.
                                showDummyNotification(SplashActivity.this);
                                if (AppConfig.isVelmevex()) {
                                    checkVersion();
                                } else {
                                    startFlow();
                                }
                            } else {
                                if (multiplePermissionsReport != null && multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                    // Button index 1 only sets continueToFlow, so the flow resumes
                                    // in the next onResume. Index 2 continues now, and any other
                                    // index leaves the flow stopped.
                                    UtilsKotlin.showDialogToGoToSettings(SplashActivity.this, R.string.velmevex_bildirimlerini_yalnizca, Settings.ACTION_APP_NOTIFICATION_SETTINGS, buttonIndex-> {
                                        switch (buttonIndex) {
                                            case 1: continueToFlow = true;
                                                break;
                                            case 2:
                                                if (AppConfig.isVelmevex()) {
                                                    checkVersion();
                                                } else {
                                                    startFlow();
                                                }
                                                break;
                                        }
                                        return Unit.INSTANCE;
                                    });
                                } else {
                                    // A plain denial that is not permanent just continues the flow
                                    // without notifications.
                                    if (AppConfig.isVelmevex()) {
                                        checkVersion();
                                    } else {
                                        startFlow();
                                    }
                                }
                            }

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // The request is always continued without showing a rationale.
                            token.continuePermissionRequest();
                        }
                    })
                    .check();
        }
    }

    public void showDummyNotification(Context context) {
        Intent intent = new Intent(SplashActivity.this, SplashActivity.class);

        // Tapping the notification relaunches this splash on a cleared task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // 99 serves as both the PendingIntent request code and the notification id, so a repeat
        // post replaces the earlier notification.
        int requestId = 99;

        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on; FLAG_ONE_SHOT lets the
        // intent fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Bitmap bm = BitmapFactory.decodeResource(SplashActivity.this.getResources(), R.mipmap.ic_launcher_round);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "permissionSuccessChannel")
                .setLargeIcon(bm)
                .setContentTitle(SplashActivity.this.getString(R.string.app_name))
                .setColor(UtilsKotlin.Companion.getColorFromAttr(context, R.attr.colorAccent))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentText(SplashActivity.this.getString(R.string.push_notification_permission_success_notice))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        notificationBuilder.setContentTitle(SplashActivity.this.getString(R.string.app_name));

        NotificationManager notificationManager = (NotificationManager) SplashActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8. The channel id must match the id given to the
        // builder, or the notification would not be shown on those versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("permissionSuccessChannel", SplashActivity.this.getString(R.string.app_name), importance);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId("permissionSuccessChannel");
        }

        notificationManager.notify(requestId, notificationBuilder.build());
    }
}
