package app.player.listener;

/**
 * One callback for each playback state: play, pause, buffering and ended.
 * Also ready, and every change of the play-when-ready flag. Play, pause, ready and play-state
 * changes have empty defaults, so a listener implements only the ones it uses.
 */
public interface PlayerEventListener {

  default void onPlay() {
  }

  default void onPause() {
  }

  void onBuffering();

  void onEnded();

  /** The item is prepared and can play from its current position. */
  default void onReady() {
  }

  /** Play or pause was asked for; the player's getPlayWhenReady() gives the new value. */
  default void onPlayStateChanged() {
  }

}
