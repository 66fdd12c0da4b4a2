/*
 * Static helpers that parse, format and shift dates, moving values between text, Date objects and
 * epoch milliseconds held as long or double. Most formatters are built with the Turkish locale, so
 * MMMM patterns produce Turkish month names, and the constants supply the patterns that callers
 * pass in. Parse failures are caught and turned into a fallback value (0, null, an empty string or
 * the unchanged input) rather than thrown. Most methods are static synchronized, so they serialize
 * on the class, and each call builds its own SimpleDateFormat. Relative dates start from the
 * device clock, while getLeftDays counts from the server time kept in AppPrefManager.
 */
package com.velmevex.sebit.Utils.Date;

import com.velmevex.sebit.Utils.AppPrefManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateManager {
    // MARK: - Constants
    public static final String format_dd_MMMM = "dd MMMM";
    public static final String formatddMMMYYYY = "dd MMMM yyyy" ;
    public static final String formatyyyy_MM_dd_T_HH_mm_ssZ = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String formatFullDate = "HH.mm dd.MM.yyyy";
    public static final String formatOnlyHour = "HH.mm";
    public static final String formatFullDateV2 = "dd.MM.yyyy HH.mm";
    public static final String format_yy_MM_yyyy = "yyyy-MM-dd";
    public static final String format_yy_MM_yyyy_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
    public static final String formatOnlyMinute = "mm:ss";
    public static final String formatFullDateTeacherHW = "dd MMMM\nHH.mm";
    public static final String formatOnlyDate = "dd.MM.yyyy";
    public static final String formatFullDate_NOTIFICATION = "dd.MM.yyyy\nHH.mm";
    public static final String formatFullDate_MESSAGE = "dd.MM.yyyy\nHH.mm";

    /**
     * Returns the epoch milliseconds of dateString read with the given pattern. A ParseException
     * is logged and 0 is returned, so callers cannot tell a failure from the epoch itself.
     */
    public static synchronized Long getDateTimeInMiliseconds(String dateString, String dateFormatString) {
        long timeInMilliseconds = 0;
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormatString, new Locale("tr"));
        Date date = null;
        try {
            date = dateFormatter.parse(dateString);
            if (date != null)
                timeInMilliseconds=date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInMilliseconds;
    }

    /**
     * Parses with formatDate and re-formats with newFormatDate, both in the Turkish locale, so
     * reformatting to dd MMMM yields a Turkish month name. If parsing fails, the input string is
     * returned unchanged.
     */
    public static synchronized String convertDateFormat(String date, String formatDate,String newFormatDate){
        SimpleDateFormat oldDateFormat =  new SimpleDateFormat(formatDate, new Locale("tr"));
        SimpleDateFormat newDateFormat = new SimpleDateFormat(newFormatDate, new Locale("tr"));
        Date newDate = null;
        try {
            newDate = oldDateFormat.parse(date);
            return newDateFormat.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static synchronized String convertDoubleDateTo(double date, String formatDate){
        Date mDate = convertDoubleDate(date);
        return convertDateTo(mDate,formatDate);
    }

    /**
     * A dayType of -1 moves the date back by value days, and any other dayType moves it forward;
     * the result is then formatted.
     */
    public static synchronized String convertDoubleDateToNextOrPrevDay(double date, String formatDate, int dayType, int value){
        Date mDate = convertDoubleDateToPrevDate(date,dayType,value);
        return convertDateTo(mDate,formatDate);
    }

    /**
     * Any exception while building the pattern or formatting, such as an invalid pattern, yields
     * an empty string.
     */
    public static synchronized String convertDateTo(Date date, String formatDate){
        try {
            DateFormat dateFormat = new SimpleDateFormat(formatDate, new Locale("tr"));
            return dateFormat.format(date);
        } catch (Exception e){
            return "";
        }
    }

    /**
     * The double is cast to long, which drops any fractional milliseconds, and is read as epoch
     * milliseconds.
     */
    public static synchronized Date convertDoubleDate(double date){
        return new Date((long) date);
    }

    /**
     * Shifts by fixed 86,400,000 ms days rather than calendar days, so dayType -1 with value 2
     * gives a result 172,800,000 ms earlier. The L suffix keeps the product in long arithmetic.
     */
    public static synchronized Date convertDoubleDateToPrevDate(double date, int dayType, int value){
        if (dayType == -1){
            return new Date((long) date - value * 86400000L);
        } else {
            return new Date((long) date + value * 86400000L);
        }
    }

    /**
     * Returns null on any failure, so callers must check the result before using the Date.
     */
    public static synchronized Date convertStringToDate(String date, String format) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, new Locale("tr"));
            return dateFormat.parse(date);
        } catch (Exception parseException){
            return null;
        }
    }

    /**
     * Parses with format in the Turkish locale but formats with format2 in the default locale. An
     * unparseable input ends in the catch and gives an empty string.
     */
    public static synchronized String convertDateStringFormat(String date, String format, String format2){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format2);
            Date convertedDate = convertStringToDate(date, format);
            return sdf.format(convertedDate);
        }catch (Exception e){
            e.printStackTrace();
        }
        return  "";
    }

    /**
     * Accepts only the fixed yyyy-MM-dd HH:mm:ss pattern in the default locale and time zone; a
     * ParseException gives 0.
     */
    public static synchronized long convertDateStringToDouble(String date){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date mDate = sdf.parse(date);
            return mDate.getTime();
        }catch (ParseException e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns whole minutes from firstDate to secondDate, rounding halves up and clamping
     * negatives to 0. For example, 90,000 ms gives 1.5, which rounds to 2.
     */
    public static synchronized int dateDifferenceForMinute(double firstDate, double secondDate){
        double difference = secondDate - firstDate;
        if (difference <0)
            difference = 0;
        return (int)Math.round(difference/60000d);
    }

    public static long getCurrentDateTime() {
        long currentTime= 0;
        try {
            currentTime = Calendar.getInstance().getTimeInMillis();
        }catch (Exception e){
            e.printStackTrace();
        }
        return currentTime;
    }
    public static synchronized CompDate convertDateToCompDate(Date date){
        return new CompDate(date);
    }


    public static long getFiveHoursAgo(){
        Calendar mCalendar = Calendar.getInstance();
        Date mDate = new Date();
        mCalendar.setTime(mDate);
        mCalendar.add(Calendar.HOUR, -5);
        return mCalendar.getTimeInMillis();
    }

    public static Date getTenMinLaterForHW(){
        Calendar mCalendar = Calendar.getInstance();
        Date mDate = new Date();
        mCalendar.setTime(mDate);
        mCalendar.add(Calendar.MINUTE, 10);
        return convertDoubleDate(mCalendar.getTimeInMillis());
    }

    /**
     * Moves seven calendar days ahead and sets the time to 23:59, while seconds and milliseconds
     * keep their current values.
     */
    public static Date getNextWeekForHW(){
        Calendar mCalendar = Calendar.getInstance();
        Date mDate = new Date();
        mCalendar.setTime(mDate);
        mCalendar.add(Calendar.DAY_OF_YEAR, 7);
        mCalendar.set(Calendar.MINUTE,59);
        mCalendar.set(Calendar.HOUR_OF_DAY,23);
        return convertDoubleDate(mCalendar.getTimeInMillis());
    }

    /**
     * Same as getNextWeekForHW but with a caller-chosen day offset; a negative offset gives a past
     * day.
     */
    public static Date getDayNextPrev(int day){
        Calendar mCalendar = Calendar.getInstance();
        Date mDate = new Date();
        mCalendar.setTime(mDate);
        mCalendar.add(Calendar.DAY_OF_YEAR, day);
        mCalendar.set(Calendar.MINUTE,59);
        mCalendar.set(Calendar.HOUR_OF_DAY,23);
        return convertDoubleDate(mCalendar.getTimeInMillis());
    }

    /**
     * Adds one calendar day and keeps the current wall-clock time.
     */
    public static Date getNextDay(){
        Calendar mCalendar = Calendar.getInstance();
        Date mDate = new Date();
        mCalendar.setTime(mDate);
        mCalendar.add(Calendar.DAY_OF_YEAR, 1);
        return convertDoubleDate(mCalendar.getTimeInMillis());
    }

    public static long getNextYear(){
        Calendar mCalendar = Calendar.getInstance();
        Date mDate = new Date();
        mCalendar.setTime(mDate);
        mCalendar.add(Calendar.YEAR, 1);
        return mCalendar.getTimeInMillis();
    }


    /**
     * Mutates the passed Date in place and returns that same object. getLeftDays passes fresh
     * Dates, so none of its callers' values change.
     */
    public static synchronized Date removeTime(Date myDate){
        Calendar mCal = Calendar.getInstance();
        mCal.setTime(myDate);
        mCal.set(Calendar.HOUR_OF_DAY, 0);//set hour to midnight
        mCal.set(Calendar.MINUTE, 0);//set minutes in hour
        mCal.set(Calendar.SECOND, 0);//set seconds in minute
        mCal.set(Calendar.MILLISECOND, 0);//set millis in second

        myDate.setTime(mCal.getTimeInMillis());
        return myDate;
    }
    /**
     * Counts calendar days from the server's current time to givenDate after cutting both to local
     * midnight, so the time of day does not matter.
     */
    public static synchronized int getLeftDays(long givenDate){
        Date todayDate = removeTime(new Date(AppPrefManager.getServerTime()));
        Date examDate = removeTime(new Date(givenDate));
        long diff = examDate.getTime()- todayDate.getTime();
        // The span is rounded to whole days, so a daylight-saving hour does not change the count.
        // An exam 3 days ahead gives 259,200,000 / 86,400,000 = 3, and past dates give negative counts.
        return (int) Math.round((double) diff / (1000 * 60 * 60 * 24));
    }

}
