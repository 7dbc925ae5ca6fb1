// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3.api.AdsLoader), which is not
// served to this build. A type only, named by the ExoPlayer IMA extension and Youbora's IMA adapter.
package com.google.ads.interactivemedia.v3.api;

/**
 * Requests ads from an ad server.
 */
public interface AdsLoader {
}
