/*
 * Stand-in for the app's OTT backend, its image CDN and its HLS edge (none of which can be reached
 * here): one small HTTP server on 127.0.0.1, started in-process by the start command and by tests.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in: routes requests to the handlers that each area file registers, keeps a log
 * of every request and notable event (OTP codes are logged as the SMS the user would read), and holds
 * the settings and state that answers are computed from. {@link #start()} points the app at it
 * through the system property {@code backend.url}.
 */
public final class BackendStub {

    /** The one setting the app reads: the base URL of every backend host. */
    public static final String URL_PROPERTY = "backend.url";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private int logRead;
    final Catalogue catalogue;
    final State state;

    private BackendStub(Catalogue catalogue) throws IOException {
        this.catalogue = catalogue;
        this.state = new State(this, catalogue);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        catalogue.setBase(baseUrl);
        server.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        SplashRoutes.register(this);
        AuthRoutes.register(this);
        ContentRoutes.register(this);
        UserPrefRoutes.register(this);
        SubscriptionRoutes.register(this);
        LegacyRoutes.register(this);
        MediaRoutes.register(this);
    }

    /**
     * Starts a stand-in with the data file's catalogue on a free port and sets {@code backend.url}
     * to it.
     */
    public static BackendStub start() {
        try {
            BackendStub stub = new BackendStub(Catalogue.load());
            stub.server.start();
            System.setProperty(URL_PROPERTY, stub.baseUrl);
            stub.log("backend stand-in listening on " + stub.baseUrl);
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** Stops the server and clears {@code backend.url} if it still points here. */
    public void stop() {
        server.stop(0);
        executor.shutdown();
        if (baseUrl.equals(System.getProperty(URL_PROPERTY))) {
            System.clearProperty(URL_PROPERTY);
        }
    }

    /** "http://127.0.0.1:port/". */
    public String url() {
        return baseUrl;
    }

    // ---- log -------------------------------------------------------------------------------

    synchronized void log(String line) {
        log.add(line);
    }

    /** Every log line so far. */
    public synchronized List<String> logLines() {
        return new ArrayList<>(log);
    }

    /** The log lines added since the last call. */
    public synchronized List<String> newLogLines() {
        List<String> lines = new ArrayList<>(log.subList(logRead, log.size()));
        logRead = log.size();
        return lines;
    }

    // ---- settings and test hooks ----------------------------------------------------------

    /**
     * Sets one setting by name (the start command's --set): minVersion, latestVersion, country,
     * countryName, refuseCountry, restrictCountry, msisdn, operator, ip.
     */
    public BackendStub set(String key, String value) {
        state.setSetting(key, value);
        log("setting " + key + " = " + value);
        return this;
    }

    /** Versions below this one must update (force update). */
    public BackendStub setMinVersion(String version) {
        return set("minVersion", version);
    }

    /** The country (ISO code) the request appears to come from. */
    public BackendStub setCountry(String countryCode) {
        return set("country", countryCode);
    }

    /** Refuses service to the request's country: the location lookup answers 403. */
    public BackendStub setRefuseCountry(boolean refuse) {
        return set("refuseCountry", String.valueOf(refuse));
    }

    /** Adds a coupon that redeems the given package for free, usable {@code usageLimit} times. */
    public BackendStub addCoupon(String code, String packageId, int usageLimit) {
        state.addCoupon(code, packageId, usageLimit);
        log("coupon " + code + " added for package " + packageId);
        return this;
    }

    /** Grants the user with this phone number (or user id) an active subscription to a package. */
    public BackendStub grantSubscription(String phoneOrUserId, String packageId) {
        state.grantSubscription(phoneOrUserId, packageId, "TEST_GRANT");
        return this;
    }

    /** Signs the user (phone or id) in on another device, as that user would: a session of its own. */
    public BackendStub signInElsewhere(String phoneOrUserId) {
        state.issueToken(state.userForPhone(phoneOrUserId), null);
        return this;
    }

    /** Grants the user a subscription to a package that ended a day ago: its grace period runs. */
    public BackendStub grantEndedSubscription(String phoneOrUserId, String packageId) {
        JsonObject s = state.grantSubscription(phoneOrUserId, packageId, "TEST_GRANT");
        synchronized (state) {
            s.addProperty("expiryDate", Instant.now().minus(Duration.ofDays(1)).toString());
        }
        return this;
    }

    /**
     * Approves the newest pending device code as the given user (phone or id), as the user would on
     * another device. Returns the approved user code, or null when none is pending.
     */
    public String approveDeviceCode(String phoneOrUserId) {
        return state.approveDeviceCode(phoneOrUserId);
    }

    /** Approves the newest pending device code as the first user of the data file. */
    public String approveDeviceCode() {
        return state.approveDeviceCode(null);
    }

    /** The last OTP sent to this phone number (the SMS the user reads), or null. */
    public String lastOtp(String phone) {
        return state.lastOtp(phone);
    }

    // ---- routing -----------------------------------------------------------------------------

    /** A route's answer to one request. */
    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        /** Path variables when the path fits; "**" as the last segment takes the rest. */
        Map<String, String> match(String[] path) {
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.equals("**")) {
                    vars.put("**", String.join("/", java.util.Arrays.copyOfRange(path, i, path.length)));
                    return vars;
                }
                if (i >= path.length) {
                    return null;
                }
                if (s.startsWith("{") && s.endsWith("}")) {
                    vars.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return segments.length == path.length ? vars : null;
        }
    }

    /** Adds a route: method and a path with {name} variables, e.g. "/ironman/api/v1/page/{pageId}". */
    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        Reply reply;
        try {
            String[] path = split(rawPath);
            for (int i = 0; i < path.length; i++) {
                path[i] = URLDecoder.decode(path[i], "UTF-8");
            }
            reply = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Map<String, String> vars = route.match(path);
                if (vars == null) {
                    continue;
                }
                pathKnown = true;
                if (route.method.equals(method)) {
                    Request request = new Request(this, exchange, vars, readAll(exchange.getRequestBody()));
                    reply = route.handler.handle(request);
                    break;
                }
            }
            if (reply == null) {
                reply = pathKnown ? Reply.error(405, "METHOD_NOT_ALLOWED", method + " not allowed here")
                        : Reply.error(404, "NOT_FOUND", "no such endpoint");
            }
        } catch (Exception e) {
            reply = Reply.error(500, "INTERNAL_ERROR", String.valueOf(e));
            log("error in " + method + " " + rawPath + ": " + e);
        }
        String query = exchange.getRequestURI().getRawQuery();
        log(method + " " + rawPath + (query != null ? "?" + URLDecoder.decode(query, "UTF-8") : "") + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        boolean noBody = method.equals("HEAD") || reply.status == 204;
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- request and reply -------------------------------------------------------------------

    /** One request: query, path variables, body (JSON or form), and the session of its bearer token. */
    static final class Request {
        final BackendStub stub;
        private final HttpExchange exchange;
        private final Map<String, String> vars;
        private final Map<String, List<String>> query;
        private final byte[] body;
        private JsonObject json;
        private Map<String, List<String>> form;

        Request(BackendStub stub, HttpExchange exchange, Map<String, String> vars, byte[] body) {
            this.stub = stub;
            this.exchange = exchange;
            this.vars = vars;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            this.body = body;
        }

        String var(String name) {
            return vars.get(name);
        }

        /** A query parameter (its last value when repeated), or null. */
        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(values.size() - 1);
        }

        int qInt(String name, int otherwise) {
            try {
                return Integer.parseInt(q(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The body as a JSON object (empty when there is none or it is not an object). */
        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                    json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        /** A string member of the JSON body, trying each name in turn; or null. */
        String jsonString(String... names) {
            for (String name : names) {
                JsonElement e = json().get(name);
                if (e != null && e.isJsonPrimitive()) {
                    return e.getAsString();
                }
            }
            return null;
        }

        /** A field of a form-encoded body, or null. */
        String form(String name) {
            if (form == null) {
                form = parseForm(new String(body, StandardCharsets.UTF_8));
            }
            List<String> values = form.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** The bearer token sent, or null (the older app's "token_not_set" counts as none). */
        String token() {
            String auth = header("Authorization");
            if (auth == null || !auth.startsWith("Bearer ")) {
                return null;
            }
            String token = auth.substring("Bearer ".length()).trim();
            return token.isEmpty() || token.equals("token_not_set") || token.equals("null") ? null : token;
        }

        /** The session of the bearer token, or null when no token or an unknown one was sent. */
        State.Session session() {
            return stub.state.session(token());
        }

        /** True when a token was sent that this backend never issued (or has revoked). */
        boolean badToken() {
            return token() != null && session() == null;
        }

        /** The signed-in user behind the token, or null for none or an anonymous token. */
        State.User user() {
            State.Session s = session();
            return s == null ? null : s.user;
        }
    }

    /** An answer: status, content type, body bytes and extra headers. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(Object value) {
            return json(200, value);
        }

        static Reply json(int status, Object value) {
            String text = value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value);
            return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }

        static Reply text(String contentType, String text) {
            return bytes(contentType, text.getBytes(StandardCharsets.UTF_8));
        }

        /** The error body the app's error model reads: code, message, status. */
        static Reply error(int status, String code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("message", message);
            o.addProperty("status", status);
            return json(status, o);
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                // a malformed pair is left out
            }
        }
        return map;
    }
}
