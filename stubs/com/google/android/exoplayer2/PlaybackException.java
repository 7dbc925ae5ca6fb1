// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.PlaybackException), which is not served
// to this build. Only the members the app reads.
package com.google.android.exoplayer2;

/**
 * Thrown when a non locally recoverable playback failure occurs.
 */
public class PlaybackException extends Exception {

    /** Caused by an error whose cause could not be identified. */
    public static final int ERROR_CODE_UNSPECIFIED = 1000;
    /** Caused by a failed runtime check. */
    public static final int ERROR_CODE_FAILED_RUNTIME_CHECK = 1004;
    /** Caused by an I/O error without a more specific code. */
    public static final int ERROR_CODE_IO_UNSPECIFIED = 2000;

    /** An error code which identifies the cause of the playback failure. */
    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /** Returns the name of the error code, for logging. */
    public String getErrorCodeName() {
        // Codes other than the two named here give ERROR_CODE_UNSPECIFIED in this stub, while
        // ExoPlayer names every defined code.
        switch (errorCode) {
            case ERROR_CODE_FAILED_RUNTIME_CHECK:
                return "ERROR_CODE_FAILED_RUNTIME_CHECK";
            case ERROR_CODE_IO_UNSPECIFIED:
                return "ERROR_CODE_IO_UNSPECIFIED";
            default:
                return "ERROR_CODE_UNSPECIFIED";
        }
    }
}
