// Stand-in for NPAW Youbora lib6 (com.npaw.youbora.lib6.plugin.Plugin), which is not served to this
// build. Records the options and adapters it is given and logs the events it is asked to fire;
// nothing is sent to any analytics server.
package com.npaw.youbora.lib6.plugin;

import android.content.Context;

import com.npaw.youbora.lib6.YouboraLog;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

/**
 * The Youbora plugin: options plus the player and ads adapters it reports for.
 */
public class Plugin {

    private Options options;
    private PlayerAdapter<?> adapter;
    private PlayerAdapter<?> adsAdapter;

    public Plugin(Options options, Context context) {
        // The context argument is never kept or used in this stub, unlike the library's plugin,
        // which needs it for its Android work.
        this.options = options != null ? options : new Options();
        YouboraLog.notice("Plugin created with " + this.options);
    }

    public Options getOptions() {
        return options;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public PlayerAdapter<?> getAdapter() {
        return adapter;
    }

    /** Sets the player adapter, disposing of the previous one. */
    public void setAdapter(PlayerAdapter<?> adapter) {
        removeAdapter();
        this.adapter = adapter;
        YouboraLog.notice("Adapter set: " + adapter + " with " + options);
    }

    /** Disposes of and removes the player adapter. */
    public void removeAdapter() {
        if (adapter != null) {
            adapter.dispose();
            YouboraLog.notice("Adapter removed: " + adapter);
            adapter = null;
        }
    }

    public PlayerAdapter<?> getAdsAdapter() {
        return adsAdapter;
    }

    /** Sets the ads adapter, disposing of the previous one. */
    public void setAdsAdapter(PlayerAdapter<?> adsAdapter) {
        if (this.adsAdapter != null) {
            this.adsAdapter.dispose();
        }
        this.adsAdapter = adsAdapter;
        YouboraLog.notice("Ads adapter set: " + adsAdapter);
    }

    /** Sends the events stored while offline; logged only. */
    public void fireOfflineEvents() {
        YouboraLog.notice("fireOfflineEvents (offline=" + options.isOffline() + ")");
    }

    /** Reports the end of the view; logged only. */
    public void fireStop() {
        YouboraLog.notice("fireStop");
    }
}
