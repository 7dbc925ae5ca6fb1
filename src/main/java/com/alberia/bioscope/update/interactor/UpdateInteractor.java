/*
 * Does the network work behind the update flow. checkVersion reports through an
 * UpdateCheckListener, and downloadApk streams a file while reporting to a DownloadListener.
 */
package com.alberia.bioscope.update.interactor;

import com.alberia.bioscope.update.DownloadListener;
import com.alberia.bioscope.update.UpdateCheckListener;
import com.alberia.bioscope.update.interactor.data.model.VersionRequest;

public interface UpdateInteractor {

  void downloadApk(String url, DownloadListener listener);
  void checkVersion(VersionRequest request, UpdateCheckListener listener);
}
