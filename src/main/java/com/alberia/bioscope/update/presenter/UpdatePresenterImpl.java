/*
 * Splash presenter for the update flow, and also the UpdateCheckListener that UpdateInteractorImpl
 * reports to. checkVersion requires a stored access token and sends the user to login without one.
 * Otherwise the interactor reports back through the listener methods, which update the repository
 * or forward to the view. downloadApk passes the view itself as the DownloadListener, so download
 * events go straight to the view.
 */
package com.alberia.bioscope.update.presenter;

import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.api.ApiGateway;
import com.alberia.bioscope.base.BasePresenterImpl;
import com.alberia.bioscope.update.SplashView;
import com.alberia.bioscope.update.UpdateCheckListener;
import com.alberia.bioscope.update.UpdatePresenter;
import com.alberia.bioscope.update.interactor.UpdateInteractor;
import com.alberia.bioscope.update.interactor.data.model.VersionRequest;

public class UpdatePresenterImpl<V extends SplashView>
    extends BasePresenterImpl<V> implements UpdatePresenter<V>, UpdateCheckListener {

  private final SplashView view;
  private UpdateInteractor interactor;

  public UpdatePresenterImpl(SplashView view, UpdateInteractor interactor, ApiGateway apiGateway) {
    super(apiGateway);

    this.view = view;
    this.interactor = interactor;
  }

  @Override
  public void onUnauthorized() {

    // Clears the application-wide current user before navigating, so the app no longer holds a
    // signed-in user.
    BioscopeTvApplication.currentUser = null;
    view.navigateToLogin();
  }

  @Override
  public void showError(String error) {

    view.onError(error);
    view.hideProgress();
  }

  @Override
  public void setUpdateAvailable(boolean normalUpdate) {
    getRepository().setNormalUpdate(normalUpdate);
  }

  @Override
  public void loadData() {
    super.loadData();
  }

  @Override
  public void downloadApk(String url) {
    if (view != null && url != null) {
      if (interactor != null) {
        // A request with a null view, url or interactor is dropped without any callback.
        interactor.downloadApk(url, this.view);
      }
    }
  }

  @Override
  public void checkVersion(VersionRequest request) {

    if (!getRepository().hasUserAccessToken()) {
      view.navigateToLogin();
    } else {

      this.interactor.checkVersion(request, this);
    }
  }

  @Override
  public String getToken() {
    return getRepository().getUserAccessToken();
  }

  @Override
  public void showUpdateMessage(String url) {
    view.showUpdateDialog(url);
  }

  @Override
  public void onUpToDate() {
    super.onUpToDate();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }
}
