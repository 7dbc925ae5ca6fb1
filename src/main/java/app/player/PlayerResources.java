/*
 * Exposes the app's video_qualities array resource id to player code.
 */
package app.player;

import com.alberia.bioscope.R;

public final class PlayerResources {

    public static final int video_qualities = R.array.video_qualities;

}
