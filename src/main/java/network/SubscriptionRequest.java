/*
 * Keeps the Retrofit call of a subscription request so its owner can cancel it, for example when
 * the screen goes away, and can label it in logs by method and URL.
 */
package network;

import retrofit2.Call;

/**
 * One subscription request sent to the backend; it can be cancelled while its answer is pending.
 */
public class SubscriptionRequest {

    private final Call<?> call;

    public SubscriptionRequest(Call<?> call) {
        this.call = call;
    }

    /**
     * Drops the request; its callback is then not called.
     */
    public void cancel() {
        call.cancel();
    }

    @Override
    public String toString() {
        return call.request().method() + " " + call.request().url();
    }
}
