/*
 * Shows a server-provided privacy policy as formatted HTML text. onCreate inflates the layout,
 * then initViews binds the text view and builds the presenter, and only then does
 * loadPrivacyPolicy show the loading indicator and ask the presenter to fetch with the session
 * token. The presenter answers through showPrivacyPolicy and hideProgress.
 */
package saas.ott.smarttv.ui.privacy_policy.view;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.alberia.bioscope.R;

import cg.BaseActivity;
import di.Logger;
import nh.PrivacyPolicyView;
import oh.PrivacyPolicyPresenter;
import ph.PrivacyPolicyRepository;

public class PrivacyPolicyActivity extends BaseActivity implements PrivacyPolicyView {
    private PrivacyPolicyPresenter presenter;
    private TextView privacyPolicyText;

    private void initViews() {
       privacyPolicyText = findViewById(R.id.tvPrivacyPolicy);
       presenter = new PrivacyPolicyPresenter(this,new PrivacyPolicyRepository());
    }

    private void loadPrivacyPolicy(){
        String token = getSession().getToken();
        Logger.debug("PrivacyPolicyActivity", "taskPrivacyPolicy: token: " + token);
        showLoading();
        presenter.fetchPrivacyPolicy(token);
    }

    @Override
    public void showPrivacyPolicy(String htmlString) {
        if (htmlString == null) return;
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N), so
        // older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            privacyPolicyText.setText(Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY));
        } else {
            privacyPolicyText.setText(Html.fromHtml(htmlString));
        }
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        initViews();
        loadPrivacyPolicy();
    }
}
