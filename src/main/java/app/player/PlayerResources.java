package app.player;

public final class PlayerResources {

    /**
     * Other classes copy this constant's value in at build time, so they must be rebuilt after it
     * changes.
     */
    public static final int video_qualities = 2130903041;

}
