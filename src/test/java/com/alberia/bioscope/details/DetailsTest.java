/*
 * Exercises the details page against the test backend. Each test opens DetailsActivity for one
 * BONGO_ID, reads the shown texts as a bracketed string, drives the page with D-pad keys and
 * checks the intent it starts. Play and episode cards are checked through played, which turns the
 * player intent into one comparable line. Premium and session cases sign in or plant a token
 * first. Two tests check the episode card and serialization without any activity.
 */
package com.alberia.bioscope.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import com.alberia.bioscope.BioscopeTest;
import com.alberia.bioscope.R;
import com.alberia.bioscope.details.model.Episode;
import com.alberia.bioscope.details.model.SelectedEpisode;
import com.alberia.bioscope.details.view.ContentPresenter;
import com.alberia.bioscope.details.view.DetailsActivity;
import com.alberia.bioscope.player.view.PlayerActivity;
import com.alberia.bioscope.splash.view.SplashActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import saas.ott.custom_leanback.widget.Presenter;

/** The older version's details page: the overview, Play, related contents and episodes. */
public class DetailsTest extends BioscopeTest {

    private static DetailsActivity open(String bongoId) {
        return start(DetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("BONGO_ID", bongoId));
    }

    private static void press(DetailsActivity details, int... keys) {
        for (int key : keys) {
            // Each key goes to the one-key press, since Java picks a fixed-arity overload over
            // this varargs one when both apply.
            press(details, key);
        }
    }

    /** The stream, content id and title handed to the player. */
    private static String played(Intent player) {
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        Bundle b = player.getBundleExtra("KEY_BUNDLE");
        // Example: the backend base URL followed by hls/the-long-road/index.m3u8 becomes
        // "/hls/the-long-road/index.m3u8", joined by spaces with the id and the title.
        return b.getString("KEY_URL").replace(backend.url(), "/") + " " + b.getString("KEY_BONGO_ID") + " " + b.getString("KEY_TITLE");
    }

    @Test
    public void overviewShowsTheContent() {
        String shown = texts(open("B201").getWindow().getDecorView());
        assertTrue(shown, shown.contains("[The Long Road]"));
        assertTrue(shown, shown.contains("[01:38:00]"));
        // The description and the Play button are adjacent texts, so their order on screen is
        // checked too.
        assertTrue(shown, shown.contains("[Two brothers walk home across the country.][Play now]"));
    }

    @Test
    public void contentWithoutCastShowsItsOwner() {
        String shown = texts(open("B207").getWindow().getDecorView());
        assertTrue(shown, shown.contains("[Paper Boats]"));
        assertTrue(shown, shown.contains("[Alberia Pictures]"));
    }

    @Test
    public void contentWhoseImageIsMissingShowsItsRows() {
        String shown = texts(open("B221").getWindow().getDecorView());
        assertTrue(shown, shown.contains("[First Light]"));
        // The page loads its rows without leaving a dialog showing, even though the content has no
        // image.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anEpisodeCardShowsItsTitle() {
        Presenter presenter = new ContentPresenter();
        // The presenter is bound on a bare FrameLayout parent, so the card is checked without any
        // activity.
        Presenter.ViewHolder card = presenter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        presenter.onBindViewHolder(card, new Gson().fromJson("{\"bongoId\":\"B312\",\"title\":\"The Market\"}", Episode.class));
        assertEquals("The Market", ((TextView) card.view.findViewById(R.id.tvContentTitle)).getText().toString());
    }

    @Test
    public void aSelectedEpisodeWithUserDataCanBeSerialized() throws IOException {
        SelectedEpisode episode = new Gson().fromJson("{\"bongoId\":\"B311\",\"userData\":{\"userLike\":true}}", SelectedEpisode.class);
        // Passes when writeObject throws nothing: Java serialization needs every non-transient
        // field, the user data included, to be Serializable.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(episode);
    }

    @Test
    public void playOpensThePlayerWithTheStream() {
        DetailsActivity details = open("B201");
        press(details, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("/hls/the-long-road/index.m3u8 B201 The Long Road", played(next(details)));
    }

    @Test
    public void relatedContentOpensItsDetails() {
        DetailsActivity details = open("B201");
        // Down reaches the related row, right moves to its next card, and centre opens it.
        press(details, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent related = next(details);
        assertEquals(DetailsActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("B203", related.getStringExtra("BONGO_ID"));
        // The opened id must also load its own page.
        assertTrue(texts(open("B203").getWindow().getDecorView()).contains("[City of Kites]"));
    }

    @Test
    public void anEpisodeOfTheSeriesPlaysThatEpisode() {
        DetailsActivity details = open("B301");
        // Two downs reach the episodes row, and right selects the second episode, B312.
        press(details, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("/hls/river-town-s1e2/index.m3u8 B312 River Town S1 E2: The Market", played(next(details)));
    }

    @Test
    public void premiumContentAsksANonSubscriberToSubscribe() {
        signIn(RAHIM);
        DetailsActivity details = open("B202");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("[Thank You!][You need a subscription to watch this video. For subscription, please visit www.videoservice.example][Ok]",
                texts(dialog.getWindow().getDecorView()));
        // A non-subscriber gets the dialog instead of the player.
        assertNull(next(details));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Its Ok button closes the details page.
        assertTrue(details.isFinishing());
    }

    @Test
    public void sessionRefusedReturnsToSplash() {
        // A token the backend never issued is refused, and the page sends the user back to splash.
        prefs().setUserAccessToken("a-token-nobody-issued");
        assertEquals(SplashActivity.class.getName(), nextName(open("B201")));
    }
}
