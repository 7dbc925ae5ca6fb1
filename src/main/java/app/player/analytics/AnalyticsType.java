/*
 * Selects the analytics backend; YouboraTracker acts only when this is YOUBORA.
 */
package app.player.analytics;

public enum AnalyticsType {
    YOUBORA,
    MATOMO,
    NONE;
}
