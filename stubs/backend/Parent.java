// Backend stand-in routes for the parent's jobs: children, their course status, trial reports, homework, guidance, profile.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * What a parent (or a teacher) reads of a student: the course's units and topics, the student's
 * weekly exam counts in a course, a topic's contents with the student's progress, and the trial
 * exams the student has results in. Each answers for the student the parameter names, if the
 * caller may see that student (Backend.subject).
 */
final class Parent {

    private static final long WEEK = 7L * 24 * 3600 * 1000;

    private Parent() {
    }

    static void routes() {
        // the course's units, each with its topics
        on(examSystemUrl + "home/exam/search/getnodelistwithperformance", c -> {
            JsonArray units = new JsonArray();
            for (JsonElement u : arr("curriculum"))
                if (String.valueOf(c.p("course")).equals(str(u, "parentId"))) {
                    JsonArray topics = new JsonArray();
                    for (JsonElement t : arr("curriculum"))
                        if (str(u, "id").equals(str(t, "parentId"))) topics.add(obj("id", str(t, "id"), "name", str(t, "name"), "coursename", str(t, "coursename")));
                    units.add(obj("id", str(u, "id"), "name", str(u, "name"), "coursename", str(u, "coursename"), "nodeWithPerformanceList", topics));
                }
            return obj("nodeWithPerformance", obj("nodeWithPerformanceList", units));
        });
        // the student's finished tests of the course in each of the last three weeks, the oldest first
        on(frontEndUrl + "statistics/student/examstats", c -> {
            JsonObject student = subject(c, c.p("user_id"));
            JsonObject course = find("courses", "classId", c.p("node_id"));
            if (course == null) return result(404, "Ders bulunamadı.");
            long now = System.currentTimeMillis();
            JsonArray stats = new JsonArray();
            for (int order = 1; order <= 3; order++) {
                long start = now - (4 - order) * WEEK, end = start + WEEK;
                int tests = 0, correct = 0, wrong = 0, empty = 0;
                for (JsonElement e : mine("examApplications", student)) {
                    JsonObject app = e.getAsJsonObject();
                    if (!app.get("isfinished").getAsBoolean() || !app.has("finishDate")) continue;
                    long finished = app.get("finishDate").getAsLong();
                    JsonObject exam = Exams.exam(student, str(app, "examId"));
                    if (finished < start || finished >= end || exam == null || !str(course, "id").equals(str(exam, "courseName"))) continue;
                    tests++;
                    for (JsonObject q : Exams.questions(exam)) {
                        int r = Exams.mark(q, app, true).get("resultId").getAsInt();
                        if (r == 2) correct++;
                        else if (r == 3) wrong++;
                        else empty++;
                    }
                }
                stats.add(obj("periodOrder", order, "startDate", start, "endDate", end, "testCount", tests, "correctCount", correct,
                        "wrongCount", wrong, "emptyCount", empty, "questionCount", correct + wrong + empty));
            }
            return obj("operationCode", 200, "nodeId", c.p("node_id"), "name", str(course, "name"), "period", "weekly", "stats", stats);
        });
        // a topic's contents, each with the student's state, as the student's own contents answer (Learning) gives them; no feedback suggestions
        on(frontEndUrl + "studentprofile/getusercontent", c -> {
            JsonObject out = Learning.contents(c, subject(c, c.p("studentid")));
            if (out.has("subSubjects")) out.add("userFeedbackSuggestionList", new JsonArray());
            return out;
        });
        // the trial sessions the student has finished, by set, with the scores reached
        on(TeacherClasses.reportingSystemUrl + "teacher/report/getstudenttrialexamdetail", c -> {
            JsonObject student = subject(c, c.p("studentid"));
            JsonArray details = new JsonArray();
            for (JsonElement set : mine("commonExamSets", student))
                for (JsonElement id : set.getAsJsonObject().getAsJsonArray("applicationIds")) {
                    JsonObject record = find("commonExams", "id", id.getAsString()), exam = record == null ? null : Exams.exam(student, str(record, "examId"));
                    JsonObject app = exam == null ? null : Exams.application(student, str(exam, "id"));
                    if (app == null || !app.get("isfinished").getAsBoolean()) continue;
                    JsonArray points = new JsonArray();
                    for (JsonElement p : Exams.userPoints(student, exam))
                        points.add(obj("examId", str(exam, "id"), "point", p.getAsJsonObject().get("point"), "pointName", str(p, "pointName")));
                    details.add(obj("setId", str(set, "id"), "examTypeId", record.get("typeId"), "trialExamName", str(set, "name"),
                            "startDate", record.get("startDate"), "userExamPointList", points));
                }
            JsonArray groups = new JsonArray();
            if (details.size() > 0) groups.add(obj("trialExamDetails", details));
            return obj("trialExamDetails", groups);
        });
    }
}
