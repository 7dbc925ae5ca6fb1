/*
 * Inflates multipart_vod with no parent and keeps only its root; unlike the other bindings it
 * looks up no child views and exposes nothing but getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.alberia.bioscope.R;

/**
 * View binding of multipart_vod, the series screen's activity layout: a navigation host
 * (navHostFragmentContent) that shows the series graph.
 */
public final class MultipartVodBinding {

    private final View rootView;

    private MultipartVodBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static MultipartVodBinding inflate(LayoutInflater inflater) {
        return new MultipartVodBinding(inflater.inflate(R.layout.multipart_vod, null, false));
    }
}
