// Backend stand-in routes for common tools: notifications, messages, calendar, search, feedback, PDF and video files, theme, socket.io and Remote Config.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Registers request handlers that answer the app's tool calls from the shared data: paged
 * notifications and messages, calendar events with live lessons added as type-38 events, topic and
 * exam search, files, a web login form and feedback. Sending a message writes one record per
 * receiver into "messages" and one into "sentMessages", and feedback is added to "feedbacks".
 * Later reads of those arrays see these records.
 */
final class Tools {

    /** The HTML-to-PDF converter that the app names (PDFExamDownloadManager): its host is served too. */
    static final String CONVERTER = "https://okulsistemi.portal.example/ReportingSystem/report/file/converthtmltopdf";

    private Tools() {
    }

    static void routes() {
        JsonObject auth = data.getAsJsonObject("authInfo");
        String VK = auth.get("kapiVelmevexServiceUrl").getAsString();

        // notifications (NotificationActivity, the bell's counter) and messages (MessagesActivity, NewMessageActivity)
        on(vNotifyApiUrl + "v1/notifications/active", c -> page(c, mine("notifications", c.user), "sentDate", null));
        on(vMessageApiUrl + "v1/message/received/0", c -> page(c, mine("messages", c.user), "createDate", c.p("filterText")));
        on(vMessageApiUrl + "v1/message/sent", c -> page(c, mine("sentMessages", c.user), "createDate", c.p("filterText")));
        on(vMessageApiUrl + "v1/message/sent/*", c -> mark(c, "sentMessages", "readStatus"));
        on(vMessageApiUrl + "v1/message", c -> {
            List<String> roles = Arrays.asList(String.valueOf(c.p("receiverrolelist")).split(","));
            JsonArray receivers = new JsonArray();
            long now = System.currentTimeMillis();
            JsonObject sender = obj("id", str(c.user, "userId"), "fullName", str(c.user, "name") + " " + str(c.user, "surname"),
                    "roleId", Integer.parseInt(str(c.user, "role")), "username", str(c.user, "username"), "schoolId", str(c.user, "school"));
            for (String id : String.valueOf(c.p("receiveridlist")).split(",")) {
                JsonObject student = subject(c, id);
                if (student == c.user) continue;
                List<JsonObject> to = new ArrayList<>();
                if (roles.contains("3")) to.add(student);
                if (roles.contains("39"))
                    for (JsonElement u : arr("users"))
                        if (contains(u.getAsJsonObject().get("children"), id)) to.add(u.getAsJsonObject());
                for (JsonObject user : to) {
                    JsonObject receiver = obj("id", str(user, "userId"), "fullName", str(user, "name") + " " + str(user, "surname"));
                    receivers.add(receiver);
                    JsonArray one = new JsonArray();
                    one.add(receiver);
                    arr("messages").add(obj("id", newId(), "userId", str(user, "userId"), "messageTitle", c.p("title"), "messageBody", c.p("body"),
                            "readStatus", "unread", "createDate", now, "productName", "velmevex", "totalReceivers", 1, "receiverList", one, "sender", sender));
                }
            }
            if (receivers.size() == 0) return result(400, "Alıcı bulunamadı.");
            arr("sentMessages").add(obj("id", newId(), "userId", str(c.user, "userId"), "messageTitle", c.p("title"), "messageBody", c.p("body"),
                    "readStatus", "read", "createDate", now, "productName", "velmevex", "totalReceivers", receivers.size(),
                    "receiverList", receivers, "sender", sender));
            return result(200, null);
        });
        // the message recipient picker (SelectStudentGroupActivity), the teacher's classes and their students: TeacherClasses.java

        // the calendar (CalendarActivityVtwo, the dashboard's schedule, the device-calendar sync): the user's events and,
        // as type-38 events, the live lessons of their classes; the date filter takes an event that is still on.
        on(vCalendarUrl + "get-calendar-events", c -> {
            List<String> types = Arrays.asList(String.valueOf(c.p("eventTypes")).split(","));
            double from = num(c.p("startdate")), to = num(c.p("enddate"));
            JsonArray all = mine("calendarEvents", c.user), events = new JsonArray();
            for (JsonElement e : mine("liveLessons", c.user)) {
                JsonObject source = obj("liveLesson", str(e, "id"));
                all.add(obj("id", str(e, "id"), "eventType", "38", "startdate", time(str(e, "startDate")), "enddate", time(str(e, "endDate")),
                        "allDayEvent", false, "isPublished", true, "clickable", true, "title", obj("tr-tr", str(e, "title")),
                        "description", obj("tr-tr", str(e, "description")), "source", source));
            }
            for (JsonElement e : all) {
                double start = e.getAsJsonObject().get("startdate").getAsDouble(), end = e.getAsJsonObject().get("enddate").getAsDouble();
                if (types.contains(str(e, "eventType")) && end >= from && (to == 0 || start <= to)) events.add(e);
            }
            return obj("entities", events, "totalRecords", events.size());
        });

        // search (NewSearchActivity, NewSearchResultActivity): the topics of the user's courses and their exams whose names hold the text
        on(frontEndUrl + "home/search/velmevex/suggest", c -> {
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject node : topics(c.user)) if (holds(str(node, "name"), c.p("searchtext"))) names.add(str(node, "name"));
            for (JsonElement e : mine("exams", c.user))
                if (ownCourse(c.user, e) && holds(str(e, "title"), c.p("searchtext"))) names.add(str(e, "title"));
            return obj("suggestList", names);
        });
        on(frontEndUrl + "home/search/velmevex/all", c -> {
            List<String> courses = Arrays.asList(String.valueOf(c.p("courses")).split(","));
            List<String> types = Arrays.asList(String.valueOf(c.p("examtype")).split(","));
            int size = c.p("pagesize") == null ? 50 : Integer.parseInt(c.p("pagesize"));
            int from = (c.p("pagenumber") == null ? 0 : Integer.parseInt(c.p("pagenumber"))) * size;
            JsonArray resources = new JsonArray();
            if ("true".equals(c.p("subject"))) {
                JsonArray nodes = new JsonArray();
                for (JsonObject node : topics(c.user))
                    if (courses.contains(str(node, "coursename")) && holds(str(node, "name"), c.p("searchtext"))) nodes.add(node);
                resources.add(obj("totalRecords", nodes.size(), "nodes", slice(nodes, from, size)));
            }
            Map<String, JsonArray> byType = new LinkedHashMap<>();
            for (JsonElement e : mine("exams", c.user)) {
                JsonObject exam = e.getAsJsonObject(), node = exam.getAsJsonObject("node");
                String type = str(exam.get("type"), "id");
                if (!types.contains(type) || !courses.contains(str(exam, "courseId"))
                        || !holds(str(exam, "title") + " " + str(node, "name"), c.p("searchtext"))) continue;
                JsonObject item = obj("id", str(exam, "id"), "title", str(exam, "title"), "examShortName", str(exam, "examShortName"),
                        "state", exam.get("state"), "locked", false, "showExtracurricularWarning", false);
                JsonArray nodeList = new JsonArray();
                nodeList.add(obj("coursename", str(exam, "courseId"), "name", str(node, "name"), "origin", str(node, "id"), "id", str(node, "id"),
                        "childNodes", new JsonArray()));
                item.add("nodeList", nodeList);
                byType.computeIfAbsent(type, t -> new JsonArray()).add(item);
            }
            for (Map.Entry<String, JsonArray> e : byType.entrySet())
                resources.add(obj("totalRecords", e.getValue().size(), "examType", e.getKey(), "exams", slice(e.getValue(), from, size)));
            return obj("resources", resources);
        });

        // files (PDFViewerActivity through PDFDownloadManager: HEAD, then GET with the sid cookie): the file server's documents
        // and a course's books, as PDF pages that carry the file's name
        on(auth.get("fileServerUrl").getAsString() + "*", c -> {
            String path = String.join("/", c.rest);
            // Any path ending in .pdf is answered with a generated page that shows only the path
            // text, not the content of a stored document, so every such file appears to exist.
            return path.endsWith(".pdf") ? pdf(path) : result(404, "Dosya bulunamadı.");
        });
        on(examSystemUrl + "bookupload/getbookfiles", c -> {
            JsonArray books = new JsonArray();
            for (JsonElement course : mine("courses", c.user))
                if (str(course, "id").equals(c.p("nodeid")))
                    for (JsonElement book : arr("books")) if (str(course, "id").equals(str(book, "nodeId"))) books.add(book);
            return obj("bookUploadList", books);
        });
        on(examSystemUrl + "bookupload/sendbookdata", c -> {
            JsonObject book = find("books", "id", c.p("id"));
            for (JsonElement course : mine("courses", c.user))
                if (book != null && str(course, "id").equals(str(book, "nodeId"))) return pdf(str(book, "fileName"));
            return result(404, "Kitap bulunamadı.");
        });

        // an exam question's solution video (ExamSolutionVideoActivity), that its checked answer names; the player sends the sid
        String CS = auth.get("contentSystemUrl").getAsString();
        on(CS + "content/cozum/*", c -> {
            String path = "content/cozum/" + String.join("/", c.rest);
            for (JsonElement exam : arr("examContents"))
                for (JsonElement section : exam.getAsJsonObject().getAsJsonArray("sections"))
                    for (JsonElement q : section.getAsJsonObject().getAsJsonArray("questions"))
                        if (q.getAsJsonObject().has("solutionVideo") && path.endsWith(".mp4")
                                && path.startsWith(str(q, "solutionVideo").replace("start.htm", ""))) return new byte[16];
            return result(404, "Video bulunamadı.");
        });
        // printing (PrinterExamActivity, the tablet UI): the print page's fields, as a PDF of their text
        on(CONVERTER, c -> {
            StringBuilder text = new StringBuilder();
            // Unlike a real HTML-to-PDF converter, which lays out the page, this strips the tags,
            // collapses whitespace and joins the field values in key order into a single line of
            // text.
            for (String value : new java.util.TreeMap<>(c.params).values()) text.append(value.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim()).append(' ');
            return text.toString().trim().isEmpty() ? result(400, "Dönüştürülecek içerik yok.") : pdf(text.toString().trim());
        });

        // the tablet UI's web app (TabletMainActivity): its login page, whose form logs in and hands the page the session id
        // that it keeps as its sid cookie before it opens its index page
        pub(velmevexUrl + "webviewlogin", c -> {
            if (c.method.equals("GET"))
                return "<html><body><form method='post' action='webviewlogin'><input name='l_username'><input name='l_pass' type='password'>"
                        + "<button>Giriş</button></form></body></html>";
            JsonObject user = find("users", "username", c.p("l_username"));
            if (user == null || !str(user, "password").equals(c.p("l_pass"))) return result(301, "Kullanıcı adı veya şifre hatalı.");
            String sid = newId();
            sessions.put(sid, str(user, "userId"));
            return obj("operationCode", 100, "sid", sid, "redirect", velmevexUrl + "index.html");
        });

        // the badge the socket's "badge" event names (SocketIOManager.checkBadge): Guidance.java

        // feedback (FeedbackDialog) and the dashboard's rate card (RateAppView)
        on(VK + "sebitmia/category/getbytype", c -> {
            JsonArray models = new JsonArray();
            for (JsonElement m : arr("feedbackCategories"))
                if (str(m, "type").equals(c.p("type"))) models.add(m);
            return obj("operationCode", 200, "models", models);
        });
        on(VK + "sebitmia/feedback/add", c -> {
            JsonObject feedback = JsonParser.parseString(c.p("feedback")).getAsJsonObject();
            if (str(feedback, "feedback") == null || str(feedback, "feedback").trim().isEmpty()) return result(400, "Geri bildirim boş olamaz.");
            feedback.addProperty("id", newId());
            feedback.addProperty("userId", str(c.user, "userId"));
            feedback.addProperty("createDate", System.currentTimeMillis());
            arr("feedbacks").add(feedback);
            return result(200, "Geri bildirim gönderildi.");
        });
        // the video player's like bar: the user's last feedback on the video at that place, if any
        on(VK + "sebitmia/feedback-by-resource/getuserlastfeedback", c -> {
            JsonObject last = null;
            for (JsonElement f : mine("feedbacks", c.user))
                if (String.valueOf(c.p("resourceid")).equals(str(f, "resourceId")) && String.valueOf(c.p("resourcelocationid")).equals(str(f, "resourceLocationId")))
                    last = obj("feedbackId", str(f, "id"), "createDate", str(f, "createDate"), "key", obj("id", str(f, "resourceId"), "userId", str(c.user, "userId"), "resourcelocationid", str(f, "resourceLocationId")));
            return obj("operationCode", 200, "model", last);
        });
    }

    /** The topics of the user's courses: each course's current topic and the topics its exams are on. */
    static List<JsonObject> topics(JsonObject user) {
        Map<String, JsonObject> nodes = new LinkedHashMap<>();
        for (JsonElement e : mine("courses", user)) {
            JsonObject node = e.getAsJsonObject().getAsJsonObject("activeNode");
            nodes.put(str(node, "id"), obj("id", str(node, "id"), "name", str(node, "name"), "coursename", str(e, "id"), "origin", str(node, "originId"), "locked", false));
        }
        for (JsonElement e : mine("exams", user)) {
            JsonObject node = e.getAsJsonObject().getAsJsonObject("node");
            if (!str(e, "examShortName").equals("TT") && ownCourse(user, e))
                nodes.putIfAbsent(str(node, "id"), obj("id", str(node, "id"), "name", str(node, "name"), "coursename", str(e, "courseId"), "origin", str(node, "id"), "locked", false));
        }
        return new ArrayList<>(nodes.values());
    }

    /** Whether the exam is of one of the user's (their grade's) courses; a teacher's own test names none. */
    static boolean ownCourse(JsonObject user, JsonElement exam) {
        for (JsonElement e : mine("courses", user)) if (str(e, "id").equals(str(exam, "courseId"))) return true;
        return !exam.getAsJsonObject().has("courseId");
    }

    static boolean holds(String text, String part) {
        Locale tr = Locale.forLanguageTag("tr");
        return text != null && part != null && !part.trim().isEmpty() && text.toLowerCase(tr).contains(part.trim().toLowerCase(tr));
    }

    static JsonArray slice(JsonArray list, int from, int size) {
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) out.add(list.get(i));
        return out;
    }

    /** A one-page PDF document that shows the text. */
    static byte[] pdf(String text) {
        // Characters outside printable ASCII become "?", so Turkish letters do not show, and the
        // text is drawn as one unwrapped 18-point Helvetica line, so long text runs off the page,
        // unlike a real document.
        String line = text.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "/").replace("(", "[").replace(")", "]");
        String stream = "BT /F1 18 Tf 72 720 Td (" + line + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static long time(String iso) {
        return OffsetDateTime.parse(iso, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")).toInstant().toEpochMilli();
    }

    /** The user's records, newest first, that hold the filter text, a page of "size" from the cursor (an offset). */
    static JsonObject page(Call c, JsonArray records, String date, String filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : records)
            if (filter == null || filter.isEmpty() || (str(e, "messageTitle") + " " + str(e, "messageBody") + " " + str(e, "sender"))
                    .toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT)))
                list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingDouble((JsonObject r) -> r.get(date).getAsDouble()).reversed());
        int from = c.p("cursor") == null || c.p("cursor").isEmpty() ? 0 : Integer.parseInt(c.p("cursor"));
        int size = c.p("size") == null ? list.size() : Integer.parseInt(c.p("size"));
        int to = Math.min(list.size(), from + size);
        JsonArray entities = new JsonArray();
        for (JsonObject r : list.subList(Math.min(from, to), to)) entities.add(r);
        return obj("entities", entities, "cursor", to < list.size() ? String.valueOf(to) : null,
                "totalElements", list.size(), "totalPages", size == 0 ? 1 : (list.size() + size - 1) / size);
    }
}
