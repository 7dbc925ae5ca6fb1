/*
 * Holds the coupon tab's prompt text, coupon input and apply and skip buttons, found by id under
 * root when the binding is built. The 0 given to super means no observable fields are tracked.
 * Nothing here reads or checks couponEditText's text; that is up to the caller.
 */
package ag;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberia.bioscope.R;

/**
 * Binding of layout fragment_tab_apply_coupon.
 */
public class FragmentTabApplyCouponBinding extends ViewDataBinding {

    public final TextView premiumPromptText;
    public final EditText couponEditText;
    public final Button applyButton;
    public final Button skipButton;

    public FragmentTabApplyCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        premiumPromptText = root.findViewById(R.id.premiumPromptText);
        couponEditText = root.findViewById(R.id.couponEditText);
        applyButton = root.findViewById(R.id.applyButton);
        skipButton = root.findViewById(R.id.skipButton);
    }
}
