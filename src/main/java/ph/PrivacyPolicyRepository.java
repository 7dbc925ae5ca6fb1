package ph;

import com.alberia.bioscope.api.network.UserService;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the privacy policy page (HTML) from the backend.
 */
public class PrivacyPolicyRepository {

    /**
     * Gets the HTML, or null when the backend cannot give it.
     */
    public interface Result {
        void onResult(String html);
    }

    public void fetchPrivacyPolicy(final Result result) {
        ApiClient.create(UserService.class).getPrivacyPolicy().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                result.onResult(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                result.onResult(null);
            }
        });
    }
}
