/*
 * Holds the QR login tab's code text, QR container and QR image, found by id under root. qrLayout
 * is typed as a plain View, and the binding sets neither the code nor the image itself.
 */
package ag;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alberia.bioscope.R;

/**
 * Binding of layout fragment_tab_login_qr.
 */
public class TabLoginQrFragmentBinding extends ViewDataBinding {

    public final TextView codeText;
    public final View qrLayout;
    public final AppCompatImageView qrImage;

    public TabLoginQrFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        codeText = root.findViewById(R.id.codeText);
        qrLayout = root.findViewById(R.id.qrLayout);
        qrImage = root.findViewById(R.id.qrImage);
    }
}
