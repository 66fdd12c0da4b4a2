/*
 * Shows a full-screen OpenCV camera view that scans optic answer forms and QR codes. The camera
 * permission is checked at onStart, OpenCV is initialised at onResume, and the view is disabled at
 * onPause and onDestroy. The camera view reports through two callbacks. A scanned form is handled
 * once on the main thread: on tablets it goes back to the caller as JSON, otherwise it goes to the
 * optic form landing screen. QR text is split into exam codes and login codes and routed to an
 * exam or a QR login. The extras forResult and opticFormSize shape this flow.
 */
package com.velmevex.sebit.Controller.Common;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.ExamGroup.OpticFormLandingActivity;
import com.velmevex.sebit.CustomControl.OpticFormCameraView;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.LoginAPI;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.android.CameraBridgeViewBase;

public class OpticFormScannerActivity extends BaseActivity implements OpticFormCameraView.OpticFormCameraAction, View.OnTouchListener {

    /**
     * This code is matched in onRequestPermissionsResult to recognise the answer to the camera
     * request.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 200;
    private final String TAG = "OpticFormScannerActivity";
    public OpticFormCameraView cameraView;
    /**
     * Read from the launching intent. It matters only on the phone path for a user who isn't a
     * teacher.
     */
    private boolean forResult = false;
    private String qrCode;
    /**
     * Set by the first form result. Later results are ignored, so only one return or landing
     * screen happens even if the camera keeps reporting.
     */
    private boolean didOpenLanding = false;
    /**
     * Set only when the QR text parses as an http or https URL. In that case the tablet path
     * returns this full URL instead of the extracted code.
     */
    private String qrCodeUrl = null;
    private boolean isTeacher = false;
    /**
     * Passed to the camera view constructor, and stays 0 when the extra is absent.
     */
    private int opticFormSize = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isTeacher = AppPrefManager.isUserTeacher();

        Intent intent = getIntent();
        if (intent.hasExtra("forResult"))
            this.forResult = intent.getBooleanExtra("forResult", false);

        // Keeps the screen awake while the user aims at a form.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (intent.hasExtra("opticFormSize")) {
            opticFormSize = intent.getIntExtra("opticFormSize", 0);
        }

        showBackButton();

        // The camera view is the whole content of the activity, and it reports form results, QR
        // text and close requests back to this activity.
        cameraView = new OpticFormCameraView(this, opticFormSize);
        cameraView.setListener(this);
        setContentView(cameraView);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with initOpenCv in onResume, so the camera is released while the activity isn't
        // visible.
        if (cameraView != null) cameraView.disableView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disableOpticView();
    }

    private void disableOpticView() {
        if (cameraView != null) cameraView.disableView();

    }

    private List<CameraBridgeViewBase> getCameraViewList() {
        // A single-element list holding the camera view's OpenCV bridge view.
        return Collections.singletonList(cameraView.mOpenCvCameraView);
    }

    /**
     * Tells each non-null bridge view that camera permission is granted. If the user denies the
     * permission, this is never called.
     */
    protected void onCameraPermissionGranted() {
        List<? extends CameraBridgeViewBase> cameraViews = this.getCameraViewList();
        if (cameraViews == null) {
            return;
        }
        for (CameraBridgeViewBase cameraBridgeViewBase : cameraViews) {
            if (cameraBridgeViewBase != null) {
                cameraBridgeViewBase.setCameraPermissionGranted();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check runs on every start, so permission granted in settings while the activity was
        // away is picked up.
        if (checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        } else {
            onCameraPermissionGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onCameraPermissionGranted();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void result(OpticFormCameraView.OptikResult optikResult) {

        // The result handling, which starts activities and finishes this one, is posted to the
        // main looper.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {

                Log.e("tc:", optikResult.studentNumber);
                Log.e("column1", optikResult.column1.toString());
                Log.e("column2", optikResult.column2.toString());

                // A second result arriving before finish takes effect stops here.
                if (didOpenLanding) return;

                if (didOpenLanding == false) {
                    didOpenLanding = true;

                    // On tablets the result is returned to the caller with RESULT_OK. The student
                    // number has its dots removed (for example "12.345" becomes "12345"), and the
                    // answer ids become strings in an opticFormData array, all sent as the
                    // opticAnswer string extra.
                    if (AppPrefManager.getDeviceUI().equals("tablet")) {
                        ArrayList<String> opticFormList = new ArrayList<>();
                        for (int i = 0; i < optikResult.answerIdList.size(); i++) {
                            opticFormList.add(optikResult.answerIdList.get(i).toString());
                        }

                        JSONArray jsonArray = new JSONArray(opticFormList);

                        JSONObject optikResultJson = new JSONObject();
                        try {
                            optikResultJson.put("schoolNumber", optikResult.studentNumber.replaceAll("\\.", ""));
                            optikResultJson.put("opticFormData", jsonArray);
                        } catch (JSONException e) {

                        }

                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("opticAnswer", String.valueOf(optikResultJson));
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();

                    } else {
                        // Teachers always go to the landing screen with the parcelable result, and
                        // this scanner then closes.
                        if (isTeacher) {
                            disableOpticView();
                            Intent intent = new Intent(OpticFormScannerActivity.this, OpticFormLandingActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("opticResult", optikResult);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else if (forResult) {
                            disableOpticView();
                            Intent intent = new Intent(OpticFormScannerActivity.this, OpticFormLandingActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("opticResult", optikResult);
                            intent.putExtras(bundle);

                            // With NO_HISTORY set, the landing screen isn't kept in the back stack
                            // once the user leaves it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                            startActivity(intent);

                            finish();
                        } else {
                            // With neither teacher nor forResult, the scan result is dropped and
                            // the scanner closes.
                            finish();
                        }
                    }
                }
            }
        };
        mainHandler.post(myRunnable);
    }

    @Override
    public void onLoadOpenCv() {

    }

    @Override
    public void result(String str) {
        qrCode = str;
        validateQRCode();
    }

    private void validateQRCode() {

        if (qrCode.contains("http")) {
            qrCode = qrCode.substring(qrCode.indexOf("http"));
        }

        Uri uri = Uri.parse(qrCode);
        String scheme = uri.getScheme();

        // Text that isn't a valid http or https URL is treated as an exam code when it has exactly
        // 11 characters. Any other length is sent as a login code.
        if (uri == null || scheme == null || !URLUtil.isValidUrl(qrCode) ||
                scheme.equalsIgnoreCase("http") == false &&
                        scheme.equalsIgnoreCase("https") == false
        ) {
            if (qrCode.length() == 11) {
                processExamQRCode();
            } else {
                processLoginQR(qrCode);
            }
        } else {
            // The URL, with spaces removed, is kept so the tablet path can return it.
            qrCodeUrl = uri.toString().replace(" ", "");
            qrCode = uri.getQueryParameter("qrcode");
            String loginCode = uri.getQueryParameter("loginQR");

            // Checks run in this order: a qrcode query parameter, then a URL containing "qr" with
            // a last path segment, then a loginQR parameter, then an "http:" URL with a last path
            // segment. If none match, the code is reported as invalid.
            if (qrCode != null && !qrCode.isEmpty()) {
                processExamQRCode();
            } else if (uri.toString().contains("qr") && uri.getLastPathSegment() != null) {
                qrCode = uri.getLastPathSegment();
                processExamQRCode();
            } else if (loginCode != null && !loginCode.isEmpty()) {
                processLoginQR(loginCode);
            } else if (uri.toString().contains("http:") && uri.getLastPathSegment() != null) {
                qrCode = uri.getLastPathSegment();
                processExamQRCode();
            } else {
                Utils.showAlertWithOkay(this,
                        "Karekod geçersiz. Lütfen tekrar deneyiniz!",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming the invalid-code alert stops the camera view.
                                cameraView.disableView();
                            }
                        });
            }
        }
    }

    private void processExamQRCode() {

        // qrCode is trimmed before it is returned or handed on.
        this.qrCode = this.qrCode.trim();

        // Tablets hand the code back to the caller instead of starting the exam here.
        if (AppPrefManager.getDeviceUI().equals("tablet")) {
            Intent returnIntent = new Intent();
            if (qrCodeUrl == null) {
                returnIntent.putExtra("qrCode", qrCode);
            } else {
                returnIntent.putExtra("qrCode", qrCodeUrl);
            }
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            showProgressDialog(false);
            // On phones, MainExamHolder receives the code, and this scanner closes once it reports
            // success.
            new MainExamHolder(qrCode, true, true, this, new MainExamHolder.OnExamStartListener() {
                @Override
                public void onSuccess(boolean isExamPrepared) {
                    finish();
                }
            });
        }
    }

    /**
     * The parameter shadows the qrCode field, so trimming here leaves the field as it was.
     */
    private void processLoginQR(String qrCode) {
        if (qrCode != null) {
            qrCode = qrCode.trim();
        }
        showProgressDialog(false);

        LoginAPI.QRCodeLogin(qrCode, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult data) {
                dismissProgressDialog();
                // A successful login shows a toast and closes the scanner. Otherwise the camera
                // view is disabled and the screen stays open.
                if (data.success) {
                    ToastManager.show("Giriş işlemi başarılı. Tarayıcıdan devam edebilirsiniz!", ToastType.SUCCESS);
                    finish();
                } else {
                    cameraView.disableView();
                }
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touch events unconsumed.
        return false;
    }

    @Override
    public void closeActivity() {
        finish();
        return;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            // OpenCV is set up again on each resume, matching disableView in onPause.
            cameraView.initOpenCv(this);
        }
    }
}
