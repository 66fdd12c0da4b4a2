// Backend stand-in routes for the teacher's tests, reports, course content and profile.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * A teacher's test is drawn from "teacherQuestionBank" (questions by sub-topic and difficulty: 1 easy,
 * 2 normal, 3 hard); once saved it is an exam as the exam engine keeps them: its row in "exams"
 * (ownerId the teacher) and its body in "examContents", with each question's key from the bank.
 */
final class TeacherTests {

    private TeacherTests() {
    }

    static void routes() {
        // the teacher's own tests of a type, newest first
        on(examSystemUrl + "home/exam/search/forteachers", c -> {
            JsonArray exams = new JsonArray();
            for (JsonElement e : arr("exams"))
                if (str(c.user, "userId").equals(str(e, "ownerId")) && str(e.getAsJsonObject().get("type"), "id").equals(c.p("examtype")))
                    exams.add(e);
            List<JsonElement> list = new ArrayList<>();
            exams.forEach(list::add);
            list.sort((a, b) -> Double.compare(b.getAsJsonObject().get("createDate").getAsDouble(), a.getAsJsonObject().get("createDate").getAsDouble()));
            JsonArray sorted = new JsonArray();
            list.forEach(sorted::add);
            return obj("exams", sorted);
        });
        // the course's tests of a type (Konu Anlatımı, Konu Kavrama, Soru Bankası), grouped by node as the student's lists are
        on(examSystemUrl + "home/exam/search/forteachersastree", c -> obj("nodeWithFrontEndExam", obj("nodeWithFrontEndExamList", examsByNode(c))));

        // the course tree as the test creator's spinners walk it: units, topics, then a topic's sub-topics
        on(frontEndUrl + "home/node/getchilds", c -> {
            JsonArray nodes = new JsonArray();
            for (JsonElement e : arr("curriculum"))
                if (String.valueOf(c.p("parentid")).equals(str(e, "parentId"))) nodes.add(TeacherClasses.node(e));
            return nodes;
        });
        on(frontEndUrl + "home/node/subsubject/getchilds", c -> {
            JsonArray nodes = new JsonArray();
            JsonObject topic = find("curriculum", "id", c.p("parentid"));
            if (topic != null)
                for (JsonElement s : topic.getAsJsonArray("subSubjects")) {
                    JsonObject node = s.getAsJsonObject().deepCopy();
                    node.remove("contents");
                    node.addProperty("coursename", str(topic, "coursename"));
                    nodes.add(node);
                }
            return nodes;
        });

        on(examSystemUrl + "home/exam/generatequestioncount", c -> {
            int[] counts = new int[4];
            for (JsonElement q : arr("teacherQuestionBank"))
                if (str(q, "nodeId").equals(c.p("nodeid"))) counts[q.getAsJsonObject().get("difficulty").getAsInt()]++;
            return obj("nodeId", c.p("nodeid"), "examType", 46, "easyCount", counts[1], "normalCount", counts[2], "hardCount", counts[3]);
        });
        // the asked number of questions of each difficulty from each chosen sub-topic
        on(examSystemUrl + "home/exam/generateexamforteacher", c -> {
            JsonArray questions = new JsonArray();
            List<String> nodes = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(c.p("examinfojson")).getAsJsonArray()) {
                JsonObject info = e.getAsJsonObject();
                nodes.add(str(info, "nodeId"));
                String[] asked = {null, "easyCount", "normalCount", "hardCount"};
                for (int level = 1; level <= 3; level++) {
                    int left = info.get(asked[level]).getAsInt();
                    for (JsonElement q : arr("teacherQuestionBank"))
                        if (left > 0 && str(q, "nodeId").equals(str(info, "nodeId")) && q.getAsJsonObject().get("difficulty").getAsInt() == level) {
                            questions.add(question(q.getAsJsonObject()));
                            left--;
                        }
                }
            }
            JsonObject section = obj("id", newId(), "questions", questions);
            return obj("id", newId(), "metadatas", obj("e_title", c.p("examname"), "e_name", c.p("examname"), "e_type", "46",
                    "SUBSUBJECT_IDS", String.join(",", nodes), "e_classroom", String.valueOf(classroom(c.user))),
                    "sections", new JsonObject[]{section});
        });
        // another question of the same sub-topic that the test does not hold yet
        on(examSystemUrl + "home/exam/changequestion", c -> {
            List<String> held = java.util.Arrays.asList(String.valueOf(c.p("examquestions")).split(","));
            for (JsonElement q : arr("teacherQuestionBank"))
                if (str(q, "nodeId").equals(c.p("nodeid")) && !held.contains(str(q, "id"))) return question(q.getAsJsonObject());
            return result(404, "Bu konuda başka soru yok.");
        });
        on(examSystemUrl + "home/exam/savenewexam", c -> {
            JsonObject exam = JsonParser.parseString(c.p("examjson")).getAsJsonObject();
            String id = newId(), title = str(exam.getAsJsonObject("metadatas"), "e_title");
            JsonArray questions = new JsonArray(), nodes = new JsonArray();
            List<String> courses = new ArrayList<>();
            for (JsonElement q : exam.getAsJsonArray("sections").get(0).getAsJsonObject().getAsJsonArray("questions")) {
                JsonObject bank = find("teacherQuestionBank", "id", str(q, "id")), topic = topicOf(str(bank, "nodeId"));
                questions.add(obj("questionId", str(bank, "id"), "courseName", str(topic, "coursename"), "questionType", obj("id", 1),
                        "correctAnswer", str(bank, "correctAnswer"), "title", str(bank, "title"), "solutionText", str(bank, "title") + " sorusunun çözümü."));
                JsonObject node = obj("id", str(bank, "nodeId"), "name", subTopicName(str(bank, "nodeId")), "coursename", str(topic, "coursename"));
                if (!nodes.contains(node)) nodes.add(node);
                if (!courses.contains(str(topic, "coursename"))) courses.add(str(topic, "coursename"));
            }
            if (questions.size() == 0) return result(400, "Testte soru yok.");
            arr("exams").add(obj("id", id, "ownerId", str(c.user, "userId"), "owner", obj("id", str(c.user, "userId")), "name", title, "title", title,
                    "examShortName", "Ö", "type", obj("id", 46), "subType", obj("id", 0), "numberOfQuestions", questions.size(),
                    "courseName", courses.size() == 1 ? courses.get(0) : "karma", "description", questions.size() + " soru",
                    "node", nodes.get(0), "nodeList", nodes, "subSubjectNodes", nodes, "classroom", classroom(c.user),
                    "createDate", System.currentTimeMillis(), "locked", false, "active", true));
            JsonObject section = obj("id", id + "-s1", "name", title, "duration", 60 * questions.size(), "questions", questions);
            arr("examContents").add(obj("examId", id, "sections", new JsonObject[]{section}));
            return result(200, null);
        });
        // the key of each question, in the order of the exam's questions
        on(examSystemUrl + "home/exam/getexamanswers", c -> {
            JsonObject exam = Exams.exam(c.user, c.p("id"));
            if (exam == null) return result(404, "Sınav bulunamadı.");
            JsonArray answers = new JsonArray();
            for (JsonObject q : Exams.questions(exam)) answers.add(str(q, "correctAnswer"));
            return obj("answers", answers);
        });
        on(examSystemUrl + "home/exam/deleteexambyid", c -> {
            JsonObject exam = find("exams", "id", c.p("id"));
            if (exam == null || !str(c.user, "userId").equals(str(exam, "ownerId"))) return result(404, "Sınav bulunamadı.");
            if (find("examApplications", "examId", c.p("id")) != null) return result(500, "ExamInUsed");
            arr("exams").remove(exam);
            arr("examContents").remove(find("examContents", "examId", c.p("id")));
            return result(200, null);
        });

        // the test's results: each of the teacher's classes, then each student of a class, marked from what they answered
        on(TeacherClasses.reportingSystemUrl + "teacher/report/examallgroupperformancereport", c -> {
            JsonObject exam = Exams.exam(c.user, c.p("examid"));
            if (exam == null) return result(404, "Sınav bulunamadı.");
            JsonArray groups = new JsonArray();
            double finished = 0, students = 0, success = 0;
            for (JsonObject g : TeacherClasses.groupsOf(c.user)) {
                double done = 0, sum = 0;
                JsonArray ids = g.getAsJsonArray("students");
                for (JsonElement id : ids) {
                    JsonObject app = Exams.application(find("users", "userId", id.getAsString()), str(exam, "id"));
                    if (app != null && app.get("isfinished").getAsBoolean()) {
                        done++;
                        sum += Exams.applicationUser(exam, marked(exam, app)).get("perfSuccess").getAsDouble();
                    }
                }
                groups.add(obj("groupId", str(g, "id"), "groupName", str(g, "name"), "completedRatio", ids.size() == 0 ? 0 : done * 100 / ids.size(),
                        "averageSuccess", done == 0 ? 0 : sum / done));
                finished += done;
                students += ids.size();
                success += sum;
            }
            return obj("performance", obj("groupId", str(exam, "id"), "groupName", str(exam, "title"),
                    "completedRatio", students == 0 ? 0 : finished * 100 / students, "averageSuccess", finished == 0 ? 0 : success / finished, "subGroups", groups));
        });
        on(TeacherClasses.reportingSystemUrl + "teacher/report/examperformancereport", c -> {
            JsonObject exam = Exams.exam(c.user, c.p("examid"));
            if (exam == null) return result(404, "Sınav bulunamadı.");
            JsonArray rows = new JsonArray();
            for (JsonObject g : TeacherClasses.groupsOf(c.user))
                if (str(g, "id").equals(c.p("groupid")))
                    for (JsonElement id : g.getAsJsonArray("students")) {
                        JsonObject student = find("users", "userId", id.getAsString()), app = Exams.application(student, str(exam, "id"));
                        JsonObject user = app == null ? obj("userId", id.getAsString(), "isfinished", false) : Exams.applicationUser(exam, marked(exam, app));
                        rows.add(obj("user", obj("userId", str(student, "userId"), "name", str(student, "name"), "surname", str(student, "surname")),
                                "applicationUser", user));
                    }
            return obj("userReportModelList", rows);
        });
        on(examSystemUrl + "home/exam/performance/getstudentperformance", c -> {
            JsonObject exam = Exams.exam(c.user, c.p("examid")), app = find("examApplications", "id", c.p("applicationid"));
            if (exam == null || app == null || !str(app, "userId").equals(str(subject(c, c.p("studentid")), "userId")))
                return result(404, "Öğrenci performansı bulunamadı.");
            return obj("operationCode", 200, "application", obj("id", str(app, "id"), "examId", str(exam, "id"), "name", str(exam, "title"),
                    "applicationUsers", new JsonObject[]{Exams.applicationUser(exam, marked(exam, app))}));
        });

        // optic forms: the teacher's student whose school number the form carries, with their application of the exam
        // (1017 finished, 1019 started) and the form's answers
        on(examSystemUrl + "home/exam/performance/checkoptics", c -> {
            JsonObject student = null, group = null;
            for (JsonObject g : classesOf(c.user))
                for (JsonElement id : g.getAsJsonArray("students")) {
                    JsonObject u = find("users", "userId", id.getAsString());
                    if (u != null && String.valueOf(c.p("schoolnumber")).equals(str(u, "schoolNumber"))) {
                        student = u;
                        group = g;
                    }
                }
            JsonObject exam = student == null ? null : Exams.exam(student, c.p("examid"));
            if (exam == null) return result(404, "Okul numarası " + c.p("schoolnumber") + " olan öğrenciniz bulunamadı.");
            JsonObject app = Exams.application(student, str(exam, "id"));
            JsonObject form = obj("userId", str(student, "userId"), "applicationMode", 1, "isfinished", false, "answers", new JsonObject(), "checked", new JsonArray());
            Exams.save(form, c.p("answersmap"));
            JsonObject read = application(exam, form);
            read.addProperty("name", str(student, "name") + " " + str(student, "surname"));
            read.addProperty("description", str(group, "name"));
            JsonObject out = obj("operationCode", app == null ? 200 : app.get("isfinished").getAsBoolean() ? 1017 : 1019, "opticApplication", read);
            if (app != null) out.add("application", application(exam, marked(exam, app)));
            return out;
        });
        // the form's answers kept in the student's application (the teacher's student, or the student's own form); a finished one only when asked to override
        on(examSystemUrl + "home/exam/performance/saveoroverrideanswersoptics", c -> {
            JsonObject student = subject(c, c.p("userid")), exam = Exams.exam(student, c.p("examid"));
            if (exam == null) return result(404, "Sınav bulunamadı.");
            JsonObject app = Exams.application(student, str(exam, "id"));
            if (app == null) app = Exams.newApplication(student, exam, 1);
            else if (app.get("isfinished").getAsBoolean()) {
                if (!"true".equals(c.p("override"))) return result(1017, "Bu sınav daha önce bitirildi.");
                app.add("answers", new JsonObject());
                app.addProperty("isfinished", false);
            }
            Exams.save(app, c.p("answersmap"));
            return obj("operationCode", 200, "application", application(exam, app));
        });
        // then finished and marked against the key, as the exam engine finishes a test
        on(examSystemUrl + "home/exam/performance/finishexamoptics", c -> {
            JsonObject student = subject(c, c.p("userid")), exam = Exams.exam(student, c.p("examid")), app = find("examApplications", "id", c.p("applicationid"));
            if (exam == null || app == null || !sees(student, app) || !str(exam, "id").equals(str(app, "examId"))) return result(404, "Sınav uygulaması bulunamadı.");
            if (app.get("isfinished").getAsBoolean()) return result(1017, "Bu sınav daha önce bitirildi.");
            Exams.save(app, c.p("answersmap"));
            Exams.finish(exam, app);
            return obj("operationCode", 200, "application", application(exam, app));
        });

        // course sufficiency: the teacher's classes of a point type, then each topic's students by level in a class
        on(frontEndUrl + "course/getsharedgroupbypointtype", c -> {
            JsonArray groups = new JsonArray();
            for (JsonObject g : TeacherClasses.groupsOf(c.user))
                if (String.valueOf(c.p("pointtypeid")).equals(str(g, "pointTypeId"))) groups.add(g);
            return groups;
        });
        on(frontEndUrl + "course/getnodelistteacher", c -> {
            JsonObject current = find("courses", "currNodeId", c.p("currid"));
            JsonObject group = null;
            for (JsonObject g : TeacherClasses.groupsOf(c.user)) if (str(g, "id").equals(c.p("sharedgroupid"))) group = g;
            if (current == null || group == null) return result(404, "Kayıt bulunamadı.");
            JsonArray units = new JsonArray();
            for (JsonElement u : arr("curriculum"))
                if (str(current, "coursename").equals(str(u, "parentId"))) {
                    JsonArray topics = new JsonArray();
                    for (JsonElement t : arr("curriculum"))
                        if (str(u, "id").equals(str(t, "parentId")))
                            topics.add(obj("id", str(t, "id"), "name", str(t, "name"), "coursename", str(t, "coursename"),
                                    "groupCompetency", competency(group, str(t, "id"))));
                    units.add(obj("id", str(u, "id"), "name", str(u, "name"), "coursename", str(u, "coursename"), "nodeWithPerformanceList", topics));
                }
            return obj("nodeWithPerformance", obj("nodeWithPerformanceList", units));
        });

        // student sufficiency: a topic's students by level in each point type's classes, then in each class, then each student of a class
        on(TeacherClasses.reportingSystemUrl + "teacher/report/getgroupscompetencyreportbypointype", c -> {
            java.util.Map<String, JsonObject> types = new java.util.LinkedHashMap<>();
            for (JsonObject g : classesOf(c.user)) {
                JsonObject all = types.computeIfAbsent(str(g, "pointTypeId"), id -> obj("id", id, "name", str(g, "pointTypeName"), "students", new JsonArray()));
                all.getAsJsonArray("students").addAll(g.getAsJsonArray("students"));
            }
            JsonArray out = new JsonArray();
            for (JsonObject all : types.values()) {
                JsonObject row = competency(all, c.p("nodeid"));
                row.remove("group");
                row.addProperty("pointTypeName", str(all, "name"));
                out.add(obj("pointTypeId", str(all, "id"), "pointTypeName", str(all, "name"), "groupCompetencies", new JsonObject[]{row}));
            }
            return obj("pointTypes", out);
        });
        on(TeacherClasses.reportingSystemUrl + "teacher/report/getallgroupscompetencyreport", c -> {
            JsonArray rows = new JsonArray();
            String name = null;
            for (JsonObject g : classesOf(c.user))
                if (str(g, "pointTypeId").equals(c.p("pointtypeid"))) {
                    rows.add(competency(g, c.p("nodeid")));
                    name = str(g, "pointTypeName");
                }
            return obj("pointTypes", rows.size() == 0 ? new JsonObject[0] : new JsonObject[]{obj("pointTypeId", c.p("pointtypeid"), "pointTypeName", name, "groupCompetencies", rows)});
        });
        on(TeacherClasses.reportingSystemUrl + "teacher/report/getsinglegroupscompetencyreport", c -> {
            for (JsonObject g : classesOf(c.user))
                if (str(g, "id").equals(c.p("sharedgroupid"))) {
                    JsonArray users = new JsonArray();
                    for (JsonElement id : g.getAsJsonArray("students")) {
                        JsonObject student = find("users", "userId", id.getAsString());
                        users.add(obj("userId", str(student, "userId"), "userName", str(student, "name"), "userSurname", str(student, "surname"),
                                "userCompetency", LEVELS[level(student, c.p("currid"))]));
                    }
                    JsonObject report = competency(g, c.p("currid"));
                    report.add("userCompetency", users);
                    return report;
                }
            return result(404, "Şube bulunamadı.");
        });

        // trial exam reports: the sessions the teacher's students finished, their point types and section courses
        on(examSystemUrl + "home/exam/search/getseentrialexams", c -> {
            JsonArray seen = new JsonArray();
            for (JsonElement e : arr("commonExams"))
                if (!takers(c.user, str(e, "examId"), null).isEmpty()) {
                    String type = e.getAsJsonObject().get("typeId").getAsInt() == 80 ? "TYT" : "AYT";
                    seen.add(obj("name", str(e, "title"), "title", str(e, "title"), "shortName", type, "examType", str(e, "typeId"),
                            "examPackageType", type, "parentId", str(e, "id"), "startdate", e.getAsJsonObject().get("startDate")));
                }
            return obj("examNameTypeList", seen);
        });
        // the point types an exam of the type is scored in (TYT's sections count for TYT, AYT's for the others)
        on(frontEndUrl + "pointcalculation/pointtypebypointname", c -> {
            JsonArray types = new JsonArray();
            for (JsonElement t : arr("pointTypes"))
                for (JsonElement s : arr("sectionCourses"))
                    if (str(s, "type").equals(c.p("examtype")) && s.getAsJsonObject().getAsJsonObject("weights").has(str(t, "name"))
                            && ("AYT".equals(c.p("examtype")) || str(t, "name").equals("TYT"))) {
                        types.add(obj("id", str(t, "id"), "name", str(t, "name")));
                        break;
                    }
            return obj("pointTypes", types);
        });
        on(frontEndUrl + "home/school/getsharedgroups", c -> {
            JsonArray groups = new JsonArray();
            classesOf(c.user).forEach(groups::add);
            return groups;
        });
        // a class's students who finished the session, best score first, with their ranks in the class, the school and the country
        on(TeacherClasses.reportingSystemUrl + "teacher/report/getpointbasedtrialexamreport", c -> {
            JsonObject session = find("commonExams", "id", c.p("examid"));
            if (session == null) return result(404, "Sınav bulunamadı.");
            JsonObject group = null;
            for (JsonObject g : classesOf(c.user)) if (str(g, "id").equals(c.p("sharedgroupid"))) group = g;
            if (group == null) return result(404, "Şube bulunamadı.");
            String examId = str(session, "examId");
            JsonArray rows = new JsonArray();
            for (JsonObject student : takers(c.user, examId, group)) {
                JsonObject score = score(student, examId, c.p("pointtypeid"));
                double point = score.get("point").getAsDouble();
                int[] inGroup = {1, 0}, inSchool = {1, 0}, inCountry = {1, 0};
                for (JsonElement e : arr("examApplications")) {
                    JsonObject other = find("users", "userId", str(e, "userId"));
                    if (!examId.equals(str(e, "examId")) || !e.getAsJsonObject().get("isfinished").getAsBoolean() || other == null) continue;
                    boolean above = score(other, examId, c.p("pointtypeid")).get("point").getAsDouble() > point;
                    Exams.count(inCountry, above);
                    if (str(other, "school").equals(str(student, "school"))) Exams.count(inSchool, above);
                    if (contains(group.get("students"), str(other, "userId"))) Exams.count(inGroup, above);
                }
                JsonElement past = score.getAsJsonObject("userGuidenceRank");
                rows.add(obj("userId", str(student, "userId"), "username", str(student, "username"), "name", str(student, "name"), "surname", str(student, "surname"),
                        "point", point, "groupRank", inGroup[0], "groupCount", inGroup[1], "schoolRank", inSchool[0], "schoolCount", inSchool[1],
                        "countryRank", inCountry[0], "countryCount", inCountry[1], "groupName", str(group, "name"), "group", str(group, "id"),
                        "rankByPastExamData", past == null ? 0 : past.getAsJsonObject().get("userRank")));
            }
            List<JsonElement> sorted = new ArrayList<>();
            rows.forEach(sorted::add);
            sorted.sort((a, b) -> Double.compare(b.getAsJsonObject().get("point").getAsDouble(), a.getAsJsonObject().get("point").getAsDouble()));
            JsonArray list = new JsonArray();
            sorted.forEach(list::add);
            JsonElement past = data.getAsJsonObject("pastExamPoints").get(str(find("pointTypes", "id", c.p("pointtypeid")), "name"));
            return obj("userTrialExamlist", list, "countByPastExamData", past == null ? 0 : past.getAsJsonArray().size() + 1);
        });
        // the section course groups of an exam type, then the section courses of a group
        on(frontEndUrl + "course/getexampackage", c -> {
            JsonArray groups = new JsonArray();
            List<String> ids = new ArrayList<>();
            for (JsonElement s : arr("sectionCourses"))
                if (str(s, "type").equals(c.p("examtype")) && !ids.contains(str(s, "parentId"))) {
                    ids.add(str(s, "parentId"));
                    groups.add(obj("id", str(s, "parentId"), "name", str(s, "parentName")));
                }
            return obj("operationCode", 200, "examName", c.p("examtype"), "sectionCourse", groups);
        });
        on(frontEndUrl + "course/getexamcourse", c -> {
            JsonArray courses = new JsonArray();
            for (JsonElement s : arr("sectionCourses"))
                if (str(s, "parentId").equals(c.p("sectioncourseid"))) courses.add(obj("id", str(s, "id"), "name", str(s, "name"), "parentId", str(s, "parentId")));
            return obj("sectionCourse", courses);
        });
        // a section course's takers by level (their share of its questions right), in the teacher's school and in each class
        on(TeacherClasses.reportingSystemUrl + "teacher/report/getlessonbasedtrialexamreport", c -> {
            JsonObject session = find("commonExams", "id", c.p("examid"));
            if (session == null) return result(404, "Sınav bulunamadı.");
            JsonArray groups = new JsonArray();
            for (JsonObject g : classesOf(c.user))
                groups.add(counts(obj("id", str(g, "id"), "name", str(g, "name"), "group", g), levels(c.user, str(session, "examId"), g, c.p("examtype"), c.p("sectioncourseid"))));
            JsonObject school = counts(new JsonObject(), levels(c.user, str(session, "examId"), null, c.p("examtype"), c.p("sectioncourseid")));
            school.add("groupCompetencies", groups);
            return school;
        });
    }

    /** The teacher's classes at the school (study groups left out). */
    static List<JsonObject> classesOf(JsonObject teacher) {
        List<JsonObject> classes = new ArrayList<>();
        for (JsonObject g : TeacherClasses.groupsOf(teacher)) if (g.has("pointTypeId")) classes.add(g);
        return classes;
    }

    /** The students of a class (or of all the teacher's classes at the school) who finished the exam. */
    static List<JsonObject> takers(JsonObject teacher, String examId, JsonObject group) {
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject g : group == null ? classesOf(teacher) : java.util.Collections.singletonList(group))
            for (JsonElement id : g.getAsJsonArray("students")) {
                JsonObject student = find("users", "userId", id.getAsString()), app = Exams.application(student, examId);
                if (app != null && app.get("isfinished").getAsBoolean()) students.add(student);
            }
        return students;
    }

    /** A student's score of the point type in their finished session of the exam. */
    static JsonObject score(JsonObject student, String examId, String pointTypeId) {
        for (JsonElement p : Exams.userPoints(student, Exams.exam(student, examId)))
            if (str(p, "pointTypeId").equals(pointTypeId)) return p.getAsJsonObject();
        return obj("point", 0);
    }

    /** The takers counted by their level in a section course of the exam (no not-started: only takers count). */
    static int[] levels(JsonObject teacher, String examId, JsonObject group, String type, String courseId) {
        int[] levels = new int[5];
        for (JsonObject student : takers(teacher, examId, group)) {
            JsonObject exam = Exams.exam(student, examId);
            levels[level(Exams.achievement(exam, Exams.application(student, examId), type, courseId))]++;
        }
        return levels;
    }

    /** A bank question as the test creator shows it. */
    static JsonObject question(JsonObject q) {
        String node = str(q, "nodeId");
        return obj("id", str(q, "id"), "questionText", str(q, "title"), "type", 1,
                "metadatas", obj("CURRICULUM_ID", node, "CURRICULUM_NAME", subTopicName(node), "EXAM_TYPE", "46",
                        "q_difficulty", q.get("difficulty").getAsDouble(), "USAGE_STATUS", "unused", "q_title", str(q, "title")));
    }

    /** The level marks, from upper to not started, as the student sufficiency report shows them. */
    static final String[] LEVELS = {"İ", "Y", "T", "TA", "NS"};

    /**
     * A student's level in a topic, from the share of right answers in their finished tests of the
     * topic: 85% or more upper (0), 70% competent (1), 50% basic (2), less sub-basic (3); no test, not started (4).
     */
    static int level(JsonObject student, String topic) {
        int right = 0, asked = 0;
        for (JsonElement e : mine("examApplications", student)) {
            JsonObject app = e.getAsJsonObject(), exam = Exams.exam(student, str(app, "examId"));
            if (exam == null || !app.get("isfinished").getAsBoolean() || !topic.equals(topicOfExam(exam))) continue;
            for (JsonObject q : Exams.questions(exam)) {
                asked++;
                if (Exams.mark(q, app, true).get("resultId").getAsInt() == 2) right++;
            }
        }
        return level(asked == 0 ? -1 : right * 100.0 / asked);
    }

    static int level(double share) {
        return share < 0 ? 4 : share >= 85 ? 0 : share >= 70 ? 1 : share >= 50 ? 2 : 3;
    }

    /** A group's students counted by their level in a topic. */
    static JsonObject competency(JsonObject group, String topic) {
        int[] levels = new int[5];
        JsonArray students = group.getAsJsonArray("students");
        for (JsonElement id : students) levels[level(find("users", "userId", id.getAsString()), topic)]++;
        return counts(obj("id", str(group, "id"), "name", str(group, "name"), "group", group, "classroom", group.get("classroom")), levels);
    }

    /** The counts of each level (upper, competent, basic, sub-basic, not started) and their shares, added to a row. */
    static JsonObject counts(JsonObject row, int[] levels) {
        double n = Math.max(1, levels[0] + levels[1] + levels[2] + levels[3] + levels[4]);
        String[] names = {"upper", "competence", "basis", "subBase", "notStarted"};
        row.addProperty("groupCount", levels[0] + levels[1] + levels[2] + levels[3] + levels[4]);
        for (int i = 0; i < 5; i++) {
            row.addProperty(names[i] + "StudentCount", levels[i]);
            row.addProperty(names[i] + "Percentage", levels[i] * 100 / n);
        }
        return row;
    }

    /** The curriculum topic an exam belongs to (its node, or the topic of its sub-topic). */
    static String topicOfExam(JsonObject exam) {
        JsonObject row = find("exams", "id", str(exam, "id"));
        String node = str(row != null && row.has("node") ? row.get("node") : exam.getAsJsonArray("currNodes").get(0), "id");
        JsonObject topic = find("curriculum", "id", node) != null ? find("curriculum", "id", node) : topicOf(node);
        return topic == null ? null : str(topic, "id");
    }

    /** An application as the exam engine answers it: the exam's name and the user's marked answers. */
    static JsonObject application(JsonObject exam, JsonObject app) {
        return obj("id", str(app, "id"), "examId", str(exam, "id"), "name", str(exam, "title"), "applicationUsers", new JsonObject[]{Exams.applicationUser(exam, app)});
    }

    /** The application with its counts marked from its answers. */
    static JsonObject marked(JsonObject exam, JsonObject app) {
        JsonObject copy = app.deepCopy();
        if (copy.get("isfinished").getAsBoolean()) Exams.finish(exam, copy);
        return copy;
    }

    /** The topic that holds a sub-topic. */
    static JsonObject topicOf(String subTopic) {
        for (JsonElement t : arr("curriculum"))
            if (t.getAsJsonObject().has("subSubjects"))
                for (JsonElement s : t.getAsJsonObject().getAsJsonArray("subSubjects"))
                    if (subTopic.equals(str(s, "id"))) return t.getAsJsonObject();
        return null;
    }

    static String subTopicName(String subTopic) {
        for (JsonElement s : topicOf(subTopic).getAsJsonArray("subSubjects"))
            if (subTopic.equals(str(s, "id"))) return str(s, "name");
        return null;
    }
}
