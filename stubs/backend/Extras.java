// Backend stand-in routes for student extras: ask a question, DersLab webinars, report assistant, rapid reading, bring a friend, Adaptteen.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

final class Extras {

    private Extras() {
    }

    static final ZoneId TR = ZoneId.of("Europe/Istanbul");
    static final Locale TURKISH = new Locale("tr");
    /** Questions a student may ask a day. */
    static final int DAILY_QUESTIONS = 5;
    /** The files posted (photos of questions, questions for a webinar), by their record's id. */
    static final Map<String, byte[]> uploads = new HashMap<>();
    /** The report assistant's messages so far, by user id. */
    static final Map<String, JsonArray> assistantLogs = new HashMap<>();

    static void routes() {
        JsonObject auth = data.getAsJsonObject("authInfo");
        String VK = auth.get("kapiVelmevexServiceUrl").getAsString(), AS = auth.get("appSimilarityUrl").getAsString();

        // ask a question by photo (app-similarity host)
        on(AS + "app/v1/student/questions", c -> {
            JsonArray questions = new JsonArray();
            int today = 0;
            for (JsonElement q : newestFirst(mine("askedQuestions", c.user), "createDate")) {
                questions.add(question(c.user, q.getAsJsonObject()));
                if (day(q.getAsJsonObject().get("createDate").getAsLong()).equals(LocalDate.now(TR))) today++;
            }
            return obj("result", obj("page", 0, "totalPage", 1, "availableRight", DAILY_QUESTIONS - today, "questions", questions));
        });
        on(AS + "app/v1/student/questions/detail", c -> {
            JsonObject q = find("askedQuestions", "questionId", c.p("question_id"));
            if (q == null || !sees(c.user, q)) return result(404, "Soru bulunamadı.");
            q.addProperty("seen", true);
            return obj("sendQuestion", question(c.user, q));
        });
        on(AS + "app/v1/student/question", c -> {
            JsonObject q = find("askedQuestions", "questionId", c.p("id"));
            if (q == null || !sees(c.user, q)) return result(404, "Soru bulunamadı.");
            arr("askedQuestions").remove(q);
            return result(200, null);
        });
        on(AS + "app/v1/student/scale", c -> {
            JsonArray scales = arr("questionScales");
            for (int i = scales.size() - 1; i >= 0; i--)
                if (sees(c.user, scales.get(i).getAsJsonObject()) && c.p("send_question_id").equals(str(scales.get(i), "sendQuestionId"))
                        && c.p("velmevex_question_id").equals(str(scales.get(i), "questionId"))) scales.remove(i);
            scales.add(obj("userId", str(c.user, "userId"), "sendQuestionId", c.p("send_question_id"), "questionId", c.p("velmevex_question_id"),
                    "scale", (int) num(c.p("scale"))));
            return result(200, null);
        });
        on(AS + "app/v1/similarity/course", c -> obj("result", mine("askQuestionCourses", c.user)));
        on(AS + "app/v1/similarity/find_similar_question", c -> {
            byte[] image = c.files.get("image");
            if (image == null || image.length == 0) return result(500, "non-Q-img: no question in the image");
            String id = newId();
            uploads.put(id, image);
            arr("askedQuestions").add(obj("userId", str(c.user, "userId"), "questionId", id, "courseId", c.p("course_id"),
                    "unitIds", c.p("unit_id"), "createDate", System.currentTimeMillis(), "seen", false));
            return result(200, "Soru gönderildi.");
        });
        on(AS + "app/v1/student/questions/image/*", c -> uploads.containsKey(c.rest.get(0)) ? uploads.get(c.rest.get(0)) : placeholder(c.rest.get(0)));
        on(AS + "app/v1/similarity/thumbnail/*", c -> placeholder(c.rest.get(0)));

        // DersLab webinars
        on(VK + "webinar/getall", c -> {
            String state = String.valueOf(c.p("state")), search = c.p("search") == null ? "" : c.p("search").toLowerCase(TURKISH);
            JsonArray webinars = new JsonArray();
            for (JsonElement e : mine("webinars", c.user)) {
                JsonObject w = e.getAsJsonObject();
                long start = w.get("startDate").getAsLong();
                boolean ended = w.get("endDate").getAsLong() < System.currentTimeMillis();
                String text = (str(w, "title") + " " + str(w, "typeName") + " " + str(w, "courseName") + " " + str(w, "description")).toLowerCase(TURKISH);
                if (state.equals("0") && !ended || state.equals("1") && ended || !text.contains(search)) continue;
                if (c.p("startdate") != null && !c.p("startdate").isEmpty() && (day(start).isBefore(date(c.p("startdate"))) || day(start).isAfter(date(c.p("enddate")))))
                    continue;
                webinars.add(webinar(c.user, w));
            }
            return obj("webinars", webinars);
        });
        on(VK + "webinar/get", c -> {
            JsonObject w = find("webinars", "id", c.p("webinarid"));
            return w == null || !sees(c.user, w) ? result(404, "Canlı ders bulunamadı.") : webinar(c.user, w);
        });
        on(VK + "webinar/jam/register", c -> {
            JsonObject w = find("webinars", "id", c.p("webinarid"));
            if (w == null || !sees(c.user, w) || w.get("endDate").getAsLong() < System.currentTimeMillis()) return result(400, "Bu canlı derse kayıt olunamaz.");
            if (!registered(c.user, w)) arr("webinarRegistrations").add(obj("userId", str(c.user, "userId"), "webinarId", str(w, "id")));
            return result(200, "Kayıt başarılı.");
        });
        on(VK + "webinar/getresource", c -> {
            JsonObject r = find("webinarResources", "id", c.p("id"));
            if (r == null || r.has("userId") && !sees(c.user, r)) return result(404, "Doküman bulunamadı.");
            return uploads.containsKey(str(r, "id")) ? uploads.get(str(r, "id")) : str(r, "content").getBytes(StandardCharsets.UTF_8);
        });
        on(VK + "webinar/upload", c -> {
            JsonObject w = find("webinars", "id", c.p("webinarid"));
            byte[] file = c.files.get("file");
            if (w == null || !registered(c.user, w)) return result(400, "Bu canlı derse kayıtlı değilsin.");
            if (file == null || file.length == 0) return result(400, "Soru dosyası boş.");
            String id = newId(), name = c.p("file");
            uploads.put(id, file);
            arr("webinarResources").add(obj("id", id, "webinarId", str(w, "id"), "userId", str(c.user, "userId"), "name", name,
                    "fileType", name.substring(name.lastIndexOf('.') + 1), "fileSize", file.length, "typeId", (int) num(c.p("typeid"))));
            return result(200, "Soru yüklendi.");
        });
        on(frontEndUrl + "xapi/activity", c -> {
            arr("xapiActivities").add(obj("userId", str(c.user, "userId"), "type", c.p("type_name"), "category", c.p("category_name"),
                    "verb", c.p("verb"), "id", c.p("id"), "additionalInfo", c.p("additional_info"), "date", System.currentTimeMillis()));
            return result(200, null);
        });

        // report assistant
        on(VK + "rauntassistant/get", Extras::assistant);

        // rapid reading, newest first
        on(frontEndUrl + "rapidread/getreaddata", c -> {
            return obj("rapidReadData", newestFirst(mine("rapidReads", c.user), "createdate"));
        });
        on(frontEndUrl + "rapidread/savereaddate", c -> {
            arr("rapidReads").add(obj("userId", str(c.user, "userId"), "id", newId(), "readdata", (int) num(c.p("readdata")),
                    "understandingdata", (int) num(c.p("understandingdata")), "correctCount", (int) num(c.p("correctcount")),
                    "textLength", (int) num(c.p("textlength")), "readTime", seconds(c.p("readtime")), "totalQuestion", (int) num(c.p("totalquestion")),
                    "createdate", System.currentTimeMillis(), "term", str(first("terms", c.user), "id")));
            return result(200, null);
        });

        // bring a friend: a student's promotion code is VLM + user id; promotionUses are the friends who used it
        on(VK + "pokusclient/gettexts", c -> obj("pokusTexts", arr("pokusTexts")));
        on(VK + "pokusclient/isuserhasverificatedpokusaccount", c -> obj("pokusUserControl", obj(
                "userHasPokusAccount", find("pokusAccounts", "userId", str(c.user, "userId")) != null,
                "userHasVerificatedGsm", c.user.has("mobilePhoneValidate") && c.user.get("mobilePhoneValidate").getAsBoolean())));
        on(VK + "pokusclient/savepokususer", c -> {
            if (find("pokusAccounts", "userId", str(c.user, "userId")) == null)
                arr("pokusAccounts").add(obj("userId", str(c.user, "userId"), "promotionCode", "VLM" + str(c.user, "userId"), "createDate", System.currentTimeMillis()));
            return result(200, null);
        });
        on(VK + "pokusclient/getuserpromotioncodesstatus", c -> {
            JsonObject account = find("pokusAccounts", "userId", str(c.user, "userId"));
            if (account == null) return result(404, "Kampanya hesabın yok.");
            String code = str(account, "promotionCode");
            JsonArray uses = new JsonArray();
            for (JsonElement u : arr("promotionUses"))
                if (code.equals(str(u, "code"))) uses.add(u);
            return obj("promotionCode", code, "copyMessage", "Velmevex'e benim kodumla katıl, ikimiz de kazanalım: " + code, "promotionCodes", uses);
        });
        on(VK + "pokusclient/giftcodesmstext", c -> obj("additionalInfo",
                "Hediye çekin <b>" + str(c.user, "mobilePhone") + "</b> numaralı telefonuna SMS ile gönderilecek."));
        on(VK + "pokusclient/sendpromotioncode", c -> {
            JsonObject account = find("pokusAccounts", "userId", str(c.user, "userId")), use = find("promotionUses", "id", c.p("id"));
            if (account == null || use == null || !str(account, "promotionCode").equals(str(use, "code")) || use.get("status").getAsInt() != 3)
                return result(400, "Hediye çeki gönderilemez.");
            if (!c.user.has("mobilePhoneValidate") || !c.user.get("mobilePhoneValidate").getAsBoolean()) return result(400, "Telefon numaran doğrulanmamış.");
            use.addProperty("status", 4);
            use.addProperty("sentTo", str(c.user, "mobilePhone"));
            return result(200, null);
        });

        // Adaptteen: the live guidance package is a purchase (ROLE_SSO_ADAPTTEEN)
        on(frontEndUrl + "adaptteen/getinfo", c -> {
            JsonObject a = data.getAsJsonObject("adaptteen"), stage = first("targetStages", c.user);
            boolean purchased = false;
            for (JsonElement e : c.user.getAsJsonArray("authorities")) purchased |= "ROLE_SSO_ADAPTTEEN".equals(str(e, "authority"));
            Double mainTarget = null;
            if (stage != null)
                for (JsonElement s : stage.getAsJsonArray("userStageList"))
                    if (s.getAsJsonObject().has("mainTarget")) mainTarget = s.getAsJsonObject().get("lowerPoint").getAsDouble();
            return obj("mainTarget", mainTarget, "info", obj("purchaseLink", str(a, "purchaseLink"), "meetingRight", purchased,
                    "adaptteenLink", str(a, "adaptteenLink"), "additionalPackLink", str(a, "additionalPackLink"), "message", purchased ? null : str(a, "noPackageMessage")));
        });
    }

    // ---- questions asked by photo ----

    /** An asked question with what the similarity search matched from the question bank: its course and units. */
    static JsonObject question(JsonObject user, JsonObject q) {
        JsonObject course = find("askQuestionCourses", "courseId", str(q, "courseId"));
        List<String> units = Arrays.asList(str(q, "unitIds").split(","));
        StringBuilder unitNames = new StringBuilder();
        for (JsonElement u : course.getAsJsonArray("unit"))
            if (units.contains(str(u, "unitId"))) unitNames.append(unitNames.length() == 0 ? "" : ", ").append(str(u, "unitName"));
        JsonArray similar = new JsonArray();
        for (JsonElement e : arr("questionBank")) {
            JsonObject b = e.getAsJsonObject();
            if (!str(b, "courseId").equals(str(q, "courseId")) || !units.contains(str(b, "unitId"))) continue;
            int scale = 0;
            for (JsonElement s : mine("questionScales", user))
                if (str(q, "questionId").equals(str(s, "sendQuestionId")) && str(b, "id").equals(str(s, "questionId"))) scale = s.getAsJsonObject().get("scale").getAsInt();
            similar.add(obj("sortOrder", similar.size() + 1, "id", str(b, "id"), "questionPreview", str(b, "questionPreview"),
                    "mobileThumbnailUrl", "app/v1/similarity/thumbnail/" + str(b, "id"), "path", str(b, "path"),
                    "solutionVideoId", str(b, "solutionVideoId"), "solutionVideoUrl", str(b, "solutionVideoUrl"), "approvalScale", scale));
        }
        return obj("questionId", str(q, "questionId"), "courseName", str(course, "courseName"), "unitName", unitNames.toString(),
                "createDate", q.get("createDate"), "count", similar.size(), "seen", q.get("seen"), "state", similar.size() > 0 ? "success" : "not-found",
                "thumbnailUrl", "app/v1/student/questions/image/" + str(q, "questionId"), "similarQuestions", similar,
                "reviewListInfo", obj("informationFragmentCount", 0, "criticalQuestionCount", 0));
    }

    /** A plain image for a question without a photo of its own: one colour from its id, and the id. */
    static byte[] placeholder(String id) throws Exception {
        BufferedImage image = new BufferedImage(340, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, 340, 200);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString(id, 20, 110);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    // ---- DersLab webinars ----

    static boolean registered(JsonObject user, JsonObject w) {
        for (JsonElement r : mine("webinarRegistrations", user))
            if (str(w, "id").equals(str(r, "webinarId"))) return true;
        return false;
    }

    /** A webinar as the user sees it: registered (1), open to register (0) or over unregistered (-1); its documents and the user's own questions. */
    static JsonObject webinar(JsonObject user, JsonObject w) {
        JsonObject o = w.deepCopy();
        boolean ended = w.get("endDate").getAsLong() < System.currentTimeMillis();
        o.addProperty("userState", registered(user, w) ? 1 : ended ? -1 : 0);
        JsonArray groups = new JsonArray(), resources = new JsonArray();
        for (JsonElement b : arr("bundles"))
            if (contains(user.get("bundles"), str(b, "id")))
                groups.add(obj("bundleId", str(b, "id"), "bundleName", str(b, "name"), "webinarId", str(w, "id"), "createdate", w.get("startDate")));
        for (JsonElement r : arr("webinarResources"))
            if (str(w, "id").equals(str(r, "webinarId")) && (!r.getAsJsonObject().has("userId") || sees(user, r.getAsJsonObject()))) {
                JsonObject resource = r.getAsJsonObject().deepCopy();
                resource.remove("content");
                resources.add(resource);
            }
        o.add("userGroups", groups);
        o.add("resources", resources);
        return o;
    }

    // ---- report assistant ----

    /**
     * The assistant reads the student's results: location 1 is the overview of all courses, location 2 one course
     * (originid). Each answer carries the conversation so far as its log; a call without an action starts anew.
     */
    static JsonObject assistant(Call c) {
        String userId = str(c.user, "userId"), course = "null".equals(c.p("originid")) ? null : c.p("originid");
        JsonArray log = assistantLogs.computeIfAbsent(userId, k -> new JsonArray());
        if (c.p("actionid") == null) log = new JsonArray();
        else if (log.size() > 0) {
            JsonObject last = log.get(log.size() - 1).getAsJsonObject();
            JsonArray selected = new JsonArray();
            for (JsonElement a : last.getAsJsonArray("action"))
                if (c.p("actionid").equals(str(a, "id"))) {
                    JsonObject action = a.getAsJsonObject().deepCopy();
                    action.addProperty("typeId", 0);
                    selected.add(action);
                }
            last.add("action", selected);
        }
        assistantLogs.put(userId, log);

        JsonArray text = new JsonArray(), actions = new JsonArray();
        JsonObject best = null, worst = null, chosen = null;
        for (JsonElement p : mine("progress", c.user)) {
            JsonObject progress = p.getAsJsonObject();
            if (str(progress, "courseId").equals(course)) chosen = progress;
            double performance = progress.get("performance").getAsDouble();
            if (best == null || performance > best.get("performance").getAsDouble()) best = progress;
            if (worst == null || performance < worst.get("performance").getAsDouble()) worst = progress;
            if (progress != chosen)
                actions.add(obj("id", str(progress, "courseId"), "name", courseName(progress), "typeId", 1, "subTypeId", 0,
                        "paramList", obj("location", 2, "originId", str(progress, "courseId"), "process", 1, "status", 1, "step", 2)));
        }
        JsonObject progress = chosen;
        if (progress == null) {
            JsonObject stats = first("stats", c.user);
            text.add("Merhaba " + str(c.user, "name") + "! Senin için raporlarını inceledim.");
            if (stats != null)
                text.add("Bu dönem " + str(stats, "userTotalCountOfTerm") + " soru çözüp " + fmt(stats.get("userNetCountOfTerm").getAsDouble())
                        + " net yaptın; son üç günde " + str(stats, "userTotalCountofThreeDays") + " soru çözdün.");
            if (best != null)
                text.add("Başarın en yüksek " + courseName(best) + " dersinde (%" + fmt(best.get("performance").getAsDouble()) + "), en düşük "
                        + courseName(worst) + " dersinde (%" + fmt(worst.get("performance").getAsDouble()) + ").");
            text.add(best == null ? "Henüz raporlanacak bir çalışman yok." : "Hangi dersine birlikte bakalım?");
        } else {
            double performance = progress.get("performance").getAsDouble(), target = progress.get("target").getAsDouble();
            text.add(courseName(progress) + " dersinde başarın %" + fmt(performance) + ", hedefin %" + fmt(target) + ". "
                    + (performance >= target ? "Hedefini geçtin, tebrikler!" : "Hedefine ulaşmak için " + fmt(target - performance) + " puan daha ilerlemelisin."));
            text.add("İşlenen " + str(progress, "subjectCountUntilNow") + " konunun " + str(progress, "passedSubjectCount") + " tanesini geçtin; "
                    + str(progress, "touchableTagCount") + " kazanımın " + str(progress, "touchedTagCount") + " tanesine çalıştın.");
            actions.add(obj("id", "overview", "name", "Genel duruma dön", "typeId", 2, "subTypeId", 0,
                    "paramList", obj("location", 1, "process", 1, "status", 1, "step", 1)));
        }
        int location = progress == null ? 1 : 2;
        JsonObject message = obj("location", location, "originId", progress == null ? null : course, "process", 1, "status", 1,
                "step", location, "stepOrder", log.size() + 1, "text", text, "action", actions,
                "paramList", obj("location", location, "originId", progress == null ? null : course, "process", 1, "status", 1, "step", location));
        JsonObject out = message.deepCopy();
        out.add("log", log.deepCopy());
        log.add(message);
        return out;
    }

    static String courseName(JsonObject progress) {
        return str(find("courses", "id", str(progress, "courseId")), "name");
    }

    static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    // ---- dates and numbers ----

    static List<JsonElement> newestFirst(JsonArray records, String date) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : records) list.add(e);
        list.sort((a, b) -> Double.compare(b.getAsJsonObject().get(date).getAsDouble(), a.getAsJsonObject().get(date).getAsDouble()));
        return list;
    }

    static LocalDate day(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(TR).toLocalDate();
    }

    /** "Y-M-D" without zero padding, as the DersLab filter sends it. */
    static LocalDate date(String ymd) {
        String[] p = ymd.split("-");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    /** A reading time as the player page gives it ("m:ss" or seconds) in seconds. */
    static int seconds(String time) {
        int s = 0;
        for (String part : String.valueOf(time).split(":")) s = s * 60 + (part.matches("\\d+") ? Integer.parseInt(part) : 0);
        return s;
    }
}
