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

  private final SplashView view3;
  private UpdateInteractor interactor;

  public UpdatePresenterImpl(SplashView view3, UpdateInteractor interactor, ApiGateway apiGateway) {
    super(apiGateway);

    this.view3 = view3;
    this.interactor = interactor;
  }

  @Override
  public void onShow() {

    BioscopeTvApplication.currentUser = null;
    view3.navigateToLogin();
  }

  @Override
  public void showError(String error) {

    view3.onError2(error);
    view3.hideProgress();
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
    if (view3 != null && url != null) {
      if (interactor != null) {
        interactor.downloadApk(url, this.view3);
      }
    }
  }

  @Override
  public void checkVersion(VersionRequest request) {

    if (!getRepository().hasUserAccessToken()) {
      view3.navigateToLogin();
    } else {

      this.interactor.checkVersion(request, this);
    }
  }

  @Override
  public String getTag() {
    return getRepository().getUserAccessToken();
  }

  @Override
  public void showUpdateMessage(String url) {
    view3.showUpdateDialog(url);
  }

  @Override
  public void onHide() {
    super.onHide();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }
}
