/*
 * Splits a point in time into calendar fields, read in the device's default time zone, from either
 * a Date or epoch milliseconds held as a double.
 */
package com.velmevex.sebit.Utils.Date;

import java.util.Calendar;
import java.util.Date;

public class CompDate {
    public int day;
    public int month;
    public int year;
    public int hour;
    public int minute;
    public CompDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so adding 1 makes March come out as 3.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        // Calendar.HOUR_OF_DAY is the 24-hour field (0–23), so 15:30 gives hour 15 and 03:30 gives
        // hour 3.
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
    /**
     * The double is cast to epoch milliseconds by DateManager.convertDoubleDate, and then the same
     * fields as in the Date constructor are read.
     */
    public CompDate(double date) {
        Calendar calendar = Calendar.getInstance();
        Date dt = DateManager.convertDoubleDate(date);
        calendar.setTime(dt);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
}
