/*
 * Methods return nothing, so presenters only push state into the screen: errors, back, refresh,
 * retry, toasts and the spinner.
 */
package view;

import error.ErrorType;

/**
 * Callbacks that presenters use to drive a screen, implemented by the base activity and the base
 * fragment.
 */
public interface BaseView {

    void showError(ErrorType errorType, int message);

    void onError(String message);

    void onBack();

    void onRefresh();

    void onRetry();

    void showToast(String msg);

    void hideLoading();

    void showLoading();
}
