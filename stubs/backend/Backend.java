// Stand-in for the app's backend services (Login, www, FrontEndService, exam, badge, calendar,
// message, notify and live-lesson hosts): an HTTPS server on 127.0.0.1:443 for the host names the
// app names, answering from data.json beside this file and keeping what the app posts.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * start() needs the JVM to resolve names through the hosts file it writes: run the JVM with
 * -Djdk.net.hosts.file=&lt;path&gt; (start() fills that file), or call start() before any name lookup.
 * It also points javax.net.ssl.trustStore at the certificate it makes, so an OkHttpClient built
 * afterwards (APIManager.init in the Application) trusts it: call start() before the app starts.
 */
public final class Backend {

    /** One request as a handler sees it: method, query and form parameters, the session's user. */
    static final class Call {
        final String method;
        final Map<String, String> params = new HashMap<>();
        final List<String> rest = new ArrayList<>();
        /** A multipart body's files: part name to the file's bytes (its file name is in params). */
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject user;

        Call(String method) {
            this.method = method;
        }

        String p(String key) {
            return params.get(key);
        }
    }

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    static final String PASS = "backend";
    static final Gson gson = new Gson();
    static final SecureRandom random = new SecureRandom();

    static JsonObject data;
    static HttpsServer server;
    static final Map<String, Handler> routes = new HashMap<>();
    static final Set<String> open = new HashSet<>();
    static final Map<String, String> sessions = new HashMap<>(), loginSids = new HashMap<>(),
            txids = new HashMap<>(), captchas = new HashMap<>(), resetCodes = new HashMap<>();
    static final Map<String, Integer> failCounts = new HashMap<>();
    /** A live lesson's one-time token: the user it was given to, the lesson and start or join. */
    static final Map<String, String[]> nonces = new HashMap<>();

    /**
     * The server's loopback address is NET + "1", the socket server's NET + "2": 127.0.N., N from -Dbackend.net
     * (0 by default), so that test JVMs run side by side each have their own.
     */
    static final String NET = "127.0." + System.getProperty("backend.net", "0") + ".";

    public static void main(String[] args) throws Exception {
        start();
    }

    /** The data file's dates are written for the week of 2026-12-16; they move on by whole weeks to the current one, so what was upcoming stays so. */
    static final long DATA_DAY = 1797368400000L, WEEK = 7 * 24 * 3600 * 1000L;
    static final java.time.format.DateTimeFormatter ISO = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    static JsonElement moveDates(JsonElement e, String key, long shift) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(moveDates(f.getValue(), f.getKey(), shift));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, moveDates(e.getAsJsonArray().get(i), key, shift));
        else if (!key.toLowerCase().endsWith("date") || !e.isJsonPrimitive() || shift == 0) return e;
        else if (e.getAsJsonPrimitive().isNumber() && e.getAsLong() > 1e12) return new JsonPrimitive(e.getAsLong() + shift);
        else if (e.getAsString().matches("\\d{4}-\\d\\d-\\d\\dT.*"))
            return new JsonPrimitive(ISO.format(java.time.OffsetDateTime.parse(e.getAsString(), ISO).plusNanos(shift * 1_000_000)));
        return e;
    }

    /** Starts the server once per JVM; data.json is read from -Dbackend.data or stubs/backend/. */
    public static synchronized void start() throws Exception {
        if (server != null || System.getProperty("backend.started") != null) return;
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                System.getProperty("backend.data", "stubs/backend/data.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
        moveDates(data, "", Math.max(0, (System.currentTimeMillis() - DATA_DAY) / WEEK) * WEEK);
        Set<String> hosts = new TreeSet<>();
        for (String group : new String[]{"app", "authInfo"})
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject(group).entrySet())
                // a path such as mobilePlayerUrl, which the app puts after another host's URL, names no host
                if (URI.create(e.getValue().getAsString()).getHost() != null) hosts.add(URI.create(e.getValue().getAsString()).getHost());
        hosts.add(URI.create(Tools.CONVERTER).getHost());

        String file = System.getProperty("jdk.net.hosts.file");
        Path dir = file != null ? Paths.get(file).toAbsolutePath().getParent() : Files.createTempDirectory("backend");
        Files.createDirectories(dir);
        if (file == null) System.setProperty("jdk.net.hosts.file", file = dir.resolve("hosts").toString());
        Path etc = Paths.get("/etc/hosts");
        StringBuilder lines = new StringBuilder(Files.exists(etc) ? new String(Files.readAllBytes(etc), StandardCharsets.UTF_8) + "\n" : "");
        // The socket.io server (Notify) has an address of its own: the app's socket drops the port.
        for (String host : hosts) lines.append(host.equals(Notify.host()) ? NET + "2 " : NET + "1 ").append(host).append('\n');
        Files.write(Paths.get(file), lines.toString().getBytes(StandardCharsets.UTF_8));

        try {
            server = HttpsServer.create(new InetSocketAddress(NET + "1", 443), 0);
        } catch (BindException e) {
            throw new IOException("backend: can't bind " + NET + "1:443 (needs root and a free port): " + e.getMessage(), e);
        }
        server.setHttpsConfigurator(new HttpsConfigurator(tls(hosts, dir)));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", Backend::serve);
        routes();
        server.start();
        Notify.start(dir.resolve("backend.p12"));
        System.setProperty("backend.started", "true");
        System.out.println("backend: serving " + hosts + " on " + NET + "1:443");
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        Notify.stop();
        System.clearProperty("backend.started");
    }

    /** A self-signed certificate for the hosts; the JVM's trust store becomes that certificate. */
    static SSLContext tls(Set<String> hosts, Path dir) throws Exception {
        Path keys = dir.resolve("backend.p12"), trust = dir.resolve("backend-trust.p12");
        Files.deleteIfExists(keys);
        StringBuilder san = new StringBuilder();
        for (String host : hosts) san.append(san.length() == 0 ? "SAN=" : ",").append("dns:").append(host);
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", keys.toString(), "-storetype", "PKCS12", "-storepass", PASS, "-alias", "backend",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=" + hosts.iterator().next(), "-ext", san.toString())
                .inheritIO().start();
        if (keytool.waitFor() != 0) throw new IOException("backend: keytool failed");

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keys)) {
            keyStore.load(in, PASS.toCharArray());
        }
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("backend", keyStore.getCertificate("backend"));
        try (OutputStream out = Files.newOutputStream(trust)) {
            trustStore.store(out, PASS.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trust.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASS.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        // Sets up the TLS classes now: once Robolectric puts Conscrypt first, the JDK's can't.
        context.createSSLEngine();
        return context;
    }

    // ---- HTTP ----

    static void serve(HttpExchange ex) throws IOException {
        String path = (ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getRawPath()).replaceFirst(":\\d+/", "/");
        path = norm(path);
        int status = 200;
        Object out;
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            Call c = new Call(ex.getRequestMethod());
            form(ex.getRequestURI().getRawQuery(), c.params);
            byte[] raw = in.readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8);
            if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/")) multipart(raw, c);
            else if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
                    c.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } else form(text, c.params);

            String key = path;
            Handler handler = routes.get(key);
            while (handler == null && key.contains("/")) {
                c.rest.add(0, key.substring(key.lastIndexOf('/') + 1));
                key = key.substring(0, key.lastIndexOf('/'));
                handler = routes.get(key + "/*");
            }
            synchronized (Backend.class) {
                // The session id comes as the sid cookie, or as the sid parameter where the app puts it in the URL (media).
                String sid = sid(ex.getRequestHeaders().getFirst("Cookie"));
                c.user = find("users", "userId", sessions.get(sid != null ? sid : c.p("sid")));
                if (handler == null) {
                    status = 404;
                    out = result(404, "Bulunamadı.");
                } else if (c.user == null && !open.contains(key)) {
                    status = 401;
                    out = result(401, "Oturum geçersiz.");
                } else {
                    out = handler.handle(c);
                    if (c.user != null) Notify.award(c.user, key, out);
                }
                body = out instanceof byte[] ? (byte[]) out : String.valueOf(out).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = result(500, String.valueOf(e));
            body = out.toString().getBytes(StandardCharsets.UTF_8);
        }
        String type = out instanceof byte[] ? "image/jpeg" : out instanceof JsonElement ? "application/json"
                : String.valueOf(out).startsWith("<") ? "text/xml" : "text/plain";
        ex.getResponseHeaders().set("Content-Type", type + (out instanceof byte[] ? "" : "; charset=utf-8"));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!ex.getRequestMethod().equals("HEAD")) os.write(body);
        }
        System.out.println("backend: " + ex.getRequestMethod() + " " + path + " -> " + status);
    }

    /** host/path with "//" collapsed and no trailing "/", as APIManager.connect sends it. */
    static String norm(String url) {
        String s = url.replaceFirst("^https?://", "").replaceAll("/+", "/");
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }

    static void form(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** A multipart/form-data body: its text parts into params, its file parts into files. */
    static void multipart(byte[] raw, Call c) {
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : s.split(java.util.regex.Pattern.quote(s.substring(0, Math.max(s.indexOf("\r\n"), 0))))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (head < 0 || !m.find()) continue;
            byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            c.params.put(m.group(1), m.group(3) != null ? m.group(3) : new String(value, StandardCharsets.UTF_8));
            if (m.group(3) != null) c.files.put(m.group(1), value);
        }
    }

    static String sid(String cookies) {
        if (cookies != null)
            for (String cookie : cookies.split(";")) {
                String[] kv = cookie.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equalsIgnoreCase("sid")) return kv[1];
            }
        return null;
    }

    static void pub(String url, Handler h) {
        on(url, h);
        open.add(norm(url));
    }

    static void on(String url, Handler h) {
        routes.put(norm(url), h);
    }

    // ---- data ----

    static JsonArray arr(String name) {
        return data.getAsJsonArray(name);
    }

    static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject find(String name, String key, String value) {
        if (value != null)
            for (JsonElement e : arr(name))
                if (value.equals(str(e, key))) return e.getAsJsonObject();
        return null;
    }

    static boolean contains(JsonElement list, String value) {
        return list != null && list.isJsonArray() && list.getAsJsonArray().contains(new JsonPrimitive(value));
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2)
            o.add((String) keysAndValues[i], gson.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    static JsonObject result(int code, String message) {
        return obj("operationCode", code, "operationMessage", message);
    }

    static JsonObject set(JsonObject user, String key, Object value) {
        user.add(key, gson.toJsonTree(value));
        return result(200, null);
    }

    static double num(String s) {
        return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    static String newId() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** The last text sent by SMS to each number, as that phone would show it. */
    public static final Map<String, String> sms = new HashMap<>();

    static void sms(String gsm, String text) {
        sms.put(gsm, text);
        System.out.println("backend: sms to " + gsm + ": " + text);
    }

    static String xml(int code, String more) {
        return "<result><code>" + code + "</code>" + more + "</result>";
    }

    // ---- users ----

    static JsonObject child(JsonObject parent) {
        JsonObject chosen = find("users", "userId", str(parent, "child"));
        JsonArray children = parent.getAsJsonArray("children");
        return chosen != null || children == null || children.size() == 0 ? chosen : find("users", "userId", children.get(0).getAsString());
    }

    /** The user's grade; a parent has the chosen child's. */
    static int classroom(JsonObject user) {
        if (user.has("classroom")) return user.get("classroom").getAsInt();
        JsonObject child = child(user);
        return child == null ? 0 : classroom(child);
    }

    static JsonObject childInfo(JsonObject child) {
        return child == null ? null : obj("id", str(child, "userId"), "username", str(child, "username"),
                "name", str(child, "name"), "surname", str(child, "surname"),
                "nameAndSurname", str(child, "name") + " " + str(child, "surname"),
                "classroom", find("classrooms", "id", String.valueOf(classroom(child))),
                "avatarPath", child.get("avatarPath"), "userCategory", child.get("userCategory"));
    }

    static JsonObject userInfo(JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        o.add("classroom", find("classrooms", "id", String.valueOf(classroom(user))));
        o.add("school", find("schools", "id", str(user, "school")));
        o.addProperty("configuration", str(user, "configuration"));
        o.addProperty("userStep", str(user, "userStep"));
        if (user.has("children")) {
            JsonArray children = new JsonArray();
            for (JsonElement id : user.getAsJsonArray("children")) children.add(childInfo(find("users", "userId", id.getAsString())));
            o.add("children", children);
            o.add("child", childInfo(child(user)));
        }
        return o;
    }

    /** The user named by the parameter if the caller may see that user's data, else the caller. */
    static JsonObject subject(Call c, String userId) {
        JsonObject other = find("users", "userId", userId);
        if (other == null || other == c.user || contains(c.user.get("children"), userId)) return other == null ? c.user : other;
        for (JsonElement g : arr("classes"))
            if (str(c.user, "userId").equals(str(g, "teacher")) && contains(g.getAsJsonObject().get("students"), userId)) return other;
        return c.user;
    }

    /** Whether a record is the user's: by userId, owner, participant list, assigned class or grade. */
    static boolean sees(JsonObject user, JsonObject r) {
        String id = str(user, "userId");
        if (r.has("userId")) return id.equals(str(r, "userId"));
        if (id.equals(str(r, "ownerId")) || contains(r.get("userIdList"), id)) return true;
        if (r.has("assignmentGroupIdList")) {
            List<String> groups = Arrays.asList(str(r, "assignmentGroupIdList").split(","));
            for (JsonElement g : arr("classes"))
                if (groups.contains(str(g, "id")) && contains(g.getAsJsonObject().get("students"), id)) return true;
            return false;
        }
        if (r.has("ownerId") || r.has("userIdList")) return false;
        JsonElement grade = r.has("classroom") ? r.get("classroom") : r.get("classroomId");
        return grade == null || !grade.isJsonPrimitive() || grade.getAsInt() == classroom(user);
    }

    static JsonArray mine(String name, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(name))
            if (sees(user, e.getAsJsonObject())) out.add(e);
        return out;
    }

    static JsonObject first(String name, JsonObject user) {
        JsonArray list = mine(name, user);
        return list.size() == 0 ? null : list.get(0).getAsJsonObject();
    }

    /** The user's courses as student/dashboard gives them: each with the user's progress in it. */
    static JsonArray dashboardCourses(JsonObject user) {
        JsonArray courses = new JsonArray();
        for (JsonElement e : mine("courses", user)) {
            JsonObject course = e.getAsJsonObject().deepCopy();
            for (JsonElement p : mine("progress", user))
                if (str(course, "id").equals(str(p, "courseId")))
                    for (Map.Entry<String, JsonElement> f : p.getAsJsonObject().entrySet()) course.add(f.getKey(), f.getValue());
            courses.add(course);
        }
        return courses;
    }

    // ---- endpoints ----

    /** The base URLs of the hosts, for the area files' routes. */
    static String loginUrl, velmevexUrl, frontEndUrl, examSystemUrl, badgeServiceUrl, calendarServiceUrl, vNotifyApiUrl, vMessageApiUrl, vCalendarUrl, liveLessonServiceUrl;

    static void routes() {
        JsonObject app = data.getAsJsonObject("app"), auth = data.getAsJsonObject("authInfo");
        loginUrl = app.get("loginUrl").getAsString();
        velmevexUrl = app.get("velmevexUrl").getAsString();
        frontEndUrl = auth.get("frontEndUrl").getAsString();
        examSystemUrl = auth.get("examSystemUrl").getAsString();
        badgeServiceUrl = auth.get("badgeServiceUrl").getAsString();
        calendarServiceUrl = auth.get("calendarServiceUrl").getAsString();
        vNotifyApiUrl = auth.get("vNotifyApiUrl").getAsString();
        vMessageApiUrl = auth.get("vMessageApiUrl").getAsString();
        vCalendarUrl = auth.get("vCalendarUrl").getAsString() + "/v1/user/";
        liveLessonServiceUrl = auth.get("liveLessonServiceUrl").getAsString();

        // start and login
        pub(app.get("versionUrl").getAsString(), c -> data.getAsJsonObject("version").get(String.valueOf(c.p("platform"))));
        pub(loginUrl + "login2", Backend::login);
        pub(loginUrl + "txid", c -> {
            if (!loginSids.containsKey(c.p("api_sid"))) return xml(301, "");
            String txid = newId();
            txids.put(txid, c.p("api_sid"));
            return xml(100, "<txid>" + txid + "</txid>");
        });
        pub(loginUrl + "redirectraunt", c -> {
            String sid = session(c);
            return sid == null ? velmevexUrl + "hata.jsp" : velmevexUrl + "redirect?redirectURL=" + URLEncoder.encode(velmevexUrl + "home@#sid=" + sid + "@#", "UTF-8");
        });
        pub(loginUrl + "redirectrauntjson", c -> {
            String sid = session(c);
            return sid == null ? obj("operationCode", 301) : obj("operationCode", 100, "sid", sid);
        });
        pub(velmevexUrl + "captcha.jpg", c -> {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < 5; i++) text.append("ABCDEFGHJKLMNPRSTUVYZ23456789".charAt(random.nextInt(29)));
            captchas.put(c.p("captchaId"), text.toString());
            BufferedImage image = new BufferedImage(150, 50, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 150, 50);
            g.setColor(Color.DARK_GRAY);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
            g.drawString(text.toString(), 15, 36);
            g.dispose();
            ByteArrayOutputStream jpg = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", jpg);
            return jpg.toByteArray();
        });
        pub(velmevexUrl + "forgotpassword", c -> {
            String answer = captchas.remove(c.p("captchaId"));
            if (answer == null || !answer.equalsIgnoreCase(c.p("captchaResponse"))) return result(400, "Güvenlik kodu hatalı.");
            JsonObject user = find("users", "username", c.p("username"));
            if (user == null) return result(404, "Kullanıcı bulunamadı.");
            String email = str(user, "userEmail"), code = newId();
            resetCodes.put(email, code);
            System.out.println("backend: mail to " + email + ": " + velmevexUrl.replaceFirst("^https", "velmevex") + "resetpassword?pr_code=" + code + "&pr_email=" + URLEncoder.encode(email, "UTF-8"));
            return result(200, "Şifre yenileme bağlantısı " + email + " adresine gönderildi.");
        });
        pub(velmevexUrl + "resetuserpassword", c -> {
            String email = c.p("pr_email"), password = c.p("password");
            if (email == null || password == null || password.isEmpty() || !resetCodes.getOrDefault(email, "").equals(c.p("pr_code")))
                return result(400, "Şifre yenileme bağlantısı geçersiz.");
            resetCodes.remove(email);
            find("users", "userEmail", email).addProperty("password", password);
            return result(200, "Şifreniz değiştirildi.");
        });
        on(velmevexUrl + "getauthinfo", c -> obj("operationCode", 200, "authInfo", data.get("authInfo")));
        on(velmevexUrl + "user/getuserbundles", c -> {
            JsonArray bundles = new JsonArray();
            for (JsonElement b : arr("bundles"))
                if (contains(c.user.get("bundles"), str(b, "id"))) bundles.add(b);
            return obj("userBundleList", bundles);
        });
        on(frontEndUrl + "home/user/getuserinfo", c -> obj("operationCode", 200, "userInfoData", userInfo(c.user)));
        // The posted values join the user's configuration (a first login posts only the theme).
        on(frontEndUrl + "home/user/saveuserconf", c -> {
            JsonElement old = c.user.get("configuration");
            JsonObject conf = old == null || old.isJsonNull() ? new JsonObject()
                    : old.isJsonObject() ? old.getAsJsonObject().deepCopy() : JsonParser.parseString(old.getAsString()).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(c.p("conf")).getAsJsonObject().entrySet()) conf.add(e.getKey(), e.getValue());
            return set(c.user, "configuration", conf);
        });
        on(frontEndUrl + "guidence/setuserstep", c -> set(c.user, "userStep", c.p("userstep")));
        on(frontEndUrl + "guidence/setusercase", c -> set(c.user, "userCase", Integer.parseInt(c.p("usercase"))));
        on(frontEndUrl + "home/user/changechild", c -> contains(c.user.get("children"), c.p("childid"))
                ? set(c.user, "child", c.p("childid")) : result(400, "Öğrenci bulunamadı."));
        on(frontEndUrl + "calendar/getcurrentterm", c -> obj("terms", mine("terms", c.user)));
        on(calendarServiceUrl + "calendar/getservertime", c -> obj("serverTime", System.currentTimeMillis()));
        on(frontEndUrl + "guidence/getusergraduationinfo", c -> obj("userGraduationInfo", mine("graduationInfo", c.user)));
        on(frontEndUrl + "guidence/setusergraduationinfo", c -> {
            JsonObject info = first("graduationInfo", c.user);
            if (info == null) arr("graduationInfo").add(info = obj("userId", str(c.user, "userId"), "id", newId()));
            info.addProperty("achievementPoint", num(c.p("achievementpoint")));
            info.addProperty("placed", Boolean.parseBoolean(c.p("isplaced")));
            info.addProperty("dkab", Boolean.parseBoolean(c.p("dkab")));
            return result(200, null);
        });
        on(vNotifyApiUrl + "v1/notifications/token", c -> {
            JsonArray tokens = arr("notificationTokens");
            for (int i = tokens.size() - 1; i >= 0; i--)
                if (sees(c.user, tokens.get(i).getAsJsonObject())) tokens.remove(i);
            if (!c.method.equals("DELETE"))
                tokens.add(obj("userId", str(c.user, "userId"), "token", c.p("token"), "platformType", c.p("platformType"),
                        "product", c.p("product"), "version", c.p("version")));
            return result(200, null);
        });
        // the notification list and the messages: Tools.java
        on(vNotifyApiUrl + "v1/notifications/*", c -> mark(c, "notifications", "mark"));
        on(vMessageApiUrl + "v1/message/received/0/*", c -> mark(c, "messages", "readStatus"));

        // student's tab bar and dashboard
        on(frontEndUrl + "student/dashboard", c -> {
            JsonArray courses = dashboardCourses(c.user), exams = new JsonArray();
            for (JsonElement e : mine("commonExams", c.user))
                if (e.getAsJsonObject().get("startDate").getAsDouble() > System.currentTimeMillis())
                    exams.add(obj("title", str(e, "title"), "startDates", new double[]{e.getAsJsonObject().get("startDate").getAsDouble()},
                            "parentApplicationId", str(e, "id")));
            return obj("courses", courses, "commonExamApplications", exams);
        });
        on(frontEndUrl + "course/getdashboardstats", c -> {
            JsonObject own = first("stats", c.user);
            if (own == null) return result(200, null);
            long week = own.get("weeklyTotalCount").getAsLong(), max = 0, rank = 1;
            for (JsonElement e : arr("stats")) {
                long other = e.getAsJsonObject().get("weeklyTotalCount").getAsLong();
                max = Math.max(max, other);
                if (other > week) rank++;
            }
            return obj("userDashboardStats", own, "weeklySolved", obj("weeklyTotalCount", week, "maxWeeklyTotalCount", max,
                    "userRanking", rank, "totalUserCount", arr("stats").size()));
        });
        on(frontEndUrl + "banner/getbanners", c -> {
            JsonArray banners = mine("banners", c.user);
            for (int i = banners.size() - 1; i >= 0; i--)
                if (contains(c.user.get("completedBanners"), str(banners.get(i), "id"))) banners.remove(i);
            return obj("banners", banners);
        });
        on(examSystemUrl + "home/exam/search/getpreviousandnextcommonexams", c -> {
            JsonObject previous = null, next = null;
            for (JsonElement e : mine("commonExams", c.user)) {
                JsonObject exam = e.getAsJsonObject();
                double start = exam.get("startDate").getAsDouble();
                if (start <= System.currentTimeMillis()) {
                    if (previous == null || start > previous.get("startDate").getAsDouble()) previous = exam;
                } else if (next == null || start < next.get("startDate").getAsDouble()) next = exam;
            }
            return obj("previous", previous == null ? null : Exams.commonExam(c.user, previous), "next", next == null ? null : Exams.commonExam(c.user, next));
        });
        on(examSystemUrl + "home/exam/search/forstudentsastreewithperf", c -> obj("nodeWithFrontEndExam", obj("nodeWithFrontEndExamList", examsByNode(c))));
        on(examSystemUrl + "home/exam/search/forstudentsmartexamlist", c -> obj("smartAssignedExam", obj("smartAssignedExamList", examsByNode(c))));
        on(examSystemUrl + "bookupload/checkschoolbooklist", c -> obj("success", find("schools", "id", str(c.user, "school")).get("corporate")));
        on(badgeServiceUrl + "home/getlastandnextbadge", c -> {
            JsonObject last = null;
            JsonArray next = new JsonArray();
            for (JsonElement e : arr("badges")) {
                JsonObject badge = e.getAsJsonObject().deepCopy();
                for (JsonElement earned : mine("earnedBadges", c.user))
                    if (str(badge, "id").equals(str(earned, "badgeId"))) badge.add("givenDate", earned.getAsJsonObject().get("givenDate"));
                badge.addProperty("given", badge.has("givenDate"));
                if (!badge.has("givenDate")) {
                    if (badge.get("active").getAsBoolean()) next.add(badge);
                } else if (last == null || badge.get("givenDate").getAsDouble() > last.get("givenDate").getAsDouble()) last = badge;
            }
            return obj("lastBadge", last, "nextBadge", next);
        });
        on(frontEndUrl + "guidence/getuserguidencelist", c -> {
            JsonArray list = new JsonArray();
            String ids = c.p("userids");
            for (String id : (ids == null || ids.isEmpty() ? str(c.user, "userId") : ids).split(",")) {
                JsonObject user = subject(c, id), stage = first("targetStages", user);
                list.add(obj("userId", str(user, "userId"), "userName", str(user, "name"), "userSurname", str(user, "surname"),
                        "currentPoint", stage == null ? 0 : stage.get("nowPoint"), "currentPointName", str(user, "pointtypename"),
                        "guidenceList", Guidance.ranked(mine("guidance", user))));
            }
            return obj("userWithGuidenceList", list);
        });
        on(frontEndUrl + "guidencetarget/getusertargetstage", c -> {
            JsonObject user = subject(c, c.p("userid"));
            // a student who has no target stage yet starts one: its first stage is the student's point
            return Guidance.stages(Guidance.stage(user), user);
        });
        on(frontEndUrl + "course/getcourse", c -> obj("course", mine("courses", c.user)));
        // the calendar's events: Tools.java
        on(frontEndUrl + "home/studenttools/getAssignedFavouriteListSetForStudent", c -> favourites(subject(c, c.p("userid")), c.p("course")));
        // status 1: the studies not over yet, 0: the past ones, 2 (or none): all
        // each with the student's own attendance: 1 present, 0 not
        on(frontEndUrl + "studytime/getstudentstudytime", c -> {
            JsonArray studies = new JsonArray();
            JsonObject student = subject(c, c.p("userid"));
            for (JsonElement e : mine("studyTimes", student))
                if (!"0".equals(c.p("status")) && !"1".equals(c.p("status"))
                        || c.p("status").equals(e.getAsJsonObject().get("enddate").getAsDouble() < System.currentTimeMillis() ? "0" : "1")) {
                    JsonObject study = e.getAsJsonObject().deepCopy();
                    study.addProperty("attendance", "1".equals(TeacherClasses.attendance(study, str(student, "userId"))) ? 1 : 0);
                    studies.add(study);
                }
            return obj("studyTimeList", studies);
        });
        on(liveLessonServiceUrl + "LiveLessonViewService/upcoming", c -> {
            JsonArray upcoming = new JsonArray();
            for (JsonElement e : mine("liveLessons", c.user)) if (TeacherClasses.millis(str(e, "endDate")) >= System.currentTimeMillis()) upcoming.add(e);
            return obj("entities", upcoming);
        });
        on(liveLessonServiceUrl + "LiveLessonStartService/start/*", c -> liveLesson(c, "start"));
        on(liveLessonServiceUrl + "LiveLessonStartService/join/*", c -> liveLesson(c, "join"));
        // token|jwt|password|meeting number|webinar token|(not read)|zak, the zak for the one who starts it
        on(liveLessonServiceUrl + "LiveLessonStartService/client/nonce/*", c -> {
            String[] nonce = nonces.get(c.rest.get(0));
            if (nonce == null || !nonce[0].equals(str(c.user, "userId"))) return result(404, "Canlı ders anahtarı geçersiz.");
            nonces.remove(c.rest.get(0));
            JsonObject meeting = find("liveLessons", "id", nonce[1]).getAsJsonObject("meeting");
            return gson.toJson(String.join("|", newId(), newId(), str(meeting, "password"), str(meeting, "id"), "", "",
                    nonce[2].equals("start") ? newId() : ""));
        });

        // teacher's home (and the teacher tools the badge counter also asks of a parent)
        on(frontEndUrl + "home/user/getuserschoollist", c -> {
            JsonArray schools = new JsonArray();
            for (JsonElement id : c.user.has("schools") ? c.user.getAsJsonArray("schools") : new JsonArray()) {
                JsonObject school = find("schools", "id", id.getAsString()).deepCopy();
                school.addProperty("isdefault", id.getAsString().equals(str(c.user, "school")));
                schools.add(school);
            }
            return obj("schoolList", schools);
        });
        on(frontEndUrl + "home/group/getteacherclass", c -> {
            JsonArray groups = new JsonArray();
            for (JsonElement g : arr("classes"))
                if (str(c.user, "userId").equals(str(g, "teacher")) && str(c.user, "school").equals(str(g, "school"))) {
                    JsonObject group = g.getAsJsonObject().deepCopy();
                    group.addProperty("headCount", group.getAsJsonArray("students").size());
                    groups.add(group);
                }
            return obj("sharedGroupList", groups);
        });
        on(frontEndUrl + "home/teachertools/getAssignedFavouriteListSet", c -> favourites(c.user, null));
        on(frontEndUrl + "studytime/getteacherstudytime", c -> obj("studyTimeList", TeacherClasses.studies(c, true)));

        // each area's routes, in their own files
        Account.routes();
        Tools.routes();
        Exams.routes();
        Learning.routes();
        Guidance.routes();
        Extras.routes();
        TeacherClasses.routes();
        TeacherTests.routes();
        Parent.routes();
    }

    static Object login(Call c) {
        String name = c.p("l_username");
        JsonObject user = find("users", "username", name);
        // a verified GSM is the user's username too
        for (JsonElement u : arr("users"))
            if (user == null && String.valueOf(name).equals(str(u, "mobilePhone")) && u.getAsJsonObject().has("mobilePhoneValidate")
                    && u.getAsJsonObject().get("mobilePhoneValidate").getAsBoolean()) user = u.getAsJsonObject();
        int fails = failCounts.getOrDefault(name, 0);
        boolean captcha = fails < 2 || c.p("captchaResponse") != null && c.p("captchaResponse").equalsIgnoreCase(captchas.remove(c.p("captchaId")));
        if (user == null || !captcha || !str(user, "password").equals(c.p("l_pass"))) {
            failCounts.put(name, ++fails);
            return xml(301, "<failCount>" + fails + "</failCount>");
        }
        failCounts.remove(name);
        String sid = newId();
        loginSids.put(sid, str(user, "userId"));
        return xml(100, "<sid>" + sid + "</sid>");
    }

    /** Step 3 of the login: the login step's sid and its txid give the session's own sid. */
    static String session(Call c) {
        String loginSid = c.p("api_sid");
        if (loginSid == null || !loginSid.equals(txids.remove(c.p("l_txid")))) return null;
        String sid = newId();
        sessions.put(sid, loginSids.remove(loginSid));
        return sid;
    }

    /** The lesson with its meeting and a one-time token for client/nonce: its teacher starts it, its students join it. */
    static JsonObject liveLesson(Call c, String type) {
        JsonObject lesson = find("liveLessons", "id", c.rest.get(0));
        if (lesson == null || !(type.equals("start") ? str(c.user, "userId").equals(str(lesson, "ownerId")) : sees(c.user, lesson)))
            return result(404, "Canlı ders bulunamadı.");
        String token = newId();
        nonces.put(token, new String[]{str(c.user, "userId"), str(lesson, "id"), type});
        JsonObject entity = lesson.deepCopy(), meeting = entity.getAsJsonObject("meeting");
        meeting.addProperty("participationType", type);
        meeting.addProperty("token", token);
        JsonArray entities = new JsonArray();
        entities.add(entity);
        return obj("entities", entities);
    }

    /** PUT {id}/read marks one of the user's records read, DELETE {id} removes it. */
    static JsonObject mark(Call c, String name, String field) {
        JsonArray list = arr(name);
        for (int i = 0; i < list.size(); i++) {
            JsonObject r = list.get(i).getAsJsonObject();
            if (!c.rest.isEmpty() && c.rest.get(0).equals(str(r, "id")) && sees(c.user, r)) {
                if (c.method.equals("DELETE")) list.remove(i);
                else r.addProperty(field, "read");
                return result(200, null);
            }
        }
        return result(404, "Kayıt bulunamadı.");
    }

    /** The user's homework lists, of the course only when one is given. */
    static JsonObject favourites(JsonObject user, String course) {
        JsonArray lists = new JsonArray();
        for (JsonElement e : mine("favouriteLists", user))
            if (course == null || course.isEmpty() || course.equals(str(e, "courseName"))) {
                // the user's progress, from what the user completed and answered
                JsonObject list = e.getAsJsonObject().deepCopy();
                list.addProperty("progress", TeacherClasses.progress(user, str(list, "assignmentId")));
                list.addProperty("examProgress", TeacherClasses.examProgress(user, str(list, "assignmentId")));
                lists.add(list);
            }
        return obj("favouriteListWithAssignmentSet", lists, "totalRecords", lists.size());
    }

    /** The course's exams of the asked type, grouped by curriculum node. */
    static JsonArray examsByNode(Call c) {
        Map<String, JsonObject> nodes = new LinkedHashMap<>();
        for (JsonElement e : mine("exams", c.user)) {
            JsonObject exam = e.getAsJsonObject(), node = exam.getAsJsonObject("node");
            if (!String.valueOf(c.p("coursename")).equals(str(exam, "courseId")) || !str(exam.get("type"), "id").equals(c.p("examtype"))) continue;
            nodes.computeIfAbsent(str(node, "id"), id -> obj("id", id, "name", str(node, "name"), "examList", new JsonArray()))
                    .getAsJsonArray("examList").add(exam);
        }
        JsonArray out = new JsonArray();
        for (JsonObject node : nodes.values()) {
            node.addProperty("numberOfExams", node.getAsJsonArray("examList").size());
            out.add(node);
        }
        return out;
    }
}
