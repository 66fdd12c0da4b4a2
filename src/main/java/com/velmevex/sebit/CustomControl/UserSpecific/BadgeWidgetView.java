/*
 * Shows a badge card with a last badge and a next badge, fetched through CacheManager. loadData
 * guards against overlapping requests with isRequesting and hides the card or shows a progress
 * bar. On success it stores the badges and calls populateViews; on failure it shows a reload
 * control that repeats the same load. onClick sends taps on the badge icons to a detail sheet, the
 * see-all and detail buttons to the badge list screen, the info icon to an explanatory dialog, and
 * the refresh area to a cache purge followed by a fresh load. Only the Context constructor
 * inflates the layout and binds the child views.
 */
package com.velmevex.sebit.CustomControl.UserSpecific;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogButton;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType;
import com.velmevex.sebit.Controller.Student.Badge.BadgeDetailBottomSheetDialogFragment;
import com.velmevex.sebit.Controller.Student.Badge.BadgeListActivity;
import com.velmevex.sebit.CustomControl.BadgeIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Badge.MBadgeItem;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MLastAndNextBadgeCollectionListResult;
import com.velmevex.sebit.Network.Apis.Listeners.Badge.OnLastAndNextBadgeCollectionListResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.CacheManager;

import java.util.ArrayList;

public class BadgeWidgetView extends BaseWidget implements View.OnClickListener
{

    private BadgeIconView lastBadgeIconView, nextBadgeIconView;
    private TextView nextBadgeTextView, nextBadgeCriteriaTextView;
    private VelmevexFontImageView aiInfo;
    /**
     * These are kept between loads: a result without a last badge, or with an empty next list,
     * leaves the previous value in place.
     */
    private MBadgeItem lastBadge, nextBadge;

    public BadgeWidgetView(Context context)
    {
        super(context);
        initViews(context);
    }

    public BadgeWidgetView(Context context, AttributeSet attrs)
    {
        // This constructor and the next two do not call initViews, so when the widget is built
        // through them the layout is not inflated and the view fields stay null.
        super(context, attrs);
    }

    public BadgeWidgetView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public BadgeWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(Context context)
    {
        // Inflates into this view itself (attach is true), so the ids below are looked up among
        // its new children.
        LayoutInflater.from(context).inflate(R.layout.layout_badge_widget, this, true);
        nextBadgeIconView = findViewById(R.id.nextBadgeIconView);
        lastBadgeIconView = findViewById(R.id.lastBadgeIconView);
        nextBadgeTextView = findViewById(R.id.nextBadgeTextView);
        nextBadgeCriteriaTextView = findViewById(R.id.nextBadgeCriteriaTextView);
        aiInfo = findViewById(R.id.aiInfo);

        lastBadgeIconView.setOnClickListener(this);
        nextBadgeIconView.setOnClickListener(this);
        aiInfo.setOnClickListener(this);

        findViewById(R.id.openDetailButton).setOnClickListener(this);
        findViewById(R.id.btnSeeAll).setOnClickListener(this);
        // progressBar is inherited state; loadData shows it for non-animated loads.
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.refreshLayout).setOnClickListener(this);
    }

    public void loadData(final boolean animate)
    {
        // While a load is in flight, further calls return at once; both callbacks clear the flag.
        if (isRequesting)
            return;

        isRequesting = true;
        // An animated load hides the whole widget until data arrives, and INVISIBLE keeps its
        // space in the layout; a plain load shows the progress bar instead.
        if (animate)
            setVisibility(INVISIBLE);

        else
            progressBar.setVisibility(VISIBLE);

        hideReload();

        // Counts consecutive attempts; a successful response sets it back to zero.
        requestTryCount++;
        CacheManager.getManager().getLastAndNextBadge(new OnLastAndNextBadgeCollectionListResult()
        {
            @Override
            public void onFail(HTTPStatusCode code)
            {
                isRequesting = false;
                // The reload action repeats the load with the same animate choice as the failed
                // one.
                showReload(new OnReloadListener()
                {
                    @Override
                    public void reload()
                    {
                        loadData(animate);
                    }
                });
            }

            @Override
            public void onGetData(MLastAndNextBadgeCollectionListResult data)
            {
                isRequesting = false;
                // Undoes the INVISIBLE set for an animated load.
                setVisibility(VISIBLE);
                requestTryCount = 0;

                if (data.lastBadge != null)
                    lastBadge = data.lastBadge;


                // Only the first entry of the next-badge list is shown.
                if (data.nextBadge != null && data.nextBadge.size() > 0)
                    nextBadge = data.nextBadge.get(0);


                populateViews();
            }
        });
    }

    private void populateViews()
    {
        // lastBadge is passed even when no result has supplied one yet, so it may be null here.
        lastBadgeIconView.updateView(lastBadge);
        // Without a next badge, the next-badge views keep whatever they showed before.
        if (nextBadge != null)
        {
            nextBadgeIconView.updateView(nextBadge);
            nextBadgeTextView.setText(nextBadge.title);
            nextBadgeCriteriaTextView.setText(nextBadge.criteria);
        }
    }

    @Override
    public void onClick(View view)
    {
        Context context = getContext();
        BaseActivity baseActivity;

        // The widget's context may not be a BaseActivity, so the app's current activity is used as
        // the host instead.
        if (context instanceof BaseActivity)
        {
            baseActivity = (BaseActivity) context;
        } else
        {
            baseActivity = AppDelegate.getAppDelegate().currentActivity;
        }

        Intent intent;
        switch (view.getId())
        {
            case R.id.lastBadgeIconView:
                BadgeDetailBottomSheetDialogFragment.show(baseActivity, lastBadge);
                break;
            case R.id.nextBadgeIconView:
                // Tapping the next icon does nothing until a next badge has loaded.
                if (nextBadge != null)
                    BadgeDetailBottomSheetDialogFragment.show(baseActivity, nextBadge);
                break;
            // Both buttons open the same badge list screen.
            case R.id.openDetailButton:
            case R.id.btnSeeAll:
                intent = new Intent(baseActivity, BadgeListActivity.class);
                baseActivity.startActivity(intent);
                break;
            case R.id.aiInfo:
                // The info dialog has a single okay button, its message is rendered from HTML, and
                // its button callback does nothing.
                final ArrayList<LovelyDialogButton> buttonList = new ArrayList<>();
                LovelyDialogButton button = new LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0);
                buttonList.add(button);
                SpannableString message = new SpannableString(Html.fromHtml(String.format(baseActivity.getString(R.string.velmevex_badge_info))));
                String title = String.format(baseActivity.getString(R.string.velmevex_badge_system));
                LovelyDialog.show(baseActivity, LovelyDialogType.info, true, title, message, buttonList, tag -> { });
                break;
            case R.id.refreshLayout:
                // Drops the cached badge result stored under this type before reloading. The
                // reload is not animated, so the card is not hidden and the progress bar shows
                // instead.
                CacheManager.getManager().removeData(MLastAndNextBadgeCollectionListResult.class);
                loadData(false);
                break;
            default:
                break;
        }
    }
}
