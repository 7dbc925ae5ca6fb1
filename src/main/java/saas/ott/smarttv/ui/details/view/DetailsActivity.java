/*
 * Opens the details screen or the player from several entry points and hosts the details fragment.
 * Every details entry point funnels into the seven-argument start, which puts the extras in an
 * Intent and starts this activity. startPlayer instead goes straight to PlayerActivity. onCreate
 * adds the fragment only on a fresh launch.
 */
package saas.ott.smarttv.ui.details.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import cg.BaseActivity;

import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.player.view.PlayerActivity;

import types.ContentType;

/**
 * Hosts DetailsFragment, which reads the extras put here: CONTENT_ID, BONGO_ID (the content to
 * show), SLUG (the widget the content was picked from, for its "view all" screen), IS_TVOD and
 * KEY_IS_FROM_SEARCH.
 */
public class DetailsActivity extends BaseActivity {

    private static final String TAG = "DetailsActivity";

    /**
     * Opens a content again after the splash screen (e.g. after a login started from details).
     */
    public static void start(Context context, String contentId, String bongoId, String slug, boolean isTvod) {
        // Passes isPremium as false and isFromSearch as false; the premium flag is only logged by
        // start, never put in the Intent.
        start(context, contentId, bongoId, false, slug, isTvod, false);
    }

    /**
     * Opens a content picked on the content selector (a widget's "view all" screen).
     */
    public static void launch(Context context, String contentId, String bongoId, boolean isTvod, String slug) {
        // Same call as the short start above, with the arguments in a different order.
        start(context, contentId, bongoId, false, slug, isTvod, false);
    }

    /**
     * Opens a content picked in a home row; action is the row's widget slug.
     */
    public static void start(Context context, ContentItem content, String action) {
        // The content must be non-null, since its getters run before start checks the context.
        start(context, content.getId(), content.getBongoId(), content.isPremium(), action, content.isTvod(), false);
    }

    public static void start(Context context, String contentId, String bongoId, boolean isPremium, String slug, boolean isTvod, boolean isFromSearch) {
        Log.d(TAG, "start() called with: contentId = [" + contentId + "], bongoId = [" + bongoId + "], isPremium = [" + isPremium + "], slug = [" + slug + "], isTvod = [" + isTvod + "], isFromSearch = [" + isFromSearch + "]");
        // A null context returns without starting anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("CONTENT_ID", contentId);
        intent.putExtra("BONGO_ID", bongoId);
        intent.putExtra("SLUG", slug);
        intent.putExtra("IS_TVOD", isTvod);
        intent.putExtra("KEY_IS_FROM_SEARCH", isFromSearch);
        context.startActivity(intent);
    }

    /**
     * Plays a content picked in one of the details screen's rows. The player takes the content's
     * bongo id (platformId here); an item listed without one is played by the id it was listed
     * with. An episode (its type) plays as an episode.
     */
    public static void startPlayer(Context context, String id, String platformId, String slug, boolean isTvod, String type) {
        Log.d(TAG, "startPlayer() called with: id = [" + id + "], platformId = [" + platformId + "], slug = [" + slug + "], isTvod = [" + isTvod + "]");
        // Example: platformId "b1" gives "b1"; platformId null or "" with id "42" gives "42".
        String bongoId = platformId != null && !platformId.isEmpty() ? platformId : id;
        // With both ids missing there is nothing to play, so the call returns.
        if (context == null || bongoId == null) {
            return;
        }
        // Any type other than the exact name "EPISODE", null included, plays as CONTENT; the third
        // argument is always false here.
        PlayerActivity.launch(context, bongoId, ContentType.EPISODE.name().equals(type) ? ContentType.EPISODE : ContentType.CONTENT, false, isTvod);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the details screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second DetailsFragment.
        if (savedInstanceState == null) {
            // Replaces into android.R.id.content, so the activity needs no layout of its own.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new DetailsFragment()).commit();
        }
    }
}
