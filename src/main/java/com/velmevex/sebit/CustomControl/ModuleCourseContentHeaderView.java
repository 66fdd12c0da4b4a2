/*
 * Header above a course content list that shows the current item position and the total, plus a
 * toggle for filtering content by strategy. The teacher and isAdes flags are read once from
 * AppPrefManager when the view is built, and the filter flag starts from its stored value. Tapping
 * the strategy row or its switcher flips the flag, stores it, reports it to FrontEndAPI and the
 * listener, and may show a one-time dialog. setCourseInfoContentResult supplies the data that
 * updateView and the strategy label read.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;

public class ModuleCourseContentHeaderView extends RelativeLayout implements View.OnClickListener {
    /**
     * Both flags are fixed at construction, so a later change in preferences does not reach an
     * existing header.
     */
    private final boolean isTeacher = AppPrefManager.isUserTeacher();
    private final boolean isAdes = AppPrefManager.isAdes();
    private TextView tvCurrentItemIndex;
    private TextView tvNumberTotalItem;
    private boolean filterForStrategy;
    private MCourseInfoContentResult courseInfoContentResult;
    private ModuleCourseContentHeaderViewListener listener;
    private TextSwitcher strategyFilterSwitcher;

    public ModuleCourseContentHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public ModuleCourseContentHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ModuleCourseContentHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ModuleCourseContentHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_module_course_content_header_o, this, true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent));

        // Starts from the persisted choice, so the filter carries over when the header is created
        // again.
        filterForStrategy = AppPrefManager.getFilterContentListForStrategy();

        OCourseInfoExtendedGraphView graphView = findViewById(R.id.graphView);
        ContentIconView contentIconView = findViewById(R.id.contentIconView);

        tvNumberTotalItem = findViewById(R.id.tvNumberTotalItem);
        tvCurrentItemIndex = findViewById(R.id.tvCurrentItemIndex);

        LinearLayout layStrategy = findViewById(R.id.layStrategy);
        layStrategy.setOnClickListener(this);

        strategyFilterSwitcher = findViewById(R.id.strategyFilterSwitcher);
        strategyFilterSwitcher.setOnClickListener(this);

        // Consume clicks so they do not reach views below the header
        setOnClickListener(v -> {
        });

        // Teachers never see the strategy toggle, and updateStrategyLabelForFilter also returns
        // early for them.
        if (isTeacher) {
            layStrategy.setVisibility(GONE);
        }
    }

    /**
     * For lists outside a module, the notch and the index counter are hidden.
     */
    public void prepareForNonModuleList() {
        findViewById(R.id.layNotch).setVisibility(GONE);
        findViewById(R.id.layIndex).setVisibility(GONE);
    }

    public void prepareByQuestionApproachMode() {
        findViewById(R.id.layStrategy).setVisibility(GONE);
    }

    public void setListener(ModuleCourseContentHeaderViewListener listener) {
        this.listener = listener;
    }

    /**
     * The row and the switcher share this handler, so a tap on either one toggles the filter once.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layStrategy || id == R.id.strategyFilterSwitcher) {
            updateStrategyLabelForFilter();

            filterForStrategy = !filterForStrategy;
            AppPrefManager.setFilterContentListForStrategy(filterForStrategy);
            FrontEndAPI.filterStrategyDidChange(filterForStrategy);
            // The listener is called without a null check, so setListener must run before the
            // toggle can be tapped.
            listener.onStrategyFilterChanged(filterForStrategy);
            // The alert targets only the first switch to filtering. The shown flag is stored only
            // when a current activity exists to display it, so with no activity the alert waits
            // for a later toggle to true.
            if (filterForStrategy && !AppPrefManager.getDidShowFilterForStrategyAlert()) {
                if (AppDelegate.getAppDelegate().currentActivity != null) {
                    AppPrefManager.setDidShowFilterForStrategyAlert(true);
                    if (isAdes)
                        AppDelegate.getAppDelegate().currentActivity.showLovelyDialog("Yaptığın seçimle artık tüm konularda sadece stratejine uygun içerikleri görebileceksin.\nHerhangi bir konuda seçimini değiştirdiğinde yine tüm içeriklere ulaşabilirsin.");
                    else
                        AppDelegate.getAppDelegate().currentActivity.showLovelyDialog(AppDelegate.getAppDelegate().getString(R.string.yaptiginsecimle_artik_tum_konularda_sadece_stratejine_uygun_velmevex_icerikleri_gorebileceksin));
                }
            }
        }
    }

    /**
     * For non-teachers this needs courseInfoContentResult set, since the strategy type is read
     * from it. While filtering, the label is the strategy name upper-cased and underlined through
     * HTML; otherwise it is a fixed underlined text.
     */
    private void updateStrategyLabelForFilter() {
        if (isTeacher) return;
        if (!isAdes) {
            strategyFilterSwitcher.setCurrentText(Html.fromHtml("<u>" + courseInfoContentResult.getStrategyType().toString().toUpperCase() + "</u>"));
        }
        if (filterForStrategy) {
            strategyFilterSwitcher.setCurrentText(Html.fromHtml("<u>" + courseInfoContentResult.getStrategyType().toString().toUpperCase() + "</u>"));
        } else {
            strategyFilterSwitcher.setCurrentText(Html.fromHtml("<u>TÜM İÇERİKLER</u>"));
        }
    }

    public void setCourseInfoContentResult(MCourseInfoContentResult courseInfoContentResult) {
        this.courseInfoContentResult = courseInfoContentResult;
        // A null result is stored but causes no refresh, so the previous index and label stay on
        // screen.
        if (courseInfoContentResult != null) {
            updateView();
        }
    }

    public void updateView() {
        if (courseInfoContentResult == null) {
            return;
        }

        // selectedContentIndex is zero-based, so index 2 out of 12 items shows "3" and "/ 12".
        tvCurrentItemIndex.setText(String.valueOf(courseInfoContentResult.selectedContentIndex + 1));
        tvNumberTotalItem.setText("/ " + courseInfoContentResult.numberOfTotalContent);

        updateStrategyLabelForFilter();
    }

    /**
     * Receives the new filter value after it has been stored and sent to FrontEndAPI.
     */
    public interface ModuleCourseContentHeaderViewListener {
        void onStrategyFilterChanged(boolean filter);
    }
}
