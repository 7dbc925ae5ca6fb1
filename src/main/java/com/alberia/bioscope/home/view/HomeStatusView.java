package com.alberia.bioscope.home.view;

/**
 * What the account screen asks of its presenter: load the account's details, or log out.
 */
public interface HomeStatusView {

    void logout();

    void loadAccountInfo();
}
