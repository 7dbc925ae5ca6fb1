/*
 * Splash screen view that receives download events plus progress hiding, the update dialog and
 * navigation to login.
 */
package com.alberia.bioscope.update;

import com.alberia.bioscope.base.BaseView;

public interface SplashView extends BaseView, DownloadListener {

  void hideProgress();
  void showUpdateDialog(String downloadUrl);
  void navigateToLogin();
}
