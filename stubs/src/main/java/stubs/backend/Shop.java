// Stand-in for the shop's servers (part of the backend stand-in): accounts, sign-in, tokens, OTPs,
// addresses, favourites, loyalty and content, with the route table of every path the app calls.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import stubs.backend.BackendStandIn.Fail;
import stubs.backend.BackendStandIn.Req;

import static stubs.backend.Json.a;
import static stubs.backend.Json.arr;
import static stubs.backend.Json.b;
import static stubs.backend.Json.d;
import static stubs.backend.Json.has;
import static stubs.backend.Json.i;
import static stubs.backend.Json.o;
import static stubs.backend.Json.obj;
import static stubs.backend.Json.objs;
import static stubs.backend.Json.s;
import static stubs.backend.Json.strs;

/**
 * Error bodies are those the app's interactors read: 400 with {data:[{code, detail}]} for the
 * account and sign-in calls (302 no such account or account exists, 207 wrong password or OTP,
 * 605 mobile to verify, 203 invalid field), {data:{statusCode:400, message:{message}}} where the
 * app resolves service errors (out of stock, loyalty, wallet OTP, NEFT), and 401 for an unknown
 * or expired access token.
 */
final class Shop {
    static final String UI = "/m/api/";
    static final String BG = "/m/mobapi/";
    static final String BB = "/bb/users/end-user/";

    final Catalogue cat;
    final JsonObject data;
    final JsonObject settings;
    final Checkout checkout;
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, long[]> accessExpiry = new HashMap<>();
    private final Map<String, String> accessOwner = new HashMap<>();
    private final Map<String, String> refreshOwner = new HashMap<>();
    private final Map<String, JsonObject> otpSessions = new HashMap<>();
    private final Map<String, String> lastOtp = new HashMap<>();
    private final Map<String, String> resetTokens = new HashMap<>();
    private final Map<String, String> lastReset = new HashMap<>();
    private final Map<String, Integer> sproxilChecks = new HashMap<>();
    final List<JsonObject> messages = new ArrayList<>();
    final Map<String, String> devices = new HashMap<>();
    final Random random = new Random();
    private int seq = 1000;

    Shop(JsonObject data) {
        this.data = data;
        cat = new Catalogue(data);
        settings = cat.settings;
        checkout = new Checkout(this);
        for (JsonObject seed : objs(arr(data, "accounts"))) {
            JsonObject acc = seed.deepCopy();
            acc.add("addresses", new JsonArray());
            for (JsonObject address : objs(arr(seed, "addresses"))) saveAddress(acc, id("addr"), address);
            JsonObject favourites = o("products", new JsonArray(), "brands", new JsonArray(), "blogs", new JsonArray());
            acc.add("favourites", favourites);
            for (String styleId : strs(arr(obj(seed, "favourites"), "products"))) favourites.getAsJsonArray("products").add(o("favouriteId", id("fav"), "styleId", styleId));
            for (String brandId : strs(arr(obj(seed, "favourites"), "brands"))) favourites.getAsJsonArray("brands").add(o("favouriteId", id("fav"), "brandId", brandId));
            JsonArray bag = new JsonArray();
            for (JsonObject line : objs(arr(seed, "bag"))) bag.add(o("productId", id("line"), "skuId", s(line, "skuId"), "qty", i(line, "qty")));
            acc.add("bag", bag);
            for (String key : new String[]{"recent", "neft", "social", "savedCards"}) if (!has(acc, key)) acc.add(key, new JsonArray());
            if (!has(acc, "loyalty")) acc.add("loyalty", new JsonObject());
            accounts.put(s(acc, "id"), acc);
        }
        for (JsonObject seed : objs(arr(data, "orders"))) checkout.seedOrder(seed);
    }

    String id(String prefix) {
        return prefix + "-" + (++seq);
    }

    // ---- the route table ----

    void routes(BackendStandIn s) {
        Checkout c = checkout;
        // BlackBolt auth
        s.route("POST", BB + "v3/token", this::token);
        s.route("POST", BB + "forgot-password", this::forgotPassword);
        s.route("PUT", BB + "reset-password", this::resetPassword);
        // account
        s.route("POST", UI + "account", this::createAccount);
        s.route("POST", UI + "account/exists", this::exists);
        s.route("GET", UI + "account", r -> account(user(r)));
        s.route("GET", BG + "account/v2", r -> account(user(r)));
        s.route("PUT", UI + "account/user-info", this::updateUserInfo);
        s.route("PUT", UI + "account/password", this::changePassword);
        s.route("POST", UI + "account/addresses", this::addAddress);
        s.route("PUT", UI + "account/addresses/([^/]+)", this::updateAddress);
        s.route("PUT", UI + "account/addresses/([^/]+)/default", this::defaultAddress);
        s.route("DELETE", UI + "account/addresses/([^/]+)", this::deleteAddress);
        s.route("DELETE", UI + "account/saved-cards", this::deleteCard);
        s.route("GET", UI + "pincodes/([^/]+)", this::pincode);
        s.route("GET", UI + "pincodes/([^/]+)/eligibility", this::eligibility);
        // favourites, devices, events
        s.route("GET", UI + "favourites", r -> favourites(user(r)));
        s.route("GET", BG + "favourite", r -> favourites(user(r)));
        s.route("POST", BG + "favourite/(products|brands|blogs)", this::addFavourites);
        s.route("DELETE", BG + "favourite/([^/]+)/([^/]+)", this::removeFavourite);
        s.route("POST", BG + "notification/addRecords", this::registerDevice);
        s.route("POST", "/jr/event/publish", r -> "recorded");
        // OTPs (login, sign-up, loyalty and wallet)
        s.route("POST", UI + "loyalty/otp", r -> otpSession(s(r.json(), "mobileNumber"), null));
        s.route("POST", UI + "loyalty/otp/resend", r -> otpSession(s(r.json(), "mobileNumber"), s(r.json(), "sessionID")));
        s.route("POST", UI + "loyalty/otp/verify", this::verifyLoyaltyOtp);
        s.route("POST", UI + "payments/wallet/otp", this::walletOtp);
        s.route("POST", UI + "payments/wallet/otp/verify", this::verifyWalletOtp);
        // loyalty
        s.route("GET", UI + "loyalty/users/([^/]+)/brands", this::loyaltyBrands);
        s.route("GET", UI + "loyalty/users/([^/]+)/brands/([^/]+)", this::loyaltyInfo);
        s.route("POST", UI + "loyalty/brands/([^/]*)/transactions", this::loyaltyTransactions);
        // catalogue and content
        s.route("GET", UI + "header", r -> o("status", true, "data", arr(data, "header")));
        s.route("POST", UI + "page-type", r -> cat.pageType(s(r.json(), "typeId")));
        s.route("GET", UI + "brands", r -> cat.allBrands());
        s.route("GET", UI + "stores/brands", r -> cat.storeBrands());
        s.route("POST", UI + "fulfillment-centers", this::fulfillmentCenters);
        s.route("POST", UI + "styles", r -> cat.listing(r.json(), r.q("url")));
        s.route("POST", UI + "styles/new-arrivals", r -> o("status", true, "data", cat.items(cat.newest(p -> b(p, "newArrival"), i(r.json(), "size")))));
        s.route("POST", UI + "styles/nearby-stores", r -> cat.nearbyStores(r.json()));
        s.route("POST", UI + "styles/delivery-options", r -> cat.deliveryOptions(r.json()));
        s.route("POST", UI + "styles/details", r -> style(cat.product(s(r.json(), "styleId"))));
        s.route("POST", UI + "styles/details/by-sku", r -> style(sku(s(r.json(), "skuId"))));
        s.route("POST", UI + "styles/lite", this::lite);
        s.route("POST", UI + "styles/similar(/by-sku)?", this::similar);
        s.route("POST", UI + "styles/carousel", r -> cat.carousel(r.json()));
        s.route("GET", UI + "search/filters", r -> cat.globalFilters());
        s.route("GET", UI + "size-charts/([^/]+)", r -> cat.sizeChart(r.group(1)));
        s.route("POST", UI + "recently-viewed/guest", r -> o("status", true, "data", cat.items(products(strs(arr(r.json(), "styleIds"))))));
        s.route("POST", UI + "recently-viewed/list", this::recentlyViewed);
        s.route("POST", UI + "recently-viewed", this::addRecentlyViewed);
        s.route("GET", UI + "pages/home(/master)?", r -> cat.page("home", null));
        s.route("GET", UI + "pages/categories/([^/]+)", r -> cat.page("category", category(r.group(1))));
        s.route("GET", UI + "pages/brands/([^/]+)", r -> cat.page("brand", brand(r.group(1))));
        s.route("POST", UI + "pages/brands/([^/]+)", r -> cat.page("brand", brand(r.group(1))));
        s.route("GET", UI + "navigation/delight-menu", r -> o("status", true, "data", obj(data, "delightMenu")));
        s.route("GET", UI + "faq", r -> o("status", true, "data", arr(data, "faq")));
        s.route("POST", UI + "offers/terms", this::offerTerms);
        s.route("POST", UI + "contact-us", this::contactUs);
        s.route("GET", UI + "delivery-charges", r -> c.deliveryCharges());
        s.route("POST", UI + "shipping/details", r -> c.shippingDetails(r.json()));
        s.route("POST", UI + "shipping/stores", r -> c.pickupStores(r.json()));
        s.route("GET", "(.*)/verify", this::sproxil);
        // bag, checkout, payments, orders, cancellations, returns, exchanges
        c.routes(s);
    }

    // ---- sessions ----

    JsonObject userOrNull(Req r) throws Fail {
        String header = r.header("Authorization");
        if (header == null) return null;
        String token = header.replaceFirst("(?i)^bearer", "").trim();
        if (token.isEmpty() || token.equals("null")) return null;
        long[] expiry = accessExpiry.get(token);
        if (expiry == null || expiry[0] < System.currentTimeMillis()) throw new Fail(401, o("status", false, "data", a(o("code", 401, "detail", "Please Login to continue."))));
        return accounts.get(accessOwner.get(token));
    }

    JsonObject user(Req r) throws Fail {
        JsonObject acc = userOrNull(r);
        if (acc == null) throw new Fail(401, o("status", false, "data", a(o("code", 401, "detail", "Please Login to continue."))));
        return acc;
    }

    private JsonObject issue(JsonObject acc) {
        String access = "at-" + UUID.randomUUID(), refresh = "rt-" + UUID.randomUUID();
        long minutes = (long) d(settings, "tokenMinutes");
        accessExpiry.put(access, new long[]{System.currentTimeMillis() + minutes * 60_000});
        accessOwner.put(access, s(acc, "id"));
        refreshOwner.put(refresh, s(acc, "id"));
        return o("access_token", access, "refresh_token", refresh, "token_type", "bearer", "expires_in", minutes * 60);
    }

    void expireWalletTokens() {
        synchronized (this) {
            for (JsonObject acc : accounts.values()) acc.remove("walletLinked");
        }
    }

    void expireAccessTokens() {
        synchronized (this) {
            for (long[] expiry : accessExpiry.values()) expiry[0] = 0;
        }
    }

    static Fail bad(int code, String detail) {
        return new Fail(400, o("status", false, "data", a(o("code", code, "detail", detail))));
    }

    /** The error body Utils.resolveServerError reads (type 3, the message also its error type). */
    static Fail serviceError(String message) {
        return new Fail(400, o("status", false, "data", o("statusCode", 400, "status", "FAILED", "message", o("message", message))));
    }

    static String last10(String mobile) {
        String digits = mobile == null ? "" : mobile.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    /** The account with this e-mail (any case) or mobile number, or null. */
    JsonObject find(String user) {
        if (user == null || user.trim().isEmpty()) return null;
        for (JsonObject acc : accounts.values()) {
            if (user.contains("@") ? user.trim().equalsIgnoreCase(s(acc, "email", "")) : last10(user).equals(last10(s(acc, "mobile")))) return acc;
        }
        return null;
    }

    /** An account by its id, mobile or e-mail (the loyalty calls name the user any of these ways). */
    JsonObject member(String any) throws Fail {
        JsonObject acc = accounts.containsKey(any) ? accounts.get(any) : find(any);
        if (acc == null) throw bad(302, "No member found for " + any + ".");
        return acc;
    }

    // ---- sign-in, tokens and passwords ----

    private Object token(Req r) throws Fail {
        JsonObject body = r.json();
        String grant = s(body, "grant_type", "password");
        JsonObject acc;
        switch (grant) {
            case "refresh_token": {
                String owner = refreshOwner.remove(s(body, "refresh_token", ""));
                if (owner == null) throw new Fail(401, o("status", false, "data", a(o("code", 401, "detail", "Your session has expired. Please log in again."))));
                acc = accounts.get(owner);
                break;
            }
            case "social_token":
                return socialLogin(s(body, "social_token", ""));
            case "otp": {
                String mobile = s(obj(body, "mobileNumber"), "mobileNumber");
                acc = find(mobile);
                if (acc == null) throw bad(302, "No account is registered with " + mobile + ". Please sign up.");
                JsonObject otp = obj(body, "otpDetails");
                if (!otpMatches(s(otp, "sessionID"), mobile, s(otp, "passPhrase"))) throw bad(207, "The OTP you entered is incorrect.");
                break;
            }
            default: {
                String username = s(body, "username");
                acc = find(username);
                if (acc == null) throw bad(302, "We could not find an account for " + username + ".");
                if (!s(acc, "password", "").equals(s(body, "password"))) throw bad(207, "The password you entered is incorrect.");
            }
        }
        return o("status", true, "data", issue(acc));
    }

    /** A social token is "google:<email>" or "facebook:<name>" (from the sign-in stand-ins). */
    private Object socialLogin(String token) {
        String email = token.startsWith("google:") ? token.substring("google:".length()) : null;
        for (JsonObject acc : accounts.values()) {
            if (strs(arr(acc, "social")).contains(token) || email != null && email.equalsIgnoreCase(s(acc, "email", ""))) {
                if (!strs(arr(acc, "social")).contains(token)) acc.getAsJsonArray("social").add(token);
                return o("status", true, "data", issue(acc));
            }
        }
        return o("status", true, "data", o("missingFields", email != null ? a("mobileNumber") : a("emailId"), "emailId", email));
    }

    private Object forgotPassword(Req r) throws Fail {
        String username = s(r.json(), "username");
        JsonObject acc = find(username);
        if (acc == null) throw bad(302, "No account is registered with " + username + ".");
        String token = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        resetTokens.put(token, s(acc, "id"));
        lastReset.put(s(acc, "email", "").toLowerCase(Locale.ROOT), token);
        lastReset.put(last10(s(acc, "mobile")), token);
        return null;
    }

    private Object resetPassword(Req r) throws Fail {
        String owner = resetTokens.get(r.q("token") == null ? "" : r.q("token"));
        if (owner == null) throw new Fail(400, o("message", "This reset link is invalid or has expired."));
        String password = s(r.json(), "newPassword", "");
        if (password.length() < 8) throw new Fail(400, o("message", "Your password must have at least 8 characters."));
        JsonObject acc = accounts.get(owner);
        acc.addProperty("password", password);
        resetTokens.remove(r.q("token"));
        return o("message", "Your password has been reset.", "email", s(acc, "email"));
    }

    String lastResetToken(String user) {
        synchronized (this) {
            return user == null ? null : lastReset.get(user.contains("@") ? user.toLowerCase(Locale.ROOT) : last10(user));
        }
    }

    private Object changePassword(Req r) throws Fail {
        JsonObject acc = user(r);
        String password = s(r.json(), "newPassword", "");
        String problem = password.length() < 8 ? "Your password must have at least 8 characters."
                : password.equals(s(acc, "password")) ? "Your new password must differ from the current one." : null;
        if (problem != null) throw new Fail(400, o("status", false, "data", o("message", o("errors", a(o("detail", problem))))));
        acc.addProperty("password", password);
        return o("status", true, "data", "Your password has been changed.");
    }

    // ---- OTPs ----

    /** Sends a new code to a mobile: a new session, or a new code for the given session. */
    private Object otpSession(String mobile, String sessionId) throws Fail {
        if (last10(mobile).length() != 10) throw serviceError("Please enter a valid mobile number.");
        String id = sessionId != null && otpSessions.containsKey(sessionId) ? sessionId : "otp-" + UUID.randomUUID();
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        otpSessions.put(id, o("mobile", last10(mobile), "code", code, "expires", System.currentTimeMillis() + 10 * 60_000));
        lastOtp.put(last10(mobile), code);
        return o("status", true, "data", a(o("sessionID", id)));
    }

    boolean otpMatches(String sessionId, String mobile, String code) {
        JsonObject session = sessionId == null ? null : otpSessions.get(sessionId);
        return session != null && s(session, "mobile").equals(last10(mobile)) && s(session, "code").equals(code)
                && (long) d(session, "expires") > System.currentTimeMillis();
    }

    String lastOtp(String mobile) {
        synchronized (this) {
            return lastOtp.get(last10(mobile));
        }
    }

    private Object verifyLoyaltyOtp(Req r) throws Fail {
        JsonObject body = r.json();
        if (!otpMatches(s(body, "sessionID"), s(body, "mobileNumber"), s(body, "passPhrase"))) {
            throw new Fail(400, o("status", false, "data", o("message", o("detail", "The OTP you entered is incorrect."))));
        }
        JsonObject acc = find(s(body, "mobileNumber"));
        if (acc != null) acc.addProperty("loyaltyVerified", true);
        return o("status", true, "data", o("verified", true));
    }

    private Object walletOtp(Req r) throws Fail {
        user(r);
        JsonObject session = (JsonObject) otpSession(s(r.json(), "mobileNumber"), null);
        return o("status", true, "data", o("state", s(session.getAsJsonArray("data").get(0).getAsJsonObject(), "sessionID")));
    }

    /** A right OTP links the wallet to the account (its token), so later orders need none. */
    private Object verifyWalletOtp(Req r) throws Fail {
        JsonObject acc = user(r);
        JsonObject body = r.json();
        if (!otpMatches(s(body, "state"), s(body, "mobileNumber"), s(body, "otp"))) throw serviceError("FAILED_TO_VALIDATE_PAYTM_OTP");
        acc.addProperty("walletLinked", true);
        String wallet = s(body, "walletName", "Paytm");
        return o("status", true, "data", o("otpvaildated", true, "walletDetails", o("walletName", wallet, "requestedPG", wallet.toLowerCase(Locale.ROOT), "sendOTPFlag", false)));
    }

    // ---- accounts ----

    private Object exists(Req r) {
        JsonObject body = r.json();
        String email = s(body, "emailId");
        String mobile = s(obj(body, "mobileNumber"), "mobileNumber");
        return o("status", true, "emailIdPresent", email != null && find(email) != null, "mobileNumberPresent", mobile != null && find(mobile) != null);
    }

    private Object createAccount(Req r) throws Fail {
        JsonObject body = r.json();
        JsonObject user = obj(body, "userDetails");
        String email = s(user, "emailId"), mobile = s(user, "mobileNumber"), social = s(user, "socialToken");
        String password = s(user, "password");
        if ((email == null || email.isEmpty()) && (mobile == null || mobile.isEmpty())) throw bad(203, "Please enter your e-mail or mobile number.");
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad(203, "Please enter a valid e-mail address.");
        if (mobile != null && !mobile.isEmpty() && !last10(mobile).matches("[6-9]\\d{9}")) throw bad(203, "Please enter a valid ten-digit mobile number.");
        if (email != null && find(email) != null || mobile != null && find(mobile) != null) {
            throw bad(302, "An account already exists with this e-mail or mobile number. Please log in.");
        }
        if ((social == null || social.isEmpty()) && (password == null || password.length() < 8)) throw bad(203, "Your password must have at least 8 characters.");
        if (mobile != null && !mobile.isEmpty()) {
            JsonObject otp = obj(body, "otpDetails");
            if (otp == null || !has(otp, "sessionID")) {
                throw new Fail(400, o("status", false, "data", a(o("code", 605, "detail", "Please verify your mobile number with the OTP we send.", "metaData", o("mobileNumber", mobile)))));
            }
            if (!otpMatches(s(otp, "sessionID"), mobile, s(otp, "passPhrase"))) throw bad(207, "The OTP you entered is incorrect.");
        }
        JsonObject acc = o("id", id("user"), "firstName", s(user, "firstName", ""), "lastName", s(user, "lastName", ""),
                "email", email, "mobile", mobile == null ? null : last10(mobile), "password", password, "gender", s(user, "gender"),
                "addresses", new JsonArray(), "savedCards", new JsonArray(), "bag", new JsonArray(), "recent", new JsonArray(),
                "neft", new JsonArray(), "social", social == null || social.isEmpty() ? new JsonArray() : a(social), "loyalty", new JsonObject(),
                "favourites", o("products", new JsonArray(), "brands", new JsonArray(), "blogs", new JsonArray()));
        accounts.put(s(acc, "id"), acc);
        return o("status", true, "data", o("tokenDetails", issue(acc)));
    }

    /** The account as MyAccountResponse. */
    JsonObject account(JsonObject acc) {
        return o("status", true, "data", o("userId", s(acc, "id"),
                "userInfo", o("firstName", s(acc, "firstName"), "lastName", s(acc, "lastName")),
                "emails", has(acc, "email") ? a(o("emailID", s(acc, "email"), "type", "Primary")) : new JsonArray(),
                "mobileNumbers", has(acc, "mobile") ? a(o("phoneNumber", s(acc, "mobile"), "type", "PRIMARY", "verified", true, "countryCallingCode", "+91")) : new JsonArray(),
                "idmmappings", a(o("idmProvider", "keycloak", "associatedIds", a(s(acc, "id")))),
                "address", arr(acc, "addresses"), "cartQuantity", checkout.bagCount(acc), "gender", s(acc, "gender"),
                "savedCards", arr(acc, "savedCards")));
    }

    private Object updateUserInfo(Req r) throws Fail {
        JsonObject acc = user(r);
        String first = s(r.json(), "firstName", "").trim();
        if (first.isEmpty()) throw bad(203, "Please enter your name.");
        acc.addProperty("firstName", first);
        acc.addProperty("lastName", s(r.json(), "lastName", "").trim());
        return o("firstName", s(acc, "firstName"), "lastName", s(acc, "lastName"));
    }

    // ---- addresses ----

    JsonObject address(JsonObject acc, String addressId) {
        for (JsonObject a : objs(arr(acc, "addresses"))) if (s(a, "addressId").equals(addressId)) return a;
        return null;
    }

    JsonObject defaultAddress(JsonObject acc) {
        for (JsonObject a : objs(arr(acc, "addresses"))) if (b(a, "isDefault")) return a;
        return objs(arr(acc, "addresses")).stream().findFirst().orElse(null);
    }

    private JsonObject saveAddress(JsonObject acc, String addressId, JsonObject in) {
        String[] city = cat.city(s(in, "pincode"));
        double[] at = cat.where(s(in, "pincode"));
        JsonObject address = o("addressId", addressId, "id", addressId, "name", s(in, "name", "").trim(), "firstLine", s(in, "firstLine", "").trim(),
                "secondLine", s(in, "secondLine", ""), "city", s(in, "city", city == null ? "" : city[0]), "state", s(in, "state", city == null ? "" : city[1]),
                "pincode", s(in, "pincode"), "mobileNumber", last10(s(in, "mobileNumber")), "latitude", at == null ? 0 : at[0], "longitude", at == null ? 0 : at[1],
                "isDefault", b(in, "isDefault") || arr(acc, "addresses").size() == 0, "isReturnable", !cat.modes(s(in, "pincode")).isEmpty(),
                "lastModifiedDate", Instant.now().toString().replaceFirst("\\.\\d+Z$", "Z"));
        JsonArray list = acc.getAsJsonArray("addresses");
        JsonObject old = address(acc, addressId);
        if (old != null) {
            address.addProperty("isDefault", b(old, "isDefault") || b(in, "isDefault"));
            list.set(objs(list).indexOf(old), address);
        } else {
            list.add(address);
        }
        if (b(address, "isDefault")) for (JsonObject a : objs(list)) if (a != address) a.addProperty("isDefault", false);
        return address;
    }

    private static void checkAddress(JsonObject in, Catalogue cat) throws Fail {
        if (s(in, "name", "").trim().isEmpty()) throw bad(203, "Please enter the name.");
        if (s(in, "firstLine", "").trim().isEmpty()) throw bad(203, "Please enter the address.");
        if (!s(in, "mobileNumber", "").matches("(\\+?91)?[6-9]\\d{9}")) throw bad(203, "Please enter a valid ten-digit mobile number.");
        if (cat.city(s(in, "pincode")) == null) throw bad(203, "Please enter a valid six-digit pincode.");
    }

    private Object addAddress(Req r) throws Fail {
        JsonObject acc = user(r);
        JsonObject in = obj(r.json(), "address") != null ? obj(r.json(), "address") : r.json();
        checkAddress(in, cat);
        JsonObject address = saveAddress(acc, id("addr"), in);
        return o(s(address, "addressId"), address);
    }

    private Object updateAddress(Req r) throws Fail {
        JsonObject acc = user(r);
        if (address(acc, r.group(1)) == null) throw bad(203, "This address no longer exists.");
        checkAddress(r.json(), cat);
        JsonObject address = saveAddress(acc, r.group(1), r.json());
        return o(s(address, "addressId"), address);
    }

    private Object defaultAddress(Req r) throws Fail {
        JsonObject acc = user(r);
        JsonObject address = address(acc, r.group(1));
        if (address == null) throw bad(203, "This address no longer exists.");
        for (JsonObject a : objs(arr(acc, "addresses"))) a.addProperty("isDefault", a == address);
        return address;
    }

    private Object deleteAddress(Req r) throws Fail {
        JsonObject acc = user(r);
        JsonObject address = address(acc, r.group(1));
        if (address == null) throw bad(203, "This address no longer exists.");
        JsonArray list = acc.getAsJsonArray("addresses");
        list.remove(address);
        if (b(address, "isDefault") && list.size() > 0) list.get(0).getAsJsonObject().addProperty("isDefault", true);
        return o("addressType", "shipping", "msg", "Address removed.");
    }

    private Object deleteCard(Req r) throws Fail {
        JsonObject acc = user(r);
        JsonArray cards = acc.getAsJsonArray("savedCards");
        for (JsonObject card : objs(cards)) {
            if (s(card, "cardToken").equals(s(r.json(), "cardToken"))) {
                cards.remove(card);
                return o("status", true, "data", "Card removed.");
            }
        }
        throw bad(203, "This card is no longer saved.");
    }

    private Object pincode(Req r) throws Fail {
        userOrNull(r);
        String[] city = cat.city(r.group(1));
        if (city == null) throw bad(203, "Please enter a valid six-digit pincode.");
        return o("status", true, "pincode", r.group(1), "city", city[0], "state", city[1]);
    }

    private Object eligibility(Req r) throws Fail {
        JsonObject acc = user(r);
        JsonArray addresses = new JsonArray();
        for (JsonObject a : objs(arr(acc, "addresses"))) if (r.group(1).equals(s(a, "pincode"))) addresses.add(a);
        return o("returnAvailability", !cat.modes(r.group(1)).isEmpty(), "shippingAddress", addresses);
    }

    // ---- favourites and recently viewed ----

    JsonObject favourites(JsonObject acc) {
        JsonObject fav = obj(acc, "favourites");
        JsonArray products = new JsonArray(), brands = new JsonArray(), blogs = new JsonArray();
        for (JsonObject f : objs(arr(fav, "products"))) {
            JsonObject p = cat.product(s(f, "styleId"));
            if (p == null) continue;
            JsonObject item = cat.styleItem(p);
            JsonArray skus = new JsonArray();
            for (String sku : cat.skusOf(p)) skus.add(cat.sku(sku, false));
            item.addProperty("favouriteId", s(f, "favouriteId"));
            item.addProperty("skuId", cat.skusOf(p).size() == 1 ? cat.skusOf(p).get(0) : null);
            item.add("skus", skus);
            item.addProperty("sizeMappingEnabled", false);
            item.addProperty("tenantSizeLabel", "Size");
            products.add(item);
        }
        for (JsonObject f : objs(arr(fav, "brands"))) {
            JsonObject b = cat.brands.get(s(f, "brandId"));
            if (b != null) brands.add(o("brandId", s(b, "brandId"), "favouriteId", s(f, "favouriteId"), "url", s(b, "url"),
                    "image", o("large", s(b, "logo"), "medium", s(b, "logo"), "thumbnail", s(b, "logo"))));
        }
        for (JsonObject f : objs(arr(fav, "blogs"))) {
            JsonObject blog = obj(obj(data, "blogs"), s(f, "blogId"));
            blogs.add(o("blogId", s(f, "blogId"), "favouriteId", s(f, "favouriteId"), "title", s(blog, "title", s(f, "blogId")),
                    "description", s(blog, "description"), "url", s(blog, "url"), "image", o("large", s(blog, "image"), "medium", s(blog, "image"))));
        }
        return o("status", true, "data", o("products", products, "brands", brands, "blogs", blogs));
    }

    /** Adds favourites; ids that name nothing are left out of the answer (rejected). */
    private Object addFavourites(Req r) throws Fail {
        JsonObject acc = user(r);
        String type = r.group(1);
        String key = type.equals("products") ? "styleId" : type.equals("brands") ? "brandId" : "blogId";
        JsonArray list = obj(acc, "favourites").getAsJsonArray(type);
        JsonArray out = new JsonArray();
        for (JsonObject item : objs(r.body != null && r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray())) {
            String id = s(item, key);
            boolean known = type.equals("products") ? cat.product(id) != null : type.equals("brands") ? cat.brands.containsKey(id) : id != null;
            if (!known) continue;
            JsonObject fav = objs(list).stream().filter(f -> id.equals(s(f, key))).findFirst().orElse(null);
            if (fav == null) {
                fav = o("favouriteId", id("fav"), key, id);
                list.add(fav);
            }
            out.add(o("id", id, "favouriteId", s(fav, "favouriteId")));
        }
        return o("status", true, "data", out);
    }

    void addFavourite(JsonObject acc, String styleId) {
        JsonArray list = obj(acc, "favourites").getAsJsonArray("products");
        if (objs(list).stream().noneMatch(f -> styleId.equals(s(f, "styleId")))) list.add(o("favouriteId", id("fav"), "styleId", styleId));
    }

    private Object removeFavourite(Req r) throws Fail {
        JsonObject acc = user(r);
        String type = r.group(1).toLowerCase(Locale.ROOT);
        String list = type.startsWith("product") ? "products" : type.startsWith("brand") ? "brands" : "blogs";
        JsonArray favs = obj(acc, "favourites").getAsJsonArray(list);
        for (JsonObject f : objs(favs)) {
            for (Map.Entry<String, JsonElement> e : f.entrySet()) {
                if (e.getValue().getAsString().equals(r.group(2))) {
                    favs.remove(f);
                    return o("status", true, "data", "Removed from favourites.");
                }
            }
        }
        throw bad(203, "This is not in your favourites.");
    }

    List<JsonObject> products(List<String> styleIds) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : styleIds) if (cat.product(id) != null) list.add(cat.product(id));
        return Catalogue.distinct(list, p -> s(p, "id"));
    }

    private Object addRecentlyViewed(Req r) throws Fail {
        JsonObject acc = userOrNull(r);
        if (acc != null) {
            JsonArray recent = acc.getAsJsonArray("recent");
            for (JsonObject style : objs(arr(r.json(), "styles"))) {
                String id = s(style, "styleId");
                if (cat.product(id) == null) continue;
                List<String> ids = strs(recent);
                ids.remove(id);
                ids.add(0, id);
                recent = Json.v(ids.subList(0, Math.min(30, ids.size()))).getAsJsonArray();
            }
            acc.add("recent", recent);
        }
        return o("status", true, "data", "recorded");
    }

    private Object recentlyViewed(Req r) throws Fail {
        JsonObject acc = user(r);
        int size = Math.max(1, i(r.json(), "pageSize") == 0 ? 30 : i(r.json(), "pageSize"));
        int page = Math.max(1, i(r.json(), "pageNumber"));
        List<JsonObject> list = products(strs(arr(acc, "recent")));
        return o("status", true, "data", cat.items(list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size))));
    }

    private Object similar(Req r) {
        JsonObject body = r.json();
        JsonObject req = o("pageSize", i(body, "pageSize") == 0 ? 10 : i(body, "pageSize"), "pageNumber", Math.max(1, i(body, "pageNumber")),
                "similarProductsRequest", o("styleId", s(body, "styleId"), "skuId", s(body, "skuId")));
        if (!has(body, "styleId")) obj(req, "similarProductsRequest").remove("styleId");
        JsonObject listing = obj(cat.listing(req, null), "data");
        return o("status", true, "data", obj(listing, "styles").get("styleList"));
    }

    private JsonObject sku(String skuId) {
        return cat.productOfSku(skuId);
    }

    private Object style(JsonObject p) {
        return p == null ? o("status", false, "data", null) : o("status", true, "data", cat.styleDetails(p));
    }

    private Object lite(Req r) throws Fail {
        JsonObject acc = userOrNull(r);
        JsonObject p = cat.productOfSku(s(r.json(), "skuId"));
        if (p == null) return o("status", false, "data", null);
        JsonObject item = cat.styleItem(p);
        if (acc != null) {
            for (JsonObject f : objs(arr(obj(acc, "favourites"), "products"))) {
                if (s(f, "styleId").equals(s(p, "id"))) item.addProperty("favouriteId", s(f, "favouriteId"));
            }
        }
        return o("status", true, "data", item);
    }

    JsonObject brand(String any) throws Fail {
        for (JsonObject b : cat.brands.values()) {
            if (any.equalsIgnoreCase(s(b, "brandId")) || any.equalsIgnoreCase(s(b, "brandName")) || strs(arr(b, "legalBrandName")).contains(any)) return b;
        }
        throw bad(203, "No brand " + any + ".");
    }

    private JsonObject category(String id) throws Fail {
        JsonObject c = cat.categories.get(id);
        if (c == null) throw bad(203, "No category " + id + ".");
        return c;
    }

    // ---- loyalty ----

    /** A member's points per loyalty brand, with their value in rupees. */
    JsonArray memberBrands(JsonObject acc) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : obj(acc, "loyalty").entrySet()) {
            JsonObject l = e.getValue().getAsJsonObject();
            JsonObject brand = loyaltyBrand(e.getKey());
            list.add(o("brand", e.getKey(), "logoURL", s(brand, "logo"), "loyaltyTier", s(l, "tier"), "totalPoints", d(l, "points"),
                    "loyaltyValue", Json.money(d(l, "points") * d(settings, "pointValue")), "earnedPoints", d(l, "earned")));
        }
        return list;
    }

    double loyaltyValue(JsonObject acc) {
        double value = 0;
        for (JsonObject l : objs(memberBrands(acc))) value += d(l, "loyaltyValue");
        return Json.money(value);
    }

    JsonObject loyaltyBrand(String any) {
        for (JsonObject b : objs(arr(data, "loyaltyBrands"))) {
            if (any.equalsIgnoreCase(s(b, "brand")) || any.equalsIgnoreCase(s(b, "brandId"))) return b;
        }
        return null;
    }

    private Object loyaltyBrands(Req r) throws Fail {
        return o("status", true, "data", memberBrands(member(r.group(1))));
    }

    private Object loyaltyInfo(Req r) throws Fail {
        member(r.group(1));
        JsonObject b = loyaltyBrand(r.group(2));
        if (b == null) throw bad(203, "No loyalty programme for " + r.group(2) + ".");
        return o("status", true, "brandName", s(b, "brand"), "data", o("expiry_criteria", s(b, "expiry"), "points_conversion", s(b, "conversion"),
                "burn_cap", s(b, "burnCap"), "tier_downgrade_criteria", s(b, "downgrade"), "tiers", arr(b, "tiers")));
    }

    private Object loyaltyTransactions(Req r) throws Fail {
        JsonObject body = r.json();
        JsonObject acc = member(s(body, "mobileNumber", ""));
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : obj(acc, "loyalty").entrySet()) {
            JsonObject brand = loyaltyBrand(e.getKey());
            if (!r.group(1).isEmpty() && (brand == null || loyaltyBrand(r.group(1)) != brand)) continue;
            all.addAll(objs(arr(e.getValue().getAsJsonObject(), "transactions")));
        }
        all.sort((x, y) -> s(y, "billingDate", "").compareTo(s(x, "billingDate", "")));
        int page = Math.max(1, i(body, "page")), size = 10;
        JsonArray list = new JsonArray();
        all.stream().skip((long) (page - 1) * size).limit(size).forEach(list::add);
        return o("status", true, "data", o("pageNumber", page, "totalPages", Math.max(1, (all.size() + size - 1) / size), "totalItems", all.size(), "transactions", list));
    }

    /** Adds (or, negative, burns) a member's points on a brand and records the transaction. */
    void addPoints(JsonObject acc, String brand, double points, String from) {
        JsonObject l = obj(obj(acc, "loyalty"), brand);
        if (l == null) {
            JsonObject b = loyaltyBrand(brand);
            l = o("tier", s(arr(b, "tiers").get(0).getAsJsonObject(), "type"), "points", 0, "earned", 0, "transactions", new JsonArray());
            obj(acc, "loyalty").add(brand, l);
        }
        l.addProperty("points", Math.max(0, d(l, "points") + points));
        if (points > 0) l.addProperty("earned", d(l, "earned") + points);
        l.getAsJsonArray("transactions").add(o("purchasedFrom", from, "billingDate", Instant.now().toString().substring(0, 10),
                "points", points, "loyaltyBalance", d(l, "points")));
    }

    // ---- devices, content, contact, stores, verification ----

    private Object registerDevice(Req r) throws Fail {
        userOrNull(r);
        String deviceId = s(r.json(), "deviceId", id("device"));
        devices.put(deviceId, s(r.json(), "token"));
        return o("status", true, "data", o("deviceId", deviceId));
    }

    private Object offerTerms(Req r) {
        JsonArray terms = new JsonArray();
        for (String name : strs(arr(r.json(), "promotionNames"))) {
            for (JsonObject p : cat.promotions.values()) {
                if (name.equalsIgnoreCase(s(p, "id")) || name.equalsIgnoreCase(s(p, "name")) || name.equalsIgnoreCase(s(p, "displayName"))) terms.add(s(p, "tnc"));
            }
        }
        return o("status", true, "data", o("promotionsTnC", terms));
    }

    private Object contactUs(Req r) throws Fail {
        JsonObject body = r.json();
        if (!s(body, "name", "").trim().matches("[A-Za-z ]+")) throw bad(203, "Please enter your name (letters and spaces).");
        if (!s(body, "email", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad(203, "Please enter a valid e-mail address.");
        if (s(body, "subject", "").trim().isEmpty() || s(body, "message", "").trim().isEmpty()) throw bad(203, "Please enter a subject and a message.");
        messages.add(body);
        return o("status", true, "data", "Thank you for writing to us. We will reply within 48 hours.");
    }

    private Object fulfillmentCenters(Req r) throws Fail {
        JsonObject body = r.json();
        String pin = s(body, "pinCode");
        double[] at = cat.where(pin);
        if (at == null) throw bad(203, "Please enter a valid pincode.");
        List<String> wanted = strs(arr(body, "brands"));
        if (has(body, "parentBrand")) {
            try {
                wanted.addAll(strs(arr(brand(s(body, "parentBrand")), "legalBrandName")));
            } catch (Fail unknownBrand) {
                // not a brand ("" or "All Brands"): the brands list alone decides, an empty one meaning all
            }
        }
        JsonArray stores = new JsonArray();
        for (JsonObject st : cat.storesNear(pin, d(settings, "storeLocatorKm"))) {
            if (wanted.isEmpty() || strs(arr(st, "brands")).stream().anyMatch(wanted::contains)) stores.add(st);
        }
        return o("stores", stores, "currentLocation", o("latitude", at[0], "longitude", at[1]));
    }

    private Object sproxil(Req r) {
        String pin = r.q("pin") == null ? "" : r.q("pin").trim();
        String product = s(obj(data, "sproxilPins"), pin);
        if (product == null) {
            return o("status", "failure", "message", "We could not verify this code. The product may not be genuine.", "pin_message", "Invalid code: " + pin);
        }
        int times = sproxilChecks.merge(pin, 1, Integer::sum);
        return o("status", "success", "message", "Genuine product: " + product, "pin_message", "This code has been verified " + times + (times == 1 ? " time." : " times."));
    }
}
