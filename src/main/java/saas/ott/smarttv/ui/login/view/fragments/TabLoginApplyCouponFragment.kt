/*
 * Runs the coupon step of the login flow on a TV screen. Tapping apply sends the typed code to the
 * presenter built in onCreateView. The presenter reports back through onCouponRedeemSuccess or
 * onCouponRedeemFailure, and these lead to a success dialog that finishes login or to an error
 * dialog. Skip hands control to the navigator instead. The view binding lives only between
 * onCreateView and onDestroyView, while the companion keeps one shared instance that create()
 * hands out.
 */
package saas.ott.smarttv.ui.login.view.fragments

import ag.FragmentTabApplyCouponBinding
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alberia.bioscope.R
import presenters.CouponPresenterImpl
import tracking.SubscriptionTracker
import repository.SubscriptionRepository
import common.DateUtils
import utils.DialogUtils
import subscriptionutil.SubscriptionUtils
import utils.ValidationUtils
import di.AnalyticsLogger
import di.AppConfig
import di.DeviceUtils
import di.Logger
import analytics.Analytics
import trackerevent.SubscriptionEvent
import rf.AnalyticsTracker
import tracking.EventLogger
import saas.ott.smarttv.ui.base.BaseFragment
import saas.ott.smarttv.ui.subscription.model.PackageItem
import saas.ott.smarttv.ui.subscription.model.PaymentItem as PaymentHistory
import saas.ott.smarttv.ui.subscription.model.SubsInfoRsp
import saas.ott.smarttv.ui.subscription.model.Subscription
import network.SubscriptionCallback
import network.SubscriptionRequest
import coupon.CouponNavigator
import contracts.CouponView
import xg.LoginCallbacks
import navigation.CouponNavigatorImpl
import payment.PaymentMethod
import payment.SubscriptionHost
import payment.SubscriptionPresenter
import payment.SubscriptionView
import zf.AppInstanceStore

/**
 * It is the CouponView and SubscriptionView for the presenter, which calls back into it with the
 * redemption and subscription results.
 */
class TabLoginApplyCouponFragment : BaseFragment(), CouponView, SubscriptionView {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses safe calls, and a
     * callback that arrives after the view is gone changes no views.
     */
    private var binding: FragmentTabApplyCouponBinding? = null
    /**
     * Taken from the host activity in onCreate, and called when login should end: on success
     * dialog confirm, onUserSubscribed and onDismissed.
     */
    private var listener: LoginCallbacks? = null
    /**
     * Assigned only in onCreateView, while onDestroy reads it, so the view must have been created
     * before the fragment is destroyed.
     */
    private lateinit var presenter: SubscriptionPresenter

    private var navigator: CouponNavigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The block runs once the activity reaches CREATED, and sets preferencesHelper only when
        // the context implements SubscriptionHost; onCreateView later passes
        // requirePreferencesHelper() to the presenter.
        activity?.lifecycleScope?.launchWhenCreated {
            if (context is SubscriptionHost) {
                preferencesHelper = AppInstanceStore(activity)
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null activity gives a null listener, but an activity that does not implement
        // LoginCallbacks makes this plain cast throw ClassCastException.
        listener = activity as LoginCallbacks?
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_tab_apply_coupon
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)


        // The presenter gets this fragment as its view, so redemption results come back through
        // the CouponView callbacks below.
        presenter = CouponPresenterImpl(
            this, SubscriptionRepository(),
            requirePreferencesHelper()
        )
        navigator = CouponNavigatorImpl(this)


        Logger.logScreen(requireContext(), simpleClassName)
        setPremiumPromptText()

        bindClickListeners()

        Log.d(logTag, "onCreateView: consrc: " + EventLogger.getSource())
        return binding?.root
    }


    private fun bindClickListeners() {
        binding?.skipButton?.setOnClickListener(View.OnClickListener { view ->
            onSkipClick(
                view
            )
        })
        binding?.applyButton?.setOnClickListener(View.OnClickListener { view ->
            onApplyClick(
                view
            )
        })
    }

    private fun onSkipClick(view: View) {

        skipToNext()
    }

    private fun onApplyClick(view: View) {
        submitCoupon()
    }

    /**
     * On the two recognised device brands, it builds the prompt with the app name and the web
     * address in bold. For example, the fixed prefix is 42 characters long, so the first bold span
     * starts at 42 and ends where the app name ends.
     */
    private fun setPremiumPromptText() {
        var appName = ""
        var url = ""
        if (DeviceUtils.isPrimaryBrand()) {
            appName = "Streamly \napp "
            url = "streamly.example/subscribe."
        } else if (DeviceUtils.isSecondaryBrand()) {
            appName = "Vidora \napp "
            url = "vidora.example/subscribe."
        } else {
            // On any other device, the text set in the layout stays as it is.
            return
        }


        val tv = binding?.premiumPromptText ?: return
        val content = SpannableStringBuilder()
            .append("To continue, please buy premium pack from ")
        var start = content.length
        content.append(appName)
        // SPAN_INCLUSIVE_EXCLUSIVE keeps text added right after the span end out of bold, so the
        // following "or visit " stays plain.
        content.setSpan(
            StyleSpan(Typeface.BOLD), start, content.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        content.append("or visit ")
        // start is moved to the current end so that the second span covers only the address.
        start = content.length
        content.append(url)
        content.setSpan(
            StyleSpan(Typeface.BOLD), start, content.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        tv.text = content
    }

    override fun onDestroy() {
        // The presenter is told first, before the shared instance is released and the fragment's
        // own teardown runs.
        presenter.onDestroy()
        // The companion makes a new fragment for the next coupon screen.
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    /**
     * The message is chosen in this order: the generic payment error, then any non-empty reason,
     * then for coupons the valid-coupon text when ValidationUtils judges the reason an invalid
     * coupon. For example, an empty reason for a coupon shows the generic error.
     */
    private fun showPaymentError(
        payMethod: PaymentMethod,
        gatewayName: String?,
        msg: String?,
        reason: String?
    ) {
        var title = resources.getString(R.string.sorry)
        var message =
            resources.getString(R.string.we_are_unable_to_process_your_payment)

        if (!reason.isNullOrEmpty()) {
            message = reason
        }
        when (payMethod) {
            PaymentMethod.COUPON -> {
                title = resources.getString(R.string.sorry)
                if (ValidationUtils.isInvalidCoupon(reason)) {
                    message = resources.getString(R.string.please_enter_a_valid_coupon)
                }
            }
            else -> {}
        }

        // The dialog has no callback, so closing it leaves the user on this screen to try again.
        DialogUtils.showDialog(context, title, message, true, false, null)

    }


    /**
     * Confirming this dialog is what ends login through listener.onLoginComplete.
     */
    private fun showSubscriptionSuccessDialog(
        payMethod: PaymentMethod, duration: String?,
        expiryDate: String?, isRecurring: Boolean
    ) {
        Log.d(
            logTag,
            "showSubscriptionSuccessDialog() called with: payMethod = $payMethod, duration = $duration, expiryDate = $expiryDate, isRecurring = $isRecurring"
        )
        val msg = resources.getString(R.string.congratulations)
        val title =
            resources.getString(R.string.you_have_successfully_purchased_bongo__)

        DialogUtils.showDialog(
            context,
            msg,
            title,
            false,
            false,
            object : DialogUtils.DialogCallback {
                override fun onConfirm() {
                    listener?.onLoginComplete()
                }
            })

    }


    private fun skipToNext() {
        // Loading is shown before navigating, and this fragment does not hide it on this path.
        showLoading()
        navigator?.navigateNext()
    }


    /**
     * On failure, it records the failed page and tracker, then returns before any event is built.
     * On success, the event's package id comes from the subscription when there is one, otherwise
     * from the companion's selectedPackage.
     */
    private fun trackAnalytics(
        payStatus: Boolean,
        payMethod: PaymentMethod,
        gatewayName: String?,
        subscription: Subscription?
    ) {
        Log.d(
            logTag,
            "trackAnalytics() called with: payMethod = $payMethod, gatewayName = $gatewayName, subscription = $subscription"
        )
        if (!payStatus) {
            trackPage("page_subscription_failed", null)
            SubscriptionTracker.getInstance().onFailure()
            return
        }

        val params = SubscriptionUtils.getAnalyticsParams()
        Log.d(logTag, "trackAnalytics: $params")
        trackPage("page_subscription_success", null)
        SubscriptionTracker.getInstance().onSuccess()

        var event: SubscriptionEvent? = null

        if (subscription == null) {
            event = SubscriptionEvent(
                selectedPackage?.id,
                null,
                selectedPackage?.readableId,
                gatewayName,
                null,
                null,
                null,
                null
            )
        } else {
            // The readable id is looked up from the subscription's package id, so an unknown id
            // gives a null readable id in the event.
            val pkg =
                SubscriptionUtils.getPackageById(
                    subscription.packageId
                )
            event =
                SubscriptionEvent(
                    subscription.packageId,
                    null,
                    pkg?.readableId,
                    gatewayName,
                    null,
                    null,
                    null,
                    null
                )
        }

        Analytics.logEvent(AppConfig.getPlatform(), event, AnalyticsTracker.SUBSCRIPTION)


    }

    override fun onUserSubscribed(userCode: String?) {
        hideLoading()
        listener?.onLoginComplete()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on first display, so returning from another screen
        // logs the event again.
        AnalyticsLogger.logEvent(requireContext(), "no_premium_tv", null)
    }

    override fun onDismissed() {
        hideLoading()
        listener?.onLoginComplete()
    }


    private fun submitCoupon() {
        val coupon = binding?.couponEditText?.text.toString()
        // Only a truly empty field is rejected here; a space-only code still goes to the
        // presenter.
        if (coupon.isEmpty()) {
            showMessage(resources.getString(R.string.enter_valid_coupon))
            return
        }
        // Loading stays shown until the presenter answers through one of the redemption callbacks.
        showLoading()
        presenter.redeemCoupon(coupon)
    }

    override fun onCouponRedeemSuccess(subscription: Subscription) {
        Log.d(logTag, "onCouponRedeemSuccess() called with: subscription = $subscription")

        showLoading()
        val repository = SubscriptionRepository()

        // The result of the fetch does not change the outcome: both callbacks go on to success
        // handling with the redeemed subscription.
        repository.fetchSubscriptionInfo(object : SubscriptionCallback<SubsInfoRsp?> {
            override fun onSuccess(
                result: SubsInfoRsp?,
                request: SubscriptionRequest?
            ) {
                onSubscriptionSuccess(PaymentMethod.COUPON, "COUPON", subscription)
            }

            override fun onError(
                t: Throwable,
                request: SubscriptionRequest?
            ) {

                onSubscriptionSuccess(PaymentMethod.COUPON, "COUPON", subscription)

            }
        })


    }

    override fun onCouponRedeemFailure(msg: String?) {
        Log.d(logTag, "onCouponRedeemFailure() called with: msg = $msg")

        // The message is passed as both msg and reason, so showPaymentError can show it or
        // recognise an invalid coupon from it.
        onSubscriptionFailure(PaymentMethod.COUPON, "COUPON", msg, msg)

    }
    /**
     * Steps run in this order: hide progress, record analytics, clear the SubscriptionUtils cache,
     * then show the dialog, while the fragment is still added. With a null subscription the dialog gets no duration or expiry.
     */
    fun onSubscriptionSuccess(
        payMethod: PaymentMethod,
        gatewayName: String?,
        sub: Subscription?
    ) {
        Log.d(
            logTag,
            "onSubscriptionSuccess() called with: payMethod = $payMethod, gatewayName = $gatewayName, subscription = $sub"
        )
        hideLoading()
        trackAnalytics(true, payMethod, gatewayName, sub)
        SubscriptionUtils.clearCache()
        // A user who left before the answer came gets no dialog: the fragment has no resources then.
        if (!isAdded) return
        // A null subscription skips the toast and gives the dialog no duration, expiry or
        // recurring flag.
        if (sub == null) {
            showSubscriptionSuccessDialog(payMethod, null, null, false)
        } else {
            showMessage("Subscription success")
            showSubscriptionSuccessDialog(
                payMethod, "",
                DateUtils.formatDate(sub.expiryDate),
                sub.isRecurringEnabled
            )
        }
    }
    /**
     * It hides loading, records the failure and then shows the error dialog; nothing here checks
     * that the fragment is still added.
     */
    fun onSubscriptionFailure(
        payMethod: PaymentMethod,
        gatewayName: String?,
        msg: String?,
        reason: String?
    ) {
        Log.i(
            logTag,
            "onSubscriptionFailure() called with: payMethod = $payMethod, gatewayName = $gatewayName, msg = $msg, reason = $reason"
        )
        hideLoading()
        trackAnalytics(false, payMethod, gatewayName, null)
        showPaymentError(payMethod, gatewayName, msg, reason)
    }

    override fun onSubscriptionCheckFailure(msg: String?) {
        hideLoading()
        // A null or empty message falls back to the resource string, so the user always sees some
        // text.
        if (msg != null && msg.isNotEmpty()) {
            showMessage(msg)
        } else {
            showMessageRes(R.string.subscription_check_failure_message)
        }
    }

    override fun onPackagesLoaded(packages: MutableList<PackageItem>) {
        TODO("Not yet implemented")
    }

    override fun onSubscriptionInfoFailure(msg: String?) {
        TODO("Not yet implemented")
    }

    override fun onSubscriptionDetails(
        sub: Subscription?,
        paymentHistory: MutableList<out PaymentHistory>
    ) {
        TODO("Not yet implemented")
    }

    override fun onPackageSelected(msg: String?) {
        TODO("Not yet implemented")
    }


    /**
     * These fields are shared by every TabLoginApplyCouponFragment in the process, not held per
     * fragment.
     */
    companion object {
        private var instance: TabLoginApplyCouponFragment? = null
            private set
        private var selectedPackage: PackageItem? = null

        private fun setInstance(inst: TabLoginApplyCouponFragment) {
            instance = inst
        }

        /**
         * Returns the single fragment held in the companion. Every call after the first hands back
         * that same object, not a new fragment, until that fragment is destroyed.
         */
        fun create(): Fragment? {
            if (instance == null) {
                setInstance(TabLoginApplyCouponFragment())
            }
            return instance
        }
    }

    /**
     * This one tag is used by every log call in the class, so its messages can be filtered
     * together.
     */
    private val logTag: String = "TabLoginApplyCouponFragment"
}
