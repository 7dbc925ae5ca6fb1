package com.alberia.bioscope.api.network;

public interface ViewContract {
    void onShow();
    String getTag();
    void onHide();
}
