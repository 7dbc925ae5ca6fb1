/*
 * Receives profile and subscription results to show: the data on success, an error message, or an
 * empty subscription state.
 */
package com.alberia.bioscope.home.view;

import com.alberia.bioscope.home.model.ProfileInfo;
import com.alberia.bioscope.home.model.Subscription;

public interface ProfileView {

    void showProfile(ProfileInfo profile);

    void showProfileError(String message);

    void showSubscription(Subscription subscription);

    void showSubscriptionEmpty();
}
