/*
 * Opens DetailsActivity with the extras a home card sends and checks, against the BackendStub's
 * content, the text it lays out, what Play and an episode card start, the watch list round trip,
 * resuming from a stored position, and the error paths. open settles after setup, so every
 * assertion sees the answers already bound. Opening again gives a fresh activity whose state comes
 * only from the backend and the database. A sign-in or preference written before open decides
 * which session its requests carry.
 */
package saas.ott.smarttv.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alberia.bioscope.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rf.AnalyticsTracker;
import saas.ott.smarttv.AppTest;
import saas.ott.smarttv.MainApplication;
import saas.ott.smarttv.data.database.model.ResumePlay;
import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.details.view.DetailsActivity;
import saas.ott.smarttv.ui.login.view.LoginActivity;
import saas.ott.smarttv.ui.multipart_vod.view.MultipartVodActivity;
import saas.ott.smarttv.ui.player.view.PlayerActivity;
import zf.AppInstanceStore;

/**
 * The details screen of one content: what it shows, Play, the watch list, a series' episodes and
 * the answers that stop it.
 */
public class DetailsTest extends AppTest {

    @After
    public void tearDown() {
        // resumePosition is static and outlives the activity, so it is put back to -1 after each
        // test, and a position one test leaves cannot reach the next.
        AnalyticsTracker.resumePosition = -1;
    }

    /**
     * The screen as a home card opens it (DetailsActivity.start), once its answers have arrived.
     */
    private DetailsActivity open(String contentId, String bongoId) {
        // Both ids may be null, as in anUnknownContentOrNoneShowsTheErrorAndNoRows, and are then
        // stored as null extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("CONTENT_ID", contentId).putExtra("BONGO_ID", bongoId).putExtra("SLUG", "popular-movies");
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        settle();
        return details;
    }

    private static View root(DetailsActivity details) {
        return details.getWindow().getDecorView();
    }

    private static TextView view(DetailsActivity details, int id) {
        // Null when the id is not in the layout, which the error test allows for before it checks
        // isShown.
        return (TextView) root(details).findViewById(id);
    }

    @Test
    public void detailsShowTheContentAndPlayOpensThePlayer() {
        DetailsActivity details = open("201", "B201");
        // The bracketed run shows that the title, genre with duration, description and Play label
        // follow one another in tree order.
        assertTrue(texts(root(details)).contains("[The Long Road][Drama • 1h 38m][Two brothers walk home across the country.][Play now]"));
        // Without a sign-in the watch list control is not shown.
        assertFalse(view(details, R.id.watchList).isShown());

        click(view(details, R.id.play));
        Intent player = shadowOf(details).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("B201", player.getStringExtra("KEY_BONGO_ID"));
        assertEquals("CONTENT", String.valueOf(player.getSerializableExtra("CONTENT_TYPE")));
    }

    @Test
    public void aLoggedInUserAddsAndRemovesTheContentOnTheWatchList() {
        // The user's session must be stored before open, since the screen decides whether to show
        // the watch list when it loads.
        signIn("8801711000001");
        DetailsActivity details = open("203", "B203");
        TextView watchList = view(details, R.id.watchList);
        assertTrue(watchList.isShown());
        assertEquals("Add to watch list", watchList.getText().toString());

        click(watchList);
        assertEquals("Added to your watch list", ShadowToast.getTextOfLatestToast());
        assertEquals("Remove from watch list", watchList.getText().toString());
        // A second, fresh screen shows Remove as well, so the backend kept the change; it is not
        // only this view's text.
        assertEquals("Remove from watch list", view(open("203", "B203"), R.id.watchList).getText().toString());

        // watchList still belongs to the first screen, which now reads Remove, so this click takes
        // the content off the list.
        click(watchList);
        assertEquals("Removed from your watch list", ShadowToast.getTextOfLatestToast());
        assertEquals("Add to watch list", view(open("203", "B203"), R.id.watchList).getText().toString());
    }

    @Test
    public void aSeriesShowsItsEpisodesWhichPlayAndPlayOpensItsSeasons() {
        DetailsActivity details = open("301", "B301");
        // Focus moves down from its first place before the texts are read, and the episode rows
        // are asserted only after that.
        press(details, KeyEvent.KEYCODE_DPAD_DOWN);
        String shown = texts(root(details));
        assertTrue(shown, shown.contains("[Episodes]"));
        assertTrue(shown, shown.contains("[River Town S1 E1: The Flood]"));
        assertTrue(shown, shown.contains("[River Town S1 E3: The Wedding]"));

        // The episode is found as a leanback card by the title of its bound ContentItem.
        click(item(root(details), "River Town S1 E2: The Market"));
        Intent episode = shadowOf(details).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), episode.getComponent().getClassName());
        assertEquals("B312", episode.getStringExtra("KEY_BONGO_ID"));
        assertEquals("EPISODE", String.valueOf(episode.getSerializableExtra("CONTENT_TYPE")));

        // For a series, Play opens MultipartVodActivity with the whole ContentDetails in a bundle,
        // not the player.
        click(view(details, R.id.play));
        Intent seasons = shadowOf(details).getNextStartedActivity();
        assertEquals(MultipartVodActivity.class.getName(), seasons.getComponent().getClassName());
        ContentDetails series = (ContentDetails) seasons.getBundleExtra("KEY_BUNDLE").getSerializable("KEY_CONTENT_DETAILS");
        assertEquals("River Town", series.getTitle());
    }

    @Test
    public void aStoredPositionMakesPlayOfferToResume() throws Exception {
        // The insert runs on its own thread and is joined before open, so the row is stored before
        // the screen looks for it, and the main thread, which drives the looper, does no database
        // work.
        Thread write = new Thread(() -> MainApplication.getDatabase().getResumePlayDao().insert(new ResumePlay("B204", 600000L)));
        write.start();
        write.join();
        assertEquals("Resume", view(open("204", "B204"), R.id.play).getText().toString());
        // B201 has no stored position, so the label is chosen per content, not set once for the
        // run.
        assertEquals("Play now", view(open("201", "B201"), R.id.play).getText().toString());
    }

    @Test
    public void anUnknownContentOrNoneShowsTheErrorAndNoRows() {
        DetailsActivity details = open("999", "B999");
        assertEquals("no content B999", ShadowToast.getTextOfLatestToast());
        // Play may be missing from the layout or only hidden; either passes.
        assertTrue(view(details, R.id.play) == null || !view(details, R.id.play).isShown());

        // With no ids at all, the generic some_error text is shown instead of a message from the
        // backend.
        open(null, null);
        assertEquals(details.getString(R.string.some_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedSessionAsksToLogInAndClosesDetails() {
        // A token the backend refuses, written to the guest key: the screen starts LoginActivity
        // and finishes itself.
        new AppInstanceStore(RuntimeEnvironment.getApplication()).setToken("expired-token");
        DetailsActivity details = open("201", "B201");
        Intent login = shadowOf(details).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(details.isFinishing());
    }
}
