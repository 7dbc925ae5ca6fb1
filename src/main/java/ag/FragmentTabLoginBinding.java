/*
 * Holds the login tab strip's three tab buttons, the skip button, the instruction and timer texts
 * and the tabContainer FrameLayout. Each is found once by id under root, and the binding tracks no
 * observable fields, which is the 0 given to super. It attaches nothing, so placing tab content
 * into tabContainer and updating timerText are the caller's job. A missing id leaves its field
 * null.
 */
package ag;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberia.bioscope.R;

/**
 * Binding of layout fragment_tab_login.
 */
public class FragmentTabLoginBinding extends ViewDataBinding {

    public final Button tabQrButton;
    public final Button tabOnlineButton;
    public final Button tabPhoneButton;
    public final Button skipButton;
    public final TextView instructionText;
    public final TextView timerText;
    public final FrameLayout tabContainer;

    public FragmentTabLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tabQrButton = root.findViewById(R.id.tabQrButton);
        tabOnlineButton = root.findViewById(R.id.tabOnlineButton);
        tabPhoneButton = root.findViewById(R.id.tabPhoneButton);
        skipButton = root.findViewById(R.id.skipButton);
        instructionText = root.findViewById(R.id.instructionText);
        timerText = root.findViewById(R.id.timerText);
        tabContainer = root.findViewById(R.id.tabContainer);
    }
}
