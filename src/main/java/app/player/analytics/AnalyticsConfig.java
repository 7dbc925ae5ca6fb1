/*
 * Supplies account code, username, offline flag and backend choice for analytics setup.
 */
package app.player.analytics;

public interface AnalyticsConfig {

  boolean isOfflineMode();

  String getUsername();

  String getAccountCode();

  AnalyticsType getType();

}
