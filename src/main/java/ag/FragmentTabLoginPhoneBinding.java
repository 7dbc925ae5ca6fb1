/*
 * Holds the phone login layout's views in two groups, found by id under root with no observable
 * fields tracked. The first group is the country code picker, the phone input and the submit
 * button. The second is the OTP layout, its phone number label, six one-digit inputs and the
 * verify, resend and wrong-number buttons.
 */
package ag;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberia.bioscope.R;

import com.hbb20.CountryCodePicker;

/**
 * Binding of layout fragment_tab_login_phone.
 */
public class FragmentTabLoginPhoneBinding extends ViewDataBinding {

    public final CountryCodePicker countryCodePicker;
    public final LinearLayout phoneInputLayout;
    public final EditText phoneInput;
    public final Button submitButton;
    /**
     * phoneInputLayout and otpInputLayout are only looked up here; which of them is shown is set
     * by the caller.
     */
    public final LinearLayout otpInputLayout;
    public final TextView phoneNumberLabel;
    /**
     * The six OTP digits are separate EditTexts, so joining them into one code and moving focus
     * between them is left to the caller.
     */
    public final EditText otpDigit1;
    public final EditText otpDigit2;
    public final EditText otpDigit3;
    public final EditText otpDigit4;
    public final EditText otpDigit5;
    public final EditText otpDigit6;
    public final Button verifyButton;
    public final Button resendButton;
    public final Button wrongNumberButton;

    public FragmentTabLoginPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The picker is found like any other view; a missing id leaves it, and any other field,
        // null.
        countryCodePicker = root.findViewById(R.id.countryCodePicker);
        phoneInputLayout = root.findViewById(R.id.phoneInputLayout);
        phoneInput = root.findViewById(R.id.phoneInput);
        submitButton = root.findViewById(R.id.submitButton);
        otpInputLayout = root.findViewById(R.id.otpInputLayout);
        phoneNumberLabel = root.findViewById(R.id.phoneNumberLabel);
        otpDigit1 = root.findViewById(R.id.otpDigit1);
        otpDigit2 = root.findViewById(R.id.otpDigit2);
        otpDigit3 = root.findViewById(R.id.otpDigit3);
        otpDigit4 = root.findViewById(R.id.otpDigit4);
        otpDigit5 = root.findViewById(R.id.otpDigit5);
        otpDigit6 = root.findViewById(R.id.otpDigit6);
        verifyButton = root.findViewById(R.id.verifyButton);
        resendButton = root.findViewById(R.id.resendButton);
        wrongNumberButton = root.findViewById(R.id.wrongNumberButton);
    }
}
