/*
 * Presenter contract for the splash update flow: checking the installed version and downloading
 * the update package from a URL.
 */
package com.alberia.bioscope.update;

import com.alberia.bioscope.base.BasePresenter;
import com.alberia.bioscope.update.interactor.data.model.VersionRequest;

public interface UpdatePresenter<V extends SplashView> extends BasePresenter<V> {

  void downloadApk(String url);
  void checkVersion(VersionRequest request);
}
