/*
 * Runs the two steps of phone login in order: sendOtp asks for a code, then login trades the typed
 * code for a token. Both enqueue a LoginEndpoint call and end in exactly one Callback call:
 * onSuccess with the answer, or onError with a BaseErrorRes built from the refused response or the
 * throwable.
 */
package repository;

import com.alberia.bioscope.login.model.TokenResponse;
import com.google.gson.JsonObject;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.Response;
import saas.ott.smarttv.data.BaseErrorRes;
import saas.ott.smarttv.ui.login.data.LoginEndpoint;
import saas.ott.smarttv.ui.login.model.MsisdnLoginRequestBody;
import com.alberia.bioscope.login.otplogin.model.GpOtpResponse;

/**
 * Backend calls of the phone login: sending a one-time code to a phone number by SMS, and
 * exchanging the code the user typed for the user's token.
 */
public class OtpRequestHelper {

    /**
     * Outcome of one request: its answer, or the error built from the backend's reply.
     */
    public interface Callback<T> {
        void onSuccess(T result);

        void onError(BaseErrorRes error);
    }

    /**
     * Asks the backend to send a code to the phone number. The body is
     * {"msisdn": phone, "client_id": clientId, "token_type": tokenType}.
     */
    public void sendOtp(String msisdn, String clientId, String tokenType, final Callback<GpOtpResponse> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("msisdn", msisdn);
        body.addProperty("client_id", clientId);
        body.addProperty("token_type", tokenType);
        ApiClient.create(LoginEndpoint.class).sendGpLoginOtp(body).enqueue(new retrofit2.Callback<GpOtpResponse>() {
            @Override
            public void onResponse(Call<GpOtpResponse> call, Response<GpOtpResponse> response) {
                GpOtpResponse otp = response.body();
                // An OTP answer counts only when its data part is present; a 2xx answer without it
                // goes to onError with the response's code and message.
                if (response.isSuccessful() && otp != null && otp.getData() != null) {
                    callback.onSuccess(otp);
                } else {
                    callback.onError(errorOf(response));
                }
            }

            @Override
            public void onFailure(Call<GpOtpResponse> call, Throwable t) {
                callback.onError(new BaseErrorRes.ErrorResBuilder().withThrowable(t).build());
            }
        });
    }

    /**
     * Sends the phone number, the typed code and the code's reference; a right code is answered
     * with the user's token.
     */
    public void login(MsisdnLoginRequestBody body, final Callback<String> callback) {
        ApiClient.create(LoginEndpoint.class).getToken(body).enqueue(new retrofit2.Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                TokenResponse token = response.body();
                // In Retrofit a refused response has a null body, so three cases arise. A 2xx
                // answer with a token succeeds. A 2xx body without a token reaches the next branch
                // and reports the body's message. Anything else, a refused status or an empty 2xx,
                // reports the status through errorOf.
                if (response.isSuccessful() && token != null && token.token != null) {
                    callback.onSuccess(token.token);
                } else if (token != null) {
                    callback.onError(new BaseErrorRes.ErrorResBuilder().withMessage(token.message).build());
                } else {
                    callback.onError(errorOf(response));
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                callback.onError(new BaseErrorRes.ErrorResBuilder().withThrowable(t).build());
            }
        });
    }

    /**
     * The error of a refused (or empty) answer, with the backend's code and message.
     */
    static BaseErrorRes errorOf(Response<?> response) {
        return new BaseErrorRes.ErrorResBuilder().withResponse(response).build();
    }
}
