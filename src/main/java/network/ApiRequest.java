/*
 * Wraps a Retrofit call so its result reaches an ApiCallback in one of two cases, with a label of
 * the request attached.
 */
package network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One request sent to the backend. The answer comes back on the main thread to the ApiCallback,
 * together with the request it belongs to.
 */
public class ApiRequest {

    private final String method;
    private final String url;

    /**
     * Method and URL are read before the call is enqueued and are kept, so the label stays
     * available after the call ends.
     */
    private ApiRequest(Call<?> call) {
        this.method = call.request().method();
        this.url = call.request().url().toString();
    }

    /**
     * Sends the call. A successful answer with a body is a success; any other answer fails with an
     * ApiException, and a request that got no answer fails with its cause.
     */
    public static <T> ApiRequest send(Call<T> call, final ApiCallback<T> callback) {
        final ApiRequest request = new ApiRequest(call);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A successful status with no body, such as 204, is reported as a failure through
                // an ApiException carrying that code.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body(), request);
                } else {
                    callback.onFailure(ApiException.from(response), request);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(t, request);
            }
        });
        // The returned request only labels the call; it cannot cancel it.
        return request;
    }

    @Override
    public String toString() {
        return method + " " + url;
    }
}
