package com.alberia.bioscope.api;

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
                .G(25, TimeUnit.SECONDS)
                .d(25, TimeUnit.SECONDS);
        okhttpClientBuilder.a(new AuthInterceptor(accessToken));

        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl("https://api.streaming.example/api/");
        retrofit.addConverterFactory(GsonConverterFactory.create(createGson()));
        retrofit.client(okhttpClientBuilder.b());

        return retrofit.d();
    }

    public static LoginApi createAnonymousService() {
        return buildRetrofit(null).create(LoginApi.class);
    }

    public static Gson createGson() {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.c();
        return gsonBuilder.b();
    }

    public static class AuthInterceptor implements Interceptor {
        private String token;

        public AuthInterceptor(String token) {
            this.token = token;
        }

        @Override
        public Response intercept(Chain chain) {
            Request request = chain.f();
            Request.Builder builder = request.h();

            if (token != null)
                builder.a("Authorization", "Bearer " + token);
            builder.a("Content-Type", "application/json");
            builder.a("Access-Code", BioscopeTvApplication.getAccessCode());

            request = builder.b();
            return chain.proceed(request);
        }
    }

    public static Retrofit createRetrofit(String url) {
        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(url);
        retrofit.addConverterFactory(GsonConverterFactory.create(createGson()));

        return retrofit.d();
    }
}
