/*
 * Callbacks a subscription screen gets from the subscription flow: the outcomes of subscribing,
 * the loaded packages, the user's subscription with its payment history, and failure texts for the
 * check and the info request. Failures arrive as message strings, not error objects.
 */
package payment;

import java.util.List;

import saas.ott.smarttv.ui.subscription.model.PackageItem;
import saas.ott.smarttv.ui.subscription.model.PaymentItem;
import saas.ott.smarttv.ui.subscription.model.Subscription;

/**
 * A screen that offers a subscription: told whether the user subscribed, dismissed the offer, and
 * about packages, subscription details and failures.
 */
public interface SubscriptionView {

    void onUserSubscribed(String userCode);

    void onDismissed();

    void onSubscriptionCheckFailure(String msg);

    void onPackagesLoaded(List<PackageItem> packages);

    void onSubscriptionInfoFailure(String msg);

    void onSubscriptionDetails(Subscription subscription, List<? extends PaymentItem> paymentHistory);

    void onPackageSelected(String msg);
}
