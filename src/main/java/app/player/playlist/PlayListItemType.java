/*
 * The two kinds of stream. PlayListItem starts as VOD, and isLive is true only for LIVE.
 */
package app.player.playlist;

/**
 * Kind of stream a play list item holds: on demand or live.
 */
public enum PlayListItemType {
    VOD,
    LIVE
}
