package app.player.listener;

/**
 * One callback for each playback state: play, pause, buffering and ended.
 */
public interface PlayerEventListener {

  void onPlay();

  void onPause();

  void onBuffering();

  void onEnded();

}
