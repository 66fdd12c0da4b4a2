// Backend stand-in routes for student learning: dashboard taps, book codes, course content and modules, close a gap, course success, review, homework and live lectures.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Learning {

    private Learning() {
    }

    static void routes() {
        String CS = data.getAsJsonObject("authInfo").get("contentSystemUrl").getAsString();
        String VK = data.getAsJsonObject("authInfo").get("kapiVelmevexServiceUrl").getAsString();

        // dashboard taps: rating card, banners done, the 9th-grade topics choice
        on(frontEndUrl + "student/storerating", c -> c.user.has("rating") ? result(200, null) : result(2001, null));
        on(frontEndUrl + "student/saveratingresult", c -> set(c.user, "rating", obj("isLike", c.p("isLike"), "isRating", c.p("isRating"))));
        on(frontEndUrl + "banner/bannercompleted", c -> {
            if (!c.user.has("completedBanners")) c.user.add("completedBanners", new JsonArray());
            if (!contains(c.user.get("completedBanners"), c.p("bannerid"))) c.user.getAsJsonArray("completedBanners").add(c.p("bannerid"));
            return result(200, null);
        });
        on(frontEndUrl + "student/savecompansationsubjectpassses", c -> {
            set(c.user, "passCompensationSubjects", Boolean.parseBoolean(c.p("ispasses")));
            return obj("success", true);
        });
        // the day's subject (a push, a notification row, a badge's link): the student's courses that stand at an active node
        on(frontEndUrl + "student/getsubjectofday", c -> {
            JsonArray courses = new JsonArray();
            for (JsonElement course : dashboardCourses(c.user))
                if (course.getAsJsonObject().has("activeNode")) courses.add(course);
            return obj("courses", courses);
        });

        // book codes: both must be codes the stand-in knows, of their own kind, not taken by another user
        on(frontEndUrl + "banner/saveuserfirstqr", c -> {
            String[] codes = String.valueOf(c.p("qrcodes")).split(",");
            if (codes.length != 2 || !bookCode(codes[0], "lesson", c.user) || !bookCode(codes[1], "question", c.user))
                return result(5101, "Sınav kodlarında hata var.");
            for (String code : codes) find("bookCodes", "code", code).addProperty("userId", str(c.user, "userId"));
            return obj("success", true);
        });

        // course content: a course's topics, a topic's contents, a video's page section, what was studied
        on(frontEndUrl + "student/courseinfo", c -> {
            JsonObject user = subject(c, c.p("userid")), course = find("courses", "classId", c.p("classid"));
            if (course == null) return result(404, "Ders bulunamadı.");
            JsonObject progress = null;
            for (JsonElement p : mine("progress", user)) if (str(course, "id").equals(str(p, "courseId"))) progress = p.getAsJsonObject();
            JsonArray nodes = new JsonArray();
            int touched = 0, touchable = 0;
            for (JsonObject topic : topics(str(course, "id"))) {
                int[] done = done(topic, user);
                touched += done[0];
                touchable += done[1];
                JsonObject node = TeacherClasses.node(topic);
                boolean passed = passed(user, str(topic, "id"));
                node.addProperty("status", passed || done[0] == done[1] ? "completed" : done[0] == 0 ? "not attempted" : "incomplete");
                node.addProperty("touchedTagCount", done[0]);
                node.addProperty("touchableTagCount", done[1]);
                node.addProperty("active", str(topic, "id").equals(str(course.get("activeNode"), "id")));
                node.add("commonExams", new JsonArray());
                nodes.add(node);
            }
            JsonObject out = obj("nodes", nodes, "closeGap", "on", "calendarCompletetionState", str(course, "calendarCompletetionState"),
                    "studyStrategyId", strategy(user, course), "touchedTagCount", touched, "touchableTagCount", touchable);
            if (progress != null)
                for (String key : new String[]{"performance", "target", "subjectCountUntilNow", "passedSubjectCount", "totalTagCount"})
                    out.add(key, progress.get(key));
            return out;
        });
        on(frontEndUrl + "study/strategy/student/getcontents", c -> contents(c, c.user));
        on(frontEndUrl + "study/strategy/student/suggest_strategy", c -> {
            JsonObject topic = find("curriculum", "origin", c.p("originid"));
            int[] done = topic == null ? new int[]{0, 0} : done(topic, c.user);
            // nothing studied yet: from scratch; some of it: close the gaps; all of it: on to the questions
            return obj("suggestedStrategy", obj("suggestStrategy", done[0] == 0 ? 1 : done[0] < done[1] ? 2 : 3));
        });
        on(frontEndUrl + "study/strategy/student/savesinglecoursestrategy", c -> {
            JsonArray list = arr("courseStrategies");
            for (JsonElement e : list)
                if (sees(c.user, e.getAsJsonObject()) && str(e, "courseId").equals(c.p("courseid"))) {
                    e.getAsJsonObject().addProperty("strategyId", c.p("strategyid"));
                    return result(200, null);
                }
            list.add(obj("userId", str(c.user, "userId"), "courseId", c.p("courseid"), "strategyId", c.p("strategyid")));
            return result(200, null);
        });
        on(CS + "page/getpagesection", c -> {
            String id = c.p("id");
            JsonObject tags = find("videoTags", "contentId", id);
            if (tags == null) return result(404, "Sayfa bulunamadı.");
            JsonArray videoTags = new JsonArray();
            for (JsonElement t : tags.getAsJsonArray("tags")) {
                JsonObject tag = t.getAsJsonObject().deepCopy();
                tag.addProperty("status", tagDone(c.user, str(tag, "id")) ? "completed" : "not attempted");
                videoTags.add(tag);
            }
            JsonArray objects = new JsonArray(), containers = new JsonArray(), items = new JsonArray();
            objects.add(obj("id", "lo-" + id, "code", "v-" + id, "launchURL", "content/video/" + id + "/start.htm"));
            containers.add(obj("id", "ct-" + id, "type", 1, "videoTags", videoTags));
            items.add(obj("id", "it-" + id, "itemId", "ev-" + id, "type", obj("id", 1), "status", status(c.user, id),
                    "item", obj("id", "ev-" + id, "code", "v-" + id, "learningObjects", objects, "containers", containers, "resources", new JsonArray())));
            return obj("pageSection", obj("id", c.p("pageid"), "pageId", c.p("pageid"), "status", status(c.user, id), "items", items,
                    "tagCount", videoTags.size()));
        });
        // a summary PDF of the content service, and its videos (the player sends no cookie: the session is the URL's sid)
        on(CS + "content/summary/*", c -> pdf(c.rest.get(0)));
        for (JsonElement v : arr("videoTags"))
            pub(CS + "content/video/" + str(v, "contentId") + "/resources/video/v-" + str(v, "contentId") + ".mp4",
                    c -> sessions.containsKey(c.p("sid")) ? new byte[16] : result(401, "Oturum geçersiz."));
        on(frontEndUrl + "xapi/videotagcompleted", c -> {
            String id = c.p("pageid").substring(2);
            JsonObject tags = find("videoTags", "contentId", id);
            if (tags == null) return result(404, "Video bulunamadı.");
            if (!tagDone(c.user, c.p("tagId"))) arr("tagCompletions").add(obj("userId", str(c.user, "userId"), "tagId", c.p("tagId")));
            boolean all = true;
            for (JsonElement t : tags.getAsJsonArray("tags")) all &= tagDone(c.user, str(t, "id"));
            complete(c.user, id, all ? "completed" : "incomplete");
            return result(200, null);
        });
        on(frontEndUrl + "xapi/videocompleted", c -> {
            arr("tagCompletions").add(obj("userId", str(c.user, "userId"), "tagId", c.p("learningobjectid"), "questionId", c.p("questionid")));
            // a critical-questions content is done once each of its questions' solutions is watched
            JsonObject element = element(String.valueOf(c.p("locationresourceid")));
            if (element != null && "2".equals(str(element, "contentType"))) {
                boolean all = true;
                for (JsonObject q : Exams.questions(Exams.exam(c.user, str(element, "contentId")))) all &= solved(c.user, str(q, "questionId"));
                complete(c.user, str(element, "contentId"), all ? "completed" : "incomplete");
            }
            return result(200, null);
        });
        // which of a critical-questions content's questions have had their solution watched
        on(examSystemUrl + "home/exam/getquestionbasedstatus", c -> {
            JsonArray done = new JsonArray();
            JsonObject exam = Exams.exam(c.user, String.valueOf(c.p("examid")));
            if (exam == null) return result(404, "İçerik bulunamadı.");
            for (JsonObject q : Exams.questions(exam))
                if (solved(c.user, str(q, "questionId"))) done.add(obj("contentId", str(q, "questionId"), "contentType", 2, "status", "completed"));
            return obj("contentCompletions", done);
        });
        // the critical questions' solution videos, a few empty bytes as the content service's other videos
        on(CS + "content/video/solution/*", c -> new byte[16]);
        on(frontEndUrl + "xapi/updatesummaryfileinfo", c -> {
            complete(c.user, c.p("id"), "completed");
            return result(200, null);
        });

        // close a gap: a test of the topics started so far, then reviewing its wrong answers, then passing the topics left
        on(frontEndUrl + "home/node/getpasspastsubjectsinfo", c -> {
            JsonObject course = find("courses", "classId", c.p("classid"));
            if (course == null) return result(404, "Ders bulunamadı.");
            String id = "cg-" + str(course, "id") + "-" + str(c.user, "userId");
            if (find("examContents", "examId", id) == null) {
                JsonArray questions = new JsonArray();
                for (JsonObject topic : started(str(course, "id")))
                    for (JsonElement e : arr("exams"))
                        if (str(topic, "id").equals(str(e.getAsJsonObject().get("node"), "id")) && find("examContents", "examId", str(e, "id")) != null)
                            for (JsonObject q : Exams.questions(e.getAsJsonObject())) questions.add(q.deepCopy());
                JsonArray sections = new JsonArray();
                sections.add(obj("id", id + "-s1", "name", str(course, "name"), "duration", 60 * questions.size(), "questions", questions));
                arr("examContents").add(obj("examId", id, "userId", str(c.user, "userId"), "title", str(course, "name") + " Ara Kapatma Testi",
                        "examShortName", "AK", "type", obj("id", 31), "subType", obj("id", 0), "owner", obj("id", ""), "sections", sections));
            }
            JsonObject exam = Exams.exam(c.user, id), app = Exams.application(c.user, id);
            double progress = -1;
            if (app != null && app.get("isfinished").getAsBoolean()) {
                int wrong = 0, reviewed = 0;
                for (JsonObject item : reviewItems(c.user))
                    if (id.equals(str(item, "examId"))) {
                        wrong++;
                        if (done(item)) reviewed++;
                    }
                progress = wrong == 0 ? 1 : (double) reviewed / wrong;
            }
            JsonArray passable = new JsonArray();
            if (progress >= 1)
                for (JsonObject topic : started(str(course, "id")))
                    if (done(topic, c.user)[0] < done(topic, c.user)[1] && !passed(c.user, str(topic, "id")))
                        passable.add(obj("id", str(topic, "id"), "name", str(topic, "name"), "coursename", str(course, "id"), "leaf", true));
            return obj("exam", obj("id", id, "title", str(exam, "title"), "state", exam.get("state")), "reviewListProgress", progress,
                    "passableSubjects", passable, "classId", c.p("classid"), "commonExam", new JsonArray());
        });
        on(frontEndUrl + "home/node/passpastsubjects", c -> {
            for (String id : String.valueOf(c.p("nodeidlist")).split(","))
                if (find("curriculum", "id", id) != null && !passed(c.user, id))
                    arr("passedSubjects").add(obj("userId", str(c.user, "userId"), "nodeId", id, "passedDate", System.currentTimeMillis()));
            return result(200, null);
        });

        // homework: an assigned list's resources, with what the student has done of them
        on(frontEndUrl + "home/teachertools/getFavouriteListWithResources", c -> {
            JsonObject list = find("favouriteLists", "favouriteListId", c.p("favouriteListId"));
            if (list == null || !sees(c.user, list)) return result(404, "Ödev bulunamadı.");
            JsonArray resources = new JsonArray();
            for (JsonElement e : arr("favouriteListResources"))
                if (str(list, "favouriteListId").equals(str(e, "favouriteListId"))) {
                    JsonObject r = e.getAsJsonObject().deepCopy(), element = element(str(r, "resourceId"));
                    JsonObject object = content(element, c.user);
                    r.addProperty("status", str(object, "status"));
                    r.add("object", object.get("content"));
                    resources.add(r);
                }
            JsonArray lists = new JsonArray();
            lists.add(obj("id", str(list, "favouriteListId"), "name", str(list, "favouriteListName"), "resourceList", resources));
            return obj("favouriteList", lists, "totalRecords", 1);
        });

        // review: the wrong and empty answers of the student's finished exams, each with the video part of its topic
        on(frontEndUrl + "home/qualification/reviewlist/getuserreviewlistcount", c -> {
            JsonArray map = new JsonArray();
            int total = 0;
            for (String course : String.valueOf(c.p("courses")).split(",")) {
                int n = 0;
                for (JsonObject item : reviewItems(c.user)) if (course.equals(str(item, "course")) && !done(item)) n++;
                total += n;
                if (n > 0) map.add(obj("pref", course, "reviewListCount", String.valueOf(n)));
            }
            return obj("totalCount", total, "reviewCountMap", map);
        });
        on(frontEndUrl + "home/qualification/getusercurrreviewlistcourses", c -> {
            JsonArray units = new JsonArray();
            for (JsonObject topic : topics(String.valueOf(c.p("courses")))) {
                int n = 0;
                for (JsonObject item : reviewItems(c.user)) if (str(topic, "id").equals(str(item, "subjectId")) && !done(item)) n++;
                if (n == 0) continue;
                JsonObject unit = find("curriculum", "id", str(topic, "parentId")), row = null;
                for (JsonElement u : units) if (str(unit, "id").equals(str(u, "id"))) row = u.getAsJsonObject();
                if (row == null) units.add(row = obj("id", str(unit, "id"), "name", str(unit, "name"), "nodeWithReviewCompletionList", new JsonArray()));
                row.getAsJsonArray("nodeWithReviewCompletionList").add(obj("id", str(topic, "id"), "name", str(topic, "name"), "tagCount", n, "leaf", true));
            }
            JsonArray out = new JsonArray();
            out.add(obj("nodeWithReviewCompletionList", units));
            return obj("nodeWithReviewCompletions", out);
        });
        on(frontEndUrl + "home/qualification/getcoursereviewlist", c -> {
            JsonArray nodes = new JsonArray();
            int total = 0;
            for (JsonElement e : mine("courses", c.user)) {
                int n = 0;
                for (JsonObject item : reviewItems(c.user)) if (str(e, "id").equals(str(item, "course")) && !done(item)) n++;
                total += n;
                if (n > 0) nodes.add(obj("name", str(e, "name"), "nodeId", str(e, "classId"),
                        "classNode", obj("nodeId", str(e, "classId"), "name", str(e, "name"), "tagCount", n)));
            }
            return obj("totalCount", total, "courseNodes", nodes);
        });
        for (String by : new String[]{"exam", "class", "subject", "question"})
            on(frontEndUrl + "home/qualification/getreviewlistby" + by, c -> {
                String key = by.equals("class") ? "classId" : by + "Id", value = c.p(by + "id");
                JsonArray resources = new JsonArray(), exams = new JsonArray();
                for (JsonObject item : reviewItems(c.user)) {
                    if (!String.valueOf(value).equals(str(item, key))) continue;
                    JsonObject tags = find("videoTags", "contentId", str(item, "contentId")), tag = null;
                    for (JsonElement t : tags.getAsJsonArray("tags")) if (str(t, "id").equals(str(item, "resourceId"))) tag = t.getAsJsonObject();
                    JsonArray objects = new JsonArray(), containers = new JsonArray(), videoTags = new JsonArray();
                    videoTags.add(tag);
                    objects.add(obj("id", "lo-" + str(item, "contentId"), "code", "v-" + str(item, "contentId"),
                            "launchURL", "content/video/" + str(item, "contentId") + "/start.htm"));
                    containers.add(obj("id", "ct-" + str(item, "contentId"), "videoTags", videoTags));
                    resources.add(obj("reviewListId", str(item, "reviewListId"), "resourceTypeId", 2, "resourceId", str(item, "resourceId"),
                            "status", done(item) ? "completed" : "not attempted", "object", obj("id", str(item, "resourceId"), "title", str(tag, "text"),
                                    "questionText", str(item, "questionTitle"), "learningObjects", objects, "containers", containers)));
                    String examId = "rv-" + str(item, "examId") + "-" + str(c.user, "userId");
                    JsonObject generated = Exams.exam(c.user, examId);
                    JsonObject row = obj("reviewListId", "rl-" + str(item, "examId"), "resourceId", generated == null ? str(item, "examId") : examId,
                            "resourceTypeId", 1, "status", generated == null ? "not attempted" : "incomplete", "object", generated);
                    if (!exams.contains(row)) exams.add(row);
                }
                return obj("reviewListResource", resources, "exams", exams);
            });
        on(frontEndUrl + "home/qualification/updateresourcestatus", c -> {
            for (JsonElement e : mine("reviewStatuses", c.user))
                if (str(e, "reviewListId").equals(c.p("reviewlistid")) && str(e, "resourceId").equals(c.p("resourceid"))) {
                    e.getAsJsonObject().addProperty("status", c.p("status"));
                    return result(200, null);
                }
            arr("reviewStatuses").add(obj("userId", str(c.user, "userId"), "reviewListId", c.p("reviewlistid"), "resourceId", c.p("resourceid"),
                    "status", c.p("status")));
            return result(200, null);
        });
        // a review exam of the questions answered wrong or left empty in the exam, for the exam engine
        on(frontEndUrl + "home/qualification/generateexam", c -> {
            JsonObject source = Exams.exam(c.user, c.p("examid"));
            if (source == null) return result(404, "Sınav bulunamadı.");
            String id = "rv-" + str(source, "id") + "-" + str(c.user, "userId");
            if (find("examContents", "examId", id) == null) {
                JsonArray questions = new JsonArray();
                for (JsonObject item : reviewItems(c.user))
                    if (str(source, "id").equals(str(item, "examId"))) questions.add(Exams.question(source, str(item, "questionId")).deepCopy());
                JsonArray sections = new JsonArray();
                sections.add(obj("id", id + "-s1", "name", str(source, "title"), "duration", 60 * questions.size(), "questions", questions));
                arr("examContents").add(obj("examId", id, "userId", str(c.user, "userId"), "title", str(source, "title") + " - Tekrar",
                        "examShortName", "TT", "type", obj("id", 4), "subType", obj("id", 0), "owner", obj("id", ""), "sections", sections));
            }
            return obj("exam", obj("id", id));
        });

        // live lectures that are over: whether the student joined each (the lesson's "joined" list)
        on(liveLessonServiceUrl + "LiveLessonWeb/report/getpastmeetings", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : mine("liveLessons", c.user)) {
                JsonObject lesson = e.getAsJsonObject();
                java.time.OffsetDateTime end = java.time.OffsetDateTime.parse(str(lesson, "endDate"), java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
                if (end.toInstant().toEpochMilli() > System.currentTimeMillis()) continue;
                list.add(obj("meetingId", str(lesson, "id"), "topic", str(lesson, "title"), "courseName", str(lesson, "courseName"),
                        "teacherId", str(lesson, "ownerId"), "teacherName", str(lesson, "ownerFullName"), "plannedStartDate", str(lesson, "startDate"),
                        "plannedEndDate", str(lesson, "endDate"), "status", contains(lesson.get("joined"), str(c.user, "userId")) ? 8 : 7));
            }
            return obj("meetingLessonList", list);
        });

        // course success: the report itself is the exam engine's (Exams.java); here, the trial exams the student finished, for its filter
        on(VK + "commonexamreports/rauntreport/getSolvedCommonExam", c -> {
            JsonObject user = subject(c, c.p("userid"));
            JsonArray exams = new JsonArray();
            for (JsonElement e : mine("examApplications", user)) {
                JsonObject exam = Exams.exam(user, str(e, "examId"));
                if (e.getAsJsonObject().get("isfinished").getAsBoolean() && exam != null && exam.getAsJsonArray("sections").size() > 1) {
                    JsonObject combo = obj("id", str(exam, "id"), "name", str(exam, "title"));
                    if (!exams.contains(combo)) exams.add(combo);
                }
            }
            return obj("commonExamApplicationComboList", exams);
        });
    }

    /** The student's wrong and empty answers in their finished exams, each to be reviewed with a video part of the exam's topic. */
    static List<JsonObject> reviewItems(JsonObject user) {
        List<JsonObject> items = new java.util.ArrayList<>();
        for (JsonElement e : mine("examApplications", user)) {
            JsonObject app = e.getAsJsonObject(), exam = Exams.exam(user, str(app, "examId"));
            if (!app.get("isfinished").getAsBoolean() || exam == null || app != Exams.application(user, str(app, "examId"))) continue;
            List<JsonObject> questions = Exams.questions(exam);
            for (int i = 0; i < questions.size(); i++) {
                JsonObject question = questions.get(i), row = source(str(question, "questionId"));
                if (row == null || Exams.mark(question, app, true).get("resultId").getAsInt() == 2) continue;
                // a teacher's test names a sub-topic as its node: its topic is the one that holds it
                JsonObject topic = find("curriculum", "id", str(row.get("node"), "id")), video = null;
                if (topic == null) topic = TeacherTests.topicOf(str(row.get("node"), "id"));
                for (JsonElement s : topic.getAsJsonArray("subSubjects"))
                    for (JsonElement content : s.getAsJsonObject().getAsJsonArray("contents"))
                        if (video == null) video = find("videoTags", "contentId", str(content, "contentId"));
                if (video == null) continue;
                JsonArray tags = video.getAsJsonArray("tags");
                String course = row.has("courseId") ? str(row, "courseId") : str(row, "courseName");
                JsonObject item = obj("reviewListId", "rl-" + str(app, "id") + "-" + str(question, "questionId"),
                        "examId", str(exam, "id"), "questionId", str(question, "questionId"), "questionTitle", str(question, "title"),
                        "course", course, "classId", str(find("courses", "id", course), "classId"),
                        "subjectId", str(topic, "id"), "contentId", str(video, "contentId"), "resourceId", str(tags.get(i % tags.size()), "id"));
                for (JsonElement st : mine("reviewStatuses", user))
                    if (str(item, "reviewListId").equals(str(st, "reviewListId")) && str(item, "resourceId").equals(str(st, "resourceId")))
                        item.addProperty("status", str(st, "status"));
                items.add(item);
            }
        }
        return items;
    }

    /** The exam of the lists ("exams") whose body holds the question. */
    static JsonObject source(String questionId) {
        for (JsonElement e : arr("exams"))
            if (find("examContents", "examId", str(e, "id")) != null && Exams.question(e.getAsJsonObject(), questionId) != null) return e.getAsJsonObject();
        return null;
    }

    static boolean done(JsonObject reviewItem) {
        return "completed".equalsIgnoreCase(str(reviewItem, "status"));
    }

    /** Whether the code is one of the stand-in's book codes of that kind, not matched by another user. */
    static boolean bookCode(String code, String type, JsonObject user) {
        JsonObject book = find("bookCodes", "code", code);
        return book != null && type.equals(str(book, "type")) && (!book.has("userId") || str(user, "userId").equals(str(book, "userId")));
    }

    /** The course's topics, unit by unit, as the curriculum orders them. */
    static List<JsonObject> topics(String courseId) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement unit : arr("curriculum"))
            if (courseId.equals(str(unit, "parentId")))
                for (JsonElement topic : arr("curriculum"))
                    if (str(unit, "id").equals(str(topic, "parentId"))) out.add(topic.getAsJsonObject());
        return out;
    }

    /** The course's topics whose time in the calendar has begun. */
    static List<JsonObject> started(String courseId) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject topic : topics(courseId))
            if (topic.get("startDate").getAsLong() <= System.currentTimeMillis()) out.add(topic);
        return out;
    }

    static boolean passed(JsonObject user, String nodeId) {
        for (JsonElement e : mine("passedSubjects", user)) if (nodeId.equals(str(e, "nodeId"))) return true;
        return false;
    }

    /** How many of the topic's contents the user has completed, and how many it has. */
    static int[] done(JsonObject topic, JsonObject user) {
        int done = 0, all = 0;
        for (JsonElement s : topic.getAsJsonArray("subSubjects"))
            for (JsonElement e : s.getAsJsonObject().getAsJsonArray("contents")) {
                all++;
                if ("completed".equals(status(user, str(e, "contentId")))) done++;
            }
        return new int[]{done, all};
    }

    /** The user's strategy for the course: the one they chose, else the course's. */
    static String strategy(JsonObject user, JsonObject course) {
        for (JsonElement e : mine("courseStrategies", user))
            if (str(course, "id").equals(str(e, "courseId"))) return str(e, "strategyId");
        return str(course, "studyStrategyId");
    }

    static String status(JsonObject user, String contentId) {
        for (JsonElement e : mine("contentCompletions", user))
            if (contentId.equals(str(e, "contentId"))) return str(e, "status");
        return "not attempted";
    }

    static boolean solved(JsonObject user, String questionId) {
        for (JsonElement e : mine("tagCompletions", user)) if (questionId.equals(str(e, "questionId"))) return true;
        return false;
    }

    static void complete(JsonObject user, String contentId, String status) {
        for (JsonElement e : mine("contentCompletions", user))
            if (contentId.equals(str(e, "contentId"))) {
                if (!"completed".equals(str(e, "status"))) e.getAsJsonObject().addProperty("status", status);
                return;
            }
        arr("contentCompletions").add(obj("userId", str(user, "userId"), "contentId", contentId, "status", status));
    }

    static boolean tagDone(JsonObject user, String tagId) {
        for (JsonElement e : mine("tagCompletions", user))
            if (tagId.equals(str(e, "tagId"))) return true;
        return false;
    }

    /** A curriculum content by its id. */
    static JsonObject element(String contentId) {
        for (JsonElement topic : arr("curriculum"))
            if (topic.getAsJsonObject().has("subSubjects"))
                for (JsonElement s : topic.getAsJsonObject().getAsJsonArray("subSubjects"))
                    for (JsonElement e : s.getAsJsonObject().getAsJsonArray("contents"))
                        if (contentId.equals(str(e, "contentId"))) return e.getAsJsonObject();
        return null;
    }

    /** A content as the student sees it: its status, and what its player needs (a video's page, a summary's file, an exam's type). */
    static JsonObject content(JsonObject element, JsonObject user) {
        JsonObject e = element.deepCopy(), content = e.getAsJsonObject("content");
        String id = str(e, "contentId"), type = str(e, "contentType");
        e.addProperty("status", status(user, id));
        e.addProperty("hide", false);
        if (type.equals("1") || type.equals("7")) {
            content.addProperty("pageId", "p-" + id);
            JsonObject tags = find("videoTags", "contentId", id);
            content.addProperty("tagCount", tags == null ? 0 : tags.getAsJsonArray("tags").size());
        } else if (type.equals("4")) content.addProperty("launchURL", "content/summary/" + id + ".pdf");
        else if (type.equals("5")) {
            JsonObject exam = find("exams", "id", id);
            if (exam != null) for (String f : new String[]{"type", "state", "examShortName", "numberOfQuestions"}) content.add(f, exam.get(f));
        } else if (type.equals("2")) // critical questions: their body's exam type (WorkQuestion), by which homework opens them
            content.add("type", find("examContents", "examId", id).get("type"));
        content.addProperty("status", str(e, "status"));
        return e;
    }

    /** A one-page PDF that names the summary. */
    static byte[] pdf(String name) {
        String stream = "BT /F1 18 Tf 50 750 Td (" + name + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** A topic's contents (by subject id, else origin id), each with the student's state, and the topic's strategy and tags done. */
    static JsonObject contents(Call c, JsonObject student) {
        JsonObject topic = find("curriculum", "id", c.p("subjectid"));
        if (topic == null) topic = find("curriculum", "origin", c.p("originid"));
        if (topic == null) return result(404, "Konu bulunamadı.");
        JsonArray subSubjects = new JsonArray();
        for (JsonElement s : topic.getAsJsonArray("subSubjects")) {
            JsonObject sub = s.getAsJsonObject().deepCopy();
            JsonArray contents = new JsonArray();
            for (JsonElement e : sub.getAsJsonArray("contents")) contents.add(content(e.getAsJsonObject(), student));
            sub.add("contents", contents);
            subSubjects.add(sub);
        }
        int[] done = done(topic, student);
        JsonObject course = find("courses", "id", str(topic, "coursename"));
        return obj("subSubjects", subSubjects, "strategyId", Integer.parseInt(strategy(student, course)),
                "touchedTagCount", done[0], "touchableTagCount", done[1], "startDate", topic.get("startDate"), "endDate", topic.get("endDate"));
    }
}
