package com.alberia.bioscope.subscription.model;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface declaring the package and data pack status endpoints;
 * RetrofitClient.createService builds its implementation.
 */
public interface SubscriptionService {

    @GET("{locale}/tvio/packages")
    Call<List<PackageInfo>> getPackagesPlan(@Path("locale") String language,
                                         @Query("gateway") String gateway,
                                         @Query("type") String type,
                                         @Query("bongoId") String bongoid);

    /**
     * Same path as getPackagesPlan; only the query differs, with action in place of the gateway,
     * type and bongoId filters.
     */
    @GET("{locale}/tvio/packages")
    Call<List<PackageInfo>> getSubscribedPlan(@Path("locale") String language,
                                           @Query("action") String actionType);

    /**
     * The body is serialized by the configured converter; callers in this code pass a Gson
     * JsonObject.
     */
    @POST("user/check-datapack-status")
    Call<ResSubsCheck> checkSubscription(@Body Object m);

}
