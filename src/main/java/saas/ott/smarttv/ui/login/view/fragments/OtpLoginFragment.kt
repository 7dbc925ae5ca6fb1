/*
 * Drives a two-step phone sign-in on one screen: a number layout and a six-field code layout,
 * swapped by showPhoneInput and showOtpInput. A valid, trimmed number is formatted with the picked
 * country code, kept in msisdn and sent through loginPresenter. onOtpSent stores the transaction
 * id and switches to the code layout, and verifyOtp then posts the number, the code and that id in
 * a login body. Results come back through the callback methods: onTokenReceived clears and refills
 * the stored session, then asks deviceLoginPresenter for a device code, while
 * onDeviceLoginVerified, onProfileLoaded and onLoginSuccess return to the splash activity with the
 * extras read from the launching intent. bindViews must run before initPresenters, and the
 * preferences helper set there must exist before any callback writes the session.
 */
package saas.ott.smarttv.ui.login.view.fragments

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alberia.bioscope.R
import com.hbb20.CountryCodePicker
import devicelogin.DeviceLoginPresenter
import devicelogin.TokenCallback
import deviceloginimpl.DeviceLoginPresenterImpl
import util.AnalyticsEvents
import com.alberia.bioscope.auth.LoginType
import login.OtpLoginCallbacks
import login.OtpLoginView
import zf.AppInstanceStore
import presenter.GpOtpPresenter
import presenter.OtpLoginPresenter
import repository.GpOtpRequestHelper
import repository.OtpRequestHelper
import saas.ott.smarttv.data.BaseErrorRes
import saas.ott.smarttv.ui.base.BaseFragment
import saas.ott.smarttv.ui.home.model.ProfileInfo
import saas.ott.smarttv.ui.login.model.DeviceLoginCode
import saas.ott.smarttv.ui.login.model.MsisdnLoginRequestBody
import com.alberia.bioscope.login.otplogin.model.GpOtpResponse as SentGpOtpRes
import saas.ott.smarttv.ui.login.view.LoginActivity
import saas.ott.smarttv.ui.privacy_policy.view.PrivacyPolicyActivity
import saas.ott.smarttv.ui.splash.view.SplashActivity
import saas.ott.smarttv.ui.subscription.model.Subscription
import session.SessionManager
import rf.AnalyticsTracker
import tracking.PageTracker
import di.AnalyticsLogger
import di.AppConfig
import di.DeviceUtils
import di.Logger
import utils.TokenDecoder
import validation.PhoneNumberValidator

/**
 * Passes itself to each of the three presenters it builds and registers itself on the five
 * buttons, so every login, code and device-login result and every button click is handled by the
 * methods below.
 */
class OtpLoginFragment : BaseFragment(), View.OnClickListener, OtpLoginCallbacks, OtpLoginView,
    TokenCallback {

    /**
     * Its selected code is combined with the trimmed number in submitPhoneNumber.
     */
    private var countryCodePicker: CountryCodePicker? = null
    /**
     * Receives focus after the sixth code digit is typed, and its clicks are routed to verifyOtp.
     */
    private var verifyButton: Button? = null

    /**
     * Only one of these two layouts is visible at a time; showPhoneInput and showOtpInput each set
     * one to VISIBLE and the other to GONE.
     */
    private lateinit var inputNumLayout: LinearLayout
    private lateinit var inputOtpLayout: LinearLayout

    private lateinit var phoneEditText: EditText
    /**
     * Six one-digit fields read left to right by getEnteredOtp; the watchers move focus from each
     * field to the next.
     */
    private lateinit var otpDigit1: EditText
    private lateinit var otpDigit2: EditText
    private lateinit var otpDigit3: EditText
    private lateinit var otpDigit4: EditText
    private lateinit var otpDigit5: EditText
    private lateinit var otpDigit6: EditText
    private lateinit var otpTitle: TextView

    /**
     * Formatted number, set only when submitPhoneNumber passes validation, then reused for resend,
     * the code-screen title, the login body and the stored session. While it is still null, resend
     * does nothing.
     */
    private var msisdn: String? = null
    private lateinit var loginPresenter: OtpLoginPresenter
    private lateinit var deviceLoginPresenter: DeviceLoginPresenter
    private lateinit var gpOtpPresenter: GpOtpPresenter
    /**
     * Transaction id from the latest onOtpSent; it goes into the login body, so a resend replaces
     * it with the newest id.
     */
    private var otpRequestId: String? = null
    /**
     * Launch extras read from the intent in bindViews and handed back unchanged to the splash
     * activity by returnToSplash.
     */
    private var bongoId: String? = null
    private var slug: String? = null
    private var isTvod = false
    private var isFromDetails = false
    private var isFromPlayer = false

    /**
     * Returns null while the fragment is not attached, so callers that use ?. skip their step
     * instead of throwing.
     */
    private fun activityOrNull(): Activity? {
        return activity
    }

    /**
     * Starts splash with the saved launch extras, then finishes the host activity; when the
     * fragment is detached, null is passed on and finish is skipped.
     */
    private fun returnToSplash() {
        SplashActivity.companion.startWithExtras(
            activityOrNull(),
            this.bongoId,
            this.slug,
            this.isTvod,
            this.isFromDetails,
            this.isFromPlayer
        )
        activityOrNull()?.finish()
    }

    /**
     * Must run after bindViews because it reads phoneEditText, a lateinit field that throws if
     * read before it is set. The preferences helper set here backs every requirePreferencesHelper
     * call in the callbacks.
     */
    private fun initPresenters() {
        this.loginPresenter = OtpLoginPresenter(this, OtpRequestHelper(), this)
        setPreferencesHelper(AppInstanceStore(activityOrNull()))
        this.gpOtpPresenter = GpOtpPresenter(this, GpOtpRequestHelper())
        this.deviceLoginPresenter = DeviceLoginPresenterImpl(this)
        // On a test device the phone field is prefilled, so the number step can be passed without
        // typing.
        if (DeviceUtils.isTestDevice()) {
            this.phoneEditText.setText("1700000000")
        }
        phoneEditText.requestFocus()
    }

    /**
     * Each watcher moves focus forward once its field holds any text; clearing a field does not
     * move focus back. The sixth watcher passes focus to the verify button.
     */
    private fun addOtpTextWatchers() {
        otpDigit1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    otpDigit2.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        otpDigit2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    otpDigit3.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        otpDigit3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    otpDigit4.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        otpDigit4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    otpDigit5.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        otpDigit5.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    otpDigit6.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        otpDigit6.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    verifyButton!!.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Joins the six fields in order, so 1,2,3,4,5,6 gives "123456". An empty field only shortens
     * the string, so five filled fields still give a numeric five-character code; letters make the
     * result null.
     */
    private fun getEnteredOtp(): String? {
        val otp =
            otpDigit1.text.toString() + otpDigit2.text.toString() + otpDigit3.text.toString() + otpDigit4.text.toString() + otpDigit5.text.toString() + otpDigit6.text.toString()
        return if (isNumeric(otp)) otp else null
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_otp_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Clears the cached companion instance only when it is this fragment, so destroying an older
     * fragment cannot drop a newer cached one.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The companion makes a new fragment for the next login screen.
        if (instance === this) instance = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates, binds and then builds presenters, in that order; the phone-step screen event
        // is logged once per view.
        val root = inflater.inflate(getLayoutResId(), container, false)
        bindViews(root)
        // Once per view, however often the OTP step is shown.
        addOtpTextWatchers()
        initPresenters()
        Logger.log(BaseFragment.getLogTag(), simpleClassName)
        AnalyticsLogger.logScreen(requireActivity(), "page_login_phone", null)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new view opens on the number step, even if the previous view was showing the code
        // step.
        showPhoneInput()
    }

    /**
     * Reads the launch extras only when the host activity and its intent exist; otherwise those
     * fields keep their defaults of null and false. Required views are asserted with !!, so a
     * layout missing any of them fails here at once, while the verify button and the country
     * picker are looked up without that assertion.
     */
    private fun bindViews(view: View) {
        val activity = activityOrNull()
        if (activity?.intent != null) {
            val intent = activity.getIntent()
            this.bongoId = intent.getStringExtra("BONGO_ID")
            this.slug = intent.getStringExtra("SLUG")
            this.isTvod = intent.getBooleanExtra("IS_TVOD", false)
            this.isFromDetails =
                intent.getBooleanExtra("KEY_IS_FROM_DETAILS", false)
            this.isFromPlayer =
                intent.getBooleanExtra("KEY_IS_FROM_PLAYER", false)
        }

        // Reset on each bind; sendLoginRequest overwrites it with the number actually used.
        AnalyticsTracker.loginMsisdn = "not_set"

        this.inputNumLayout = view.findViewById<LinearLayout>(R.id.llInputNum)!!
        this.inputOtpLayout = view.findViewById<LinearLayout>(R.id.llInputOtp)!!

        val nextButton = view.findViewById<Button>(R.id.btNext)!!
        val resendCodeButton = view.findViewById<Button>(R.id.btResendCode)!!
        this.verifyButton = view.findViewById<Button>(R.id.btVerify)
        val wrongNumberButton = view.findViewById<Button>(R.id.btWrongNumber)!!
        val privacyPolicyButton = view.findViewById<Button>(R.id.btPrivacyPolicy)!!

        this.phoneEditText = view.findViewById<EditText>(R.id.etPhone)!!
        this.otpDigit1 = view.findViewById<EditText>(R.id.etDigit01)!!
        this.otpDigit2 = view.findViewById<EditText>(R.id.etDigit02)!!
        this.otpDigit3 = view.findViewById<EditText>(R.id.etDigit03)!!
        this.otpDigit4 = view.findViewById<EditText>(R.id.etDigit04)!!
        this.otpDigit5 = view.findViewById<EditText>(R.id.etDigit05)!!
        this.otpDigit6 = view.findViewById<EditText>(R.id.etDigit06)!!
        this.otpTitle = view.findViewById<TextView>(R.id.tvTitleOtp)!!

        this.countryCodePicker = view.findViewById<CountryCodePicker>(R.id.ccp)

        nextButton.setOnClickListener(this)
        resendCodeButton.setOnClickListener(this)
        verifyButton?.setOnClickListener(this)
        wrongNumberButton.setOnClickListener(this)
        privacyPolicyButton.setOnClickListener(this)

        countryCodePicker?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                countryCodePicker?.launchCountrySelectionDialog()
            }
        })
    }

    /**
     * Saves the profile first, logs the subscribed-login event only when the stored subscription
     * flag is active, logs the login page, and then returns to splash.
     */
    override fun onProfileLoaded(profileInfo: ProfileInfo) {
        Log.d(
            "OtpLoginFragment",
            "onGetProfileData() called with: profileInfo = [" + profileInfo + "]"
        )
        hideLoading()
        DeviceUtils.saveProfile(profileInfo)
        checkSubscriptionState()
        AnalyticsLogger.logLoginEvent()
        PageTracker.trackPage("page_login")
        returnToSplash()
    }

    override fun onMessageA(message: String) {
    }

    override fun onMessageB(message: String) {
    }

    override fun onNoticeA(notice: String?) {
    }

    override fun onDeviceLoginVerified() {
        hideLoading()
        returnToSplash()
    }

    override fun onSubscriptionDetails(subscription: Subscription?, subscriptionStatusMessages: MutableList<String?>?) {
    }

    override fun onApiError(error: BaseErrorRes) {
        hideLoading()
        showToast(error.message)
    }

    override fun onDeviceLoginCode(deviceLoginCode: DeviceLoginCode) {
    }

    /**
     * Order matters: clearSession runs first, and only after it are the number, the refresh token
     * and the access token written. The refresh token is stored only when TokenDecoder returns a
     * non-null value. The device-code request goes out last, once the session holds the new token.
     */
    override fun onTokenReceived(token: String, loginType: LoginType) {
        Log.d(
            "OtpLoginFragment",
            "onToken() called with: loginType = [" + loginType + "]"
        )
        showMessage(requireContext().getString(R.string.login_success_msg))
        requirePreferencesHelper().clearSession()
        requirePreferencesHelper().setMsisdn(this.msisdn)
        val refreshToken = TokenDecoder.decode(token)
        if (refreshToken != null) {
            requirePreferencesHelper().setRefreshToken(refreshToken)
        }
        Analytics.logEvent(AnalyticsEvents.LOGIN, null)
        saveLoginSession(token, loginType)
        OtpLoginFragment.hideKeyboard(activityOrNull())
        deviceLoginPresenter.requestDeviceCode()
    }

    private fun saveLoginSession(token: String, loginType: LoginType) {
        // Compares by enum name: the flag is true for TYPE_GP_OTP_LOGIN and TYPE_DEVICE_LOGIN and
        // false for every other type.
        val isGpOtpLogin = (loginType.name == LoginType.TYPE_GP_OTP_LOGIN.name) || (loginType.name == LoginType.TYPE_DEVICE_LOGIN.name)
        requirePreferencesHelper().setAccessToken(token)
        requirePreferencesHelper().setLoginTypeFlag(isGpOtpLogin)
        requirePreferencesHelper().setLoginType(loginType.name)
    }

    /**
     * Called with the formatted number from both submitPhoneNumber and resendOtp. A null or empty
     * argument returns before the loader appears, so no hideLoading is needed on that path.
     * Otherwise the value goes to the presenter with the client id and the fixed "CUSTOM_TOKEN_V1"
     * kind.
     */
    private fun loginWithToken(token: String?) {
        if (token == null || token.isEmpty()) {
            return
        }
        showLoading()
        loginPresenter.requestTokenLogin(
            token,
            AppConfig.getClientId(),
            "CUSTOM_TOKEN_V1"
        )
    }

    override fun onLoginSuccess(message: String?) {
        returnToSplash()
    }

    override fun onSubscriptionFailure(message: String?) {
        Logger.log("OtpLoginFragment", "Subscription Failure.")
        restartLogin()
    }

    /**
     * Clears the global SessionManager session before the GP presenter checks the device login.
     */
    override fun onSubscriptionSuccess() {
        Logger.log("OtpLoginFragment", "Subscription Success.")
        SessionManager.clearSession()
        this.gpOtpPresenter.checkDeviceLogin()
    }

    /**
     * Stores the transaction id before switching layouts, so a later verify click carries the id
     * from this response.
     */
    override fun onOtpSent(otpRes: SentGpOtpRes) {
        hideLoading()
        showMessage("OTP send successfully")
        this.otpRequestId = otpRes.getData().getOtpTransactionId()
        showOtpInput()
    }

    /**
     * With status 200 two messages appear, the fixed failure text followed by error.message; any
     * other status shows only error.message.
     */
    override fun onOtpSendError(error: BaseErrorRes) {
        hideLoading()
        if (error.statusCode == 200) {
            showMessage("OTP send failed")
        }
        showMessage(error.message)
    }

    /**
     * Routes by view id; only the five buttons registered in bindViews reach a branch, because the
     * picker has its own listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btNext -> submitPhoneNumber()
            R.id.btResendCode -> resendOtp()
            R.id.btVerify -> verifyOtp()
            R.id.btWrongNumber -> onWrongNumber()
            R.id.btPrivacyPolicy -> openPrivacyPolicy()
            else -> {}
        }
    }

    /**
     * Starts a new LoginActivity and finishes the current one, so the user, signed in without a
     * subscription, starts again from the apply-coupon step.
     */
    private fun restartLogin() {
        LoginActivity.startWithTvodFlags(requireActivity(), "", "", false, true)
        activityOrNull()?.finish()
    }

    private fun checkSubscriptionState() {
        if (requirePreferencesHelper().isSubscriptionActive()) {
            AnalyticsLogger.logSubscribedLogin()
        }
    }

    /**
     * Records the number for analytics before building the body, which combines the stored
     * preferences, the number, the country code, the code and the otpRequestId from onOtpSent; the
     * device UUID is passed alongside the body.
     */
    private fun sendLoginRequest(msisdn: String?, countryCode: String?, otp: String?) {
        AnalyticsTracker.loginMsisdn = msisdn
        val otpLoginRequestBody = MsisdnLoginRequestBody.create(
            requirePreferencesHelper(),
            msisdn,
            countryCode,
            otp,
            this.otpRequestId
        )
        showLoading()
        loginPresenter.requestLogin(
            otpLoginRequestBody,
            requirePreferencesHelper().getDeviceUuid()
        )
    }

    /**
     * Relies on toInt, so it accepts whatever Int parsing accepts: "004512" gives true, "12a4" and
     * "" give false, and a value outside Int range, such as eleven digits, throws and gives false.
     * A single leading sign also parses.
     */
    private fun isNumeric(str: String?): Boolean {
        if (str == null) {
            return false
        } else {
            var isNumeric = false
            if (!str.isEmpty()) {
                try {
                    str.toInt()
                    isNumeric = true
                } catch (nfe: NumberFormatException) {
                }
            }
            return isNumeric
        }
    }

    private fun showKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun showPhoneInput() {
        this.inputNumLayout.setVisibility(View.VISIBLE)
        this.inputOtpLayout.setVisibility(View.GONE)
    }

    private fun submitPhoneNumber() {
        val countryCode = countryCodePicker!!.getSelectedCountryCode()
        val phone = phoneEditText.getText().toString()
        var len = phone.length - 1
        var st = 0
        var fromStart = true
        // Trim leading and trailing characters up to and including space
        while (st <= len) {
            val b = phone[if (fromStart) st else len].code
            val isSpace = b <= 32
            if (fromStart) if (isSpace) st++ else fromStart = false
            else {
                if (!isSpace) break
                len--
            }
        }
        val trimmedPhone = phone.subSequence(st, len + 1).toString()

        // Only a validated number replaces msisdn; an invalid entry keeps the previous value and
        // only shows a toast.
        if (PhoneNumberValidator.isValid(trimmedPhone)) {
            this.msisdn = PhoneNumberValidator.formatNumber(countryCode, trimmedPhone)
            loginWithToken(this.msisdn)
            return
        }
        val msg = getString(R.string.enter_correct_phone_num_msg)
        showToast(msg)
    }

    override fun showToast(msg: String?) {
        DeviceUtils.showToast(activityOrNull(), msg)
    }

    private fun openPrivacyPolicy() {
        val intent = Intent(activityOrNull(), PrivacyPolicyActivity::class.java)
        startActivity(intent)
    }

    /**
     * Repeats the number-step request with the stored msisdn; it does nothing when no number has
     * been accepted yet.
     */
    private fun resendOtp() {
        loginWithToken(this.msisdn)
    }

    /**
     * Uses the fixed "BD" country code here rather than the picker's selection.
     */
    private fun verifyOtp() {
        val otp = getEnteredOtp()
        if (otp == null) {
            showToast("input valid otp")
        } else {
            sendLoginRequest(this.msisdn, "BD", otp)
        }
    }

    /**
     * Shows the number layout again but keeps msisdn and otpRequestId, and the phone field still
     * holds the previous entry.
     */
    private fun onWrongNumber() {
        showToast("Wrong number")
        showPhoneInput()
    }

    /**
     * Clears all six fields so a resent code is typed from scratch. Clearing fires the watchers,
     * but each field is then empty, so focus does not move until the explicit request on the first
     * field below.
     */
    private fun showOtpInput() {
        inputNumLayout.setVisibility(View.GONE)
        inputOtpLayout.setVisibility(View.VISIBLE)

        otpTitle.setText(requireContext().getString(R.string.sms_sent_enter) + " " + msisdn)
        otpDigit1.setText("")
        otpDigit2.setText("")
        otpDigit3.setText("")
        otpDigit4.setText("")
        otpDigit5.setText("")
        otpDigit6.setText("")

        otpDigit1.requestFocus()
        showKeyboard()
        AnalyticsLogger.logScreen(requireActivity(), "page_login_otp", null)
    }

    companion object {
        /**
         * Single fragment cached in the companion; getOrCreateFragment fills it, and onDestroy of
         * that same fragment empties it.
         */
        private var instance: OtpLoginFragment? = null

        /**
         * Always returns the same cached instance once it has been made, for as long as the
         * companion holds it (until that fragment is destroyed).
         */
        fun getOrCreateFragment(): Fragment? {
            if (instance == null) {
                instance = OtpLoginFragment()
            }
            return instance
        }

        /**
         * The activity must be non-null: it is asserted with !!, so a null argument throws
         * NullPointerException.
         */
        fun hideKeyboard(activity: Activity?) {
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            //Find the currently focused view, so we can grab the correct window token from it.
            var view = activity.currentFocus

            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(activity)
            }
            imm.hideSoftInputFromWindow(view!!.windowToken, 0)
        }
    }
}
