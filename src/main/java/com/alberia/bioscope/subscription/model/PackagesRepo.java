package com.alberia.bioscope.subscription.model;

import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.home.callback.ResponseCallback;
import com.alberia.bioscope.util.UserInfo;

import java.util.List;

import m.b;
import m.d_2;
import m.l_2;

public class PackagesRepo {
    private static final String TAG = "PackagesRepo";

    /**
     * Every result, failure included, goes to listener.onResult. The first argument is false only
     * on the f() branch.
     */
    public void getPackagesList(String gateway, final ResponseCallback<List<PackageInfo>> listener) {
        SubscriptionService apiService = RetrofitClient.createService(SubscriptionService.class);
        UserInfo user = UserInfo.getInstance();
        // With no UserInfo instance, type and bongoId are sent as empty strings rather than left
        // out.
        String platform = "";
        String bongoId = "";
        if (user != null) {
            platform = user.getType();
            bongoId = user.getBongoId();
        }

        // The locale is always "en" here, whatever the device language.
        b<List<PackageInfo>> call = apiService.getPackagesPlan("en", gateway,
                platform, bongoId);
        call.T(new d_2<List<PackageInfo>>() {
            @Override
            public void onResponse(b<List<PackageInfo>> call, l_2<List<PackageInfo>> response) {
                if (response.f()) {
                    listener.onResult(false, response.a(), response.b(), null);
                } else {
                    listener.onResult(true, null,response.b(),null);
                }
            }

            @Override
            public void onFailure(b<List<PackageInfo>> call, Throwable t) {
                // A failure has no response, so 0 is passed where the other branches pass
                // response.b().
                listener.onResult(true, null,0,null);
            }
        });
    }
}
