/*
 * Loads the user's profile and subscription asynchronously, each reporting its outcome through the
 * given callback.
 */
package com.alberia.bioscope.home.repository;

import com.alberia.bioscope.home.callback.ResponseCallback;
import com.alberia.bioscope.home.model.ProfileInfo;
import com.alberia.bioscope.home.model.Subscription;

public interface ProfileDataSource {

    void loadProfile(ResponseCallback<ProfileInfo> callback);

    void loadSubscription(ResponseCallback<Subscription> callback);
}
