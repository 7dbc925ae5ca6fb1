package com.alberia.bioscope.details.api;

import com.alberia.bioscope.details.model.DetailsResponse;

import m.q.e_2;
import m.q.p;
import m.q.q;

/**
 * Created through RetrofitClient.createService. Each call needs a language, content id and
 * country.
 */
public interface DetailsApi {

    @e_2("{language}/content/{bongoId}")
    m.b<DetailsResponse> getDetails(@p("language") String lang, @p("bongoId") String bongoId, @q("country") String country);
}
