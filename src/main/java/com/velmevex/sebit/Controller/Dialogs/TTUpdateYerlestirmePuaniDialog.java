/*
 * Lets the user check or change the OBP value (50–100) and two placement flags before an exam,
 * then reports through OnStartExamListener whether to start it. onCreateView takes the user from
 * the session, wires the views and fills them from AppPrefManager. Clicks on either checkbox or
 * focus on the OBP field mark the form as changed. Starting without changes only calls
 * startExam(true). With changes, onClickSaveChanges validates the OBP, sends the graduation info
 * and starts the exam without waiting for the server. A successful response then saves the values
 * to preferences and runs a chain of further user requests.
 */
package com.velmevex.sebit.Controller.Dialogs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MUserTargetStageResult;
import com.velmevex.sebit.Model.User.MUser;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserTargetStageResultListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.ToastManager;

public class TTUpdateYerlestirmePuaniDialog extends BaseDialog {

    private TextView tvDKABSub;
    private TextView tvLastYearPlacedSub;
    private TextView obpCalculatedTextView;
    private CheckBox dinKulturuCheckBox;
    private CheckBox lastYearPlacedCheckBox;
    private EditText obpEditText;
    /**
     * Default until preferences are loaded; the text watcher and onClickSaveChanges store only
     * values from 50 to 100 here.
     */
    private int obp = 50;
    private final int saveButtonFlags = -1;
    private MUser user = null;
    private OnStartExamListener listener;
    /**
     * Decides whether the start button saves first. Programmatic setChecked and setText calls
     * don't fire the click or focus listeners, so loading stored values leaves it false.
     */
    private boolean isNeedToSave = false;

    public TTUpdateYerlestirmePuaniDialog() {
    }

    public static void show(BaseActivity activity, OnStartExamListener listener) {
        final TTUpdateYerlestirmePuaniDialog ttUpdateYerlestirmePuaniDialog = new TTUpdateYerlestirmePuaniDialog();
        ttUpdateYerlestirmePuaniDialog.listener = listener;
        ttUpdateYerlestirmePuaniDialog.fullWidth = false;
        // Set before show so back press and outside touches can't close it; only the two buttons
        // or a failed user fetch end the dialog.
        ttUpdateYerlestirmePuaniDialog.setCancelable(false);
        ttUpdateYerlestirmePuaniDialog.show(activity.getSupportFragmentManager(), "TTUpdateYerlestirmePuaniDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_tt_update_yerlestirme_puani_bilgileri_layout, container, false);
        this.user = AppDelegate.getSession().user;

        initView();

        checkUserAndLoadRelatedAreas();

        return rootView;
    }

    private void initView() {
        obpCalculatedTextView = rootView.findViewById(R.id.obpCalculatedTextView);
        tvDKABSub = rootView.findViewById(R.id.tvDKABSub);
        tvLastYearPlacedSub = rootView.findViewById(R.id.tvLastYearPlacedSub);
        obpEditText = rootView.findViewById(R.id.obpEditText);

        dinKulturuCheckBox = rootView.findViewById(R.id.dinKulturuCheckBox);
        dinKulturuCheckBox.setOnClickListener(v -> {
            isNeedToSave = true;
            setDKABCheckBox(dinKulturuCheckBox.isChecked());
        });

        lastYearPlacedCheckBox = rootView.findViewById(R.id.lastYearPlacedCheckBox);
        lastYearPlacedCheckBox.setOnClickListener(v -> {
            isNeedToSave = true;
            setLastYearPlacedCheckBox(lastYearPlacedCheckBox.isChecked());
        });

        obpEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    Integer.parseInt(s.toString().trim());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    int value = Integer.parseInt(s.toString().trim());

                    // Only 50 to 100 are taken, and the calculated score is five times the OBP, so
                    // 85 shows 425. Other numbers and unparseable text leave both obp and the
                    // score text unchanged.
                    if (value > 49 && value < 101) {
                        obp = value;
                        obpCalculatedTextView.setText(String.valueOf(obp * 5));
                    }
                } catch (Exception ignored) {
                }

            }
        });

        obpEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                isNeedToSave = true;
            }
        });

        rootView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    // Cancelling reports false and never saves, even if the form was changed.
                    listener.startExam(false);
                }
                dismiss();
            }
        });

        rootView.findViewById(R.id.btnStartExam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus on the OBP field alone counts as a change, so tapping into it leads to a
                // save and a server request even if the value stays the same.
                if(isNeedToSave) {
                    onClickSaveChanges();
                } else {
                    if(listener != null) {
                        listener.startExam(true);
                    }
                    dismiss();
                }
            }
        });

    }

    public void onClickSaveChanges() {
        try {
            // The field is parsed again rather than relying on obp, because the watcher ignores
            // out-of-range input. Typing 120 leaves obp at its last valid value, but this check
            // rejects it with a toast and keeps the dialog open.
            int value = Integer.parseInt(obpEditText.getText().toString().trim());

            if(value < 50 || value > 100) {
                ToastManager.show("OBP değeri 50 ile 100 arasında bir değer olmalıdır!", ToastType.ERROR);
                return;
            }

            obp = value;
        } catch (Exception e) {
            ToastManager.show("Lütfen geçerli bir OBP değeri giriniz!", ToastType.ERROR);
            return;
        }

        // The success toast and startExam(true) follow immediately, so the server request and the
        // steps in its callbacks complete after the dialog is gone.
        isNeedToSave = false;
        updateUserGraduationInfo();
        ToastManager.show("Yapmış olduğunuz değişiklikler kaydedildi.", ToastType.INFO);

        // Asks the host activity's window to keep the soft keyboard hidden after OBP editing.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if(listener != null) {
            listener.startExam(true);
        }
        dismiss();
    }

    private void updateUserGraduationInfo() {
        // Classroom 9 and 10 send empty values with no listener, so neither the preferences nor
        // the follow-up requests are updated for them.
        if (user.classroom == 9 || user.classroom == 10) {
            UserAPI.setUserGraduationInfo(
                    "",
                    "",
                    "",
                    "",
                    null);
        } else {
            // The OBP goes to the server multiplied by five, so 80 becomes "400", and the third
            // flag is always "true".
            UserAPI.setUserGraduationInfo(
                    String.valueOf(obp * 5),
                    lastYearPlacedCheckBox.isChecked() ? "true" : "false",
                    "true",
                    dinKulturuCheckBox.isChecked() ? "true" : "false",
                    new OnGetMBaseResultListener() {
                        @Override
                        public void onGetResponse(MBaseResult result) {
                            if (result.success) {
                                // The obp and checkbox states are read when the response arrives and
                                // saved only after server success.
                                AppPrefManager.setOBP(obp);
                                AppPrefManager.setDKABInfo(dinKulturuCheckBox.isChecked());
                                AppPrefManager.setLastYearPlaced(lastYearPlacedCheckBox.isChecked());

                                // Each request in this chain starts only after the previous one
                                // returns: target stage, then target net calculation, then user
                                // case "1". A failure at any step ends the chain silently.
                                UserAPI.saveUserTargetStage(new OnUserTargetStageResultListener() {
                                    @Override
                                    public void onGetData(MUserTargetStageResult userTargetStage) {
                                        UserAPI.setTargetNetCalculation(new OnGetMBaseResultListener() {
                                            @Override
                                            public void onGetResponse(MBaseResult result) {
                                                if (result.success) {

                                                    UserAPI.setUserCase("1", new OnGetMBaseResultListener() {
                                                        @Override
                                                        public void onGetResponse(MBaseResult result) {
                                                            if (result.success) {
                                                                // Step 1 is marked and sent only once; if it is
                                                                // already set, no update request is made.
                                                                if (!user.userStep.step1) {
                                                                    user.userStep.step1 = true;
                                                                    updateUserSteps();
                                                                }
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFail(HTTPStatusCode statusCode) {

                                    }
                                });
                            }
                        }
                    });
        }
    }

    private void updateUserSteps() {
        UserAPI.updateUserStep(this.user.userStep, new OnGetMBaseResultListener() {

            @Override
            public void onGetResponse(MBaseResult result) {
                result.operationCode.isOk();
                // Marks the form as changed again once the step update responds, whatever the
                // result.
                isNeedToSave = true;
            }
        });
    }

    private void checkUserAndLoadRelatedAreas() {
        // With no session user, this fetches one and reruns the method on success, which refills
        // the fields a second time; a failed fetch shows an error and closes the dialog. There is
        // no return, so either way the fields below are filled from preferences right away.
        if (this.user == null) {
            UserAPI.getUserInfo(new OnRequestStatusListener() {
                @Override
                public void onGetResponse(boolean success) {

                    if (success) {
                        TTUpdateYerlestirmePuaniDialog.this.user = AppDelegate.getSession().user;
                        checkUserAndLoadRelatedAreas();
                    } else {
                        ToastManager.show("Bilgiler alınırken bir hata meydana geldi.", ToastType.ERROR);
                        dismiss();
                    }
                }
            });
        }

        obp = AppPrefManager.getOBP();
        lastYearPlacedCheckBox.setChecked(AppPrefManager.getLastYearPlaced());
        dinKulturuCheckBox.setChecked(AppPrefManager.getDKABInfo());
        // Setting the text also runs the text watcher, which stores the value into obp again when
        // it is within 50 to 100.
        obpEditText.setText(String.valueOf(obp));
        obpCalculatedTextView.setText(String.valueOf(obp * 5));
    }

    private void setDKABCheckBox(boolean isCheck) {
        dinKulturuCheckBox.setChecked(isCheck);
        if (isCheck) {
            tvDKABSub.setText("Sondaki Felsefe Grubu soruları hesaba katılmayacak.");
        } else {
            tvDKABSub.setText("Din Kültürü ve Ahlak Bilgisi soruları hesaba katılmayacak.");
        }
    }

    /**
     * The subtitle text is the only effect here; the value sent to the server is obp * 5 either
     * way, and this checkbox state is sent as its own flag.
     */
    private void setLastYearPlacedCheckBox(boolean isCheck) {
        lastYearPlacedCheckBox.setChecked(isCheck);
        if (isCheck) {
            tvLastYearPlacedSub.setText("OBP katsayısı 0,06 olarak alınacak.");

        } else {
            tvLastYearPlacedSub.setText("OBP katsayısı 0,12 olarak alınacak.");
        }
    }

    /**
     * startExam(true) follows a save or an unchanged form; startExam(false) follows cancel.
     */
    public interface OnStartExamListener {
        void startExam(boolean status);
    }

}
