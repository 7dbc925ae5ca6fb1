package ag;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_tab_login_phone.
 */
public class FragmentTabLoginPhoneBinding extends ViewDataBinding {

    public FragmentTabLoginPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
