/*
 * Holds the single codeText view of the online login tab, found by id under root. The binding
 * tracks no observable fields and never shows a code itself.
 */
package ag;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberia.bioscope.R;

/**
 * Binding of layout fragment_tab_login_online.
 */
public class TabLoginOnlineFragmentBinding extends ViewDataBinding {

    public final TextView codeText;

    public TabLoginOnlineFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        codeText = root.findViewById(R.id.codeText);
    }
}
