/*
 * Starts ContentSelectorActivity with the extras a "view all" card sends, then checks what the
 * grid shows for the BackendStub's widgets and what a click starts. open settles after setup, so
 * the first page has arrived before any assertion. pageRequests reads the backend's request log to
 * show which pages the grid asked for. Each test uses its own widget slug, so the log lines it
 * filters belong to it alone within this class.
 */
package saas.ott.smarttv.ui.content_selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alberia.bioscope.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import saas.ott.smarttv.AppTest;
import saas.ott.smarttv.ui.content_selector.view.ContentSelectorActivity;
import saas.ott.smarttv.ui.details.view.DetailsActivity;
import saas.ott.smarttv.ui.player.view.PlayerActivity;

/**
 * The content selector ("view all"): a widget's items in a grid, page by page, each opening its
 * details or playing.
 */
public class ContentSelectorTest extends AppTest {

    /**
     * The screen as a row's "view all" card opens it (ContentSelectorActivity.launch).
     */
    private ContentSelectorActivity open(String slug, String type) {
        // The type extra decides what a click opens: in these tests VOD_SINGLE leads to details
        // and FEED plays at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentSelectorActivity.class)
                .putExtra("BONGO_ID", "-1").putExtra("BONGO_SLAG", slug).putExtra("CONTENT_SELECTOR_TYPE", type);
        ContentSelectorActivity selector = Robolectric.buildActivity(ContentSelectorActivity.class, intent).setup().get();
        settle();
        return selector;
    }

    private static List<String> pageRequests(String slug) {
        List<String> requests = new ArrayList<>();
        for (String line : backend.logLines()) {
            // Only GET requests for this widget are kept. The text after '?' still carries the
            // log's " -> status" tail, e.g. "limit=20&offset=0 -> 200", and the assertions compare
            // it whole.
            if (line.startsWith("GET /ironman/api/v1/widget/" + slug + "?")) {
                requests.add(line.substring(line.indexOf('?') + 1));
            }
        }
        return requests;
    }

    @Test
    public void theGridShowsTheWidgetsItemsAndAnItemOpensItsDetails() {
        ContentSelectorActivity selector = open("popular-movies", "VOD_SINGLE");
        assertEquals("[Popular Movies][The Long Road][Monsoon Nights][City of Kites][The Last Ferry][Golden Harvest]",
                texts(selector.getWindow().getDecorView()));

        // item finds the leanback card by the title of its bound ContentItem, and click settles,
        // so the start intent is recorded when it is read.
        click(item(selector.findViewById(R.id.contentListView), "Golden Harvest"));
        Intent details = shadowOf(selector).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("B205", details.getStringExtra("BONGO_ID"));
        assertEquals("popular-movies", details.getStringExtra("SLUG"));
        assertTrue(details.getBooleanExtra("IS_TVOD", false));
    }

    @Test
    public void aChannelPlaysAtOnce() {
        ContentSelectorActivity selector = open("live-channels", "FEED");
        click(item(selector.findViewById(R.id.contentListView), "News 24"));
        Intent player = shadowOf(selector).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("B101", player.getStringExtra("KEY_BONGO_ID"));
        // The content type is a serializable extra, compared through String.valueOf, so the test
        // needs no import of its type.
        assertEquals("CHANNEL", String.valueOf(player.getSerializableExtra("CONTENT_TYPE")));
    }

    @Test
    public void theLastCardAsksForTheNextPageAndAnEmptyPageEndsThePaging() {
        ContentSelectorActivity selector = open("all-movies", "VOD_SINGLE");
        // Opening asks for one page only: 20 items from offset 0.
        assertEquals("[limit=20&offset=0 -> 200]", pageRequests("all-movies").toString());

        RecyclerView grid = selector.findViewById(R.id.contentListView);
        // Binding the card at index 19, the last of the first page, asks for offset 20, after
        // which the adapter holds 21 items.
        grid.scrollToPosition(19);
        settle();
        assertEquals(21, grid.getAdapter().getItemCount());
        // Binding position 20 and then rebinding it asks for offset 40, and the assertion shows no
        // request after that one: the empty answer ends the paging, and the rebind asks for
        // nothing more.
        grid.scrollToPosition(20);
        settle();
        grid.getAdapter().notifyItemChanged(20);
        settle();
        assertEquals("[limit=20&offset=0 -> 200, limit=20&offset=20 -> 200, limit=20&offset=40 -> 200]", pageRequests("all-movies").toString());
    }

    @Test
    public void anUnknownWidgetShowsTheBackendsError() {
        ContentSelectorActivity selector = open("no-such-widget", "VOD_SINGLE");
        // The backend's error text reaches the user as a toast word for word, and the grid is left
        // with no items.
        assertEquals("no widget no-such-widget", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) selector.findViewById(R.id.contentListView)).getAdapter().getItemCount());
    }
}
