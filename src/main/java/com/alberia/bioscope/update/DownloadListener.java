/*
 * Events of a file download: start, integer percentage, completion, or an error message.
 */
package com.alberia.bioscope.update;

public interface DownloadListener {
  void onDownloadStarted();
  void onProgress(int percentage);
  void onComplete();
  void onDownloadError(String msg);
}
