/*
 * Parses a raw name|date string into a display name, a reformatted date and a completed flag.
 */
package com.velmevex.sebit.Model.Teacher;

import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.Date.DateManager;

import java.util.Date;

public class MTeacherCourseNodeCommonExam {
    public String name;
    public String date;
    public boolean isCompleted = false;
    public String rawData;

    public MTeacherCourseNodeCommonExam(String data) {
        this.rawData = data;
        // split takes a regex, so the pipe is escaped; with anything but exactly two parts, only
        // rawData is set and isCompleted stays false.
        String[] arr = data.split("\\|");
        if(arr.length != 2)
            return;
        this.name = arr[0];
        Date date = DateManager.convertStringToDate(arr[1],"yyyy-MM-dd HH:mm");
        this.date = DateManager.convertDateTo(date,"dd MMMM yyyy");
        // Marked completed once the stored server time exceeds the exam time from date.getTime(),
        // which is in milliseconds.
        if(AppPrefManager.getServerTime() > date.getTime())
            this.isCompleted = true;
    }
}
