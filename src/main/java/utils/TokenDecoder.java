/*
 * Pulls one claim out of the middle part of a three-part token.
 */
package utils;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Reads the claims of a login token (a JWT: "header.payload.signature").
 */
public final class TokenDecoder {

    private TokenDecoder() {
    }

    /**
     * The refresh token carried in the token's claims ("refresh_token"), or null when the token is
     * no JWT or carries none.
     */
    public static String decode(String token) {
        // Exactly three dot-separated parts are required. Null becomes an empty array and so gives
        // null, and "a.b" or "a.b.c.d" also give null.
        String[] parts = token != null ? token.split("\\.") : new String[0];
        if (parts.length != 3) {
            return null;
        }
        try {
            // The payload is decoded as base64url without padding or line breaks. A malformed
            // payload or text that is not JSON throws and ends in null.
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            // A missing claim and an empty one both give null.
            String refreshToken = claims.optString("refresh_token", "");
            return refreshToken.isEmpty() ? null : refreshToken;
        } catch (Exception e) {
            return null;
        }
    }
}
