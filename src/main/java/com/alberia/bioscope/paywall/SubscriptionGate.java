/*
 * Decides whether a navigation intent may start or must be replaced by a subscription prompt.
 * startActivityIfAllowed asks canProceed, which blocks the start when isFree and hasLogin are both
 * true. In that case users whose stored country code is BD go to the data pack subscription flow,
 * and everyone else sees a dialog. Otherwise the intent starts, and with isCheckOut set the
 * calling screen is closed with a zoom transition.
 */
package com.alberia.bioscope.paywall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.R;
import com.alberia.bioscope.details.view.DetailsActivity;
import com.alberia.bioscope.player.view.PlayerActivity;
import com.alberia.bioscope.subscription.datapack.DataPackSubscriptionManager;

public class SubscriptionGate {

    /**
     * Checks whether the stored country code is BD.
     * @return true if the user is from BD, false otherwise.
     */
    private static boolean isBangladeshUser() {
        // The comparison ignores case, so bd also counts, and a null code counts as not BD.
        String countryCode = BioscopeTvApplication.countryCode;
        if (countryCode != null) {
            return "BD".equals(countryCode.toUpperCase());
        }
        return false;
    }

    /**
     * Shows the subscription flow when both flags are set.
     *
     * @return boolean True if the action can proceed, False otherwise.
     */
    private static boolean canProceed(Context context, boolean isFree, boolean hasLogin, Intent intent, boolean isCheckOut, String s) {

        // The prompt appears only when both flags are true, and with either one false the intent
        // goes straight through. For example, isFree true and hasLogin false returns true and
        // starts the intent.
        if (isFree && hasLogin) {
            if (isBangladeshUser()) {
                // Both flows receive the intent and isCheckOut, but canProceed still returns false
                // at once, so startActivityIfAllowed never starts the intent itself in this
                // branch.
                DataPackSubscriptionManager.checkAndShowSubscription(context, intent, isCheckOut);// Data pack subscription
            } else {
                showSubscriptionDialog(context, intent, isCheckOut, s); // Show Subscription Dialog
            }
            return false;
        }

        return true;
    }

    /**
     * A wrapper method that starts an activity if allowed by the canProceed logic.
     */
    public static void startActivityIfAllowed(Context context, boolean isFree, boolean hasLogin, Intent intent, boolean isCheckOut, String s) {
        if (canProceed(context, isFree, hasLogin, intent, isCheckOut, s)) {
            context.startActivity(intent);

            // With isCheckOut the current screen is finished after the new one starts, so it
            // leaves the back stack. Calling overridePendingTransition right after startActivity
            // applies the zoom animations to this switch.
            if (isCheckOut && context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
                activity.finish();
            }
            if (isCheckOut && context instanceof AppCompatActivity) {
                AppCompatActivity activity = (AppCompatActivity) context;
                activity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
                activity.finish();
            }
        }
    }


    /**
     * Pressing Ok dismisses the dialog. When isCheckOut is set, it also closes the calling screen
     * if that screen is a DetailsActivity or PlayerActivity, and any other context stays open.
     */
    private static void showSubscriptionDialog(Context context, Intent intent, boolean isCheckOut, String s) {
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle("Thank You!")
                .setMessage("You need a subscription to watch this video. For subscription, please visit www.videoservice.example")
                .setPositiveButton(
                        "Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (isCheckOut) {
                                    if (context instanceof DetailsActivity) {
                                        ((DetailsActivity) context).finish();
                                    }
                                    if (context instanceof PlayerActivity) {
                                        ((PlayerActivity) context).finish();
                                    }
                                }
                            }
                        })
                .show();
    }
}
