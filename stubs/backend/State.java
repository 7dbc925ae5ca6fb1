/*
 * Stand-in for the app's OTT backend, image CDN and HLS edge: the state of the backend stand-in
 * (settings, users, tokens, OTPs, device codes, lists, subscriptions, coupons), kept in memory.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the stand-in remembers between requests. Every method is synchronized: the server answers on
 * several threads.
 */
final class State {

    static final Duration OTP_LIFETIME = Duration.ofMinutes(5);
    static final Duration DEVICE_CODE_LIFETIME = Duration.ofMinutes(10);
    static final Duration TOKEN_LIFETIME = Duration.ofDays(30);
    static final int DEVICE_CODE_INTERVAL = 5;

    private static final SecureRandom RANDOM = new SecureRandom();

    /** A user known by phone number. */
    static final Duration GRACE = Duration.ofDays(3);

    static final class User {
        final String id;
        final String phone;
        String name;
        String email;
        String gender;
        final Set<String> watchList = new LinkedHashSet<>();
        final Set<String> likes = new LinkedHashSet<>();
        final Map<String, Integer> positions = new LinkedHashMap<>();
        final List<JsonObject> subscriptions = new ArrayList<>();
        final List<JsonObject> payments = new ArrayList<>();
        final List<String> history = new ArrayList<>();
        /** How many live sessions (devices) may play at once; 0 for no rule. */
        int maxSessions;

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    /** What a token stands for: a user, or an anonymous device (user null). */
    static final class Session {
        final String token;
        final User user;
        final String anonymousId;
        final Instant expires;

        Session(String token, User user, String anonymousId, Instant expires) {
            this.token = token;
            this.user = user;
            this.anonymousId = anonymousId;
            this.expires = expires;
        }
    }

    private static final class Otp {
        final String phone;
        final String code;
        final String reference;
        final Instant expires;

        Otp(String phone, String code, String reference, Instant expires) {
            this.phone = phone;
            this.code = code;
            this.reference = reference;
            this.expires = expires;
        }
    }

    /** A device-code login: issued to the TV, approved elsewhere, then exchanged for tokens once. */
    static final class DeviceCode {
        final String deviceCode;
        final String userCode;
        final String deviceName;
        final Instant expires;
        User approvedBy;
        boolean used;

        DeviceCode(String deviceCode, String userCode, String deviceName, Instant expires) {
            this.deviceCode = deviceCode;
            this.userCode = userCode;
            this.deviceName = deviceName;
            this.expires = expires;
        }
    }

    private static final class Coupon {
        final String code;
        final String packageId;
        final int usageLimit;
        int used;

        Coupon(String code, String packageId, int usageLimit) {
            this.code = code;
            this.packageId = packageId;
            this.usageLimit = usageLimit;
        }
    }

    private final BackendStub stub;
    private final Catalogue catalogue;
    private final Map<String, String> settings = new LinkedHashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new LinkedHashMap<>();
    private final List<Otp> otps = new ArrayList<>();
    private final List<DeviceCode> deviceCodes = new ArrayList<>();
    private final Map<String, String> accountKitCodes = new LinkedHashMap<>();
    private final Set<String> accountKitLogins = new LinkedHashSet<>();
    private final Map<String, Coupon> coupons = new LinkedHashMap<>();
    private int nextUserId = 5001;
    private int nextSubscriptionId = 1;

    State(BackendStub stub, Catalogue catalogue) {
        this.stub = stub;
        this.catalogue = catalogue;
        for (Map.Entry<String, JsonElement> e : catalogue.data.getAsJsonObject("settings").entrySet()) {
            settings.put(e.getKey(), e.getValue().getAsString());
        }
        for (JsonElement e : catalogue.data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = new User(Catalogue.str(u, "id"), Catalogue.str(u, "phone"));
            user.name = Catalogue.str(u, "name");
            user.email = Catalogue.str(u, "email");
            user.gender = Catalogue.str(u, "gender");
            user.maxSessions = u.has("maxSessions") ? u.get("maxSessions").getAsInt() : 0;
            users.add(user);
        }
    }

    // ---- settings ----------------------------------------------------------------------------

    synchronized void setSetting(String key, String value) {
        if (!settings.containsKey(key)) {
            throw new IllegalArgumentException("unknown backend setting: " + key + " (known: " + settings.keySet() + ")");
        }
        settings.put(key, value);
    }

    synchronized String setting(String key) {
        return settings.get(key);
    }

    boolean flag(String key) {
        return Boolean.parseBoolean(setting(key));
    }

    // ---- users and tokens --------------------------------------------------------------------

    /** The user with this id or phone number (digits compared, so "+880..." and "880..." match), or null. */
    synchronized User user(String phoneOrId) {
        if (phoneOrId == null) {
            return null;
        }
        String digits = phoneOrId.replaceAll("[^0-9]", "");
        for (User u : users) {
            if (u.id.equals(phoneOrId) || (!digits.isEmpty() && (u.phone.equals(digits) || u.phone.endsWith(digits) && digits.length() >= 10))) {
                return u;
            }
        }
        return null;
    }

    /** The user of this phone number, registered now when new (as a first OTP login does). */
    synchronized User userForPhone(String phone) {
        User u = user(phone);
        if (u == null) {
            u = new User(String.valueOf(nextUserId++), phone.replaceAll("[^0-9]", ""));
            u.name = "";
            u.email = "";
            u.gender = "";
            users.add(u);
            stub.log("new user " + u.id + " registered for phone " + u.phone);
        }
        return u;
    }

    User firstUser() {
        return users.get(0);
    }

    /** Issues a token (JWT-shaped: header.claims.signature) for a user, or an anonymous one for user null. */
    synchronized Session issueToken(User user, String anonymousId) {
        Instant now = Instant.now();
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", user != null ? user.id : "anonymous:" + anonymousId);
        claims.addProperty("type", user != null ? "user" : "anonymous");
        if (user != null) {
            claims.addProperty("phone", user.phone);
        }
        claims.addProperty("iat", now.getEpochSecond());
        claims.addProperty("exp", now.plus(TOKEN_LIFETIME).getEpochSecond());
        claims.addProperty("jti", random(12));
        // The claims carry a refresh token for the same session, where the app reads it.
        String refresh = random(40);
        claims.addProperty("refresh_token", refresh);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String token = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "." + random(32);
        Session s = new Session(token, user, anonymousId, now.plus(TOKEN_LIFETIME));
        sessions.put(token, s);
        refreshTokens.put(refresh, token);
        stub.log("token issued: " + (user != null ? "user " + user.id + " (" + user.phone + ")" : "anonymous " + anonymousId));
        return s;
    }

    /** A refresh token that stands for the same user as the access token. */
    synchronized String refreshTokenFor(Session s) {
        String refresh = random(40);
        refreshTokens.put(refresh, s.token);
        return refresh;
    }

    /** A new token for the session a refresh token was given with (each refresh token is good once), or null. */
    synchronized Session refresh(String refreshToken) {
        String old = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        Session s = old == null ? null : sessions.remove(old);
        return s == null ? null : issueToken(s.user, s.anonymousId);
    }

    synchronized Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        return s == null || s.expires.isBefore(Instant.now()) ? null : s;
    }

    /** True when the session is one more than its user's rule allows: the user's earlier live sessions play first. */
    synchronized boolean restricted(Session session) {
        if (session == null || session.user == null || session.user.maxSessions <= 0) {
            return false;
        }
        int earlier = 0;
        for (Session s : sessions.values()) {
            if (s == session) {
                break;
            }
            earlier += s.user == session.user && s.expires.isAfter(Instant.now()) ? 1 : 0;
        }
        return earlier >= session.user.maxSessions;
    }

    synchronized void revoke(String token) {
        if (sessions.remove(token) != null) {
            stub.log("token revoked");
        }
    }

    /** How many users like this content. */
    synchronized int likeCount(String contentId) {
        int n = 0;
        for (User u : users) {
            n += u.likes.contains(contentId) ? 1 : 0;
        }
        return n;
    }

    // ---- OTP ---------------------------------------------------------------------------------

    /** Sends a new random 6-digit code to the phone (logged as the SMS) and returns its reference. */
    synchronized String sendOtp(String phone) {
        return sendOtp(phone, 6);
    }

    /** As {@link #sendOtp(String)}, with a code of the given number of digits (the older app asks for 4). */
    synchronized String sendOtp(String phone, int digits) {
        String code = String.format("%0" + digits + "d", RANDOM.nextInt((int) Math.pow(10, digits)));
        String reference = random(16);
        otps.add(new Otp(phone.replaceAll("[^0-9]", ""), code, reference, Instant.now().plus(OTP_LIFETIME)));
        stub.log("SMS to " + phone + ": Your verification code is " + code);
        return reference;
    }

    /**
     * Checks a code: the reference names the OTP when given, else the newest for the phone. A code
     * is good once; null when wrong, expired or used.
     */
    synchronized User verifyOtp(String phone, String reference, String code) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        for (int i = otps.size() - 1; i >= 0; i--) {
            Otp otp = otps.get(i);
            boolean match = reference != null && !reference.isEmpty() ? otp.reference.equals(reference)
                    : !digits.isEmpty() && (otp.phone.equals(digits) || otp.phone.endsWith(digits) || digits.endsWith(otp.phone));
            if (!match) {
                continue;
            }
            if (otp.expires.isBefore(Instant.now()) || code == null || !otp.code.equals(code.trim())) {
                stub.log("OTP check failed for " + otp.phone);
                return null;
            }
            otps.remove(i);
            return userForPhone(otp.phone);
        }
        stub.log("OTP check failed: no code was sent" + (digits.isEmpty() ? "" : " to " + digits));
        return null;
    }

    synchronized String lastOtp(String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        for (int i = otps.size() - 1; i >= 0; i--) {
            if (otps.get(i).phone.endsWith(digits) || digits.endsWith(otps.get(i).phone)) {
                return otps.get(i).code;
            }
        }
        return null;
    }

    // ---- device-code login -------------------------------------------------------------------

    synchronized DeviceCode issueDeviceCode(String deviceName) {
        String letters = "BCDFGHJKLMNPQRSTVWXZ23456789";
        StringBuilder userCode = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            if (i == 4) {
                userCode.append('-');
            }
            userCode.append(letters.charAt(RANDOM.nextInt(letters.length())));
        }
        DeviceCode dc = new DeviceCode(random(32), userCode.toString(), deviceName, Instant.now().plus(DEVICE_CODE_LIFETIME));
        deviceCodes.add(dc);
        stub.log("device code issued for \"" + deviceName + "\": user code " + dc.userCode
                + " (enter it at " + catalogue.base() + "activate; the start command's step 'approve' does it)");
        return dc;
    }

    synchronized DeviceCode deviceCode(String deviceCode) {
        for (DeviceCode dc : deviceCodes) {
            if (dc.deviceCode.equals(deviceCode)) {
                return dc;
            }
        }
        return null;
    }

    /** Approves the newest pending, unexpired code or the one with this user code; returns its user code or null. */
    synchronized String approveDeviceCode(String phoneOrUserId) {
        User user = phoneOrUserId == null ? firstUser() : userForPhone(phoneOrUserId);
        for (int i = deviceCodes.size() - 1; i >= 0; i--) {
            DeviceCode dc = deviceCodes.get(i);
            if (dc.approvedBy == null && !dc.used && dc.expires.isAfter(Instant.now())) {
                dc.approvedBy = user;
                stub.log("device code " + dc.userCode + " approved by user " + user.id + " (" + user.phone + ")");
                return dc.userCode;
            }
        }
        stub.log("approve: no pending device code");
        return null;
    }

    synchronized String approveUserCode(String userCode, User user) {
        for (DeviceCode dc : deviceCodes) {
            if (dc.userCode.equalsIgnoreCase(userCode) && dc.approvedBy == null && dc.expires.isAfter(Instant.now())) {
                dc.approvedBy = user;
                stub.log("device code " + dc.userCode + " approved by user " + user.id + " (" + user.phone + ")");
                return dc.userCode;
            }
        }
        return null;
    }

    // ---- Account Kit -------------------------------------------------------------------------

    /** A new authorization code for a phone number, as Account Kit's server gives its login screen. */
    synchronized String issueAccountKitCode(String phone) {
        String code = random(24);
        accountKitCodes.put(code, phone);
        stub.log("Account Kit code issued for " + phone);
        return code;
    }

    /** The user of a code (each good once; registered now when new), whose login is then due; null for an unknown code. */
    synchronized User registerAccountKitCode(String code) {
        String phone = code == null ? null : accountKitCodes.remove(code);
        if (phone == null) {
            return null;
        }
        User u = userForPhone(phone);
        accountKitLogins.add(u.phone);
        return u;
    }

    /** The user whose Account Kit registration awaits this login (once), or null. */
    synchronized User accountKitLogin(String phone) {
        return phone != null && accountKitLogins.remove(phone.replaceAll("[^0-9]", "")) ? user(phone) : null;
    }

    // ---- subscriptions and coupons -------------------------------------------------------------

    synchronized void addCoupon(String code, String packageId, int usageLimit) {
        if (catalogue.pkg(packageId) == null) {
            throw new IllegalArgumentException("no such package: " + packageId);
        }
        coupons.put(code.toUpperCase(java.util.Locale.ROOT), new Coupon(code, packageId, usageLimit));
    }

    /** The coupon's package id when the code exists and has uses left; else null. */
    synchronized String couponPackage(String code) {
        Coupon c = code == null ? null : coupons.get(code.trim().toUpperCase(java.util.Locale.ROOT));
        return c == null || c.used >= c.usageLimit ? null : c.packageId;
    }

    synchronized JsonObject couponJson(String code) {
        Coupon c = coupons.get(code.trim().toUpperCase(java.util.Locale.ROOT));
        JsonObject pkg = catalogue.pkg(c.packageId);
        JsonObject o = new JsonObject();
        o.addProperty("platformId", catalogue.platformId);
        o.addProperty("couponCode", c.code);
        o.addProperty("couponId", "cp-" + c.code);
        o.addProperty("totalUsed", c.used);
        o.addProperty("uuid", "cp-" + c.code);
        o.addProperty("from", Instant.now().minus(Duration.ofDays(1)).toString());
        o.addProperty("countryCode", setting("country"));
        o.addProperty("discount", 100);
        o.addProperty("to", Instant.now().plus(Duration.ofDays(30)).toString());
        o.addProperty("discountType", "PERCENTAGE");
        o.addProperty("currency", Catalogue.str(pkg, "currency"));
        o.addProperty("usageLimit", c.usageLimit);
        com.google.gson.JsonArray packages = new com.google.gson.JsonArray();
        packages.add(SubscriptionRoutes.packageItem(this, pkg));
        o.add("packages", packages);
        o.addProperty("status", "ACTIVE");
        return o;
    }

    /** Uses one redemption of a coupon and grants its package; null when the coupon is not valid. */
    synchronized JsonObject redeemCoupon(User user, String code) {
        String packageId = couponPackage(code);
        if (packageId == null) {
            return null;
        }
        coupons.get(code.trim().toUpperCase(java.util.Locale.ROOT)).used++;
        JsonObject sub = grantSubscription(user.id, packageId, "COUPON");
        sub.addProperty("paymentMethod", "COUPON");
        return sub;
    }

    /** Adds an active subscription to a package for the user (test grant or free coupon). */
    synchronized JsonObject grantSubscription(String phoneOrUserId, String packageId, String gateway) {
        User user = userForPhone(phoneOrUserId);
        JsonObject pkg = catalogue.pkg(packageId);
        if (pkg == null) {
            throw new IllegalArgumentException("no such package: " + packageId);
        }
        Instant now = Instant.now();
        JsonObject s = new JsonObject();
        String id = "sub-" + nextSubscriptionId++;
        s.addProperty("activationChannel", "ANDROID-TV");
        s.addProperty("activationDate", now.toString());
        s.addProperty("chargingMsisdn", user.phone);
        s.addProperty("expiryDate", now.plus(Duration.ofDays(Catalogue.num(pkg, "numberOfDays"))).toString());
        s.addProperty("renewalDate", now.plus(Duration.ofDays(Catalogue.num(pkg, "numberOfDays"))).toString());
        s.addProperty("gateway", gateway);
        s.addProperty("packageBillingPeriod", Catalogue.str(pkg, "billingPeriod"));
        s.addProperty("packageCurrency", Catalogue.str(pkg, "currency"));
        s.addProperty("packageId", Catalogue.str(pkg, "id"));
        s.addProperty("packagePrice", pkg.get("price").getAsDouble());
        s.addProperty("packageType", Catalogue.str(pkg, "packageType"));
        s.addProperty("paymentMethod", gateway);
        s.addProperty("platformId", catalogue.platformId);
        s.addProperty("recurringEnabled", false);
        s.addProperty("state", "ACTIVE");
        s.addProperty("subscriptionFrom", "ANDROID-TV");
        s.addProperty("transactionId", "tx-" + random(10));
        s.addProperty("userId", user.id);
        s.addProperty("uuid", id);
        user.subscriptions.add(s);
        JsonObject payment = new JsonObject();
        payment.addProperty("basePrice", pkg.get("price").getAsDouble());
        payment.addProperty("discount", pkg.get("price").getAsDouble());
        payment.addProperty("gateway", gateway);
        payment.addProperty("packageCurrency", Catalogue.str(pkg, "currency"));
        payment.addProperty("packageId", Catalogue.str(pkg, "id"));
        payment.addProperty("packageType", Catalogue.str(pkg, "packageType"));
        payment.addProperty("paymentDate", now.toString());
        payment.addProperty("paymentId", "pay-" + random(8));
        payment.addProperty("paymentMethod", gateway);
        payment.addProperty("platformId", catalogue.platformId);
        payment.addProperty("state", "SUCCESS");
        payment.addProperty("subscriptionId", id);
        payment.addProperty("tax", 0.0);
        payment.addProperty("userId", user.id);
        payment.addProperty("uuid", "pay-" + id);
        user.payments.add(payment);
        stub.log("subscription " + id + " to " + packageId + " granted to user " + user.id + " (" + gateway + ")");
        return s;
    }

    /** The user's subscriptions in state ACTIVE and not past expiry. */
    synchronized List<JsonObject> activeSubscriptions(User user) {
        List<JsonObject> list = new ArrayList<>();
        if (user != null) {
            for (JsonObject s : user.subscriptions) {
                if ("ACTIVE".equals(Catalogue.str(s, "state")) && Instant.parse(Catalogue.str(s, "expiryDate")).isAfter(Instant.now())) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    /** True when one of the user's subscriptions ended less than GRACE ago: the grace period. */
    synchronized boolean inGracePeriod(User user) {
        if (user != null) {
            for (JsonObject s : user.subscriptions) {
                Instant expiry = Instant.parse(Catalogue.str(s, "expiryDate"));
                if (expiry.isBefore(Instant.now()) && expiry.plus(GRACE).isAfter(Instant.now())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when the user may watch this content: free, or covered by an active subscription (or its rental). */
    synchronized boolean entitled(User user, JsonObject content) {
        boolean tvod = content.has("tvod");
        if (!Catalogue.bool(content, "premium") && !tvod) {
            return true;
        }
        for (JsonObject s : activeSubscriptions(user)) {
            JsonObject pkg = catalogue.pkg(Catalogue.str(s, "packageId"));
            String type = Catalogue.str(pkg, "packageType");
            if (tvod ? Catalogue.str(content, "id").equals(Catalogue.str(pkg, "contentId")) : !type.equals("TVOD")) {
                return true;
            }
        }
        return false;
    }

    static String random(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
