/*
 * Decides which data-pack dialog a user sees before content opens. checkAndShowSubscription shows
 * a progress dialog, then detectGpNumber resolves the telco from the cached name in
 * BioscopeTvApplication or from a remote check. Non-GP users get the not-logged-in dialog. GP
 * users get a server subscription check, which either starts the requested intent or opens the
 * package dialog. The two dialogs and the retry counter are static fields shared across calls and
 * are cleared when a dialog reports onDismiss.
 */
package com.alberia.bioscope.subscription.datapack;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.R;
import com.alberia.bioscope.paywall.SubscriptionCallback;
import com.alberia.bioscope.details.view.DetailsActivity;
import com.alberia.bioscope.home.callback.ResponseCallback;
import com.alberia.bioscope.login.view.LoginActivity;
import com.alberia.bioscope.player.view.PlayerActivity;
import com.alberia.bioscope.subscription.model.PackageInfo;
import com.alberia.bioscope.subscription.model.PackagesRepo;
import com.alberia.bioscope.subscription.model.SubscriptionInteractorIml;
import com.alberia.bioscope.telco.TelcoCallback;
import com.alberia.bioscope.telco.presenter.TelcoPresenterImpl;
import com.alberia.bioscope.util.CommonUtils;

import java.util.List;

public class DataPackSubscriptionManager {

    /**
     * Both dialog references are static so callbacks created in different methods reach the
     * current instance; each is reset to null in its dialog's onDismiss.
     */
    private static DataPackSubscribeDialog subscribeDialog;
    private static DataPackNotLoginDialog notLoginDialog;

    /**
     * Counts subscription re-checks from the package dialog's button; it is reset to 0 only when
     * that dialog is dismissed.
     */
    private static int retryCount = 0;

    public static void checkAndShowSubscription(Context context, Intent intent, boolean shouldFinishActivity) {
        // The progress dialog is shown only while the activity behind the context is alive, and
        // each listener callback below dismisses it first.
        ProgressDialog progressDialog = CommonUtils.createProgressDialog(context, "Loading.....");

        if (progressDialog != null && CommonUtils.isActivityAlive(context)) {
            progressDialog.show();
        }

        detectGpNumber(new GpDetectionListener() {
            @Override
            public void onNonGpUser() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                showLoginDialogNonGpUsers2(context, intent, shouldFinishActivity);
            }

            @Override
            public void onGpUser() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                showNotSubscribedGpUsers2(context, intent, shouldFinishActivity);
            }

            @Override
            public void onGpCheckFailed(String msg) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // A failed detection only shows a toast; no dialog is opened.
                Toast.makeText(context, context.getString(R.string.somthing_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static void detectGpNumber(GpDetectionListener listener) {
        if (listener == null) return;

        Log.d("DataPackSubscriptionCon", "checkGpNumber() called with: gpDetectionListener = [" + listener + "]");

        // A cached name equal to "GP" in any letter case answers at once and skips the remote
        // check.
        if (BioscopeTvApplication.telcoName != null) {
            if ("GP".equalsIgnoreCase(BioscopeTvApplication.telcoName)) {
                listener.onGpUser();
                return;
            } else {
                listener.onNonGpUser();
            }
        }

        // Only a GP result is cached; a non-GP answer leaves telcoName unchanged.
        new TelcoPresenterImpl().detectTelco(new TelcoCallback() {
            @Override
            public void onResult(boolean isGp) {
                if (isGp) {
                    BioscopeTvApplication.telcoName = "GP";
                    listener.onGpUser();
                } else {
                    listener.onNonGpUser();
                }

                Log.d("DataPackSubscriptionCon", "onCheckSuccess() called with: isGp = [" + isGp + "]");
            }

            @Override
            public void onError(String msg) {
                listener.onGpCheckFailed(msg);
                Log.d("DataPackSubscriptionCon", "onCheckFailure() called with: errorMsg = [" + msg + "]");
            }
        });
    }

    /**
     * Shows the given progress dialog, if any, and starts the server check; both callbacks in
     * showNotSubscribedGpUsers2 dismiss it.
     */
    public static void checkSubscription2(ProgressDialog progressDialog, SubscriptionCallback callback) {
        if (progressDialog != null) {
            progressDialog.show();
        }

        new SubscriptionInteractorIml().checkSubscription(callback);
    }

    /**
     * Only writes a debug log line.
     */
    private static void logPurchaseAction(Context context, Intent intent, boolean shouldFinishActivity) {
        Log.d("DataPackSubscriptionCon", "purchasePackAction() called with: context = [" + context + "], intent = [" + intent + "], shouldFinishActivity = [" + shouldFinishActivity + "]");
    }

    private static void showLoginDialogNonGpUsers2(Context context, Intent intent, boolean shouldFinishActivity) {
        DataPackNotLoginDialog.NotLoginListener listener = new DataPackNotLoginDialog.NotLoginListener() {
            @Override
            public void onLoginPressed() {
                // Starts the login screen with the original intent passed along, then closes this
                // dialog if it is still open.
                LoginActivity.startWithIntentExtras(context, intent, true);

                if (notLoginDialog != null && notLoginDialog.isShowing()) {
                    notLoginDialog.dismiss();
                }
                Log.d("DataPackSubscriptionCon", "onLoginPressed() called with: id = []");
            }

            @Override
            public void onDismiss() {
                if (shouldFinishActivity) {
                    if (context instanceof DetailsActivity) {
                        ((DetailsActivity) context).finish();
                    }
                }
                notLoginDialog = null;
            }
        };

        notLoginDialog = DataPackNotLoginDialog.show2(context, listener);
        // The dialog is shown only when it is not already visible and its activity is alive, so no
        // window is added to a finished activity.
        if (notLoginDialog != null && !notLoginDialog.isShowing()) {
            if (CommonUtils.isActivityAlive(context)) {
                notLoginDialog.show();
            }
        }

        Log.d("DataPackSubscriptionCon", "showLoginDialogNonGpUsers() called with: context = [" + context + "], intent = [" + intent + "], shouldFinishActivity = [" + shouldFinishActivity + "]");
    }

    private static void showNotSubscribedGpUsers2(Context context, Intent intent, boolean shouldFinishActivity) {
        // Created here but shown by checkSubscription2, and shared by the first check and every
        // re-check from the button.
        ProgressDialog progressDialog = CommonUtils.createProgressDialog(context, "Loading.....");
        SubscriptionCallback callback = new SubscriptionCallback() {
            @Override
            public void onSubscriptionChecked(String otherData, boolean isRetry) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The answer is compared case-insensitively, so "TRUE" also counts as subscribed;
                // the requested intent then starts and any open package dialog closes.
                if ("true".equals(otherData.toLowerCase())) {
                    context.startActivity(intent);

                    if (subscribeDialog != null && subscribeDialog.isShowing()) {
                        subscribeDialog.dismiss();
                    }
                } else {
                    // The second argument is set when the answer came through the GP network
                    // (x-data-provider "gp"); the purchase action is then logged, and the package
                    // dialog or the toast follows in either case.
                    if (isRetry) {
                        logPurchaseAction(context, intent, shouldFinishActivity);
                    }
                        // On the first negative answer the dialog is still hidden, so packages are
                        // loaded and shown; a later negative answer from a re-check finds it
                        // visible and only shows a toast.
                        if (subscribeDialog != null && !subscribeDialog.isShowing()) {
                            showPackageDialog(context);
                        } else if (subscribeDialog != null && subscribeDialog.isShowing()) {
                            Toast.makeText(context, context.getString(R.string.data_pack_no_subscription_toast_msg), Toast.LENGTH_LONG).show();
                        }
                }
            }

            @Override
            public void onSubscriptionError(String errorMsg) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        };

        DataPackSubscribeDialog.DataPackSubscribeListener listener = new DataPackSubscribeDialog.DataPackSubscribeListener() {
            @Override
            public void onLoginPressed() {
                // Re-check at most five times, then disable the button
                if (retryCount < 5) {
                    // Presses one to five raise the counter to 5, each running a check; the sixth
                    // finds 5, which is not below 5, and disables the button instead.
                    retryCount++;
                    checkSubscription2(progressDialog, callback);
                } else {
                    if (subscribeDialog != null && subscribeDialog.getPositiveButton() != null) {
                        subscribeDialog.getPositiveButton().setEnabled(false);
                    }
                }

                Log.d("DataPackSubscriptionCon", "onLoginPressed() called with:");
            }

            @Override
            public void onDismiss() {
                // With shouldFinishActivity set, dismissing also finishes a DetailsActivity or
                // PlayerActivity host, and the counter reset gives the next dialog a fresh set of
                // re-checks.
                if (shouldFinishActivity) {
                    if (context instanceof DetailsActivity) {
                        ((DetailsActivity) context).finish();
                    }
                    if (context instanceof PlayerActivity) {
                        ((PlayerActivity) context).finish();
                    }
                }
                subscribeDialog = null;
                retryCount = 0;
            }
        };
        // Only built here; it stays hidden until a negative answer arrives and showPackageDialog
        // has loaded packages.
        subscribeDialog = DataPackSubscribeDialog.show2(context, listener);


        checkSubscription2(progressDialog, callback);

        Log.d("DataPackSubscriptionCon", "showNotSubscribedGpUsers() called with: context = [" + context + "], intent = [" + intent + "], shouldFinishActivity = [" + shouldFinishActivity + "]");
    }

    private static void showPackageDialog(Context context) {
        PackagesRepo repo = new PackagesRepo();
        repo.getPackagesList("GP-DATAPACK", new ResponseCallback<List<PackageInfo>>() {
            @Override
            public void onResult(boolean isSuccess, List<PackageInfo> data, int lastId, String errorMsg) {
                // The dialog is shown only with at least one package. An empty list, or none after
                // a failed request, gets a generic error toast, and the dialog stays hidden.
                if (data != null && data.size() > 0) {
                    // setPackages hides the message and fills the list before show(), so the
                    // dialog opens with its packages in place.
                    subscribeDialog.setPackages(data);
                    subscribeDialog.show();
                } else {
                    Toast.makeText(context, R.string.somthing_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Receives the outcome of telco detection: GP, non-GP, or a failed check with its message.
     */
    public interface GpDetectionListener {
        void onNonGpUser();

        void onGpUser();

        void onGpCheckFailed(String msg);
    }
}
