/*
 * Performs the two network steps of the update flow. checkVersion posts the version request
 * through Retrofit with the listener's token and maps the HTTP status or failure type to listener
 * calls: update flags, an update message, up-to-date, unauthorized, or an error text. downloadApk
 * fetches a URL with a new OkHttp client and streams the body into the file named by
 * SplashActivity's download directory and APK file name. It reports start, progress per chunk,
 * completion or an error. Both methods return at once, and results arrive later through the
 * callbacks.
 */
package com.alberia.bioscope.update.interactor;

import android.util.Log;

import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.splash.view.SplashActivity;
import com.alberia.bioscope.update.DownloadListener;
import com.alberia.bioscope.update.UpdateCheckListener;
import com.alberia.bioscope.update.interactor.data.model.VersionRequest;
import com.alberia.bioscope.update.interactor.data.model.VersionResponse;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateInteractorImpl implements UpdateInteractor {

  @Override
  public void downloadApk(String url, DownloadListener listener) {
    // onDownloadStarted fires synchronously before any network work, so the listener hears of the
    // start even when the request then fails.
    listener.onDownloadStarted();
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    // Lets OkHttp silently retry certain connection problems before onFailure is reached.
    clientBuilder.retryOnConnectionFailure(true);
    OkHttpClient client = clientBuilder.build();
    Request.Builder requestBuilder = new Request.Builder();
    requestBuilder.url(url);
    Request request = requestBuilder.build();

    client.newCall(request).enqueue(new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            // A non-2xx response is closed and reported as code plus message, for example "404 Not
            // Found", and nothing is written to disk.
            if (!response.isSuccessful()) {
                response.close();
                listener.onDownloadError(response.code() + " " + response.message());
                return;
            }
            // try-with-resources closes the body and the output file even when reading or writing
            // throws. The path is the two SplashActivity fields joined as strings, so the
            // directory string needs its trailing separator.
            try (ResponseBody body = response.body();
                 OutputStream outputStream = new FileOutputStream(
                        SplashActivity.downloadDirectory
                                + SplashActivity.apkFileName)) {
                InputStream inputStream = body.byteStream();
                long fileSize = response.body().contentLength(); // file length
                long byteDownloaded = 0;  // file downloaded bytes
                int percentage = 0;        // percentage of current/size

                // Reads in chunks of at most 1024 bytes. count is how many bytes the last read
                // filled, and -1 ends the loop at end of stream.
                byte data[] = new byte[1024];
                int count;

                // starting to read/write
                while ((count = inputStream.read(data)) != -1) {
                    byteDownloaded = byteDownloaded + count;
                    // Without a known length (-1) or with none (0) the progress stays at 0.
                    percentage = fileSize > 0 ? (int)(100 * byteDownloaded / fileSize) : 0;
                    // onProgress fires once per chunk, so the same percentage repeats many times.
                    // For example, 512000 of 2048000 bytes gives 100 * 512000 / 2048000 = 25,
                    // computed in long so the product cannot overflow int.
                    listener.onProgress(percentage);
                    // Only the first count bytes are written, because a short read leaves bytes
                    // from the previous chunk in the rest of the buffer.
                    outputStream.write(data, 0, count);
                }

                outputStream.flush();
                outputStream.close();
                inputStream.close();
                // onComplete is reached only after the whole stream is written and flushed, so the
                // file is complete when the listener acts on it.
                listener.onComplete();

            } catch (IOException e) {
                // Any failure to open the file, read or write ends here, after try-with-resources
                // has closed the streams.
                listener.onDownloadError(e.getLocalizedMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Network-level failures such as DNS or timeout errors arrive here instead of
            // onResponse and are reported with the exception's message.
            listener.onDownloadError(e.getLocalizedMessage());
            Log.d("SplashInteractorImpl", "onFailure() called with: call = [" + call + "], e = [" + e + "]");
        }
    });
  }

  @Override
  public void checkVersion(VersionRequest request, UpdateCheckListener listener) {

    // The token comes from the listener, so whoever implements UpdateCheckListener supplies the
    // access token for this call.
    VersionApi versionApi = RetrofitClient.createService(VersionApi.class, listener.getToken());

    versionApi.checkVersion(request).enqueue(new retrofit2.Callback<VersionResponse>() {
        @Override
        public void onResponse(retrofit2.Call<VersionResponse> call, retrofit2.Response<VersionResponse> response) {

            switch (response.code()) {

                case 200:
                    // On 200 the normal-update flag is always passed on. force_update then decides
                    // between showing the update with the APK URL, which may be null, and
                    // reporting up to date.
                    listener.setUpdateAvailable(response.body().isNormalUpdate());

                    if (response.body().isForceUpdate()) {
                        listener.showUpdateMessage(response.body().getApkUrl() != null
                                ? response.body().getApkUrl() : null);
                    } else {
                        listener.onUpToDate();
                    }
                    break;
                case 403:
                    // 403 goes to onUnauthorized. Other codes, 401 included, fall to the generic
                    // message in default.
                    listener.onUnauthorized();
                    break;
                case 500:
                    listener.showError("Internal server error. Please try again after some time");
                    break;
                case 404:
                    listener.showError("The content you are looking for is not available at this moment");
                    break;
                default:
                    listener.showError("Sorry. The server is not reachable at this moment");
            }
        }

        @Override
        public void onFailure(retrofit2.Call<VersionResponse> call, Throwable t) {

            // Failures are told apart by exception type: a timeout and an unknown host get
            // specific texts, and everything else gets a generic one.
            if (t instanceof SocketTimeoutException) {
                listener.showError("Sorry. The server is not responding at this moment. Please try again after some time");
            } else if (t instanceof UnknownHostException) {
                listener.showError("No internet connection found. Please check if your mobile data/Wi-Fi is active");
            } else {
                listener.showError("Unexpected error,please try again");
            }
        }
    });
  }

}
