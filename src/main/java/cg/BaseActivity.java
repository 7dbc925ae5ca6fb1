/*
 * Base activity whose helpers the app's screens share. Preferences are created lazily for each
 * activity, while session, data source and loading dialog come from static or application-wide
 * holders. The error helpers all lead into showError(String), which falls back to the generic
 * error text and ends in a short toast. The theme colour and name are static, so a value set by
 * one screen is seen by every screen afterwards.
 */
package cg;

import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alberia.bioscope.base.DialogActionListener;
import com.alberia.bioscope.custom.NetworkErrorDialog;

import di.AnalyticsLogger;
import di.DeviceUtils;
import ec.AppContainer;
import error.ErrorType;
import saas.ott.smarttv.MainApplication;
import session.SessionManager;
import util.LoadingDialog;
import view.BaseView;
import zf.AppInstanceStore;
import zf.DeviceInfo;

/**
 * Base screen of the current app: preferences and session, the loading dialog, messages and
 * errors, the no-internet dialog, page tracking and the theme sent by the backend.
 */
public abstract class BaseActivity extends FragmentActivity implements BaseView {

    private static final String TAG = "BaseActivity";

    /**
     * The backend's theme colour and theme name, kept for the whole process once loaded.
     */
    protected static int themeColor = Color.TRANSPARENT;
    protected static String themeName;

    private DeviceInfo prefs;

    public DeviceInfo getPrefs() {
        // Created on the first call and kept for the activity's life; getDeviceInfo returns this
        // same object.
        if (prefs == null) {
            prefs = new AppInstanceStore(this);
        }
        return prefs;
    }

    public DeviceInfo getDeviceInfo() {
        return getPrefs();
    }

    public SessionManager getSession() {
        return SessionManager.getInstance();
    }

    public AppContainer getDataSource() {
        return MainApplication.getAppContainer();
    }

    public boolean isNetworkAvailable() {
        return DeviceUtils.isNetworkAvailable(this);
    }

    /**
     * Shows the no-internet dialog; a button closes it before the listener runs.
     */
    public void showNoInternetDialog(final DialogActionListener listener) {
        final NetworkErrorDialog dialog = NetworkErrorDialog.newInstance();
        dialog.setListener(new DialogActionListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                listener.onPositiveClick();
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
                listener.onNegativeClick();
            }
        });
        // listener is called without a null check, so it must be non-null. The dialog is shown
        // through the framework fragment manager under the tag NetworkErrorDialog.
        dialog.show(getFragmentManager(), "NetworkErrorDialog");
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showLoading() {
        // Does nothing while the activity is finishing or while the shared LoadingDialog is
        // already up, so repeated calls show one dialog.
        if (!isFinishing() && !LoadingDialog.isShowing()) {
            LoadingDialog.show(this);
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialog.hide();
    }

    @Override
    public void showToast(String msg) {
        // Uses the application context, so the toast keeps no reference to this activity.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        // A null message shows nothing.
        if (message != null) {
            showToast(message);
        }
    }

    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    public void showError(String message) {
        Log.d(TAG, "showError() called with: message = [" + message + "]");
        // A null message becomes the generic some_error string, so this always shows some text.
        showMessage(message != null ? message : getString(com.alberia.bioscope.R.string.some_error));
    }

    public void showErrorRes(int resId) {
        showError(getString(resId));
    }

    public void showErrorMessage(String message) {
        showError(message);
    }

    @Override
    public void showError(ErrorType errorType, int message) {
        // errorType is not used; message is a string resource id.
        showError(getString(message));
    }

    @Override
    public void onError(String message) {
        // Hides loading before reporting, so a failed request does not leave the dialog on screen.
        hideLoading();
        showError(message);
    }

    public void onLoginError(String message) {
        hideLoading();
        showError(message);
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    /**
     * Empty: a refresh does nothing unless a subclass overrides it.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onRetry() {
        // A retry rebuilds the activity through the normal recreate lifecycle.
        recreate();
    }

    public void trackPage(String pageName, String screenName) {
        AnalyticsLogger.logScreen(this, pageName, screenName);
    }

    public void trackEvent(String eventName, String value) {
        AnalyticsLogger.logEvent(this, eventName, value);
    }

    public void onSearchQueryChanged(String type, String query) {
        Log.d(TAG, "onSearchQueryChanged() called with: type = [" + type + "], query = [" + query + "]");
    }

    /**
     * Keeps the backend's theme colour ("#RRGGBB"); an unreadable value leaves the last one.
     */
    public void setThemeColor(String color) {
        try {
            // Color.parseColor also accepts #AARRGGBB and colour names such as red. Any other
            // value throws IllegalArgumentException, which the catch turns into a log line.
            themeColor = Color.parseColor(color);
        } catch (RuntimeException e) {
            Log.d(TAG, "setThemeColor() ignored: " + color);
        }
    }

    public void applyTheme(String theme) {
        // Only stored; nothing here applies the theme to views.
        themeName = theme;
    }
}
