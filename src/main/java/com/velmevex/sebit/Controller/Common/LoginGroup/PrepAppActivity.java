/*
 * Runs a chain of server calls that prepares the logged-in user, then hands off to navigateUser.
 * Users whose userCase is 2 save their target stage and go straight to the target-net step. All
 * other users first fetch their graduation info, post it back, and then run the estimated-net
 * step. Each step starts the next one only from its success callback, and each failure shows an
 * error view whose retry repeats just that step.
 */
package com.velmevex.sebit.Controller.Common.LoginGroup;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MStudentDashboardResult;
import com.velmevex.sebit.Model.MUserGraduationInfoResult;
import com.velmevex.sebit.Model.MUserTargetStageResult;
import com.velmevex.sebit.Network.Apis.Listeners.OnStudentDashboardListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnGraduationInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserTargetStageResultListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;

public class PrepAppActivity extends BaseActivity {

    /**
     * Sent unchanged when there is no usable graduation record, so that case posts 250 points. It
     * is overwritten only by a positive achievementPoint from the server.
     */
    private String achievementPoint = "250";
    /**
     * Stays empty unless a graduation record with positive points arrives. In that case it becomes
     * "false" before setGraduationInfo reads it.
     */
    private String isInfo = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prep_app);
        hideActionBar();
        initViews();

        // Every later step reads or writes the session user, so without one the activity closes
        // before any request is made.
        if (AppDelegate.getSession().user == null){
            finish();
            return;
        }

        if (AppDelegate.getSession().user.userCase == 2){
            saveUserTargetStage();
        }else {
            getUserGraduationInfo();
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Staggers the loading UI: the title appears 500 ms after resume and the progress bar 300
        // ms after that, 800 ms in all. Both posts are scheduled again on each resume.
        new Handler().postDelayed(() -> {
            findViewById(R.id.titleTextView).setVisibility(View.VISIBLE);

            new Handler().postDelayed(() -> findViewById(R.id.progressBar).setVisibility(View.VISIBLE), 300);
        },500);
    }

    private void getUserGraduationInfo() {
        UserAPI.getUserGraduationInfo(new OnGraduationInfoResultListener() {
            @Override
            public void onGetData(MUserGraduationInfoResult data) {
                // Only the first record is checked. For example, a first record with
                // achievementPoint 312 sends "312" with isInfo "false". A null record or 0 points
                // takes the else branch, which sends the defaults "250" and "".
                if (data.userGraduationInfo.get(0) != null && data.userGraduationInfo.get(0).achievementPoint > 0){
                    // Kullanıcı mezun ise;
                    achievementPoint = String.valueOf(data.userGraduationInfo.get(0).achievementPoint);
                    isInfo = "false";
                    setGraduationInfo(data.userGraduationInfo.get(0));
                }else{
                    // Kullanıcı mezun değilse mezuniyet bilgileri boş gönderilir.
                    setGraduationInfo(null);
                }
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                // noItemFound means the user has no graduation record, so the chain continues with
                // null data instead of showing an error.
                if (statusCode != HTTPStatusCode.noItemFound){
                    showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", statusCode.getValue(), () -> getUserGraduationInfo());
                }else {
                    setGraduationInfo(null);
                }
            }
        });
    }

    private void saveUserTargetStage() {
        UserAPI.saveUserTargetStage(new OnUserTargetStageResultListener() {
            @Override
            public void onGetData(MUserTargetStageResult data) {
                setTargetNetCalculation();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        saveUserTargetStage();
                    }
                });
            }
        });
    }

    /**
     * A null record sends empty strings for placed and dKAB; otherwise each boolean becomes "true"
     * or "false". Preferences are written only after the server accepts and only for a non-null
     * record. The retry resends the same record.
     */
    private void setGraduationInfo(MUserGraduationInfoResult.MUserGraduationInfo data) {

        String placed = "";
        String dKAB = "";

        if (data != null){
            placed = data.placed ? "true" : "false";
            dKAB = data.dkab ? "true" : "false";
        }

        UserAPI.setUserGraduationInfo(achievementPoint, placed, isInfo, dKAB, result -> {
            if (result.success){
                if (data != null){
                    AppPrefManager.setDKABInfo(data.dkab);
                    AppPrefManager.setLastYearPlaced(data.placed);
                }
                setEstimatedNetCalculation();
            }else{
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", result.operationCode.getValue(), () -> setGraduationInfo(data));
            }
        });
    }

    private void setEstimatedNetCalculation() {
        UserAPI.setEstimatedNetCalculation(result -> {
            if (result.success){
                setTargetNetCalculation();
            }else{
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", result.operationCode.getValue(), this::setEstimatedNetCalculation);
            }
        });
    }

    private void setTargetNetCalculation() {
        // Both paths meet here: after the target stage is saved, or after the estimated-net step
        // succeeds.
        UserAPI.setTargetNetCalculation(result -> {
            if (result.success){
                setUserCase();
            }else{
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", result.operationCode.getValue(), PrepAppActivity.this::setTargetNetCalculation);
            }
        });
    }

    private void setUserCase(){
        UserAPI.setUserCase("1", result -> {
            if (result.success){
                // The session's userCase changes only after the server accepts case 1, so a failed
                // call leaves it as it was and the retry sends "1" again.
                AppDelegate.getSession().user.userCase = 1;
                getUserDashboard();
            }else{
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", result.operationCode.getValue(), PrepAppActivity.this::setUserCase);
            }
        });
    }

    private void getUserDashboard() {
        // Both success and failure lead to navigateUser, so a dashboard error does not keep the
        // user on this screen.
        CacheManager.getManager().getDashboard(new OnStudentDashboardListener() {
            @Override
            public void onGetData(MStudentDashboardResult object) {
                // Dashboard bilgisini hafızaya data aldı.
                navigateUser();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                navigateUser();
            }
        });
    }
}
