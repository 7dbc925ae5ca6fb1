/*
 * Holds one item's DRM settings as four strings set once in the constructor. They are handed out
 * unchanged through the DrmInfo getters, so the player reads them through the interface without
 * knowing this class.
 */
package drm;

/**
 * DRM settings of one item, as built by the player screen from the license server and the token
 * the backend issued.
 */
public class DrmConfig implements DrmInfo {

    private final String type;
    private final String licenseUrl;
    private final String token;
    private final String drmId;

    /**
     * Nothing is checked here: null or empty values are stored and returned as given.
     */
    public DrmConfig(String type, String licenseUrl, String token, String drmId) {
        this.type = type;
        this.licenseUrl = licenseUrl;
        this.token = token;
        this.drmId = drmId;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getLicenseUrl() {
        return licenseUrl;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getDrmId() {
        return drmId;
    }

    @Override
    public String toString() {
        // The token is a credential and is not printed.
        return "DrmConfig{type='" + type + "', licenseUrl='" + licenseUrl + "', drmId='" + drmId + "'}";
    }
}
