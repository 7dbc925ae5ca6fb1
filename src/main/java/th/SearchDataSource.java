/*
 * Stateless bridge from the presenter to SearchEndPoint: it builds the Authorization value, starts
 * the call asynchronously and returns it.
 */
package th;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import saas.ott.smarttv.ui.search.data.SearchEndPoint;
import saas.ott.smarttv.ui.search.model.SearchResponse;

/**
 * Searches the catalogue on the backend, as the given user (a null token searches without one).
 */
public class SearchDataSource {

    /**
     * Starts the search and returns its call, so a newer search can cancel it.
     */
    public Call<SearchResponse> search(String query, String token, String limit, String offset, String type, String category, Callback<SearchResponse> callback) {
        // An empty token counts as none and gives null, which leaves the header out; the token
        // "abc" becomes "Bearer abc".
        String authorization = token != null && !token.isEmpty() ? "Bearer " + token : null;
        Call<SearchResponse> call = ApiClient.create(SearchEndPoint.class).search(authorization, query, limit, offset, type, category);
        // enqueue runs the request off the calling thread, and on Android Retrofit delivers the
        // callback on the main thread.
        call.enqueue(callback);
        return call;
    }
}
