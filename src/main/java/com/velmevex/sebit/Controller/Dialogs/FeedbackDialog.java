/*
 * Shows a feedback form in a dialog, sends the typed message to KapiAPI.saveUserFeedback, and
 * reports the outcome either to a caller-supplied completion listener or as a toast. The static
 * show overloads fill the fields before the fragment is shown, and onCreateView reads them to
 * build the view. For general feedback it also loads comment subcategories from the server and
 * fills a spinner, whose selection replaces the category ID that is sent. When the time limit is
 * on, a stored last-send time disables the send button for up to 20 minutes, and a CountDownTimer
 * shows what remains; dismissing the dialog cancels that timer.
 */
package com.velmevex.sebit.Controller.Dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackMainType;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackResourceLocationType;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackResourceType;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackSubCategory;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Feedback.MFeedbackCategory;
import com.velmevex.sebit.Model.Feedback.MFeedbackCategoryResult;
import com.velmevex.sebit.Model.Feedback.MFeedbackModel;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.KapiAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Feedback.OnFeedbackCategoryListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

public class FeedbackDialog extends BaseDialog implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private final FeedbackSubCategory feedbackSubCategory = FeedbackSubCategory.Comment_FikirOner;

    /**
     * Caller-supplied hint; when non-null it is applied last in initView, so it overrides the
     * parent-user hint.
     */
    private String editTextHint = null;
    private TextView titleTextView;
    private EditText messageEditText;
    private TextView sendButton;
    private TextView tvCountDown;
    private Spinner subjectSpinner;
    private boolean otherVideoFeedback;
    private String positionID;
    private String resourceID, resourceLocationID;

    private String resourceLocationCode;

    private FeedbackMainType feedbackMainType;
    private FeedbackResourceLocationType feedbackResourceLocationType;
    private FeedbackResourceType feedbackResourceType;
    /**
     * Starts as the caller's value (-1 from the short overloads) and is overwritten by
     * onItemSelected whenever a spinner subcategory is picked.
     */
    private int feedBackCategoryID;
    /**
     * Only the ten-argument show overload sets this; the other overloads leave it false, so no
     * cooldown applies to them.
     */
    private boolean isTimeLimited;

    private CountDownTimer timer = null;
    /**
     * Starts empty so the size check after loading is safe when no category with comments is
     * found.
     */
    private ArrayList<MFeedbackCategory> commentSubCategories = new ArrayList<>();
    /**
     * When set, it takes over result handling in onClick: no toast is shown and the dialog closes
     * even on failure.
     */
    private OnCompleteListener<MBaseResult> feedBackCompleteListener = null;

    public FeedbackDialog() {
        // Required empty public constructor
    }
    /**
     * Passes no resource, position or location IDs, so they are later sent as empty strings;
     * isGeneralFeedBack is inverted into otherVideoFeedback.
     */
    public static void show(BaseActivity activity, FeedbackResourceLocationType feedbackResourceLocationType, FeedbackResourceType feedbackResourceType,
                            int feedBackCategoryID, boolean isGeneralFeedBack,
                            String editTextHint, OnCompleteListener<MBaseResult> completeListener) {

        FeedbackDialog dialog = new FeedbackDialog();
        dialog.activity = activity;

        dialog.feedbackResourceLocationType = feedbackResourceLocationType;
        dialog.feedbackResourceType = feedbackResourceType;

        dialog.positionID = null;
        dialog.resourceID = null;
        dialog.feedBackCategoryID = feedBackCategoryID;

        dialog.resourceLocationID = null;
        dialog.resourceLocationCode = null;

        dialog.otherVideoFeedback = !isGeneralFeedBack;

        dialog.editTextHint = editTextHint;
        dialog.feedBackCompleteListener = completeListener;

        dialog.show(activity.getSupportFragmentManager(), "feedBackDialog");
    }

    /**
     * Delegates to the full overload with general location and resource types, no IDs, category
     * -1, no time limit and no listener.
     */
    public static void show(BaseActivity activity) {
        show(activity, FeedbackResourceLocationType.RES_LOC_TYPE_GENERAL, FeedbackResourceType.RESOURCE_TYPE_GENEL,
                null, null, null, -1, false, false, null);
    }

    public static void show(BaseActivity activity, boolean isTimeLimited) {
        show(activity, FeedbackResourceLocationType.RES_LOC_TYPE_GENERAL, FeedbackResourceType.RESOURCE_TYPE_GENEL,
                null, null, null, -1, false, isTimeLimited, null);
    }

    public static void show(BaseActivity activity, FeedbackResourceLocationType feedbackResourceLocationType, FeedbackResourceType feedbackResourceType,
                            String resourceID, String positionID, String resourceLocationCode, int feedBackCategoryID, boolean otherVideoFeedback, boolean isTimeLimited,
                            OnCompleteListener<MBaseResult> completeListener){

        FeedbackDialog dialog = new FeedbackDialog();
        dialog.activity = activity;

        dialog.feedbackResourceLocationType = feedbackResourceLocationType;
        dialog.feedbackResourceType = feedbackResourceType;

        dialog.positionID = positionID;
        dialog.resourceID = resourceID;
        dialog.feedBackCategoryID = feedBackCategoryID;

        dialog.resourceLocationID = resourceID;
        dialog.resourceLocationCode = resourceLocationCode;

        dialog.otherVideoFeedback = otherVideoFeedback;
        dialog.isTimeLimited = isTimeLimited;

        dialog.feedBackCompleteListener = completeListener;

        dialog.show(activity.getSupportFragmentManager(), "feedBackDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * Replaces the window's default background with a transparent one, so only the inflated layout
     * draws anything.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        /* Transparent window background */
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_feedback_layout, container, false);

        initView();
        // Subcategories are fetched only for general feedback; in the other mode the extra section
        // is hidden in initView.
        if (!otherVideoFeedback)
            loadData();

        // Cooldown check: a stored time of 0 or less means nothing has been sent yet. Example:
        // last send 5 minutes ago gives msPassed = 300000 ≤ 1200000, so the button is disabled and
        // the timer runs for 900000 ms (15 minutes).
        if (isTimeLimited){
            long msnLastFeedback = AppPrefManager.getLastFeedbackTime();
            if (msnLastFeedback > 0){
                long msPassed = System.currentTimeMillis() - msnLastFeedback;
                if (msPassed <= 20*60*1000){
                    tvCountDown.setVisibility(View.VISIBLE);
                    sendButton.setAlpha(0.5f);
                    sendButton.setEnabled(false);
                    startTimer(20*60*1000 - msPassed);
                }
            }
        }

        return rootView;
    }
    /**
     * Ticks once per second until milis runs out. onFinish undoes the disabling done in
     * onCreateView.
     */
    private void startTimer(long milis){
        timer = new CountDownTimer(milis,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates. Example: 899500 ms left gives 899 s, which is 14 min
                // 59 s and shows as "14:59".
                long remainingSeconds = millisUntilFinished / 1000;

                long minutes = remainingSeconds / 60;
                long seconds = remainingSeconds % 60;

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> tvCountDown.setText(String.format("%02d:%02d", minutes, seconds)));

            }

            @Override
            public void onFinish() {
                tvCountDown.setVisibility(View.GONE);
                sendButton.setAlpha(1f);
                sendButton.setEnabled(true);

            }
        };
        timer.start();
    }

    /**
     * Overrides the BaseDialog hook. The null check covers dialogs that never started a timer.
     */
    @Override
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Cancelling first stops later ticks or onFinish from touching this dialog's views after
        // it has closed.
        cancelTimer();
        super.onDismiss(dialog);
    }

    /**
     * Requests the category tree for the current location type. From the first returned model, it
     * keeps the subcategory list of a category flagged hasComment, and the last such category
     * wins. Failures are ignored, so the spinner stays unset.
     */
    private void loadData(){

        KapiAPI.getFeedbackCategory(String.valueOf(feedbackResourceLocationType.getValue()), new OnFeedbackCategoryListener() {
            @Override
            public void onGetData(MFeedbackCategoryResult categoryResult) {
                MFeedbackModel feedbackModel = categoryResult.models.get(0);

                if (!feedbackModel.leafStatus){
                    if (feedbackModel.type == feedbackResourceLocationType.getValue()) {
                        for (MFeedbackCategory category : feedbackModel.categoryList) {
                            if (category.hasComment)
                                commentSubCategories = category.categoryList;
                        }
                    }
                    else if (feedbackModel.type == feedbackResourceLocationType.getValue()){
                        MFeedbackCategory feedbackCategorys = feedbackModel.categoryList.get(0);
                        if (!feedbackCategorys.leafStatus)
                            commentSubCategories = feedbackCategorys.categoryList;
                    }
                }

                // The spinner is attached and made visible only when at least one comment
                // subcategory was found.
                if (commentSubCategories.size() > 0)
                    setCategorySpinner();
            }

            @Override
            public void onFail(HTTPStatusCode errorStatus) {

            }
        });

    }

    /**
     * The title text and the parent hint are used only for parent users; for others the title is
     * made INVISIBLE, so its space stays in the layout.
     */
    private void initView(){
        TextView titleView = rootView.findViewById(R.id.titleTextView);
        tvCountDown = rootView.findViewById(R.id.tvCountDown);
        sendButton = rootView.findViewById(R.id.sendButton);
        messageEditText = rootView.findViewById(R.id.messageEditText);

        sendButton.setOnClickListener(this);

        subjectSpinner = rootView.findViewById(R.id.subjectSpinner);
        if (otherVideoFeedback)
            rootView.findViewById(R.id.generalFeedBackExtra).setVisibility(View.GONE);

        if (AppPrefManager.isUserParent()){
            String appName = getString(R.string.app_name);
            titleView.setText(appName + " ile ilgili görüşleriniz bizim için önemli. Görüşlerinizi bu alana yazarak doğrudan " + appName + " ekibine iletebilirsiniz.");
            messageEditText.setHint("Mesajınızı buraya yazabilirsiniz...");
        }else titleView.setVisibility(View.INVISIBLE);

        if (editTextHint != null) messageEditText.setHint(editTextHint);
    }

    /**
     * The category response comes in asynchronously, so the fragment may already be detached;
     * getContext() is then null and nothing is built.
     */
    private void setCategorySpinner(){
        if (getContext() == null) return;
        ArrayAdapter<MFeedbackCategory> adapter = new ArrayAdapter<>(getContext(),
                R.layout.spinner_item, commentSubCategories);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        subjectSpinner.setAdapter(adapter);
        subjectSpinner.setOnItemSelectedListener(this);
        subjectSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Restyles the shown selected item each time the selection changes.
        TextView tv = (TextView) view;
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

        // Position i indexes commentSubCategories directly because that same list backs the
        // adapter.
        feedBackCategoryID = commentSubCategories.get(i).key.id;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(View view) {
        // The trimmed text is both checked and sent, so whitespace-only input is rejected with an
        // error toast and no request is made.
        String feedbackComment = messageEditText.getText().toString().trim();
        if (feedbackComment.isEmpty()) {
            ToastManager.show("Lütfen mesajınızı yazınız!", ToastType.ERROR);
            return;
        }

        // The progress dialog is dismissed first thing in the response callback, whatever the
        // result.
        activity.showProgressDialog(false);

        // Null IDs and codes are sent as empty strings.
        KapiAPI.saveUserFeedback(getContext(), resourceID == null ? "" : resourceID, resourceLocationID == null ? "" : resourceLocationID,
                resourceLocationCode == null ? "" : resourceLocationCode, feedbackResourceLocationType,
                feedbackComment, feedBackCategoryID, feedbackResourceType, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                activity.dismissProgressDialog();

                // The cooldown timestamp is recorded only after a successful send, and only in
                // time-limited mode.
                if (result.success){
                    if(isTimeLimited)
                        AppPrefManager.setLastFeedbackTime();
                }

                if (feedBackCompleteListener != null) {
                    // The result is wrapped in an already-completed Task, so the listener's
                    // onComplete runs right away with it.
                    feedBackCompleteListener.onComplete(Tasks.forResult(result));
                    FeedbackDialog.this.dismiss();
                    return;
                }

                // Without a listener, a failure shows the server's operationMessage and leaves the
                // dialog open so the user can retry.
                if (result.success) {
                    ToastManager.show("Geri bildirim gönderildi.", ToastType.SUCCESS);
                    FeedbackDialog.this.dismiss();
                }
                else ToastManager.show(result.operationMessage, ToastType.ERROR);
            }
        });
    }
}
