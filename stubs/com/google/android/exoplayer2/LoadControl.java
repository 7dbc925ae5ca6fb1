// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.LoadControl), which is not served to this
// build. The stand-in player loads no media, so only the buffer settings are kept.
package com.google.android.exoplayer2;

/**
 * Controls buffering of media.
 */
public interface LoadControl {
}
