/*
 * Gson model for a response whose _embedded object is held as Embedded, with value equality based
 * on that one field.
 */
package saas.ott.smarttv.data.network.userDetection;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserDetectionResponse {


	@SerializedName("_embedded")
	private Embedded embedded;

	public final Embedded getEmbedded() {
		return embedded;
	}

	public UserDetectionResponse(Embedded embedded) {
		this.embedded = embedded;
	}

	public UserDetectionResponse() {
		this(null, 1, null);
	}

	/**
	 * Default-argument constructor: when bit 0 of mask is set, embedded counts as omitted and null
	 * is used. The no-arg constructor passes mask 1 and so yields a null embedded.
	 */
	public UserDetectionResponse(Embedded embedded, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? null : embedded);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof UserDetectionResponse)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.embedded, ((UserDetectionResponse) other).embedded)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A null embedded hashes to 0, consistent with equals, which treats two null values as
		// equal.
		Embedded embedded = this.embedded;
		if (embedded == null) {
			return 0;
		}
		return embedded.hashCode();
	}

	@Override
	public String toString() {
		return "UserDetectionResponse(embedded=" + this.embedded + ')';
	}
}
