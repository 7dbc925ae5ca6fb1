/*
 * Contract for loading subscription info; SubscriptionInfoPresenterImpl makes refresh simply run
 * load again.
 */
package subscriptioninfo;

/**
 * Loads the user's subscription information for the settings screen.
 */
public interface SubscriptionInfoPresenter {

    void load();

    /**
     * Loads again after the subscription changed, e.g. after a redeemed coupon.
     */
    void refresh();
}
