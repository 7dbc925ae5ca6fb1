/*
 * Drives SearchActivity with key events, as on a TV. A right press moves focus from the microphone
 * to the text field, the query is inserted there, and settle lets the suggest request and the
 * result list arrive. Down then center picks the first result, which must open DetailsActivity
 * with that result's id and finish search. A token the backend never issued makes the request
 * fail, and search hands over to splash.
 */
package com.alberia.bioscope.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.alberia.bioscope.BioscopeTest;
import com.alberia.bioscope.details.view.DetailsActivity;
import com.alberia.bioscope.search.view.SearchActivity;
import com.alberia.bioscope.splash.view.SplashActivity;

import org.junit.Test;

/** The older version's search: typed text asks the backend, and a result opens its details. */
public class SearchTest extends BioscopeTest {

    /** Moves from the microphone to the text field and types there, as the remote's keyboard does. */
    private static SearchActivity search(String query) {
        SearchActivity search = start(SearchActivity.class);
        press(search, KeyEvent.KEYCODE_DPAD_RIGHT);
        ((EditText) search.getWindow().getDecorView().findFocus()).getText().insert(0, query);
        settle();
        return search;
    }

    @Test
    public void typedQueryShowsResultsAndAResultOpensItsDetails() {
        SearchActivity search = search("kites");
        // The request carries the raw query and platform=gp, and the result row must follow the
        // "Search results" heading.
        assertTrue(backend.logLines().contains("GET /api/en/suggest?q=kites&platform=gp -> 200"));
        assertTrue(texts(search.getWindow().getDecorView()).contains("[Search results][City of Kites]"));
        press(search, KeyEvent.KEYCODE_DPAD_DOWN);
        press(search, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent details = next(search);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("B203", details.getStringExtra("BONGO_ID"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void sessionRefusedReturnsToSplash() {
        // A token the backend refuses sends the user back to SplashActivity from search rather
        // than showing results.
        prefs().setUserAccessToken("a-token-nobody-issued");
        assertEquals(SplashActivity.class.getName(), nextName(search("river")));
    }
}
