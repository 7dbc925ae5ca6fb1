/*
 * Request body carrying a transaction id and a target state, which Gson writes under the keys
 * transactionId and state. The second constructor supplies a default state, so callers that omit
 * it send "EXPIRED".
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveSubsRqb {
    @SerializedName("transactionId")
    private String transactionId;
    @SerializedName("state")
    private String state;

    /**
     * transactionId may be null, but state may not. A null state throws before either field is
     * set.
     */
    public RemoveSubsRqb(String transactionId, String state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.transactionId = transactionId;
        this.state = state;
    }

    // Bit 2 of the mask marks an omitted state, which then defaults to "EXPIRED".
    public RemoveSubsRqb(String transactionId, String state, int mask, DefaultConstructorMarker marker) {
        // Only the bit with value 2 is tested. Mask 3 therefore also yields "EXPIRED", while mask
        // 1 or 0 keeps the state that was passed in. The marker argument is never read.
        this(transactionId, (mask & 2) != 0 ? "EXPIRED" : state);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RemoveSubsRqb)) return false;
        RemoveSubsRqb rqb = (RemoveSubsRqb) o;
        if (!Intrinsics.areEqual(this.transactionId, rqb.transactionId)) return false;
        if (!Intrinsics.areEqual(this.state, rqb.state)) return false;
        return true;
    }

    /**
     * A null transaction id hashes as 0, so in that case the result is 0 * 31 + hash(state), which
     * is just hash(state). state is dereferenced directly, relying on the constructor's check.
     */
    @Override
    public int hashCode() {
        String transactionId = this.transactionId;
        return ((transactionId == null ? 0 : transactionId.hashCode()) * 31) + this.state.hashCode();
    }

    @Override
    public String toString() {
        return "RemoveSubsRqb(transactionId=" + this.transactionId + ", state=" + this.state + ')';
    }
}
