/*
 * Stand-in for the medical-waste app's back end: its HTTP API (the /medical/... paths the app
 * calls) and its FTP file server (the newer app-debug.apk). An in-memory store loaded from
 * seed.json does the work: code look-ups, new ids for uploaded records and cars, status and
 * weight changes, stored signature files. Answers follow what the app's callers parse.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.json.JSONArray;
import org.json.JSONObject;

public class StubServer implements AutoCloseable {

    /** The password that LoginActivity.downloadApp sends. */
    private static final String FTP_USER = "ftpClient";
    private static final String FTP_PASSWORD = "<FTP_PASSWORD>";
    private static final String API = "/medical/OutHospitalCollection/";

    private interface Endpoint {
        /** Returns the answer body: a JSONObject, or "" for an empty body. */
        Object answer(Map<String, String> query, byte[] body, HttpExchange exchange) throws Exception;
    }

    private final File dataDir;
    private final JSONObject seed;
    private final Map<String, JSONObject> bags = new HashMap<>();
    private final Map<String, JSONArray> boxes = new HashMap<>();
    private final Map<Integer, JSONObject> records = new HashMap<>();
    private final Map<Integer, JSONObject> cars = new HashMap<>();
    private int nextRecordId = 10001;
    private int nextCarId = 501;
    private int nextFileId = 1;
    private HttpServer http;
    private FtpServer ftp;

    private StubServer(File dataDir) throws Exception {
        this.dataDir = dataDir;
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (Object o : seed.getJSONArray("bags")) {
            bags.put(((JSONObject) o).getString("garbageCode"), (JSONObject) o);
        }
        for (Object o : seed.getJSONArray("boxes")) {
            boxes.put(((JSONObject) o).getString("garbageCode"), ((JSONObject) o).getJSONArray("bags"));
        }
    }

    public static StubServer start(int httpPort, int ftpPort, File dataDir) throws Exception {
        dataDir.mkdirs();
        StubServer s = new StubServer(dataDir);
        s.startFtp(ftpPort);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        s.route(API + "checkDeviceLogin", s::checkDevice);
        s.route(API + "getAllInformationDriverBydepar", s::driverLogin);
        s.route("/medical/appCollection/versionControl", s::versionControl);
        s.route(API + "getQrCodeGarbageInform", s::bag);
        s.route("/medical/appCollection/queryTheCorrespondingData", s::box);
        s.route(API + "universalOutboundUpload", s::upload);
        s.route(API + "carRelationshipWeight", s::carWeight);
        s.route(API + "getOutdoorRecords", s::outdoorRecords);
        s.route(API + "getWasteListByType", s::wasteList);
        s.route("/medical/sys/common/upload", s::file);
        s.http.start();
        return s;
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    @Override
    public void close() {
        http.stop(0);
        ftp.stop();
    }

    /** args[0] = HTTP port; FTP on 21, the app's port; data in a temporary folder. */
    public static void main(String[] args) throws Exception {
        File dir = Files.createTempDirectory("stub-server").toFile();
        StubServer s = start(Integer.parseInt(args[0]), 21, dir);
        System.out.println("stub server: http://127.0.0.1:" + s.getHttpPort() + ", ftp 21, data " + dir);
        Thread.currentThread().join();
    }

    private void startFtp(int port) throws Exception {
        File root = new File(dataDir, "ftp");
        File apk = new File(new File(root, seed.getJSONObject("version").getString("ftpPath")), "app-debug.apk");
        apk.getParentFile().mkdirs();
        try (InputStream in = StubServer.class.getResourceAsStream("/app-debug.apk")) {
            Files.write(apk.toPath(), in.readAllBytes());
        }
        FtpServerFactory server = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        data.setPassiveAddress("127.0.0.1");
        data.setPassiveExternalAddress("127.0.0.1");
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        server.addListener("default", listener.createListener());
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        BaseUser user = new BaseUser();
        user.setName(FTP_USER);
        user.setPassword(FTP_PASSWORD);
        user.setHomeDirectory(root.getAbsolutePath());
        users.save(user);
        server.setUserManager(users);
        ftp = server.createServer();
        ftp.start();
    }

    private void route(String path, Endpoint endpoint) {
        http.createContext(path, exchange -> {
            Object answer;
            try {
                answer = endpoint.answer(query(exchange), exchange.getRequestBody().readAllBytes(), exchange);
            } catch (Exception e) {
                answer = error(e.toString());
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** A parameter from the query string, else from the JSON body (the app sends both). */
    private static String param(Map<String, String> q, byte[] body, String key) {
        return q.containsKey(key) ? q.get(key) : new JSONObject(new String(body, StandardCharsets.UTF_8)).optString(key);
    }

    private static JSONObject error(String message) {
        return new JSONObject().put("code", 500).put("message", message);
    }

    private static JSONObject ok(int code, String key, Object value) {
        return new JSONObject().put("code", code).put(key, value);
    }

    private boolean isDevice(String pdaCode) {
        return seed.getJSONArray("devices").toList().contains(pdaCode);
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (Object o : list) {
            JSONObject item = (JSONObject) o;
            if (String.valueOf(item.opt(key)).equals(value)) return item;
        }
        return null;
    }

    private JSONObject hospital(String id) {
        for (Object o : seed.getJSONArray("hospitals")) {
            if (((JSONObject) o).getJSONObject("hostpital").get("id").toString().equals(id)) return (JSONObject) o;
        }
        return null;
    }

    private Object checkDevice(Map<String, String> q, byte[] body, HttpExchange ex) {
        String pdaCode = q.get("pdaCode");
        return isDevice(pdaCode) ? ok(200, "result", new JSONObject().put("pdaCode", pdaCode)) : "";
    }

    private Object driverLogin(Map<String, String> q, byte[] body, HttpExchange ex) {
        if (!isDevice(q.get("pdaCode"))) return error("设备未注册：" + q.get("pdaCode"));
        String code = param(q, body, "driverUnqueCode");
        JSONObject driver = find(seed.getJSONArray("drivers"), "driverUnqueCode", code);
        if (driver == null) return error("司机不存在：" + code);
        JSONArray result = new JSONArray()
                .put(new JSONObject().put("driverCompany", driver.getJSONObject("driverCompany")))
                .put(new JSONObject().put("driver", driver.getJSONObject("driver")));
        seed.getJSONArray("hospitals").forEach(result::put);
        return ok(200, "result", result);
    }

    private Object versionControl(Map<String, String> q, byte[] body, HttpExchange ex) {
        JSONObject version = seed.getJSONObject("version");
        String installed = q.getOrDefault("fileName", "");
        if (compareVersions(version.getString("versionName"), installed) > 0) return ok(0, "result", version);
        return error("当前已是最新版本：" + installed);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Object bag(Map<String, String> q, byte[] body, HttpExchange ex) {
        String code = param(q, body, "garbageCode");
        JSONObject bag = bags.get(code);
        return bag == null ? error("未找到医废编码：" + code) : ok(0, "result", bag);
    }

    private Object box(Map<String, String> q, byte[] body, HttpExchange ex) {
        String code = q.get("garbageBox");
        JSONArray codes = boxes.get(code);
        if (codes == null) return error("未找到箱子：" + code);
        JSONArray result = new JSONArray();
        for (Object c : codes) result.put(bags.get((String) c));
        return ok(0, "result", result);
    }

    /** type 1 stores new records (new ids); 2 (unload) and 3 (destroy) change stored ones. */
    private Object upload(Map<String, String> q, byte[] body, HttpExchange ex) {
        int type = Integer.parseInt(q.get("type"));
        String[] signs = type == 1 ? new String[] {"hospitalSignaturePhoto", "driverSignaturePhoto"}
                : type == 2 ? new String[] {"inSignaturePhoto"} : new String[] {"outSignaturePhoto"};
        for (String sign : signs) {
            if (q.getOrDefault(sign, "").isEmpty()) return error("缺少签名：" + sign);
        }
        JSONArray list = new JSONArray(new String(body, StandardCharsets.UTF_8));
        if (type == 1) {
            JSONArray ids = new JSONArray();
            for (Object o : list) {
                JSONObject record = new JSONObject(o.toString())
                        .put("garbageId", ((JSONObject) o).opt("id")).put("id", nextRecordId)
                        .put("hospitalId", q.get("hospitalId")).put("driverId", q.get("driverId"))
                        .put("departCode", q.get("departCode"))
                        .put("hospitalSignaturePhoto", q.get(signs[0])).put("driverSignaturePhoto", q.get(signs[1]));
                records.put(nextRecordId, record);
                ids.put(nextRecordId++);
            }
            return ok(0, "result", ids);
        }
        if (type != 2 && type != 3) return error("type错误：" + type);
        for (Object o : list) {
            if (!records.containsKey(((JSONObject) o).optInt("id", -1))) return error("记录不存在：" + ((JSONObject) o).opt("id"));
        }
        for (Object o : list) {
            JSONObject change = (JSONObject) o;
            records.get(change.getInt("id")).put("status", type)
                    .put("inputCarTime", change.opt("inputCarTime"))
                    .put("uninstallCarTime", change.opt("uninstallCarTime"))
                    .put(signs[0], q.get(signs[0]));
        }
        return new JSONObject().put("code", 0);
    }

    /** type 1 stores cars (loaded weight, new ids); type 2 stores the unloaded weight. */
    private Object carWeight(Map<String, String> q, byte[] body, HttpExchange ex) {
        int type = Integer.parseInt(q.get("type"));
        JSONArray list = new JSONArray(new String(body, StandardCharsets.UTF_8));
        if (type == 1) {
            JSONArray ids = new JSONArray();
            for (Object o : list) {
                JSONObject car = (JSONObject) o;
                int id = cars.containsKey(car.optInt("id", -1)) ? car.getInt("id") : nextCarId++;
                cars.put(id, car.put("id", id));
                ids.put(id);
            }
            return ok(0, "result", ids);
        }
        if (type != 2) return error("type错误：" + type);
        for (Object o : list) {
            if (!cars.containsKey(((JSONObject) o).optInt("id", -1))) return error("车辆记录不存在：" + ((JSONObject) o).opt("id"));
        }
        for (Object o : list) {
            JSONObject change = (JSONObject) o;
            cars.get(change.getInt("id")).put("status", 2).put("afterWeight", change.get("afterWeight"));
        }
        return new JSONObject().put("code", 0);
    }

    /** The body is the raw hospital id. */
    private Object outdoorRecords(Map<String, String> q, byte[] body, HttpExchange ex) {
        String id = new String(body, StandardCharsets.UTF_8).trim();
        if (hospital(id) == null) return error("医院不存在：" + id);
        JSONArray data = seed.getJSONObject("outdoor").optJSONArray(id);
        return ok(200, "data", data == null ? new JSONArray() : data);
    }

    /** hospitalInfo is the URL-encoded third-party code "bnkhospital_<id>_<name>". */
    private Object wasteList(Map<String, String> q, byte[] body, HttpExchange ex) {
        String info = q.getOrDefault("hospitalInfo", "");
        String[] parts = info.split("_");
        JSONObject hospital = parts.length == 3 && parts[0].equals("bnkhospital")
                ? find(seed.getJSONArray("thirdParty"), "id", parts[1]) : null;
        if (hospital == null) return error("第三方医院不存在：" + info);
        return ok(200, "data", hospital.getJSONArray("waste")).put("departCode", hospital.getString("departCode"));
    }

    /** Multipart field "file": stored in dataDir; its stored name is the answer's "message". */
    private Object file(Map<String, String> q, byte[] body, HttpExchange ex) throws Exception {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            String name = (nextFileId++) + "_" + new File(m.group(1)).getName();
            Files.write(new File(dataDir, name).toPath(),
                    part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            return new JSONObject().put("message", name);
        }
        // No "message" key: the app takes the upload as failed.
        return new JSONObject().put("code", 500).put("error", "no file part");
    }
}
