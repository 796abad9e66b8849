/*
 * Stand-in for the enterprise HTTP API and the adapter that tells the client where its servers
 * are, which cannot be had. JDK HttpServer on 127.0.0.1. The adapter answers with the IM stand-in's
 * address; the API keeps what is posted or put under each path (form fields as a JSON object) and
 * answers a GET of that path with it; the file paths keep uploaded files by MD5 and answer their
 * link as url and original_link (a multipart upload's file part is the file; a POST of a file's
 * bytes to /upload answers the file's link as text, which a GET fetches). A multipart
 * form's text parts are kept as fields and its files by MD5 (the field then holds the file's name,
 * size, md5 and url). The attendance and sign-in points paths go to AttendanceApi, the sky disk
 * paths to SkyDiskApi, the work circle paths to MomentsApi, the teleconference paths to
 * TeleconfApi, the business-card paths to BizCardApi, the task paths to TaskApi, the contact
 * backup paths (/contacts) to ContactBackupHandler, the work tab's app list to AppsApi, the
 * JiMao path to JimaoApi, the corporation applications to CorpApplyApi, the licence paths to
 * LicenceApi, the frequent-contact path to FrequentContactApi.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EnterpriseHttpServer {
    private final Map<String, JSONArray> store = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final String connector;
    public final AttendanceApi attendance = new AttendanceApi();
    public final TeleconfApi teleconf = new TeleconfApi();
    public final BizCardApi bizCard = new BizCardApi();
    public final SkyDiskApi skyDisk = new SkyDiskApi();
    public final MomentsApi moments = new MomentsApi();
    public final TaskApi tasks = new TaskApi();
    public final RegisterApi register = new RegisterApi();
    public final AppsApi apps = new AppsApi();
    public final JimaoApi jimao = new JimaoApi();
    public final CorpApplyApi applications = new CorpApplyApi();
    public final LicenceApi licences = new LicenceApi();
    public final FrequentContactApi frequent = new FrequentContactApi();
    public final com.chinamobile.icloud.im.sync.standin.ContactBackupHandler contacts = new com.chinamobile.icloud.im.sync.standin.ContactBackupHandler();
    private HttpServer server;

    /** @param connector the "host:port" of the IM server that the adapter hands out */
    public EnterpriseHttpServer(String connector) {
        this.connector = connector;
        tasks.disk = skyDisk;
        register.applications = applications;
    }

    public EnterpriseHttpServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.createContext("/contacts", contacts);
        server.start();
        skyDisk.base = "http://127.0.0.1:" + getPort();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "127.0.0.1:port", the value a run gives ServerConfig.customPortHost. */
    public String getHostPort() {
        return "127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** What has been posted or put under the path, oldest first. */
    public JSONArray posted(String path) {
        JSONArray a = store.get(path);
        return a == null ? new JSONArray() : a;
    }

    /** Keeps data as an uploaded file (the run's own) and returns its link on this server. */
    public String putFile(byte[] data) {
        String md5 = md5(data);
        files.put(md5, data);
        return "/upload/others/" + md5;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        byte[] body = read(ex.getRequestBody());
        JSONObject fields = form(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(form(new String(body, StandardCharsets.UTF_8)));
        } else if (type.startsWith("multipart/")) {
            multipart(type, body, fields);
        }
        if (attendance.handles(path)) {
            Object[] a = attendance.answer(path, fields);
            answer(ex, (Integer) a[0], (JSONObject) a[1]);
        } else if (moments.handles(path)) {
            Object[] a = moments.answer(path, fields);
            answer(ex, (Integer) a[0], a[1]);
        } else if (teleconf.handles(path)) {
            Object[] a = teleconf.answer(method, path, fields);
            answer(ex, (Integer) a[0], (JSONObject) a[1]);
        } else if (skyDisk.handles(path)) {
            Object[] a = skyDisk.answer(path, fields);
            if (path.endsWith("cloudupload") && (Integer) a[0] == 200 && ((JSONObject) a[1]).getString("taskId") != null) {
                tasks.attached(((JSONObject) a[1]).getLongValue("taskId"), ((JSONObject) a[1]).getLongValue("creatorId"));
            }
            answer(ex, (Integer) a[0], a[1]);
        } else if (bizCard.handles(path)) {
            Object[] a = bizCard.answer(method, path, fields);
            answer(ex, (Integer) a[0], a[1]);
        } else if (applications.handles(path)) {
            Object[] a = applications.answer(method, path, fields);
            answer(ex, (Integer) a[0], a[1]);
        } else if (jimao.handles(method, path)) {
            answer(ex, 200, jimao.answer(fields));
        } else if (register.handles(path)) {
            Object[] a = register.answer(method, path, fields, ex.getRequestHeaders());
            answer(ex, (Integer) a[0], a[1]);
        } else if (frequent.handles(method, path)) {
            Object[] a = frequent.answer(method, path, fields, ex.getRequestHeaders().getFirst("Authorization"));
            answer(ex, (Integer) a[0], a[1]);
        } else if (licences.handles(path)) {
            Object[] a = licences.answer(method, path, fields);
            answer(ex, (Integer) a[0], a[1]);
        } else if (tasks.handles(path)) {
            Object[] a = tasks.answer(method, path, fields, ex.getRequestHeaders(), ex.getResponseHeaders());
            if (a[1] == null) {
                ex.sendResponseHeaders((Integer) a[0], -1);
                ex.close();
            } else {
                answer(ex, (Integer) a[0], a[1]);
            }
        } else if (apps.handles(path)) {
            Object[] a = apps.answer(path);
            answer(ex, (Integer) a[0], a[1]);
        } else if (path.equals("/adapter/config")) {
            String self = "http://" + "127.0.0.1:" + getPort();
            JSONObject o = new JSONObject();
            o.put("errcode", 0);
            o.put("connector", connector);
            o.put("file", self);
            o.put("tab3", self);
            o.put("voipDomain", "");
            o.put("version", "");
            answer(ex, 200, o);
        } else if (path.equals("/file/rest/md5check")) {
            JSONObject o = new JSONObject();
            o.put("status", files.containsKey(fields.getString("md5")) ? "600" : "601");
            answer(ex, 200, o);
        } else if (path.equals("/upload") && method.equals("POST")) {
            String md5 = md5(body);
            files.put(md5, body);
            byte[] link = ("/upload/others/" + md5).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, link.length);
            ex.getResponseBody().write(link);
            ex.close();
        } else if (path.startsWith("/file/rest/") || path.startsWith("/upload/")) {
            if (method.equals("GET")) {
                byte[] f = files.get(path.substring(path.lastIndexOf('/') + 1));
                ex.sendResponseHeaders(f == null ? 404 : 200, f == null ? -1 : f.length);
                if (f != null) {
                    ex.getResponseBody().write(f);
                }
                ex.close();
                return;
            }
            // a multipart upload's file part is the file (kept by multipart), else the body is
            JSONObject part = fields.get("file") instanceof JSONObject ? fields.getJSONObject("file") : null;
            String md5 = part != null ? part.getString("md5") : md5(body);
            if (part == null) {
                files.put(md5, body);
            }
            JSONObject o = new JSONObject();
            o.put("status", "600");
            o.put("md5", md5);
            o.put("url", "/upload/others/" + md5);
            o.put("original_link", "/upload/others/" + md5);
            answer(ex, 200, o);
        } else if (method.equals("GET")) {
            JSONObject o = new JSONObject();
            o.put("errcode", 0);
            o.put("data", posted(path));
            answer(ex, 200, o);
        } else if (method.equals("DELETE")) {
            JSONObject o = new JSONObject();
            o.put("errcode", store.remove(path) == null ? 404 : 0);
            answer(ex, 200, o);
        } else {
            JSONArray a = store.get(path);
            if (a == null) {
                store.putIfAbsent(path, new JSONArray());
                a = store.get(path);
            }
            synchronized (a) {
                a.add(fields);
            }
            JSONObject o = new JSONObject();
            o.put("errcode", 0);
            o.put("data", fields);
            answer(ex, 200, o);
        }
    }

    private static JSONObject form(String raw) {
        JSONObject o = new JSONObject();
        if (raw == null || raw.isEmpty()) {
            return o;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                o.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception e) {
                // not form data
            }
        }
        return o;
    }

    private void multipart(String type, byte[] body, JSONObject fields) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = FILENAME.matcher(part.substring(0, split));
            if (file.find()) {
                String md5 = md5(content);
                files.put(md5, content);
                JSONObject f = new JSONObject();
                f.put("filename", new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                f.put("size", content.length);
                f.put("md5", md5);
                f.put("url", "/upload/others/" + md5);
                fields.put(name.group(1), f);
            } else {
                fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static final Pattern NAME = Pattern.compile("; name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("; filename=\"([^\"]*)\"");

    private static void answer(HttpExchange ex, int code, Object o) throws IOException {
        byte[] b = com.alibaba.fastjson.JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(code, b.length);
        OutputStream out = ex.getResponseBody();
        out.write(b);
        out.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the IM stand-in and this server: args [httpPort [imPort]] (default 9000, 9001). */
    public static void main(String[] args) throws Exception {
        ImServer im = new ImServer().start(args.length > 1 ? Integer.parseInt(args[1]) : 9001);
        EnterpriseHttpServer http = new EnterpriseHttpServer("127.0.0.1:" + im.getPort())
                .start(args.length > 0 ? Integer.parseInt(args[0]) : 9000);
        http.tasks.im = im;
        http.register.im = im;
        http.frequent.im = im;
        System.out.println("IM stand-in on 127.0.0.1:" + im.getPort() + ", HTTP API on " + http.getHostPort());
        Thread.currentThread().join();
    }
}
