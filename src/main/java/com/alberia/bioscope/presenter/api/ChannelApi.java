package com.alberia.bioscope.presenter.api;

import com.alberia.bioscope.player.model.channel.ChannelDetailsModel;

import m.b;
import m.q.e_2;
import m.q.p;

public interface ChannelApi {

    /**
     * Relative path filled in from both parameters. For example, language "en" and slug "abc" give
     * "en/channels/abc".
     */
    @e_2("{language}/channels/{slug}")
    b<ChannelDetailsModel> getChannel(@p(value = "language") String language,
                                      @p(value = "slug") String media_Slug_id);


}
