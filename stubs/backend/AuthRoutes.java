/*
 * Stand-in for the app's OTT backend, image CDN and HLS edge: sign-in routes of the current app
 * (LoginEndpoint): anonymous and OTP tokens, device-code login, version check, profile.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;

import backend.BackendStub.Reply;
import backend.BackendStub.Request;

/** Routes of LoginEndpoint, plus the profile of the signed-in user. */
final class AuthRoutes {

    static final String DEVICE_GRANT = "urn:ietf:params:oauth:grant-type:device_code";

    private AuthRoutes() {
    }

    static void register(BackendStub s) {
        State state = s.state;

        // GpOtpResponse {code, messsage, data {otpTrasactionId, ...}}: a random code goes to the phone (the log).
        s.route("POST", "/auth/api/v2/login/send-otp", r -> {
            String phone = phoneOf(r);
            if (phone == null) {
                return Reply.error(400, "INVALID_PHONE_NUMBER", "phone number is required");
            }
            String reference = state.sendOtp(phone, 4); // 4 digits: the phone tab reads four boxes
            JsonObject data = new JsonObject();
            data.addProperty("otpTrasactionId", reference);
            data.addProperty("serverReferencecode", reference);
            data.addProperty("transactionId", reference);
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.addProperty("code", "200");
            o.addProperty("messsage", "OTP sent");
            return Reply.json(o);
        });

        // TokenResponse: anonymous token, or a user token for a right OTP (or an existing user token).
        s.route("POST", "/auth/api/login_check", r -> {
            State.Session session = login(r, state);
            if (session == null) {
                return Reply.error(401, "INVALID_CREDENTIALS", "wrong or expired code");
            }
            return Reply.json(tokenResponse(state, session));
        });

        // Answers force update when the request's version is below the setting minVersion.
        s.route("POST", "/platform/thor/api/v1/apps/version-check", r -> {
            if (r.badToken()) {
                return Reply.error(401, "INVALID_TOKEN", "token expired or unknown");
            }
            String version = r.jsonString("versionName", "installedVersion", "version");
            boolean force = compareVersions(version, state.setting("minVersion")) < 0;
            String latest = state.setting("latestVersion");
            JsonObject o = new JsonObject();
            o.addProperty("forceUpdate", force);
            o.addProperty("normalUpdate", !force && compareVersions(version, latest) < 0);
            o.addProperty("latestVersion", latest);
            o.addProperty("minVersion", state.setting("minVersion"));
            o.addProperty("apkUrl", s.url() + "apk/tv-app-" + latest + ".apk");
            if (force) {
                s.log("version " + version + " is below " + state.setting("minVersion") + ": force update");
            }
            return Reply.json(o);
        });

        // DeviceLoginCode: a code for the user to approve on another device.
        s.route("POST", "/auth/api/v3/oauth2/device/code", r -> {
            if (r.form("client_id") == null || r.form("client_id").isEmpty()) {
                return Reply.json(400, oauthError("invalid_client", "client_id is required"));
            }
            String name = r.form("device_name") != null ? r.form("device_name") : r.form("device_id");
            State.DeviceCode dc = state.issueDeviceCode(name);
            JsonObject o = new JsonObject();
            o.addProperty("device_code", dc.deviceCode);
            o.addProperty("user_code", dc.userCode);
            o.addProperty("verification_uri", s.url() + "activate");
            o.addProperty("verification_uri_complete", s.url() + "activate?user_code=" + dc.userCode);
            o.addProperty("expires_in", State.DEVICE_CODE_LIFETIME.getSeconds());
            o.addProperty("interval", State.DEVICE_CODE_INTERVAL);
            return Reply.json(o);
        });

        // DeviceLoginToken: 400 authorization_pending until approved, then the tokens (once).
        s.route("POST", "/auth/api/v3/oauth2/token", r -> {
            String grant = r.form("grant_type");
            if ("refresh_token".equals(grant)) {
                State.Session renewed = state.refresh(r.form("refresh_token"));
                if (renewed == null) {
                    return Reply.json(400, oauthError("invalid_grant", "unknown or used refresh token"));
                }
                JsonObject o = new JsonObject();
                o.addProperty("access_token", renewed.token);
                o.addProperty("refresh_token", state.refreshTokenFor(renewed));
                o.addProperty("token_type", "Bearer");
                o.addProperty("expires_in", State.TOKEN_LIFETIME.getSeconds());
                return Reply.json(o);
            }
            if (grant != null && !grant.equals(DEVICE_GRANT) && !grant.equals("device_code")) {
                return Reply.json(400, oauthError("unsupported_grant_type", grant));
            }
            State.Session session;
            synchronized (state) {
                State.DeviceCode dc = state.deviceCode(r.form("device_code"));
                if (dc == null || dc.used) {
                    return Reply.json(400, oauthError("invalid_grant", "unknown or used device code"));
                }
                if (dc.expires.isBefore(Instant.now())) {
                    return Reply.json(400, oauthError("expired_token", "the device code has expired"));
                }
                if (dc.approvedBy == null) {
                    return Reply.json(400, oauthError("authorization_pending", "waiting for the user to approve " + dc.userCode));
                }
                dc.used = true;
                session = state.issueToken(dc.approvedBy, null);
            }
            JsonObject o = new JsonObject();
            o.addProperty("access_token", session.token);
            o.addProperty("refresh_token", state.refreshTokenFor(session));
            o.addProperty("token_type", "Bearer");
            o.addProperty("expires_in", State.TOKEN_LIFETIME.getSeconds());
            o.add("error", JsonNull.INSTANCE);
            return Reply.json(o);
        });

        // Ends the session of the token sent.
        s.route("POST", "/auth/api/v3/oauth2/logout", r -> {
            if (r.session() == null) {
                return Reply.error(401, "UNAUTHORIZED", "no session");
            }
            state.revoke(r.token());
            return Reply.json(new JsonObject());
        });

        // {_embedded {profileInfo}} of the signed-in user.
        s.route("GET", "/auth/api/v1/profile", r -> {
            State.User user = r.user();
            if (user == null) {
                return Reply.error(401, "UNAUTHORIZED", "sign in first");
            }
            return Reply.json(embeddedProfile(user));
        });
    }

    /** The phone number of a request body, whatever the client calls it. */
    static String phoneOf(Request r) {
        String phone = r.jsonString("phone_no", "msisdn", "phone", "phoneNo", "username");
        if (phone == null || phone.replaceAll("[^0-9]", "").length() < 6) {
            return null;
        }
        return phone.replaceAll("[^0-9+]", "");
    }

    /**
     * Signs in as the body asks: an OTP with its reference (or the phone's newest), a token of a
     * signed-in user (custom token login), a phone just registered by an Account Kit code, or
     * anonymously. Null when the credentials are wrong.
     */
    static State.Session login(Request r, State state) {
        String otp = r.jsonString("otp", "code");
        if (otp != null && !otp.isEmpty()) {
            State.User user = state.verifyOtp(phoneOf(r), r.jsonString("otp_transaction_id", "otpReference", "otp_reference"), otp);
            return user == null ? null : state.issueToken(user, null);
        }
        String custom = r.jsonString("token", "custom_token", "access_token");
        if (custom != null) {
            State.Session existing = state.session(custom);
            return existing == null || existing.user == null ? null : state.issueToken(existing.user, null);
        }
        String type = r.jsonString("authentication_type");
        if (type != null && !type.equalsIgnoreCase("anonymous") && phoneOf(r) != null) {
            State.User registered = state.accountKitLogin(phoneOf(r));
            return registered == null ? null : state.issueToken(registered, null);
        }
        String anonymousId = r.jsonString("anonymous_id", "uuid", "client_id");
        return state.issueToken(null, anonymousId != null ? anonymousId : State.random(8));
    }

    static JsonObject tokenResponse(State state, State.Session session) {
        JsonObject o = new JsonObject();
        o.addProperty("token", session.token);
        o.addProperty("refresh_token", state.refreshTokenFor(session));
        o.addProperty("status", "success");
        o.addProperty("code", "200");
        o.addProperty("message", session.user != null ? "signed in" : "anonymous session");
        return o;
    }

    static JsonObject oauthError(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return o;
    }

    /** ProfileInfo (the same keys in both app trees), wrapped as {_embedded {profileInfo}}. */
    static JsonObject embeddedProfile(State.User user) {
        String[] names = user.name.isEmpty() ? new String[]{"", ""} : user.name.split(" ", 2);
        JsonObject p = new JsonObject();
        p.addProperty("id", Integer.parseInt(user.id));
        p.addProperty("bongoId", "U" + user.id);
        p.addProperty("firstName", names[0]);
        p.addProperty("lastName", names.length > 1 ? names[1] : "");
        p.addProperty("fullName", user.name);
        p.addProperty("username", user.phone);
        p.addProperty("email", user.email);
        p.addProperty("avatar", "");
        JsonArray role = new JsonArray();
        role.add("ROLE_USER");
        p.add("role", role);
        p.addProperty("phoneNo", user.phone);
        p.addProperty("gender", user.gender);
        p.addProperty("phoneVerified", true);
        p.addProperty("emailVerified", !user.email.isEmpty());
        p.addProperty("facebookVerified", false);
        p.addProperty("likeCount", user.likes.size());
        p.addProperty("watchCount", user.positions.size());
        JsonObject embedded = new JsonObject();
        embedded.add("profileInfo", p);
        JsonObject o = new JsonObject();
        o.add("_embedded", embedded);
        return o;
    }

    /** Compares dotted versions by number ("4.10" > "4.9"); a missing version counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "0" : a).split("[^0-9]+");
        String[] y = (b == null ? "0" : b).split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }
}
