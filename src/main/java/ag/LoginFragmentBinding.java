/*
 * Holds the login screen's button, hint and footer text views, found by id under root when the
 * binding is built. The 0 passed to super means no observable fields are tracked, and nothing here
 * sets text or listeners.
 */
package ag;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberia.bioscope.R;

/**
 * Binding of layout fragment_login.
 */
public class LoginFragmentBinding extends ViewDataBinding {

    public final Button loginButton;
    public final TextView loginHint;
    public final TextView footerText;

    public LoginFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        loginButton = root.findViewById(R.id.loginButton);
        loginHint = root.findViewById(R.id.loginHint);
        footerText = root.findViewById(R.id.footerText);
    }
}
