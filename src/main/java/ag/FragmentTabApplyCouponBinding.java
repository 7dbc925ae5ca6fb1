package ag;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_tab_apply_coupon.
 */
public class FragmentTabApplyCouponBinding extends ViewDataBinding {

    public FragmentTabApplyCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
