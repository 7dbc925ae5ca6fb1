package contract;

/**
 * Loads what the details screen shows.
 */
public interface ContentPresenter {

    /**
     * Loads the content with the given bongo id, then the episodes of the given season of its
     * series (if it belongs to one) and, when asked for, its similar contents.
     */
    void loadDetails(String token, String bongoId, String deviceId, int season);

    /**
     * Asks for the similar contents ("recommendation/similar") along with the details.
     */
    void loadRecommendations(String deviceId);
}
