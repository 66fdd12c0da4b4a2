/*
 * Scans QR codes through a camera view limited to the QR format and sends each decoded text either
 * to an exam flow or to a login-by-QR call. handleResult stores the trimmed text in qrCode, and
 * validateQRCode normalizes and classifies it. Then processExamQRCode or processLoginQR either
 * finishes the activity or resumes the camera preview for another scan. qrCode and qrCodeUrl are
 * shared state that validation writes and processExamQRCode reads. The camera runs between
 * onResume and onPause, and onCreate requests permission if it has not been granted.
 */
package com.velmevex.sebit.Controller.Common;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.URLUtil;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.LoginAPI;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRCodeReaderActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    private ZXingScannerView mScannerView;
    String TAG = "QR";
    private String qrCode;
    /**
     * Stays null unless the scan was an http(s) link; when it is set, tablets return this full URL
     * instead of the extracted code.
     */
    private String qrCodeUrl = null;
    /**
     * Read from the CHECKQRCODE extra; when true on a phone, the exam code goes back to the caller
     * instead of opening the exam here.
     */
    private boolean isQRCodeCheck = false;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        mScannerView = new ZXingScannerView(this);
        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        formats.add(BarcodeFormat.QR_CODE);

        showBackButton();

        mScannerView.setFormats(formats);
        mScannerView.setAspectTolerance(0.5f);

        setContentView(mScannerView);

        // Asks only when the permission is not yet granted; a grant starts the camera directly and
        // a denial shows an error toast and closes the activity.
        checkCameraPermission();

        Intent intent = getIntent();
        if (intent.hasExtra("CHECKQRCODE")) {
            isQRCodeCheck = intent.getBooleanExtra("CHECKQRCODE", false);
        }

        // Tablets follow the sensor orientation; an exception while reading the preference is
        // swallowed, so the default orientation stays.
        try {
            if (AppPrefManager.getDeviceUI().equals("tablet")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void initViews() {
        // The scanner view is created and set as content in onCreate
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is attached before the camera starts so decoded results reach handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(Result rawResult) {
        Log.v(TAG, "Scanned text length: " + rawResult.getText().length()); // Scan text may hold a login token
        Log.v(TAG, rawResult.getBarcodeFormat().toString()); // Prints the scan format (qrcode, pdf417 etc.)
        qrCode = rawResult.getText().trim();

        validateQRCode();
    }

    private void validateQRCode() {
        // Drops any text before the first "http" so a prefixed link still parses.
        if (qrCode.contains("http")) {
            qrCode = qrCode.substring(qrCode.indexOf("http"));
        }

        Uri uri = Uri.parse(qrCode);
        // Non-breaking spaces become ordinary spaces, then control and format characters (\p{C})
        // are removed; URL validity is still checked on the uncleaned qrCode string.
        uri = Uri.parse(uri.toString().replaceAll("\u00A0", " "));
        uri = Uri.parse(uri.toString().replaceAll("[\\p{C}]", ""));

        String protocol = uri.getScheme();

        boolean isHttpLink = protocol != null && URLUtil.isValidUrl(qrCode) && (protocol.equalsIgnoreCase("http") || protocol.equalsIgnoreCase("https"));
        if (isHttpLink) {
            // Removes all spaces, including those converted from non-breaking spaces.
            qrCodeUrl = uri.toString().replaceAll(" ", "");
            // Branch order matters: the qrcode parameter wins first. Next, any URL whose text
            // contains "qr" uses its last path segment before the loginQR parameter is looked at.
            // After that, any remaining "http:" URL uses its last segment, and an https link with
            // none of these gets an alert.
            qrCode = uri.getQueryParameter("qrcode");
            String loginToken = uri.getQueryParameter("loginQR");

            if (qrCode != null && !qrCode.isEmpty()) {
                processExamQRCode();
            } else if (uri.toString().contains("qr")) {
                // May be null when there is no path; processExamQRCode then just resumes scanning.
                qrCode = uri.getLastPathSegment();
                processExamQRCode();
            } else if (loginToken != null && !loginToken.isEmpty()) {
                processLoginQR(loginToken);
            } else if (uri.toString().contains("http:")) {
                qrCode = uri.getLastPathSegment();
                processExamQRCode();
            } else {
                // The scanner stays paused until the user taps OK on the invalid-code alert.
                Utils.showAlertWithOkay(this, "Karekod geçersiz. Lütfen tekrar deneyiniz!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mScannerView.resumeCameraPreview(QRCodeReaderActivity.this);
                    }
                });
            }
        } else {
            // The length is counted after the trim in handleResult.
            if (qrCode.length() == 11) {
                // 11-character exam qr code
                processExamQRCode();
            } else {
                // otherwise treat it as a login qr code
                processLoginQR(qrCode);
            }
        }
    }

    /**
     * Tablets and check mode hand the code back with RESULT_OK and close; otherwise the exam is
     * opened here through MainExamHolder.
     */
    private void processExamQRCode() {
        if (qrCode == null) {
            mScannerView.resumeCameraPreview(this);
            return;
        }

        qrCode = qrCode.trim();

        if (AppPrefManager.getDeviceUI().equals("tablet")) {
            Intent intent = new Intent();
            if (qrCodeUrl == null) {
                intent.putExtra("qrCode", this.qrCode);
            } else {
                intent.putExtra("qrCode", qrCodeUrl);
            }
            setResult(RESULT_OK, intent);
            finish();
            return;
        } else if (isQRCodeCheck) {
            Intent intent = new Intent();
            intent.putExtra("qrCode", this.qrCode);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        showProgressDialog(false);
        // The activity finishes when the listener fires, whatever value isExamStart holds.
        new MainExamHolder(qrCode, true, true, this, new MainExamHolder.OnExamStartListener() {
            @Override
            public void onSuccess(boolean isExamStart) {
                finish();
            }
        });
    }

    /**
     * A null token is passed on unchanged; only non-null tokens are trimmed.
     */
    private void processLoginQR(String token) {
        if (token != null) token = token.trim();
        showProgressDialog(false);
        LoginAPI.QRCodeLogin(token, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                // The dialog is dismissed before branching, so a failed login leaves the scanner
                // usable again.
                dismissProgressDialog();
                if (result.success) {
                    ToastManager.show("Giriş işlemi başarılı. Tarayıcıdan devam edebilirsiniz!", ToastType.SUCCESS);
                    finish();
                } else {
                    mScannerView.resumeCameraPreview(QRCodeReaderActivity.this);
                }
            }
        });
    }

    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Dexter.withContext(this).withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                    mScannerView.startCamera();
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                    ToastManager.show("Kamera izni vermeden karekod okuma çalışmayacaktır. Ayarlardan lütfen kamera izni veriniz!", ToastType.ERROR);
                    finish();
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                    // Continues straight to the system permission dialog without showing a custom
                    // rationale.
                    permissionToken.continuePermissionRequest();
                }
            }).check();
        }
    }
}
