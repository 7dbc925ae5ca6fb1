/*
 * Uses Boolean rather than boolean so three states survive parsing; unboxing a null into a boolean
 * throws a NullPointerException.
 */
package saas.ott.smarttv.ui.player.model;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the grace period of the user's subscription still lets them play one content.
 */
public class GraceStateResponse {

    @SerializedName("gracePeriod")
    private Boolean gracePeriod;

    /** True while the grace period runs, false once it is over, null if the backend did not say. */
    public Boolean getGracePeriod() {
        return gracePeriod;
    }
}
