/*
 * Connects the repository's result to the view: when the request ends, the progress is hidden and
 * the HTML is shown.
 */
package oh;

import android.util.Log;

import nh.PrivacyPolicyView;
import ph.PrivacyPolicyRepository;

/**
 * Loads the privacy policy for its screen, sending the session's token with the request.
 */
public class PrivacyPolicyPresenter {

    private final PrivacyPolicyView view;
    private final PrivacyPolicyRepository repository;

    public PrivacyPolicyPresenter(PrivacyPolicyView view, PrivacyPolicyRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    public void fetchPrivacyPolicy(String token) {
        // Only whether a token is present is logged, never the token itself.
        Log.d("PrivacyPolicyPresenter", "fetchPrivacyPolicy: has token: " + (token != null));
        repository.fetchPrivacyPolicy(token, html -> {
            view.hideProgress();
            // After a failed request html is null and is still passed to the view.
            view.showPrivacyPolicy(html);
        });
    }
}
