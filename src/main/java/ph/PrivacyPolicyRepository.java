/*
 * Makes one page-service call per fetch, built with the given token, and reduces every outcome to
 * a single nullable HTML string.
 */
package ph;

import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.api.network.UserService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the privacy policy page (HTML) from the backend's page service, which the older screens
 * use too.
 */
public class PrivacyPolicyRepository {

    /**
     * Gets the HTML, or null when the backend cannot give it.
     */
    public interface Result {
        void onResult(String html);
    }

    public void fetchPrivacyPolicy(String token, final Result result) {
        RetrofitClient.createService(UserService.class, token).getPrivacyPolicy().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx answer and a request that got no answer (below) both give null, so the
                // caller cannot tell them apart. A 2xx answer passes its body, which may also be
                // null.
                result.onResult(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                result.onResult(null);
            }
        });
    }
}
