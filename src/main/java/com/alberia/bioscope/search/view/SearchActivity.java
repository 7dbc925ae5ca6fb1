/*
 * Hosts the search screen. start launches it from any context, and onCreate inflates the container
 * layout, keeps the screen awake and reports the screen to analytics.
 */
package com.alberia.bioscope.search.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.alberia.bioscope.R;
import com.alberia.bioscope.analytics.FirebaseAnalyticsHelper;

public class SearchActivity extends FragmentActivity {

    public static void start(Context context) {
        Intent i = new Intent(context, SearchActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // it, so adding it again would stack a second copy.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().replace(R.id.search_fragment_container, new SearchFragment()).commit();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        FirebaseAnalyticsHelper.getInstance().trackScreen(this, "SearchActivity");
    }
}
