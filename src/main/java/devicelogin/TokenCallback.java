/*
 * Declares the steps a device login reports one at a time: a code to display, the received token,
 * a confirmed profile, or an error.
 */
package devicelogin;

import com.alberia.bioscope.auth.LoginType;

import saas.ott.smarttv.data.BaseErrorRes;
import saas.ott.smarttv.ui.home.model.ProfileInfo;
import saas.ott.smarttv.ui.login.model.DeviceLoginCode;

/**
 * Receives the steps of a login: the device code to show, the user's token once a login
 * succeeded, and the signed-in user's profile.
 */
public interface TokenCallback {

    /**
     * A (new) code for the user to approve on another device.
     */
    void onDeviceLoginCode(DeviceLoginCode deviceLoginCode);

    /**
     * A login succeeded: the user's access token and how it was obtained.
     */
    void onTokenReceived(String token, LoginType loginType);

    /**
     * The TV is signed in; this is the user's profile.
     */
    void onProfileLoaded(ProfileInfo profileInfo);

    /**
     * Any failed step: the code request, a refused token answer, or the profile load.
     */
    void onApiError(BaseErrorRes error);
}
