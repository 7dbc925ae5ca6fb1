/*
 * Reports playback of a VideoPlayer's ExoPlayer to Youbora through its Plugin. The constructor
 * stores the config and builds a Plugin only when the type is YOUBORA, a context is given and the
 * account code is non-null; otherwise plugin stays null and each later public call does nothing.
 * attachPlayer wraps the player in an Exoplayer2Adapter and copies the item's metadata into the
 * plugin options before installing the adapter. It also adds an IMA ads adapter when the ads
 * loader is an ImaAdsLoader. stop fires a stop event, and release removes the adapter.
 */
package app.player.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.player.VideoPlayer;

import com.npaw.ima.ImaAdapter;
import com.npaw.youbora.lib6.YouboraLog;
import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter;
import com.npaw.youbora.lib6.plugin.Options;
import com.npaw.youbora.lib6.plugin.Plugin;

public class YouboraTracker implements AnalyticsTracker {

    /**
     * Null until initYoubora builds it. Every public method checks it, so a tracker built without
     * an account code or with another backend type stays inert.
     */
    public Plugin plugin;
    /**
     * Must be non-null once init has run, because isYouboraEnabled dereferences it on every call.
     */
    public AnalyticsConfig config;

    public YouboraTracker(Context context, AnalyticsConfig config) {
        init(context, config);
    }

    /**
     * Reads the type on each call, so a new config passed to init changes how later calls behave.
     */
    private boolean isYouboraEnabled() {
        return AnalyticsType.YOUBORA.equals(config.getType());
    }

    private void initYoubora(Context context, String userName, String accountCode, boolean offlineMode) {
        // Without an account code no plugin is built, but the log line below still runs.
        if(accountCode != null) {
            // Static call, so the verbose level is set on the Youbora log class as a whole rather
            // than on this instance.
            YouboraLog.setDebugLevel(YouboraLog.Level.VERBOSE);
            Options options = new Options();
            options.setOffline(offlineMode);
            options.setAccountCode(accountCode);
            options.setEnabled(true);
            // An empty username is treated like null, and the username option is left unset.
            if(userName != null && !userName.isEmpty()){
                options.setUsername(userName);
            }
            plugin = new Plugin(options, context);
            plugin.fireOfflineEvents();
        }

        Log.v("BplayerMediaAnalyticsIm", "preparedYoubora() called with: "
            + "context = ["
            + context
            + "], accountId = ["
            + accountCode
            + "], userName = ["
            + userName
            + "], offlineMode = ["
            + offlineMode
            + "]");
    }

    /**
     * Does nothing unless Youbora is enabled, a plugin exists and the options are non-null. Values
     * are written into the object returned by plugin.getOptions(). Custom dimension 9 is written
     * only for a non-empty owner, so for an item without one this call leaves that option
     * untouched.
     */
    private void applyOptions(MediaAnalyticsOptions analyticsOptions) {
        if(isYouboraEnabled() && plugin != null && analyticsOptions != null) {
            Options options = plugin.getOptions();
            options.setAutoDetectBackground(false);
            options.setContentTitle(analyticsOptions.getTitle());
            options.setContentIsLive(analyticsOptions.isLive());
            options.setContentId(analyticsOptions.getMediaId());
            options.setContentPackage(analyticsOptions.getSubPackage());
            options.setContentTvShow(analyticsOptions.getTvShow());
            options.setContentSeason(analyticsOptions.getSeason());
            options.setContentEpisodeTitle(analyticsOptions.getEpisodeTitle());
            options.setContentGracenoteId(analyticsOptions.getGracenoteId());
            options.setContentType(analyticsOptions.getType());
            options.setContentGenre(analyticsOptions.getGenre());
            options.setContentLanguage(analyticsOptions.getLanguage());
            options.setContentCost(analyticsOptions.getCost());
            options.setContentPlaybackType(analyticsOptions.getPlaybackType());
            options.setProgram(analyticsOptions.getProgram());
            options.setContentResource(analyticsOptions.getContentResource());
            options.setAppReleaseVersion(analyticsOptions.getAppReleaseVersion());
            options.setContentImdbId(analyticsOptions.getImdbId());
            // Fields with no dedicated option go into a Bundle under fixed keys. Null values are
            // stored as null entries rather than skipped.
            Bundle metaData = new Bundle();
            metaData.putString("filename", analyticsOptions.getFilename());
            metaData.putString("content_id", analyticsOptions.getContentId());
            metaData.putString("genre", analyticsOptions.getGenre());
            metaData.putString("director", analyticsOptions.getDirector());
            metaData.putString("owner", analyticsOptions.getOwner());
            metaData.putString("parental", analyticsOptions.getParental());
            metaData.putString("rating", analyticsOptions.getRating());
            metaData.putString("audioType", analyticsOptions.getAudioType());
            metaData.putString("audioChannels", analyticsOptions.getAudioChannels());
            metaData.putString("cast", analyticsOptions.getCasts());

            options.setContentMetadata(metaData);
            options.setContentCustomDimension1(analyticsOptions.getSubscribedGatewayName());
            options.setContentCustomDimension2(analyticsOptions.getPlatform());
            options.setContentCustomDimension3(analyticsOptions.getUtmSource());
            options.setContentCustomDimension4(analyticsOptions.getUtmCampaignName());
            options.setContentCustomDimension5(analyticsOptions.getUtmMedium());
            options.setContentCustomDimension6(analyticsOptions.getUserEntryPage());
            options.setContentCustomDimension7(analyticsOptions.isOriginal());
            options.setContentCustomDimension8(analyticsOptions.isPrime());
            if(analyticsOptions.getOwner() != null && !analyticsOptions.getOwner().isEmpty()) {
                options.setContentCustomDimension9(analyticsOptions.getOwner());
            }
            // Logs at debug level the full toString of the item, which includes every field.
            Log.d("BplayerMediaAnalyticsIm", "setAllOptionsToYouboraPlugin() called with: " + "analyticsOptions = [" + analyticsOptions.toString() + "]");
        }
    }

    @Override
    public void stop() {
        if (plugin != null) {
            plugin.fireStop();
        }
    }

    @Override
    public void release() {
        if (plugin != null) {
            plugin.removeAdapter();
        }
    }

    @Override
    public void attachPlayer(VideoPlayer player, MediaAnalyticsOptions analyticsOptions) {
        // A missing player, a missing underlying ExoPlayer, a non-Youbora config or a null plugin
        // each make the call a silent no-op.
        if(player != null && player.getPlayer() != null && isYouboraEnabled() && plugin != null) {
            try {
                // The adapter also receives the player's event logger and bandwidth meter before
                // it is installed.
                Exoplayer2Adapter adapter = new Exoplayer2Adapter(player.getPlayer());
                adapter.setCustomEventLogger(player.getEventLogger());
                adapter.setBandwidthMeter(player.getBandwidthMeter());
                // Options are applied before setAdapter, so the item's metadata is already set by
                // the time the adapter is attached.
                applyOptions(analyticsOptions);
                plugin.setAdapter(adapter);
                // Ads are tracked only for an ImaAdsLoader; any other loader type gets no ads
                // adapter.
                if(player.getAdsLoader() != null && player.getAdsLoader() instanceof com.google.android.exoplayer2.ext.ima.ImaAdsLoader) {
                    com.google.android.exoplayer2.ext.ima.ImaAdsLoader adsLoader = ((com.google.android.exoplayer2.ext.ima.ImaAdsLoader) player.getAdsLoader());
                    plugin.setAdsAdapter(new ImaAdapter(adsLoader.getAdsLoader()));
                }
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }



    /**
     * Runs from the constructor. Calling it again stores the new config and, under the same
     * conditions, builds a fresh plugin into the field in place of the old one.
     */
    public void init(Context context, AnalyticsConfig config) {
        this.config = config;
        if(isYouboraEnabled() && context != null ) {
            initYoubora(context, config.getUsername(), config.getAccountCode(), config.isOfflineMode());
        }
    }
}
