/*
 * Tests SearchActivity against the test backend. type() puts a query into the leanback search
 * field and settles, results() reads the labelled items of the results frame, and a clicked match
 * is checked through the intent that the activity starts. A movie opens DetailsActivity, while a
 * channel or a series starts PlayerActivity directly, the series as an EPISODE. A refused session
 * ends in the invalid-credentials toast and no matches.
 */
package saas.ott.smarttv.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alberia.bioscope.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import saas.ott.smarttv.AppTest;
import saas.ott.smarttv.ui.details.view.DetailsActivity;
import saas.ott.smarttv.ui.player.view.PlayerActivity;
import saas.ott.smarttv.ui.search.view.SearchActivity;
import zf.AppInstanceStore;

/**
 * The search screen: a typed query asks the backend, its matches are shown, and a picked match
 * opens its details or plays.
 */
public class SearchTest extends AppTest {

    private SearchActivity open() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        settle();
        return search;
    }

    /**
     * Types the query into the search field, replacing what is there, as the remote's keyboard does.
     */
    private static void type(SearchActivity search, String query) {
        EditText field = search.findViewById(androidx.leanback.R.id.lb_search_text_editor);
        // The field is focused before typing, as it is for the remote's keyboard. setText replaces
        // the whole query, so a second call starts a new search instead of appending to the first.
        field.requestFocus();
        field.setText(query);
        settle();
    }

    private static String results(SearchActivity search) {
        // Empty brackets from views without text are removed, leaving only labelled items such as
        // [The Last Ferry][Premium].
        return texts(search.findViewById(androidx.leanback.R.id.lb_results_frame)).replace("[]", "");
    }

    @Test
    public void aTypedQueryShowsTheBackendsMatchesAndAMatchOpensItsDetails() {
        SearchActivity search = open();
        type(search, "ferry");
        assertEquals("[The Last Ferry][Premium]", results(search));

        View match = item(search.getWindow().getDecorView(), "The Last Ferry");
        click(match);
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // DetailsActivity gets the id under BONGO_ID, while PlayerActivity gets it under
        // KEY_BONGO_ID, as the channel test below checks.
        assertEquals("B204", details.getStringExtra("BONGO_ID"));
        assertTrue(details.getBooleanExtra("KEY_IS_FROM_SEARCH", false));
    }

    @Test
    public void aNewQueryReplacesTheMatchesAndAChannelPlaysAtOnce() {
        SearchActivity search = open();
        type(search, "river");
        // The results are passed as the failure message, so a mismatch shows what was actually
        // listed.
        assertTrue(results(search), results(search).contains("[River Town]"));
        type(search, "news");
        // The second query must replace the River Town matches, not add to them.
        assertEquals("[News 24]", results(search));

        click(item(search.getWindow().getDecorView(), "News 24"));
        Intent player = shadowOf(search).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("B101", player.getStringExtra("KEY_BONGO_ID"));
        assertTrue(player.getBooleanExtra("KEY_IS_FROM_SEARCH", false));
    }

    @Test
    public void aSeriesPlaysAsAnEpisode() {
        SearchActivity search = open();
        type(search, "river");
        click(item(search.getWindow().getDecorView(), "River Town"));
        Intent player = shadowOf(search).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("B301", player.getStringExtra("KEY_BONGO_ID"));
        // The content type is compared through String.valueOf, so the check does not depend on the
        // extra's class.
        assertEquals("EPISODE", String.valueOf(player.getSerializableExtra("CONTENT_TYPE")));
    }

    @Test
    public void aRefusedSessionShowsTheLoginMessageInsteadOfMatches() {
        new AppInstanceStore(RuntimeEnvironment.getApplication()).setToken("expired-token");
        SearchActivity search = open();
        type(search, "river");
        assertEquals(search.getString(R.string.invalid_credentials), ShadowToast.getTextOfLatestToast());
        assertFalse(results(search).contains("River"));
    }
}
