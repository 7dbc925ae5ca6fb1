package subscriptionutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ci.ContentLoader;
import saas.ott.smarttv.ui.subscription.model.PackageItem;
import saas.ott.smarttv.ui.subscription.model.Subscription;

/**
 * Facts about a subscription record.
 */
public final class SubscriptionUtils {

    private static final String STATE_ACTIVE = "ACTIVE";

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
        if (expiry == null || expiry.length() < 19) {
            return true;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(expiry.substring(0, 19)).after(new Date());
        } catch (ParseException e) {
            return true;
        }
    }

    /**
     * The name of the subscription's package among the packages on sale, else its package id.
     */
    public static String getPackageName(Subscription subscription) {
        for (PackageItem item : ContentLoader.getPackages()) {
            if (item != null && item.getId() != null && item.getId().equals(subscription.getPackageId())) {
                return item.getName();
            }
        }
        return subscription.getPackageId();
    }
}
