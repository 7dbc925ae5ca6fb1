/*
 * Runs a TV settings screen made of a column of menu buttons (coupon, language, info, contact,
 * login), where focusing a button shows its own panel and hides the other four. Hand-written D-pad
 * key listeners move focus between the buttons and their panels. onCreateView inflates the
 * binding, builds the subscription, subscription-info and auth presenters, and calls setupViews,
 * which sets visibility by device mode and attaches listeners. onStart asks the presenters for
 * profile and subscription data, and their callbacks fill the text views. Coupon redemption flows
 * from the redeem button through the subscription presenter into success or failure callbacks that
 * record analytics and show dialogs. Changing language and logging out both restart from the
 * splash activity.
 */
package saas.ott.smarttv.ui.home.view.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import auth.AuthPresenter;
import auth.AuthView;

import authdata.AuthRepository;

import authpresenter.AuthPresenterImpl;

import com.alberia.bioscope.R;

import common.DateUtils;
import common.DialogHelper;
import common.LoadingHelper;
import common.Validator;

import ag.FragmentSettingBinding;

import java.util.Iterator;
import java.util.List;

import kotlin.NotImplementedError;

import util.LoadingDialog;

import network.ApiCallback;
import network.ApiRequest;

import saas.ott.custom_leanback.app.BrowseSupportFragment;
import saas.ott.smarttv.ui.base.BaseFragment;
import saas.ott.smarttv.ui.home.model.ProfileInfo;
import saas.ott.smarttv.ui.login.view.LoginActivity;
import saas.ott.smarttv.ui.splash.view.SplashActivity;
import saas.ott.smarttv.ui.subscription.model.PackageItem;
import saas.ott.smarttv.ui.subscription.model.SubsInfoRsp;
import saas.ott.smarttv.ui.subscription.model.Subscription;

import session.SessionManager;

import subscription.PayMethod;
import subscription.SubscriptionPresenter;
import subscription.SubscriptionView;

import subscriptiondata.SubscriptionRepository;

import subscriptioninfo.SubscriptionInfoPresenter;
import subscriptioninfo.SubscriptionInfoView;

import subscriptioninfopresenter.SubscriptionInfoPresenterImpl;

import subscriptionpresenter.SubscriptionPresenterImpl;

import subscriptionutil.SubscriptionUtils;

import analytics.Analytics;

import trackerconfig.EventType;

import trackerevent.SubscriptionEvent;

import di.AnalyticsLogger;
import di.AppConfig;
import di.DeviceUtils;
import di.Logger;
import util.ViewUtils;

/**
 * Serves the leanback browse host through mainFragmentAdapter and acts as the view for three
 * presenters at once. Every presenter callback below works against the same binding and may find
 * it null.
 */
@SuppressLint("SetTextI18n")
public final class SettingFragment extends BaseFragment implements BrowseSupportFragment.MainFragmentAdapterProvider,
        AuthView, SubscriptionInfoView, SubscriptionView {

    /**
     * Static, so one value is shared by every instance. trackSubscriptionResult reads its id for
     * every success event, and reads its name when the result carries no subscription.
     */
    private static PackageItem selectedPackage;
    /**
     * Shared factory instance; the static newInstance below delegates to it.
     */
    public static final SettingFragment.Factory Companion = new SettingFragment.Factory();
    private Context appContext;
    /**
     * Set in onCreateView, cleared in onDestroyView. Every access re-reads it and checks for null, because
     * delayed posts and network callbacks can run after it has been cleared.
     */
    private FragmentSettingBinding binding;
    /**
     * Created in onCreateView together with the other two presenters. redeemCoupon uses it only
     * after a logged-in check.
     */
    private SubscriptionPresenter presenter;
    /**
     * Receives onAuthAction from the login action key and from the not-logged-in redeem path, and
     * loadProfile from onStart.
     */
    private AuthPresenter authPresenter;
    /**
     * Asked to load in onStart and to refresh once a coupon success dialog is confirmed. The
     * results come back through onGetSubscriptionInfo or onGetSubscriptionInfoFailure.
     */
    private SubscriptionInfoPresenter subscriptionInfoPresenter;
    /**
     * Built once per fragment with this as owner. getMainFragmentAdapter hands it to the browse
     * host, which onCreateView uses to hide the title and onResume uses to report data ready.
     */
    private final BrowseSupportFragment.MainFragmentAdapter mainFragmentAdapter =
            new BrowseSupportFragment.MainFragmentAdapter(this);

    /**
     * Key listener of btnEnglish. Up and down presses are consumed, so focus does not leave the
     * row vertically. Left on any action moves focus to btnBangla, and right on any action is
     * swallowed. Other keys, center among them, return false, so the click listener still receives
     * them.
     */
    private static final boolean onEnglishKey(SettingFragment fragment, View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.btnBangla != null) {
                b.btnBangla.requestFocus();
            }
            return true;
        } else {
            return keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
        }
    }

    /**
     * Same vertical and right blocking as onEnglishKey but with no left target. setupViews
     * attaches it to btnLoginAction before later replacing it there.
     */
    private static final boolean handleSimpleKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            return true;
        } else {
            return keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
        }
    }

    /**
     * Click path of btnRedeem. onRedeemKey calls redeemCoupon directly for center and Enter, so
     * both routes go through the same empty and login checks.
     */
    private static final void onRedeemClick(SettingFragment fragment, View v) {
        fragment.redeemCoupon();
    }

    /**
     * Marks btnBangla's row as chosen by showing its check and hiding the English one. It then
     * stores "bn" as the language and hands over to navigateToSplash, which finishes this
     * activity.
     */
    private static final void onBanglaSelected(SettingFragment fragment, View v) {
        FragmentSettingBinding b = fragment.binding;
        ImageView bCheck = b != null ? b.ivBanglaSelected : null;
        if (bCheck != null) {
            bCheck.setVisibility(View.VISIBLE);
        }
        b = fragment.binding;
        ImageView eCheck = b != null ? b.ivEnglishSelected : null;
        if (eCheck != null) {
            eCheck.setVisibility(View.INVISIBLE);
        }
        // The preference is written before navigateToSplash starts the next activity.
        fragment.requirePreferencesHelper().setLanguage("bn");
        fragment.navigateToSplash();
    }

    /**
     * Mirror of onBanglaSelected: shows the English check, hides the other one, stores "en" and
     * restarts from splash.
     */
    private static final void onEnglishSelected(SettingFragment fragment, View v) {
        FragmentSettingBinding b = fragment.binding;
        ImageView bCheck = b != null ? b.ivBanglaSelected : null;
        if (bCheck != null) {
            bCheck.setVisibility(View.INVISIBLE);
        }
        b = fragment.binding;
        ImageView eCheck = b != null ? b.ivEnglishSelected : null;
        if (eCheck != null) {
            eCheck.setVisibility(View.VISIBLE);
        }
        fragment.requirePreferencesHelper().setLanguage("en");
        fragment.navigateToSplash();
    }

    /**
     * Key listener of btnLoginAction. Every event other than ACTION_DOWN is consumed, including
     * the up event of ignored keys other than Back. Center (23) and Enter (66) trigger the auth
     * action, and left (21) returns focus to btnLoginMenu.
     */
    private static final boolean onLoginKey(SettingFragment fragment, View v, int keyCode, KeyEvent event) {
        // Back of either action passes this test. It then falls through to the return false below,
        // so the system still handles Back.
        if (event.getAction() != KeyEvent.ACTION_DOWN && keyCode != KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
            if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                return false;
            } else {
                // loggedIn is read before clearSession, so onAuthAction receives the state from
                // before the press. For a logged-in user that value is true, even though the
                // session is already cleared when the presenter runs.
                boolean loggedIn = fragment.requirePreferencesHelper().isLoggedIn();
                if (loggedIn) {
                    // Hides the six plan views as INVISIBLE and blanks the profile lines before
                    // the session is cleared.
                    fragment.hideSubscriptionInfo();
                    fragment.clearSubscriptionInfo();
                    fragment.requirePreferencesHelper().clearSession();
                }

                // Called for both states. The presenter gets the captured flag, not a fresh read
                // of the preferences.
                fragment.authPresenter.onAuthAction(loggedIn);
                return true;
            }
        } else {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.btnLoginMenu != null) {
                b.btnLoginMenu.requestFocus();
            }
            return true;
        }
    }

    /**
     * Focus handler of btnInfo. On gaining focus it hides the coupon, contact, login and language
     * panels and shows infoLayout. Losing focus changes nothing, because the next focused menu
     * button hides infoLayout itself.
     */
    private static final void onInfoFocusChange(SettingFragment fragment, View v, boolean hasFocus) {
        if (hasFocus) {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.couponLayout != null) {
                b.couponLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.contactLayout != null) {
                b.contactLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.loginLayout != null) {
                b.loginLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.languageLayout != null) {
                b.languageLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.infoLayout != null) {
                b.infoLayout.setVisibility(View.VISIBLE);
            }
            // Show the panel again once focus has settled on the menu item
            new Handler().postDelayed(() -> refreshFocusedView(fragment), 1000L);
        }
    }

    /**
     * Runs 1000 ms after btnInfo gained focus. If btnInfo still has focus, it sets infoLayout
     * VISIBLE again. If focus has moved on or the binding was cleared, it does nothing, so a quick
     * move to another button is not undone.
     */
    private static final void refreshFocusedView(SettingFragment fragment) {
        FragmentSettingBinding b = fragment.binding;
        boolean isFocused = b != null && b.btnInfo != null && b.btnInfo.isFocused();
        if (isFocused) {
            b = fragment.binding;
            View view = b != null ? b.infoLayout : null;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Panel switch for btnContact, showing contactLayout.
     */
    private static final void onContactFocusChange(SettingFragment fragment, View v, boolean hasFocus) {
        if (hasFocus) {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.couponLayout != null) {
                b.couponLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.infoLayout != null) {
                b.infoLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.loginLayout != null) {
                b.loginLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.languageLayout != null) {
                b.languageLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.contactLayout != null) {
                b.contactLayout.setVisibility(View.VISIBLE);
            }
            // Logs a page_contact screen view on each gain of focus, so leaving and returning to
            // btnContact logs again.
            AnalyticsLogger.logScreen(fragment.requireActivity(), "page_contact", null);
        }

    }

    /**
     * Panel switch for btnLoginMenu, showing loginLayout. Unlike the contact handler, it logs no
     * screen view.
     */
    private static final void onLoginMenuFocusChange(SettingFragment fragment, View v, boolean hasFocus) {
        if (hasFocus) {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.couponLayout != null) {
                b.couponLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.infoLayout != null) {
                b.infoLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.contactLayout != null) {
                b.contactLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.languageLayout != null) {
                b.languageLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.loginLayout != null) {
                b.loginLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Key listener of btnCoupon. Down is not filtered by action, so it moves focus to btnContact
     * on both press and release. Right moves into etCoupon on press only. Up and left return false
     * and are left to the default focus search.
     */
    private static final boolean onCouponButtonKey(SettingFragment fragment, View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.btnContact != null) {
                b.btnContact.requestFocus();
            }
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.etCoupon != null) {
                b.etCoupon.requestFocus();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Key listener of btnLanguage. Up goes to btnCoupon only when that button is VISIBLE, and the
     * press is consumed even when focus stays. Down goes to btnInfo and right to btnBangla, both
     * on press only. Anything else, release events included, returns false.
     */
    private static final boolean onLanguageKey(SettingFragment fragment, View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            FragmentSettingBinding b = fragment.binding;
            boolean couponVisible = b != null && b.btnCoupon != null && b.btnCoupon.getVisibility() == View.VISIBLE;
            if (couponVisible) {
                b = fragment.binding;
                if (b != null && b.btnCoupon != null) {
                    b.btnCoupon.requestFocus();
                }
            }

            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.btnInfo != null) {
                b.btnInfo.requestFocus();
            }
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.btnBangla != null) {
                b.btnBangla.requestFocus();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Key listener of btnInfo. Up walks the column upward: to btnLanguage if VISIBLE, else to
     * btnCoupon if VISIBLE, else the press is consumed with no focus change. Down goes to
     * btnContact. Right on any action is consumed, so the framework does not move focus right from
     * here.
     */
    private static final boolean onInfoKey(SettingFragment fragment, View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            FragmentSettingBinding b = fragment.binding;
            View target;
            boolean languageVisible = b != null && b.btnLanguage != null
                    && b.btnLanguage.getVisibility() == View.VISIBLE;

            if (languageVisible) {
                b = fragment.binding;
                if (b == null) {
                    return true;
                }

                target = b.btnLanguage;
                if (target == null) {
                    return true;
                }
            } else {
                b = fragment.binding;
                boolean couponVisible = b != null && b.btnCoupon != null
                        && b.btnCoupon.getVisibility() == View.VISIBLE;
                if (!couponVisible) {
                    return true;
                }

                b = fragment.binding;
                if (b == null) {
                    return true;
                }

                target = b.btnCoupon;
                if (target == null) {
                    return true;
                }
            }

            target.requestFocus();
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.btnContact != null) {
                b.btnContact.requestFocus();
            }
            return true;
        } else {
            return keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
        }
    }

    /**
     * Key listener of infoAction. Up returns to btnInfo only if that button is VISIBLE, while left
     * returns to it on any action without that check. Down goes to btnContact, and other keys
     * return false.
     */
    private static final boolean onInfoActionKey(SettingFragment fragment, View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            FragmentSettingBinding b = fragment.binding;
            boolean infoVisible = b != null && b.btnInfo != null && b.btnInfo.getVisibility() == View.VISIBLE;
            if (infoVisible) {
                b = fragment.binding;
                if (b != null && b.btnInfo != null) {
                    b.btnInfo.requestFocus();
                }
            }

            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.btnContact != null) {
                b.btnContact.requestFocus();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.btnInfo != null) {
                b.btnInfo.requestFocus();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The splash screen is started first. The current activity is finished only when getActivity() returns
     * non-null.
     */
    private final void navigateToSplash() {
        SplashActivity.companion.start(requireActivity());
        if (getActivity() != null) {
            requireActivity().finish();
        }

    }

    /**
     * Static entry point delegating to Companion. Each call builds a new fragment with no
     * arguments.
     */
    public static final SettingFragment newInstance() {
        return Companion.newInstance();
    }

    /**
     * Log-only callbacks fed by onGetSubscriptionInfo. The views themselves are filled by
     * bindSubscriptionInfo.
     */
    private final void onGetRegularSubscription(Subscription subscription) {
        Log.d("SettingFragment", "onGetRegularSubscription() called with: subscription = " + subscription);
    }

    private final void onNoRegularSubscription(String msg) {
        Log.d("SettingFragment", "onNoRegularSubscription() called with: msg = " + msg);
    }

    private final void onGetTvodSubscriptions(List tvods) {
        Log.d("SettingFragment", "onGetTvodSubscriptions() called with: tvods = " + tvods);
    }

    private final void onNoTvodSubscriptions(String msg) {
        Log.d("SettingFragment", "onNoTvodSubscriptions() called with: msg = " + msg);
    }

    /**
     * Picks the logout text when a session exists and the login text otherwise, and sets the same
     * text on both btnLoginAction and btnLoginMenu. Called from onResume, so the labels follow a
     * session change made while another activity was in front.
     */
    private final void updateLoginButton() {
        FragmentSettingBinding b;
        TextView button;
        int textRes;
        if (this.requirePreferencesHelper().isLoggedIn()) {
            textRes = R.string.logout;
        } else {
            textRes = R.string.login;
        }

        b = this.binding;
        if (b != null) {
            button = b.btnLoginAction;
            if (button != null) {
                button.setText(textRes);
            }
        }

        b = this.binding;
        if (b == null) {
            return;
        }

        button = b.btnLoginMenu;
        if (button == null) {
            return;
        }

        button.setText(textRes);
    }

    /**
     * Builds the dialog text in layers. It starts from a generic sorry title and payment-failure
     * message. A non-empty reason replaces the message. For COUPON, a reason that Validator
     * reports as empty gives please_enter_a_valid_coupon instead. For example, COUPON with reason
     * "" shows the invalid-coupon text, while COUPON with reason "Expired" shows "Expired". With
     * the activity detached, title and message can be null.
     */
    private final void showPaymentFailureDialog(PayMethod payMethod, String gatewayName, String msg, String reason) {
        Context context = getActivity();
        String title = context != null ? context.getString(R.string.sorry) : null;
        context = getActivity();
        String message = context != null ? context.getString(R.string.we_are_unable_to_process_your_payment) : null;
        boolean emptyReason = reason == null || reason.length() == 0;
        if (!emptyReason) {
            message = reason;
        }

        // Pay methods other than COUPON keep the result of the layering above. The COUPON case
        // sets the same title again and has its own empty-reason text.
        switch (payMethod) {
            case COUPON:
                context = getActivity();
                title = context != null ? context.getString(R.string.sorry) : null;
                if (Validator.Companion.isEmpty(reason)) {
                    context = getActivity();
                    message = context != null ? context.getString(R.string.please_enter_a_valid_coupon) : null;
                }
                break;
            default:
                break;
        }

        DialogHelper.Companion.showDialog(getContext(), title, message, true, false, null);
    }

    /**
     * Fills the plan area from one regular subscription and a list of other subscriptions. A
     * non-null subscription shows its title, price and end date, while null hides those views with
     * GONE. The other subscriptions are joined into the single tvOtherPlans text. Any exception
     * ends in hideSubscriptionInfo, which leaves all six views INVISIBLE.
     */
    private final void bindSubscriptionInfo(Subscription subscription, List tvods) {
        try {
            FragmentSettingBinding b;
            TextView textView;
            if (subscription != null) {
                b = this.binding;
                textView = b != null ? b.tvPlanTitle : null;
                if (textView != null) {
                    Context context = getActivity();
                    // The leading newline puts a blank line above the plan title.
                    textView.setText("\n" + (context != null ? context.getString(R.string.subscription_plan) : null));
                    textView.setVisibility(View.VISIBLE);
                }

                b = this.binding;
                textView = b != null ? b.tvPlanPrice : null;
                if (textView != null) {
                    textView.setText(this.formatPrice(subscription.getPackagePrice(), subscription.getPackageCurrency(),
                            subscription.getPackageBillingPeriod()));
                    textView.setVisibility(View.VISIBLE);
                }

                b = this.binding;
                textView = b != null ? b.tvPlanEndDate : null;
                if (textView != null) {
                    textView.setText(this.formatEndDate(subscription.getExpiryDate()));
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                b = this.binding;
                textView = b != null ? b.tvPlanTitle : null;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }

                b = this.binding;
                textView = b != null ? b.tvPlanPrice : null;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }

                b = this.binding;
                textView = b != null ? b.tvPlanEndDate : null;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
            }

            if (tvods != null && !tvods.isEmpty()) {
                // Each element is cast to Subscription and adds one line of the form " price
                // endDate \n". For example, price 5.0, currency "USD", period "month" and a null
                // expiry give " USD 5.0 / month  \n".
                String listItemText = "";
                Iterator iterator = tvods.iterator();
                while (iterator.hasNext()) {
                    Subscription item = (Subscription) iterator.next();
                    listItemText = listItemText + " " + this.formatPrice(item.getPackagePrice(), item.getPackageCurrency(),
                            item.getPackageBillingPeriod()) + " " + this.formatEndDate(item.getExpiryDate()) + " \n";
                }

                // This branch runs only with at least one element, and each element adds text, so
                // the subscription_other_plan header is always placed above the list here.
                if (listItemText.length() > 0) {
                    Context context = getActivity();
                    listItemText = "\n" + (context != null ? context.getString(R.string.subscription_other_plan) : null)
                            + "\n" + listItemText;
                }

                b = this.binding;
                textView = b != null ? b.tvOtherPlans : null;
                if (textView != null) {
                    textView.setText(listItemText);
                    textView.setVisibility(View.VISIBLE);
                }

                // All other plans live in tvOtherPlans, so the two per-field views are emptied and
                // hidden rather than filled.
                b = this.binding;
                textView = b != null ? b.tvOtherPlanPrice : null;
                if (textView != null) {
                    textView.setText("");
                }

                b = this.binding;
                textView = b != null ? b.tvOtherPlanEndDate : null;
                if (textView != null) {
                    textView.setText("");
                }

                b = this.binding;
                textView = b != null ? b.tvOtherPlanPrice : null;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }

                b = this.binding;
                textView = b != null ? b.tvOtherPlanEndDate : null;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
            } else {
                b = this.binding;
                textView = b != null ? b.tvOtherPlans : null;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }

                b = this.binding;
                textView = b != null ? b.tvOtherPlanPrice : null;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }

                b = this.binding;
                textView = b != null ? b.tvOtherPlanEndDate : null;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            this.hideSubscriptionInfo();
            e.printStackTrace();
        }

    }

    /**
     * Shows a congratulations dialog whose confirm action runs finishAfterSuccess, which shows
     * loading and refreshes subscription info. If the activity is detached, the message falls back
     * to an empty string while the title stays null.
     */
    private final void showSubscriptionSuccessDialog(PayMethod payMethod, String duration, String expiryDate,
            boolean isRecurring) {
        Log.d("SettingFragment", "showSubscriptionSuccessDialog() called with: payMethod = " + payMethod
                + ", duration = " + duration + ", expiryDate = " + expiryDate + ", isRecurring = " + isRecurring);
        Context context = getActivity();
        String title = context != null ? context.getString(R.string.congratulations) : null;
        context = getActivity();
        String message = context != null ? context.getString(R.string.you_have_successfully_purchased_bongo__) : null;
        if (message == null) {
            message = "";
        }

        DialogHelper.Companion.showDialog(getContext(), title, message, false, false, new DialogHelper.DialogListener() {
            @Override
            public void onConfirm() {
                SettingFragment.finishAfterSuccess(SettingFragment.this);
            }
        });
    }

    /**
     * Shows loading and asks the info presenter to refresh. The presenter is null only before
     * onCreateView, in which case just the loading state appears.
     */
    private final void onCouponSuccessFinish() {
        this.showLoading();
        SubscriptionInfoPresenter infoPresenter = this.subscriptionInfoPresenter;
        if (infoPresenter != null) {
            infoPresenter.refresh();
        }
    }

    /**
     * On failure, records page_subscription_failed, tells SessionManager and stops. On success,
     * records the success page, tells SessionManager and sends one SubscriptionEvent to Analytics
     * under the configured analytics id. The package id always comes from the static
     * selectedPackage. The name comes from the subscription when one is given and from
     * selectedPackage otherwise, and both are null when selectedPackage is null.
     */
    private final void trackSubscriptionResult(boolean success, PayMethod payMethod, String gatewayName,
            Subscription subscription) {
        Log.d("SettingFragment", "trackAnalytics() called with: payMethod = " + payMethod + ", gatewayName = "
                + gatewayName + ", subscription = " + subscription);
        if (!success) {
            this.trackPage("page_subscription_failed", null);
            SessionManager.getInstance().onSubscriptionFailed();
            return;
        }

        this.trackPage("page_subscription_success", null);
        SessionManager.getInstance().onSubscriptionSucceeded();
        SubscriptionEvent subscriptionEvent;
        if (subscription == null) {
            PackageItem item = selectedPackage;
            String packageName = item != null ? item.getName() : null;
            item = selectedPackage;
            String packageId = item != null ? item.getId() : null;
            subscriptionEvent = new SubscriptionEvent(packageName, null, packageId, gatewayName, null, null, null, null);
        } else {
            String packageName = SubscriptionUtils.getPackageName(subscription);
            PackageItem item = selectedPackage;
            String packageId = item != null ? item.getId() : null;
            subscriptionEvent = new SubscriptionEvent(packageName, null, packageId, gatewayName, null, null, null, null);
        }

        Analytics.Companion.trackEvent(AppConfig.Companion.getAnalyticsId(), subscriptionEvent, EventType.SUBSCRIPTION);
    }

    /**
     * Reads etCoupon and rejects empty input with a message. It sends the code to the subscription
     * presenter only for a logged-in user, showing loading first. Without a session, it shows a
     * login-needed message and starts the auth action instead.
     */
    private final void redeemCoupon() {
        FragmentSettingBinding b = this.binding;
        EditText couponField;
        Editable text;
        if (b != null && (couponField = b.etCoupon) != null) {
            text = couponField.getText();
        } else {
            text = null;
        }

        // String.valueOf(Object) turns a null Editable into the text "null", so with the binding
        // cleared the empty check passes. The code is not trimmed, so a single space is sent as it
        // is.
        String couponCode = String.valueOf(text);
        if (couponCode.length() == 0) {
            Context context = getActivity();
            this.showMessage(context != null ? context.getString(R.string.enter_valid_coupon) : null);
            return;
        }

        if (this.requirePreferencesHelper().isLoggedIn()) {
            this.showLoading();
            this.presenter.redeemCoupon(couponCode);
        } else {
            Context context = getActivity();
            this.showMessage(context != null ? context.getString(R.string.message_need_to_login_first) : null);
            // isLoggedIn is read again; it returned false just above in this branch, so the
            // presenter receives false.
            this.authPresenter.onAuthAction(this.requirePreferencesHelper().isLoggedIn());
        }
    }

    /**
     * Static bridge used by the success dialog's confirm listener to reach onCouponSuccessFinish
     * on the given fragment.
     */
    public static final void finishAfterSuccess(SettingFragment fragment) {
        fragment.onCouponSuccessFinish();
    }

    /**
     * Hides the six subscription text views as INVISIBLE, so they keep their layout space.
     * bindSubscriptionInfo uses GONE when data is missing. This method is used by the logout key
     * path and by bindSubscriptionInfo's catch.
     */
    private final void hideSubscriptionInfo() {
        FragmentSettingBinding b = this.binding;
        View view = b != null ? b.tvPlanTitle : null;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }

        b = this.binding;
        view = b != null ? b.tvPlanPrice : null;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }

        b = this.binding;
        view = b != null ? b.tvPlanEndDate : null;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }

        b = this.binding;
        view = b != null ? b.tvOtherPlans : null;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }

        b = this.binding;
        view = b != null ? b.tvOtherPlanPrice : null;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }

        b = this.binding;
        view = b != null ? b.tvOtherPlanEndDate : null;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns "" for null. Otherwise returns the ends_on label, a space and the first 10
     * characters of expiryDate. A string shorter than 10 characters makes substring throw
     * StringIndexOutOfBoundsException, which bindSubscriptionInfo catches.
     */
    private final String formatEndDate(String expiryDate) {
        if (expiryDate == null) {
            return "";
        } else {
            Context context = getActivity();
            String endsOnLabel = context != null ? context.getString(R.string.ends_on) : null;
            String datePart = expiryDate.substring(0, 10);
            return endsOnLabel + " " + datePart;
        }
    }

    /**
     * A null price gives "". A currency containing % gives only the billing period, through
     * String.valueOf, which turns null into "null". Otherwise the result is "currency price /
     * period". For example, 5.0, "USD", "month" gives "USD 5.0 / month", and 5.0, "10%", "week"
     * gives "week". A null currency skips the % test and prints as "null".
     */
    private final String formatPrice(Double price, String currency, String billingPeriod) {
        if (price == null) {
            return "";
        } else {
            // Percentage offers show only the billing period
            if (currency != null && currency.contains("%")) {
                return String.valueOf(billingPeriod);
            } else {
                return currency + " " + price + " / " + billingPeriod;
            }
        }
    }

    /**
     * Runs once from onCreateView after the binding exists. It styles the text views, sets
     * visibility by device mode, puts initial focus on btnLoginAction, and attaches the focus, key
     * and click listeners.
     */
    private final void setupViews() {
        FragmentSettingBinding b = this.binding;
        if (b != null && b.tvAppInfo != null) {
            ViewUtils.applyTextStyle(b.tvAppInfo);
        }

        b = this.binding;
        if (b != null && b.tvHelpInfo != null) {
            ViewUtils.applyTextStyle(b.tvHelpInfo);
        }

        b = this.binding;
        if (b != null && b.tvHelpTitle != null) {
            ViewUtils.applyTextStyle(b.tvHelpTitle);
        }

        b = this.binding;
        if (b != null && b.tvContactInfo != null) {
            ViewUtils.applyTextStyle(b.tvContactInfo);
        }

        b = this.binding;
        if (b != null && b.tvSupportInfo != null) {
            ViewUtils.applyTextStyle(b.tvSupportInfo);
        }

        b = this.binding;
        if (b != null && b.tvAbout != null) {
            ViewUtils.applyTextStyle(b.tvAbout);
        }

        // Lite mode hides the banner image; every other mode shows it.
        if (DeviceUtils.isLiteMode()) {
            b = this.binding;
            if (b != null && b.ivBanner != null) {
                b.ivBanner.setVisibility(View.GONE);
            }
        } else {
            b = this.binding;
            if (b != null && b.ivBanner != null) {
                b.ivBanner.setVisibility(View.VISIBLE);
            }
        }

        // btnCoupon, couponLayout and btnLanguage start GONE in every mode. Nothing in this class
        // sets either button VISIBLE again, so the up-key handlers that test their visibility
        // consume the press without moving focus.
        b = this.binding;
        if (b != null && b.btnCoupon != null) {
            b.btnCoupon.setVisibility(View.GONE);
        }

        b = this.binding;
        if (b != null && b.couponLayout != null) {
            b.couponLayout.setVisibility(View.GONE);
        }

        b = this.binding;
        if (b != null && b.btnLanguage != null) {
            b.btnLanguage.setVisibility(View.GONE);
        }

        // Lite mode repeats the three GONE calls and also shows languageLayout, while btnLanguage
        // itself stays hidden.
        if (DeviceUtils.isLiteMode()) {
            b = this.binding;
            if (b != null && b.btnCoupon != null) {
                b.btnCoupon.setVisibility(View.GONE);
            }

            b = this.binding;
            if (b != null && b.couponLayout != null) {
                b.couponLayout.setVisibility(View.GONE);
            }

            b = this.binding;
            if (b != null && b.btnLanguage != null) {
                b.btnLanguage.setVisibility(View.GONE);
            }

            b = this.binding;
            if (b != null && b.languageLayout != null) {
                b.languageLayout.setVisibility(View.VISIBLE);
            }
        }

        // btnLoginAction has no focus-change listener, so this initial focus switches no panel.
        b = this.binding;
        if (b != null && b.btnLoginAction != null) {
            b.btnLoginAction.requestFocus();
        }

        // Extended mode swaps the help text for the btnInfo menu entry, lite mode hides both, and
        // the default shows the help text and hides btnInfo. onContactKey relies on this when it
        // targets btnInfo in extended mode without checking visibility.
        if (DeviceUtils.isExtendedMode()) {
            b = this.binding;
            if (b != null && b.tvHelpInfo != null) {
                b.tvHelpInfo.setVisibility(View.GONE);
            }

            b = this.binding;
            if (b != null && b.tvHelpTitle != null) {
                b.tvHelpTitle.setVisibility(View.GONE);
            }

            b = this.binding;
            if (b != null && b.btnInfo != null) {
                b.btnInfo.setVisibility(View.VISIBLE);
            }
        } else if (DeviceUtils.isLiteMode()) {
            b = this.binding;
            if (b != null && b.tvHelpInfo != null) {
                b.tvHelpInfo.setVisibility(View.GONE);
            }

            b = this.binding;
            if (b != null && b.tvHelpTitle != null) {
                b.tvHelpTitle.setVisibility(View.GONE);
            }

            b = this.binding;
            if (b != null && b.btnInfo != null) {
                b.btnInfo.setVisibility(View.GONE);
            }
        } else {
            b = this.binding;
            if (b != null && b.tvHelpInfo != null) {
                b.tvHelpInfo.setVisibility(View.VISIBLE);
            }

            b = this.binding;
            if (b != null && b.tvHelpTitle != null) {
                b.tvHelpTitle.setVisibility(View.VISIBLE);
            }

            b = this.binding;
            if (b != null && b.btnInfo != null) {
                b.btnInfo.setVisibility(View.GONE);
            }
        }

        // Focus listeners: each menu button shows its own panel and hides the other four when it
        // gains focus.
        b = this.binding;
        if (b != null && b.btnCoupon != null) {
            b.btnCoupon.setOnFocusChangeListener((view, hasFocus) -> onCouponFocusChange(this, view, hasFocus));
        }

        b = this.binding;
        if (b != null && b.btnLanguage != null) {
            b.btnLanguage.setOnFocusChangeListener((view, hasFocus) -> onLanguageFocusChange(this, view, hasFocus));
        }

        b = this.binding;
        if (b != null && b.btnInfo != null) {
            b.btnInfo.setOnFocusChangeListener((view, hasFocus) -> onInfoFocusChange(this, view, hasFocus));
        }

        b = this.binding;
        if (b != null && b.btnContact != null) {
            b.btnContact.setOnFocusChangeListener((view, hasFocus) -> onContactFocusChange(this, view, hasFocus));
        }

        b = this.binding;
        if (b != null && b.btnLoginMenu != null) {
            b.btnLoginMenu.setOnFocusChangeListener((view, hasFocus) -> onLoginMenuFocusChange(this, view, hasFocus));
        }

        // Key listeners take over D-pad movement for the menu and panel controls. A listener
        // returning true stops the framework's own focus search for that event.
        b = this.binding;
        if (b != null && b.btnCoupon != null) {
            b.btnCoupon.setOnKeyListener((view, keyCode, event) -> onCouponButtonKey(this, view, keyCode, event));
        }

        b = this.binding;
        if (b != null && b.btnLanguage != null) {
            b.btnLanguage.setOnKeyListener((view, keyCode, event) -> onLanguageKey(this, view, keyCode, event));
        }

        b = this.binding;
        if (b != null && b.btnInfo != null) {
            b.btnInfo.setOnKeyListener((view, keyCode, event) -> onInfoKey(this, view, keyCode, event));
        }

        b = this.binding;
        if (b != null && b.infoAction != null) {
            b.infoAction.setOnKeyListener((view, keyCode, event) -> onInfoActionKey(this, view, keyCode, event));
        }

        b = this.binding;
        if (b != null && b.btnContact != null) {
            b.btnContact.setOnKeyListener((view, keyCode, event) -> onContactKey(this, view, keyCode, event));
        }

        b = this.binding;
        if (b != null && b.btnLoginMenu != null) {
            b.btnLoginMenu.setOnKeyListener((view, keyCode, event) -> onLoginMenuKey(this, view, keyCode, event));
        }

        b = this.binding;
        if (b != null && b.btnRedeem != null) {
            b.btnRedeem.setOnKeyListener((view, keyCode, event) -> onRedeemKey(this, view, keyCode, event));
        }

        b = this.binding;
        if (b != null && b.btnBangla != null) {
            b.btnBangla.setOnKeyListener((view, keyCode, event) -> onBanglaKey(this, view, keyCode, event));
        }

        b = this.binding;
        if (b != null && b.btnEnglish != null) {
            b.btnEnglish.setOnKeyListener((view, keyCode, event) -> onEnglishKey(this, view, keyCode, event));
        }

        b = this.binding;
        if (b != null && b.btnLoginAction != null) {
            b.btnLoginAction.setOnKeyListener((view, keyCode, event) -> handleSimpleKey(view, keyCode, event));
        }

        // Click listeners for the redeem and language buttons. btnLoginAction acts through its key
        // listener, which handles center and Enter.
        b = this.binding;
        if (b != null && b.btnRedeem != null) {
            b.btnRedeem.setOnClickListener(view -> onRedeemClick(this, view));
        }

        b = this.binding;
        if (b != null && b.btnBangla != null) {
            b.btnBangla.setOnClickListener(view -> onBanglaSelected(this, view));
        }

        b = this.binding;
        if (b != null && b.btnEnglish != null) {
            b.btnEnglish.setOnClickListener(view -> onEnglishSelected(this, view));
        }

        // Replaces the key listener set above on the same view
        b = this.binding;
        if (b != null && b.btnLoginAction != null) {
            b.btnLoginAction.setOnKeyListener((view, keyCode, event) -> onLoginKey(this, view, keyCode, event));
        }

        // Shows a loading dialog through LoadingDialog once setup is done, then logs the class
        // name under the base fragment's log tag.
        LoadingDialog.show(getActivity());
        Logger.log(BaseFragment.Companion.getLogTag(), this.getSimpleClassName());
    }

    /**
     * Panel switch for btnCoupon, showing couponLayout and hiding the other four panels.
     */
    private static final void onCouponFocusChange(SettingFragment fragment, View v, boolean hasFocus) {
        if (hasFocus) {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.infoLayout != null) {
                b.infoLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.contactLayout != null) {
                b.contactLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.loginLayout != null) {
                b.loginLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.languageLayout != null) {
                b.languageLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.couponLayout != null) {
                b.couponLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Panel switch for btnLanguage, showing languageLayout. setupViews already shows this panel in
     * lite mode.
     */
    private static final void onLanguageFocusChange(SettingFragment fragment, View v, boolean hasFocus) {
        if (hasFocus) {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.couponLayout != null) {
                b.couponLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.infoLayout != null) {
                b.infoLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.contactLayout != null) {
                b.contactLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.loginLayout != null) {
                b.loginLayout.setVisibility(View.GONE);
            }
            b = fragment.binding;
            if (b != null && b.languageLayout != null) {
                b.languageLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Key listener of btnContact. Up goes to btnInfo in extended mode and otherwise to btnCoupon
     * if VISIBLE, and the press is consumed either way. Down goes to btnLoginMenu. Right on any
     * action is consumed, and other keys return false.
     */
    private static final boolean onContactKey(SettingFragment fragment, View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            FragmentSettingBinding b;
            View target;
            if (DeviceUtils.isExtendedMode()) {
                b = fragment.binding;
                if (b == null) {
                    return true;
                }

                target = b.btnInfo;
                if (target == null) {
                    return true;
                }
            } else {
                b = fragment.binding;
                boolean couponVisible = b != null && b.btnCoupon != null
                        && b.btnCoupon.getVisibility() == View.VISIBLE;
                if (!couponVisible) {
                    return true;
                }

                b = fragment.binding;
                if (b == null) {
                    return true;
                }

                target = b.btnCoupon;
                if (target == null) {
                    return true;
                }
            }

            target.requestFocus();
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.btnLoginMenu != null) {
                b.btnLoginMenu.requestFocus();
            }
            return true;
        } else {
            return keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
        }
    }

    /**
     * Key listener of btnLoginMenu. Right moves into btnLoginAction and up moves to btnContact, on
     * both press and release because the action is not checked. A down press is consumed, so focus
     * does not move down. Left and other keys return false.
     */
    private static final boolean onLoginMenuKey(SettingFragment fragment, View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.btnLoginAction != null) {
                b.btnLoginAction.requestFocus();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.btnContact != null) {
                b.btnContact.requestFocus();
            }
            return true;
        } else {
            return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
        }
    }

    /**
     * Key listener of btnRedeem. Every release event is consumed, which also keeps the release of
     * center or Enter from reaching the click listener, so a press redeems once. Up goes to
     * etCoupon and left goes to btnCoupon. Down is consumed, and left and down both end in the
     * shared return true after the switch. Other keys return false.
     */
    private static final boolean onRedeemKey(SettingFragment fragment, View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        } else if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP: {
                    FragmentSettingBinding b = fragment.binding;
                    if (b != null && b.etCoupon != null) {
                        b.etCoupon.requestFocus();
                    }
                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    FragmentSettingBinding b = fragment.binding;
                    if (b != null && b.btnCoupon != null) {
                        b.btnCoupon.requestFocus();
                    }
                    break;
                }
                default:
                    return false;
            }

            return true;
        } else {
            // Focus returns to the coupon field after the request is sent, ready for another code.
            fragment.redeemCoupon();
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.etCoupon != null) {
                b.etCoupon.requestFocus();
            }
            return true;
        }
    }

    /**
     * Key listener of btnBangla. Up and down presses are consumed, and right moves to btnEnglish.
     * Left and all release events return false, so the default focus search handles left.
     */
    private static final boolean onBanglaKey(SettingFragment fragment, View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            FragmentSettingBinding b = fragment.binding;
            if (b != null && b.btnEnglish != null) {
                b.btnEnglish.requestFocus();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onGetTvodList(List subscriptions) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    /**
     * Only logs; the plan views keep whatever they showed before.
     */
    @Override
    public void onGetSubscriptionInfoFailure(String msg) {
        Log.d("SettingFragment", "onGetSubscriptionInfoFailure() called with: msg = " + msg);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.appContext = context;
    }

    /**
     * Starts splash with getContext(). Unlike navigateToSplash, which finishes only the current
     * activity, this calls finishAffinity, ending this activity and those below it in the task
     * with the same affinity.
     */
    @Override
    public void onBackToSplash() {
        SplashActivity.companion.start(getContext());
        if (getActivity() != null) {
            this.requireActivity().finishAffinity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_setting;
    }

    /**
     * The binding and all three presenters must exist before setupViews runs, because the
     * listeners and callbacks read them. The browse host's title view is hidden for this screen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, this.getLayoutResId(), container, false);
        this.presenter = new SubscriptionPresenterImpl(this, new SubscriptionRepository(),
                this.requirePreferencesHelper());
        this.subscriptionInfoPresenter = new SubscriptionInfoPresenterImpl(this);
        this.authPresenter = new AuthPresenterImpl(this, new AuthRepository(),
                this.requirePreferencesHelper().getClientId(), this.requirePreferencesHelper().getDeviceId());
        this.getMainFragmentAdapter().getFragmentHost().showTitleView(false);
        this.setupViews();
        // If inflation gave no binding, null is returned as the fragment's view.
        ViewDataBinding viewBinding = this.binding;
        return viewBinding != null ? viewBinding.getRoot() : null;
    }

    /**
     * Routes to the log-only helpers depending on whether the regular subscription is active and
     * the tvod list is non-empty, then binds the raw values. An inactive but non-null subscription
     * still reaches bindSubscriptionInfo and is shown with its price and end date.
     */
    @Override
    public void onGetSubscriptionInfo(Subscription subscription, List tvods) {
        Log.d("SettingFragment", "onGetSubscriptionInfo() called with: subscription = " + subscription
                + ", tvods = " + tvods);
        if (subscription != null && SubscriptionUtils.isActive(subscription)) {
            this.onGetRegularSubscription(subscription);
        } else {
            this.onNoRegularSubscription(null);
        }

        if (tvods == null || tvods.isEmpty()) {
            this.onNoTvodSubscriptions(null);
        } else {
            this.onGetTvodSubscriptions(tvods);
        }

        this.bindSubscriptionInfo(subscription, tvods);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Shared failure path, also reached from onCouponRedeemFailure. It hides loading, records the
     * failure in analytics and session state, then shows a dialog whose text depends on reason and
     * payMethod.
     */
    public void onSubscriptionFailure(PayMethod payMethod, String gatewayName, String msg, String reason) {
        Log.i("SettingFragment", "onSubscriptionFailure() called with: payMethod = " + payMethod
                + ", gatewayName = " + gatewayName + ", msg = " + msg + ", reason = " + reason);
        this.hideLoading();
        this.trackSubscriptionResult(false, payMethod, gatewayName, null);
        this.showPaymentFailureDialog(payMethod, gatewayName, msg, reason);
    }

    /**
     * Fills the login-as and mobile-number lines only while attached. profile is dereferenced
     * without a check, so callers must pass a non-null value.
     */
    @Override
    public void onProfileLoaded(ProfileInfo profile) {
        if (getActivity() != null) {
            FragmentSettingBinding b = this.binding;
            TextView textView = b != null ? b.tvLoginAs : null;
            if (textView != null) {
                Context context = getActivity();
                textView.setText((context != null ? context.getString(R.string.currently_you_login_as) : null) + " "
                        + profile.getFullName());
            }

            b = this.binding;
            textView = b != null ? b.tvMobileNo : null;
            if (textView != null) {
                Context context = getActivity();
                textView.setText((context != null ? context.getString(R.string.mobile_no) : null) + " "
                        + profile.getPhoneNo());
            }
        }
    }

    /**
     * Hides loading, records success analytics and resets LoadingHelper before any dialog appears.
     * Without a subscription the dialog gets no details. With one, a short message appears first
     * and the dialog receives the expiry as formatted by DateUtils and the recurring flag.
     */
    public void onSubscriptionSuccess(PayMethod payMethod, String gatewayName, Subscription subscription) {
        Log.d("SettingFragment", "onSubscriptionSuccess() called with: payMethod = " + payMethod
                + ", gatewayName = " + gatewayName + ", subscription = " + subscription);
        this.hideLoading();
        this.trackSubscriptionResult(true, payMethod, gatewayName, subscription);
        LoadingHelper.reset();
        if (subscription == null) {
            this.showSubscriptionSuccessDialog(payMethod, null, null, false);
        } else {
            this.showMessage("Subscription success");
            // The duration argument is passed as an empty string.
            this.showSubscriptionSuccessDialog(payMethod, "",
                    DateUtils.Companion.formatDate(subscription.getExpiryDate()), subscription.isRecurringEnabled());
        }

    }

    /**
     * Shows the message as a toast through showErrorMessage and logs it. Loading is not hidden
     * here.
     */
    @Override
    public void onError(String message) {
        this.showErrorMessage(message);
        Logger.log("SettingFragment", "onError() called with: message = [" + message + "]");
    }

    public void showErrorMessage(String message) {
        // A null message, or getActivity() returning null, shows nothing. Toast exceptions are swallowed.
        if (getActivity() != null && message != null) {
            try {
                DeviceUtils.showToast(requireContext(), message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the login activity with its splash flag set to false.
     */
    @Override
    public void navigateToLogin() {
        LoginActivity.Companion.launchWithSplashFlag(this.requireActivity(), false);
    }

    /**
     * A failed logout ends the same way as a successful one: loading is hidden and the app
     * restarts from splash.
     */
    @Override
    public void onLogoutFailure(String msg) {
        this.hideLoading();
        this.navigateToSplash();
    }

    /**
     * Each resume logs the page_settings screen, tells the browse host this fragment's data is
     * ready, and refreshes the login labels.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsLogger.logScreen(this.requireActivity(), "page_settings", null);
        this.getMainFragmentAdapter().getFragmentHost().notifyDataReady(this.getMainFragmentAdapter());
        this.updateLoginButton();
    }

    @Override
    public void onStart() {
        // Profile and subscription info are reloaded on every onStart call. The null checks cover calls
        // before onCreateView has created the presenters.
        super.onStart();
        AuthPresenter auth = this.authPresenter;
        if (auth != null) {
            auth.loadProfile(this.requirePreferencesHelper().isLoggedIn(),
                    this.requirePreferencesHelper().getAccessToken());
        }

        SubscriptionInfoPresenter infoPresenter = this.subscriptionInfoPresenter;
        if (infoPresenter != null) {
            infoPresenter.load();
        }

    }

    /**
     * Hides loading and shows msg when non-empty, otherwise the subscription_check_failure_message
     * resource. Unlike onCouponRedeemFailure, it records no analytics and opens no dialog.
     */
    @Override
    public void onCouponCheckFailure(String msg) {
        this.hideLoading();
        if (msg != null && msg.length() > 0) {
            this.showMessage(msg);
        } else {
            this.showMessageRes(R.string.subscription_check_failure_message);
        }
    }

    /**
     * Passes msg as both message and reason. A non-empty server message becomes the dialog text,
     * and an empty one falls back to the invalid-coupon text in showPaymentFailureDialog.
     */
    @Override
    public void onCouponRedeemFailure(String msg) {
        Log.d("SettingFragment", "onCouponRedeemFailure() called with: msg = " + msg);
        this.onSubscriptionFailure(PayMethod.COUPON, "COUPON", msg, msg);
    }

    /**
     * Same ending as onLogoutFailure: hide loading, then restart from splash.
     */
    @Override
    public void onLogoutSuccess() {
        this.hideLoading();
        this.navigateToSplash();
    }

    @Override
    public BrowseSupportFragment.MainFragmentAdapter getMainFragmentAdapter() {
        return this.mainFragmentAdapter;
    }

    /**
     * Blanks only the login-as and mobile-number lines; the plan views are handled by
     * hideSubscriptionInfo. Called from the login key path during logout.
     */
    public final void clearSubscriptionInfo() {
        FragmentSettingBinding b = this.binding;
        TextView textView = b != null ? b.tvLoginAs : null;
        if (textView != null) {
            textView.setText("");
        }

        b = this.binding;
        textView = b != null ? b.tvMobileNo : null;
        if (textView != null) {
            textView.setText("");
        }

    }

    @Override
    public void onSubscriptionMessage(String msg) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    /**
     * Shows loading and requests subscription info again. Whether that request succeeds or fails,
     * onSubscriptionSuccess runs with the subscription from the redeem result, so the success
     * dialog appears once the request completes either way.
     */
    @Override
    public void onCouponRedeemSuccess(Subscription subscription) {
        Log.d("SettingFragment", "onConCouponRedeemSuccessouponRedeemSuccess() called with: subscription = "
                + subscription);
        this.showLoading();
        new SubscriptionRepository().getSubscriptionInfo(new ApiCallback<SubsInfoRsp>() {
            @Override
            public void onSuccess(SubsInfoRsp response, ApiRequest request) {
                SettingFragment.this.onSubscriptionSuccess(PayMethod.COUPON, "COUPON", subscription);
            }

            @Override
            public void onFailure(Throwable t, ApiRequest request) {
                SettingFragment.this.onSubscriptionSuccess(PayMethod.COUPON, "COUPON", subscription);
            }
        });
    }

    /**
     * Its constructor is private, so Companion is the only instance; each newInstance call returns
     * a new fragment.
     */
    public static final class Factory {
        private Factory() {
        }

        public final SettingFragment newInstance() {
            return new SettingFragment();
        }

    }
}
