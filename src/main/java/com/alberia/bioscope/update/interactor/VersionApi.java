/*
 * Retrofit declaration of the version check: the VersionRequest is posted as the JSON body to the
 * version_check path, and the reply is parsed into VersionResponse.
 */
package com.alberia.bioscope.update.interactor;

import com.alberia.bioscope.update.interactor.data.model.VersionRequest;
import com.alberia.bioscope.update.interactor.data.model.VersionResponse;

import retrofit2.http.POST;
import retrofit2.Call;
import retrofit2.http.Body;

public interface VersionApi {

    @POST("version_check")
    Call<VersionResponse> checkVersion(@Body VersionRequest versionRequest);
}
