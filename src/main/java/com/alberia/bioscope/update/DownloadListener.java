package com.alberia.bioscope.update;

public interface DownloadListener {
  void onStart();
  void onProgress(int percentage);
  void onComplete();
  void onError3(String msg);
}
