/*
 * Gson model for one calendar event: start and end arrive as doubles, and title and description
 * are multi-language strings. prepareData is meant to run after parsing. It resolves the transient
 * type from eventType and caches the start day, month and year, which equalToCalendar compares
 * against a calendar-view cell. The other getters convert dates lazily through DateManager and
 * cache the results in transient fields. Once a value is cached, later changes to startDate or
 * endDate are not reflected.
 */
package com.velmevex.sebit.Model.Calendar;

import com.google.gson.annotations.SerializedName;
import com.haibin.calendarview.Calendar;
import com.velmevex.sebit.Model.Enums.CalendarEventType;
import com.velmevex.sebit.Model.MMultiLanguageString;
import com.velmevex.sebit.Utils.Date.CompDate;
import com.velmevex.sebit.Utils.Date.DateManager;

import java.util.Date;

public class MCalendarEntity {

    @SerializedName("id")
    public String id;

    @SerializedName("applicationId")
    public String applicationID;

    @SerializedName("startdate")
    public double startDate;

    @SerializedName("enddate")
    public double endDate;

    @SerializedName("allDayEvent")
    public boolean allDayEvent;

    @SerializedName("title")
    public MMultiLanguageString title;

    @SerializedName("description")
    public MMultiLanguageString description;

    @SerializedName("eventType")
    public String eventType;

    @SerializedName("source")
    public MCalendarEntitySource source;

    @SerializedName("corporationExam")
    public boolean corporationExam;

    @SerializedName("isPublished")
    public boolean isPublished;

    @SerializedName("totalRecord")
    public int totalRecord;

    @SerializedName("clickable")
    public boolean clickable;

    /**
     * Defaults to true when the JSON omits the key, because Gson builds the object through the
     * implicit no-argument constructor, which runs this initializer.
     */
    @SerializedName("isCollapsed")
    public boolean isCollapsed = true;


    private transient Date dStartDate = null;
    private transient Date dEndDate = null;
    private transient int day;
    private transient int month;
    private transient int year;
    private transient String monthValue = null;
    private transient String fullDate = null;
    public transient CalendarEventType type;

    public void prepareData() {
        this.type = CalendarEventType.get(eventType);

        // Goes through the cached start Date, so this conversion is shared with the getters below.
        CompDate compDate = DateManager.convertDateToCompDate(getdStartDate());
        this.year = compDate.year;
        this.month = compDate.month;
        this.day = compDate.day;
    }

    public Date getdStartDate() {
        if (dStartDate == null)
            dStartDate = DateManager.convertDoubleDate(startDate);

        return dStartDate;
    }

    public Date getdEndDate() {
        if (dEndDate == null)
            dEndDate = DateManager.convertDoubleDate(endDate);

        return dEndDate;
    }

    public String getDay() {
        return String.valueOf(day);
    }

    public String getMonth() {
        if (monthValue == null)
            monthValue = DateManager.convertDateTo(getdStartDate(), "MMMM");
        return monthValue;
    }

    public String getFullDate() {
        if (fullDate == null) {
            Date dStartDate = getdStartDate();
            Date dEndDate = getdEndDate();

            // Gives start and end times only, such as "09:00 / 10:30", with no date part.
            fullDate = DateManager.convertDateTo(dStartDate, "HH:mm") + " / " + DateManager.convertDateTo(dEndDate, "HH:mm");
        }
        return fullDate;
    }

    public int getStartDateDayIntValue() {
        // Zero means not yet computed, so the day can still be read when prepareData was never
        // called.
        if (day == 0)
            day = Integer.parseInt(DateManager.convertDateTo(getdStartDate(), "dd"));

        return day;
    }

    public int getStartDateMonthIntValue() {
        // Same lazy fallback as the day: zero triggers parsing the two-digit month of the start
        // date.
        if (month == 0)
            month = Integer.parseInt(DateManager.convertDateTo(getdStartDate(), "MM"));

        return month;
    }

    public int getStartDateYearIntValue() {
        // Same lazy fallback, reading the four-digit year of the start date.
        if (year == 0)
            year = Integer.parseInt(DateManager.convertDateTo(getdStartDate(), "yyyy"));

        return year;
    }

    /**
     * Reads the cached fields directly, so prepareData must have run first; otherwise every part
     * is 0 and no real date matches. The month is compared exactly as CompDate stored it, so both
     * sides must number months the same way.
     */
    public boolean equalToCalendar(Calendar calendar) {
        return calendar.getYear() == year && calendar.getMonth() == month &&
                calendar.getDay() == day;
    }
}
