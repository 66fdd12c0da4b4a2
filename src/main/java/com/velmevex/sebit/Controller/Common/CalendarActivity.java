/*
 * Shows the user's calendar events as a month calendar with colored day markers above a scrolling
 * list of event rows. onCreate builds the views and then loadData fetches the events. Its success
 * callback fills calendarEvents, which both the list adapter and the day markers read. It then
 * scrolls to the first upcoming event and opens any event matching notResourceID. Tapping a marked
 * day or matching that id goes through scrollToPos, which scrolls the list and expands one row
 * through the shared expandedPosition. Live study and webinar rows carry start buttons that are
 * only fully opaque within a time window around the event.
 */
package com.velmevex.sebit.Controller.Common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.Meeting.StartMeetingFlow;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Calendar.MCalendarEntity;
import com.velmevex.sebit.Model.Calendar.MCalendarEventResult;
import com.velmevex.sebit.Model.Enums.CalendarEventType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Calendar.OnCalendarEventResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.Date.CompDate;
import com.velmevex.sebit.Utils.Date.DateManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CalendarActivity extends BaseActivity implements ErrorView.OnTryAgainListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener {

    private CalendarView calendarView;
    private TextView yearMonthTextView;
    private RecyclerView recyclerView;
    private CalendarAdapter adapter;
    /**
     * Events shown in the list, in the order the server returned them, with OTHER type events
     * dropped; adapter positions index straight into it.
     */
    private final ArrayList<MCalendarEntity> calendarEvents = new ArrayList<>();
    /**
     * Index of the single expanded row, or -1 when none. Rows read it only when bound, so set it
     * and then notify the adapter.
     */
    private int expandedPosition = -1;
    /**
     * A scroll target waiting for onResume, or -1 when nothing is pending.
     */
    private int scrollToPosition = -1;
    private LinearSmoothScroller smoothScroller;
    private LinearLayoutManager linearLayoutManager = null;
    /**
     * Month names from resources, indexed by the month number passed to onMonthChange.
     */
    String[] months;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // Called before loadData, whose success callback reads the inherited notResourceID.
        checkNotResourceID();
        showBackButton();
        // initViews must run before loadData and onMonthChange, which use the adapter, the list
        // and the month names it sets up.
        initViews();
        loadData();
        CompDate compDate = new CompDate(new Date());
        // Fills the header for today's date; later headers come from the calendar's month change
        // listener.
        onMonthChange(compDate.year, compDate.month);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays a scroll recorded while the activity was not resumed, then clears it so it runs
        // once.
        if (scrollToPosition != -1) {
            scrollToPos(scrollToPosition);
            scrollToPosition = -1;
        }
    }

    @Override
    protected void initViews() {
        yearMonthTextView = findViewById(R.id.yearMonthTextView);
        calendarView = findViewById(R.id.calendarView);
        recyclerView = findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CalendarAdapter();
        recyclerView.setAdapter(adapter);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnMonthChangeListener(this);
        months = getResources().getStringArray(R.array.month_string_array);

        // SNAP_TO_START lines the target row up with the top of the list instead of scrolling only
        // until it is visible.
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    private void loadData() {
        hideErrorView();
        showProgressDialog(false);
        // The type id set is chosen by app configuration: KKTC Ades first, then Ades, else the
        // default set. The range starts at the term start for parents. For everyone else it starts
        // at server time minus 5*60*60*1000 = 18,000,000, five hours if times are in milliseconds.
        // It ends at DateManager.getNextYear().
        FrontEndAPI.getCalendarEvent(AppConfig.isKKTCAdes() ? CalendarEventType.getKKTCEventTypeIdsForCalendarActivity() : (AppConfig.isAdes() ? CalendarEventType.getADESEventTypeIdsForCalendarActivity() : CalendarEventType.getEventTypeIdsForCalendarActivity())
                , AppPrefManager.isUserParent() ? AppPrefManager.getTermStartDate() : (AppPrefManager.getServerTime() - 5 * 60 * 60 * 1000)
                , DateManager.getNextYear()
                , new OnCalendarEventResult() {
                    @Override
                    public void onFail(HTTPStatusCode statusCode) {
                        dismissProgressDialog();
                        switch (statusCode) {
                            // An empty result shows a message with code 0 and no retry listener.
                            // Any other failure passes the status value and this activity, whose
                            // tryAgain reloads.
                            case noItemFound:
                                showErrorView("Takviminizde bir etkinlik bulunmamaktadır.", 0, null);
                                break;
                            default:
                                showErrorView("Veriler alınırken bir hata meydana geldi.", statusCode.getValue(), CalendarActivity.this);
                                break;
                        }
                    }

                    @Override
                    public void onGetData(MCalendarEventResult result) {
                        dismissProgressDialog();
                        // Clearing first makes a reload after tryAgain replace the list rather
                        // than append to it.
                        calendarEvents.clear();
                        for (MCalendarEntity calendarItem : result.entities) {
                            if (calendarItem.type != CalendarEventType.OTHER) {
                                calendarEvents.add(calendarItem);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // setEventToCalendar calls prepareData on every event before reading their
                        // dates.
                        setEventToCalendar();

                        long current = AppPrefManager.getServerTime();
                        // Jumps without animation to the first event in list order whose start is
                        // after server time; if there is none, the list stays put. Example: starts
                        // 100, 200, 300 with server time 250 give position 2.
                        for (int i = 0; i < calendarEvents.size(); i++) {
                            MCalendarEntity calendarItem = calendarEvents.get(i);
                            if (calendarItem.startDate > current) {
                                recyclerView.scrollToPosition(i);
                                break;
                            }
                        }
                        // Runs last, so a matching event's scroll and expansion take over from the
                        // upcoming-event scroll.
                        checkNotificationItemTopOpen();
                    }
                });
    }


    /**
     * Finds the first event whose id, or whose source's studyTimeID, equals notResourceID. It
     * moves the calendar to that event's start date and scrolls the list to it with the row
     * expanded. notResourceID is cleared whether or not a match is found, so each id is looked up
     * once.
     */
    public void checkNotificationItemTopOpen() {
        if (notResourceID != null) {
            for (int i = 0; i < calendarEvents.size(); i++) {
                MCalendarEntity calendarItem = calendarEvents.get(i);
                if (calendarItem.id.equals(notResourceID) || (calendarItem.source != null &&
                        calendarItem.source.studyTimeID != null &&
                        calendarItem.source.studyTimeID.equals(notResourceID))) {
                    expandedPosition = i;
                    scrollToPosition = i;
                    notResourceID = null;
                    calendarView.scrollToCalendar(calendarItem.getStartDateYearIntValue(), calendarItem.getStartDateMonthIntValue(), calendarItem.getStartDateDayIntValue(), false);
                    scrollToPos(i);
                    scrollToPosition = -1;
                    break;
                }
            }
            notResourceID = null;
        }
    }

    /**
     * Collapses every row, smooth scrolls so pos sits at the top, then expands pos 500 ms later,
     * once the scroll has had time to run. If calls overlap, each posted Runnable still fires, and
     * the last call's row ends up expanded.
     */
    private void scrollToPos(final int pos) {
        expandedPosition = -1;
        adapter.notifyDataSetChanged();
        smoothScroller.setTargetPosition(pos);
        linearLayoutManager.startSmoothScroll(smoothScroller);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                expandedPosition = pos;
                adapter.notifyDataSetChanged();
            }
        }, 500);
    }

    /**
     * Builds one marker per event and passes the whole map to the calendar view. Entries are keyed
     * by the Calendar's string form, so two events whose Calendars give the same string keep only
     * the later event's color and text.
     */
    private void setEventToCalendar() {
        Map<String, Calendar> schemeEvents = new HashMap<>();
        int min = 2100;
        int max = 2000;
        for (MCalendarEntity event : calendarEvents) {
            // prepareData runs before any date getter here, and getSchemeCalendar relies on the
            // same values.
            event.prepareData();
            int year = event.getStartDateYearIntValue();
            if (year < min)
                min = year;
            if (year > max)
                max = year;
            Calendar calendar = getSchemeCalendar(event);
            schemeEvents.put(calendar.toString(), calendar);
        }
        calendarView.setSchemeDate(schemeEvents);
    }

    /**
     * Copies the event's start year, month and day into a library Calendar, colored from the event
     * type's color resource and labeled with eventType as its scheme text.
     */
    private Calendar getSchemeCalendar(MCalendarEntity event) {
        int year = event.getStartDateYearIntValue();
        int month = event.getStartDateMonthIntValue();
        int day = event.getStartDateDayIntValue();
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(ContextCompat.getColor(this, event.type.getColorId()));
        calendar.setScheme(event.eventType);

        return calendar;
    }

    @Override
    public void tryAgain() {
        loadData();

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only days carrying a marker are looked up; the first event equal to the chosen day is
        // scrolled to and expanded. isClick is not consulted.
        if (calendar.hasScheme()) {
            for (int i = 0; i < calendarEvents.size(); i++) {
                if (calendarEvents.get(i).equalToCalendar(calendar)) {
                    scrollToPos(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        // month is used as a direct array index, so it must lie within the month name array.
        yearMonthTextView.setText(months[month] + " " + year);

    }

    /**
     * Binds calendarEvents rows with alternating backgrounds: even positions dark, odd light, so
     * position 0 is dark and 1 is light.
     */
    private class CalendarAdapter extends RecyclerView.Adapter {
        private final int darkColor = ContextCompat.getColor(CalendarActivity.this, R.color.colorListItemDark);
        private final int lightColor = ContextCompat.getColor(CalendarActivity.this, R.color.colorListItemLight);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_calendar_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((CalendarViewHolder) holder).updateView(calendarEvents.get(position), position % 2 == 0 ? darkColor : lightColor, position);
        }

        @Override
        public int getItemCount() {
            return calendarEvents.size();
        }

        /**
         * Keeps the event and position from its last bind, which onClick uses to start a meeting
         * or toggle expansion.
         */
        private class CalendarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final LinearLayout layExtra;
            private final TextView dayTextView;
            private final TextView monthTextView;
            private final TextView titleTextView;
            private final TextView descriptionTextView;
            private final TextView explainTextView;
            private final TextView fullDateTextView;
            private final View typeLineView;
            private final TextView btnStartMeeting;
            private final TextView btnStartDerslab;
            private int position;
            private MCalendarEntity event;

            public CalendarViewHolder(@NonNull View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                layExtra = itemView.findViewById(R.id.layExtra);
                dayTextView = itemView.findViewById(R.id.dayTextView);
                monthTextView = itemView.findViewById(R.id.monthTextView);
                titleTextView = itemView.findViewById(R.id.titleTextView);
                descriptionTextView = itemView.findViewById(R.id.descriptionTextView);
                explainTextView = itemView.findViewById(R.id.explainTextView);
                fullDateTextView = itemView.findViewById(R.id.fullDateTextView);
                typeLineView = itemView.findViewById(R.id.typeLineView);
                btnStartMeeting = itemView.findViewById(R.id.btnStartMeeting);
                btnStartDerslab = itemView.findViewById(R.id.btnStartDerslab);
                // Only the row itself and the meeting button get this listener here.
                btnStartMeeting.setOnClickListener(this);

                // Teachers see a different meeting button label; other users keep the layout's
                // text.
                if (AppPrefManager.isUserTeacher()) {
                    btnStartMeeting.setText("Canlı Sınıfı Başlat");
                }
            }

            /**
             * Hides both start buttons and then shows them by type on every bind, since holders
             * are reused across rows of different types.
             */
            public void updateView(MCalendarEntity event, int color, int position) {
                this.event = event;
                itemView.setBackgroundColor(color);
                this.position = position;
                layExtra.setVisibility(position == expandedPosition ? View.VISIBLE : View.GONE);
                titleTextView.setText(event.title.getTr());
                descriptionTextView.setText(event.description.getTr());
                explainTextView.setText(event.description.getTr());
                dayTextView.setText(event.getDay());
                monthTextView.setText(event.getMonth());
                fullDateTextView.setText(event.getFullDate());
                typeLineView.setBackgroundColor(ContextCompat.getColor(CalendarActivity.this, event.type.getColorId()));
                btnStartMeeting.setVisibility(View.GONE);
                btnStartDerslab.setVisibility(View.GONE);
                // Non-parents see the meeting button. It is fully opaque from startDate, or from
                // 900,000 earlier for teachers, through endDate, and half opaque otherwise.
                // Example: at startDate - 600,000 a teacher sees it active while a student sees it
                // dimmed.
                if (event.type == CalendarEventType.LiveStudy) {
                    if (!AppPrefManager.isUserParent())
                        btnStartMeeting.setVisibility(View.VISIBLE);
                    if (AppPrefManager.getServerTime() >= event.startDate - (AppPrefManager.isUserTeacher() ? 15 * 60 * 1000 : 0) &&
                            AppPrefManager.getServerTime() <= event.endDate) {
                        btnStartMeeting.setAlpha(1f);
                    } else
                        btnStartMeeting.setAlpha(0.5f);
                    descriptionTextView.setText("Canlı Sınıf");
                    descriptionTextView.setTextColor(ContextCompat.getColor(CalendarActivity.this, event.type.getColorId()));
                } else if (event.type == CalendarEventType.EVENT_TYPE_WEBINAR) {
                    if (!AppPrefManager.isUserParent())
                        btnStartDerslab.setVisibility(View.VISIBLE);
                    if (AppPrefManager.getServerTime() >= event.startDate - (15 * 60 * 1000) &&
                            AppPrefManager.getServerTime() <= event.endDate) {
                        btnStartDerslab.setAlpha(1f);
                    } else
                        btnStartDerslab.setAlpha(0.5f);
                    descriptionTextView.setText("Canlı Ders");
                    descriptionTextView.setTextColor(ContextCompat.getColor(CalendarActivity.this, event.type.getColorId()));
                } else if (event.type == CalendarEventType.Study) {
                    descriptionTextView.setText("Etüt");
                    descriptionTextView.setTextColor(ContextCompat.getColor(CalendarActivity.this, event.type.getColorId()));
                } else {
                    // Other types show the event's own description in the default text color,
                    // which also resets any type color left over from a reused holder.
                    descriptionTextView.setText(event.description.getTr());
                    descriptionTextView.setTextColor(ContextCompat.getColor(CalendarActivity.this, R.color.colorTextH1));
                }
                // Reads the visibility set above, so expanded rows show up to ten lines and
                // collapsed rows one.
                if (layExtra.getVisibility() == View.VISIBLE) {
                    titleTextView.setMaxLines(10);
                    descriptionTextView.setMaxLines(10);
                } else {
                    titleTextView.setMaxLines(1);
                    descriptionTextView.setMaxLines(1);
                }

            }

            @Override
            public void onClick(View view) {
                // In debug mode the meeting starts at any time. Otherwise it starts only inside
                // the window that sets the button's opacity, and a tap outside it does nothing.
                if (view.getId() == R.id.btnStartMeeting) {
                    if (AppPrefManager.getDebugMode()) {
                        new StartMeetingFlow(event.title.getTr(), event.source.liveLesson, CalendarActivity.this);
                    } else {
                        if (AppPrefManager.getServerTime() >= event.startDate - (AppPrefManager.isUserTeacher() ? 15 * 60 * 1000 : 0) &&
                                AppPrefManager.getServerTime() <= event.endDate) {
                            new StartMeetingFlow(event.title.getTr(), event.source.liveLesson, CalendarActivity.this);
                        }
                    }
                } else if (view.getId() != R.id.btnStartDerslab) {
                    // Any other click toggles this row: tapping the expanded row collapses it,
                    // while tapping another row moves the expansion to it.
                    if (position == expandedPosition)
                        expandedPosition = -1;
                    else
                        expandedPosition = position;

                    layExtra.setVisibility(expandedPosition == position ? View.VISIBLE : View.GONE);
                    if (layExtra.getVisibility() == View.VISIBLE) {
                        titleTextView.setMaxLines(10);
                        descriptionTextView.setMaxLines(10);
                    } else {
                        titleTextView.setMaxLines(1);
                        descriptionTextView.setMaxLines(1);
                    }
                    // A full rebind follows the direct update so the previously expanded row
                    // collapses.
                    notifyDataSetChanged();
                }
            }
        }
    }

}
