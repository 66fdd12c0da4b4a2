// Backend stand-in routes for student guidance and profile: targets, onboarding, guidance wizard, badges, hall of fame, profile.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

final class Guidance {

    private Guidance() {
    }

    static final long DAY = 86400000L;
    static final Locale TR = new Locale("tr");
    static final Map<String, byte[]> avatars = new HashMap<>();
    /** A user's GSM waiting for its code: the number and the code. */
    static final Map<String, String[]> pins = new HashMap<>();
    static String fileServerUrl;

    static void routes() {
        fileServerUrl = data.getAsJsonObject("authInfo").get("fileServerUrl").getAsString();
        // badges: the collections with each badge's given state for the user
        on(badgeServiceUrl + "home/getbadgecollection", c -> {
            JsonObject user = subject(c, c.p("userid"));
            JsonArray collections = new JsonArray();
            for (JsonElement e : arr("badgeCollections")) {
                JsonObject collection = e.getAsJsonObject().deepCopy();
                JsonArray badges = new JsonArray();
                for (JsonElement id : collection.getAsJsonArray("badges")) badges.add(badge(id.getAsString(), user));
                collection.remove("badges");
                collection.add("badgeList", badges);
                collections.add(collection);
            }
            return obj("badgeCollectionList", collections);
        });
        on(badgeServiceUrl + "home/getbadgebyid", c -> {
            JsonObject badge = badge(c.p("badgeid"), subject(c, c.p("userid")));
            return badge == null ? result(404, "Rozet bulunamadı.") : badge;
        });

        // targets: the stages between the user's point and the programmes of the user's list, and the nets each needs
        on(frontEndUrl + "guidencetarget/saveusertargetstage", c -> {
            JsonObject user = subject(c, c.p("userid")), stage = stage(user);
            double now = stage.get("nowPoint").getAsDouble(), aim = stage.has("aimPoint") ? stage.get("aimPoint").getAsDouble() : 0;
            List<Double> points = new ArrayList<>();
            // a stage is a point of the user's own point type: the list's programmes of other types make none;
            // none lies below the target that the user chose to move to on a trial's report (changeusertargetstage)
            for (JsonElement g : mine("guidance", user)) {
                double point = g.getAsJsonObject().get("lowerPoint").getAsDouble();
                if (point > now && point >= aim && !points.contains(point) && str(user, "pointtypename").equals(str(g, "pointTypeName"))) points.add(point);
            }
            // with no such programme above the user's point, that point stays the user's first stage
            if (points.isEmpty()) points.add(now);
            points.sort((a, b) -> Double.compare(b, a));
            stage.add("userStageList", stageList(user, points));
            return stages(stage, user);
        });
        // the stages' info screens: the current and the entry point with the nets and diploma point they come from, the next target's nets
        on(frontEndUrl + "studentprofile/getusercurrentinfo", c -> stageInfo(subject(c, c.p("studentid")), "currentNets", 0));
        on(frontEndUrl + "studentprofile/getuserbeginninginfo", c -> stageInfo(subject(c, c.p("studentid")), "entryNets", 1));
        on(frontEndUrl + "studentprofile/getusertargetinfo", c -> {
            JsonObject user = subject(c, c.p("studentid")), stage = stage(user), next = null;
            for (JsonElement s : stage.getAsJsonArray("userStageList"))
                if (s.getAsJsonObject().has("nextTarget") && s.getAsJsonObject().get("nextTarget").getAsBoolean()) next = s.getAsJsonObject();
            Map<String, Double> now = nets(user, "currentNets"), target = targetNets(user);
            JsonArray exams = new JsonArray();
            for (String exam : new String[]{"TYT", "AYT"}) {
                JsonArray courses = new JsonArray();
                for (JsonElement e : arr("pointCourses"))
                    if (str(e, "exam").equals(exam))
                        courses.add(obj("sectionId", str(e, "id"), "sectionName", str(e, "name"), "questionCount", e.getAsJsonObject().get("questionCount"),
                                "sectionTopnodeName", exam, "currentNet", now.getOrDefault(str(e, "id"), 0.0), "targetNet", target.getOrDefault(str(e, "id"), 0.0)));
                exams.add(obj("sectionTopnodeName", exam, "examSectionNet", courses));
            }
            double point = next == null ? stage.get("nowPoint").getAsDouble() : next.get("lowerPoint").getAsDouble();
            JsonObject rank = Exams.rank(obj("pointName", "Y-" + str(user, "pointtypename"), "point", point)).getAsJsonObject("userGuidenceRank");
            return obj("operationCode", 200, "success", true, "pointTypeId", str(user, "pointtypeid"), "pointTypeName", str(user, "pointtypename"),
                    "diplomaGrade", oabp(user) / 5, "nextTargetPoint", point, "nextTargetLevel", next == null ? null : str(next, "targetLevel"),
                    "nextTargetGuidenceRank", rank == null ? null : rank.get("userRank"), "examSectionNet", exams);
        });
        // the last trial's report: its score against the stages decides the change it offers, and the change chosen is kept
        on(frontEndUrl + "pointcalculation/getusertargetchangepopup", c -> {
            JsonObject exam = trial(c.user, c.p("examId"));
            return exam == null ? result(404, "Sınav sonucu bulunamadı.") : obj("operationCode", 200, "success", changesTarget(c.user, exam));
        });
        on(frontEndUrl + "pointcalculation/getusertargetstate", c -> {
            JsonObject last = lastTrial(c.user);
            return last == null ? result(404, "Sınav sonucu bulunamadı.") : targetState(c.user, last);
        });
        // the trial's nets make the current point; the stages that the screen's save builds next start at the chosen target
        on(frontEndUrl + "guidencetarget/changeusertargetstage", c -> {
            JsonObject exam = trial(c.user, c.p("examId")), stage = stage(c.user);
            if (exam == null) return result(404, "Sınav sonucu bulunamadı.");
            Map<String, Double> nets = trialNets(c.user, exam);
            keep("currentNets", c.user, nets);
            stage.addProperty("nowPoint", point(c.user, nets));
            double aim = 0;
            for (JsonElement g : mine("guidance", c.user)) if (str(g, "id").equals(c.p("guidencechoiseid"))) aim = g.getAsJsonObject().get("lowerPoint").getAsDouble();
            stage.addProperty("aimPoint", aim);
            return result(200, null);
        });
        on(frontEndUrl + "pointcalculation/getidentifyuserpoint", c -> {
            JsonObject user = subject(c, c.p("userid"));
            return obj("identifyPoint", obj("sectionCourseTarget", sections(c.p("type"), targetNets(user)),
                    "sectionCourseEstimated", sections(c.p("type"), nets(user, "estimatedNets"))));
        });
        // the point calculator opened before login has no student, and the exam engine's section courses (the calculator's
        // and the trial report's nets) are scored by their own weights: its nets and OBP alone (Exams)
        pub(frontEndUrl + "external/pointcalculation/calculatetytyks", c -> {
            // a result screen opened with no courses chosen sends no nets: the points of no nets
            c.params.putIfAbsent("jsondata", "[]");
            if (c.user == null || Exams.sectionCourseNets(c.p("jsondata"))) return Exams.calculate(c);
            Map<String, Double> nets = new LinkedHashMap<>();
            for (JsonElement e : gson.fromJson(c.p("jsondata"), JsonArray.class))
                nets.put(str(e, "sectionCourseId"), e.getAsJsonObject().get("net").getAsDouble());
            JsonArray out = new JsonArray();
            points(nets, num(c.p("oabp")), Boolean.parseBoolean(c.p("isplaced"))).forEach((name, point) -> out.add(obj("pointName", name, "point", point)));
            return out;
        });
        // the SDS of the classroom's exam from its nets (a course's, or a section's for its courses); it has no diploma point
        on(frontEndUrl + "external/pointcalculation/calculatesds", c -> {
            Map<String, Double> nets = new LinkedHashMap<>();
            for (JsonElement e : gson.fromJson(c.p("jsondata"), JsonArray.class))
                nets.put(str(e, "sectionCourseId"), e.getAsJsonObject().get("net").getAsDouble());
            double point = sds(nets, "SDS-" + c.p("classroom"));
            return obj("SDS", point, "a-SDS", point);
        });
        // type 2: the user's estimated nets (and the point they give), type 3: the nets the user aims for
        on(frontEndUrl + "pointcalculation/saveusertargetnet", c -> {
            String key = "2".equals(c.p("type")) ? "estimatedNets" : "targetNets";
            JsonArray list = clear(key, c.user);
            for (JsonElement e : gson.fromJson(c.p("jsondata"), JsonArray.class))
                list.add(obj("userId", str(c.user, "userId"), "courseId", str(e, "sectionCourseId"), "net", e.getAsJsonObject().get("net").getAsDouble()));
            if (key.equals("estimatedNets") && Boolean.parseBoolean(c.p("calculatepoint"))) {
                stage(c.user).addProperty("nowPoint", point(c.user, nets(c.user, key)));
                keep("currentNets", c.user, nets(c.user, key));
            }
            return result(200, null);
        });
        // the nets aimed for are worked out again when they no longer reach the next target
        on(frontEndUrl + "pointcalculation/targetnetcalculation", c -> {
            JsonObject user = subject(c, c.p("userid"));
            Map<String, Double> nets = targetNets(user);
            JsonArray list = clear("targetNets", user);
            nets.forEach((course, net) -> list.add(obj("userId", str(user, "userId"), "courseId", course, "net", net)));
            return result(200, null);
        });

        // onboarding: the exam's courses for the estimated nets, and each course's study strategy
        // the exam's section courses are one tree for every caller, with the ids the app's code names (Exams)
        pub(frontEndUrl + "external/course/getsectioncourse", Exams::sectionCourses);
        on(frontEndUrl + "study/strategy/student/getcoursestrategies", c -> {
            JsonObject user = subject(c, c.p("id"));
            JsonArray courses = new JsonArray();
            for (JsonElement e : mine("courses", user)) {
                JsonObject course = e.getAsJsonObject().deepCopy();
                for (JsonElement chosen : mine("courseStrategies", user))
                    if (str(course, "childId").equals(str(chosen, "childId"))) course.add("studyStrategyId", chosen.getAsJsonObject().get("studyStrategyId"));
                courses.add(course);
            }
            return obj("course", courses);
        });
        on(frontEndUrl + "study/strategy/student/savecoursestrategy", c -> {
            JsonArray list = arr("courseStrategies");
            for (Map.Entry<String, JsonElement> e : gson.fromJson(c.p("coursestrategymap"), JsonObject.class).entrySet()) {
                for (int i = list.size() - 1; i >= 0; i--)
                    if (sees(c.user, list.get(i).getAsJsonObject()) && e.getKey().equals(str(list.get(i), "childId"))) list.remove(i);
                list.add(obj("userId", str(c.user, "userId"), "childId", e.getKey(), "studyStrategyId", e.getValue().getAsString()));
            }
            return result(200, null);
        });

        // guidance: the programme catalogue filtered as the wizard chose, the user's list and the lists suggested to the user
        on(frontEndUrl + "guidence/listguidenceparameters", c -> {
            JsonArray cities = new JsonArray(), universities = new JsonArray();
            for (JsonElement e : choices(c, "city")) cities.add(obj("id", str(e, "id"), "plate", num(str(e, "id")), "il", str(e, "name")));
            for (JsonElement e : choices(c, "university")) universities.add(obj("id", str(e, "id"), "universityName", str(e, "name")));
            JsonObject p = data.getAsJsonObject("guidanceParameters");
            return obj("pointtype", p.get("pointtype"), "scholarship", p.get("scholarship"), "educationStyle", p.get("educationStyle"),
                    "city", cities, "university", universities, "program", choices(c, "program"));
        });
        on(frontEndUrl + "guidence/listuniversities", c -> {
            JsonArray universities = new JsonArray();
            for (JsonElement e : choices(c, "university")) universities.add(obj("id", str(e, "id"), "universityName", str(e, "name")));
            return obj("university", universities);
        });
        on(frontEndUrl + "guidence/listguidence", c -> {
            JsonArray found = programmes(c, null), page = new JsonArray();
            int size = 20, from = ((int) Math.max(1, num(c.p("page"))) - 1) * size;
            for (int i = from; i < Math.min(found.size(), from + size); i++) page.add(found.get(i));
            return obj("guidence", page, "totalRecord", found.size());
        });
        on(frontEndUrl + "guidence/choicewizard", c -> obj("choices", choices(c, c.p("type"))));
        on(frontEndUrl + "guidence/saveuserguidencelist", c -> {
            JsonArray list = clear("guidance", c.user);
            for (JsonElement e : gson.fromJson(c.p("jsondata"), JsonArray.class)) {
                JsonObject programme = find("guidancePrograms", "id", str(e, "guidenceId")).deepCopy();
                programme.addProperty("userId", str(c.user, "userId"));
                programme.addProperty("choiceOrder", e.getAsJsonObject().get("choiceOrder").getAsInt());
                list.add(programme);
            }
            return result(200, null);
        });
        on(frontEndUrl + "guidence/getsuggestionguidencelist", c -> {
            JsonArray lists = new JsonArray();
            for (JsonElement e : mine("guidanceSuggestions", subject(c, c.p("userid")))) {
                JsonObject by = find("users", "userId", str(e, "by"));
                JsonArray programmes = new JsonArray();
                for (JsonElement id : e.getAsJsonObject().getAsJsonArray("guidenceIds")) programmes.add(find("guidancePrograms", "id", id.getAsString()));
                lists.add(obj("userId", str(by, "userId"), "userName", str(by, "name"), "userSurname", str(by, "surname"), "guidenceList", programmes));
            }
            return obj("userWithGuidenceList", lists);
        });

        // student profile: parent coach, avatar, study plan, contact info and username (GSM with its PIN), password
        on(frontEndUrl + "profile/getparentinfo", c -> obj("parentInfo", first("parentCoaches", subject(c, c.p("userid")))));
        on(frontEndUrl + "profile/insertparent", c -> {
            JsonObject parent = obj("userId", str(c.user, "userId"), "id", newId(), "name", c.p("parentname"), "surname", c.p("parentsurname"),
                    "mobilePhone", c.p("gsm"), "email", c.p("email"), "username", c.p("parenttckn"));
            JsonArray list = clear("parentCoaches", c.user);
            list.add(parent);
            return obj("operationCode", 200, "parentInfo", parent);
        });
        on(frontEndUrl + "avatar/checkavatarexists", c -> obj("success", String.valueOf(str(c.user, "avatarPath")).startsWith("avatar/")));
        on(frontEndUrl + "avatar/removeavatar", c -> {
            set(c.user, "avatarPath", "avatar/default.png");
            return obj("operationCode", 200, "defaultAvatarUrl", "avatar/default.png");
        });
        on(fileServerUrl + "avatar.jsp", c -> {
            String id = newId();
            avatars.put(id, java.util.Base64.getDecoder().decode(c.p("imagestring").replaceAll("\\s", "")));
            return obj("id", id, "path", "avatar/" + id + ".jpg");
        });
        // an uploaded avatar, or for the others a plain grey square
        on(fileServerUrl + "avatar/*", c -> {
            byte[] image = avatars.get(c.rest.get(0).replace(".jpg", ""));
            if (image != null) return image;
            java.awt.image.BufferedImage square = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = square.createGraphics();
            g.setColor(java.awt.Color.LIGHT_GRAY);
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            java.io.ByteArrayOutputStream jpg = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(square, "jpg", jpg);
            return jpg.toByteArray();
        });
        on(frontEndUrl + "flex.jsp", c -> "saveavatarinfo".equals(c.p("operation")) && avatars.containsKey(c.p("avatarid"))
                ? set(c.user, "avatarPath", "avatar/" + c.p("avatarid") + ".jpg") : result(400, "Avatar bulunamadı."));
        on(frontEndUrl + "home/user/senduploadprofilepicstatement", c -> result(200, null));
        on(frontEndUrl + "studyplan/getstudyplan", c -> obj("studentTimetableList", mine("studyPlans", subject(c, c.p("userid")))));
        on(frontEndUrl + "studyplan/updatestudyplan", c -> {
            JsonArray list = clear("studyPlans", c.user);
            for (JsonElement e : gson.fromJson(c.p("jsondata"), JsonArray.class)) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("userId", str(c.user, "userId"));
                if (!item.has("id")) item.addProperty("id", newId());
                list.add(item);
            }
            return result(200, null);
        });
        on(frontEndUrl + "profile/checkpwsd", c -> str(c.user, "password").equals(c.p("password")) ? obj("operationCode", 200, "success", true) : result(5001, "Hatalı şifre."));
        // a new username (GSM) waits for the code sent to it by SMS
        on(frontEndUrl + "profile/username/gsm", c -> {
            String gsm = String.valueOf(c.p("gsm"));
            if (!gsm.matches("5\\d{9}")) return result(2001, "Geçersiz telefon numarası.");
            for (JsonElement u : arr("users"))
                if (u != c.user && (gsm.equals(str(u, "username")) || gsm.equals(str(u, "mobilePhone")))) return result(2003, "Bu telefon numarası kullanılıyor.");
            String code = String.format("%04d", random.nextInt(10000));
            pins.put(str(c.user, "userId"), new String[]{gsm, code});
            sms(gsm, "Doğrulama kodunuz: " + code);
            return result(200, null);
        });
        on(frontEndUrl + "profile/username/gsm/verification", c -> {
            String[] pin = pins.get(str(c.user, "userId"));
            if (pin == null) return result(3002, "Kodun süresi doldu.");
            if (!pin[1].equals(c.p("verificationcode"))) return result(3003, "Hatalı kod.");
            pins.remove(str(c.user, "userId"));
            set(c.user, "mobilePhone", pin[0]);
            return set(c.user, "mobilePhoneValidate", true);
        });
        on(frontEndUrl + "home/user/updateuserinfo", c -> {
            if (c.p("email") != null && !c.p("email").isEmpty()) c.user.addProperty("userEmail", c.p("email"));
            if (c.p("gsm") != null && !c.p("gsm").isEmpty() && !c.p("gsm").equals(str(c.user, "mobilePhone"))) {
                c.user.addProperty("mobilePhone", c.p("gsm"));
                c.user.addProperty("mobilePhoneValidate", false);
            }
            return result(200, null);
        });

        // hall of fame: the current term's weeks and months, and the students ranked by their test results in one of them
        on(frontEndUrl + "hof/getweeksofyear", c -> {
            JsonArray weeks = new JsonArray(), months = new JsonArray();
            for (long[] range : periods(c.user, "weekly")) {
                DateTimeFormatter day = DateTimeFormatter.ofPattern("d MMMM", TR);
                weeks.add(obj("id", weeks.size() + 1, "name", day.format(utc(range[0])) + " - " + day.format(utc(range[1] - DAY)),
                        "startDate", range[0], "endDate", range[1]));
            }
            for (long[] range : periods(c.user, "monthly"))
                months.add(obj("id", months.size() + 1, "name", DateTimeFormatter.ofPattern("MMMM yyyy", TR).format(utc(range[0])),
                        "startDate", range[0], "endDate", range[1]));
            return obj("weekList", weeks, "monthList", months);
        });
        on(frontEndUrl + "hof/getuserrankings/wall", c -> {
            String range = c.p("rankingrange");
            List<long[]> periods = periods(c.user, range);
            String id = "monthly".equals(range) ? c.p("monthid") : c.p("weekid");
            long[] period = "general".equals(range) ? periods.get(0) : periods.get((int) num(id) - 1);
            long[] term = periods(c.user, "general").get(0);
            List<JsonObject> ranked = new ArrayList<>();
            JsonObject own = null, ownYear = null;
            for (JsonElement u : arr("users")) {
                if (!"3".equals(str(u, "role"))) continue;
                JsonObject row = tally(u.getAsJsonObject(), period);
                if (u == c.user) ownYear = tally(c.user, term);
                if (row.get("totalCount").getAsInt() == 0) continue;
                ranked.add(row);
                if (u == c.user) own = row;
            }
            String order = "total".equals(c.p("orderby")) ? "totalCount" : "netCount";
            ranked.sort((a, b) -> Double.compare(b.get(order).getAsDouble(), a.get(order).getAsDouble()));
            for (JsonObject row : ranked) {
                int rank = 1;
                for (JsonObject other : ranked) if (other.get(order).getAsDouble() > row.get(order).getAsDouble()) rank++;
                row.addProperty("rank", rank);
            }
            int limit = 100;
            boolean exceeded = ownYear != null && ownYear.get("netCount").getAsDouble() >= limit;
            JsonArray others = new JsonArray();
            int at = ranked.indexOf(own);
            for (int i = 0; own != null && i < ranked.size(); i++)
                // above the limit the students just before and after the user, below it the first
                if (i != at && (exceeded ? Math.abs(i - at) == 1 : i == 0)) others.add(ranked.get(i));
            if (own == null) return result(200, null);
            // the user alone, or first below the limit, is the list's first too
            if (others.size() == 0) others.add(own);
            return obj("hallOfFamev2", own, "userRankkingListv2", others, "limitExceeded", exceeded, "limit", limit);
        });
    }

    static double oabp(JsonObject user) {
        JsonObject info = first("graduationInfo", user);
        return info == null ? 0 : (int) (info.get("achievementPoint").getAsDouble() / 5) * 5;
    }

    static boolean placed(JsonObject user) {
        JsonObject info = first("graduationInfo", user);
        return info != null && info.get("placed").getAsBoolean();
    }

    static Map<String, Double> nets(JsonObject user, String key) {
        Map<String, Double> nets = new LinkedHashMap<>();
        for (JsonElement e : mine(key, user)) nets.put(str(e, "courseId"), e.getAsJsonObject().get("net").getAsDouble());
        return nets;
    }

    /** Each point type's point: 100, each net times its course's weight, and the diploma point (OBP x 5) times 0.12 (0.06 if placed last year). */
    static Map<String, Double> points(Map<String, Double> nets, double oabp, boolean placed) {
        Map<String, Double> points = new LinkedHashMap<>();
        for (String type : new String[]{"Y-TYT", "Y-SAY", "Y-EA", "Y-SÖZ"}) {
            double point = 100 + oabp * (placed ? 0.06 : 0.12);
            for (JsonElement course : arr("pointCourses")) {
                JsonElement weight = course.getAsJsonObject().getAsJsonObject("weights").get(type);
                if (weight != null) point += weight.getAsDouble() * nets.getOrDefault(str(course, "id"), 0.0);
            }
            points.put(type, Math.round(point * 100) / 100.0);
        }
        return points;
    }

    /** The SDS: 100 and each net times its course's SDS weight in the exam; a section's net counts at its courses' weight. */
    static double sds(Map<String, Double> nets, String exam) {
        double point = 100;
        for (Map.Entry<String, Double> net : nets.entrySet())
            for (JsonElement course : arr("pointCourses"))
                if (str(course, "exam").equals(exam) && (net.getKey().equals(str(course, "id")) || net.getKey().equals(str(course, "section")))) {
                    point += course.getAsJsonObject().getAsJsonObject("weights").get("SDS").getAsDouble() * net.getValue();
                    break;
                }
        return Math.round(point * 100) / 100.0;
    }

    static boolean sds(JsonObject user) {
        return classroom(user) == 9 || classroom(user) == 10;
    }

    /** The user's point from the nets: a 9th or 10th grader's SDS, else the placement point of the user's point type. */
    static double point(JsonObject user, Map<String, Double> nets) {
        return sds(user) ? sds(nets, "SDS-" + classroom(user)) : points(nets, oabp(user), placed(user)).get("Y-" + str(user, "pointtypename"));
    }

    /** The nets the user aims for: those saved, or the estimated ones, raised a net at a time, course by course, until they reach the next target. */
    static Map<String, Double> targetNets(JsonObject user) {
        Map<String, Double> nets = nets(user, "targetNets");
        if (nets.isEmpty()) for (Map.Entry<String, Double> e : nets(user, "estimatedNets").entrySet()) nets.put(e.getKey(), Math.floor(e.getValue()));
        JsonObject stage = first("targetStages", user);
        // a first-run user has no target stage yet: the aim is then the estimated nets alone
        double target = stage == null ? 0 : stage.get("nowPoint").getAsDouble();
        if (stage != null) for (JsonElement s : stage.getAsJsonArray("userStageList"))
            if (s.getAsJsonObject().has("nextTarget") && s.getAsJsonObject().get("nextTarget").getAsBoolean()) target = Math.max(target, s.getAsJsonObject().get("lowerPoint").getAsDouble());
        String type = sds(user) ? "SDS" : "Y-" + str(user, "pointtypename");
        for (boolean raised = true; raised && point(user, nets) < target; ) {
            raised = false;
            for (JsonElement course : arr("pointCourses")) {
                double net = nets.getOrDefault(str(course, "id"), 0.0);
                if (!course.getAsJsonObject().getAsJsonObject("weights").has(type) || net + 1 > course.getAsJsonObject().get("questionCount").getAsInt()) continue;
                nets.put(str(course, "id"), net + 1);
                raised = true;
                if (point(user, nets) >= target) break;
            }
        }
        return nets;
    }

    /** The exam's courses in their sections, each with the given net as its estimatedNet. */
    static JsonObject sections(String exam, Map<String, Double> nets) {
        Map<String, JsonObject> sections = new LinkedHashMap<>();
        for (JsonElement e : arr("pointCourses")) {
            JsonObject course = e.getAsJsonObject();
            if (!str(course, "exam").equals(exam)) continue;
            JsonObject leaf = obj("id", str(course, "id"), "name", str(course, "name"), "questionCount", course.get("questionCount"),
                    "courseWithSuffix", str(course, "courseWithSuffix"), "parentId", str(course, "section"), "topNodeId", exam,
                    "estimatedNet", nets.getOrDefault(str(course, "id"), 0.0));
            sections.computeIfAbsent(str(course, "section"), id -> obj("id", id, "name", str(course, "sectionName"), "topNodeId", exam,
                    "childSectionCourseList", new JsonArray())).getAsJsonArray("childSectionCourseList").add(leaf);
        }
        JsonArray list = new JsonArray();
        sections.values().forEach(list::add);
        return obj("id", exam, "name", exam, "childSectionCourseList", list);
    }

    /** The wizard's filters: request field, catalogue field; for parent point types the programme's parent point type. */
    static final String[][] FILTERS = {{"pointTypes", "pointTypeId"}, {"cities", "plate"}, {"cityIds", "plate"}, {"universities", "universityId"},
            {"universityIds", "universityId"}, {"universityTypes", "universityType"}, {"scholarships", "scholarshipId"},
            {"educationStyles", "educationStyleId"}, {"educationTypes", "educationStyleId"}, {"studyPeriods", "studyPeriod"},
            {"programgroupname", "programGroupName"}, {"programgroupnames", "programGroupName"}};

    /** The catalogue's programmes that pass every filter sent but the one of the given field, highest base point first. */
    static JsonArray programmes(Call c, String except) {
        JsonArray out = new JsonArray();
        double low = num(c.p("lowerPoint")), high = c.p("highestPoint") == null || c.p("highestPoint").isEmpty() ? 1e9 : num(c.p("highestPoint"));
        next:
        for (JsonElement e : arr("guidancePrograms")) {
            JsonObject p = e.getAsJsonObject();
            double point = p.get("lowerPoint").getAsDouble();
            if (point < low || point > high) continue;
            for (String[] f : FILTERS) {
                String sent = c.p(f[0]), value = str(p, f[1]);
                if (f[1].equals(except) || sent == null || sent.isEmpty()) continue;
                if (f[0].equals("pointTypes") && Boolean.parseBoolean(c.p("isParentPointType"))) value = str(p, "pointTypeParentId");
                if (!List.of(sent.split(",")).contains(value)) continue next;
            }
            out.add(p);
        }
        return ranked(out);
    }

    /** The programmes ranked by their base point, highest first. */
    static JsonArray ranked(JsonArray programmes) {
        List<JsonElement> sorted = new ArrayList<>();
        programmes.forEach(sorted::add);
        sorted.sort((a, b) -> Double.compare(b.getAsJsonObject().get("lowerPoint").getAsDouble(), a.getAsJsonObject().get("lowerPoint").getAsDouble()));
        JsonArray result = new JsonArray();
        sorted.forEach(result::add);
        return result;
    }

    /** The user's target stages, each with the user's guidance list as it stands, and the list itself. */
    static JsonObject stages(JsonObject stage, JsonObject user) {
        JsonObject out = stage.deepCopy();
        JsonArray list = ranked(mine("guidance", user));
        for (JsonElement s : out.getAsJsonArray("userStageList"))
            s.getAsJsonObject().add("userWithGuidence", obj("userId", str(user, "userId"), "guidenceList", list));
        // the bands between the stages hold the programmes of the user's point type
        JsonArray own = new JsonArray();
        for (JsonElement g : list) if (str(user, "pointtypename").equals(str(g, "pointTypeName"))) own.add(g);
        out.add("userGuidenceList", own);
        return out;
    }

    /** A wizard step's choices: the distinct values of its field among the programmes the other steps leave. */
    static JsonArray choices(Call c, String type) {
        String[] fields = type.equals("city") ? new String[]{"plate", "cityName"}
                : type.equals("university") ? new String[]{"universityId", "universityName"}
                : type.equals("program") ? new String[]{"programGroupName", "programGroupName"}
                : type.equals("scolarship") ? new String[]{"scholarshipId", "perc"} : new String[]{"educationStyleId", "educationStyleName"};
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement p : programmes(c, fields[0]))
            if (!seen.contains(str(p, fields[0]))) {
                seen.add(str(p, fields[0]));
                out.add(obj("id", str(p, fields[0]), "name", str(p, fields[1])));
            }
        return out;
    }

    /**
     * The user's target stage; a user who has none yet starts at the point of their current nets (their estimated ones if none
     * are kept) and diploma point, their first stage, and those nets are the entry point's.
     */
    static JsonObject stage(JsonObject user) {
        JsonObject stage = first("targetStages", user);
        if (stage == null) {
            Map<String, Double> nets = nets(user, "currentNets");
            if (nets.isEmpty()) nets = nets(user, "estimatedNets");
            keep("currentNets", user, nets);
            keep("entryNets", user, nets);
            double point = point(user, nets);
            arr("targetStages").add(stage = obj("userId", str(user, "userId"), "pointTypeName", sds(user) ? "SDS" : str(user, "pointtypename"),
                    "firstPoint", point, "nowPoint", point, "userStageList", stageList(user, List.of(point))));
        }
        return stage;
    }

    /** The stages at the points (highest first): the highest is the main target, the lowest the next. */
    static JsonArray stageList(JsonObject user, List<Double> points) {
        JsonArray stages = new JsonArray();
        for (int i = 0; i < points.size(); i++)
            stages.add(obj("id", str(user, "userId") + "-" + (points.size() - i), "userId", str(user, "userId"), "stageNo", points.size() - i,
                    "pointTypeId", str(user, "pointtypeid"), "lowerPoint", points.get(i), "highestPoint", i == 0 ? null : points.get(i - 1),
                    "targetLevel", String.valueOf(points.size() - i), "mainTarget", i == 0, "nextTarget", i == points.size() - 1));
        return stages;
    }

    /** The list, less the user's records (which a save then puts anew). */
    static JsonArray clear(String name, JsonObject user) {
        JsonArray list = arr(name);
        for (int i = list.size() - 1; i >= 0; i--) if (sees(user, list.get(i).getAsJsonObject())) list.remove(i);
        return list;
    }

    /** The user's nets of the list (the current or the entry point's) replaced by these. */
    static void keep(String name, JsonObject user, Map<String, Double> nets) {
        JsonArray list = clear(name, user);
        nets.forEach((course, net) -> list.add(obj("userId", str(user, "userId"), "courseId", course, "net", net)));
    }

    /** Whether a point course stands for the exam's section course: of its exam, and of its name or its group's. */
    static boolean standsFor(JsonElement course, JsonElement section) {
        return str(course, "exam").equals(str(section, "topNodeId")) && (str(course, "name").equals(str(section, "name")) || str(course, "name").equals(str(section, "parentName")));
    }

    /**
     * A stage point's info (infoType 0: nets, 1: the student's estimate): each point type's point and rank from the nets of the list
     * and the diploma point, and the nets on the exam's section courses (TYT, then AYT) that the point courses stand for.
     */
    static JsonObject stageInfo(JsonObject user, String name, int infoType) {
        stage(user);
        Map<String, Double> nets = nets(user, name);
        JsonArray points = new JsonArray(), exams = new JsonArray();
        (sds(user) ? Map.of("SDS", point(user, nets)) : points(nets, oabp(user), placed(user))).forEach((type, point) -> points.add(Exams.rank(obj("pointName", type, "point", point))));
        for (String exam : sds(user) ? new String[]{"SDS-" + classroom(user)} : new String[]{"TYT", "AYT"}) {
            JsonArray courses = new JsonArray(), groups = new JsonArray();
            for (JsonElement e : arr("pointCourses"))
                for (JsonElement s : arr("sectionCourses"))
                    if (str(e, "exam").equals(exam) && standsFor(e, s)) {
                        courses.add(obj("id", str(s, "id"), "parentId", str(s, "parentId"), "name", str(e, "name"), "topNodeId", exam,
                                "questionCount", e.getAsJsonObject().get("questionCount"), "net", nets.getOrDefault(str(e, "id"), 0.0)));
                        break;
                    }
            groups.add(obj("id", exam, "topNodeId", exam, "childSectionCourseList", courses));
            exams.add(obj("id", exam, "name", exam, "childSectionCourseList", groups));
        }
        return obj("operationCode", 200, "infoType", infoType, "userExamPointList", points, "sectionCourseList", exams,
                "userGraduationInfo", obj("achievementPoint", oabp(user), "placed", placed(user)));
    }

    /** The exam if the user has finished it. */
    static JsonObject trial(JsonObject user, String examId) {
        JsonObject exam = Exams.exam(user, examId), app = exam == null ? null : Exams.application(user, examId);
        return app != null && app.get("isfinished").getAsBoolean() ? exam : null;
    }

    /** The user's last finished trial (a session of more than one section), whose report the tab bar offers. */
    static JsonObject lastTrial(JsonObject user) {
        JsonObject last = null;
        for (JsonElement e : mine("examApplications", user)) {
            JsonObject app = e.getAsJsonObject(), content = find("examContents", "examId", str(app, "examId"));
            if (app.get("isfinished").getAsBoolean() && content != null && content.getAsJsonArray("sections").size() > 1
                    && (last == null || app.get("finishDate").getAsLong() > last.get("finishDate").getAsLong())) last = app;
        }
        return last == null ? null : Exams.exam(user, str(last, "examId"));
    }

    /** The current point's nets, those of the trial's exam (TYT, AYT or SDS) replaced by the trial's: each point course's the sum of its section courses' nets. */
    static Map<String, Double> trialNets(JsonObject user, JsonObject exam) {
        Map<String, Double> nets = nets(user, "currentNets");
        JsonArray tree = Exams.netTree(exam, Exams.application(user, str(exam, "id")), Exams.netType(user, str(exam.get("type"), "id")));
        for (JsonElement e : arr("pointCourses"))
            if (str(e, "exam").equals(Exams.netType(user, str(exam.get("type"), "id")))) {
                nets.put(str(e, "id"), 0.0);
                for (JsonElement g : tree)
                    for (JsonElement s : g.getAsJsonObject().getAsJsonArray("childSectionCourseList"))
                        if (standsFor(e, s)) nets.merge(str(e, "id"), s.getAsJsonObject().get("net").getAsDouble(), Double::sum);
            }
        return nets;
    }

    /** Whether the trial moves the user past or below a stage, the states whose report offers a change. */
    static boolean changesTarget(JsonObject user, JsonObject exam) {
        int state = targetState(user, exam).get("state").getAsInt();
        return state >= 4 && state != 9;
    }

    /**
     * The trial's state against the user's stages, as UserLastTrialExamReportActivity names them: 1 below the current point and no
     * stage, 2 above it, 3 halfway or more to the next target (with one above it to move on to), 4 past the next target, 5 that and
     * halfway to the one above (with one more above), 6 past two or more, 7 at the main target, 8 below the main target reached
     * before, 9 still at it, 10 below a stage, 11 below all the stages; "green" when the trial's nets reach those aimed for in its
     * courses. Each choice names the programme of the target to move to: the nearest above the trial's point, the one above that.
     */
    static JsonObject targetState(JsonObject user, JsonObject exam) {
        JsonObject stage = stage(user), above = null, next = null;
        Map<String, Double> nets = trialNets(user, exam), aimed = targetNets(user);
        double now = stage.get("nowPoint").getAsDouble(), point = point(user, nets);
        List<JsonObject> stages = new ArrayList<>();
        for (JsonElement s : stage.getAsJsonArray("userStageList")) stages.add(s.getAsJsonObject());
        stages.sort((a, b) -> Double.compare(a.get("lowerPoint").getAsDouble(), b.get("lowerPoint").getAsDouble()));
        int passed = 0, below = 0;
        for (JsonObject s : stages) {
            double lower = s.get("lowerPoint").getAsDouble();
            if (now < lower && lower <= point) passed++;
            if (point < lower && lower <= now) below++;
            if (lower > point && above == null) above = s;
            else if (lower > point && next == null) next = s;
        }
        double main = stages.get(stages.size() - 1).get("lowerPoint").getAsDouble(), lowest = stages.get(0).get("lowerPoint").getAsDouble();
        boolean close = above != null && next != null && point - now >= (above.get("lowerPoint").getAsDouble() - now) / 2;
        int state = now >= main ? (point >= main ? 9 : 8) : point >= main ? 7 : passed > 1 ? 6 : passed == 1 ? (close ? 5 : 4)
                : below > 0 ? (point < lowest ? 11 : 10) : point > now ? (close ? 3 : 2) : 1;
        boolean green = true;
        for (JsonElement e : arr("pointCourses"))
            if (str(e, "exam").equals(Exams.netType(user, str(exam.get("type"), "id")))) green &= nets.get(str(e, "id")) >= aimed.getOrDefault(str(e, "id"), 0.0);
        return obj("operationCode", 200, "userId", str(user, "userId"), "examId", str(exam, "id"), "state", state, "type", green ? "green" : "red",
                "pointTypeId", str(user, "pointtypeid"), "pointTypeName", str(user, "pointtypename"), "currentPoint", now, "trialExamPoint", point,
                "nearestTargetPoint", above == null ? null : above.get("lowerPoint"), "nearestTargetLevel", above == null ? null : str(above, "targetLevel"),
                "nextTargetPoint", next == null ? null : next.get("lowerPoint"), "nextTargetLevel", next == null ? null : str(next, "targetLevel"),
                "guidenceChoiseId", choice(user, state == 3 ? next : above), "nextGuidenceChoiseId", choice(user, next));
    }

    /** The id of the user's programme (of the user's point type) at the stage's point, "" for none. */
    static String choice(JsonObject user, JsonObject stage) {
        if (stage != null)
            for (JsonElement g : mine("guidance", user))
                if (str(user, "pointtypename").equals(str(g, "pointTypeName")) && g.getAsJsonObject().get("lowerPoint").getAsDouble() == stage.get("lowerPoint").getAsDouble())
                    return str(g, "id");
        return "";
    }

    static JsonObject badge(String id, JsonObject user) {
        JsonObject badge = find("badges", "id", id);
        if (badge == null) return null;
        badge = badge.deepCopy();
        for (JsonElement earned : mine("earnedBadges", user))
            if (id.equals(str(earned, "badgeId"))) badge.add("givenDate", earned.getAsJsonObject().get("givenDate"));
        badge.addProperty("given", badge.has("givenDate"));
        return badge;
    }

    static ZonedDateTime utc(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZoneOffset.UTC);
    }

    /** The user's term ("general"), or its weeks or months up to today, as [start, end) in ms. */
    static List<long[]> periods(JsonObject user, String range) {
        JsonObject term = first("terms", user);
        long start = term.get("startdate").getAsLong(), end = Math.min(term.get("enddate").getAsLong(), System.currentTimeMillis());
        List<long[]> out = new ArrayList<>();
        if ("general".equals(range)) out.add(new long[]{start, term.get("enddate").getAsLong()});
        else for (ZonedDateTime from = utc(start); out.isEmpty() || from.toInstant().toEpochMilli() <= end; ) {
            ZonedDateTime to = "monthly".equals(range) ? from.withDayOfMonth(1).plusMonths(1) : from.plusDays(7);
            out.add(new long[]{from.toInstant().toEpochMilli(), to.toInstant().toEpochMilli()});
            from = to;
        }
        return out;
    }

    /** A student's test results in [start, end): true, blank and total counts and the net (true - wrong / 4). */
    static JsonObject tally(JsonObject user, long[] period) {
        int right = 0, wrong = 0, blank = 0;
        for (JsonElement e : mine("hofResults", user)) {
            long date = e.getAsJsonObject().get("date").getAsLong();
            if (date < period[0] || date >= period[1]) continue;
            right += e.getAsJsonObject().get("trueCount").getAsInt();
            wrong += e.getAsJsonObject().get("wrongCount").getAsInt();
            blank += e.getAsJsonObject().get("blankCount").getAsInt();
        }
        return obj("userID", str(user, "userId"), "userName", str(user, "name") + " " + str(user, "surname"), "trueCount", right,
                "blankCount", blank, "totalCount", right + wrong + blank, "netCount", right - wrong / 4.0);
    }
}
