/*
 * Shows the privacy policy as formatted HTML text. onCreate inflates the layout, finds the text
 * view and shows the loading indicator, then loadPrivacyPolicy reads the stored access token and
 * requests the policy. Both callbacks hide the loading indicator, and only the success path
 * renders the response through showHtml.
 */
package com.alberia.bioscope.privacy_policy;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.alberia.bioscope.R;
import com.alberia.bioscope.api.ApiGatewayImpl;
import com.alberia.bioscope.api.network.ApiHelperImpl;
import com.alberia.bioscope.api.network.ResponseCallback;
import com.alberia.bioscope.preferences.AppPreferencesHelper;
import com.alberia.bioscope.base.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {
    private TextView policyText;

    /**
     * A null response returns early and leaves the text the view already holds. On Android N and
     * later the two-argument fromHtml with legacy mode is used, and older releases use the
     * one-argument form.
     */
    private void showHtml(String html) {
        if (html == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            policyText.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            policyText.setText(Html.fromHtml(html));
        }
    }

    private void loadPrivacyPolicy() {
        ApiGatewayImpl apiGateway = new ApiGatewayImpl(new ApiHelperImpl(), new AppPreferencesHelper(this));
        String token = apiGateway.getUserAccessToken();
        // Logs only whether a token exists, not the token itself.
        Log.d("PrivacyPolicyActivity", "taskPrivacyPolicy: has token: " + (token != null));
        new ApiHelperImpl().getPrivacyPolicy(token, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Log.d("PrivacyPolicyActivity", "onSuccess: " + response);
                hideLoading();
                showHtml(response);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("PrivacyPolicyActivity", "onFailure: " + e.getMessage(), e);
                hideLoading();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        policyText = findViewById(R.id.tvPrivacyPolicy);
        showLoading();
        loadPrivacyPolicy();
    }
}
