package login;

import com.alberia.bioscope.auth.LoginType;

import java.util.List;

import saas.ott.smarttv.data.BaseErrorRes;
import saas.ott.smarttv.ui.subscription.model.Subscription;

/**
 * The phone login screen's side of signing in: the token of a verified code, the checks after
 * login, and the messages and errors the backend sends on the way.
 */
public interface OtpLoginCallbacks {

    /**
     * The typed code was right: the user's access token and how it was obtained.
     */
    void onTokenReceived(String token, LoginType loginType);

    /**
     * The user is signed in and the login is over.
     */
    void onLoginSuccess(String message);

    /**
     * The check of this TV's login succeeded.
     */
    void onDeviceLoginValid();

    void onMessageA(String message);

    void onMessageB(String message);

    void onNoticeA(String notice);

    /**
     * The user's subscription and the status messages that go with it.
     */
    void onSubscriptionDetails(Subscription subscription, List<String> subscriptionStatusMessages);

    void onSubscriptionSuccess();

    void onSubscriptionFailure(String message);

    void onApiError(BaseErrorRes error);
}
