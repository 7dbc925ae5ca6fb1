/*
 * Asks PackageInteractor for the packages that apply to a content and reports either the item list
 * or one error message to PackageListView.
 */
package presenters;

import contracts.PackageListView;
import contracts.PackagePresenter;
import interactors.PackageInteractor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import saas.ott.smarttv.data.BaseErrorRes;
import saas.ott.smarttv.ui.subscription.model.PackageListRsp;
import session.SessionManager;

/**
 * Loads the packages for the package list screen.
 */
public class PackagePresenterImpl implements PackagePresenter {

    private final PackageListView view;
    private final PackageInteractor interactor;
    private final SessionManager session;

    public PackagePresenterImpl(PackageListView view, PackageInteractor interactor, SessionManager session) {
        this.view = view;
        this.interactor = interactor;
        this.session = session;
    }

    @Override
    public void requestPackages(String contentId) {
        interactor.getPackages(contentId, new Callback<PackageListRsp>() {
            @Override
            public void onResponse(Call<PackageListRsp> call, Response<PackageListRsp> response) {
                // A 2xx status with no body is also treated as a failure; the message then comes
                // from a BaseErrorRes built from the response.
                if (response.isSuccessful() && response.body() != null) {
                    view.showPackageList(response.body().getItems());
                } else {
                    view.onPackageListFailure(new BaseErrorRes.ErrorResBuilder().withResponse(response).build().getMessage());
                }
            }

            @Override
            public void onFailure(Call<PackageListRsp> call, Throwable t) {
                // Network failures use the throwable's own message, which may be null.
                view.onPackageListFailure(t.getMessage());
            }
        });
    }
}
