/*
 * Asks the subscription endpoint for packages with status ACTIVE for one content, passing 0 and
 * LIMIT among its fixed arguments. The answer reaches the caller's callback through Retrofit's
 * enqueue.
 */
package interactors;

import network.ApiClient;
import retrofit2.Callback;
import saas.ott.smarttv.ui.subscription.SubsApiEndpoint;
import saas.ott.smarttv.ui.subscription.model.PackageListRsp;

/**
 * Fetches the active packages from the backend.
 */
public class PackageInteractor {

    private static final int LIMIT = 50;

    public void getPackages(String contentId, Callback<PackageListRsp> callback) {
        ApiClient.create(SubsApiEndpoint.class).getPackages("ACTIVE", null, null, contentId, 0, LIMIT, "true").enqueue(callback);
    }
}
