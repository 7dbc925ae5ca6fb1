/*
 * Callbacks for the subscription screen. The presenter reports the plan and the TVOD purchases
 * together through onGetSubscriptionInfo, or reports a failure message when the status call fails.
 */
package subscriptioninfo;

import java.util.List;

import saas.ott.smarttv.ui.subscription.model.Subscription;
import view.BaseView;

/**
 * Screen side of the user's subscription information.
 */
public interface SubscriptionInfoView extends BaseView {

    /**
     * The user's subscription (null when there is none) and the TVOD content bought, one
     * subscription each (empty when there is none).
     */
    void onGetSubscriptionInfo(Subscription subscription, List<Subscription> tvods);

    /**
     * Receives the Throwable's message, which may be null.
     */
    void onGetSubscriptionInfoFailure(String msg);

    void onGetTvodList(List<Subscription> subscriptions);
}
