/*
 * Request body built in one step by the constructor. Gson writes the three values under the
 * annotated keys, and toString prints all of them for logging.
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the consent-URL request: the package to buy, the gateway that charges it and the number
 * charged. The answer's ConsentInfo holds the page the user confirms the charge on.
 */
public class ConsentUrlRqb {

    @SerializedName("packageId")
    private String packageId;

    @SerializedName("gatewayName")
    private String gatewayName;

    /**
     * Stored as given; this class checks neither its format nor whether it is null.
     */
    @SerializedName("chargingMsisdn")
    private String chargingMsisdn;

    public ConsentUrlRqb(String packageId, String gatewayName, String chargingMsisdn) {
        this.packageId = packageId;
        this.gatewayName = gatewayName;
        this.chargingMsisdn = chargingMsisdn;
    }

    @Override
    public String toString() {
        return "ConsentUrlRqb(packageId=" + packageId + ", gatewayName=" + gatewayName + ", chargingMsisdn=" + chargingMsisdn + ")";
    }
}
