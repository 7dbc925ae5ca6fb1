// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.ads.AdsLoader), which is not
// served to this build. A type only: the app inserts no ads.
package com.google.android.exoplayer2.source.ads;

/**
 * Interface for loaders of ads, which can be used with ads media sources.
 */
public interface AdsLoader {
}
