/*
 * A dashboard widget that fetches calendar events of a fixed set of types through CacheManager and
 * splits them by date on a background thread. It then fills a summary of current events and
 * countdown cards for the nearest trial exam and the nearest type-"7" event. loadData uses the
 * inherited isRequesting flag to block overlapping requests, offers a reload action on failure,
 * and treats noItemFound as an empty list. populateData classifies each event and posts the
 * current and future lists to the UI thread, where setAllViews groups and picks events. The
 * refresh target clears the cached result before reloading; the detail button opens the calendar
 * screen.
 */
package com.velmevex.sebit.CustomControl.UserSpecific;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.CalendarActivityVtwo;
import com.velmevex.sebit.Controller.Student.Activities.StudentTabbarActivity;
import com.velmevex.sebit.Model.Calendar.MCalendarEntity;
import com.velmevex.sebit.Model.Calendar.MCalendarEventResult;
import com.velmevex.sebit.Model.Enums.CalendarEventType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.Network.Apis.Listeners.Calendar.OnCalendarEventResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.TrialsActivity;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.Date.CompDate;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.DimentionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleWidgetView extends BaseWidget implements View.OnClickListener {

    /**
     * Computed once per class and used both as the request filter and as the cache key in
     * onClick's removeData, so the refresh clears exactly the entry loadData reads.
     */
    private static final String eventTypes = CalendarEventType.getEventTypeIdsForScheduleWidgetView();
    private final ArrayList<MCalendarEntity> events = new ArrayList<>();

    /**
     * Only this constructor calls initViews, which inflates the layout and wires the click targets
     * and progressBar.
     */
    public ScheduleWidgetView(Context context) {
        super(context);
        initViews(context);
    }

    public ScheduleWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScheduleWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(Context context) {
        // Width fills the parent and height is fixed at 165dp, converted to pixels for the current
        // screen density.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimentionManager.dpToPx(165)));
        // attachToRoot is true, so the layout's children become children of this widget and the
        // findViewById calls below and in setAllViews search them directly.
        LayoutInflater.from(context).inflate(R.layout.layout_schedule_widget, this, true);

        // Both click targets share onClick, which tells them apart by view id.
        findViewById(R.id.openDetailButton).setOnClickListener(this);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.refreshLayout).setOnClickListener(this);

    }

    /**
     * With animate true the whole widget is hidden until data arrives; with false it stays visible
     * and only the progress bar shows. requestTryCount grows on every attempt and is reset to 0 on
     * success.
     */
    public void loadData(final boolean animate) {
        if (isRequesting) return;
        isRequesting = true;

        if(animate)
            setVisibility(GONE);
        else
            progressBar.setVisibility(VISIBLE);

        hideReload();
        requestTryCount++;

        CacheManager.getManager().getCalendarEvent(eventTypes, new OnCalendarEventResult() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                isRequesting = false;
                // An empty result is handled as a success with no events, so the widget shows its
                // "no events" text instead of the reload action.
                if (statusCode == HTTPStatusCode.noItemFound) {
                    setVisibility(VISIBLE);
                    isRequesting = false;
                    requestTryCount = 0;

                    populateData(new ArrayList<>());
                } else
                    showReload(() -> loadData(animate));
            }

            @Override
            public void onGetData(MCalendarEventResult result) {
                setVisibility(VISIBLE);
                isRequesting = false;
                requestTryCount = 0;
                populateData(result.entities);
            }
        });
    }

    /**
     * Classification runs on a new thread. prepareData is called on each entity before its start
     * and end dates are read. Any exception stops the loop, but the lists filled so far are still
     * posted.
     */
    private void populateData(final ArrayList<MCalendarEntity> calendarEvents) {
        new Thread(() -> {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());

            final ArrayList<MCalendarEntity> beforeCalendarEvents = new ArrayList<>();
            final ArrayList<MCalendarEntity> nowCalendarEvents = new ArrayList<>();
            final ArrayList<MCalendarEntity> futureCalendarEvents = new ArrayList<>();

            try {
                Date today = new Date();
                final CompDate todayCompDate = new CompDate(today);

                for (MCalendarEntity calendarEntity : calendarEvents) {
                    calendarEntity.prepareData();

                    //Other Kaldırıldı widgetta
                    if(calendarEntity.type == CalendarEventType.OTHER)
                        continue;

                    calendar.setTime(calendarEntity.getdStartDate());
                    // Example: at 14:00 on the 10th, an event from the 9th to the 11th is not
                    // same-day, has not started later and has not ended, so it goes to now; one
                    // starting on the 12th goes to future.
                    final CompDate compStartDate = new CompDate(calendarEntity.getdStartDate());
                    // An event starting on today's day, month and year counts as "now" whatever its end
                    // date. Otherwise a later start is future, an end already passed is before,
                    // and anything still running is now.
                    if (compStartDate.day == todayCompDate.day && compStartDate.month == todayCompDate.month
                            && compStartDate.year == todayCompDate.year)
                        nowCalendarEvents.add(calendarEntity);
                    else if (today.before(calendarEntity.getdStartDate()))
                        futureCalendarEvents.add(calendarEntity);
                    else if(today.after(calendarEntity.getdEndDate()))
                        beforeCalendarEvents.add(calendarEntity);
                    else nowCalendarEvents.add(calendarEntity);

                }
            } catch (Exception ignore) {

            }

            // Views may only be touched on the UI thread, so the results are handed back through
            // post.
            post(() -> setAllViews(nowCalendarEvents, futureCalendarEvents));
        }).start();
    }

    /**
     * Runs on the UI thread. Events from the now list feed the round views and the today checks;
     * now plus future feed the exam cards.
     */
    private void setAllViews(ArrayList<MCalendarEntity> nowCalendarEvents, ArrayList<MCalendarEntity> futureCalendarEvents) {
        //Round View
        final TextView totalEventsInfoView = findViewById(R.id.tvTotalEventsInfo);
        final TextView todayDateView = findViewById(R.id.tvTodayDate);
        // Today's date comes from the stored server time rather than the device clock.
        todayDateView.setText(DateManager.convertDoubleDateTo(AppPrefManager.getServerTime(), "dd MMMM"));
        if (nowCalendarEvents.size() <= 0)
            totalEventsInfoView.setText("Takviminde kayıtlı bir etkinlik yok.\n" + getContext().getString(R.string.app_name_with_appendix_v2) + " günlük çalışmanı yapabilirsin.");
        else {
            totalEventsInfoView.setText("Takviminde kayıtlı " + nowCalendarEvents.size() + " etkinlik var.");

            // Groups today's events by their eventType string; each group becomes one
            // CustomRoundView. HashMap iteration order decides the order of the round views, not
            // the order of the events.
            final Map<String, List<MCalendarEntity>> eventsForRounded = new HashMap<>();
            for (int i = 0; i < nowCalendarEvents.size(); i++) {
                final String key = nowCalendarEvents.get(i).eventType;
                if (!eventsForRounded.containsKey(key))
                    eventsForRounded.put(key, new ArrayList<>());
                eventsForRounded.get(key).add(nowCalendarEvents.get(i));
            }

            // Posted again, so the round views are rebuilt in a later UI pass after this method
            // returns; removeAllViews stops repeated loads from stacking them.
            post(() -> {
                final LinearLayout layoutEventsForRound = findViewById(R.id.layoutEventsForRound);
                layoutEventsForRound.removeAllViews();
                for (String key : eventsForRounded.keySet())
                    layoutEventsForRound.addView(new CustomRoundView(getContext(), eventsForRounded.get(key)));
            });
        }


        //Middle
        final TextView tvYksDateInSoon = findViewById(R.id.tvYksDateInSoon);
        final TextView osymDate = findViewById(R.id.tvOsymDate);
        final TextView tvOver = findViewById(R.id.tvOver);
        final TextView tvMid = findViewById(R.id.tvMid);
        final TextView tvExamTitle = findViewById(R.id.tvExamTitle);
        final TextView tvMidOsym = findViewById(R.id.tvMidOsym);
        final TextView tvUnder = findViewById(R.id.tvUnder);
        final TextView startExamButton = findViewById(R.id.startExamButton);

        // SDS users get the exam card and its three texts recoloured.
        if(AppPrefManager.isUserSDS()) {
            CardView cv = findViewById(R.id.cvYks);
            cv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorCalendarSDS));
            tvOver.setTextColor(ContextCompat.getColor(getContext(), R.color.colorCalendarSDS));
            tvMid.setTextColor(ContextCompat.getColor(getContext(), R.color.colorCalendarSDS));
            tvUnder.setTextColor(ContextCompat.getColor(getContext(), R.color.colorCalendarSDS));
        }

        // Each card takes the first matching event in now-then-future order, so an event from
        // today wins over a future one. Within each list the order is the input order.
        MCalendarEntity yksdeneme = null, osymdate = null;
        final ArrayList<MCalendarEntity> allEvents = new ArrayList<>();
        allEvents.addAll(nowCalendarEvents);
        allEvents.addAll(futureCalendarEvents);
        for (int i = 0; i < allEvents.size(); i++) {
            final String eventTypeNo = allEvents.get(i).eventType;

            //ilk yks
            if (eventTypeNo.equals("21") || eventTypeNo.equals("31") || eventTypeNo.equals("12") || eventTypeNo.equals("20")) {
                if (yksdeneme == null)
                    yksdeneme = allEvents.get(i);
            } else if (eventTypeNo.equals("7")) {
                if (osymdate == null)
                    osymdate = allEvents.get(i);
            }
        }

        if(yksdeneme == null) {
            findViewById(R.id.cvYks).setVisibility(GONE);
        }
        else {
            findViewById(R.id.cvYks).setVisibility(VISIBLE);

            //Parse Type
            if (AppPrefManager.isUserSDS()) {
                // Type 20 shows the bare exam name. Other types keep only the digits of the
                // Turkish title, e.g. "Deneme 4" gives "4" and then "4. YKS".
                if (yksdeneme.eventType.equals("20"))
                    tvExamTitle.setText("SDS");
                else
                    tvExamTitle.setText(yksdeneme.title.TRtr.replaceAll("\\D+", "") + ". SDS");
            } else {
                //YKS
                if (yksdeneme.eventType.equals("20"))
                    tvExamTitle.setText("YKS");
                else
                    tvExamTitle.setText(yksdeneme.title.TRtr.replaceAll("\\D+", "") + ". YKS");
            }

            /*Middle*/
            tvYksDateInSoon.setText(DateManager.convertDoubleDateTo(yksdeneme.startDate, "dd MMMM"));
            // An exam in today's list shows "BUGÜN" and a start button instead of a day count.
            if (nowCalendarEvents.contains(yksdeneme)) {
                tvOver.setText("Deneme Sınavın");
                tvMid.setText("BUGÜN");
                tvUnder.setVisibility(GONE);
                startExamButton.setVisibility(VISIBLE);
                startExamButton.setOnClickListener(view -> {
                    // The host activity is the context when it is StudentTabbarActivity, otherwise
                    // the app's current activity. Nothing happens when neither is available.
                    final BaseActivity activity;
                    if (getContext() instanceof StudentTabbarActivity)
                        activity = (StudentTabbarActivity) getContext();
                    else
                        activity = AppDelegate.getAppDelegate().currentActivity;

                    if (activity == null) return;

                    // Corporate users open the trials screen directly; others switch the tab bar
                    // to the trials tab.
                    if (AppPrefManager.isUserCorp()) {
                        getContext().startActivity(new Intent(getContext(), TrialsActivity.class));
                    } else
                        ((StudentTabbarActivity) activity).changeItemTabToBottomMenu(MenuType.TRIALS);
                });
            } else {
                tvOver.setText("Deneme Sınavına");
                // startDate is a double; "%.0f" rounds it to a whole-number string (1718000000.6
                // becomes "1718000001") so it can be parsed as a long for getLeftDays.
                tvMid.setText(String.valueOf(DateManager.getLeftDays(Long.parseLong(String.format("%.0f", yksdeneme.startDate)))));
                tvUnder.setVisibility(VISIBLE);
                startExamButton.setVisibility(GONE);
            }
        }


        // The type-7 card is hidden when no such event exists or when it falls on today.
        if (osymdate == null || nowCalendarEvents.contains(osymdate))
            findViewById(R.id.cvOsym).setVisibility(GONE);
        else {
            findViewById(R.id.cvOsym).setVisibility(VISIBLE);
            /*OSYM*/
            osymDate.setText(DateManager.convertDoubleDateTo(osymdate.startDate, "dd MMMM"));
            tvMidOsym.setText(String.valueOf(DateManager.getLeftDays(Long.parseLong(String.format("%.0f", osymdate.startDate)))));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.refreshLayout) {
            // Removing the cached entry first forces loadData to fetch fresh events instead of
            // returning the cached result.
            CacheManager.getManager().removeData(MCalendarEventResult.class, eventTypes);
            loadData(false);
            return;
        }

        // The only other click target registered is openDetailButton.
        getContext().startActivity(new Intent(getContext(), CalendarActivityVtwo.class));
    }

}
