// Backend stand-in routes for teacher's classes: schools and classes, students and study groups, student profile, course tree, homework lists, extra studies.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class TeacherClasses {

    private TeacherClasses() {
    }

    /** The report host (reportingSystemUrl). */
    static String reportingSystemUrl;

    static void routes() {
        reportingSystemUrl = data.getAsJsonObject("authInfo").get("reportingSystemUrl").getAsString();
        // a student's profile, for the student's teacher and parent (and the student)
        on(frontEndUrl + "profile/student", c -> {
            JsonObject student = subject(c, c.p("userid"));
            JsonObject group = classOf(student);
            JsonObject info = obj("id", str(student, "userId"), "name", str(student, "name"), "surname", str(student, "surname"),
                    "nameAndSurname", str(student, "name") + " " + str(student, "surname"), "username", str(student, "username"),
                    "avatarPath", str(student, "avatarPath"), "classroom", classroom(student), "pointTypeId", str(student, "pointtypeid"),
                    "sharedGroupId", group == null ? null : str(group, "id"), "sharedGroupName", group == null ? null : str(group, "name"));
            JsonArray courses = new JsonArray();
            for (JsonElement e : mine("courses", student)) {
                String id = str(e, "id");
                JsonObject course = obj("id", id, "name", str(e, "name"), "coursename", str(e, "coursename"), "classId", str(e, "childId"),
                        "classroom", e.getAsJsonObject().get("classroom"), "calendarCompletetionState", str(e, "calendarCompletetionState"));
                for (JsonElement p : mine("progress", student))
                    if (id.equals(str(p, "courseId")))
                        for (java.util.Map.Entry<String, JsonElement> f : p.getAsJsonObject().entrySet())
                            if (!f.getKey().equals("userId") && !f.getKey().equals("courseId")) course.add(f.getKey(), f.getValue());
                int homework = 0, completed = 0, studies = 0, attended = 0;
                for (JsonElement f : mine("favouriteLists", student))
                    if (id.equals(str(f, "courseName"))) {
                        homework++;
                        if (progress(student, str(f, "assignmentId")) >= 100) completed++;
                    }
                for (JsonElement s : mine("studyTimes", student))
                    if (id.equals(str(s, "coursename"))) {
                        studies++;
                        if ("1".equals(attendance(s.getAsJsonObject(), str(student, "userId")))) attended++;
                    }
                course.addProperty("homeworkCount", homework);
                course.addProperty("completedHomeworkCount", completed);
                course.addProperty("studyTimeCount", studies);
                course.addProperty("attendedStudyTimeCount", attended);
                courses.add(course);
            }
            return obj("userInfo", info, "courses", courses);
        });

        // the course tree: units under a course, topics under a unit, a topic's sub-topics with their contents
        on(examSystemUrl + "home/node/getbyparent", c -> {
            JsonArray nodes = new JsonArray();
            for (JsonElement e : arr("curriculum"))
                if (String.valueOf(c.p("parentid")).equals(str(e, "parentId"))) nodes.add(node(e));
            return obj("nodes", nodes);
        });
        on(frontEndUrl + "teacher/getcontents", c -> {
            JsonObject topic = find("curriculum", "id", c.p("subjectid"));
            if (topic == null) topic = find("curriculum", "origin", c.p("originid"));
            return obj("subSubjects", topic == null ? new JsonArray() : topic.get("subSubjects"));
        });
        on(frontEndUrl + "course/getpointtypebycourse", c -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : arr("coursePointTypes"))
                if (contains(e.getAsJsonObject().get("courses"), c.p("coursename")))
                    types.add(obj("id", str(e, "id"), "name", str(e, "name")));
            return obj("pointTypes", types);
        });
        // the course's units as headers, each followed by its topics as rows
        on(frontEndUrl + "teacher/courseinfo", c -> {
            JsonArray nodes = new JsonArray();
            for (JsonElement unit : arr("curriculum"))
                if (String.valueOf(c.p("classid")).equals(str(unit, "parentId"))) {
                    nodes.add(node(unit));
                    for (JsonElement topic : arr("curriculum"))
                        if (str(unit, "id").equals(str(topic, "parentId"))) nodes.add(node(topic));
                }
            return obj("nodes", nodes);
        });
        // the teacher's school: its classes (school groups) and the teacher's own study groups
        on(frontEndUrl + "home/group/getgroupsofteacherspecific", c -> {
            JsonArray groups = new JsonArray();
            for (JsonObject g : groupsOf(c.user)) {
                JsonObject group = g.deepCopy();
                group.addProperty("headCount", group.getAsJsonArray("students").size());
                group.remove("students");
                groups.add(group);
            }
            return obj("groupList", groups);
        });
        Handler usersOfGroup = c -> {
            JsonArray students = new JsonArray();
            for (JsonObject g : groupsOf(c.user))
                if (str(g, "id").equals(c.p("groupid")))
                    for (JsonElement id : g.getAsJsonArray("students")) students.add(student(find("users", "userId", id.getAsString())));
            return students;
        };
        on(frontEndUrl + "home/school/getusersofgroup", usersOfGroup);
        on(frontEndUrl + "home/school/getusersofsharedgroup", usersOfGroup);
        on(frontEndUrl + "home/group/addteachergroup", c -> {
            JsonArray ids = new JsonArray();
            for (String id : String.valueOf(c.p("userids")).split(","))
                if (find("users", "userId", id) != null) ids.add(id);
            if (String.valueOf(c.p("name")).trim().isEmpty() || ids.size() == 0) return result(400, "Grup adı ve öğrenciler gerekli.");
            arr("studyGroups").add(obj("id", newId(), "name", c.p("name"), "description", c.p("description"), "ownerId", str(c.user, "userId"),
                    "school", str(c.user, "school"), "classroom", classroom(c.user), "schoolGroup", false, "students", ids));
            return result(200, null);
        });
        on(frontEndUrl + "home/group/deleteteachergroup", c -> remove("studyGroups", "id", c.p("groupid"), c.user) ? result(200, null) : result(404, "Grup bulunamadı."));

        // homework lists: the school's teachers and their lists, assigning, dates, cancel, the report
        on(frontEndUrl + "home/school/getteachers", c -> {
            JsonArray teachers = new JsonArray();
            for (JsonElement u : arr("users"))
                if ("2".equals(str(u, "role")) && str(c.user, "school").equals(str(u, "school")))
                    teachers.add(obj("id", str(u, "userId"), "name", str(u, "name"), "surname", str(u, "surname"),
                            "nameAndSurname", str(u, "name") + " " + str(u, "surname")));
            return teachers;
        });
        on(frontEndUrl + "home/teachertools/getfavouritelistassignmentsetofteacher", c -> {
            JsonArray lists = new JsonArray();
            for (JsonElement e : arr("favouriteLists")) {
                JsonObject owner = find("users", "userId", str(e, "ownerId"));
                if (owner != null && str(c.user, "school").equals(str(owner, "school"))
                        && (c.p("ownerid") == null || c.p("ownerid").equals(str(e, "ownerId")))) lists.add(e);
            }
            return obj("favouriteListWithAssignmentSet", lists, "totalRecords", lists.size());
        });
        on(frontEndUrl + "home/teachertools/assignmodulepagebycontents", c -> {
            JsonArray students = new JsonArray();
            for (String id : String.valueOf(c.p("studentidlist")).split(","))
                if (!str(c.user, "userId").equals(str(subject(c, id), "userId"))) students.add(id);
            if (students.size() == 0) return result(400, "Öğrenci seçilmedi.");
            JsonObject topic = find("curriculum", "id", c.p("subjectid"));
            // the students' classes by name; who sees the list is its userIdList
            java.util.List<String> groupNames = new java.util.ArrayList<>();
            for (JsonElement id : students) {
                JsonObject g = classOf(find("users", "userId", id.getAsString()));
                if (g != null && !groupNames.contains(str(g, "name"))) groupNames.add(str(g, "name"));
            }
            String listId = newId();
            // the list's resources, with the resource types the homework screen shows (video 11, summary 12, questions 2)
            for (JsonElement content : com.google.gson.JsonParser.parseString(c.p("contents")).getAsJsonArray()) {
                String type = str(content, "contentType");
                arr("favouriteListResources").add(obj("id", newId(), "favouriteListId", listId, "resourceId", str(content, "contentId"),
                        "resourceTypeId", "1".equals(type) ? 11 : "4".equals(type) ? 12 : 2));
            }
            arr("favouriteLists").add(obj("favouriteListId", listId, "assignmentId", newId(), "favouriteListName", c.p("homeworkname"),
                    "favouriteListType", 1, "courseName", c.p("coursename"), "classroom", classroom(c.user),
                    "assignmentGroupNameList", String.join(",", groupNames),
                    "createDate", System.currentTimeMillis(), "startDate", num(c.p("startdate")), "endDate", num(c.p("enddate")),
                    "assignmentState", num(c.p("startdate")) > System.currentTimeMillis() ? 0 : 1,
                    "ownerId", str(c.user, "userId"), "ownerName", str(c.user, "name") + " " + str(c.user, "surname"),
                    "assignmentNote", c.p("assignmentnote"), "progress", 0, "termId", str(first("terms", c.user), "id"),
                    "assignedStudentCount", students.size(), "forMobile", true, "userIdList", students,
                    "canCompleteLate", Boolean.parseBoolean(c.p("isCanCompleteLate")), "generateExam", Boolean.parseBoolean(c.p("generateexam")),
                    "originId", c.p("subjectid"), "subjectOriginId", topic == null ? null : str(topic, "origin"),
                    "unitId", topic == null ? null : str(topic, "parentId"), "subSubjectIdList", c.p("subsubjectidlist")));
            return result(200, null);
        });
        on(frontEndUrl + "home/teachertools/updateDatesOfAssignedFavouriteList", c -> {
            JsonObject list = ownList(c, c.p("assignmentId"));
            if (list == null) return result(404, "Ödev bulunamadı.");
            if (num(c.p("endDate")) <= num(c.p("startDate"))) return result(400, "Bitiş tarihi başlangıç tarihinden sonra olmalıdır.");
            list.addProperty("startDate", num(c.p("startDate")));
            list.addProperty("endDate", num(c.p("endDate")));
            return result(200, null);
        });
        on(frontEndUrl + "home/teachertools/cancelAssignedFavouriteList", c ->
                ownList(c, c.p("assignmentId")) != null && remove("favouriteLists", "assignmentId", c.p("assignmentId"), c.user)
                        ? result(200, null) : result(404, "Ödev bulunamadı."));
        on(reportingSystemUrl + "home/school/gethomeworreportofthestudents", c -> {
            JsonObject list = find("favouriteLists", "assignmentId", c.p("homeworkid"));
            JsonArray rows = new JsonArray();
            if (list != null && (sees(c.user, list) || str(c.user, "school").equals(str(find("users", "userId", str(list, "ownerId")), "school"))))
                for (JsonElement u : arr("users")) {
                    JsonObject student = u.getAsJsonObject();
                    if (!"3".equals(str(student, "role")) || !sees(student, list)) continue;
                    JsonObject group = classOf(student), row = obj("user", obj("id", str(student, "userId"), "name", str(student, "name"),
                            "surname", str(student, "surname"), "avatarPath", str(student, "avatarPath"),
                            "sharedGroup", group == null ? null : obj("id", str(group, "id"), "name", str(group, "name"))));
                    double progress = progress(student, str(list, "assignmentId"));
                    row.addProperty("completionRatio", progress);
                    row.addProperty("examPerformance", examProgress(student, str(list, "assignmentId")));
                    row.addProperty("status", progress >= 100 ? "Tamamlandı" : progress > 0 ? "Devam ediyor" : "Başlamadı");
                    rows.add(row);
                }
            return obj("userReportModelList", rows);
        });

        // the teacher's home: the classroom and the school the teacher works in
        on(frontEndUrl + "home/user/changeclassroom", c -> {
            for (JsonObject g : groupsOf(c.user))
                if (g.get("schoolGroup").getAsBoolean() && String.valueOf(c.p("classroom")).equals(str(g, "classroom")))
                    return set(c.user, "classroom", g.get("classroom").getAsInt());
            return result(400, "Bu sınıfta şubeniz yok.");
        });
        on(frontEndUrl + "home/user/updateuserschool", c -> contains(c.user.get("schools"), c.p("schoolId"))
                ? set(c.user, "school", c.p("schoolId")) : result(400, "Okul bulunamadı."));

        // extra studies and live classes: locations, lists, save, delete, attendance
        on(frontEndUrl + "studytime/getlocations", c -> {
            JsonArray rooms = new JsonArray();
            for (JsonElement g : arr("classes"))
                if (str(c.user, "school").equals(str(g, "school")))
                    rooms.add(obj("id", str(g, "id"), "name", str(g, "name"), "classroom", g.getAsJsonObject().get("classroom")));
            return obj("sharedGroupList", rooms);
        });
        on(frontEndUrl + "studytime/getstudytimesinschool", c -> obj("studyTimeList", studies(c, false)));
        on(frontEndUrl + "studytime/savenew", c -> saveStudy(c, obj("id", newId(), "ownerId", str(c.user, "userId"), "ownerName", str(c.user, "name"),
                "ownerSurname", str(c.user, "surname"), "termId", str(first("terms", c.user), "id"), "attendance", 0)));
        on(frontEndUrl + "studytime/update", c -> {
            JsonObject study = find("studyTimes", "id", c.p("studytimeid"));
            return study == null || !str(c.user, "userId").equals(str(study, "ownerId")) ? result(404, "Etüt bulunamadı.") : saveStudy(c, study);
        });
        on(frontEndUrl + "studytime/deletestudytime", c -> {
            remove("liveLessons", "id", c.p("studytimeid"), c.user);
            return remove("studyTimes", "id", c.p("studytimeid"), c.user) ? result(200, null) : result(404, "Etüt bulunamadı.");
        });
        on(frontEndUrl + "studytime/getstudytimeattendees", c -> {
            JsonObject study = find("studyTimes", "id", c.p("studytimeid"));
            JsonArray rows = new JsonArray();
            if (study == null || !schoolOf(c.user).equals(schoolOf(find("users", "userId", str(study, "ownerId")))))
                return obj("userStudyTimeList", rows);
            for (JsonElement id : study.getAsJsonArray("userIdList")) {
                JsonObject u = find("users", "userId", id.getAsString()), group = classOf(u);
                rows.add(obj("userId", str(u, "userId"), "studyTimeId", str(study, "id"), "userName", str(u, "name"), "userSurname", str(u, "surname"),
                        "userGroup", group == null ? "" : str(group, "name"), "avatarPath", str(u, "avatarPath"),
                        "attendance", attendance(study, str(u, "userId"))));
            }
            // the attendance can be taken once the study has started, by its teacher
            return obj("userStudyTimeList", rows, "attendanceDate", study.has("attendanceDate") ? study.get("attendanceDate").getAsLong() : 0,
                    "attendance", str(c.user, "userId").equals(str(study, "ownerId")) && study.get("startdate").getAsDouble() <= System.currentTimeMillis());
        });
        on(frontEndUrl + "studytime/setattendance", c -> {
            JsonArray rows = com.google.gson.JsonParser.parseString(c.p("jsondata")).getAsJsonArray();
            for (JsonElement row : rows) {
                JsonObject study = find("studyTimes", "id", str(row, "studyTimeId"));
                if (study == null || !str(c.user, "userId").equals(str(study, "ownerId")) || !contains(study.get("userIdList"), str(row, "userId")))
                    return result(400, "Yoklama kaydedilemedi.");
                if (!study.has("attendanceList")) study.add("attendanceList", new JsonArray());
                JsonArray list = study.getAsJsonArray("attendanceList");
                for (int i = list.size() - 1; i >= 0; i--)
                    if (str(row, "userId").equals(str(list.get(i), "userId"))) list.remove(i);
                list.add(obj("userId", str(row, "userId"), "attendance", str(row, "attendance")));
                study.addProperty("attendanceDate", System.currentTimeMillis());
            }
            return result(200, null);
        });
        on(liveLessonServiceUrl + "LiveLessonViewService/past", c -> {
            JsonArray past = new JsonArray();
            for (JsonElement e : mine("liveLessons", c.user))
                if (millis(str(e, "endDate")) < System.currentTimeMillis()) past.add(e);
            return obj("entities", past);
        });
        // who of the live class's students joined it: the report is made once the lesson is over
        on(liveLessonServiceUrl + "LiveLessonWeb/report/getmeetingstudents", c -> {
            JsonObject lesson = find("liveLessons", "id", c.p("meetingid"));
            JsonArray rows = new JsonArray();
            if (lesson != null && sees(c.user, lesson) && millis(str(lesson, "endDate")) < System.currentTimeMillis())
                for (JsonElement u : arr("users"))
                    if ("3".equals(str(u, "role")) && sees(u.getAsJsonObject(), lesson)) {
                        JsonObject group = classOf(u.getAsJsonObject());
                        rows.add(obj("studentName", str(u, "name") + " " + str(u, "surname"), "sharedGroupName", group == null ? "" : str(group, "name"),
                                "sharedGroupId", group == null ? "" : str(group, "id"), "status", contains(lesson.get("joined"), str(u, "userId")),
                                "minJoinTime", "", "maxLeaveTime", "", "actualTotalDuration", 0, "studentTotalDuration", 0));
                    }
            return obj("studentMeetingStatusInfoList", rows);
        });
    }

    /** A curriculum node without its sub-topics. */
    static JsonObject node(JsonElement e) {
        JsonObject node = e.getAsJsonObject().deepCopy();
        node.remove("subSubjects");
        return node;
    }

    /** The school class the student is in. */
    static JsonObject classOf(JsonObject student) {
        for (JsonElement g : arr("classes"))
            if (contains(g.getAsJsonObject().get("students"), str(student, "userId"))) return g.getAsJsonObject();
        return null;
    }

    /** How far (whole %) the student is through an assigned homework list: its resources completed, or for a test finished. */
    static double progress(JsonObject student, String assignmentId) {
        int done = 0, all = 0;
        for (JsonObject r : resources(assignmentId)) {
            all++;
            JsonObject app = Exams.application(student, str(r, "resourceId"));
            if ("completed".equals(Learning.status(student, str(r, "resourceId"))) || app != null && app.get("isfinished").getAsBoolean()) done++;
        }
        return all == 0 ? 0 : done * 100 / all;
    }

    /** The resources of the homework list with the assignment id. */
    static java.util.List<JsonObject> resources(String assignmentId) {
        JsonObject list = find("favouriteLists", "assignmentId", assignmentId);
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement r : arr("favouriteListResources"))
            if (list != null && str(list, "favouriteListId").equals(str(r, "favouriteListId"))) out.add(r.getAsJsonObject());
        return out;
    }

    /** The attendance taken for a student at a study: "0" not taken, "1" present, "2" absent. */
    static String attendance(JsonObject study, String userId) {
        JsonArray list = study.getAsJsonArray("attendanceList");
        if (list != null)
            for (JsonElement a : list)
                if (userId.equals(str(a, "userId"))) return str(a, "attendance");
        return "0";
    }

    /** The teacher's classes in the current school, then the teacher's own study groups there. */
    static java.util.List<JsonObject> groupsOf(JsonObject teacher) {
        java.util.List<JsonObject> groups = new java.util.ArrayList<>();
        for (JsonElement g : arr("classes"))
            if (str(teacher, "userId").equals(str(g, "teacher")) && str(teacher, "school").equals(str(g, "school"))) groups.add(g.getAsJsonObject());
        for (JsonElement g : arr("studyGroups"))
            if (str(teacher, "userId").equals(str(g, "ownerId")) && str(teacher, "school").equals(str(g, "school"))) groups.add(g.getAsJsonObject());
        return groups;
    }

    static JsonObject student(JsonObject u) {
        return obj("id", str(u, "userId"), "username", str(u, "username"), "name", str(u, "name"), "surname", str(u, "surname"),
                "nameAndSurname", str(u, "name") + " " + str(u, "surname"), "avatarPath", str(u, "avatarPath"));
    }

    /** Removes the record with the key's value if it is the user's. */
    static boolean remove(String name, String key, String value, JsonObject user) {
        JsonArray list = arr(name);
        for (int i = 0; i < list.size(); i++)
            if (String.valueOf(value).equals(str(list.get(i), key)) && str(user, "userId").equals(str(list.get(i), "ownerId"))) {
                list.remove(i);
                return true;
            }
        return false;
    }

    /** The caller's own homework list with this assignment id. */
    static JsonObject ownList(Call c, String assignmentId) {
        JsonObject list = find("favouriteLists", "assignmentId", assignmentId);
        return list != null && str(c.user, "userId").equals(str(list, "ownerId")) ? list : null;
    }

    /** The student's mean success (%) in the list's tests, marked from the answers; 0 before one is finished, -2 if the list has none. */
    static double examProgress(JsonObject student, String assignmentId) {
        int tests = 0, finished = 0;
        double sum = 0;
        for (JsonObject r : resources(assignmentId)) {
            JsonObject exam = r.get("resourceTypeId").getAsInt() == 2 ? Exams.exam(student, str(r, "resourceId")) : null;
            if (exam == null) continue;
            tests++;
            JsonObject app = Exams.application(student, str(exam, "id"));
            if (app != null && app.get("isfinished").getAsBoolean()) {
                finished++;
                sum += TeacherTests.marked(exam, app).get("perfSuccess").getAsDouble();
            }
        }
        return tests == 0 ? -2 : finished == 0 ? 0 : sum / finished;
    }

    static String schoolOf(JsonObject user) {
        return String.valueOf(user == null ? null : str(user, "school"));
    }

    static final java.text.SimpleDateFormat LESSON_DATE = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.ROOT);

    static long millis(String lessonDate) throws java.text.ParseException {
        return LESSON_DATE.parse(lessonDate).getTime();
    }

    /** The teacher's own studies, or all studies of the teacher's school; status "1" the ones not over, "0" the ones over. */
    static JsonArray studies(Call c, boolean own) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr("studyTimes")) {
            boolean over = e.getAsJsonObject().get("enddate").getAsDouble() < System.currentTimeMillis();
            if ((own ? str(c.user, "userId").equals(str(e, "ownerId")) : schoolOf(c.user).equals(schoolOf(find("users", "userId", str(e, "ownerId")))))
                    && (c.p("status") == null || c.p("status").equals(over ? "0" : "1"))) out.add(e);
        }
        return out;
    }

    /** Fills a study (a live class for type 2) from the form and keeps it; an overlapping study of the teacher's is refused. */
    static JsonObject saveStudy(Call c, JsonObject study) {
        double start = num(c.p("startdate")), end = num(c.p("enddate"));
        JsonObject topic = find("curriculum", "id", c.p("currnodeid"));
        JsonArray students = new JsonArray();
        for (String id : String.valueOf(c.p("userids")).split(","))
            if (!str(c.user, "userId").equals(str(subject(c, id), "userId"))) students.add(id);
        if (topic == null || students.size() == 0) return result(400, "Konu ve öğrenciler gerekli.");
        boolean live = "2".equals(c.p("type"));
        if (!live && end <= start) return result(400, "Bitiş saati başlangıçtan sonra olmalıdır.");
        if (live) end = start + 40 * 60 * 1000;
        for (JsonElement e : arr("studyTimes"))
            if (e != study && str(c.user, "userId").equals(str(e, "ownerId")) && e.getAsJsonObject().get("startdate").getAsDouble() < end
                    && e.getAsJsonObject().get("enddate").getAsDouble() > start)
                return result(1001, "İlgili saatte başka bir etüdünüz var.");
        study.addProperty("type", live ? 2 : 1);
        study.addProperty("title", c.p("title"));
        study.addProperty("description", c.p("description"));
        study.addProperty("location", c.p("location"));
        study.addProperty("locationId", c.p("locationid"));
        study.add("userIdList", students);
        study.addProperty("startdate", start);
        study.addProperty("enddate", end);
        study.addProperty("coursename", str(topic, "coursename"));
        study.addProperty("currNodeId", str(topic, "id"));
        study.add("curriculumNode", obj("id", str(topic, "id"), "name", str(topic, "name"), "classroom", classroom(c.user), "coursename", str(topic, "coursename")));
        if (!arr("studyTimes").contains(study)) arr("studyTimes").add(study);
        if (Boolean.parseBoolean(c.p("savegroup")))
            arr("studyGroups").add(obj("id", newId(), "name", c.p("groupname"), "description", "", "ownerId", str(c.user, "userId"),
                    "school", str(c.user, "school"), "classroom", classroom(c.user), "schoolGroup", false, "students", students));
        if (live) {
            remove("liveLessons", "id", str(study, "id"), c.user);
            JsonObject course = find("courses", "id", str(topic, "coursename"));
            arr("liveLessons").add(obj("id", str(study, "id"), "title", c.p("title"), "description", c.p("description"),
                    "course", str(topic, "coursename"), "courseName", course == null ? str(topic, "coursename") : str(course, "name"),
                    "gradeLevel", classroom(c.user), "schoolFk", str(c.user, "school"), "ownerId", str(c.user, "userId"),
                    "ownerFullName", str(c.user, "name") + " " + str(c.user, "surname"), "userIdList", students, "userCount", students.size(),
                    "typeFk", 2, "status", 1, "startDate", LESSON_DATE.format(new java.util.Date((long) start)),
                    "endDate", LESSON_DATE.format(new java.util.Date((long) end)),
                    "meeting", obj("id", String.valueOf(80000000000L + random.nextInt(999999999)), "password", newId().substring(0, 6))));
        }
        return result(200, null);
    }
}
