/*
 * Base class for the personalization onboarding pages: it loads the signed-in user, wires the
 * shared page controls, and forwards navigation to the host activity. setUpDefaults must run after
 * the subclass has inflated rootView, because it looks up every view there. It takes the user from
 * the session, or fetches it when the session has none, and copies the classroom and point type
 * name into fields. skipToNext only has an effect inside PersonalizationOnBoardActivity.
 * updateUserSteps sends the user's step flags to the server and needs a non-null user.
 */
package com.velmevex.sebit.Controller.Student.Personalization;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.User.MUser;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.DimentionManager;

public class BasePersonalizationOnBoardFragment extends BaseFragment {

    /**
     * Stays null until the session holds a user or the fetch in setUpDefaults succeeds; updateUser
     * and updateUserSteps dereference it without a check.
     */
    public MUser user = null;
    public int classroom;
    public String userPointTypeName;
    private LinearLayout clPart1, clPart2;

    public BasePersonalizationOnBoardFragment() {}

    public void setUpDefaults() {
        user = AppDelegate.getSession().user;
        // When the user is missing, the fetch is asynchronous, so classroom stays 0 and
        // userPointTypeName stays null until it succeeds; a failed fetch leaves them unset.
        if(user == null) {
            UserAPI.getUserInfo(new OnRequestStatusListener() {
                @Override
                public void onGetResponse(boolean success) {
                    if(success) {
                        user = AppDelegate.getSession().user;
                        updateUser();
                    }
                }
            });
        } else {
            updateUser();
        }

        FrameLayout flContainer = rootView.findViewById(R.id.frameLayoutContainer);
        clPart1 = rootView.findViewById(R.id.clPart1);
        clPart2 = rootView.findViewById(R.id.clPart2);

        clPart1.setEnabled(false);

        // Gives the page container a fixed width of the full screen and the parent's full height.
        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(DimentionManager.getScreenWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
        flContainer.setLayoutParams(containerLayoutParams);

        rootView.findViewById(R.id.chooseButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLeftView();
            }
        });

        rootView.findViewById(R.id.skipButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipToNext(0);
            }
        });

        rootView.findViewById(R.id.skipV1Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipToNext(0);
            }
        });

        // A click listener with an empty body makes the overlay consume taps, so views beneath it
        // get none while it is visible; the next line hides it.
        rootView.findViewById(R.id.touchDisableLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rootView.findViewById(R.id.touchDisableLayout).setVisibility(View.GONE);
    }

    private void updateUser() {
        classroom = user.classroom;
        userPointTypeName = user.pointTypeName;
    }

    /**
     * Turns on clPart1, removes clPart2 from the layout, and hides the tap-blocking overlay.
     */
    private void showLeftView() {
        clPart1.setEnabled(true);
        clPart2.setVisibility(View.GONE);

        rootView.findViewById(R.id.touchDisableLayout).setVisibility(View.GONE);
    }

    /**
     * Does nothing when the fragment is detached or hosted by another activity; otherwise passes
     * the delay through unchanged.
     */
    public void skipToNext(long delay) {
        FragmentActivity activity = getActivity();
        if(activity != null) {
            if(activity instanceof PersonalizationOnBoardActivity)
                ((PersonalizationOnBoardActivity) activity).skipToNext(delay);
        }

    }

    /**
     * The extra flags depend on app-wide settings, not on this page. The whole userStep object is
     * sent, and the server response is ignored.
     */
    public void updateUserSteps() {
        if(AppPrefManager.isUserSDS()) {
            user.userStep.step1 = true;
            user.userStep.step2 = true;
        }
        if(AppConfig.isAppAdes())
            user.userStep.step6 = true;
        UserAPI.updateUserStep(user.userStep, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {

            }
        });
    }

    /**
     * True only for classroom 9 or 10, so it returns false while classroom is still 0 before the
     * user loads.
     */
    public boolean isUserSDS() {
        if(classroom == 9 || classroom == 10){
            return true;
        }
        return false;
    }
}
