/*
 * Callbacks that report each start-up step to the screen: location (country code, IP, msisdn,
 * restriction), token, version check, update download and subscription. ApiCallback and
 * ThemeCallback add the rest.
 */
package vh;

import com.alberia.bioscope.auth.LoginType;

import java.util.List;

import saas.ott.smarttv.ui.splash.model.VersionCheckResponseModel;
import saas.ott.smarttv.ui.subscription.model.Subscription;
import xf.ApiCallback;

/**
 * The start-up screen as its presenter and version checker drive it.
 */
public interface SplashView extends ApiCallback, ThemeCallback {

    /**
     * SplashPresenterImpl passes "" here, never null, when the country is unknown or the lookup
     * fails.
     */
    void onCountryCodeReceived(String countryCode);

    void onRestrictedCountry(String country, String location);

    void onUserIpReceived(String userIp);

    void onMsisdnReceived(String msisdn);

    void onUserStatusReceived(boolean status);

    void onTokenRequired(String message);

    void onLoginSuccess(String token, LoginType loginType);

    void onLoginFailed(String message);

    void onLoginSkipped();

    void onVersionCheckSuccess(VersionCheckResponseModel responseModel);

    void onVersionCheckFailed(String message);

    void onForceUpdate(String updatedApkUrl);

    void onUpdateDownloadProgress(int progress);

    void onApkDownloaded();

    void onErrorDownloadApk(String msg);

    void onSubscriptionLoaded(Subscription subscription, List list);

    void onSubscriptionError(String message);
}
