/*
 * Singleton that asks PowerManager on each call whether the device is interactive. A missing power
 * service counts as inactive.
 */
package wg;

import android.content.Context;
import android.os.PowerManager;

import saas.ott.smarttv.MainApplication;

/**
 * Whether the device is in use: its screen is on and interactive.
 */
public final class DeviceState {

    public static final DeviceState INSTANCE = new DeviceState();

    private DeviceState() {
    }

    public boolean isActive() {
        PowerManager power = (PowerManager) MainApplication.getInstance().getSystemService(Context.POWER_SERVICE);
        return power != null && power.isInteractive();
    }
}
