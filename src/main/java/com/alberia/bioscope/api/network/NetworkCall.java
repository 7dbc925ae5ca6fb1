/*
 * Player network operations: fetch recommended content for a language and bongoId, and send a
 * Zenocx play event whose result is reported as an HTTP status code.
 */
package com.alberia.bioscope.api.network;

import com.alberia.bioscope.player.model.channel.Content;

import java.util.List;

public interface NetworkCall {
    void getRecommendedContent(String language, String bongoId, final ResponseCallback<List<Content>> callback);
    void sendZenocxEvent(String videoID, String eName, String eValue, String sessionID, String ranDomID, String subscriberID, String bitrate, String contentLanguage, String deviceManufacturer, final ResponseCallback<Integer> callback);
}
