// Stand-in for NPAW Youbora lib6 (com.npaw.youbora.lib6.plugin.Options), which is not served to
// this build. Records every option it is given, under the library's option names, and reads them
// back; nothing is sent anywhere.
package com.npaw.youbora.lib6.plugin;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The configurable options of a Youbora plugin.
 */
public class Options {

    private final Map<String, Object> values = new LinkedHashMap<>();

    private void put(String key, Object value) {
        values.put(key, value);
    }

    /** Returns the value recorded for an option name such as "content.title", or null. */
    public Object get(String key) {
        return values.get(key);
    }

    /**
     * Until setEnabled is called this stub reports false, unlike the library, whose options are
     * enabled by default.
     */
    public boolean isEnabled() {
        return Boolean.TRUE.equals(values.get("enabled"));
    }

    public boolean isOffline() {
        return Boolean.TRUE.equals(values.get("offline"));
    }

    public String getAccountCode() {
        return (String) values.get("accountCode");
    }

    public void setOffline(boolean offline) {
        put("offline", offline);
    }

    public void setAccountCode(String accountCode) {
        put("accountCode", accountCode);
    }

    public void setEnabled(boolean enabled) {
        put("enabled", enabled);
    }

    public void setUsername(String username) {
        put("user.name", username);
    }

    public void setAutoDetectBackground(boolean autoDetectBackground) {
        put("autoDetectBackground", autoDetectBackground);
    }

    public void setContentTitle(String contentTitle) {
        put("content.title", contentTitle);
    }

    public void setContentIsLive(Boolean contentIsLive) {
        put("content.isLive", contentIsLive);
    }

    public void setContentId(String contentId) {
        put("content.id", contentId);
    }

    public void setContentPackage(String contentPackage) {
        put("content.package", contentPackage);
    }

    public void setContentTvShow(String contentTvShow) {
        put("content.tvShow", contentTvShow);
    }

    public void setContentSeason(String contentSeason) {
        put("content.season", contentSeason);
    }

    public void setContentEpisodeTitle(String contentEpisodeTitle) {
        put("content.episodeTitle", contentEpisodeTitle);
    }

    public void setContentGracenoteId(String contentGracenoteId) {
        put("content.gracenoteId", contentGracenoteId);
    }

    public void setContentType(String contentType) {
        put("content.type", contentType);
    }

    public void setContentGenre(String contentGenre) {
        put("content.genre", contentGenre);
    }

    public void setContentLanguage(String contentLanguage) {
        put("content.language", contentLanguage);
    }

    public void setContentCost(String contentCost) {
        put("content.cost", contentCost);
    }

    public void setContentPlaybackType(String contentPlaybackType) {
        put("content.playbackType", contentPlaybackType);
    }

    public void setProgram(String program) {
        put("content.program", program);
    }

    public void setContentResource(String contentResource) {
        put("content.resource", contentResource);
    }

    public void setAppReleaseVersion(String appReleaseVersion) {
        put("app.releaseVersion", appReleaseVersion);
    }

    public void setContentImdbId(String contentImdbId) {
        put("content.imdbId", contentImdbId);
    }

    public void setContentMetadata(Bundle contentMetadata) {
        put("content.metadata", contentMetadata);
    }

    public void setContentCustomDimension1(String value) {
        put("content.customDimension.1", value);
    }

    public void setContentCustomDimension2(String value) {
        put("content.customDimension.2", value);
    }

    public void setContentCustomDimension3(String value) {
        put("content.customDimension.3", value);
    }

    public void setContentCustomDimension4(String value) {
        put("content.customDimension.4", value);
    }

    public void setContentCustomDimension5(String value) {
        put("content.customDimension.5", value);
    }

    public void setContentCustomDimension6(String value) {
        put("content.customDimension.6", value);
    }

    public void setContentCustomDimension7(String value) {
        put("content.customDimension.7", value);
    }

    public void setContentCustomDimension8(String value) {
        put("content.customDimension.8", value);
    }

    public void setContentCustomDimension9(String value) {
        put("content.customDimension.9", value);
    }

    @Override
    public String toString() {
        return "Options" + values;
    }
}
