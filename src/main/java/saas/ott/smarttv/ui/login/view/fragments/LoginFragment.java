package saas.ott.smarttv.ui.login.view.fragments;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import ag.LoginFragmentBinding;

import com.alberia.bioscope.R;

import di.DeviceUtils;
import di.Logger;

import java.io.InputStream;

import analytics.Analytics;

import of.EventParams;
import tracking.PageInfo;

import saas.ott.smarttv.ui.base.BaseFragment;

import xg.LoginCallbacks;

/**
 * Login landing screen. One instance is shared through getInstance for as long as the static field
 * holds it, until that fragment is destroyed.
 */
public class LoginFragment extends BaseFragment {
    private static LoginFragment instance;
    private LoginFragmentBinding binding = null;
    private LoginCallbacks loginListener;

    /**
     * Creates the fragment on the first call only. Every later call returns that same object, until
     * it is destroyed.
     */
    public static Fragment getInstance() {
        if (instance == null) {
            instance = new LoginFragment();
        }
        return instance;
    }

    private PageInfo createPageInfo() {
        return new PageInfo("page_login", "page_login");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whatever getActivity() returns must implement LoginCallbacks, or this cast throws
        // ClassCastException.
        loginListener = (LoginCallbacks) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getInstance makes a new fragment for the next login screen.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public int getLayoutResId() { return R.layout.fragment_login; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (LoginFragmentBinding) DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        Logger.logFragmentEntry(BaseFragment.getLogTag(), this.getSimpleClassName());

        // Both helpers use binding, so they must run after the inflate above.
        loadFooter();
        setupClickListeners();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, binding is null. Binding-based helpers only work between onCreateView and
        // onDestroyView.
        binding = null;
    }

    private void setupClickListeners() {
        binding.loginButton.setOnClickListener(v -> onLoginClick(v));
    }

    private void loadFooter() {
        // The hint is hidden before the asset loads. If any exception occurs, it is only printed,
        // so the hint stays hidden and the footer keeps its layout text.
        if (DeviceUtils.isFooterEnabled()) {
            binding.loginHint.setVisibility(View.GONE);
            try {
                AssetManager am = getContext().getAssets();
                InputStream ins = am.open("html/login_footer.html");
                int size = ins.available();

                // Read the entire asset into a local byte buffer.
                byte[] buffer = new byte[size];
                ins.read(buffer);
                ins.close();

                // Convert the buffer into a string.
                String html = new String(buffer);
                binding.footerText.setText(Html.fromHtml(html));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void onLoginClick(View v) {
        EventParams eventParams = new EventParams();
        eventParams.add(DeviceUtils.getDeviceInfo());
        // The analytics event is sent before the listener is notified.
        Analytics.tracker.track(createPageInfo(), DeviceUtils.getUserInfo(), "show_tv_login_options", eventParams, "Login");

        loginListener.onShowTabLogin();
    }
}
