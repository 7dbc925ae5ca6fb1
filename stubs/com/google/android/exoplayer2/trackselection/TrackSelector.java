// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.TrackSelector), which is
// not served to this build. A base type only.
package com.google.android.exoplayer2.trackselection;

/**
 * The component of a player responsible for selecting tracks to be played.
 */
public abstract class TrackSelector {
}
