/*
 * Carries one media item's metadata from the caller to an analytics tracker. The constructor fills
 * only the id, title and live flag. Every other field is public and starts null until the caller
 * assigns it, and each getter just returns its field. YouboraTracker.applyOptions copies these
 * values into plugin options, a metadata Bundle and custom dimensions, and toString writes out
 * every field for its debug log.
 */
package app.player.analytics;

public class MediaAnalyticsOptions {

    public String title;
    public boolean isLive;
    public String subPackage;
    public String season;
    public String tvShow;
    public String episodeTitle;
    public String gracenoteId;
    public String type;
    /**
     * Sent twice by YouboraTracker: as the content genre option and under the key "genre" in the
     * metadata Bundle.
     */
    public String genre;
    public String language;
    public String cost;
    public String playbackType;
    public String program;
    public String contentResource;
    /**
     * Sent by YouboraTracker as the content id option, while contentId goes separately into the
     * metadata Bundle under "content_id".
     */
    public String mediaId;
    public String imdbId;
    /**
     * Kept as text, not a boolean. YouboraTracker sends it unchanged as custom dimension 8.
     */
    public String isPrime;
    public String filename;
    public String contentId;
    public String director;
    /**
     * Sent in the metadata Bundle under "owner". It is also sent as custom dimension 9, but only
     * when it is non-null and non-empty.
     */
    public String owner;
    public String rating;
    public String audioType;
    public String audioChannels;
    public String subscribedGatewayName;
    public String userMsisdn;
    public String platform;
    public String utmSource;
    public String utmCampaignName;
    public String utmMedium;
    public String userEntryPage;
    public String parental;
    /**
     * Stored in the metadata Bundle under the singular key "cast".
     */
    public String casts;
    /**
     * Kept as text and sent unchanged as custom dimension 7.
     */
    public String isOriginal;
    public String appReleaseVersion;

    /**
     * No checks are made: a null id or title is stored as is and later handed to the plugin
     * options unchanged.
     */
    public MediaAnalyticsOptions(String mediaId, String title, boolean isLive) {
        this.mediaId = mediaId;
        this.title = title;
        this.isLive = isLive;
    }

    public String getTitle() {
        return title;
    }

    public String getTvShow() {
        return tvShow;
    }

    public String getType() {
        return type;
    }

    public String getUserEntryPage() {
        return userEntryPage;
    }

    public String getUtmCampaignName() {
        return utmCampaignName;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public boolean isLive() {
        return isLive;
    }

    public String getAppReleaseVersion() {
        return appReleaseVersion;
    }

    public String getAudioChannels() {
        return audioChannels;
    }

    public String getAudioType() {
        return audioType;
    }

    public String getCasts() {
        return casts;
    }

    public String getContentResource() {
        return contentResource;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCost() {
        return cost;
    }

    public String getDirector() {
        return director;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getFilename() {
        return filename;
    }

    public String getGenre() {
        return genre;
    }

    public String getGracenoteId() {
        return gracenoteId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getImdbId() {
        return imdbId;
    }

    /**
     * Returns a String despite the is- prefix, so callers compare its text rather than test it as
     * a flag; isPrime below works the same way.
     */
    public String isOriginal() {
        return isOriginal;
    }

    public String isPrime() {
        return isPrime;
    }

    public String getLanguage() {
        return language;
    }

    public String getOwner() {
        return owner;
    }

    public String getParental() {
        return parental;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlaybackType() {
        return playbackType;
    }

    public String getProgram() {
        return program;
    }

    public String getRating() {
        return rating;
    }

    public String getSeason() {
        return season;
    }

    public String getSubPackage() {
        return subPackage;
    }

    public String getSubscribedGatewayName() {
        return subscribedGatewayName;
    }

    @Override
    public String toString() {
        // Built by plain concatenation, so a null field prints as the word null inside the quotes,
        // e.g. season='null'. The prefix and the key content_id do not match this class or field
        // names, so searches in logs must use the printed text.
        return "BPlayerMediaAnalyticsOptions{" + "id='" + mediaId + '\'' + ", title='" + title + '\''
                + ", isLive=" + isLive + ", subPackage='" + subPackage + '\'' + ", season='" + season + '\''
                + ", tvShow='" + tvShow + '\'' + ", episodeTitle='" + episodeTitle + '\''
                + ", gracenoteId='" + gracenoteId + '\'' + ", type='" + type + '\'' + ", genre='"
                + genre + '\'' + ", language='" + language + '\'' + ", cost='" + cost + '\''
                + ", playbackType='" + playbackType + '\'' + ", program='" + program + '\''
                + ", contentResource='" + contentResource + '\'' + ", imdbId='" + imdbId + '\''
                + ", isPrime='" + isPrime + '\'' + ", filename='" + filename + '\'' + ", content_id='"
                + contentId + '\'' + ", director='" + director + '\'' + ", owner='" + owner + '\''
                + ", parental='" + parental + '\'' + ", rating='" + rating + '\'' + ", audioType='"
                + audioType + '\'' + ", audioChannels='" + audioChannels + '\''
                + ", subscribedGatewayName='" + subscribedGatewayName + '\'' + ", userMsisdn='"
                + userMsisdn + '\'' + ", platform='" + platform + '\'' + ", utmSource='" + utmSource
                + '\'' + ", utmCampaignName='" + utmCampaignName + '\'' + ", utmMedium='" + utmMedium
                + '\'' + ", userEntryPage='" + userEntryPage + '\'' + ", casts='" + casts + '\''
                + ", isOriginal='" + isOriginal + '\'' + ", appReleaseVersion='" + appReleaseVersion
                + '\'' + '}';
    }
}
