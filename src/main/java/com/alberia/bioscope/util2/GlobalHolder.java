package com.alberia.bioscope.util2;

import com.alberia.bioscope.playback.PlaybackProperty;

public class GlobalHolder {
    public static PlaybackProperty sharedState = null;
}
