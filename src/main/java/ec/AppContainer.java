/*
 * Builds the app's single HTTP stack and hands out typed backend endpoints from it. The
 * constructor only stores settings, and initialize must run before getClient or create, because
 * until then the client and the Retrofit instance are null. Every request passes first through the
 * token interceptor and then through the optional caller interceptor. Retrofit answers are posted
 * to the main looper.
 */
package ec;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import zf.AppInstanceStore;

/**
 * The app's HTTP client: one OkHttp client and one Retrofit instance on the backend's base URL.
 * Each request carries the stored token as a bearer token when there is one, and answers are
 * handed over on the main thread.
 */
public class AppContainer {

    private final Context context;
    private final String baseUrl;
    private final Interceptor interceptor;
    private final long connectTimeout;
    private final long readTimeout;
    private final long writeTimeout;
    private final long callTimeout;
    private OkHttpClient client;
    private Retrofit retrofit;

    public AppContainer(Context context, String baseUrl, Interceptor interceptor, long connectTimeout, long readTimeout, long writeTimeout, long callTimeout) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.interceptor = interceptor;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.callTimeout = callTimeout;
    }

    public void initialize() {
        final AppInstanceStore prefs = new AppInstanceStore(context);
        // All four timeouts are read as seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .callTimeout(callTimeout, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read from the store on each request rather than once at setup,
                    // so a token saved or cleared after initialize applies to the next call.
                    String token = prefs.getToken();
                    // A header the caller set itself is kept: the stored token is added only when
                    // the request has no Authorization header and the token is non-empty.
                    if (token != null && !token.isEmpty() && request.header("Authorization") == null) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                });
        // The caller's interceptor is added after the token one, so it sees requests that already
        // carry the bearer header.
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        client = builder.build();
        final Handler mainThread = new Handler(Looper.getMainLooper());
        // Callbacks are posted to the main looper, so callers may touch views in them. The scalars
        // converter comes before Gson so that String and primitive bodies are taken as plain text;
        // Retrofit tries converters in the order they were added.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * An implementation of one of the app's Retrofit endpoint interfaces.
     */
    public <T> T create(Class<T> endpoint) {
        return retrofit.create(endpoint);
    }
}
