/*
 * Holds the splash layout's logo image and two text views, each looked up once by id under the
 * given root. The 0 passed to super means the binding tracks no observable fields. A view missing
 * from the layout leaves its field null.
 */
package ag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberia.bioscope.R;

/**
 * Binding of layout activity_splash.
 */
public class ActivitySplashBinding extends ViewDataBinding {

    public final ImageView imageLogo;
    public final TextView textVersion;
    public final TextView textRestrictionMessage;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        imageLogo = root.findViewById(R.id.imageLogo);
        textVersion = root.findViewById(R.id.textVersion);
        textRestrictionMessage = root.findViewById(R.id.textRestrictionMessage);
    }
}
