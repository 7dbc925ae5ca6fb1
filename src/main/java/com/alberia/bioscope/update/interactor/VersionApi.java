package com.alberia.bioscope.update.interactor;

import com.alberia.bioscope.update.interactor.data.model.VersionRequest;
import com.alberia.bioscope.update.interactor.data.model.VersionResponse;

import m.q.l_2;
import retrofit2.Call;
import retrofit2.http.Body;

public interface VersionApi {

    @l_2("version_check")
    Call<VersionResponse> checkVersion(@Body VersionRequest versionRequest);
}
