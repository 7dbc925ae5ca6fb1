/*
 * Base presenter holding an ApiGateway and an optional view; it registers itself as the callback
 * for user detection and forwards each result to the view. Every forwarding method checks the view
 * for null first, so results arriving with no view attached are not queued.
 */
package com.alberia.bioscope.base;

import com.alberia.bioscope.api.ApiGateway;
import com.alberia.bioscope.api.network.ViewContract;
import com.alberia.bioscope.subscription.model.UserDetectCallback;

public class BasePresenterImpl<V extends BaseView>
        implements BasePresenter<V>, ViewContract, UserDetectCallback {

    private ApiGateway repository;
    /**
     * Null until attachView and again after onDetach.
     */
    private V view;

    public BasePresenterImpl(ApiGateway repository){
        this.repository = repository;
    }

    @Override
    public void attachView(V view){
        // Replaces any earlier view; only one view is held.
        this.view = view;
    }

    @Override
    public void loadData() {
        // With a null repository, loadData and detectUser do nothing.
        if(repository != null){
            // Registers this presenter itself, whereas detectUser(callback) registers the caller's
            // callback.
            repository.getMsisdnInfo(this);
        }
    }

    @Override
    public String getToken() {
        // Unlike loadData and detectUser, has no null check on repository, so a null repository
        // throws NullPointerException here.
        return repository.getUserAccessToken();
    }

    @Override
    public void onGetCountryCode(String countryCode) {
        if (view != null)
            view.onGetCountryCode(countryCode);
    }

    @Override
    public void onGetMsisdn(String msisdn) {
        if (view != null)
            view.onGetMsisdn(msisdn);
    }

    @Override
    public void onUnauthorized() {
        // An unauthorized response becomes refreshToken, which in BaseActivity closes the
        // activities and opens login.
        if (view != null)
            view.refreshToken();
    }

    @Override
    public void onUpToDate() {
        // Goes through navigateToHome so a subclass override of it also changes onUpToDate.
        navigateToHome();
    }

    @Override
    public void onGetIp(String requestIp) {
        if (view != null)
            view.onGetIp(requestIp);
    }

    @Override
    public void onFailedUserDetect(String error) {
        if (view != null)
            view.onFailedUserDetect(error);
    }

    @Override
    public void detectUser(UserDetectCallback callback) {
        if (repository != null) {
            // The given callback receives the results directly, so this presenter's forwarding
            // methods are not involved.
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
