/*
 * Holds the four strings of a consent step, each bound to a JSON key of the same name: a consent
 * URL, success and failure callback URLs and a reference id. The constructor rejects nulls, and
 * equals and hashCode rely on all four being set.
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentInfo {

    @SerializedName("consentUrl")
    private String consentUrl;
    @SerializedName("failedCallbackUrl")
    private String failedCallbackUrl;
    @SerializedName("referenceId")
    private String referenceId;
    @SerializedName("successCallbackUrl")
    private String successCallbackUrl;

    /**
     * Each argument goes through checkNotNullParameter with its own parameter name before any field is set.
     */
    public ConsentInfo(String consentUrl, String failedCallbackUrl, String referenceId, String successCallbackUrl) {
        Intrinsics.checkNotNullParameter(consentUrl, "consentUrl");
        Intrinsics.checkNotNullParameter(failedCallbackUrl, "failedCallbackUrl");
        Intrinsics.checkNotNullParameter(referenceId, "referenceId");
        Intrinsics.checkNotNullParameter(successCallbackUrl, "successCallbackUrl");
        this.consentUrl = consentUrl;
        this.failedCallbackUrl = failedCallbackUrl;
        this.referenceId = referenceId;
        this.successCallbackUrl = successCallbackUrl;
    }

    /**
     * Compares the four strings in declaration order and stops at the first mismatch. An object of
     * another type, or null, is never equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConsentInfo) {
                ConsentInfo other = (ConsentInfo)obj;
                if (Intrinsics.areEqual(this.consentUrl, other.consentUrl) && Intrinsics.areEqual(this.failedCallbackUrl, other.failedCallbackUrl) && Intrinsics.areEqual(this.referenceId, other.referenceId) && Intrinsics.areEqual(this.successCallbackUrl, other.successCallbackUrl)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * This method has no null guards; the constructor's checks keep these calls from throwing. For
     * example, "a", "b", "c" and "d" give ((97*31 + 98)*31 + 99)*31 + 100 = 2987074.
     */
    public int hashCode() {
        int result = this.consentUrl.hashCode();
        result = ((result * 31 + this.failedCallbackUrl.hashCode()) * 31 + this.referenceId.hashCode()) * 31;
        String successCallbackUrl = this.successCallbackUrl;
        return result + successCallbackUrl.hashCode();
    }

    public String toString() {
        return "ConsentInfo(consentUrl=" + this.consentUrl + ", failedCallbackUrl=" + this.failedCallbackUrl + ", referenceId=" + this.referenceId + ", successCallbackUrl=" + this.successCallbackUrl + ')';
    }
}
