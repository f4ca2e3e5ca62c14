// Stand-in for the shop's servers (the UI API, the background API, the BlackBolt auth API, the
// Sproxil verify API and the exchange mail API): one small HTTP server on this machine that does
// their work from in-memory state seeded from backend-data.json. Not the real services.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start it with {@link #start(int)} (0 picks a free port) and point the app at {@link #url()}
 * (the app reads it from the system property backend.url). Every path the app's Retrofit
 * interfaces declare is answered here: /m/api/** (UI API), /m/mobapi/** (background and exchange
 * mail), /jr/event/publish, /bb/users/end-user/** (auth), any path ending in /verify (Sproxil),
 * and image paths (a tiny placeholder PNG). Tests read OTPs and reset tokens through
 * {@link #lastOtp(String)} and {@link #lastResetToken(String)}, or GET /__test/otp?mobile= and
 * /__test/reset-token?user=.
 */
public final class BackendStandIn {

    /** A request as the handlers see it. */
    static final class Req {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        JsonElement body;
        Matcher match;

        String group(int i) {
            return match.group(i);
        }

        String q(String name) {
            return query.get(name);
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    /** An answer other than 200: its status and JSON error body. */
    static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonElement body;

        Fail(int status, JsonElement body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Req r) throws Fail;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String regex, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private final HttpServer server;
    private final Shop shop;
    private final List<Route> routes = new ArrayList<>();

    private BackendStandIn(int port, JsonObject data) throws IOException {
        shop = new Shop(data);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        shop.routes(this);
        route("GET", "/__test/otp", r -> Json.o("mobile", r.q("mobile"), "otp", shop.lastOtp(r.q("mobile"))));
        route("GET", "/__test/reset-token", r -> Json.o("user", r.q("user"), "token", shop.lastResetToken(r.q("user"))));
    }

    /** Starts the stand-in on 127.0.0.1 and the given port (0: a free one) with the seeded data. */
    public static BackendStandIn start(int port) {
        try {
            BackendStandIn s = new BackendStandIn(port, loadData());
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start: " + e, e);
        }
    }

    /** Starts on a free port and points the app at it (sets the system property backend.url). */
    public static BackendStandIn startForApp() {
        BackendStandIn s = start(0);
        System.setProperty("backend.url", s.url());
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the app's backend.url setting, e.g. http://127.0.0.1:8080. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The last OTP sent to a mobile number (any form ending in its ten digits), or null. */
    public String lastOtp(String mobile) {
        return shop.lastOtp(mobile);
    }

    /** The last password-reset token issued for an e-mail or mobile, or null. */
    public String lastResetToken(String user) {
        return shop.lastResetToken(user);
    }

    /** Makes every access token issued so far expire, so the next call gets a 401. */
    public void expireAccessTokens() {
        shop.expireAccessTokens();
    }

    /** Makes every linked wallet's token expire, so the next wallet order must link it again. */
    public void expireWalletTokens() {
        shop.expireWalletTokens();
    }

    /** Sets the stock of a SKU (style id and two-digit size position, e.g. 100102). */
    public void setStock(String skuId, int units) {
        synchronized (shop) {
            shop.cat.stock.put(skuId, units);
        }
    }

    /** The push token last registered (notification/addRecords) under a device id, or null. */
    public String deviceToken(String deviceId) {
        synchronized (shop) {
            return shop.devices.get(deviceId);
        }
    }

    /**
     * Adds points (fewer when negative) to a member's balance with a loyalty brand, e.g. "ACME",
     * as a purchase or a redemption made elsewhere would.
     */
    public void addLoyaltyPoints(String user, String brand, double points) {
        synchronized (shop) {
            shop.addPoints(shop.find(user), brand, points, "Store");
        }
    }

    /**
     * Saves one more card for a member, as a paid gateway does when asked to keep it: a copy of
     * their first saved card under another token and masked number.
     */
    public void saveCard(String user, String token, String maskedNumber) {
        synchronized (shop) {
            JsonArray cards = shop.find(user).getAsJsonArray("savedCards");
            JsonObject card = cards.get(0).deepCopy().getAsJsonObject();
            card.addProperty("cardToken", token);
            card.addProperty("cardMorphedNumber", maskedNumber);
            card.addProperty("isDefault", false);
            cards.add(card);
        }
    }

    /** Starts the stand-in in the foreground: java stubs.backend.BackendStandIn [port] (default 8080). */
    public static void main(String[] args) {
        BackendStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + s.url() + " (set -Dbackend.url=" + s.url() + ")");
    }

    void route(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, handler));
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = BackendStandIn.class.getResourceAsStream("/backend-data.json");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                    r.query.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            String text = readAll(ex.getRequestBody());
            r.body = text.trim().isEmpty() ? null : JsonParser.parseString(text);
            if (r.method.equals("GET") && r.path.matches(".*\\.(png|jpe?g|webp|gif)$")) {
                type = "image/png";
                out = PNG;
            } else {
                Object result = dispatch(r);
                out = (result == null ? "" : Json.v(result).toString()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = f.body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = Json.o("status", false, "data", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private Object dispatch(Req r) throws Fail {
        for (Route route : routes) {
            if (!route.method.equals(r.method)) continue;
            Matcher m = route.pattern.matcher(r.path);
            if (m.matches()) {
                r.match = m;
                synchronized (shop) {
                    return route.handler.handle(r);
                }
            }
        }
        throw new Fail(404, Json.o("status", false, "data", "No such path: " + r.method + " " + r.path));
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        return buffer.toString("UTF-8");
    }
}
