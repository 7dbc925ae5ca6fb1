/*
 * Two-way result of ApiRequest.send. Both cases also get the ApiRequest, which tells which call it
 * was.
 */
package network;

/**
 * Outcome of one backend request: its answer, or why there is none.
 */
public interface ApiCallback<T> {

    void onSuccess(T response, ApiRequest request);

    /**
     * A refused answer arrives as an ApiException carrying the HTTP code and the backend's message.
     */
    void onFailure(Throwable t, ApiRequest request);
}
