/*
 * Opens PlayerActivity the two ways the app does: a channel extra plus a channel list for live TV,
 * or a KEY_BUNDLE bundle for video on demand. Each test then reads what the ExoPlayer behind the
 * PlayerView was given. playing() turns the current media item's URI into a path relative to the
 * backend, so assertions do not depend on the backend's address. Premium channels are checked
 * through the dialogs that follow the backend's 403, with the country set on BioscopeTvApplication
 * before launch. The later tests move playback with seekTo, wait with until(...), and read the
 * main looper's queue to count pending player callbacks.
 */
package com.alberia.bioscope.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.alberia.bioscope.BioscopeTest;
import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.R;
import com.alberia.bioscope.details.view.DetailsActivity;
import com.alberia.bioscope.home.model.Channel;
import com.alberia.bioscope.player.view.PlayerActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older version's player: live channels, the subscription flow of premium ones, and VOD. */
public class PlayerTest extends BioscopeTest {

    /** The player as home opens it for a channel card. */
    private static PlayerActivity watch(String slug, String name, boolean premium) {
        // The channel is parsed from JSON with Gson, the same way the app reads channels. server
        // points at the backend's hls path, and symbol and slug are both set to the slug.
        Channel channel = new Gson().fromJson("{\"server\":\"" + backend.url() + "hls\",\"symbol\":\"" + slug + "\",\"slug\":\"" + slug
                + "\",\"name\":\"" + name + "\",\"is_premium\":" + premium + ",\"show_notification\":false}", Channel.class);
        // The list holds only this channel, so the player has no other channel to switch to.
        ArrayList<Channel> list = new ArrayList<>();
        list.add(channel);
        return start(PlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("channel", channel).putParcelableArrayListExtra("list_of_channel", list));
    }

    /** The player as the details page opens it for a movie. */
    private static PlayerActivity vod(String bongoId, String slug, String title) {
        Bundle bundle = new Bundle();
        // KEY_URL is the stream itself, which the backend serves under hls/<slug>/index.m3u8.
        bundle.putString("KEY_URL", backend.url() + "hls/" + slug + "/index.m3u8");
        bundle.putString("KEY_BONGO_ID", bongoId);
        bundle.putString("KEY_TITLE", title);
        return start(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("KEY_BUNDLE", bundle));
    }

    private static Player player(PlayerActivity activity) {
        // The player is whatever the activity attached to its PlayerView; callers dereference it
        // without a null check.
        return ((PlayerView) activity.findViewById(R.id.playerView)).getPlayer();
    }

    /** The stream the player was given, relative to the backend, or null. */
    private static String playing(PlayerActivity activity) {
        Player player = player(activity);
        // Null when nothing is loaded. Otherwise the backend's base URL is replaced by "/", so
        // backend.url() + "hls/the-long-road/index.m3u8" becomes "/hls/the-long-road/index.m3u8".
        return player.getCurrentMediaItem() == null ? null
                : player.getCurrentMediaItem().localConfiguration.uri.toString().replace(backend.url(), "/");
    }

    @Test
    public void freeChannelPlays() {
        PlayerActivity activity = watch("news-24", "News 24", false);
        assertTrue(backend.logLines().contains("GET /api/en/channels/news-24 -> 200"));
        String stream = playing(activity);
        // The free stream's path is anonymous, then a token-like segment, then a number, then the
        // slug with .m3u8.
        assertTrue(stream, stream.matches("/hls/anonymous/[A-Za-z0-9_-]+/[0-9]+/news-24\\.m3u8"));
        assertTrue(player(activity).getPlayWhenReady());
    }

    @Test
    public void premiumChannelOffersANonSubscriberInBangladeshTheDataPacksUnpaid() {
        // The static country is set before launch because it decides which dialog follows the 403
        // for a premium channel.
        BioscopeTvApplication.countryCode = "BD";
        PlayerActivity activity = watch("cinema-plus", "Cinema Plus", true);
        assertTrue(backend.logLines().contains("GET /api/en/channels/cinema-plus -> 403"));
        Dialog packs = ShadowDialog.getLatestDialog();
        assertTrue(packs.isShowing());
        // Each shown text arrives bracketed, so "[Data pack 7 days]" must match one whole text in
        // the pack dialog.
        assertTrue(texts(packs.getWindow().getDecorView()).contains("[Data pack 7 days]"));
        assertNull(playing(activity));
        // Accepting a pack without a subscription only shows the no-subscription toast, and still
        // nothing plays.
        click(packs.findViewById(R.id.buttonPositive));
        assertEquals(activity.getString(R.string.data_pack_no_subscription_toast_msg), ShadowToast.getTextOfLatestToast());
        assertNull(playing(activity));
    }

    @Test
    public void premiumChannelAsksANonSubscriberElsewhereToSubscribe() {
        BioscopeTvApplication.countryCode = "IN";
        PlayerActivity activity = watch("cinema-plus", "Cinema Plus", true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only the opening bracket is matched, so the dialog's text may run on past this sentence;
        // its positive button closes the player.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("[You need a subscription to watch this video."));
        assertNull(playing(activity));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vodPlaysItsStream() {
        PlayerActivity activity = vod("B201", "the-long-road", "The Long Road");
        assertEquals("/hls/the-long-road/index.m3u8", playing(activity));
        assertTrue(player(activity).getPlayWhenReady());
    }

    @Test
    public void aQualityChosenInTheOptionsSheetLimitsTheVideoHeight() {
        PlayerActivity activity = vod("B201", "the-long-road", "The Long Road");
        // exo_settings opens an options sheet as a dialog, and item() finds the row labelled 720p
        // inside it.
        click(activity.findViewById(R.id.exo_settings));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(item(sheet, "720p"));
        // The choice takes effect as maxVideoHeight in the DefaultTrackSelector parameters,
        // reached through the ExoPlayer cast.
        assertEquals(720, ((DefaultTrackSelector) ((ExoPlayer) player(activity)).getTrackSelector()).getParameters().maxVideoHeight);
    }

    @Test
    public void atItsEndTheCountdownPlaysTheNextItemUnderItsOwnId() {
        // The player is opened from a real details page for B201, and the intent the play button
        // started is used unchanged.
        DetailsActivity details = start(DetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("BONGO_ID", "B201"));
        click(details.findViewById(R.id.btn_play));
        PlayerActivity activity = start(PlayerActivity.class, next(details));
        // Seeking to one second before the end starts the end-of-item countdown. The wait ends
        // when the backend logs a play event under B203, the next item's own id rather than
        // B201's.
        player(activity).seekTo(player(activity).getDuration() - 1000);
        until(() -> backend.logLines().contains("play event buffer=2 video B203"));
        assertEquals("/hls/city-of-kites/index.m3u8", playing(activity));
        assertTrue(backend.logLines().contains("play event buffer=2 video B203"));
    }

    @Test
    public void nextKeepsOneOfEachOfThePlayersLoops() {
        PlayerActivity activity = vod("B311", "river-town-s1e1", "River Town S1 E1: The Flood");
        // The first end of s1e1 moves to s1e2 by the countdown. A seek to 2430 s then shows
        // exo_tv_next, and clicking it moves on to s1e3.
        player(activity).seekTo(player(activity).getDuration() - 1000);
        until(() -> "/hls/river-town-s1e2/index.m3u8".equals(playing(activity)));
        player(activity).seekTo(2430 * 1000);
        View next = activity.findViewById(R.id.exo_tv_next);
        until(next::isShown);
        click(next);
        assertEquals("/hls/river-town-s1e3/index.m3u8", playing(activity));
        // After two item changes, the main looper's queue is dumped and every pending
        // PlayerActivity inner-class callback is recorded by its class name. There must be exactly
        // two, with no name twice, so each repeating loop is queued only once.
        List<String> loops = new ArrayList<>();
        Looper.getMainLooper().dump(line -> {
            if (line.contains("callback=" + PlayerActivity.class.getName() + "$")) {
                loops.add(line.replaceAll(".*callback=(\\S+).*", "$1"));
            }
        }, "");
        assertEquals(loops.toString(), new HashSet<>(loops).size(), loops.size());
        assertEquals(loops.toString(), 2, loops.size());
    }

    @Test
    public void withoutAStreamThePlayerCloses() {
        // The bundle has an id but no KEY_URL, so the player must finish at once and hold no media
        // item.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_BONGO_ID", "B201");
        PlayerActivity activity = start(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("KEY_BUNDLE", bundle));
        assertTrue(activity.isFinishing());
        assertNull(playing(activity));
    }
}
