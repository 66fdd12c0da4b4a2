/*
 * Shows a full-width dialog that lets the student switch the study strategy of one course and
 * saves the new choice through CourseAPI. A caller uses one of the static showCourseStrategy
 * methods, which fill the fields before the fragment is shown. onCreateView then builds the view
 * from those fields: it highlights the row of the current strategy and, when a different
 * suggestion exists, shows that suggestion with a marker icon. Tapping another row sends that
 * strategy to the server and, on success, notifies the listener and closes; tapping the current
 * row only closes the dialog.
 */
package com.velmevex.sebit.Controller.Student.Dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.StrategyType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CustomTypefaceSpan;
import com.velmevex.sebit.Utils.ToastManager;

public class ChangeCourseStrategyDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set to true by showCourseStrategy; onClick sends the save request only when this is true.
     */
    private boolean isCourseStrategy;
    private StrategyType type;
    private String courseName;
    private String courseID;
    /**
     * Strategy to advertise. None, OneriYapma or the same value as type keeps the suggestion block
     * hidden.
     */
    private StrategyType suggestedType;
    /**
     * Called only after the server accepts a change, with no null check, so it must be set
     * whenever a save can succeed.
     */
    private OnChangeCourseStrategyListener listener;

    /**
     * Returns without showing anything when the activity is null or isSavedInstanceSafe reports
     * false, so no fragment transaction is attempted in that state.
     */
    public static void showCourseStrategy(BaseActivity baseActivity, StrategyType type, String courseName, String courseID, StrategyType suggestedStrategy, OnChangeCourseStrategyListener changeCourseStrategyListener) {
        if (baseActivity == null || !baseActivity.isSavedInstanceSafe())
            return;

        ChangeCourseStrategyDialog changeCourseStrategyDialog = new ChangeCourseStrategyDialog();
        changeCourseStrategyDialog.type = type;
        changeCourseStrategyDialog.suggestedType = suggestedStrategy;
        changeCourseStrategyDialog.courseName = courseName;
        changeCourseStrategyDialog.courseID = courseID;
        changeCourseStrategyDialog.listener = changeCourseStrategyListener;
        changeCourseStrategyDialog.fullWidth = true;
        changeCourseStrategyDialog.transparentBg = true;
        changeCourseStrategyDialog.isCourseStrategy = true;
        changeCourseStrategyDialog.show(baseActivity.getSupportFragmentManager(), "ChangeCourseStrategyDialog");
    }

    /**
     * Overload for callers with no suggestion; passing StrategyType.None makes initView return
     * before the suggestion block is filled.
     */
    public static void showCourseStrategy(BaseActivity baseActivity, StrategyType type, String courseName, String courseID, OnChangeCourseStrategyListener changeCourseStrategyListener) {
        showCourseStrategy(baseActivity, type, courseName, courseID, StrategyType.None, changeCourseStrategyListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_change_course_strategy, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        TextView descTextView = rootView.findViewById(R.id.descTextView);
        TextView tvSuggestionInDialog = rootView.findViewById(R.id.tvSuggestionInDialog);
        LinearLayout layStrategyFromBeginning = rootView.findViewById(R.id.layStrategyFromBeginning);
        LinearLayout layStrategyNeeds = rootView.findViewById(R.id.layStrategyNeeds);
        LinearLayout layStrategyQuestions = rootView.findViewById(R.id.layStrategyQuestion);
        LinearLayout laySuggestedStrategy = rootView.findViewById(R.id.laySuggestedStrategy);
        VelmevexFontImageView ivSuggestFromBeginning = rootView.findViewById(R.id.suggestFromBeginning);
        VelmevexFontImageView ivSuggestNeeds = rootView.findViewById(R.id.suggestNeeds);
        VelmevexFontImageView ivSuggestQuestions = rootView.findViewById(R.id.suggestQuestions);

        layStrategyFromBeginning.setOnClickListener(this);
        layStrategyNeeds.setOnClickListener(this);
        layStrategyQuestions.setOnClickListener(this);
        descTextView.setText(String.format("%s dersini %s stratejisiyle çalışıyorsun. İstersen farklı bir strateji seçebilirsin.\n\nBu konuda ne kadar iyi olduğunu düşünüyorsun?", courseName, type.toString()));
        // Only the three selectable strategies get the highlight background; any other type value
        // leaves every row with its layout background.
        switch (type) {
            case SifirdanCalis:
                layStrategyFromBeginning.setBackgroundResource(R.drawable.selected_strategy_bg);
                break;
            case SorularaYuklen:
                layStrategyQuestions.setBackgroundResource(R.drawable.selected_strategy_bg);
                break;
            case EksikleriniKapata:
                layStrategyNeeds.setBackgroundResource(R.drawable.selected_strategy_bg);
                break;
        }
        // The early return leaves laySuggestedStrategy as the layout defines it. For example,
        // suggestedType SorularaYuklen while type is also SorularaYuklen shows no suggestion,
        // since it would repeat the current choice.
        if (suggestedType == StrategyType.None || suggestedType == StrategyType.OneriYapma || suggestedType == type)
            return;
        final String suggestedStrategyName = suggestedType.toString();
        String replacedSuggestedText = getString(R.string.suggestion_strategy_text, suggestedStrategyName);
        // Styles the strategy name inside the formatted suggestion text with the ITALIC and
        // SEMIBOLD font types; 38 is passed to the span helper unchanged.
        CharSequence suggestedText = CustomTypefaceSpan.Companion.multipleFontSpannable(
                replacedSuggestedText,
                suggestedStrategyName,
                38,
                CustomTypefaceSpan.FontType.ITALIC,
                CustomTypefaceSpan.FontType.SEMIBOLD);

        tvSuggestionInDialog.setText(suggestedText);
        laySuggestedStrategy.setVisibility(View.VISIBLE);
        // Exactly one marker icon becomes visible, next to the suggested row, and the other two
        // are hidden.
        switch (suggestedType) {
            case SifirdanCalis:
                ivSuggestFromBeginning.setVisibility(View.VISIBLE);
                ivSuggestQuestions.setVisibility(View.GONE);
                ivSuggestNeeds.setVisibility(View.GONE);
                break;
            case SorularaYuklen:
                ivSuggestFromBeginning.setVisibility(View.GONE);
                ivSuggestQuestions.setVisibility(View.VISIBLE);
                ivSuggestNeeds.setVisibility(View.GONE);
                break;
            case EksikleriniKapata:
                ivSuggestFromBeginning.setVisibility(View.GONE);
                ivSuggestQuestions.setVisibility(View.GONE);
                ivSuggestNeeds.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each row maps to its own strategy, but the row of the current type yields None, and so
        // does any other view id.
        StrategyType selectInformation = StrategyType.None;
        switch (view.getId()) {
            case R.id.layStrategyFromBeginning:
                selectInformation = (type != StrategyType.SifirdanCalis) ? StrategyType.SifirdanCalis : StrategyType.None;
                break;
            case R.id.layStrategyNeeds:
                selectInformation = (type != StrategyType.EksikleriniKapata) ? StrategyType.EksikleriniKapata : StrategyType.None;
                break;
            case R.id.layStrategyQuestion:
                selectInformation = (type != StrategyType.SorularaYuklen) ? StrategyType.SorularaYuklen : StrategyType.None;
                break;
        }
        // None means there is nothing to save, so the else branch simply closes the dialog.
        if (selectInformation != StrategyType.None) {
            // type changes before the request answers and goes back to the previous value if the
            // save fails, so a second tap on the same row retries the request.
            final StrategyType previousType = this.type;
            this.type = selectInformation;
            if (isCourseStrategy) {
                // The dialog stays open until the response arrives. On success the listener runs
                // before dismiss; on failure an error toast is shown and the dialog stays open.
                CourseAPI.saveSingleCourseStrategy(selectInformation, courseID, new OnGetMBaseResultListener() {
                    @Override
                    public void onGetResponse(MBaseResult result) {
                        if (result.success) {
                            listener.didChangeStrategy();
                            ChangeCourseStrategyDialog.this.dismiss();
                        } else {
                            type = previousType;
                            ToastManager.showRequestError(result);
                        }
                    }
                });
            }
        } else
            dismiss();
    }

    /**
     * Callback fired only after a successful save, just before the dialog dismisses.
     */
    public interface OnChangeCourseStrategyListener {
        void didChangeStrategy();
    }
}
