/*
 * Gson reads this user-detection part of a backend answer through the SerializedName keys. It has
 * only getters, so parsing alone sets its fields. equals and hashCode use all six fields, so two
 * detections are equal only when every value matches.
 */
package saas.ott.smarttv.data.network.userDetection;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * What the backend detected about the user: country, location, address and phone number, and
 * whether the service is restricted there.
 */
public final class Embedded {

    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("country")
    private String country;
    @SerializedName("location")
    private String location;
    @SerializedName("ip")
    private String ip;
    @SerializedName("msisdn")
    private String msisdn;
    /**
     * A missing restricted key leaves false, the primitive default.
     */
    @SerializedName("restricted")
    private boolean restricted;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountry() {
        return country;
    }

    public String getLocation() {
        return location;
    }

    public String getIp() {
        return ip;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public boolean isRestricted() {
        return restricted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Embedded)) {
            return false;
        }
        Embedded other = (Embedded) o;
        // Compares the boolean first, then the strings with Objects.equals, so a null field
        // matches only null.
        return restricted == other.restricted && Objects.equals(countryCode, other.countryCode)
                && Objects.equals(country, other.country) && Objects.equals(location, other.location)
                && Objects.equals(ip, other.ip) && Objects.equals(msisdn, other.msisdn);
    }

    @Override
    public int hashCode() {
        return Objects.hash(countryCode, country, location, ip, msisdn, restricted);
    }

    @Override
    public String toString() {
        // Prints only countryCode, country and location; ip, msisdn and restricted do not appear
        // in the text.
        return "Embedded(countryCode=" + countryCode + ", country=" + country + ", location=" + location + ")";
    }
}
