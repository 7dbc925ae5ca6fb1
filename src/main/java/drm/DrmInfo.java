/*
 * Read-only view of an item's DRM settings; DrmConfig is the implementation shown, and the player
 * reads these four values through it.
 */
package drm;

/**
 * What the player needs to play protected content: the DRM system, its license server, the
 * token sent with license requests and the content's key id.
 */
public interface DrmInfo {

    /** The DRM system, e.g. "widevine". */
    String getType();

    String getLicenseUrl();

    String getToken();

    String getDrmId();
}
