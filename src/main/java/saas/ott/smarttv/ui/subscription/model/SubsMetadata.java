/*
 * Carries one flag, read from the JSON key newSubscriber, and equality and hashing depend on that
 * flag alone.
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

public final class SubsMetadata {
    @SerializedName("newSubscriber")
    private boolean newSubscriber;

    public final boolean isNewSubscriber() {
        return this.newSubscriber;
    }

    public SubsMetadata(boolean newSubscriber) {
        this.newSubscriber = newSubscriber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubsMetadata)) return false;
        return this.newSubscriber == ((SubsMetadata) o).newSubscriber;
    }

    /**
     * Maps true to 1 and false to 0, so only two hash values exist. This differs from
     * Boolean.hashCode, which gives 1231 and 1237.
     */
    @Override
    public int hashCode() {
        boolean newSubscriber = this.newSubscriber;
        return newSubscriber ? 1 : 0;
    }

    @Override
    public String toString() {
        return "SubsMetadata(newSubscriber=" + this.newSubscriber + ')';
    }
}
