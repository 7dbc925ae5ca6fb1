/*
 * Tests for the series screen, opened the way the details screen's Play opens it. A details
 * activity is built for a content id and settled, MultipartVodActivity.start is called with it,
 * and the intent it started builds the series screen. Assertions read the texts under the decor
 * view, and item() finds entries in the season and episode lists to click.
 */
package saas.ott.smarttv.ui.multipart_vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alberia.bioscope.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import rf.AnalyticsTracker;
import saas.ott.smarttv.AppTest;
import saas.ott.smarttv.ui.details.view.DetailsActivity;
import saas.ott.smarttv.ui.multipart_vod.view.MultipartVodActivity;
import saas.ott.smarttv.ui.player.view.PlayerActivity;
import util.LoadingDialog;

/**
 * The series screen: the seasons of a series, the episodes of the chosen season, and playing one.
 */
public class MultipartVodTest extends AppTest {

    /**
     * The series screen as the details screen's Play opens it, with the content's details as the
     * details screen loaded them.
     */
    private MultipartVodActivity openFromDetails(String bongoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("BONGO_ID", bongoId);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // Details must settle first, so the content's details it loads are in place when start is
        // called from it.
        settle();
        MultipartVodActivity.start(details, AnalyticsTracker.contentDetails);
        Intent started = shadowOf(details).getNextStartedActivity();
        MultipartVodActivity series = Robolectric.buildActivity(MultipartVodActivity.class, started).setup().get();
        settle();
        return series;
    }

    @Test
    public void seasonsAndTheirEpisodesAreShownAndAnEpisodePlays() {
        MultipartVodActivity series = openFromDetails("B301");
        View root = series.getWindow().getDecorView();
        String shown = texts(root);
        assertTrue(shown, shown.contains("[Families of a river town over two generations.]"));
        // Only the selected season shows its episode count, right after its name.
        assertTrue(shown, shown.contains("[Season 1][3 episodes][Season 2]"));
        assertTrue(shown, shown.contains("[River Town S1 E1: The Flood][40m][River Town S1 E2: The Market][41m][River Town S1 E3: The Wedding][42m]"));

        click(item(root.findViewById(R.id.seasonList), "Season 2"));
        shown = texts(root);
        // Selecting Season 2 moves the count to it and replaces the episode list with that
        // season's episodes.
        assertTrue(shown, shown.contains("[Season 1][Season 2][2 episodes]"));
        assertTrue(shown, shown.contains("[River Town S2 E1: Years Later][43m][River Town S2 E2: The Bridge][44m]"));
        assertFalse(shown, shown.contains("S1 E1"));

        click(item(root.findViewById(R.id.episodeList), "River Town S2 E2: The Bridge"));
        Intent player = shadowOf(series).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The episode plays under KEY_BONGO_ID with type EPISODE, and the series screen finishes
        // behind it.
        assertEquals("B322", player.getStringExtra("KEY_BONGO_ID"));
        assertEquals("EPISODE", String.valueOf(player.getSerializableExtra("CONTENT_TYPE")));
        assertTrue(series.isFinishing());
    }

    @Test
    public void aRefusedEpisodeListEndsTheLoadingWithNoSeasons() {
        // When the episode list is refused, the loading dialog is dismissed and the season list
        // stays empty, while the description from details is still shown.
        MultipartVodActivity series = openFromDetails("B201");
        View root = series.getWindow().getDecorView();
        assertFalse(LoadingDialog.isShowing());
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.seasonList)).getAdapter().getItemCount());
        assertTrue(texts(root).contains("[Two brothers walk home across the country.]"));
    }
}
