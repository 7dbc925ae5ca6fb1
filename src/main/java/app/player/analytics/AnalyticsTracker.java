/*
 * Contract for attaching a player to analytics, then stopping and releasing it.
 */
package app.player.analytics;

import app.player.VideoPlayer;

public interface AnalyticsTracker {

    void stop();

    void release();

    void attachPlayer(VideoPlayer player, MediaAnalyticsOptions item);
}
