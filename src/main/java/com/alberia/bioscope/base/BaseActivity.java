/*
 * Base activity implementing BaseView with shared UI helpers: toasts posted to the main thread,
 * one tracked progress dialog, a network error dialog, and handling of user-detection results.
 * Error and message calls funnel into showToast. Country code and msisdn results are stored in
 * static fields of BioscopeTvApplication, with the country code also saved to preferences.
 * Subclasses override navigateToHome, which here only logs.
 */
package com.alberia.bioscope.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.R;
import com.alberia.bioscope.preferences.AppPreferencesHelper;
import com.alberia.bioscope.custom.NetworkErrorDialog;
import com.alberia.bioscope.login.view.LoginActivity;
import com.alberia.bioscope.util.CommonUtils;
import com.alberia.bioscope.util.ConnectivityChecker;

public abstract class BaseActivity extends Activity implements BaseView
{
	private ProgressDialog progressDialog;
	private Handler handler;
	private Runnable toastRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes only the runnable from the latest showToast call, since each call replaces
		// handler and toastRunnable; handler is null if no toast was ever shown.
		if (handler != null){
			handler.removeCallbacks(toastRunnable);
			toastRunnable = null;
		}
	}

	public boolean isNetworkConnected() {
		return ConnectivityChecker
				.isConnected(this.getApplicationContext());
	}

	@Override
	public void onError(String message) {
		// A null message falls back to the some_error string resource.
		if (message != null) {
			showMessage(message);
		} else {
			showMessage(getString(R.string.some_error));
		}
		Log.d("BaseActivity", "onError() called with: message = [" + message + "]");
	}

	public void showErrorRes(int resId) {
		onError(getString(resId));
		Log.d("BaseActivity", "onError() called with: resId = [" + resId + "]");
	}

	public void showMessage(String message) {
		if (message != null) {
			showToast(message);
		}
		Log.d("BaseActivity", "showMessage() called with: message = [" + message + "]");
	}

	@Override
	public void showLoading() {
		// Cancels any dialog still showing first, because the field is about to be overwritten and
		// the old dialog could no longer be reached.
		hideLoading();
		progressDialog = CommonUtils.showProgressDialog(this);
		Log.d("BaseActivity", "showLoading() called");
	}

	@Override
	public void hideLoading() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		Log.d("BaseActivity", "hideLoading() called");
	}

	@Override
	public void refreshToken() {
		// Closes this activity and those below it in the task with the same affinity before
		// opening the login screen.
		finishAffinity();
		LoginActivity.start(this);
		Log.d("BaseActivity", "refreshToken() called");
	}

	@Override
	public void navigateToHome() {
		Log.d("BaseActivity", "navigateToHome() called");
	}


	/** Dialog **/
	public void showNetworkErrorDialog(DialogActionListener buttonListener) {
		NetworkErrorDialog dialog = NetworkErrorDialog.newInstance();
		dialog.setDialogCancelable(true);
		dialog.setListener(buttonListener);
		dialog.show(getFragmentManager(), "NetworkErrorDialog");
	}


	private void showToast(String message){
		// Posting through a main-looper handler lets the toast be shown even when this is called
		// from a background thread.
		handler = new Handler(getMainLooper());
		toastRunnable = new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
			}
		};
		handler.post(toastRunnable);
	}

	@Override
	public void onGetIp(String requesterIp) {
		Log.d("BaseActivity", "onGetIp() called with: requesterIp = [" + requesterIp + "]");
	}

	@Override
	public void onGetCountryCode(String countryCode) {
		BioscopeTvApplication.countryCode = countryCode;
		// Persists only the country code; msisdn stays in memory.
		new AppPreferencesHelper(this).setCountryCode(countryCode);
		Log.d("BaseActivity", "onGetCountryCode() called with: countryCode = [" + countryCode + "]");
	}

	@Override
	public void onGetMsisdn(String msisdn) {
		BioscopeTvApplication.phoneNumber = msisdn;
		Log.d("BaseActivity", "onGetMsisdn() called with: msisdn = [" + msisdn + "]");
	}

	@Override
	public void onFailedUserDetect(String error) {
		Log.d("BaseActivity", "onFailedUserDetect() called with: error = [" + error + "]");
	}
}
