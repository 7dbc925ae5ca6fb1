/*
 * Builds a message dialog naming the stored account and shows it through the splash activity's
 * fragment manager. The account is the phone number if one is stored, otherwise the user id read
 * from the token. Confirming dismisses the dialog and lets the splash go on as after a skipped
 * login. Cancelling only dismisses it and leaves the splash where it was.
 */
package yf;

import com.alberia.bioscope.R;

import base.DialogActionListener;
import dialog.MessageDialog;
import saas.ott.smarttv.ui.splash.view.SplashActivity;
import xf.DialogHelper;
import zf.DeviceInfo;

/**
 * Tells a returning, logged-in user who they are logged in as; confirming goes on with start-up
 * under the stored login.
 */
public class DialogHelperImpl implements DialogHelper {

    private final SplashActivity activity;

    public DialogHelperImpl(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void show() {
        DeviceInfo prefs = activity.getPrefs();
        String account = prefs.getMsisdn() != null ? prefs.getMsisdn() : prefs.getUserId();
        final MessageDialog dialog = MessageDialog.create(activity.getString(R.string.currently_you_login_as) + " " + account);
        dialog.setActionListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                activity.onLoginSkipped();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show(activity.getFragmentManager(), "logged_in_user");
    }
}
