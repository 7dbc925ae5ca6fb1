/*
 * Reads the installed package's version name from the package manager, for requests that depend on
 * the app version.
 */
package xh;

import android.content.pm.PackageManager;

import saas.ott.smarttv.MainApplication;

/**
 * The installed app's version.
 */
public class VersionHelper {

    public String getVersionName() {
        MainApplication app = MainApplication.getInstance();
        try {
            // A missing package gives an empty name rather than an exception.
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
