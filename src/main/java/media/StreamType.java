/*
 * Only LIVE switches MediaContent to its primary and secondary URLs.
 */
package media;

/**
 * Kind of stream in a MediaContent: a live feed or on-demand video.
 */
public enum StreamType {
    LIVE,
    VOD
}
