/*
 * Activity that shows activity_main, keeps the screen on while it is visible and logs a screen
 * view. Its static helpers start it either plainly or with three extras copied from another
 * intent.
 */
package com.alberia.bioscope.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.alberia.bioscope.R;
import com.alberia.bioscope.analytics.FirebaseAnalyticsHelper;

public class MainActivity extends FragmentActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void startWithExtras(Context context, Intent intentExtras) {
        Intent intent = new Intent(context, MainActivity.class);
        // intentExtras must carry an extras bundle. The key read here contains a space, while the
        // key written uses an underscore; missing keys give null strings and false.
        intent.putExtra("CHANNEL_SLUG", intentExtras.getExtras().getString("CHANNEL SLUG"));
        intent.putExtra("BONGO_ID", intentExtras.getExtras().getString("BONGO_ID"));
        intent.putExtra("login_for_data_pack", intentExtras.getExtras().getBoolean("login_for_data_pack"));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setting view
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Track screen
        FirebaseAnalyticsHelper.getInstance().trackScreen(this, "MainActivity");
    }
}
