package com.alberia.bioscope.details.contract;

/**
 * For screens that only show messages and end loading.
 */
public interface DetailsMessageView {
    void showError(String message);
    void showMessage(String message);
    void hideLoading();
}
