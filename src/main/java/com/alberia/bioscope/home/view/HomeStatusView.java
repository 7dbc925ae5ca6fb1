package com.alberia.bioscope.home.view;

/**
 * Loading and content toggle for the home screen, separate from HomeView's hideLoading.
 */
public interface HomeStatusView {

    void showLoading();

    void showContent();
}
