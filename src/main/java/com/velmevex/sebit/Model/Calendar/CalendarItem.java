/*
 * Plain holder for a calendar entry, with two constructors. One sets id and type and leaves
 * calendarEventID at 0. The other sets calendarEventID and leaves id and type null.
 */
package com.velmevex.sebit.Model.Calendar;

import com.velmevex.sebit.Model.Enums.CalendarEventType;

public class CalendarItem {
    public String id;
    public String title;
    public String description;
    public long startDate;
    public long endDate;
    public long calendarEventID = 0;
    public CalendarEventType type;

    public CalendarItem(String id, String title, String description, long startDate, long endDate, CalendarEventType type) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        this.description = description;
    }

    public CalendarItem(long calendarEventID, String title, String description, long startDate, long endDate) {
        this.calendarEventID = calendarEventID;
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        this.description = description;
    }

    /**
     * Compares title, description and both dates, but ignores id, type and calendarEventID. A null
     * argument, or a null title or description on this item, throws and is reported as not equal.
     * A null field on the other item simply makes equals return false.
     */
    public boolean isEqualTo(CalendarItem calendarItem) {
        try {
            return title.equals(calendarItem.title) && description.equals(calendarItem.description) && startDate == calendarItem.startDate && endDate == calendarItem.endDate;
        } catch (Exception e) {
            return false;
        }

    }
}
