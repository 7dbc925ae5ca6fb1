/*
 * Process-wide mutable holder for one PlaybackProperty, readable and writable by any class. It
 * starts as null, so readers must check it.
 */
package com.alberia.bioscope.util;

import com.alberia.bioscope.playback.PlaybackProperty;

public class GlobalHolder {
    public static PlaybackProperty sharedState = null;
}
