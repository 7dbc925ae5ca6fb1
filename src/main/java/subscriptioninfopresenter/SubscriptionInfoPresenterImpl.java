/*
 * Chains two repository calls: the subscription status first, then the TVOD purchases. Only after
 * the second call finishes does the view get one callback carrying both. pickSubscription chooses
 * the plan from the status answer. A failed status call stops the chain and reports an error,
 * while a failed TVOD call still shows the plan with an empty list. On every ending path
 * hideLoading runs before the result callback.
 */
package subscriptioninfopresenter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import network.ApiCallback;
import network.ApiRequest;
import saas.ott.smarttv.ui.subscription.model.SubsInfoRsp;
import saas.ott.smarttv.ui.subscription.model.Subscription;
import saas.ott.smarttv.ui.subscription.model.tvodListRsp;
import subscriptiondata.SubscriptionRepository;
import subscriptioninfo.SubscriptionInfoPresenter;
import subscriptioninfo.SubscriptionInfoView;
import subscriptionutil.SubscriptionUtils;

/**
 * Loads the user's subscription status, then the TVOD content bought, and hands both to the view
 * together. The loading spinner shown while the screen waits is hidden when the answer is in.
 */
public class SubscriptionInfoPresenterImpl implements SubscriptionInfoPresenter {

    private static final String TAG = "SubscriptionInfoPresenter";
    /**
     * Package type that marks a TVOD purchase, compared ignoring case.
     */
    private static final String TVOD = "TVOD";

    private final SubscriptionInfoView view;
    /**
     * Created here rather than passed in, so each presenter has its own repository.
     */
    private final SubscriptionRepository repository = new SubscriptionRepository();

    public SubscriptionInfoPresenterImpl(SubscriptionInfoView view) {
        this.view = view;
    }

    @Override
    public void load() {
        repository.getSubscriptionInfo(new ApiCallback<SubsInfoRsp>() {
            @Override
            public void onSuccess(SubsInfoRsp response, ApiRequest request) {
                // The TVOD call starts only after the status answer arrives, so the plan picked
                // here is carried into its callbacks.
                loadTvods(pickSubscription(response.getItems()));
            }

            @Override
            public void onFailure(Throwable t, ApiRequest request) {
                Log.d(TAG, "subscription status failed: " + request + ": " + t);
                view.hideLoading();
                // The view gets the Throwable's message as it is, which may be null.
                view.onGetSubscriptionInfoFailure(t.getMessage());
            }
        });
    }

    @Override
    public void refresh() {
        load();
    }

    /**
     * A failed TVOD request leaves the list empty; the subscription is shown all the same.
     */
    private void loadTvods(final Subscription subscription) {
        repository.getTvodList(new ApiCallback<tvodListRsp>() {
            @Override
            public void onSuccess(tvodListRsp response, ApiRequest request) {
                // A missing list becomes an empty one, so the view never receives null.
                List<Subscription> tvods = response.getItems() != null ? response.getItems() : new ArrayList<>();
                view.hideLoading();
                view.onGetSubscriptionInfo(subscription, tvods);
            }

            @Override
            public void onFailure(Throwable t, ApiRequest request) {
                Log.d(TAG, "TVOD list failed: " + request + ": " + t);
                view.hideLoading();
                view.onGetSubscriptionInfo(subscription, new ArrayList<>());
            }
        });
    }

    /**
     * The plan among the user's subscriptions (TVOD purchases are listed apart): the active one if
     * there is one, else the first listed (e.g. an expired one), else null.
     */
    private static Subscription pickSubscription(List<?> items) {
        Subscription first = null;
        // A null list is scanned as empty, which gives null.
        for (Object item : items != null ? items : new ArrayList<>()) {
            // Items of other types and TVOD purchases are skipped. Example: [TVOD active, plan
            // expired, plan active] returns the third item, and [TVOD active, plan expired]
            // returns the second.
            if (!(item instanceof Subscription) || TVOD.equalsIgnoreCase(((Subscription) item).getPackageType())) {
                continue;
            }
            if (SubscriptionUtils.isActive((Subscription) item)) {
                return (Subscription) item;
            }
            if (first == null) {
                first = (Subscription) item;
            }
        }
        return first;
    }
}
