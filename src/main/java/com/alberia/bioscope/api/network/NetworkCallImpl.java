/*
 * Runs the player's network calls through one PlayEventService built at construction, so every
 * request uses the access token saved in preferences at that moment. Results reach the
 * ResponseCallback on the main thread. getRecommendedContent unwraps the embedded content list
 * from the catalog response. sendZenocxEvent reports only the status code. getProfileInfo
 * delegates to ProfileDataSourceImpl and, on success, stores the profile's bongoId in preferences
 * before telling its caller.
 */
package com.alberia.bioscope.api.network;

import android.util.Log;

import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.catalog.model.CatalogResponseBody;
import com.alberia.bioscope.preferences.AppPreferencesHelper;
import com.alberia.bioscope.details.model.ZenocxEventResponse;
import com.alberia.bioscope.home.model.ProfileInfo;
import com.alberia.bioscope.player.model.channel.Content;
import com.alberia.bioscope.home.repository.ProfileDataSourceImpl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkCallImpl implements NetworkCall {

    /**
     * Created once in the constructor; a token saved later is used only by a new NetworkCallImpl.
     */
    PlayEventService service;

    public NetworkCallImpl() {
        service = RetrofitClient.createService(PlayEventService.class);
    }


    @Override
    public void getRecommendedContent(String language, String bongoId, final ResponseCallback<List<Content>> callback) {

        Log.d("NetworkCallImpl", "getRecommendedContent() called with: language = [" + language + "], bongoId = [" + bongoId + "], callback = [" + callback + "]");
        // language and bongoId fill path segments, so each becomes part of the request URL path.
        service.getAutoplaySuggestions(language, bongoId).enqueue(new Callback<CatalogResponseBody>() {
            @Override
            public void onFailure(Call<CatalogResponseBody> call, Throwable t) {
                Log.e("NetworkCallImpl", "getRecommendedContent: onFailure: " + t.getMessage());
                callback.onError(t);
            }

            @Override
            public void onResponse(Call<CatalogResponseBody> call, Response<CatalogResponseBody> response) {
                Log.d("NetworkCallImpl", "getRecommendedContent: onResponse: " + response.code() + " : " + response.message());
                // Failures take three routes. A transport error passes its Throwable through. A
                // non-2xx status or a null body becomes a Throwable carrying the HTTP message.
                if (response.isSuccessful()){
                    CatalogResponseBody resBody = response.body();
                    if (resBody != null){
                        // The list from getContents goes to onSuccess as returned. A null embedded
                        // object or list throws here, at the size log, instead of reaching
                        // onError.
                        List<Content> contentList = resBody.getEmbedded().getContents();
                        Log.d("NetworkCallImpl", "getRecommendedContent: onResponse: "+contentList.size());
                        callback.onSuccess(contentList);
                    }
                    else
                        callback.onError(new Throwable(response.message()));
                }
                else
                    callback.onError(new Throwable(response.message()));

            }
        });
    }
    @Override
    public void sendZenocxEvent(String videoID, String eName, String eValue, String sessionID, String ranDomID, String subscriberID, String bitrate, String contentLanguage, String deviceManufacturer, final ResponseCallback<Integer> callback) {
        Log.d("NetworkCallImpl", "sendZenocxEvent() called with: videoID = [" + videoID + "], eName = [" + eName + "], eValue = [" + eValue + "], sessionID = [" + sessionID + "], ranDomID = [" + ranDomID + "], subscriberID = [" + subscriberID + "], bitrate = [" + bitrate + "], contentLanguage = [" + contentLanguage + "], deviceManufacturer = [" + deviceManufacturer + "], callback = [" + "]");

        // bitrate is passed before subscriberID to match the service's parameter order, which maps
        // each value to its query name.
        service.getVideoMetadata(eName, eValue, videoID, sessionID, ranDomID, bitrate, subscriberID, contentLanguage, deviceManufacturer).enqueue(new Callback<ZenocxEventResponse>() {
            @Override
            public void onFailure(Call<ZenocxEventResponse> call, Throwable t) {
                Log.d("NetworkCallImpl", "sendZenocxEvent: onFailure() called with: call = [" + "], t = [" + t + "]");
                // A null callback is allowed: the event is still sent and the result is dropped.
                if (callback == null){
                    return;
                }
                callback.onError(t);
            }

            @Override
            public void onResponse(Call<ZenocxEventResponse> call, Response<ZenocxEventResponse> response) {
                Log.d("NetworkCallImpl", "sendZenocxEvent: onResponse() called with: call = [" + "], response = [" + response + "]");
                if (callback == null){
                    return;
                }
                // Every HTTP status, error codes included, is reported through onSuccess, and the
                // response body is never read.
                callback.onSuccess(response.code());
            }
        });
    }

    /**
     * Not part of NetworkCall, so callers need a NetworkCallImpl reference, and this method does
     * not use the service field.
     */
    public void getProfileInfo( final ResponseCallback<ProfileInfo> callback){
        Log.d("NetworkCallImpl", "getProfileInfo: ");
        new ProfileDataSourceImpl().loadProfile(new com.alberia.bioscope.home.callback.ResponseCallback<ProfileInfo>() {
            @Override
            public void onResult(boolean isSuccess, ProfileInfo model, int code, String error) {
                Log.d("NetworkCallImpl", "getProfileInfo: onComplete() called with: isSuccess = [" + isSuccess + "], profileInfo = [" + model + "], code = [" + code + "], errorMsg = [" + error + "]");
                if (isSuccess){
                    // The bongoId is saved before onSuccess is called, so the save always comes
                    // first.
                    saveBongoId(model);
                    if (callback != null) {
                        callback.onSuccess(model);
                    }
                }
                else
                {
                    if (callback !=null) {
                        // The error string becomes the Throwable message, while the numeric code
                        // is only logged.
                        callback.onError(new Throwable(error));
                    }
                }
            }
        });
    }

    private void saveBongoId(ProfileInfo profileInfo) {
        Log.d("NetworkCallImpl", "saveBongoId() called with: profileInfo = [" + profileInfo + "]");
        // A null profile or a null bongoId leaves any stored bongoId unchanged.
        if (profileInfo == null){
            return;
        }
        String bongoId = profileInfo.getBongoId();
        if (bongoId == null)
            return;
        new AppPreferencesHelper(BioscopeTvApplication.getAppContext()).setUserBongoId(bongoId);
    }
}
