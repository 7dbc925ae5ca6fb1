// Stand-in for NPAW Youbora lib6 (com.npaw.youbora.lib6.adapter.PlayerAdapter), which is not served
// to this build. Holds the player it watches and logs the events its subclasses report.
package com.npaw.youbora.lib6.adapter;

import com.npaw.youbora.lib6.YouboraLog;

/**
 * Base of the adapters that watch one player and report its events to a plugin.
 */
public class PlayerAdapter<PlayerT> {

    private PlayerT player;

    public PlayerAdapter(PlayerT player) {
        this.player = player;
        registerListeners();
    }

    /** Returns the watched player. */
    public PlayerT getPlayer() {
        return player;
    }

    /** Starts listening to the player; subclasses register their listeners here. */
    public void registerListeners() {
    }

    /** Stops listening to the player. */
    public void unregisterListeners() {
    }

    /** Unregisters the listeners and drops the player. */
    public void dispose() {
        unregisterListeners();
        player = null;
    }

    /** Logs an event as the library would report it to its servers. */
    protected void fireEvent(String event) {
        // This only writes a log line, whereas Youbora's adapter hands such events to its plugin
        // for reporting.
        YouboraLog.notice(getClass().getSimpleName() + " " + event);
    }
}
