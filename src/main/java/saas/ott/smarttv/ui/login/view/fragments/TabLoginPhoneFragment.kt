/*
 * Runs the phone-number login screen as two views in one layout: a phone input step and an OTP
 * step, swapped by toggling visibility. Submitting the number builds the full number from the
 * picked country code and asks the presenter to send a token. A successful send arrives in
 * onOtpSent, which stores the OTP reference and shows the OTP step. Verify joins the first four
 * digit boxes and sends a login request that carries that stored reference. Phone number and OTP
 * reference are kept in fields that outlive the view, because getFragment hands out one shared
 * instance.
 */
package saas.ott.smarttv.ui.login.view.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alberia.bioscope.R
import ag.FragmentTabLoginPhoneBinding
import repository.OtpRequestHelper
import di.AnalyticsLogger
import di.AppConfig
import di.DeviceUtils
import di.Logger
import rf.AnalyticsTracker
import saas.ott.smarttv.data.BaseErrorRes
import saas.ott.smarttv.ui.base.BaseFragment
import saas.ott.smarttv.ui.login.model.MsisdnLoginRequestBody
import com.alberia.bioscope.login.otplogin.model.GpOtpResponse as SentGpOtpRes
import yg.OtpLoginView
import zg.OtpLoginPresenter

class TabLoginPhoneFragment : BaseFragment(), OtpLoginView {

    /**
     * Nulled in onDestroyView, and every access goes through binding?, so presenter callbacks that
     * arrive after the view is gone leave no views to update.
     */
    private var binding: FragmentTabLoginPhoneBinding? = null
    private var trimmedPhone: String? = null
    private var fullPhoneNumber: String? = null
    private lateinit var otpLoginPresenter: OtpLoginPresenter
    private var selectedCountryCode: String? = null
    /**
     * Set from the OTP transaction id in onOtpSent and sent with the login request, so verifying
     * before any successful send passes null.
     */
    private var otpReference: String? = null
    private val TAG = "TabLoginPhoneFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.lifecycleScope?.launchWhenResumed { }
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_tab_login_phone
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setupViews below must run before any click can reach a handler, because it initializes
        // the lateinit presenter used by submit, resend and verify.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        Logger.log(BaseFragment.getPageNameKey(), simpleClassName)
        setupViews()
        bindClickListeners()
        // Once per view, however often the OTP step is shown. Each watcher moves focus forward
        // only when its box holds text.
        addOtpFieldWatchers()
        Logger.log(BaseFragment.getPageNameKey(), simpleClassName)
        AnalyticsLogger.logEvent(requireActivity(), "page_login_phone", null)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the view is released; the fragment instance and its phone and OTP fields stay alive
        // for the next view.
        binding = null
    }

    private fun bindClickListeners() {

        binding?.countryCodePicker?.setOnClickListener {
            openCountryPicker(it)
        }

        binding?.submitButton?.setOnClickListener {
            onSubmitClicked(it)
        }

        binding?.resendButton?.setOnClickListener {
            onResendClicked(it)
        }

        binding?.verifyButton?.setOnClickListener {
            onVerifyClicked(it)
        }

        binding?.wrongNumberButton?.setOnClickListener {
            onWrongNumberClicked(it)
        }

    }

    companion object {

        private var instance: TabLoginPhoneFragment? = null

        /**
         * Creates the fragment on first call and returns that same object afterwards, so every
         * caller shares its fields.
         */
        fun getFragment(): Fragment? {
            return instance ?: TabLoginPhoneFragment().also { instance = it }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view starts on the phone step, even if the last view was left on the OTP step.
        showPhoneInputState()
    }



    private fun openCountryPicker(view: View) {
        binding?.countryCodePicker?.launchCountrySelectionDialog()
    }

    private fun onSubmitClicked(view: View) {
        submitPhoneNumber()
    }

    private fun onResendClicked(view: View) {
        resendOtp()
    }

    private fun onVerifyClicked(view: View) {
        verifyOtp()
    }

    private fun onWrongNumberClicked(view: View) {
        onWrongNumber()
    }


    private fun addOtpFieldWatchers() {

        binding?.otpDigit1?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    binding?.otpDigit2?.requestFocus()
                }
            }
        })

        binding?.otpDigit2?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    binding?.otpDigit3?.requestFocus()
                }

            }
        })

        binding?.otpDigit3?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    binding?.otpDigit4?.requestFocus()
                }

            }
        })

        binding?.otpDigit4?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                var numberOfEnteredNumber = s.toString().length

            }
        })

        binding?.otpDigit5?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    binding?.otpDigit6?.requestFocus()
                }

            }
        })

        binding?.otpDigit6?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    binding?.verifyButton?.requestFocus()
                }

            }
        })
    }

    private val enteredOTP: String?
        get() {

            // With a null binding the concatenation yields the text "nullnullnullnull", which
            // isNumeric rejects. Only boxes one to four are read, matching the four boxes left
            // visible in showOtpInputState.
            val enteredOtp =
                "" + binding?.otpDigit1?.text + binding?.otpDigit2?.text + binding?.otpDigit3?.text + binding?.otpDigit4?.text

            // The joined string is returned, not the parsed Int, so leading zeros survive: boxes
            // 0,0,4,2 give "0042".
            return if (isNumeric(enteredOtp)) enteredOtp else null
        }


    private fun setupViews() {
        // Stays as this marker until sendLoginRequest replaces it with the number being logged in.
        AnalyticsTracker.loginMsisdn = "not_set"
        // Passes this fragment as the OtpLoginView, so the presenter can report OTP results back
        // through onOtpSent and onOtpFailed.
        otpLoginPresenter = OtpLoginPresenter(
            TabLoginFragment.getInstance() as TabLoginFragment, OtpRequestHelper(), this
        )

        // Prefill a test phone number in test builds
        if (DeviceUtils.isTestBuild()) {
            // Flags are checked in order; the third number is used when neither of the first two
            // flags is set.
            if (DeviceUtils.useFirstTestNumber()) {
                binding?.phoneInput?.setText("1711111111")
            } else if (DeviceUtils.useSecondTestNumber()) {
                binding?.phoneInput?.setText("1555555555")
            } else {
                binding?.phoneInput?.setText("1333333333")
            }
        }

        // Chooses a color resource, then resolves it and sets it as the text color of the country
        // selection dialog.
        val countryCodeBackgroundColor = if (DeviceUtils.useDarkDialogText()) {
            R.color.black
        } else {
            R.color.white
        }

        binding?.countryCodePicker?.setDialogTextColor(
            ContextCompat.getColor(
                requireContext(),
                countryCodeBackgroundColor
            )
        )

    }

    /**
     * Accepts any string that Int parsing accepts, so a value too large for Int returns false.
     */
    private fun isNumeric(str: String?): Boolean {
        return if (str.isNullOrEmpty()) {
            false
        } else try {
            str.toInt()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    private fun sendLoginRequest(phoneNumber: String, countryCode: String, otp : String) {

        AnalyticsTracker.loginMsisdn = phoneNumber

        // The OTP reference from the last successful send goes in with the code, tying this login
        // to that OTP.
        val request = MsisdnLoginRequestBody.create(
            preferencesHelper,
            phoneNumber,
            countryCode,
            otp,
            otpReference
        )

        // Loading is shown before the presenter call, and the device UUID comes from the same
        // preferencesHelper used to build the request.
        showLoading()
        otpLoginPresenter.login(request, preferencesHelper.getDeviceUuid())
    }


    private fun verifyCustomToken(fullPhoneNumber: String?) {
        // Null or empty numbers send nothing and show no loading, so the screen stays as it is.
        fullPhoneNumber?.let { phone ->
            if (phone.isNotEmpty()) {
                showLoading()
                otpLoginPresenter.verifyToken(
                    phone,
                    AppConfig.clientId,
                    "CUSTOM_TOKEN_V1"
                )
            }
        }
    }

    private fun showKeyboard() {
        val imm: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Requests the soft keyboard with SHOW_FORCED so the user can type into the first OTP box
        // at once.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun showPhoneInputState() {
        binding?.phoneInputLayout?.visibility = View.VISIBLE
        // INVISIBLE keeps the OTP layout's space, so the phone layout does not shift when the
        // steps swap.
        binding?.otpInputLayout?.visibility = View.INVISIBLE
    }

    private fun showOtpInputState() {
        binding?.otpInputLayout?.requestFocus()
        binding?.otpInputLayout?.visibility = View.VISIBLE
        binding?.phoneInputLayout?.visibility = View.INVISIBLE
        // Boxes five and six are hidden but still cleared below, so only four digits are entered.
        binding?.otpDigit5?.visibility = View.GONE
        binding?.otpDigit6?.visibility = View.GONE

        binding?.phoneNumberLabel?.text = fullPhoneNumber
        // Clearing fires the watchers with empty text, which moves no focus; focus is then placed
        // on the first box explicitly.
        binding?.otpDigit1?.setText("")
        binding?.otpDigit2?.setText("")
        binding?.otpDigit3?.setText("")
        binding?.otpDigit4?.setText("")
        binding?.otpDigit5?.setText("")
        binding?.otpDigit6?.setText("")
        binding?.otpDigit1?.requestFocus()

        showKeyboard()
        AnalyticsLogger.logEvent(requireActivity(), "page_login_otp", null)
    }

    private fun submitPhoneNumber() {

        selectedCountryCode = binding?.countryCodePicker?.selectedCountryCode
        val rawPhone = binding?.phoneInput?.text

        // Strips spaces and control characters at both ends only; inner spaces are kept.
        trimmedPhone = rawPhone.toString().trim { it <= ' ' }

        // Joins the two without a separator, e.g. country code "12" and phone "345" give "12345".
        fullPhoneNumber = selectedCountryCode + trimmedPhone
        verifyCustomToken(fullPhoneNumber)
    }

    private fun resendOtp() {
        // Sends again for the stored number. On success onOtpSent overwrites the OTP reference and
        // clears the boxes.
        verifyCustomToken(fullPhoneNumber)
    }

    private fun verifyOtp() {

        val otp = enteredOTP

        if (otp == null) {
            showToast("input valid otp")
        } else {
            // Relies on submitPhoneNumber having set fullPhoneNumber first; a null value throws
            // here.
            sendLoginRequest(fullPhoneNumber!!, "BD", otp)
        }
    }

    private fun onWrongNumber() {
        showToast("Wrong number")
        // Stored phone number and OTP reference stay until the next submit replaces them.
        showPhoneInputState()
    }

    override fun onOtpSent(otp: SentGpOtpRes) {
        hideLoading()
        showToast("OTP send successfully")
        otpReference = otp.data.otpTransactionId
        // The reference is stored before the OTP step is shown, so a verify tap on that step uses
        // this send's id.
        showOtpInputState()

    }

    override fun onOtpFailed(baseErrorRes: BaseErrorRes) {
        hideLoading()

        if (baseErrorRes.statusCode === 200) {
            showToast("OTP send failed")
        }

        // Shown on every failure, after hiding the loading started by verifyCustomToken.
        showToast(baseErrorRes.message)

    }
}
