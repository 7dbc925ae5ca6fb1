/*
 * Retrofit interface that fetches one page of a widget's content list, addressed by slug and paged
 * with limit and offset query parameters.
 */
package saas.ott.smarttv.ui.content_selector.data;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import saas.ott.smarttv.ui.content_selector.model.ContentSelectorResponse;

public interface ContentSelectorEndPoint {

    @GET("ironman/api/v1/widget/{slug}")
    Call<ContentSelectorResponse> getContentSelectorData(@Path("slug") String slug, @Query("limit") int limit,@Query("offset") int offset);

}
