package res;

/**
 * Resource ids of the player library, taken from the app's R class, which holds the library's
 * resources since they are merged into the app.
 */
public final class R {

    private R() {
    }

    /**
     * Styleable attribute arrays and indices.
     */
    public static final class styleable {
        public static final int[] VolBrightCtrlOverlay = com.alberia.bioscope.R.styleable.VolBrightCtrlOverlay;
        public static final int VolBrightCtrlOverlay_barLayout = com.alberia.bioscope.R.styleable.VolBrightCtrlOverlay_barLayout;
        public static final int VolBrightCtrlOverlay_timeout = com.alberia.bioscope.R.styleable.VolBrightCtrlOverlay_timeout;
        public static final int VolBrightCtrlOverlay_swapBars = com.alberia.bioscope.R.styleable.VolBrightCtrlOverlay_swapBars;

        private styleable() {
        }
    }

    /**
     * Drawable ids.
     */
    public static final class drawable {
        public static final int ic_volume = com.alberia.bioscope.R.drawable.ic_volume;
        public static final int ic_brightness = com.alberia.bioscope.R.drawable.ic_brightness;

        private drawable() {
        }
    }
}
