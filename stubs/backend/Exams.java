// Backend stand-in routes for the exam engine: exams by QR code, their protocol, performance start, answers, check and finish, results and reports.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * An exam is its record in "exams" (the lists' row) joined with its body in "examContents" (sections,
 * questions and each question's correctAnswer, "101" for an open-ended one). The user's applications
 * live in "examApplications": mode, answers by question id, the questions checked one by one, each
 * section's spent time, and when finished the marked answers and counts (resultId 2 correct,
 * 3 wrong, 1 empty).
 */
final class Exams {

    private Exams() {
    }

    static void routes() {
        if (!data.has("examApplications")) data.add("examApplications", new JsonArray());

        on(examSystemUrl + "home/exam/getresourcebyqrcode", c -> {
            // a printed exam's QR code names its exam; a search result's examid is the exam's own
            JsonObject printed = c.p("qrcode") == null ? null : find("examContents", "qrCode", c.p("qrcode"));
            JsonObject exam = exam(c.user, c.p("examid") != null ? c.p("examid") : printed != null ? str(printed, "examId") : c.p("qrcode"));
            JsonArray resources = new JsonArray();
            if (exam == null) {
                resources.add(obj("success", false));
                return obj("operationCode", 200, "operationMessage", "Bu koda ait sınav bulunamadı.", "resources", resources);
            }
            resources.add(obj("success", true, "exam", exam, "node", exam.getAsJsonArray("currNodes").get(0)));
            return obj("operationCode", 200, "resources", resources);
        });
        // Çözemediğim Sorular: the instant test of a unit's (or topic's) unsolved trial questions, then its key with the
        // student's trial answers marked
        on(examSystemUrl + "home/exam/mobile/getexamprotocolforinstantexam", c -> {
            JsonObject user = subject(c, c.p("studentid")), exam = exam(user, instant(user, c.p("nodeid")));
            JsonArray resources = new JsonArray();
            if (exam == null) {
                resources.add(obj("success", false));
                return obj("operationCode", 200, "operationMessage", "Bu konuda çözemediğin soru yok.", "resources", resources);
            }
            resources.add(obj("success", true, "exam", exam, "node", exam.getAsJsonArray("currNodes").get(0)));
            return obj("operationCode", 200, "resources", resources);
        });
        on(examSystemUrl + "home/exam/getexamanswersforinstantexam", c -> {
            JsonObject user = subject(c, c.p("studentid")), exam = exam(user, instant(user, c.p("nodeid")));
            if (exam == null) return result(404, "Bu konuda çözemediğin soru yok.");
            JsonArray answers = new JsonArray();
            for (JsonObject q : questions(exam)) answers.add(mark(q, find("examApplications", "id", str(q, "applicationId")), true));
            return obj("operationCode", 200, "application", obj("id", str(exam, "id"), "examId", str(exam, "id"), "name", str(exam, "title"),
                    "applicationUsers", new JsonObject[]{obj("userId", str(user, "userId"), "isfinished", true, "answers", answers)}));
        });
        on(examSystemUrl + "home/exam/getexamprotocolbyid", c -> {
            JsonObject exam = exam(c.user, c.p("id"));
            if (exam == null) return result(404, "Sınav bulunamadı.");
            JsonObject content = find("examContents", "examId", str(exam, "id"));
            JsonArray sections = new JsonArray();
            for (JsonElement s : content.getAsJsonArray("sections")) {
                JsonArray questions = new JsonArray();
                for (JsonElement q : s.getAsJsonObject().getAsJsonArray("questions")) {
                    JsonObject question = q.getAsJsonObject();
                    boolean open = openEnded(question);
                    JsonArray choices = new JsonArray();
                    if (!open) for (String letter : new String[]{"A", "B", "C", "D", "E"}) choices.add(obj("text", letter));
                    questions.add(obj("id", str(question, "questionId"), "title", str(question, "title"),
                            "questionText", str(question, "title"), "solutionText", str(question, "solutionText"),
                            "answer", open ? 0 : Integer.parseInt(str(question, "correctAnswer")),
                            "metadatas", obj("q_state", "1"), "choices", choices,
                            "solutionVideos", question.has("solutionVideos") ? question.get("solutionVideos") : new JsonArray()));
                }
                sections.add(obj("id", str(s, "id"), "questions", questions));
            }
            JsonArray files = new JsonArray();
            files.add(data.getAsJsonObject("authInfo").get("fileServerUrl").getAsString() + "exams/" + str(exam, "id") + ".pdf");
            return obj("id", str(exam, "id"), "metadatas", obj("e_type", str(exam.get("type"), "id"), "e_title", str(exam, "title"),
                    "e_name", str(exam, "title")), "sections", sections, "fileUrls", files);
        });
        on(examSystemUrl + "home/exam/getexampopupinfo", c -> {
            JsonObject exam = exam(c.user, c.p("examid"));
            if (exam == null) return result(404, "Sınav bulunamadı.");
            JsonObject app = application(c.user, str(exam, "id"));
            int open = 0;
            boolean religion = false;
            for (JsonObject q : questions(exam)) {
                if (openEnded(q)) open++;
                religion |= "dinHS".equals(str(q, "courseName"));
            }
            JsonObject front = obj("id", str(exam, "id"), "title", str(exam, "title"), "type", exam.get("type"), "state", exam.get("state"),
                    "numberOfQuestions", questions(exam).size(), "nonPerformanceQuestionCount", open);
            if (app != null) front.add("lastPerformance", frontEndPerformance(app));
            // an exam with an approach to its questions (its "approach" contents) offers it, done once each of them is
            boolean approach = exam.has("approach"), approached = approach;
            for (JsonElement e : approach ? exam.getAsJsonArray("approach") : new JsonArray())
                approached &= "completed".equals(Learning.status(c.user, str(e, "contentId")));
            return obj("operationCode", 200, "popupInfo", obj("extended", open > 0, "religionCourse", religion, "examFrontEndObject", front),
                    "hasCardItem", approach, "approachToQuestionStatus", approached);
        });
        on(examSystemUrl + "home/exam/examapproachtoquestion/getcontents", c -> {
            JsonObject exam = exam(c.user, c.p("examid"));
            if (exam == null || !exam.has("approach")) return result(404, "Sorulara yaklaşım bulunamadı.");
            JsonArray contents = new JsonArray(), subSubjects = new JsonArray();
            for (JsonElement e : exam.getAsJsonArray("approach")) contents.add(Learning.content(e.getAsJsonObject(), c.user));
            subSubjects.add(obj("id", str(exam, "id") + "-approach", "name", "Sorulara Yaklaşım", "contents", contents));
            return obj("subSubjects", subSubjects);
        });
        for (String kind : new String[]{"exam", "assignedexam"}) {
            on(examSystemUrl + "home/" + kind + "/performance/start", Exams::start);
            on(examSystemUrl + "home/" + kind + "/performance/saveanswers", c -> {
                JsonObject app = own(c);
                if (app == null) return result(404, "Sınav uygulaması bulunamadı.");
                if (app.get("isfinished").getAsBoolean()) return result(1017, "Bu sınav daha önce bitirildi.");
                save(app, c.p("answersmap"));
                if (c.p("duration") != null) app.addProperty("remaining", num(c.p("duration")));
                return result(200, null);
            });
            on(examSystemUrl + "home/" + kind + "/performance/checkanswer", c -> {
                JsonObject app = own(c), exam = exam(c.user, c.p("examid"));
                if (app == null || exam == null) return result(404, "Sınav uygulaması bulunamadı.");
                JsonObject question = question(exam, c.p("questionid"));
                if (question == null) return result(404, "Soru bulunamadı.");
                app.getAsJsonObject("answers").addProperty(str(question, "questionId"), c.p("answerid") == null ? "" : c.p("answerid"));
                app.getAsJsonArray("checked").add(str(question, "questionId"));
                JsonArray answers = new JsonArray();
                answers.add(mark(question, app, false));
                return obj("operationCode", 200, "answers", answers);
            });
            on(examSystemUrl + "home/" + kind + "/performance/finishexam", c -> {
                JsonObject exam = exam(c.user, c.p("examid"));
                if (exam == null) return result(404, "Sınav bulunamadı.");
                JsonObject app = own(c);
                if (app == null && "true".equals(c.p("startrequired"))) app = newApplication(c.user, exam, 1);
                if (app == null) return result(404, "Sınav uygulaması bulunamadı.");
                if (app.get("isfinished").getAsBoolean()) return result(1017, "Bu sınav daha önce bitirildi.");
                save(app, c.p("answersmap"));
                finish(exam, app);
                return obj("operationCode", 200, "application", obj("id", str(app, "id"), "examId", str(exam, "id"), "name", str(exam, "title"),
                        "applicationUsers", new JsonObject[]{applicationUser(exam, app)}));
            });
        }
        on(examSystemUrl + "home/exam/performance/saveapplicationsectionspendtime", c -> {
            for (JsonElement e : JsonParser.parseString(c.p("jsondata")).getAsJsonArray()) {
                JsonObject spend = e.getAsJsonObject(), app = find("examApplications", "id", str(spend, "applicationId"));
                if (app == null || !sees(c.user, app)) return result(404, "Sınav uygulaması bulunamadı.");
                for (JsonElement t : app.getAsJsonArray("spendTimes"))
                    if (str(t, "sectionId").equals(str(spend, "sectionId"))) t.getAsJsonObject().addProperty("spendTime", num(str(spend, "spendTime")));
            }
            return result(200, null);
        });
        // The app keeps no exam on this side to drop: an acknowledgement.
        on(examSystemUrl + "home/exam/performance/removeexamcache", c -> result(200, null));

        // trial exams: the sets with their sessions (TYT, AYT), each carrying its exam's front-end object
        on(examSystemUrl + "home/exam/search/mobile/getcommonexams", c -> obj("operationCode", 200,
                "commonExamApplications", commonExamSets(subject(c, c.p("studentid")), c.p("examtypes"))));
        on(examSystemUrl + "home/exam/search/getcommonexamsforbundle", c -> obj("operationCode", 200, "commonExamApplications", commonExamSets(c.user, null)));
        // the flat list (ReportActivity's trial tab, the dashboard); it replaces Backend's first version of this
        // route so that each application carries its exam's front-end object
        on(examSystemUrl + "home/exam/search/getcommonexams", c -> {
            JsonArray exams = new JsonArray();
            for (JsonElement e : mine("commonExams", c.user))
                if (typeWanted(c.p("examtypes"), str(e, "typeId"))) exams.add(commonExam(c.user, e.getAsJsonObject()));
            return obj("operationCode", 200, "commonExamApplications", exams, "totalRecords", exams.size());
        });
        for (String path : new String[]{"getcommonexamdirective", "getcommonexamdirectiveforbundle"})
            on(examSystemUrl + "home/exam/search/" + path, c -> {
                JsonObject exam = exam(c.user, c.p("examid"));
                if (exam == null) return result(404, "Sınav bulunamadı.");
                StringBuilder html = new StringBuilder("<h3>" + str(exam, "title") + "</h3><ul>");
                int minutes = 0;
                for (JsonElement s : exam.getAsJsonArray("sections")) {
                    html.append("<li>").append(str(s, "name")).append(": ").append(s.getAsJsonObject().getAsJsonArray("questions").size()).append(" soru</li>");
                    minutes += s.getAsJsonObject().get("duration").getAsInt() / 60;
                }
                html.append("</ul><p>Sınav süresi ").append(minutes).append(" dakikadır.</p>");
                return obj("operationCode", 200, "directive", html.toString(), "startButton", true);
            });
        on(examSystemUrl + "home/assignedexam/performance/saveusercommonexamlog", c -> {
            if (!data.has("commonExamLogs")) data.add("commonExamLogs", new JsonArray());
            JsonObject log = JsonParser.parseString(c.p("logjson")).getAsJsonObject();
            log.addProperty("userId", str(c.user, "userId"));
            arr("commonExamLogs").add(log);
            return result(200, null);
        });
        // the nets of the user's (or the teacher's / parent's student's) finished session, by section course
        on(frontEndUrl + "pointcalculation/getcommonexamnet", c -> {
            JsonObject user = subject(c, c.p("studentid")), exam = exam(user, c.p("examid"));
            JsonObject app = exam == null ? null : application(user, str(exam, "id"));
            if (app == null || !app.get("isfinished").getAsBoolean()) return result(404, "Sınav sonucu bulunamadı.");
            JsonObject info = first("graduationInfo", user);
            return obj("operationCode", 200, "success", true, "perfStartDate", app.get("startDate"), "perfFinishDate", app.get("finishDate"),
                    "identifyPoint", obj("sectionCourseTarget", obj("name", c.p("type"), "childSectionCourseList", netTree(exam, app, c.p("type")))),
                    "userExamConfig", obj("userId", str(user, "userId"), "examId", str(exam, "id"),
                            "achievementPoint", info == null ? 250 : info.get("achievementPoint"),
                            "placed", info != null && info.get("placed").getAsBoolean(), "dkab", info != null && info.get("dkab").getAsBoolean()));
        });

        // the last finished trial session, offered once as a report at the tab bar's start
        on(frontEndUrl + "pointcalculation/getuserlasttrialexam", c -> {
            JsonObject exam = Guidance.lastTrial(c.user);
            if (exam == null) return result(200, null);
            JsonObject last = application(c.user, str(exam, "id"));
            return obj("operationCode", 200, "userLastTrialExam", obj("examId", str(exam, "id"), "examName", str(exam, "title"),
                    "applicationId", str(last, "id"), "applicationName", str(exam, "title"), "examTypeId", exam.getAsJsonObject("type").get("id"),
                    "exam", true, "pointCalculation", true, "changeTarget", Guidance.changesTarget(c.user, exam), "seen", last.has("seen") && last.get("seen").getAsBoolean()));
        });
        on(frontEndUrl + "pointcalculation/setuserlasttrialexampopupisseen", c -> {
            JsonObject app = application(c.user, String.valueOf(c.p("examid")));
            if (app == null) return result(404, "Sınav sonucu bulunamadı.");
            app.addProperty("seen", true);
            return result(200, null);
        });

        // course success over the finished trial sessions (the trial package's second tab): per section course, unit or topic
        on(data.getAsJsonObject("authInfo").get("kapiVelmevexServiceUrl").getAsString() + "commonexamreports/rauntreport/cumulativereport", c -> {
            JsonObject user = subject(c, c.p("userid"));
            String ids = c.p("examIds");
            Map<String, JsonObject> courses = new java.util.LinkedHashMap<>();
            int attended = 0;
            for (JsonElement e : mine("examApplications", user)) {
                JsonObject app = e.getAsJsonObject(), exam = exam(user, str(app, "examId"));
                if (!app.get("isfinished").getAsBoolean() || exam == null || exam.getAsJsonArray("sections").size() < 2
                        || ids != null && !ids.isEmpty() && !typeWanted(ids, str(exam, "id"))) continue;
                attended++;
                // type 1: a row per section course; 2: per unit of the course; 3: per topic of the unit nodeId
                for (JsonElement s : find("examContents", "examId", str(exam, "id")).getAsJsonArray("sections"))
                    for (JsonElement q : s.getAsJsonObject().getAsJsonArray("questions")) {
                        JsonObject course = find("sectionCourses", "id", str(s, "sectionCourseId")), node = q.getAsJsonObject().getAsJsonObject("node");
                        if (c.p("course") != null && !c.p("course").isEmpty() && !c.p("course").equals(str(course, "id"))
                                || "3".equals(c.p("type")) && !str(node, "unitId").equals(c.p("nodeId"))) continue;
                        String key = "2".equals(c.p("type")) ? str(node, "unitId") : "3".equals(c.p("type")) ? str(node, "id") : str(course, "id");
                        String name = "2".equals(c.p("type")) ? str(node, "unitName") : "3".equals(c.p("type")) ? str(node, "name") : str(course, "name");
                        JsonObject row = courses.computeIfAbsent(key, id -> {
                            JsonArray keys = new JsonArray();
                            for (JsonElement t : arr("pointTypes"))
                                if (course.getAsJsonObject("weights").has(str(t, "name")) && (str(course, "topNodeId").equals("AYT") || str(t, "name").equals("TYT")))
                                    keys.add(str(t, "reportKey"));
                            return obj("userId", str(user, "userId"), "course", str(course, "id"), "coursename", name, "nodeId", id,
                                    "trueCount", 0, "falseCount", 0, "emptyCount", 0, "questionCount", 0, "pointTypes", keys, "visible", true);
                        });
                        int r = mark(q.getAsJsonObject(), app, true).get("resultId").getAsInt();
                        String count = r == 2 ? "trueCount" : r == 3 ? "falseCount" : "emptyCount";
                        row.addProperty(count, row.get(count).getAsDouble() + 1);
                        row.addProperty("questionCount", row.get("questionCount").getAsInt() + 1);
                        row.addProperty("success", Math.round(row.get("trueCount").getAsDouble() * 1000 / row.get("questionCount").getAsInt()) / 10.0);
                    }
            }
            JsonArray list = new JsonArray();
            courses.values().forEach(list::add);
            return obj("operationCode", 200, "attendentCommonExams", String.valueOf(attended), "subjectBasedPerformanceList", list);
        });

        // trial exam reports, from the finished sessions held: ranks in the country (all takers), school and class
        String reportingSystemUrl = data.getAsJsonObject("authInfo").get("reportingSystemUrl").getAsString();
        on(reportingSystemUrl + "student/report/getstudenttrailexamrankdetail", c -> {
            JsonObject user = subject(c, c.p("userid")), exam = exam(user, c.p("examid"));
            JsonObject app = exam == null ? null : application(user, str(exam, "id"));
            if (app == null || !app.get("isfinished").getAsBoolean()) return result(404, "Sınav sonucu bulunamadı.");
            JsonArray list = new JsonArray();
            int order = 0;
            for (JsonElement p : userPoints(user, exam)) {
                String name = str(p, "pointName");
                double point = p.getAsJsonObject().get("point").getAsDouble();
                int[] country = {1, 0}, school = {1, 0}, group = {1, 0};
                for (JsonElement e : arr("examApplications")) {
                    JsonObject other = find("users", "userId", str(e, "userId"));
                    if (!str(e, "examId").equals(str(exam, "id")) || !e.getAsJsonObject().get("isfinished").getAsBoolean() || other == null) continue;
                    double theirs = 0;
                    for (JsonElement q : userPoints(other, exam)) if (str(q, "pointName").equals(name)) theirs = q.getAsJsonObject().get("point").getAsDouble();
                    count(country, theirs > point);
                    if (str(other, "school").equals(str(user, "school"))) count(school, theirs > point);
                    if (sameClass(user, other)) count(group, theirs > point);
                }
                list.add(obj("userId", str(user, "userId"), "examId", str(exam, "id"), "examTaken", true, "pointTypeName", name,
                        "pointTypeId", str(p, "pointTypeId"), "point", point, "sortOrder", ++order,
                        "countryRank", country[0], "countryCount", country[1], "schoolRank", school[0], "schoolCount", school[1],
                        "groupRank", group[0], "groupCount", group[1],
                        "rankByPastExamData", p.getAsJsonObject().has("userGuidenceRank") ? p.getAsJsonObject().getAsJsonObject("userGuidenceRank").get("userRank") : null,
                        "countByPastExamData", p.getAsJsonObject().get("countByPastExamData")));
            }
            return obj("operationCode", 200, "userTrialExamList", list);
        });
        on(reportingSystemUrl + "student/report/getstudentexamdetail", c -> {
            JsonObject user = subject(c, c.p("userid")), exam = exam(user, c.p("examid"));
            JsonObject app = exam == null ? null : application(user, str(exam, "id"));
            if (app == null || !app.get("isfinished").getAsBoolean()) return result(404, "Sınav sonucu bulunamadı.");
            String type = netType(user, str(exam.get("type"), "id"));
            JsonArray groups = new JsonArray();
            for (JsonElement g : netTree(exam, app, type)) {
                JsonArray courses = new JsonArray();
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray("childSectionCourseList")) {
                    JsonObject course = e.getAsJsonObject();
                    int asked = course.get("correctCount").getAsInt() + course.get("wrongCount").getAsInt() + course.get("emptyCount").getAsInt();
                    if (asked == 0) continue;
                    double[] country = {0, 0}, school = {0, 0}, group = {0, 0};
                    for (JsonElement o : arr("examApplications")) {
                        JsonObject other = find("users", "userId", str(o, "userId"));
                        if (!str(o, "examId").equals(str(exam, "id")) || !o.getAsJsonObject().get("isfinished").getAsBoolean() || other == null) continue;
                        double percent = achievement(exam, o.getAsJsonObject(), type, str(course, "id"));
                        add(country, percent);
                        if (str(other, "school").equals(str(user, "school"))) add(school, percent);
                        if (sameClass(user, other)) add(group, percent);
                    }
                    course.addProperty("achievementPercentage", achievement(exam, app, type, str(course, "id")));
                    course.addProperty("countryAchievementPercentage", Math.round(country[0] / country[1] * 10) / 10.0);
                    course.addProperty("schoolAchievementPercentage", Math.round(school[0] / school[1] * 10) / 10.0);
                    course.addProperty("groupAchievementPercentage", Math.round(group[0] / Math.max(1, group[1]) * 10) / 10.0);
                    courses.add(course);
                }
                if (courses.size() > 0) groups.add(obj("id", str(g, "id"), "name", str(g, "name"), "childSectionCourseList", courses));
            }
            return obj("operationCode", 200, "examName", str(exam, "title"), "sectionCourse", groups);
        });

        // point calculator (also before login)
    }

    /** The point calculator's section courses of an exam type (TYT, AYT), for every caller, before login too. */
    static Object sectionCourses(Backend.Call c) {
        JsonArray courses = new JsonArray();
        for (JsonElement e : arr("sectionCourses"))
            if (str(e, "type").equals(c.p("type"))) courses.add(e);
        return obj("operationCode", 200, "examName", c.p("type"), "sectionCourse", courses);
    }

    /** Whether the nets sent name the section courses of "sectionCourses" (those getsectioncourse lists). */
    static boolean sectionCourseNets(String jsondata) {
        for (JsonElement e : JsonParser.parseString(jsondata).getAsJsonArray())
            if (find("sectionCourses", "id", str(e, "sectionCourseId")) != null) return true;
        return false;
    }

    /** The point calculator's scores from the nets and OBP it is sent, before login too (Guidance serves a student's own). */
    static Object calculate(Backend.Call c) {
        JsonArray nets = JsonParser.parseString(c.p("jsondata")).getAsJsonArray();
        return points(nets, num(c.p("oabp")), Boolean.parseBoolean(c.p("isplaced")));
    }

    // ---- trial exams ----

    static boolean typeWanted(String types, String type) {
        return types == null || types.isEmpty() || java.util.Arrays.asList(types.split(",")).contains(type);
    }

    /** A trial session (commonExams record) as the lists show it, with its exam's state and the user's performance. */
    static JsonObject commonExam(JsonObject user, JsonObject record) {
        JsonObject a = record.deepCopy(), app = application(user, str(record, "examId"));
        a.addProperty("parentId", str(record, "id"));
        a.addProperty("corpTrial", false);
        a.addProperty("corpIsActive", true);
        a.addProperty("timeLimited", false);
        a.addProperty("practiceType", 1);
        a.addProperty("reportStatus", "3");
        int state = app == null ? 0 : app.get("isfinished").getAsBoolean() ? 2 : 1;
        JsonObject front = obj("id", str(record, "examId"), "title", str(record, "title"), "type", obj("id", record.get("typeId")),
                "state", obj("id", state));
        if (app != null) front.add("lastPerformance", frontEndPerformance(app));
        a.add("examFrontEndObject", front);
        a.add("state", obj("id", state));
        return a;
    }

    /** The user's trial sets, TYT session first, with the scores of the finished sessions. */
    static JsonArray commonExamSets(JsonObject user, String types) {
        JsonArray sets = new JsonArray();
        for (JsonElement set : mine("commonExamSets", user)) {
            JsonArray list = new JsonArray(), nets = new JsonArray();
            for (JsonElement id : set.getAsJsonObject().getAsJsonArray("applicationIds")) {
                JsonObject record = find("commonExams", "id", id.getAsString());
                if (record == null || !typeWanted(types, str(record, "typeId"))) continue;
                JsonObject a = commonExam(user, record);
                a.addProperty("setId", str(set, "id"));
                list.add(a);
                JsonObject exam = exam(user, str(record, "examId")), app = application(user, str(record, "examId"));
                if (exam != null && app != null && app.get("isfinished").getAsBoolean())
                    for (JsonElement g : netTree(exam, app, netType(user, str(record, "typeId"))))
                        for (JsonElement course : g.getAsJsonObject().getAsJsonArray("childSectionCourseList"))
                            nets.add(obj("sectionCourseId", str(course, "id"), "net", course.getAsJsonObject().get("net")));
            }
            if (list.size() == 0) continue;
            // a set lacking its TYT or AYT session gets a placeholder there (no exam id, not started),
            // so that each set has one entry per slot, TYT first, as the trial screen reads them; an SDS set has its one session
            int slot = list.get(0).getAsJsonObject().get("typeId").getAsInt();
            if (list.size() == 1 && slot != 45)
                if (slot == 80) list.add(emptySlot(81));
                else { JsonArray padded = new JsonArray(); padded.add(emptySlot(80)); padded.addAll(list); list = padded; }
            // the set's scores, "0" until one of its sessions is finished
            JsonObject info = first("graduationInfo", user), map = new JsonObject();
            for (JsonElement p : points(nets, info == null ? 250 : info.get("achievementPoint").getAsDouble(), info != null && info.get("placed").getAsBoolean()))
                map.addProperty(str(p, "pointName"), nets.size() > 0 && slot != 45 ? str(p, "point") : "0");
            // an SDS set's one score
            if (slot == 45) map.addProperty("SDS", nets.size() > 0 ? str(sds(user, nets).get(0), "point") : "0");
            sets.add(obj("setName", str(set, "name"), "commonExamApplicationList", list, "pointNamePointMap", map));
        }
        return sets;
    }

    /** The section courses' type of a trial session's type: a TYT (80), an SDS (45) of the user's grade, else an AYT. */
    static String netType(JsonObject user, String typeId) {
        return typeId.equals("80") ? "TYT" : typeId.equals("45") ? "SDS-" + classroom(user) : "AYT";
    }

    /** An SDS session's one score, from its nets (Guidance.sds). */
    static JsonArray sds(JsonObject user, JsonArray nets) {
        Map<String, Double> byCourse = new java.util.LinkedHashMap<>();
        for (JsonElement n : nets) byCourse.put(str(n, "sectionCourseId"), n.getAsJsonObject().get("net").getAsDouble());
        JsonArray out = new JsonArray();
        out.add(obj("pointName", "SDS", "pointTypeId", "SDS", "pointTypeParentId", "SDS", "point", Guidance.sds(byCourse, "SDS-" + classroom(user))));
        return out;
    }

    static JsonObject emptySlot(int type) {
        return obj("typeId", type, "corpTrial", false, "state", obj("id", 0), "examFrontEndObject", obj("type", obj("id", type), "state", obj("id", 0)));
    }

    /** The scores of a user's finished session of the exam, from its nets and the user's OBP. */
    static JsonArray userPoints(JsonObject user, JsonObject exam) {
        JsonObject app = application(user, str(exam, "id")), info = first("graduationInfo", user);
        JsonArray nets = new JsonArray();
        String type = netType(user, str(exam.get("type"), "id"));
        for (JsonElement g : netTree(exam, app, type))
            for (JsonElement course : g.getAsJsonObject().getAsJsonArray("childSectionCourseList"))
                nets.add(obj("sectionCourseId", str(course, "id"), "net", course.getAsJsonObject().get("net")));
        if (type.startsWith("SDS")) return sds(user, nets);
        return points(nets, info == null ? 250 : info.get("achievementPoint").getAsDouble(), info != null && info.get("placed").getAsBoolean());
    }

    /** A section course's correct answers in a session, as a percentage of the questions asked of it. */
    static double achievement(JsonObject exam, JsonObject app, String type, String courseId) {
        for (JsonElement g : netTree(exam, app, type))
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("childSectionCourseList"))
                if (str(e, "id").equals(courseId)) {
                    JsonObject course = e.getAsJsonObject();
                    int asked = course.get("correctCount").getAsInt() + course.get("wrongCount").getAsInt() + course.get("emptyCount").getAsInt();
                    return asked == 0 ? 0 : Math.round(course.get("correctCount").getAsInt() * 1000.0 / asked) / 10.0;
                }
        return 0;
    }

    static void count(int[] rankAndCount, boolean above) {
        if (above) rankAndCount[0]++;
        rankAndCount[1]++;
    }

    static void add(double[] sumAndCount, double value) {
        sumAndCount[0] += value;
        sumAndCount[1]++;
    }

    static boolean sameClass(JsonObject user, JsonObject other) {
        for (JsonElement g : arr("classes"))
            if (contains(g.getAsJsonObject().get("students"), str(user, "userId")) && contains(g.getAsJsonObject().get("students"), str(other, "userId")))
                return true;
        return user == other;
    }

    /**
     * The section courses of a type (TYT or AYT) grouped under their parents, each with the counts and
     * net (correct - wrong / 4) of the finished session's sections that ask it.
     */
    static JsonArray netTree(JsonObject exam, JsonObject app, String type) {
        Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        JsonObject content = find("examContents", "examId", str(exam, "id"));
        for (JsonElement e : arr("sectionCourses")) {
            if (!str(e, "type").equals(type)) continue;
            JsonObject course = e.getAsJsonObject().deepCopy();
            course.remove("weights");
            int correct = 0, wrong = 0, empty = 0;
            for (JsonElement s : content.getAsJsonArray("sections"))
                if (str(course, "id").equals(str(s, "sectionCourseId")))
                    for (JsonElement q : s.getAsJsonObject().getAsJsonArray("questions")) {
                        int r = mark(q.getAsJsonObject(), app, true).get("resultId").getAsInt();
                        if (r == 2) correct++;
                        else if (r == 3) wrong++;
                        else empty++;
                    }
            course.addProperty("correctCount", correct);
            course.addProperty("wrongCount", wrong);
            course.addProperty("emptyCount", empty);
            course.addProperty("net", correct - wrong * 0.25);
            groups.computeIfAbsent(str(course, "parentId"), id -> obj("id", id, "name", str(course, "parentName"), "topNodeId", type,
                    "childSectionCourseList", new JsonArray())).getAsJsonArray("childSectionCourseList").add(course);
        }
        JsonArray out = new JsonArray();
        groups.values().forEach(out::add);
        return out;
    }

    /**
     * Each point type's score: 100 plus each section course's net (a net below zero counts as zero)
     * times its weight for that type in "sectionCourses"; the placement score (Y-) adds 0.12 of
     * the OBP given as 5 x OBP, 0.06 for a student placed last year. Scores stop at 500.
     */
    static JsonArray points(JsonArray nets, double obp, boolean placed) {
        JsonArray out = new JsonArray();
        for (JsonElement t : arr("pointTypes")) {
            String name = str(t, "name");
            double point = 100;
            for (JsonElement n : nets) {
                JsonObject course = find("sectionCourses", "id", str(n, "sectionCourseId"));
                JsonElement weight = course == null ? null : course.getAsJsonObject("weights").get(name);
                if (weight != null) point += Math.max(0, n.getAsJsonObject().get("net").getAsDouble()) * weight.getAsDouble();
            }
            point = Math.min(500, Math.round(point * 100000) / 100000.0);
            double placement = Math.min(500, Math.round((point + obp * (placed ? 0.06 : 0.12)) * 100000) / 100000.0);
            out.add(rank(obj("pointName", name, "pointTypeId", str(t, "id"), "pointTypeParentId", str(t, "id"), "point", point, "averagePoint", point)));
            out.add(rank(obj("pointName", "Y-" + name, "pointTypeId", str(t, "placementId"), "pointTypeParentId", str(t, "id"), "point", placement,
                    "averagePoint", placement)));
        }
        return out;
    }

    /** The score's rank among the past exam takers' scores of its type ("pastExamPoints"): 1 + those above it. */
    static JsonObject rank(JsonObject score) {
        JsonElement past = data.getAsJsonObject("pastExamPoints").get(str(score, "pointName"));
        if (past == null) return score;
        double point = score.get("point").getAsDouble();
        long above = 0;
        for (JsonElement p : past.getAsJsonArray()) if (p.getAsDouble() > point) above++;
        score.addProperty("countByPastExamData", past.getAsJsonArray().size() + 1);
        score.add("userGuidenceRank", obj("userPoint", point, "userRank", above + 1, "pointTypeId", str(score, "pointTypeId")));
        return score;
    }

    // ---- exams ----

    /** The exam with its sections (no keys) and the user's last performance, or null if the user has no such exam. */
    static JsonObject exam(JsonObject user, String id) {
        JsonObject content = find("examContents", "examId", id);
        if (content == null) return null;
        JsonObject row = null;
        for (JsonElement e : mine("exams", user))
            if (id.equals(str(e, "id"))) row = e.getAsJsonObject();
        if (row == null && !sees(user, content)) return null;
        // a teacher's exam given to the user: its title and nodes are in the teacher's row
        if (row == null) row = find("exams", "id", id);
        JsonObject exam = row == null ? new JsonObject() : row.deepCopy();
        for (Map.Entry<String, JsonElement> f : content.entrySet())
            if (!f.getKey().equals("sections") && !f.getKey().equals("examId")) exam.add(f.getKey(), f.getValue().deepCopy());
        exam.addProperty("id", id);
        // the product's own exams have no teacher as their owner (print reads the owner)
        if (!exam.has("owner")) exam.add("owner", obj("id", ""));
        if (!exam.has("currNodes")) {
            JsonArray nodes = new JsonArray();
            nodes.add(row != null && row.has("node") ? row.get("node").deepCopy() : obj("id", id, "name", str(exam, "title")));
            exam.add("currNodes", nodes);
        }
        JsonArray sections = new JsonArray();
        for (JsonElement s : content.getAsJsonArray("sections")) {
            JsonObject section = s.getAsJsonObject().deepCopy();
            int order = 0;
            for (JsonElement q : section.getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject();
                question.remove("correctAnswer");
                question.remove("solutionText");
                question.addProperty("sectionId", str(section, "id"));
                question.addProperty("examId", id);
                question.addProperty("order", ++order);
            }
            sections.add(section);
        }
        exam.add("sections", sections);
        JsonObject app = application(user, id);
        if (app != null) {
            exam.add("lastPerformance", lastPerformance(exam, app));
            exam.add("state", obj("id", app.get("isfinished").getAsBoolean() ? 2 : 1));
        } else if (!exam.has("state")) exam.add("state", obj("id", 0));
        return exam;
    }

    /** The questions of an exam's body, with their keys. */
    static java.util.List<JsonObject> questions(JsonObject exam) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement s : find("examContents", "examId", str(exam, "id")).getAsJsonArray("sections"))
            for (JsonElement q : s.getAsJsonObject().getAsJsonArray("questions")) out.add(q.getAsJsonObject());
        return out;
    }

    static JsonObject question(JsonObject exam, String questionId) {
        for (JsonObject q : questions(exam))
            if (str(q, "questionId").equals(questionId)) return q;
        return null;
    }

    static boolean openEnded(JsonObject question) {
        int type = question.getAsJsonObject("questionType").get("id").getAsInt();
        return type == 5 || type == 6;
    }

    /**
     * The id of the user's Çözemediğim Sorular test (type 1989) of a unit or topic, its body built anew from the
     * questions of that node the user answered wrong or left empty in finished trials, each naming the trial
     * application it was missed in; the body is dropped when there are none.
     */
    static String instant(JsonObject user, String nodeId) {
        String id = "cs-" + nodeId + "-" + str(user, "userId"), name = null;
        JsonArray questions = new JsonArray();
        for (JsonElement e : mine("examApplications", user)) {
            JsonObject app = e.getAsJsonObject(), trial = exam(user, str(app, "examId"));
            if (!app.get("isfinished").getAsBoolean() || trial == null || trial.getAsJsonArray("sections").size() < 2) continue;
            for (JsonObject q : questions(trial)) {
                JsonObject node = q.getAsJsonObject("node");
                if (node == null || !nodeId.equals(str(node, "unitId")) && !nodeId.equals(str(node, "id")) || mark(q, app, true).get("resultId").getAsInt() == 2) continue;
                name = nodeId.equals(str(node, "unitId")) ? str(node, "unitName") : str(node, "name");
                JsonObject question = q.deepCopy();
                question.addProperty("applicationId", str(app, "id"));
                questions.add(question);
            }
        }
        arr("examContents").remove(find("examContents", "examId", id));
        if (questions.size() == 0) return id;
        JsonArray sections = new JsonArray();
        sections.add(obj("id", id + "-s1", "name", name, "duration", 60 * questions.size(), "questions", questions));
        arr("examContents").add(obj("examId", id, "userId", str(user, "userId"), "title", name + " - Çözemediğim Sorular",
                "type", obj("id", 1989), "subType", obj("id", 0), "sections", sections));
        return id;
    }

    // ---- applications ----

    /** The user's latest application of the exam. */
    static JsonObject application(JsonObject user, String examId) {
        JsonObject last = null;
        for (JsonElement e : mine("examApplications", user))
            if (examId.equals(str(e, "examId"))) last = e.getAsJsonObject();
        return last;
    }

    /** The application the call names, if it is the caller's. */
    static JsonObject own(Backend.Call c) {
        JsonObject app = find("examApplications", "id", c.p("applicationid"));
        return app != null && sees(c.user, app) ? app : null;
    }

    static JsonObject newApplication(JsonObject user, JsonObject exam, int mode) {
        JsonArray spend = new JsonArray();
        for (JsonElement s : exam.getAsJsonArray("sections"))
            spend.add(obj("id", newId(), "sectionId", str(s, "id"), "spendTime", 0));
        JsonObject app = obj("id", newId(), "userId", str(user, "userId"), "examId", str(exam, "id"), "applicationMode", mode,
                "isfinished", false, "answers", new JsonObject(), "checked", new JsonArray(), "spendTimes", spend,
                "startDate", System.currentTimeMillis());
        arr("examApplications").add(app);
        return app;
    }

    static Object start(Backend.Call c) {
        JsonObject exam = exam(c.user, c.p("examid"));
        if (exam == null) return result(404, "Sınav bulunamadı.");
        JsonObject app = application(c.user, str(exam, "id"));
        int mode = c.p("applicationmode") == null ? 1 : (int) num(c.p("applicationmode"));
        if (app != null && app.get("isfinished").getAsBoolean() && exam.getAsJsonArray("sections").size() > 1)
            return result(1017, "Bu sınav daha önce bitirildi.");
        if (app == null || app.get("isfinished").getAsBoolean() || "true".equals(c.p("reset")))
            app = newApplication(c.user, exam, mode);
        JsonObject user = applicationUser(exam, app);
        user.add("applicationSectionUserSpendTime", app.get("spendTimes"));
        return obj("operationCode", 200, "application", obj("id", str(app, "id"), "examId", str(exam, "id"), "title", str(exam, "title"),
                "name", str(exam, "title"), "applicationUsers", new JsonObject[]{user}));
    }

    /** answersmap {questionId: "choice index"}: "" (or a negative index) clears an answer, NO_ACTION leaves it as it is. */
    static void save(JsonObject app, String answersMap) {
        if (answersMap == null || answersMap.isEmpty()) return;
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(answersMap).getAsJsonObject().entrySet()) {
            String value = e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
            if (!value.equals("NO_ACTION")) app.getAsJsonObject("answers").addProperty(e.getKey(), value);
        }
    }

    /** One answer marked against the key: resultId 2 correct, 3 wrong, 1 empty. */
    static JsonObject mark(JsonObject question, JsonObject app, boolean finished) {
        String id = str(question, "questionId"), given = str(app.getAsJsonObject("answers"), id);
        String key = str(question, "correctAnswer");
        boolean empty = given == null || given.isEmpty() || given.equals("5") || given.startsWith("-");
        int resultId = empty ? 1 : given.equals(key) ? 2 : 3;
        boolean checked = finished || app.getAsJsonArray("checked").contains(new com.google.gson.JsonPrimitive(id));
        JsonArray videos = new JsonArray();
        if (checked && question.has("solutionVideo")) videos.add(obj("id", id + "-video", "launchUrl", str(question, "solutionVideo")));
        JsonObject answer = obj("questionId", id, "answer", empty ? "" : given, "canUpdate", !checked, "solutionVideos", videos);
        if (checked) {
            answer.addProperty("correctAnswer", key);
            answer.addProperty("resultId", resultId);
        }
        return answer;
    }

    static void finish(JsonObject exam, JsonObject app) {
        int correct = 0, wrong = 0, empty = 0;
        for (JsonObject q : questions(exam)) {
            int r = mark(q, app, true).get("resultId").getAsInt();
            if (r == 2) correct++;
            else if (r == 3) wrong++;
            else empty++;
        }
        app.addProperty("isfinished", true);
        app.addProperty("finishDate", System.currentTimeMillis());
        app.addProperty("perfCorrect", correct);
        app.addProperty("perfWrong", wrong);
        app.addProperty("perfEmpty", empty);
        app.addProperty("perfSuccess", Math.round(correct * 1000.0 / Math.max(1, correct + wrong + empty)) / 10.0);
    }

    static JsonArray answers(JsonObject exam, JsonObject app) {
        JsonArray out = new JsonArray();
        for (JsonObject q : questions(exam)) out.add(mark(q, app, app.get("isfinished").getAsBoolean()));
        return out;
    }

    static JsonObject applicationUser(JsonObject exam, JsonObject app) {
        JsonObject user = obj("applicationId", str(app, "id"), "userId", str(app, "userId"), "applicationMode", app.get("applicationMode"),
                "isfinished", app.get("isfinished"), "answers", answers(exam, app));
        for (String key : new String[]{"perfCorrect", "perfWrong", "perfEmpty", "perfSuccess"})
            if (app.has(key)) user.add(key, app.get(key));
        if (app.has("finishDate")) user.addProperty("perfFinishdate", day(app.get("finishDate").getAsLong()));
        return user;
    }

    static JsonObject lastPerformance(JsonObject exam, JsonObject app) {
        JsonObject perf = applicationUser(exam, app);
        perf.addProperty("perfStartdate", day(app.get("startDate").getAsLong()));
        return perf;
    }

    /** The performance as an exam's front-end object carries it (popup info, trial lists). */
    static JsonObject frontEndPerformance(JsonObject app) {
        long spent = 0;
        for (JsonElement t : app.getAsJsonArray("spendTimes")) spent += t.getAsJsonObject().get("spendTime").getAsLong();
        JsonObject perf = obj("applicationId", str(app, "id"), "examId", str(app, "examId"), "applicationMode", app.get("applicationMode"),
                "isAttended", 1, "spendTimeInSec", spent, "startDate", app.get("startDate"));
        if (app.get("isfinished").getAsBoolean()) {
            int correct = app.get("perfCorrect").getAsInt(), wrong = app.get("perfWrong").getAsInt();
            perf.addProperty("totalCorrect", correct);
            perf.addProperty("totalWrong", wrong);
            perf.addProperty("totalBlank", app.get("perfEmpty").getAsInt());
            perf.addProperty("net", correct - wrong * 0.25);
            perf.add("successpercentage", app.get("perfSuccess"));
            perf.add("finishDate", app.get("finishDate"));
        }
        return perf;
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
