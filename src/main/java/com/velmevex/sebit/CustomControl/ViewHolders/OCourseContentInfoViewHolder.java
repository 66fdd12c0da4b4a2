/*
 * Fills the header row of a course content list. The constructor wires three clickable views to
 * the holder's own onClick. updateView shows the course names, a warning or completion summary,
 * the question bar, the strategy, the processing date and the graph. When AppConfig.isVelmevex()
 * is true, updateView also stores the suggested strategy from the async reply, and a later tap on
 * the strategy area passes it to the listener. Taps on the switcher cycle the content filter and
 * save it. setListener must run before any tap, since onClick calls the listener unchecked.
 */
package com.velmevex.sebit.CustomControl.ViewHolders;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.CustomControl.OCourseInfoExtendedGraphView;
import com.velmevex.sebit.CustomControl.QuestionProgressBar;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.StrategyType;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Model.MSuggestStrategyResult;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseSuggestionStrategyPlanResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CustomTypefaceSpan;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.VelmevexFontHelper;

public class OCourseContentInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final VelmevexFontImageView velmevexFontIcon;
    /**
     * Index into strategyArray of the label the switcher shows; it starts at 1 when the saved
     * filter is on, else 0.
     */
    private int currentIndex = 0;
    private final OCourseInfoExtendedGraphView graphView;
    private final TextView courseNameTextView;
    private final TextView courseSubjectNameTextView;
    private final String[] strategyArray;
    private final TextView strategyTextView;
    private final TextSwitcher contentFilterSwitcher;

    private final TextView contentProcessingDateTextView;

    private final TextView lblContentPassedDate;

    private final TextView tvPassedInfoData;

    private final TextView tvSuggestion;

    private final SquareLinearLayout squareLinearLayout;
    private final QuestionProgressBar questionProgressBar;
    private final LinearLayout layoutContentInformationSub;
    private final LinearLayout linearLayoutBottomTexts;
    private final Resources androidResources;
    /**
     * Read from preferences once per holder. onClick flips it and writes it back, so holders built
     * later start from the latest choice.
     */
    private boolean filterForStrategy = AppPrefManager.getFilterContentListForStrategy();

    private final boolean isAdes = AppPrefManager.isAdes();


    private OCourseContentInfoViewHolderListener listener;

    /**
     * Starts as None, and only the suggestion reply in updateView changes it.
     */
    StrategyType suggestedStrategy = StrategyType.None;

    public interface OCourseContentInfoViewHolderListener {
        void onStrategyFilterChanged(boolean status);

        void openSuggestedContent();

        void onChangeStrategy(StrategyType strategyType);
    }

    public void setListener(OCourseContentInfoViewHolderListener listener) {
        this.listener = listener;
    }

    public OCourseContentInfoViewHolder(View view) {
        super(view);

        androidResources = view.getContext().getResources();

        graphView = view.findViewById(R.id.graphView);

        courseNameTextView = itemView.findViewById(R.id.courseName);

        courseSubjectNameTextView = itemView.findViewById(R.id.courseSubjectName);
        squareLinearLayout = itemView.findViewById(R.id.squareLinearLayout);
        questionProgressBar = itemView.findViewById(R.id.questionProgressBar);
        contentFilterSwitcher = itemView.findViewById(R.id.contentFilterSwitcher);
        velmevexFontIcon = itemView.findViewById(R.id.velmevexFontIcon);

        strategyArray = androidResources.getStringArray(R.array.filter_strategy);

        // The saved filter picks the initial label: on selects entry 1 of filter_strategy, off
        // selects entry 0. The <u> wrapper makes it render underlined.
        currentIndex = filterForStrategy ? 1 : 0;
        contentFilterSwitcher.setCurrentText(Html.fromHtml("<u>" + strategyArray[currentIndex] + "</u>"));

        LinearLayout layoutStrategy = view.findViewById(R.id.layStrategy);

        layoutContentInformationSub = itemView.findViewById(R.id.layoutContentInformationSub);
        linearLayoutBottomTexts = itemView.findViewById(R.id.linearLayoutBottomTexts);

        strategyTextView = itemView.findViewById(R.id.strategyTextView);

        contentProcessingDateTextView = itemView.findViewById(R.id.contentProcessingDateTextView);

        lblContentPassedDate = itemView.findViewById(R.id.lblContentPassedDate);

        tvPassedInfoData = itemView.findViewById(R.id.tvPassedInfoData);

        tvSuggestion = view.findViewById(R.id.tvSuggestion);


        // All three taps route to onClick, which tells them apart by view id.
        squareLinearLayout.setOnClickListener(this);

        contentFilterSwitcher.setOnClickListener(this);

        layoutStrategy.setOnClickListener(this);

    }

    public void updateView(String courseName, String courseSubjectName, MCourseInfoContentResult courseInfoContent, String courseId) {

        // Null names become empty text, so a recycled row never keeps the previous course's name.
        courseNameTextView.setText(courseName == null ? "" : courseName);
        courseSubjectNameTextView.setText(courseSubjectName == null ? "" : courseSubjectName);

        // Sends a network request on every bind, but only when AppConfig.isVelmevex(). The reply
        // updates tvSuggestion later, outside this method.
        if(AppConfig.isVelmevex()) {
            CourseAPI.getSuggestionStrategyPlan(courseId, new OnCourseSuggestionStrategyPlanResultListener() {
                @Override
                public void onGetData(MSuggestStrategyResult result) {

                    int suggestStrategyId = -1;

                    // Any missing level of the nested result leaves the id at -1, which the next
                    // check treats as no suggestion.
                    if (result != null && result.getSuggestStrategy() != null && result.getSuggestStrategy().getSuggestStrategy() != null) {
                        suggestStrategyId = result.getSuggestStrategy().getSuggestStrategy();
                    }

                    // A suggestion is shown only for a positive id that differs from the course's
                    // current strategy. For example, if the current strategy's value is 2, a reply
                    // of 2 or -1 hides tvSuggestion and resets suggestedStrategy to None.
                    if (suggestStrategyId > 0 && suggestStrategyId != courseInfoContent.getStrategyType().getValue()) {
                        suggestedStrategy = StrategyType.getByValue(suggestStrategyId);

                        String suggestedStrategyText = suggestedStrategy.toString();
                        String s = androidResources.getString(R.string.suggestion_strategy_text, suggestedStrategyText);

                        SpannableStringBuilder spn = CustomTypefaceSpan.Companion.multipleFontSpannable(s, suggestedStrategyText, 38, CustomTypefaceSpan.FontType.ITALIC, CustomTypefaceSpan.FontType.SEMIBOLD);

                        tvSuggestion.setText(spn);
                        tvSuggestion.setVisibility(View.VISIBLE);
                    } else {

                        suggestedStrategy = StrategyType.None;
                        tvSuggestion.setVisibility(View.GONE);

                    }

                }

                // A failed request changes nothing: tvSuggestion and suggestedStrategy keep what
                // an earlier bind or reply left.
                @Override
                public void onFail(HTTPStatusCode code) {

                }
            });
        }


        // There are three exclusive layouts: a fixed warning text, a completion summary when
        // passedInfo says passed, or the regular info and bottom texts. Each branch sets the
        // visibility of all four text blocks.
        if(courseInfoContent.showExtracurricularWarning){

            // INVISIBLE, not GONE, keeps the icon square's space, so the header layout does not
            // shift.
            squareLinearLayout.setVisibility(View.INVISIBLE);
            layoutContentInformationSub.setVisibility(View.GONE);
            linearLayoutBottomTexts.setVisibility(View.GONE);
            lblContentPassedDate.setVisibility(View.VISIBLE);
            tvPassedInfoData.setVisibility(View.VISIBLE);
            lblContentPassedDate.setText("Bu konu YKS kapsamından çıkartıldı.");
            tvPassedInfoData.setText("Öğrenmek istersen içerikler kullanımına açık.");

        }else{

            squareLinearLayout.setVisibility(View.VISIBLE);

            if(courseInfoContent.passedInfo != null &&courseInfoContent.passedInfo.passed) {

                squareLinearLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#70B215")));
                velmevexFontIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("check"));

                layoutContentInformationSub.setVisibility(View.GONE);
                linearLayoutBottomTexts.setVisibility(View.GONE);
                lblContentPassedDate.setVisibility(View.VISIBLE);
                tvPassedInfoData.setVisibility(View.VISIBLE);

                String passedAt = DateManager.convertDoubleDateTo(courseInfoContent.passedInfo.passedDate, "dd MMMM yyyy");

                lblContentPassedDate.setText("Bu konuyu " + passedAt + " tarihinde tamamladın.");

                // The cast applies to performance before the addition, so a performance of 72.9
                // gives 72 + 1 = 73.
                int tagPerformance = (int) courseInfoContent.passedInfo.performance + 1;

                double touchedTags = courseInfoContent.passedInfo.touchedTagCount;
                double touchableTags = courseInfoContent.passedInfo.touchableTagCount;

                // The share of touchable tags that were touched, truncated: 3 of 4 gives 75, 2 of
                // 3 gives 66. With touchableTagCount at 0 the double division gives NaN or
                // Infinity, which the cast turns into 0 or Integer.MAX_VALUE.
                int tagComplete = (int) ((touchedTags / touchableTags) * 100);

                String passedInfoData = "%" + tagPerformance + " kapsamda %" + tagComplete + " kavrama ile konuyu tamamladın.";

                tvPassedInfoData.setText(passedInfoData);

            }else{
                layoutContentInformationSub.setVisibility(View.VISIBLE);
                linearLayoutBottomTexts.setVisibility(View.VISIBLE);
                lblContentPassedDate.setVisibility(View.GONE);
                tvPassedInfoData.setVisibility(View.GONE);

                squareLinearLayout.setBackgroundTintList(null);
                // The tint is cleared first, so green from a passed bind does not linger on a
                // recycled view. The drawable then shows whether suggested content exists.
                squareLinearLayout.setBackgroundResource(courseInfoContent.suggestedContent == null ? R.drawable.bg_lesson_icon_passive : R.drawable.bg_lesson_icon_active);
            }

        }

        // Runs for every branch, so the progress bar, strategy, date and graph always reflect this
        // bind's data.
        questionProgressBar.updateQuestionCount(courseInfoContent.correctCount,
                courseInfoContent.wrongCount, courseInfoContent.emptyCount, String.valueOf(courseInfoContent.getSpanQuestionCount()));


        strategyTextView.setText(courseInfoContent.getStrategyType().toString());

        contentProcessingDateTextView.setText(courseInfoContent.getContentProssesingDate());

        graphView.updateView(courseInfoContent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contentFilterSwitcher: {
                // The label advances cyclically: with n entries, index n-1 wraps to 0, so a
                // two-entry array alternates between 1 and 0.
                if (currentIndex == strategyArray.length - 1) {
                    currentIndex = 0;
                } else {
                    currentIndex++;
                }

                contentFilterSwitcher.setCurrentText(Html.fromHtml("<u>" + strategyArray[currentIndex] + "</u>"));

                // The new choice is saved to preferences, then sent to FrontEndAPI, then to the
                // listener.
                filterForStrategy = !filterForStrategy;

                AppPrefManager.setFilterContentListForStrategy(filterForStrategy);

                FrontEndAPI.filterStrategyDidChange(filterForStrategy);

                listener.onStrategyFilterChanged(filterForStrategy);

                // The explanatory dialog appears at most once, and only when the filter is turned
                // on while an activity is current. The shown flag is saved before the dialog
                // opens. With no current activity the flag stays unset, so a later turn-on can
                // still show it.
                if(filterForStrategy && AppPrefManager.getDidShowFilterForStrategyAlert() == false
                        && AppDelegate.getAppDelegate().currentActivity != null) {

                    AppPrefManager.setDidShowFilterForStrategyAlert(true);

                    // isAdes picks a hard-coded message; otherwise the text comes from a string
                    // resource.
                    if(isAdes){
                        AppDelegate.getAppDelegate().currentActivity.showLovelyDialog("Yaptığın seçimle artık tüm konularda sadece stratejine uygun içerikleri görebileceksin.\n" +
                                "Herhangi bir konuda seçimini değiştirdiğinde yine tüm içeriklere ulaşabilirsin.");
                    }else {
                        AppDelegate.getAppDelegate().currentActivity.showLovelyDialog(AppDelegate.getAppDelegate().getString(R.string.yaptiginsecimle_artik_tum_konularda_sadece_stratejine_uygun_velmevex_icerikleri_gorebileceksin));
                    }
                }

            }
            break;
            case R.id.squareLinearLayout: {
                listener.openSuggestedContent();
            }
            break;
            case R.id.layStrategy: {

                // Passes None until a suggestion reply has set a strategy.
                listener.onChangeStrategy(suggestedStrategy);
            }
            break;
        }

    }
}
