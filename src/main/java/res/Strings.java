/*
 * Re-exports the app's string ids for the player library: the audio, video and text track labels
 * and the cast receiver app id.
 */
package res;

import com.alberia.bioscope.R;

/**
 * String resource ids of the player library, taken from the app's R class.
 */
public final class Strings {

    public static final int track_type_audio = R.string.track_type_audio;
    public static final int track_type_video = R.string.track_type_video;
    public static final int track_type_text = R.string.track_type_text;
    public static final int cast_receiver_app_id = R.string.cast_receiver_app_id;

    private Strings() {
    }
}
