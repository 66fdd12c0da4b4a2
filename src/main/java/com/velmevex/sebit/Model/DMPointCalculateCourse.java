/*
 * Groups one or more section courses for a point calculation and sums their question counts, then
 * spreads the net result over them once correct and wrong counts are known. The single-course
 * constructor takes id and title from that course; the list constructor takes the title from the
 * first course's parentName and leaves id null. correctCount and wrongCount start at -1 and are
 * read by prepareData.
 */
package com.velmevex.sebit.Model;

import com.velmevex.sebit.Model.Course.MSectionCourse;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;

public class DMPointCalculateCourse {
    public ArrayList<MSectionCourse> courses;
    public String title;
    public String id;
    public int numberOfQuestions;
    public int correctCount = -1, wrongCount = -1;
    public float netCount;

    public DMPointCalculateCourse(MSectionCourse course) {
        courses = new ArrayList<>();
        courses.add(course);
        id = course.id;
        title = courses.get(0).name;
        numberOfQuestions = 0;
        for (MSectionCourse c : courses)
            numberOfQuestions += c.questionCount;
    }

    public DMPointCalculateCourse(ArrayList<MSectionCourse> courses) {
        this.courses = new ArrayList<>();
        this.courses.addAll(courses);
        // courses.get(0) throws on an empty list, so this constructor needs at least one course.
        title = courses.get(0).parentName;
        numberOfQuestions = 0;
        for (MSectionCourse c : courses)
            numberOfQuestions += c.questionCount;
    }

    // Spreads the net count over the courses in order, each capped by its question count.
    public void prepareData() {
        netCount = Utils.calculateNet(correctCount, wrongCount);
        // A single course takes the whole net uncapped. With several courses, netCount ends as
        // whatever part could not be placed.
        if (courses.size() == 1) {
            courses.get(0).netCount = netCount;
        } else {
            for (MSectionCourse course : courses)
                course.netCount = 0;
            // Example with question counts 10 and 5 and net 12: the first course gets 10, leaving
            // 2, and the second gets 2. A net of 20 gives 10 and 5, and netCount keeps the
            // leftover 5.
            if (netCount > 0) {
                for (MSectionCourse course : courses) {
                    if (netCount > course.questionCount) {
                        course.netCount = course.questionCount;
                        netCount -= course.questionCount;
                    } else {
                        course.netCount = netCount;
                        netCount = 0;
                        break;
                    }
                }
            } else {
                // A zero or negative net is spread the same way with negative caps: net -7 over
                // counts 5 and 5 gives -5 then -2. A net of zero puts 0 in the first course and
                // stops.
                for (MSectionCourse course : courses) {
                    if (Math.abs(netCount) > course.questionCount) {
                        course.netCount = -course.questionCount;
                        netCount += course.questionCount;
                    } else {
                        course.netCount = netCount;
                        netCount = 0;
                        break;
                    }
                }
            }

        }
    }
}
