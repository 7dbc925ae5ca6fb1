package com.alberia.bioscope.base;

import com.alberia.bioscope.api.ApiGateway;
import com.alberia.bioscope.api.network.ViewContract;
import com.alberia.bioscope.subscription.model.SubscriptionCallback;

/**
 * Forwards ApiGateway callbacks to the attached view. Every callback is dropped while no view is
 * attached.
 */
public class BasePresenterImpl<V extends BaseView>
        implements BasePresenter<V>, ViewContract, SubscriptionCallback {

    private ApiGateway repository;
    private V view;

    public BasePresenterImpl(ApiGateway repository){
        this.repository = repository;
    }

    @Override
    public void attachView(V view){
        this.view = view;
    }

    @Override
    public void loadData() {
        // With a null repository, loadData and subscribe do nothing.
        if(repository != null){
            // Registers this presenter itself, whereas subscribe(callback) registers the caller's
            // callback.
            repository.getMsisdnInfo(this);
        }
    }

    @Override
    public String getTag() {
        // Requires a non-null repository: there is no null check here.
        return repository.getUserAccessToken();
    }

    @Override
    public void onSubscriptionFailed(String countryCode) {
        if (view != null)
            view.onGetCountryCode(countryCode);
    }

    @Override
    public void onMsisdnSubmitted(String msisdn) {
        if (view != null)
            view.onGetMsisdn(msisdn);
    }

    @Override
    public void onShow() {
        if (view != null)
            view.refreshToken();
    }

    @Override
    public void onHide() {
        // Goes through navigateToHome so a subclass override of it also changes onHide.
        navigateToHome();
    }

    @Override
    public void onPinRequested(String value) {
        if (view != null)
            view.onGetIp(value);
    }

    @Override
    public void onPinVerified(String error) {
        if (view != null)
            view.onFailedUserDetect(error);
    }

    @Override
    public void subscribe(SubscriptionCallback callback) {
        if (repository != null) {
            repository.getMsisdnInfo(callback);
        }
    }


    public void navigateToHome() {
        if (view != null)
            view.navigateToHome();
    }

    public ApiGateway getRepository() {
        return repository;
    }

    /**
     * Detaches the view, so later callbacks are dropped.
     */
    public void onDetach() {
        view = null;
    }
}
