package saas.ott.smarttv.ui.search.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.alberia.bioscope.R;

import cg.BaseActivity;

/*
 * SearchActivity for handling a Search.
 */
public class SearchActivity extends BaseActivity {
    /**
     * Starts the search screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onSearchQueryChanged(String type, String query) {
        // SearchFragment calls this when a result is picked, with "content" or "live_tv" and the
        // item's title.
        super.onSearchQueryChanged(type, query);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // The layout is shared with the other app tree's search screen, so the fragment is added here.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().replace(R.id.search_fragment_container, new SearchFragment()).commit();
        // Keeps the display awake while the search screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
