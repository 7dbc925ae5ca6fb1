/*
 * Presenter contract: attach a BaseView, load data, and run user detection that reports to the
 * given callback.
 */
package com.alberia.bioscope.base;

import com.alberia.bioscope.subscription.model.UserDetectCallback;

public interface BasePresenter<V extends BaseView>
{
    void attachView(V view);
    void loadData();
    void detectUser(UserDetectCallback callback);
}
