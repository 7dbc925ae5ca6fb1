/*
 * Holds an error body from the API: a code, a message and a session-limit value read from the
 * max_concurrent_session key. All three are final and set by the constructor, and any of them may
 * be null. Instances compare and hash by all three values.
 */
package saas.ott.smarttv.ui.subscription.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ApiError {
    @SerializedName("code")
    private final String code;
    @SerializedName("message")
    private final String message;
    @SerializedName("max_concurrent_session")
    private final String concurrentSessions;

    public final String getConcurrentSessions() {
        return concurrentSessions;
    }

    public final String getMessage() {
        return message;
    }

    public ApiError(String code, String message, String maxConcurrentSessions) {
        this.code = code;
        this.message = message;
        this.concurrentSessions = maxConcurrentSessions;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so errors with the same missing fields still
     * match.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ApiError) {
                ApiError other = (ApiError)obj;
                if (Intrinsics.areEqual(this.code, other.code) && Intrinsics.areEqual(this.message, other.message) && Intrinsics.areEqual(this.concurrentSessions, other.concurrentSessions)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * A null field counts as 0. For example, code "a" with the other two null gives (97*31 + 0)*31
     * + 0 = 93217.
     */
    public int hashCode() {
        int result = this.code == null ? 0 : this.code.hashCode();
        result = (result * 31 + (this.message == null ? 0 : this.message.hashCode())) * 31;
        String concurrentSessions = this.concurrentSessions;
        return result + (concurrentSessions == null ? 0 : concurrentSessions.hashCode());
    }

    public String toString() {
        return "ApiError(code=" + this.code + ", message=" + this.message + ", concurrentSessions=" + this.concurrentSessions + ')';
    }

}
