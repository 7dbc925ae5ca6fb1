/*
 * Static helpers with one piece of shared state: a package map filled lazily from
 * ContentLoader.getPackages on the first lookup and kept until clearCache. isActive reads only the
 * record's state and expiry, getPackageName uses the map, and getAnalyticsParams forwards to
 * EventLogger.
 */
package subscriptionutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import analyticsmodel.AnalyticsParams;
import ci.ContentLoader;
import saas.ott.smarttv.ui.subscription.model.PackageItem;
import saas.ott.smarttv.ui.subscription.model.Subscription;
import tracking.EventLogger;

/**
 * Facts about a subscription record, the packages on sale by id, and the analytics of a
 * subscription bought.
 */
public final class SubscriptionUtils {

    private static final String STATE_ACTIVE = "ACTIVE";
    /**
     * Keyed by package id. When two packages share an id, the later one replaces the earlier.
     */
    private static final Map<String, PackageItem> packagesById = new HashMap<>();

    private SubscriptionUtils() {
    }

    /**
     * Active: the backend's state is ACTIVE and the expiry date, when it can be read
     * ("yyyy-MM-ddTHH:mm:ss", UTC), has not passed.
     */
    public static boolean isActive(Subscription subscription) {
        if (subscription == null || !STATE_ACTIVE.equalsIgnoreCase(subscription.getState())) {
            return false;
        }
        String expiry = subscription.getExpiryDate();
        // A missing or too-short expiry cannot be read, so the ACTIVE state alone decides and the
        // result is true.
        if (expiry == null || expiry.length() < 19) {
            return true;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // Only the first 19 characters are parsed, so anything after the seconds, such as
            // ".000Z" or a zone offset, is dropped and the time is read as UTC.
            return format.parse(expiry.substring(0, 19)).after(new Date());
        } catch (ParseException e) {
            // An expiry that cannot be parsed counts as not passed, the same as a missing one.
            return true;
        }
    }

    /**
     * The name of the subscription's package among the packages on sale, else its package id.
     */
    public static String getPackageName(Subscription subscription) {
        // Falls back to the raw package id, which is null when the subscription has none.
        PackageItem item = getPackageById(subscription.getPackageId());
        return item != null ? item.getName() : subscription.getPackageId();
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
        // The map is reloaded whenever it is empty, so while ContentLoader returns no packages,
        // every lookup tries again.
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
