package network;

/**
 * Outcome of one subscription request: its answer, or why there is none (an ApiException when the
 * backend refused it), with the request it belongs to.
 */
public interface SubscriptionCallback<T> {

    void onSuccess(T result, SubscriptionRequest request);

    void onError(Throwable t, SubscriptionRequest request);
}
