/*
 * Fetches the package list for a payment gateway and reports the outcome through a
 * ResponseCallback whose first argument is an error flag. The request runs asynchronously through
 * Retrofit's enqueue, so getPackagesList returns before the listener is called.
 */
package com.alberia.bioscope.subscription.model;

import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.home.callback.ResponseCallback;
import com.alberia.bioscope.util.UserInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackagesRepo {
    private static final String TAG = "PackagesRepo";

    public void getPackagesList(String gateway, final ResponseCallback<List<PackageInfo>> listener) {
        SubscriptionService apiService = RetrofitClient.createService(SubscriptionService.class);
        UserInfo user = UserInfo.getInstance();
        // Without a UserInfo instance the type and bongoId queries go out as empty strings.
        String platform = "";
        String bongoId = "";
        if (user != null) {
            platform = user.getType();
            bongoId = user.getBongoId();
        }

        // The locale path segment is fixed to "en".
        Call<List<PackageInfo>> call = apiService.getPackagesPlan("en", gateway,
                platform, bongoId);
        call.enqueue(new Callback<List<PackageInfo>>() {
            @Override
            public void onResponse(Call<List<PackageInfo>> call, Response<List<PackageInfo>> response) {
                if (response.isSuccessful()) {
                    listener.onResult(false, response.body(), response.code(), null);
                } else {
                    // Non-2xx responses report an error with the HTTP status and no data, for
                    // example true, null, 404, null.
                    listener.onResult(true, null,response.code(),null);
                }
            }

            @Override
            public void onFailure(Call<List<PackageInfo>> call, Throwable t) {
                // A failure has no response, so 0 is passed where the other branches pass
                // response.code().
                listener.onResult(true, null,0,null);
            }
        });
    }
}
