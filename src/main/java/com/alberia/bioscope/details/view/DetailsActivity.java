/*
 * Hosts the details screen. The fragment on this screen reads the BONGO_ID extra from this
 * activity's intent. startDetails builds that intent and hands it to
 * SubscriptionGate.startActivityIfAllowed along with the premium and notification flags, instead
 * of starting it directly. onCreate keeps the display awake and records a screen view with
 * analytics.
 */
package com.alberia.bioscope.details.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.alberia.bioscope.R;
import com.alberia.bioscope.analytics.FirebaseAnalyticsHelper;
import com.alberia.bioscope.search.view.SearchActivity;
import com.alberia.bioscope.paywall.SubscriptionGate;

public class DetailsActivity extends FragmentActivity {

    public static void startDetails(Context context, boolean isPremium, boolean showNotification,String bongoId) {
        if (context != null) {
            Intent intent = new Intent(context, DetailsActivity.class);
            intent.putExtra("BONGO_ID",bongoId);
            // The fifth argument is true when the caller is itself a search or details screen. The
            // last argument is an empty string.
            SubscriptionGate.startActivityIfAllowed(
                    context,
                    isPremium,
                    showNotification,
                    intent,
                    context instanceof SearchActivity || context instanceof DetailsActivity,
                    ""
            );
        }
        // This runs even when context is null, in which case nothing is launched.
        Log.d("DetailsActivity", "start() called with: context = [" + context + "], isPremium = [" + isPremium + "], showNotification = [" + showNotification + "], bongoId = [" + bongoId + "]");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("DetailsActivity", "onCreate: ");
        setContentView(R.layout.activity_details);
        // Keeps the display on while this screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        FirebaseAnalyticsHelper.getInstance().trackScreen(this, "DetailsActivity");
    }
}
