// Stand-in for the app's REST backend (rest/api OpenAuthApi, AuthApi, BlogApi) and for Google's
// OAuth token and Play developer (androidpublisher) endpoints: a local HTTP server on 127.0.0.1
// that does the endpoints' work over its own in-memory data. The Google endpoints are a billing
// stand-in: they always refuse, so nothing is ever reported as paid.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    private static final Pattern USER_PATH = Pattern.compile("^/users/(\\d+)(/refresh|/bucket)?$");
    private static final Pattern CONTENT_RANGE = Pattern.compile("^bytes (\\d+)-(\\d+)/(\\d+)$");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    private HttpServer server;
    private ExecutorService executor;

    private JsonObject faq = new JsonObject();
    private int otherDeviceSupportDay = 30;
    /** cc + phone -> {code, secret} of the OTP last sent to that phone. */
    private final Map<String, String[]> otps = new HashMap<>();
    /** file key -> content, content type, and the signature an upload must carry. */
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, String> uploadSignatures = new HashMap<>();
    private final Map<Integer, JsonObject> users = new HashMap<>();
    private final Map<Integer, String> refreshTokens = new HashMap<>();
    private final List<JsonObject> blogs = new ArrayList<>();
    /** web subscription id -> cancelled. */
    private final Map<String, Boolean> webSubscriptions = new HashMap<>();
    private int nextUserId = 1;

    public BackendServer() {
        faq.add("faq", new JsonArray());
    }

    /**
     * Starts listening on 127.0.0.1; port 0 picks a free port. Returns the port.
     */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    dispatch(exchange);
                } catch (RuntimeException e) {
                    send(exchange, 500, error("server_error", String.valueOf(e)));
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The URL to give the app as its base URL settings, e.g. http://127.0.0.1:8089/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Replaces the FAQ document served by GET /faq (JSON as FaqModel.FaqResponse reads it). */
    public synchronized void setFaqData(String json) {
        faq = JsonParser.parseString(json).getAsJsonObject();
    }

    /** The day window after which another device may be registered (GET /server-time). */
    public synchronized void setOtherDeviceSupportDay(int days) {
        otherDeviceSupportDay = days;
    }

    /** The OTP last sent to this phone, as the SMS would show it; null if none is pending. */
    public synchronized String getOtp(String countryCode, String phone) {
        String[] otp = otps.get(countryCode + phone);
        return otp == null ? null : otp[0];
    }

    /** The content stored at an upload URL (the picture URL or the signed URL); null if none. */
    public synchronized byte[] getUploadedFile(String url) {
        return files.get(fileKey(url));
    }

    /** The blogs created through POST /blogs, as JSON. */
    public synchronized List<String> getBlogs() {
        List<String> result = new ArrayList<>();
        for (JsonObject blog : blogs) {
            result.add(blog.toString());
        }
        return result;
    }

    /** A web subscription that POST /unsubscribe can cancel. */
    public synchronized void addWebSubscription(String subscriptionId) {
        webSubscriptions.put(subscriptionId, false);
    }

    public synchronized boolean isWebSubscriptionCancelled(String subscriptionId) {
        return Boolean.TRUE.equals(webSubscriptions.get(subscriptionId));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        Matcher user = USER_PATH.matcher(path);
        if (path.startsWith("/files/")) {
            if ("GET".equals(method)) {
                download(ex);
            } else {
                upload(ex, query.get("signature"));
            }
        } else if ("GET".equals(method) && "/server-time".equals(path)) {
            send(ex, 200, serverTime());
        } else if ("GET".equals(method) && "/faq".equals(path)) {
            synchronized (this) {
                send(ex, 200, faq);
            }
        } else if ("POST".equals(method) && ("/get-signed-url".equals(path) || "/get-signed-url-for-weight-loss".equals(path))) {
            JsonObject body = body(ex);
            send(ex, 200, signedUrl(ex, string(body, "fileName"), string(body, "contentType")));
        } else if ("POST".equals(method) && "/otp".equals(path)) {
            send(ex, 200, generateOtp(body(ex)));
        } else if ("POST".equals(method) && "/verify-otp".equals(path)) {
            verifyOtp(ex, body(ex));
        } else if ("POST".equals(method) && "/unsubscribe".equals(path)) {
            unsubscribe(ex, body(ex));
        } else if ("GET".equals(method) && "/users/exists".equals(path)) {
            JsonObject data = new JsonObject();
            data.addProperty("exists", userNameExists(query.get("username")));
            send(ex, 200, success(data));
        } else if (user.matches()) {
            int id = Integer.parseInt(user.group(1));
            if ("PUT".equals(method) && user.group(2) == null) {
                updateUser(id, body(ex));
                send(ex, 200, success(new JsonObject()));
            } else if ("GET".equals(method) && "/refresh".equals(user.group(2))) {
                refreshToken(ex, id, query.get("refreshToken"));
            } else if ("GET".equals(method) && "/bucket".equals(user.group(2)) && !hasUser(id)) {
                // Only a user the backend knows has a bucket.
                send(ex, 404, error("not_found", "No user " + id));
            } else if ("GET".equals(method) && "/bucket".equals(user.group(2))) {
                send(ex, 200, success(signedUrl(ex, query.get("imageName"), query.get("mimeType"))));
            } else {
                send(ex, 405, error("method_not_allowed", method + " " + path));
            }
        } else if ("POST".equals(method) && "/blogs".equals(path)) {
            createBlog(body(ex));
            JsonObject created = success(null);
            created.addProperty("message", "Blog created");
            created.addProperty("code", 201);
            send(ex, 201, created);
        } else if ("/o/oauth2/token".equals(path)) {
            // No OAuth client exists here, so no access token is ever issued.
            JsonObject refused = error("invalid_client", "The OAuth client was not found.");
            // Google's token endpoint follows OAuth 2.0 and puts this text under
            // error_description, next to error; this stub puts it under message, alongside the
            // status and code fields from error(), so a client that reads error_description finds
            // nothing here.
            refused.addProperty("error", "invalid_client");
            send(ex, 401, refused);
        } else if (path.startsWith("/androidpublisher/")) {
            // Without an access token the Play developer API refuses every purchase query.
            send(ex, 401, error("unauthorized", "Request is missing a valid access token."));
        } else {
            send(ex, 404, error("not_found", method + " " + path));
        }
    }

    private JsonObject serverTime() {
        long now = System.currentTimeMillis();
        JsonObject time = new JsonObject();
        time.addProperty("serverTime", now);
        time.addProperty("serverTimeAfterFifteenDays", now + TimeUnit.DAYS.toMillis(15));
        synchronized (this) {
            time.addProperty("otherDeviceSupportDay", otherDeviceSupportDay);
        }
        return time;
    }

    /** A fresh upload slot: sUrl takes the upload, pUrl serves the file afterwards. */
    private JsonObject signedUrl(HttpExchange ex, String fileName, String contentType) throws UnsupportedEncodingException {
        String key = UUID.randomUUID() + "/" + URLEncoder.encode(fileName == null ? "file" : fileName, "UTF-8").replace("+", "%20");
        String signature = token();
        synchronized (this) {
            uploadSignatures.put(key, signature);
            fileTypes.put(key, contentType == null ? "application/octet-stream" : contentType);
        }
        String base = "http://" + ex.getLocalAddress().getAddress().getHostAddress() + ":" + getPort() + "/files/";
        JsonObject urls = new JsonObject();
        urls.addProperty("sUrl", base + key + "?signature=" + signature);
        urls.addProperty("pUrl", base + key);
        return urls;
    }

    private void upload(HttpExchange ex, String signature) throws IOException {
        String key = fileKey(ex.getRequestURI().getRawPath());
        byte[] data = readAll(ex.getRequestBody());
        synchronized (this) {
            if (signature == null || !signature.equals(uploadSignatures.get(key))) {
                send(ex, 403, error("invalid_signature", "The upload URL is not valid."));
                return;
            }
            String range = ex.getRequestHeaders().getFirst("Content-Range");
            Matcher m = range == null ? null : CONTENT_RANGE.matcher(range);
            if (m != null && m.matches()) {
                // One part of a file uploaded in pieces: written at its offset.
                int offset = Integer.parseInt(m.group(1));
                int total = Integer.parseInt(m.group(3));
                byte[] whole = files.get(key);
                if (whole == null || whole.length != total) {
                    whole = new byte[total];
                }
                System.arraycopy(data, 0, whole, offset, Math.min(data.length, total - offset));
                files.put(key, whole);
            } else {
                files.put(key, data);
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null) {
                fileTypes.put(key, type);
            }
        }
        send(ex, 200, success(null));
    }

    private void download(HttpExchange ex) throws IOException {
        String key = fileKey(ex.getRequestURI().getRawPath());
        byte[] data;
        String type;
        synchronized (this) {
            data = files.get(key);
            type = fileTypes.get(key);
        }
        if (data == null) {
            send(ex, 404, error("not_found", "No file at " + key));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
        OutputStream os = ex.getResponseBody();
        os.write(data);
        os.close();
    }

    private JsonObject generateOtp(JsonObject body) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        String secret = token();
        synchronized (this) {
            otps.put(string(body, "cc") + string(body, "phone"), new String[]{code, secret});
        }
        // The code itself goes to the phone (getOtp), not into the answer.
        JsonObject data = new JsonObject();
        data.addProperty("secret", secret);
        return success(data);
    }

    private void verifyOtp(HttpExchange ex, JsonObject body) throws IOException {
        String phoneKey = string(body, "cc") + string(body, "phone");
        JsonObject data = new JsonObject();
        synchronized (this) {
            String[] otp = otps.get(phoneKey);
            if (otp == null || !otp[0].equals(string(body, "otp")) || !otp[1].equals(string(body, "secret"))) {
                send(ex, 400, error("invalid_otp", "The OTP entered is not valid."));
                return;
            }
            otps.remove(phoneKey);
            JsonObject user = null;
            for (JsonObject u : users.values()) {
                if (phoneKey.equals(string(u, "phone"))) {
                    user = u;
                }
            }
            data.addProperty("existing", user != null);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", nextUserId++);
                user.addProperty("phone", phoneKey);
                users.put(user.get("id").getAsInt(), user);
            }
            String refreshToken = token();
            refreshTokens.put(user.get("id").getAsInt(), refreshToken);
            data.addProperty("status", "verified");
            data.addProperty("refreshToken", refreshToken);
            data.addProperty("accessToken", token());
            data.add("user", user.deepCopy());
        }
        send(ex, 200, success(data));
    }

    private void refreshToken(HttpExchange ex, int id, String refreshToken) throws IOException {
        JsonObject data = new JsonObject();
        synchronized (this) {
            if (refreshToken == null || !refreshToken.equals(refreshTokens.get(id))) {
                send(ex, 401, error("invalid_token", "The refresh token is not valid."));
                return;
            }
            data.addProperty("existing", true);
            data.addProperty("accessToken", token());
            data.add("user", users.get(id).deepCopy());
        }
        send(ex, 200, success(data));
    }

    private synchronized void updateUser(int id, JsonObject body) {
        JsonObject user = users.get(id);
        if (user == null) {
            user = new JsonObject();
            users.put(id, user);
        }
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getValue().isJsonNull()) {
                user.add(field.getKey(), field.getValue());
            }
        }
        user.addProperty("id", id);
        nextUserId = Math.max(nextUserId, id + 1);
    }

    private synchronized boolean hasUser(int id) {
        return users.containsKey(id);
    }

    private synchronized boolean userNameExists(String userName) {
        for (JsonObject u : users.values()) {
            String existing = string(u, "username");
            if (existing != null && existing.equalsIgnoreCase(userName)) {
                return true;
            }
        }
        return false;
    }

    private synchronized void createBlog(JsonObject body) {
        body.addProperty("id", blogs.size() + 1);
        body.addProperty("created_at", System.currentTimeMillis());
        blogs.add(body);
    }

    private void unsubscribe(HttpExchange ex, JsonObject body) throws IOException {
        String id = string(body, "subscriptionId");
        boolean cancelled;
        synchronized (this) {
            cancelled = Boolean.FALSE.equals(webSubscriptions.get(id));
            if (cancelled) {
                webSubscriptions.put(id, true);
            }
        }
        if (!cancelled) {
            JsonObject notFound = error("not_found", "No active subscription " + id);
            notFound.addProperty("error", true);
            notFound.addProperty("msg", "No active subscription " + id);
            send(ex, 404, notFound);
            return;
        }
        JsonObject result = success(null);
        result.addProperty("error", false);
        result.addProperty("msg", "Subscription cancelled");
        send(ex, 200, result);
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** The stored key of an upload URL or path: what follows /files/, without the query. */
    private static String fileKey(String url) {
        int start = url.indexOf("/files/");
        String key = start < 0 ? url : url.substring(start + "/files/".length());
        int q = key.indexOf('?');
        return q < 0 ? key : key.substring(0, q);
    }

    private static JsonObject success(JsonObject data) {
        JsonObject result = new JsonObject();
        result.addProperty("status", "success");
        if (data != null) {
            result.add("data", data);
        }
        return result;
    }

    /** An error as the app's BaseRetrofitJob reads it: code and message. */
    private static JsonObject error(String code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("status", "error");
        result.addProperty("code", code);
        result.addProperty("message", message);
        return result;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        return text.trim().isEmpty() ? new JsonObject() : gson.fromJson(text, JsonObject.class);
    }

    private static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, JsonElement json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }
}
