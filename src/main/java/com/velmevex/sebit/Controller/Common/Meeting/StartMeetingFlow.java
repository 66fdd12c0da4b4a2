/*
 * Drives a user from a live-lesson request into a Zoom SDK meeting, either starting it as host or
 * joining it as a participant. Each constructor is an entry point. One takes ready login
 * parameters and goes straight to SDK setup; one asks the course API to start or join a study slot
 * by the user's role; one parses a parameter string. The last two first fetch a password string,
 * whose fields fill the shared MeetingLoginParams. initZoomSDK then shows a starting dialog and
 * initializes the SDK with this object as listener; on success the flow registers for meeting
 * events, may log out, checks that no meeting is running, and starts or joins. The didStartLesson
 * flag and the single alertDialog field are shared by these callbacks, so a second start on one
 * instance is refused and any later callback can close the dialog.
 */
package com.velmevex.sebit.Controller.Common.Meeting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Teacher.MLiveLessonListResult;
import com.velmevex.sebit.Network.APIManager.OnGetResponseListener;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnLiveLessonsListResultListener;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.ToastManager;

import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingSettingsHelper;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.StartMeetingOptions;
import us.zoom.sdk.StartMeetingParamsWithoutLogin;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKAuthenticationListener;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;
import us.zoom.sdk.ZoomUIService;

public class StartMeetingFlow implements ZoomSDKInitializeListener, MeetingServiceListener, ZoomSDKAuthenticationListener {

    private static final String TAG = "Zoom Velmevex Example";

    /**
     * The key and secret are used only when no JWT is set on the login parameters; WEB_DOMAIN is
     * passed as the domain in both cases.
     */
    public static final String SDK_KEY = "YOUR_ZOOM_SDK_KEY";
    public static final String SDK_SECRET = "YOUR_ZOOM_SDK_SECRET";
    public final String WEB_DOMAIN = "live.example";

    /**
     * Shared state for the whole flow. A constructor or an API callback fills it, getPassword
     * updates it, and initZoomSDK, authUser, startMeeting and onMeetingStatusChanged read it.
     */
    private MeetingLoginParams meetingLoginParams;

    /**
     * Holds the dialog shown last, either the error dialog or the starting dialog. SDK callbacks
     * dismiss it, so they rely on one having been shown.
     */
    private AlertDialog alertDialog;

    /**
     * Raw parameter string from the string constructor; it stays empty for the other constructors.
     */
    public String lp = "";

    public BaseActivity activity;
    /**
     * Static, so it counts API results across all instances of this class.
     */
    private static int counter = 0;
    /**
     * When true, pressing OK on the error dialog finishes the hosting activity, and so does a
     * login result; the role-based constructor leaves it false.
     */
    public boolean finishExistingActivity;

    /**
     * Guards against a second start or join on the same instance. Only an error returned by the
     * SDK start or join call clears it, so after a meeting ends this instance refuses to start
     * again.
     */
    public boolean didStartLesson;

    /**
     * Compile-time false, so every constructor and API callback takes the SDK path rather than
     * openCanliDersApp.
     */
    private static final boolean openCanliDersApp = false;

    public String dersAdi;

    /**
     * Uses the given parameters as they are and skips the password request, so any JWT and host
     * token must already be set. A null argument shows error 101 and stops.
     */
    public StartMeetingFlow(MeetingLoginParams params, BaseActivity activity, boolean finishExistingActivity) {
        this.finishExistingActivity = finishExistingActivity;
        this.activity = activity;
        meetingLoginParams = params;
        if (meetingLoginParams == null) {
            showThereIsErrorWithParams();
            return;
        }
        if (!openCanliDersApp) {
            initZoomSDK();
        } else {
            openCanliDersApp();
        }
    }

    /**
     * Picks the API call by role: teachers start the slot and students join it. A user who is
     * neither gets no request and no message.
     */
    public StartMeetingFlow(String dersAdi, String studyTimeID, BaseActivity activity) {
        this.activity = activity;
        this.dersAdi = dersAdi;
        if (AppPrefManager.isUserTeacher()) {
            startMeeting(studyTimeID);
        } else if (AppPrefManager.isUserStudent()) {
            joinMeeting(studyTimeID);
        }
    }

    /**
     * Parses the string into login parameters, then requests the password with its nonce token. A
     * string that yields null shows error 101.
     */
    public StartMeetingFlow(String meetingParams, BaseActivity activity, boolean finishExistingActivity) {
        this.lp = meetingParams;
        this.finishExistingActivity = finishExistingActivity;
        this.activity = activity;
        meetingLoginParams = MeetingLoginParams.getLoginParams(meetingParams);
        if (meetingLoginParams == null) {
            showThereIsErrorWithParams();
            return;
        }
        getPassword(meetingLoginParams.nonceToken);
    }

    /*
        Eden bir öğretmen dersi açacak, öğrenciler de daha sonra bunu join edecek
     */
    private void startMeeting(String liveStudyId) {
        // Shows the activity's progress dialog. A failure path or onZoomSDKInitializeResult
        // dismisses it.
        activity.showProgressDialog(false);
        CourseAPI.startLiveStudy(liveStudyId, new OnLiveLessonsListResultListener() {
            @Override
            public void onGetData(MLiveLessonListResult result) {
                meetingLoginParams = new MeetingLoginParams();
                meetingLoginParams.setToken(result.getEntities().get(0).getMeeting().getToken());
                // Only the first entity is read. The owner flag becomes "true" when its
                // participation type is "start" in any case: "Start" gives "true", "join" gives
                // "false".
                meetingLoginParams.setOwnerType(String.valueOf(result.getEntities().get(0).getMeeting().getParticipationType().toLowerCase().equals("start") ? "true" : "false"));
                meetingLoginParams.setMeetingId(result.getEntities().get(0).getMeeting().getId());
                counter++;
                // The logged URLs mask the token with *** so the real value does not reach the
                // log.
                Log.e("meetingUrl", "rauntlivescheme://openWithNonceToken?meetingID=" + meetingLoginParams.getMeetingId() + "&token=***" + "&username=" + AppPrefManager.getUserFirstName() + "&userSurname=" + AppPrefManager.getUserLastName() + "&owner=" + meetingLoginParams.getOwnerType());
                Log.e("meetingUrl", "canliders://meetingID=" + meetingLoginParams.getMeetingId() + "&token=***" + "&username=" + AppPrefManager.getUserFirstName() + "&userSurname=" + AppPrefManager.getUserLastName() + "&owner=" + meetingLoginParams.getOwnerType());
                if (!openCanliDersApp) {
                    // Passes the meeting token from this result, the same value just stored, to
                    // the password request.
                    getPassword(result.getEntities().get(0).getMeeting().getToken());
                } else {
                    openCanliDersApp();
                }
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", ToastType.ERROR);
                activity.dismissProgressDialog();
            }
        });
    }

    private void joinMeeting(String liveStudyId) {
        activity.showProgressDialog(false);
        // Handled like the teacher path but through the join endpoint. The owner flag still comes
        // from the server's participation type.
        CourseAPI.joinLiveStudy(liveStudyId, new OnLiveLessonsListResultListener() {
            @Override
            public void onGetData(MLiveLessonListResult result) {
                meetingLoginParams = new MeetingLoginParams();
                meetingLoginParams.setToken(result.getEntities().get(0).getMeeting().getToken());
                meetingLoginParams.setOwnerType(String.valueOf(result.getEntities().get(0).getMeeting().getParticipationType().toLowerCase().equals("start") ? "true" : "false"));
                meetingLoginParams.setMeetingId(result.getEntities().get(0).getMeeting().getId());
                counter++;
                Log.e("meetingUrl", "rauntlivescheme://openWithNonceToken?meetingID=" + meetingLoginParams.getMeetingId() + "&token=***" + "&username=" + AppPrefManager.getUserFirstName() + "&userSurname=" + AppPrefManager.getUserLastName() + "&owner=" + meetingLoginParams.getOwnerType());
                Log.e("meetingUrl", "canliders://meetingID=" + meetingLoginParams.getMeetingId() + "&token=***" + "&username=" + AppPrefManager.getUserFirstName() + "&userSurname=" + AppPrefManager.getUserLastName() + "&owner=" + meetingLoginParams.getOwnerType());
                if (!openCanliDersApp) {
                    getPassword(result.getEntities().get(0).getMeeting().getToken());
                } else {
                    openCanliDersApp();
                }
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", ToastType.ERROR);
                activity.dismissProgressDialog();
            }
        });
    }

    private void openCanliDersApp() {

        Log.e("meetingUrl", "rauntlivescheme://openWithNonceToken?meetingID=" + meetingLoginParams.getMeetingId() + "&token=***" + "&username=" + AppPrefManager.getUserFirstName() + "&userSurname=" + AppPrefManager.getUserLastName() + "&owner=" + meetingLoginParams.getOwnerType());
        activity.dismissProgressDialog();
        // Looks up another installed package's launch intent. If that package is missing, the
        // result is null and no extra is built.
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.sebit.velmevex.live");
        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Unlike the logged copies, this extra carries the real token, along with the meeting
            // id, user names and owner flag.
            launchIntent.putExtra("loginParam", "rauntlivescheme://openWithNonceToken?meetingID=" + meetingLoginParams.getMeetingId() + "&token=" + meetingLoginParams.getToken() + "&username=" + AppPrefManager.getUserFirstName() + "&userSurname=" + AppPrefManager.getUserLastName() + "&owner=" + meetingLoginParams.getOwnerType());
        }
    }

    /**
     * The response is one string of pipe-separated fields, read after removing double quotes and
     * surrounding spaces. Each success path ends in initZoomSDK, and each failure shows a toast
     * and closes the progress dialog.
     */
    private void getPassword(String token) {
        CourseAPI.getLiveMeetingPassword(token, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean status, String response, int statusCode) {
                if (status) {
                    Log.i("getPassword", "response received");
                    response = response.replace("\"", "");
                    response = response.trim();
                    String[] responseParam = response.split("\\|");
                    // With five or more fields: 0 is the token, 1 the JWT, 2 the password and 4
                    // the webinar token; field 3 is not read. For a host, field 6 is the start
                    // token, so "t|j|p|x|w|y|z" gives zakToken "z", while six fields leave it
                    // unset.
                    if (responseParam.length >= 5) {
                        meetingLoginParams.setToken(responseParam[0]);
                        meetingLoginParams.setJWTToken(responseParam[1]);
                        meetingLoginParams.setPassword(responseParam[2]);
                        meetingLoginParams.setWebinarToken(responseParam[4]);
                        if (meetingLoginParams.ownerType.equalsIgnoreCase("true")) {
                            if (responseParam.length > 6) {
                                meetingLoginParams.zakToken = responseParam[6];
                            }
                        }
                        initZoomSDK();
                    } else if (responseParam.length >= 3) {
                        meetingLoginParams.setToken(responseParam[0]);
                        meetingLoginParams.setJWTToken(responseParam[1]);
                        meetingLoginParams.setPassword(responseParam[2]);
                        initZoomSDK();
                    } else {
                        // Fewer than three fields, for example a bare token, gives error 911 and
                        // the SDK is never started.
                        ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz! Hata Kodu 911", ToastType.ERROR);
                        activity.dismissProgressDialog();
                    }
                } else {
                    ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", ToastType.ERROR);
                    activity.dismissProgressDialog();
                }
            }
        });
    }

    private void showThereIsErrorWithParams() {
        showError("Canlı sınıfı açmak için gerekli parametrelerde bir hata bulunmakta. Hata Kodu 101");
    }

    /**
     * The dialog is not cancelable, so OK is the only way out. OK closes it and finishes the
     * activity only when finishExistingActivity is set.
     */
    private void showError(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Tamam",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (finishExistingActivity) {
                            activity.finish();
                        }
                    }
                });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Replaces alertDialog with a starting dialog that later callbacks dismiss. Without a JWT the
     * static key and secret are sent; with one, only the JWT is sent. The result arrives in
     * onZoomSDKInitializeResult because this object is passed as listener.
     */
    private void initZoomSDK() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Canlı Sınıf Başlatılıyor...");
        builder.setCancelable(false);
        alertDialog = builder.create();
        alertDialog.show();
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        ZoomSDKInitParams initParams = new ZoomSDKInitParams();
        if (meetingLoginParams.getJWTToken() == null) {
            initParams.appKey = SDK_KEY;
            initParams.appSecret = SDK_SECRET;
            initParams.domain = WEB_DOMAIN;
        } else {
            initParams.jwtToken = meetingLoginParams.getJWTToken();
            initParams.domain = WEB_DOMAIN;
        }
        zoomSDK.initialize(activity, this, initParams);
    }

    /**
     * Removing before adding means that calling this both after initialization and after a
     * successful start does not register this object twice.
     */
    private void registerMeetingServiceListener() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        MeetingService meetingService = zoomSDK.getMeetingService();
        if (meetingService != null) {
            meetingService.removeListener(this);
            meetingService.addListener(this);
        }
    }

    private void unregisterMeetingServiceListener() {
        MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
        if (meetingService != null) {
            meetingService.removeListener(this);
        }
    }

    /**
     * Zero means success. The meeting listener is registered before authUser so status changes
     * during the start are seen. Any other code closes both dialogs and shows both error codes.
     */
    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
        activity.dismissProgressDialog();
        Log.i(TAG, "onZoomSDKInitializeResult, errorCode=" + errorCode + ", internalErrorCode=" + internalErrorCode);
        if (errorCode != 0) {
            activity.dismissProgressDialog();
            alertDialog.dismiss();
            ToastManager.show("Derse katılırken bir hata meydana geldi. Hata kodu: " + errorCode + "-" + internalErrorCode, ToastType.ERROR);
        } else {
            registerMeetingServiceListener();
            authUser();
        }
    }

    /**
     * Any login result, whatever its code, leads to checkMeeting. The activity is finished
     * afterwards only if finishExistingActivity is set.
     */
    @Override
    public void onZoomSDKLoginResult(long l) {
        Log.e(TAG, "onZoomSDKLoginResult" + l);
        checkMeeting();
        if (finishExistingActivity)
            activity.finish();
    }

    /**
     * Every logout result is handled as error A1001: the starting and progress dialogs are closed
     * first.
     */
    @Override
    public void onZoomSDKLogoutResult(long l) {
        Log.e(TAG, "onZoomSDKLogoutResult" + l);
        alertDialog.dismiss();
        activity.dismissProgressDialog();
        ToastManager.show("Derse katılırken bir hata meydana geldi. Hata kodu: A1001", ToastType.ERROR);
    }

    /**
     * Closes both dialogs and reports A1002; onZoomAuthIdentityExpired below does the same with
     * A1003.
     */
    @Override
    public void onZoomIdentityExpired() {
        Log.e(TAG, "onZoomIdentityExpired");
        activity.dismissProgressDialog();
        alertDialog.dismiss();
        ToastManager.show("Derse katılırken bir hata meydana geldi. Hata kodu: A1002", ToastType.ERROR);
    }

    @Override
    public void onZoomAuthIdentityExpired() {
        activity.dismissProgressDialog();
        alertDialog.dismiss();
        ToastManager.show("Derse katılırken bir hata meydana geldi. Hata kodu: A1003", ToastType.ERROR);
    }

    /**
     * A participant with a webinar token goes straight to checkMeeting. A host, or a participant
     * without one, is logged out of the SDK first. A null parameter object stops the flow with the
     * starting dialog still showing.
     */
    private void authUser() {
        if (meetingLoginParams == null) {
            return;
        }
        if (meetingLoginParams.webinarToken != null && !meetingLoginParams.ownerType.equalsIgnoreCase("true")) {
            checkMeeting();
        } else {
            ZoomSDK.getInstance().logoutZoom();
            checkMeeting();
        }
    }

    /**
     * Returns silently if a start is already under way, the SDK is not initialized or there is no
     * meeting service. Otherwise this object stops receiving authentication callbacks. Only an
     * idle SDK leads to startMeeting; an active meeting is left and the dialog closed, so the user
     * must start the flow again.
     */
    private void checkMeeting() {
        if (didStartLesson) {
            return;
        }

        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (!zoomSDK.isInitialized()) {
            return;
        }
        zoomSDK.removeAuthenticationListener(this);

        MeetingService meetingService = zoomSDK.getMeetingService();
        if (meetingService == null) {
            return;
        }
        Log.e("status", meetingService.getMeetingStatus().toString());
        if (meetingService.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE) {
            startMeeting();
        } else {
            meetingService.leaveCurrentMeeting(true);
            alertDialog.dismiss();
        }
        // Turns off the activity transition animation.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Public, so callers can start or join directly. It refuses with R1002 if the SDK is not ready
     * or this instance has already started.
     */
    public void startMeeting() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (!zoomSDK.isInitialized() || didStartLesson) {
            ToastManager.show("Derse katılırken bir hata meydana geldi. Hata kodu: R1002", ToastType.ERROR);
            return;
        }
        // The flag is set before the SDK calls. A later call sees it and shows R1002, unless this
        // start or join returned an error.
        didStartLesson = true;
        MeetingService meetingService = zoomSDK.getMeetingService();
        MeetingSettingsHelper meetingSettingsHelper = zoomSDK.getMeetingSettingsHelper();

        // These two settings apply to both the host and the participant path.
        meetingSettingsHelper.setGalleryVideoViewDisabled(false);

        meetingSettingsHelper.setAutoConnectVoIPWhenJoinMeeting(true);

        // An owner type of "true" in any case starts the meeting as host with the start token from
        // getPassword; any other value joins as a participant.
        if (meetingLoginParams.ownerType.equalsIgnoreCase("true")) {
            ZoomUIService zoomUIService = zoomSDK.getZoomUIService();
            if (null != zoomUIService) {
                zoomUIService.enableMinimizeMeeting(true);
            }
            meetingSettingsHelper.setNoLeaveMeetingButtonForHostEnabled(true);
            StartMeetingParamsWithoutLogin params = new StartMeetingParamsWithoutLogin();
            params.zoomAccessToken = meetingLoginParams.zakToken;
            params.userType = 0;
            params.meetingNo = meetingLoginParams.getMeetingId();
            params.userId = "0";
            params.displayName = AppPrefManager.getUserFirstName() + " " + AppPrefManager.getUserLastName();
            StartMeetingOptions opts = new StartMeetingOptions();
            opts.meeting_views_options = 96;
            // The meeting label is the lesson name from the role-based constructor, or the default
            // label when none was given.
            if (dersAdi == null) {
                opts.custom_meeting_id = "Canlı Sınıf";
            } else {
                opts.custom_meeting_id = dersAdi;
            }
            opts.no_disconnect_audio = true;
            opts.no_driving_mode = true;
            opts.no_invite = true;

            int ret = meetingService.startMeetingWithParams(activity, params, opts);
            Log.e(TAG, "startMeetingWithParams, ret=" + ret);

            // A nonzero return closes the dialog, removes the service listener and clears
            // didStartLesson.
            if (ret != 0) {
                alertDialog.dismiss();
                didStartLesson = false;
                unregisterMeetingServiceListener();
                ToastManager.show("Derse katılırken bir hata meydana geldi. Hata kodu: 102 - " + ret, ToastType.ERROR);
                return;
            }
        } else {
            // Participants join with their microphone muted.
            meetingSettingsHelper.setMuteMyMicrophoneWhenJoinMeeting(true);

            JoinMeetingOptions opts = new JoinMeetingOptions();
            opts.meeting_views_options = 96;
            opts.no_invite = true;
            opts.no_audio = false;
            opts.no_driving_mode = true;
            opts.invite_options = 0;
            if (dersAdi == null) {
                opts.custom_meeting_id = "Canlı Sınıf";
            } else {
                opts.custom_meeting_id = dersAdi;
            }
            // Set only when a five-field password response gave a webinar token. The value passed
            // is the meeting token with any "&pwd=" part cut off: "abc&pwd=xyz" gives "abc".
            if (meetingLoginParams.webinarToken != null) {
                if (meetingLoginParams.token.contains("&pwd=")) {
                    String[] params = meetingLoginParams.token.split("&pwd=");
                    opts.webinar_token = params[0];
                } else {
                    opts.webinar_token = meetingLoginParams.token;
                }
            }

            JoinMeetingParams params = new JoinMeetingParams();
            params.meetingNo = meetingLoginParams.getMeetingId();
            params.displayName = AppPrefManager.getUserFirstName() + " " + AppPrefManager.getUserLastName();
            // Field 2 of the password response, or whatever the parameters already held when the
            // first constructor was used.
            params.password = meetingLoginParams.getPassword();

            int ret = meetingService.joinMeetingWithParams(activity, params, opts);
            Log.i(TAG, "onClickBtnStartMeeting, ret=" + ret);

            if (ret != 0) {
                alertDialog.dismiss();
                didStartLesson = false;
                unregisterMeetingServiceListener();
                ToastManager.show("Derse katılırken bir hata meydana geldi. Hata kodu: 102 - " + ret, ToastType.ERROR);
                return;
            }
        }
        // Reached only when the SDK accepted the start or join call.
        registerMeetingServiceListener();
    }

    @Override
    public void onMeetingStatusChanged(MeetingStatus meetingStatus, int i, int i1) {
        // Every status change closes the starting dialog if it is still showing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // Once in the meeting, a host sets its own display name, prefixed "DEBUG = " in debug
        // mode, and stops participants from renaming. This check is case-sensitive, unlike the one
        // in startMeeting, so an owner type of "TRUE" starts as host but skips this step.
        if (meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING) {
            if (meetingLoginParams.ownerType.equals("true")) {
                ZoomSDK zoomSDK = ZoomSDK.getInstance();
                InMeetingService inMeetingService = zoomSDK.getInMeetingService();
                if (AppPrefManager.getDebugMode()) {
                    inMeetingService.changeName("DEBUG = " + AppPrefManager.getUserFirstName() + " " + AppPrefManager.getUserLastName(), ZoomSDK.getInstance().getInMeetingService().getMyUserID());
                } else {
                    inMeetingService.changeName(AppPrefManager.getUserFirstName() + " " + AppPrefManager.getUserLastName(), ZoomSDK.getInstance().getInMeetingService().getMyUserID());
                }
                inMeetingService.allowParticipantsToRename(false);
            }
        } else if (meetingStatus == MeetingStatus.MEETING_STATUS_DISCONNECTING) {
            // On disconnect this object stops listening, leaves the meeting and logs out of the
            // SDK. didStartLesson stays true.
            ZoomSDK zoomSDK = ZoomSDK.getInstance();
            if(null != zoomSDK) {
                MeetingService meetingService = zoomSDK.getMeetingService();
                if (null != meetingService) {
                    meetingService.removeListener(this);
                    meetingService.leaveCurrentMeeting(true);
                }

                zoomSDK.logoutZoom();
            }
        } else if (meetingStatus == MeetingStatus.MEETING_STATUS_FAILED) {
            // A failed meeting only removes the listener. The flag stays set, so startMeeting on
            // this instance answers R1002 afterwards.
            unregisterMeetingServiceListener();
        }
    }
}
