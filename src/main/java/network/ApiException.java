/*
 * Carries the HTTP status of a refused answer next to its message, so callers can branch on the
 * code.
 */
package network;

import retrofit2.Response;
import saas.ott.smarttv.data.BaseErrorRes;

/**
 * The backend answered but refused the request: the HTTP code, and the backend's message when its
 * error body has one.
 */
public class ApiException extends Exception {

    public static final int HTTP_UNAUTHORIZED = 401;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * Reads the message from the error body ("message", "detail" or "error"), else "HTTP <code>".
     */
    public static ApiException from(Response<?> response) {
        // Example: a 500 whose body yields no message becomes code 500 with the message "HTTP
        // 500".
        String message = new BaseErrorRes.ErrorResBuilder().withResponse(response).build().getMessage();
        if (message == null || message.isEmpty()) {
            message = "HTTP " + response.code();
        }
        return new ApiException(response.code(), message);
    }

    public int getCode() {
        return code;
    }

    public boolean isUnauthorized() {
        // Only exactly 401 counts; 403 and other codes do not.
        return code == HTTP_UNAUTHORIZED;
    }
}
