/*
 * Holds two process-wide lists filled by asynchronous Retrofit calls: the packages and the user's
 * TVOD items. Each fetch method enqueues one request. On a successful response with items, it
 * replaces the matching static list; failures and empty bodies keep whatever was there. Until the
 * first answer arrives, the getters return empty lists, never null.
 */
package ci;

import android.util.Log;

import java.util.Collections;
import java.util.List;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import saas.ott.smarttv.ui.subscription.SubsApiEndpoint;
import saas.ott.smarttv.ui.subscription.model.PackageItem;
import saas.ott.smarttv.ui.subscription.model.PackageListRsp;
import saas.ott.smarttv.ui.subscription.model.Subscription;
import saas.ott.smarttv.ui.subscription.model.tvodListRsp;

/**
 * Loads, at start-up, the packages on sale and the TVOD content the user has bought, and keeps
 * them for the screens that need them.
 */
public final class ContentLoader {

    private static final String TAG = "ContentLoader";
    private static final int PAGE_SIZE = 50;

    /**
     * Both start as immutable empty lists and later hold the response's own list as received.
     */
    private static List<PackageItem> packages = Collections.emptyList();
    private static List<Subscription> tvodSubscriptions = Collections.emptyList();

    private ContentLoader() {
    }

    public static List<PackageItem> getPackages() {
        return packages;
    }

    public static List<Subscription> getTvodSubscriptions() {
        return tvodSubscriptions;
    }

    public static void fetchPackages() {
        ApiClient.create(SubsApiEndpoint.class).getPackages("ACTIVE", null, null, null, 0, PAGE_SIZE, "true").enqueue(new Callback<PackageListRsp>() {
            @Override
            public void onResponse(Call<PackageListRsp> call, Response<PackageListRsp> response) {
                // The log shows the HTTP code and the current count even when the list was kept,
                // for example an error code with the previous count.
                if (response.isSuccessful() && response.body() != null && response.body().getItems() != null) {
                    packages = response.body().getItems();
                }
                Log.d(TAG, "fetchPackages: " + response.code() + ", " + packages.size() + " packages");
            }

            @Override
            public void onFailure(Call<PackageListRsp> call, Throwable t) {
                // A transport failure keeps the previous packages, and nothing retries.
                Log.d(TAG, "fetchPackages failed: " + t.getMessage());
            }
        });
    }

    public static void fetchUserEligibleTvodContentList() {
        ApiClient.create(SubsApiEndpoint.class).getUserEligibleTvodContentList().enqueue(new Callback<tvodListRsp>() {
            @Override
            public void onResponse(Call<tvodListRsp> call, Response<tvodListRsp> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getItems() != null) {
                    tvodSubscriptions = response.body().getItems();
                }
                Log.d(TAG, "fetchUserEligibleTvodContentList: " + response.code() + ", " + tvodSubscriptions.size() + " items");
            }

            @Override
            public void onFailure(Call<tvodListRsp> call, Throwable t) {
                Log.d(TAG, "fetchUserEligibleTvodContentList failed: " + t.getMessage());
            }
        });
    }
}
