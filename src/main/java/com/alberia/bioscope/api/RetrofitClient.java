/*
 * Builds Retrofit instances for the app's backend. buildRetrofit makes a fresh OkHttp client on
 * every call, with 25-second read and connect timeouts and an interceptor that adds the auth and
 * content headers. It also sets a lenient Gson converter and posts callbacks to the Android main
 * thread. Every base URL passes through host, which can send all requests to the backend.url
 * system property instead. The one-argument createService reads the saved access token each time
 * it is called, so a service built before the token changes keeps the old one.
 */
package com.alberia.bioscope.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.preferences.AppPreferencesHelper;
import com.alberia.bioscope.auth.api.LoginApi;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {


    public static <S> S createService (Class<S> serviceClass){
        // The token is read once, here; a later change in preferences never reaches the service
        // returned from this call.
        AppPreferencesHelper preferenceHelper = new AppPreferencesHelper(BioscopeTvApplication.getAppContext());
        String accessToken = preferenceHelper.getUserAccessToken();
        return buildRetrofit(accessToken).create(serviceClass);
    }

    /*
    * Create Service authorized with the given access token
    * */
    public static <S> S createService (Class<S> serviceClass, String accessToken){
        return buildRetrofit(accessToken).create(serviceClass);
    }


    public static Retrofit buildRetrofit(String accessToken) {
        OkHttpClient.Builder okhttpClientBuilder = new OkHttpClient.Builder();
        okhttpClientBuilder
                .readTimeout(25, TimeUnit.SECONDS)
                .connectTimeout(25, TimeUnit.SECONDS);
        // The token is fixed in the interceptor at this point, and a null token means no
        // Authorization header is ever sent by this client.
        okhttpClientBuilder.addInterceptor(new AuthInterceptor(accessToken));

        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(host("https://api.streaming.example/api/"));
        retrofit.addConverterFactory(GsonConverterFactory.create(createGson()));
        retrofit.client(okhttpClientBuilder.build());
        // Retrofit Callback methods run through a main-thread Handler post, so UI code inside
        // callbacks needs no thread switch.
        retrofit.callbackExecutor(new Handler(Looper.getMainLooper())::post);

        return retrofit.build();
    }

    public static LoginApi createAnonymousService() {
        // A null token gives the same setup minus the Authorization header; Content-Type and
        // Access-Code are still added.
        return buildRetrofit(null).create(LoginApi.class);
    }

    public static Gson createGson() {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient mode lets the converter accept JSON that strict Gson parsing would reject, such
        // as unquoted names or string values.
        gsonBuilder.setLenient();
        return gsonBuilder.create();
    }

    public static class AuthInterceptor implements Interceptor {
        private String token;

        public AuthInterceptor(String token) {
            this.token = token;
        }

        @Override
        public Response intercept(Chain chain) throws java.io.IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();

            // addHeader appends rather than replaces, so headers already on the request stay
            // alongside these.
            if (token != null)
                builder.addHeader("Authorization", "Bearer " + token);
            builder.addHeader("Content-Type", "application/json");
            builder.addHeader("Access-Code", BioscopeTvApplication.getAccessCode());

            request = builder.build();
            return chain.proceed(request);
        }
    }

    public static Retrofit createRetrofit(String url) {
        Retrofit.Builder retrofit = new Retrofit.Builder();
        // No OkHttp client is set, so Retrofit falls back to a default client. That means no
        // AuthInterceptor, so none of its headers, and default timeouts instead of 25 seconds.
        retrofit.baseUrl(host(url));
        retrofit.addConverterFactory(GsonConverterFactory.create(createGson()));
        retrofit.callbackExecutor(new Handler(Looper.getMainLooper())::post);

        return retrofit.build();
    }

    /**
     * The given URL of the code with its scheme://host/ replaced by the system property
     * "backend.url" when it is set; else the URL unchanged.
     */
    public static String host(String codeUrl) {
        String backend = System.getProperty("backend.url");
        if (backend == null || backend.isEmpty() || codeUrl == null) {
            return codeUrl;
        }
        int start = codeUrl.indexOf("://");
        if (start < 0) {
            return codeUrl;
        }
        int end = codeUrl.indexOf('/', start + 3);
        // A URL with nothing after the host leaves rest empty, so the result is just the backend
        // followed by a slash.
        String rest = end < 0 ? "" : codeUrl.substring(end + 1);
        return (backend.endsWith("/") ? backend : backend + "/") + rest;
    }
}
