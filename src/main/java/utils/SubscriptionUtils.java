package utils;

import java.util.HashMap;
import java.util.Map;

import analyticsmodel.AnalyticsParams;
import ci.ContentLoader;
import saas.ott.smarttv.ui.subscription.model.PackageItem;
import tracking.EventLogger;

/**
 * The packages on sale, looked up by id, and the analytics of a subscription bought.
 */
public final class SubscriptionUtils {

    private static final Map<String, PackageItem> packagesById = new HashMap<>();

    private SubscriptionUtils() {
    }

    /**
     * Where the user came from when they subscribed (source and widget of their latest pick).
     */
    public static AnalyticsParams getAnalyticsParams() {
        return EventLogger.getAnalyticsParams();
    }

    /**
     * The package on sale with this id, or null.
     */
    public static PackageItem getPackageById(String packageId) {
        if (packagesById.isEmpty()) {
            for (PackageItem item : ContentLoader.getPackages()) {
                if (item != null && item.getId() != null) {
                    packagesById.put(item.getId(), item);
                }
            }
        }
        return packageId != null ? packagesById.get(packageId) : null;
    }

    /**
     * Forgets the packages looked up so far, e.g. after the user subscribed and the packages on
     * sale changed.
     */
    public static void clearCache() {
        packagesById.clear();
    }
}
