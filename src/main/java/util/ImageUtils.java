/*
 * Stateless helpers, and toPoster is the same as getImageUrl. Every result is null, the path
 * unchanged, or the base URL joined to the path.
 */
package util;

import saas.ott.smarttv.MainApplication;

/**
 * Turns the image paths the backend sends into URLs to load. A path that is already a URL is
 * used as it is; any other path is resolved against the backend's base URL, which also serves
 * the images.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * The URL of a content's poster, or null when the content has no image.
     */
    public static String toPoster(String image) {
        return getImageUrl(image);
    }

    /**
     * The URL of an image path, e.g. "images/42.png" becomes "<base url>images/42.png"; null or
     * empty gives null.
     */
    public static String getImageUrl(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // Without an app container the base URL is empty, so a relative path such as
        // "images/42.png" is returned as it is.
        String baseUrl = MainApplication.getAppContainer() != null ? MainApplication.getAppContainer().getBaseUrl() : "";
        // Only a doubled slash is merged: "…/" and "/img.png" give "…/img.png". A base without a
        // trailing slash is joined directly.
        if (baseUrl.endsWith("/") && path.startsWith("/")) {
            return baseUrl + path.substring(1);
        }
        return baseUrl + path;
    }
}
