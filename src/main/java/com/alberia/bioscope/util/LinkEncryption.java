/*
 * Builds expiring, signed HLS playlist URLs. buildSecureLink sets an expiry four hours ahead and
 * asks generateSignature for an MD5 of the secret, path, channel, expiry and user agent.
 * base64Encode and the character replacements turn that digest into a URL-safe token. The server,
 * user folder, token, expiry and symbol are then joined into one .m3u8 path.
 */
package com.alberia.bioscope.util;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LinkEncryption {

    private static String base64Encode(byte[] str) {
        Log.d("LinkEncrytion", "BASE64Encode() called with: str = [" + str + "]");
        // NO_PADDING without NO_WRAP still ends the output with a line break, which the replace at
        // the end of this method removes.
        byte[] encoded = Base64.encode(str, Base64.NO_PADDING);
        String s = null;
        try {
            s = new String(encoded, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return s.replace("\n", "");
    }

    private static String generateSignature(long exp, String secret, String channel, String userAgent) throws NoSuchAlgorithmException {
        Log.d("LinkEncrytion", "generateSignature() called with: " +
                "expire = [" + exp + "], " +
                "channel = [" + channel + "], " +
                "userAgent = [" + userAgent + "]");

        Log.d("LinkEncrytion", "should encode= [/hls" + channel + exp + userAgent + "]");
        // The hashed string is the secret, "/hls/", the channel, the expiry in decimal and the
        // user agent, joined with no separators. Changing any part or their order changes the
        // token.
        String data = secret + "/hls/" + channel + exp + userAgent;
        // A 16-byte MD5 encodes to 22 base64 characters without padding. Then "+" becomes "-" and
        // "/" becomes "_", so the token can sit in a URL path, and any "=" is dropped.
        return base64Encode(md5Digest(data))
                .replace("+", "-")
                .replace("/", "_")
                .replace("=", "");
    }

    public static byte[] md5Digest(String src) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII input in the channel or user
        // agent hashes according to that charset.
        md5.update(src.getBytes());
        return md5.digest();
    }


    public static String buildSecureLink(String server, String userBongoId, String userAgent, String symbol) {
        Log.d("LinkEncrytion", "getSecureLinkAction() called with:" +
                " server = [" + server + "]," +
                " userAgnet = [" + userAgent + "]," +
                " symbol = [" + symbol + "]");

        String userFolder = userBongoId;
        // the link expires four hours from now
        long t = System.currentTimeMillis();
        // The expiry is in seconds, not milliseconds. For example, t = 1,000,000,000 ms gives
        // 1,000,000 + 14,400 = 1,014,400.
        long exp = t / 1000 + 60 * 60 * 4;
        String signature = null;

        try {
            // The symbol is signed as the channel, so the signed value and the playlist name at
            // the end of the URL are the same string.
            signature = generateSignature(exp, "YOUR_SECURE_LINK_SECRET", symbol, userAgent);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // A null user id puts "anonymous" in the folder segment. Example: server "s", id "u",
        // symbol "ch" gives "s/u/<token>/<exp>/ch.m3u8".
        String url = server + "/" + (userFolder != null ? userFolder : "anonymous") + "/" + signature + "/" + exp + "/" + symbol +  ".m3u8";

        Log.d("LinkEncrytion", "getSecureLinkAction() called with:" +
                " server = [" + server + "]," +
                " userBongoId = [" + userBongoId + "]," +
                " userAgnet = [" + userAgent + "]," +
                " symbol = [" + symbol + "]");
        return url;
    }
}
