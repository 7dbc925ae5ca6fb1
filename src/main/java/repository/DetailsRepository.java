/*
 * Fetches one season's episode list for the series screen through DetailsEndPoint and hands the
 * page, or null, to an EpisodesCallback; nothing here cancels the call, so the callback runs
 * whenever the call ends.
 */
package repository;


import ec.AppContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import saas.ott.smarttv.ui.details.data.DetailsEndPoint;
import saas.ott.smarttv.ui.details.model.MoreContent;

/**
 * The series screen's data: the episodes of one season of a program. Answers are handed back on
 * the main thread; a failed or refused request gives null.
 */
public class DetailsRepository {

    public static final int EPISODE_PAGE_SIZE = 50;
    public static final String EPISODE_SORT = "asc";

    /**
     * Gets the episode page, or null when there is none.
     */
    public interface EpisodesCallback {
        void onEpisodes(MoreContent episodes);
    }

    public void getEpisodes(AppContainer dataSource, String programId, int season, final EpisodesCallback callback) {
        // Asks for the first page only: ascending order, 50 items from offset 0, so a season of 60
        // episodes yields its first 50.
        dataSource.create(DetailsEndPoint.class).getEpisodeList(programId, season, EPISODE_SORT, EPISODE_PAGE_SIZE, 0).enqueue(new Callback<MoreContent>() {
            @Override
            public void onResponse(Call<MoreContent> call, Response<MoreContent> response) {
                // Null covers both a refused status and a successful answer with an empty body;
                // the callback cannot tell these apart from a network failure.
                final MoreContent episodes = response.isSuccessful() ? response.body() : null;
                callback.onEpisodes(episodes);
            }

            @Override
            public void onFailure(Call<MoreContent> call, Throwable t) {
                callback.onEpisodes(null);
            }
        });
    }
}
