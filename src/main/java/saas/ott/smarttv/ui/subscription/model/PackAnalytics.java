/*
 * Wraps a single name read from the JSON key name and serves as a package's analytics entry. It is
 * Serializable so it can travel inside a serialized PackageItem.
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PackAnalytics implements Serializable {
    @SerializedName("name")
    private String name;

    /**
     * Accepts any name, null included; equals then treats two null names as equal.
     */
    public PackAnalytics(String name) {
        this.name = name;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PackAnalytics) {
                PackAnalytics other = (PackAnalytics)obj;
                if (Intrinsics.areEqual(this.name, other.name)) {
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
     * A null name hashes to 0. equals compares only name, through Intrinsics.areEqual.
     */
    public int hashCode() {
        String name = this.name;
        return name == null ? 0 : name.hashCode();
    }

    public String toString() {
        return "PackAnalytics(name=" + this.name + ')';
    }
}
