/*
 * Stand-in for Facebook Account Kit's login screen (the service's servers are gone; see AccountKit).
 */
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.internal.AccountKitLoginResultImpl;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * The Account Kit login screen. It asks no questions: it signs in the phone number of its
 * configuration at the Account Kit server that the system property "backend.url" names (the backend
 * stand-in's /accountkit/code), ends at once and returns the result under
 * {@link AccountKitLoginResult#RESULT_KEY}: the authorization code, else an error.
 */
public class AccountKitActivity extends Activity {

    /** Extra of the starting intent that holds the {@link AccountKitConfiguration}. */
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitActivity.AccountKitConfiguration";

    /** What a successful login returns: an authorization code or an access token. */
    public enum ResponseType {
        CODE,
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the real Account Kit screen, which walks the user through a phone or email login,
        // this one shows nothing and reads only the initial phone number. It ignores the login
        // type and response type, posts the number to the server that backend.url names, and
        // finishes at once.
        AccountKitConfiguration configuration = getIntent().getParcelableExtra(ACCOUNT_KIT_ACTIVITY_CONFIGURATION);
        PhoneNumber phoneNumber = configuration == null ? null : configuration.getInitialPhoneNumber();
        String server = System.getProperty("backend.url");
        String code = phoneNumber == null || server == null ? null : requestCode(server, phoneNumber);
        AccountKitLoginResult result;
        if (code != null) {
            result = new AccountKitLoginResultImpl(null, false, code);
        } else {
            String message = phoneNumber == null ? "No phone number to sign in with" : "Account Kit sign-in is no longer available";
            Log.w("AccountKitActivity", message);
            result = new AccountKitLoginResultImpl(new AccountKitError(AccountKitError.Type.SERVER_ERROR, message), false, null);
        }
        Intent data = new Intent();
        data.putExtra(AccountKitLoginResult.RESULT_KEY, result);
        // Sends RESULT_OK on failure too, so a caller tells success from failure only by the error
        // or code inside the result.
        setResult(RESULT_OK, data);
        finish();
    }

    /** The server's authorization code for the phone number, or null when it gives none. */
    private static String requestCode(String server, PhoneNumber phoneNumber) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "accountkit/code").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject().put("phone_no", phoneNumber.toString()).toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return new JSONObject(in.next()).getString("code");
            }
        } catch (Exception e) {
            Log.w("AccountKitActivity", "Account Kit server: " + e);
            return null;
        }
    }
}
