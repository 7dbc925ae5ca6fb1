/*
 * Retrofit definition for fetching one channel's details. Language and slug fill the path, so "en"
 * and "abc" request en/channels/abc.
 */
package com.alberia.bioscope.presenter.api;

import com.alberia.bioscope.player.model.channel.ChannelDetailsModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ChannelApi {

    @GET("{language}/channels/{slug}")
    Call<ChannelDetailsModel> getChannel(@Path(value = "language") String language,
                                      @Path(value = "slug") String media_Slug_id);


}
