/*
 * Drives PlayerActivity in Robolectric against the test backend with D-pad presses and clicks. It
 * checks which stream plays, which rows and menus show over the player, where playback resumes,
 * and which request or screen follows. Each test opens the player through play(), which builds the
 * activity from an intent carrying the content type and id extras, keeps its controller in a field
 * and settles. tearDown() runs that controller down to destroy unless leave() already did so and
 * cleared it. player(), playing() and overlay() read state back from the PlayerView and the
 * overlay container, while countdownAfterSeekingNearTheEnd() and rowsOnDown() are key sequences
 * that several tests share.
 */
package saas.ott.smarttv.ui.player.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alberia.bioscope.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import network.ApiClient;
import rf.AnalyticsTracker;
import saas.ott.smarttv.AppTest;
import saas.ott.smarttv.ui.login.view.LoginActivity;
import saas.ott.smarttv.ui.multipart_vod.view.MultipartVodActivity;
import saas.ott.smarttv.ui.player.data.PlayerEndPoint;
import saas.ott.smarttv.ui.player.model.WatchTimeRQ;
import types.ContentType;
import watch.WatchTimeRepositoryImpl;
import zf.AppInstanceStore;

/**
 * The player: what plays for whom, the rows and menus over it, where it resumes, and the next
 * channel.
 */
public class PlayerActivityTest extends AppTest {

    /**
     * The same number is used to sign in and to grant the subscription, so both calls refer to one
     * backend user.
     */
    private static final String SUBSCRIBER = "8801811000002";

    /**
     * Set by play() and cleared by leave(). tearDown() destroys only a controller that is still
     * set, so a test that has already left is not taken down twice.
     */
    private ActivityController<PlayerActivity> controller;

    /**
     * A TV has no touch screen: D-pad focus reaches every focusable view. Frames come only as the
     * clock goes on, as on a device (else an endless animation left by an earlier test moves the
     * clock past the controls' 5 s timeout between two key presses).
     */
    @Before
    public void setUp() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Leaves the player as the system does once it has finished. */
    private void leave() {
        // The field is nulled after destroy so that tearDown() skips it. The settle() that follows
        // runs whatever the teardown queued, and the two tests that call leave() then check that
        // nothing more is scheduled or requested.
        controller.pause().stop().destroy();
        controller = null;
        settle();
    }

    /** The player as PlayerActivity.launch opens it. */
    private PlayerActivity play(String bongoId, ContentType type) {
        // The extras use the keys the activity reads: CONTENT_TYPE holds a serializable
        // ContentType and KEY_BONGO_ID holds the id string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("CONTENT_TYPE", type).putExtra("KEY_BONGO_ID", bongoId);
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    /** Seeks near the item's end with the controller (19 steps right, then OK) and waits for the countdown. */
    private View countdownAfterSeekingNearTheEnd(PlayerActivity screen) {
        // For B201 the nineteen right presses bring the seek position past 5,500,000 ms, which the
        // countdown test asserts, and OK then commits the seek.
        for (int i = 0; i < 19; i++) {
            press(screen, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        press(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        View countdown = screen.findViewById(R.id.viewAutoplayWindow);
        // Returns only once the countdown is visible, so callers can press or click on it straight
        // away.
        until(countdown::isShown);
        return countdown;
    }

    private static Player player(PlayerActivity screen) {
        return ((PlayerView) screen.findViewById(R.id.playerView)).getPlayer();
    }

    /** The stream that is playing, or null. */
    private static String playing(PlayerActivity screen) {
        Player player = player(screen);
        // isPlaying() is checked first, so an item that is loaded but paused or refused gives null
        // and any comparison of paths fails.
        return player.isPlaying() ? player.getCurrentMediaItem().localConfiguration.uri.getPath() : null;
    }

    /** Down (up to three times: it shows the controls first) until the rows over the player show. */
    private static String rowsOnDown(PlayerActivity screen) {
        // The loop stops as soon as the rows show, so down is pressed one to three times. If the
        // rows never appear, the method returns null.
        for (int i = 0; i < 3 && overlay(screen) == null; i++) {
            press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        return overlay(screen);
    }

    private static String overlay(PlayerActivity screen) {
        View rows = screen.findViewById(R.id.fcvContainer);
        // isShown() is false when the container or any ancestor is hidden, so a closed overlay
        // reads as null, which the back-press test asserts.
        return rows.isShown() ? texts(rows) : null;
    }

    @Test
    public void aFreeLiveChannelPlays() {
        PlayerActivity screen = play("B101", ContentType.CHANNEL);
        assertEquals(Player.STATE_READY, player(screen).getPlaybackState());
        assertEquals("/hls/news-24/index.m3u8", playing(screen));
        assertTrue(screen.findViewById(R.id.exo_live).isShown());
    }

    @Test
    public void premiumIsRefusedToAGuestAndNothingPlays() {
        PlayerActivity screen = play("B202", ContentType.CONTENT);
        // The licence-token request for this item's DRM id is matched by pattern in the backend
        // log and must have ended in 403.
        assertTrue(backend.logLines().stream().anyMatch(l -> l.matches("GET /test/api/v1/content/token.*drm-202.* -> 403")));
        assertEquals("a subscription is needed to play Monsoon Nights", ShadowToast.getTextOfLatestToast());
        assertNull(player(screen).getCurrentMediaItem());
        assertFalse(player(screen).isPlaying());
    }

    @Test
    public void premiumPlaysForASubscriberWithItsLicenceToken() {
        signIn(SUBSCRIBER);
        backend.grantSubscription(SUBSCRIBER, "pk-monthly");
        PlayerActivity screen = play("B202", ContentType.CONTENT);
        assertEquals("/hls/monsoon-nights/index.m3u8", playing(screen));
        MediaItem.DrmConfiguration drm = player(screen).getCurrentMediaItem().localConfiguration.drmConfiguration;
        // A non-empty licence request header shows that the token from the backend reached the
        // player's DRM configuration.
        assertFalse(drm.licenseRequestHeaders.get("X-AxDRM-Message").isEmpty());
    }

    @Test
    public void downShowsTheLiveTvRowAndRightPlaysTheNextChannel() {
        PlayerActivity screen = play("B101", ContentType.CHANNEL);
        // The channels are listed in order; the empty brackets come from a view in the row that
        // has no text.
        assertTrue(rowsOnDown(screen).startsWith("[Live TV][News 24][][Music Hits]"));

        // Two back presses clear what down opened. Only once the overlay is gone does right switch
        // the channel instead of moving focus along the row.
        press(screen, KeyEvent.KEYCODE_BACK);
        press(screen, KeyEvent.KEYCODE_BACK);
        assertNull(overlay(screen));
        press(screen, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("/hls/music-hits/index.m3u8", playing(screen));
    }

    @Test
    public void leftFromTheFirstChannelWrapsToTheLastWhichIsPremiumAndAsksAGuestToLogIn() {
        PlayerActivity screen = play("B101", ContentType.CHANNEL);
        press(screen, KeyEvent.KEYCODE_BACK);
        // Left from the first channel wraps to B104. Its detail request is refused with 403, so
        // the current stream keeps playing while the login screen is started and the player
        // finishes.
        press(screen, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(backend.logLines().contains("GET /ironman/api/v1/content/detail/B104 -> 403"));
        assertEquals("/hls/news-24/index.m3u8", playing(screen));
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** The menus list the variant streams and subtitles of the master playlist that the player loaded. */
    @Test
    public void qualityAndSubtitleMenusListTheStreamsTracksAndSetThePlayer() {
        PlayerActivity screen = play("B201", ContentType.CONTENT);
        click(screen.findViewById(R.id.exo_quality));
        View menu = screen.findViewById(R.id.layoutCcAndQuality);
        assertEquals("[Quality][Auto][360P][540P][720P][1080P]", texts(menu));
        click(item(menu, "720P"));
        assertFalse(menu.isShown());
        assertEquals("720P", ((TextView) screen.findViewById(R.id.textQuality)).getText().toString());
        // Picking 720P sets the track selector's maxVideoHeight to 720.
        assertEquals(720, ((DefaultTrackSelector) ((ExoPlayer) player(screen)).getTrackSelector()).getParameters().maxVideoHeight);

        click(screen.findViewById(R.id.exo_cc_or_epg));
        assertEquals("[Subtitle][Off][English]", texts(menu));
        click(item(menu, "English"));
        // The chosen language is also written to AppInstanceStore, not only applied to the current
        // playback.
        assertEquals("English", new AppInstanceStore(screen).getSubtitleLanguage());
    }

    @Test
    public void seekedToItsEndAnItemShowsTheCountdownThenPlaysTheNextWithItsSkipIntroUntilLeft() {
        PlayerActivity screen = play("B201", ContentType.CONTENT);
        View countdown = countdownAfterSeekingNearTheEnd(screen);
        // Past 5,500,000 ms, about 91 minutes, the position shows that the seek took effect before
        // the countdown appeared.
        assertTrue(player(screen).getCurrentPosition() > 5_500_000);
        assertTrue(texts(countdown).startsWith("[Up next][City of Kites]"));
        View skipIntro = screen.findViewById(R.id.exo_tv_skipintro);
        // The skip-intro button is waited for before the stream is checked; by then the next item,
        // City of Kites, must be playing.
        until(skipIntro::isShown);
        assertEquals("/hls/city-of-kites/index.m3u8", playing(screen));
        click(skipIntro);
        // Skip intro moves the next item to at least 75,000 ms.
        assertTrue(player(screen).getCurrentPosition() >= 75_000);

        leave();
        // After leaving, nothing may stay scheduled on the main looper, so neither the countdown
        // nor any other timer outlives the activity.
        assertEquals(Duration.ZERO, ShadowLooper.shadowMainLooper().getNextScheduledTaskTime());
    }

    @Test
    public void backDuringTheCountdownLeavesAndNothingMorePlays() {
        PlayerActivity screen = play("B201", ContentType.CONTENT);
        countdownAfterSeekingNearTheEnd(screen);
        press(screen, KeyEvent.KEYCODE_BACK);
        assertTrue(screen.isFinishing());
        leave();
        // The log size is marked after leaving. until() waits for the log to grow, and the
        // assertion that it did not shows that no later request, such as playing the next item,
        // was made.
        int mark = backend.logLines().size();
        until(() -> backend.logLines().size() > mark);
        assertEquals(mark, backend.logLines().size());
    }

    @Test
    public void playedForAWhileAndLeftAnItemResumesWhereItWasLeft() {
        PlayerActivity screen = play("B201", ContentType.CONTENT);
        // Playing past 61 s makes the stored resume point, which is in seconds, at least 60.
        until(() -> player(screen).getCurrentPosition() > 61_000);
        controller.pause().stop().destroy();
        // resumePosition counts seconds while the player position counts milliseconds, so 60 here
        // matches the 60,000 checked on reopening.
        assertTrue(AnalyticsTracker.resumePosition >= 60);
        assertTrue(player(play("B201", ContentType.CONTENT)).getCurrentPosition() >= 60_000);
    }

    @Test
    public void aUserInTheGraceDaysOfAnEndedSubscriptionIsToldSoAndPlays() {
        signIn("8801711000001");
        backend.grantEndedSubscription("8801711000001", "pk-monthly");
        PlayerActivity screen = play("B201", ContentType.CONTENT);
        DialogFragment grace = (DialogFragment) screen.getFragmentManager().findFragmentByTag("GracePeriodWarningDialog");
        assertTrue(texts(grace.getDialog().getWindow().getDecorView()).contains(screen.getString(R.string.grace_preriod_inprogress_msg)));
        assertEquals("/hls/the-long-road/index.m3u8", playing(screen));
        // until() can return without the condition holding, so the same supplier is checked again
        // by the assertion.
        BooleanSupplier polled = () -> backend.logLines().contains("GET /subscription/api/v1/subscriptions/grace-period?contentId=B201 -> 200");
        until(polled);
        assertTrue(polled.getAsBoolean());
    }

    @Test
    public void aSessionBeyondItsUsersRuleIsShownTheRestrictionAndNothingPlays() {
        // The backend records this number as signed in on another device before this device signs
        // in, which triggers the restriction.
        backend.signInElsewhere("8801911000003");
        signIn("8801911000003");
        PlayerActivity screen = play("B201", ContentType.CONTENT);
        assertTrue(screen.findViewById(R.id.rlSessionRestriction).isShown());
        assertTrue(texts(screen.findViewById(R.id.rlSessionRestriction)).contains("Sign out on another device to watch here."));
        assertNull(player(screen).getCurrentMediaItem());
    }

    @Test
    public void aGuestResumesWhereTheDeviceStoredIt() {
        // The device keeps a guest's watch time in seconds, so 95 gives a start at 95,000 ms or
        // later.
        new WatchTimeRepositoryImpl().save("B201", 95);
        PlayerActivity screen = play("B201", ContentType.CONTENT);
        assertEquals("/hls/the-long-road/index.m3u8", playing(screen));
        assertTrue(player(screen).getCurrentPosition() >= 95_000);
    }

    // ---- rules the jobs rest on ----------------------------------------------------------

    @Test
    public void aUserResumesWhereTheBackendHasItNotTheDevice() throws Exception {
        signIn(SUBSCRIBER);
        // The device holds 5 s while the backend is sent 300 s for the same item. A start at
        // 300,000 ms or later shows that for a signed-in user the backend's value wins.
        new WatchTimeRepositoryImpl().save("B203", 5);
        ApiClient.create(PlayerEndPoint.class).sendWatchTime(null, new WatchTimeRQ("B203", 300, "", 5400, false)).execute();
        PlayerActivity screen = play("B203", ContentType.CONTENT);
        assertTrue(player(screen).getCurrentPosition() >= 300_000);
    }

    @Test
    public void downOnAMovieShowsRelatedVideosAndAChosenOnePlays() {
        PlayerActivity movie = play("B201", ContentType.CONTENT);
        assertTrue(rowsOnDown(movie).startsWith("[Related Videos]"));
        // The playing movie is not listed among its own related videos.
        assertFalse(overlay(movie).contains("[The Long Road]"));
        // Right moves focus one card along the row and OK plays it; here that card is City of
        // Kites.
        press(movie, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(movie, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("/hls/city-of-kites/index.m3u8", playing(movie));
    }

    @Test
    public void theEpisodesButtonOfAnEpisodeOpensItsSeriesSeasons() {
        PlayerActivity episode = play("B312", ContentType.EPISODE);
        click(episode.findViewById(R.id.exo_episodes));
        Intent started = shadowOf(episode).getNextStartedActivity();
        // The started intent is replayed into a real MultipartVodActivity, so the check reads the
        // seasons that the series screen actually shows.
        MultipartVodActivity series = Robolectric.buildActivity(MultipartVodActivity.class, started).setup().get();
        settle();
        assertTrue(texts(series.getWindow().getDecorView()).contains("[Season 1][3 episodes][Season 2]"));
    }

    @Test
    public void downOnAnEpisodeShowsItsSeason() {
        PlayerActivity episode = play("B312", ContentType.EPISODE);
        assertTrue(rowsOnDown(episode).startsWith("[Season 1][River Town S1 E1: The Flood][][River Town S1 E2: The Market]"));
    }
}
