/*
 * Holds an API error as a code, message, error string and numeric status, and builds one from a
 * plain message, a thrown exception or an HTTP error response. Each with* method of
 * ErrorResBuilder replaces the held result with a fresh instance, so only the last one called
 * before build() counts. build() returns an empty instance if none was called. Status codes come
 * from the HTTP response or, for exceptions, from the constants declared at the top of the class.
 */
package saas.ott.smarttv.data;

import com.google.gson.annotations.SerializedName;
import com.alberia.bioscope.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.http.Header;

import saas.ott.smarttv.MainApplication;

public class BaseErrorRes {
    /**
     * Status codes set by the builder: 0 for plain messages and unrecognised throwables, 407 for
     * proxy auth failures, and 900 and 999, which lie outside the HTTP range, for timeouts and
     * unresolved hosts.
     */
    public static int defaultCode = 0;
    public static int proxyAuthCode = 407;
    public static int timeoutCode = 900;
    public static int unknownHostCode = 999;
    public static String unexpectedErrorMessage = "Un expected error";

    /**
     * The three SerializedName fields map the JSON keys code, message and error when Gson fills
     * this class.
     */
    @SerializedName("code")
    private String apiResCode;
    @SerializedName("message")
    private String message;
    @SerializedName("error")
    private String error;
    private int statusCode;

    private Header header;
    private ResponseBody errorBody;

    public BaseErrorRes(String message) {
        this.message = message;
    }


    public BaseErrorRes() {
    }

    public String getApiResCode() {
        return apiResCode;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setApiResCode(String apiResCode) {
        this.apiResCode = apiResCode;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorBody(ResponseBody errorBody) {
        this.errorBody = errorBody;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public static class ErrorResBuilder {
        private BaseErrorRes result;

        /**
         * Checks run in this order: the exact proxy-auth text in the message, then timeout, then
         * unknown host, then any "407" in the message. A SocketTimeoutException with message
         * "timeout" gives 900, but one whose message contains "HTTP_PROXY_AUTH (407)" gives 407
         * because the text check runs first.
         */
        private int resolveStatusCode(Throwable throwable) {
            try {
                String message = throwable.getMessage();
                if (message != null && message.contains("HTTP_PROXY_AUTH (407)")) {
                    return proxyAuthCode;
                }
                if (throwable instanceof SocketTimeoutException) return timeoutCode;
                if (throwable instanceof UnknownHostException) return unknownHostCode;
                if (message != null && message.contains("407")) return proxyAuthCode;


            } catch (Exception e) {
                e.printStackTrace();
            }
            return defaultCode;
        }

        /**
         * With no with* call, this gives a blank instance with status 0 and null fields.
         */
        public BaseErrorRes build() {
            if(null != result) return result ;
            return new BaseErrorRes();
        }

        public ErrorResBuilder withMessage(String message) {
            result = new BaseErrorRes();
            result.setStatusCode(defaultCode);
            result.setMessage(message);
            return this;
        }

        /**
         * throwable must be non-null, because getMessage() is called on it at 116 outside any try.
         */
        public ErrorResBuilder withThrowable(Throwable throwable) {
            result = new BaseErrorRes();
            result.setStatusCode(resolveStatusCode(throwable));
            result.setMessage(throwable.getMessage());
            return this;
        }

        /**
         * Reads the error body as JSON. Each key is tried in its own try, so a missing key only
         * leaves that value at its default empty string.
         */
        public ErrorResBuilder withResponse(Response response) {
            result = new BaseErrorRes();
            if (null != response && null != response.errorBody()) {
                JSONObject jObjError = null;
                String _code = "";
                String _message = "";
                String _error = "";

                try {
                    // string() consumes the body. If the body isn't valid JSON, jObjError stays
                    // null, every later lookup throws and is caught, and code, message and error
                    // all stay empty.
                    jObjError = new JSONObject(response.errorBody().string());
                    _code = jObjError.getString("code");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    _message = jObjError.getString("message");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A detail key overrides message when both exist: {"message":"A","detail":"B"}
                // yields B.
                try {
                    _message = jObjError.getString("detail");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // error fills the message only when neither message nor detail was present.
                try {
                    _error = jObjError.getString("error");
                    if (_message.isEmpty()) {
                        _message = _error;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    jObjError.getString("status");
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // For a nested error object, code and message are taken from inside it only if the
                // top-level lookups left them empty.
                try {
                    jObjError = jObjError.getJSONObject("error");
                    if (_code.compareTo("") == 0)
                        _code = jObjError.getString("code");
                    if (_message.isEmpty()) {
                        _message = jObjError.getString("message");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                result.setApiResCode(_code);
                result.setMessage(_message);
                result.setError(_error);
                result.setErrorBody(response.errorBody());

                try {
                    // A 401, either as the body's code or as the HTTP status, replaces the message
                    // with the localized invalid-credentials string.
                    if(_code.equals("401") || response.code() == 401) {
                        result.setMessage(MainApplication.getInstance().getString(R.string.invalid_credentials));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }



            } else {
                // A null response, or one without an error body, gets the generic message. Status
                // stays 0 only when the response itself is null.
                result.setMessage(unexpectedErrorMessage);
            }
            if (null != response) {
                result.setStatusCode(response.code());
            }
            return this;
        }
    }


    @Override
    public String toString() {
        return "BaseErrorRes{" +
                " apiResCode='" + apiResCode + '\'' +
                ", message='" + message + '\'' +
                ", error='" + error + '\'' +
                ", statusCode=" + statusCode +
                ", header=" + header +
                '}';
    }
}
