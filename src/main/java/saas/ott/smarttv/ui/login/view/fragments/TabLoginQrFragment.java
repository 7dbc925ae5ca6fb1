/*
 * Shows a login code both as text and as a QR image on the QR tab, driven by the CodeListener
 * callbacks. showCode acts only while no code text is shown: it starts the loading indicator,
 * hides the QR area and hands off to updateCode. updateCode writes the text, renders the code into
 * a bitmap through generateQrBitmap, shows the bitmap, makes the QR area visible and hides the
 * loading indicator. Both callbacks return early unless the fragment is resumed, visible and
 * added, and every binding access is null-checked because onDestroyView clears it.
 * Companion.getInstance reuses the fragment kept in the static field.
 */
package saas.ott.smarttv.ui.login.view.fragments;

import ag.TabLoginQrFragmentBinding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alberia.bioscope.R;

import di.DeviceUtils;
import di.Logger;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import saas.ott.smarttv.ui.base.BaseFragment;

import com.google.zxing.common.BitMatrix;

import xg.CodeListener;

public final class TabLoginQrFragment extends BaseFragment implements CodeListener {
    private static TabLoginQrFragment instance;
    public static final Companion Companion = new Companion();
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that window.
     */
    private TabLoginQrFragmentBinding binding;

    @Override
    public int getLayoutResId() { return R.layout.fragment_tab_login_qr; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (TabLoginQrFragmentBinding) DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        Logger.logFragmentEntry(BaseFragment.Companion.getLogTag(), this.getSimpleClassName());

        TabLoginQrFragmentBinding tabLoginQrFragmentBinding = this.binding;
        return tabLoginQrFragmentBinding != null ? tabLoginQrFragmentBinding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Encodes content as a QR code and turns the matrix into a bitmap with one pixel per matrix
     * cell. If the writer rejects the input with IllegalArgumentException, it shows a toast and
     * returns null. A WriterException goes up to the caller.
     */
    public final Bitmap generateQrBitmap(String content) throws WriterException {
        BitMatrix bitMatrix;
        try {
            // Asks for 1000 by 1000 with no encode hints, so the writer uses its defaults. The
            // real width and height are read back from the matrix rather than assumed.
            bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 1000, 1000, null);
        } catch (IllegalArgumentException unused) {
            DeviceUtils.showToast(requireContext(), "Something wrong!");
            return null;
        }

        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        // The buffer is row-major: cell (x, y) goes to index y * width + x. For example, x=3, y=2
        // in a 1000-wide matrix gives 2003.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int rowOffset = y * width;
            for (int x = 0; x < width; x++) {
                // Set cells get MEASURED_STATE_MASK, which is 0xFF000000, opaque black as a
                // colour. Unset cells get -1, which as ARGB is 0xFFFFFFFF, opaque white.
                pixels[rowOffset + x] = bitMatrix.get(x, y) ? View.MEASURED_STATE_MASK : -1;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the pixel array has no padding between rows.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    @Override
    public void showCode(String code, String timer) {
        if (!isResumed()
                || !isVisible()
                || !isAdded())
            return;

        CharSequence text = null;
        if (this.binding != null) {
            TextView textView = this.binding.codeText;
            if (textView != null) {
                text = textView.getText();
            }
        }
        // An empty text view counts as no code shown, so only the first code starts the
        // loading-and-render path. Any later code must come in through updateCode.
        boolean textNotPresent = text == null || text.length() == 0;

        // Only build the QR code if none is shown yet.
        if (textNotPresent) {
            // Paired with the hideLoading call near the end of updateCode.
            showLoading();

            TabLoginQrFragmentBinding tabLoginQrFragmentBinding = this.binding;
            View view = null;
            if (tabLoginQrFragmentBinding != null) {
                view = tabLoginQrFragmentBinding.qrLayout;
            } else {
                view = null;
            }
            if (view != null) {
                // INVISIBLE, so the QR area keeps its space while loading is shown.
                // updateCode makes it visible again.
                view.setVisibility(View.INVISIBLE);
            }
            // updateCode checks the lifecycle guard again, which has already passed here, and then
            // renders the QR image.
            updateCode(code);
        }
    }

    @Override
    public void updateCode(String code) {

        TextView textView;

        if (!isResumed()
                || !isVisible()
                || !isAdded())
            return;

        TabLoginQrFragmentBinding tabLoginQrFragmentBinding = this.binding;
        if (tabLoginQrFragmentBinding != null) {
            textView = tabLoginQrFragmentBinding.codeText;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(code);
        }
        // The text is set before the bitmap is built, so the code is shown even when encoding
        // throws.
        try {
            Bitmap bitmap = generateQrBitmap(code);
            TabLoginQrFragmentBinding imageBinding = this.binding;
            if (imageBinding != null) {
                AppCompatImageView imageView = imageBinding.qrImage;
                if (imageView != null) {
                    // If generateQrBitmap returned null, this clears the image.
                    imageView.setImageBitmap(bitmap);
                }
            }
            TabLoginQrFragmentBinding layoutBinding = this.binding;
            if (layoutBinding != null) {
                View qrLayout = layoutBinding.qrLayout;
                if (qrLayout != null) {
                    // Reverses the INVISIBLE set in showCode.
                    qrLayout.setVisibility(View.VISIBLE);
                }
            }
            hideLoading();
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates the fragment only when the static field is null, and otherwise returns the
         * stored one.
         */
        public final Fragment getInstance() {
            if (TabLoginQrFragment.getCurrentInstance() == null) {
                TabLoginQrFragment.setCurrentInstance(new TabLoginQrFragment());
            }
            return TabLoginQrFragment.getCurrentInstance();
        }
    }

    public static final TabLoginQrFragment getCurrentInstance() {
        return instance;
    }

    /**
     * Accepts null, which makes the next getInstance call build a new fragment.
     */
    public static final void setCurrentInstance(TabLoginQrFragment tabLoginQrFragment) {
        instance = tabLoginQrFragment;
    }
}
