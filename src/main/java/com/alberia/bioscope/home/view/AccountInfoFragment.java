/*
 * Shows the signed-in account on a leanback browse page. It creates a profile presenter in
 * onCreate and asks it to load account info on each start. The results come back through the
 * ProfileView callbacks, which fill the name, phone and plan text or leave the screen. A DPAD
 * center or Enter press on the action button asks the presenter to log out. The page talks to its
 * browse host through a MainFragmentAdapter, which it uses to hide the title view and to report on
 * each resume that data is ready.
 */
package com.alberia.bioscope.home.view;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import saas.ott.custom_leanback.app.BrowseSupportFragment;
import com.alberia.bioscope.BioscopeTvApplication;
import com.alberia.bioscope.R;
import com.alberia.bioscope.preferences.AppPreferencesHelper;
import com.alberia.bioscope.home.repository.ProfileDataSourceImpl;
import com.alberia.bioscope.presenter.ProfilePresenter;
import com.alberia.bioscope.util.BackgroundController;
import com.alberia.bioscope.databinding.ProfileBinding;
import com.alberia.bioscope.home.model.ProfileInfo;
import com.alberia.bioscope.home.model.Subscription;
import com.alberia.bioscope.splash.view.SplashActivity;

public class AccountInfoFragment extends Fragment implements BrowseSupportFragment.MainFragmentAdapterProvider, ProfileView {
    private ProfileBinding binding;
    /**
     * Created with the field so that getMainFragmentAdapter returns this same instance in every
     * lifecycle call, including onCreate.
     */
    private BrowseSupportFragment.MainFragmentAdapter leanbackHelper = new BrowseSupportFragment.MainFragmentAdapter(this);
    private HomeStatusView presenter;

    public static AccountInfoFragment newInstance() {
        return new AccountInfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the host's title view for this page; the host is reached through the adapter
        // above.
        getMainFragmentAdapter().getFragmentHost().showTitleView(false);
        // The presenter is created once per fragment instance. The key listener and onStart call into
        // it.
        presenter = new ProfilePresenter(this, new ProfileDataSourceImpl(), new AppPreferencesHelper(getContext()));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment returns the root
        // itself from this method.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_account_info, container, false);

        // A press of DPAD center or Enter (its key-down) is consumed and calls logout. Every
        // other key returns false, so default focus navigation still works.
        binding.actionButton.setOnKeyListener((v, keyCode, event) -> {
            if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) {
                presenter.logout();
                return true;
            }
            return false;
        });

        // Resets the activity background to its default each time the view is created.
        BackgroundController backgroundController = new BackgroundController(getActivity());
        backgroundController.setDefaultBackground();
        return binding.getRoot();
    }


    @Override
    public void showProfileError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tells the browse host on every resume, not only the first, that this page's content is
        // ready.
        getMainFragmentAdapter().getFragmentHost().notifyDataReady(getMainFragmentAdapter());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests account info on every start rather than once, so each return to the page asks
        // the presenter again.
        presenter.loadAccountInfo();

    }

    @Override
    public void showProfile(ProfileInfo profileInfo) {
        binding.loginInfoText.setText("Currently you are logged in as " + profileInfo.getFullName());
        binding.phoneText.setText("Mobile no : " + profileInfo.getPhoneNo());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public BrowseSupportFragment.MainFragmentAdapter getMainFragmentAdapter() {
        return leanbackHelper;
    }

    @Override
    public void showSubscriptionEmpty() {
        // With no subscription the user is sent to the splash screen. The finish call is guarded
        // because getActivity returns null once the fragment is detached.
        SplashActivity.start(getContext());
        if (getActivity() != null)
            getActivity().finish();
    }

    @Override
    public void showSubscription(Subscription subscription) {
        // An exception while filling the fields, such as a null expiry date or an expiry string
        // shorter than ten characters, is caught and only printed. Any field not yet set keeps its
        // old text.
        try {
            // When the package id is null, all three plan lines are hidden instead of filled.
            if (null != subscription.getPackageId()) {
                binding.planText.setText("Subscription plan : " + Html.fromHtml(subscription.getPackageName()));
                binding.priceText.setText(subscription.getCurrencySymbol() + " " + subscription.getPrice() + "/" + subscription.getDuration());
                // Keeps only the first ten characters of the expiry date string; a shorter string
                // throws and is caught below.
                binding.expiryText.setText("Ends on " + subscription.getExpiryDate().getDate().substring(0, 10));
                // For country code BD the price and expiry lines are hidden, while the plan line
                // stays visible.
                if ("BD".equalsIgnoreCase(BioscopeTvApplication.countryCode)) {
                    binding.priceText.setVisibility(View.GONE);
                    binding.expiryText.setVisibility(View.GONE);
                }
            } else {
                binding.planText.setVisibility(View.GONE);
                binding.priceText.setVisibility(View.GONE);
                binding.expiryText.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
