/*
 * View contract for login screens, adding a request to open the Account Kit screen.
 */
package com.alberia.bioscope.auth;

import com.alberia.bioscope.base.BaseView;

public interface LoginView extends BaseView {

    void launchAccountKit();
}
