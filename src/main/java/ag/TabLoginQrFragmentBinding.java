package ag;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_tab_login_qr.
 */
public class TabLoginQrFragmentBinding extends ViewDataBinding {

    public TabLoginQrFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
