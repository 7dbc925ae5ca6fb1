/*
 * Inflates the overlay merge layout straight into a caller's view group and binds its four views
 * from there. A merge layout has no root of its own, so the parent itself becomes the binding's
 * root. bind searches that parent for the bars and labels and throws when any is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alberia.bioscope.R;

/**
 * View binding of the merge layout overlay: the brightness and volume bars and their labels,
 * inflated into a parent view.
 */
public final class OverlayBinding {

    /**
     * The parent the overlay was merged into, not a view of the layout itself, so getRoot returns
     * the caller's own container.
     */
    private final ViewGroup rootView;
    public final ProgressBar brightnessProgressBar;
    public final TextView brightnessText;
    public final ProgressBar volumeProgressBar;
    public final TextView volumeText;

    private OverlayBinding(ViewGroup rootView, ProgressBar brightnessProgressBar, TextView brightnessText,
                           ProgressBar volumeProgressBar, TextView volumeText) {
        this.rootView = rootView;
        this.brightnessProgressBar = brightnessProgressBar;
        this.brightnessText = brightnessText;
        this.volumeProgressBar = volumeProgressBar;
        this.volumeText = volumeText;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout into parent, which must not be null (the layout is a merge).
     */
    public static OverlayBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Checked first so the failure names parent rather than coming from inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Each call adds another set of overlay children to parent, and findViewById in bind then
        // returns the first match, so call it once per parent.
        inflater.inflate(R.layout.overlay, parent);
        return bind(parent);
    }

    /**
     * Binds the views of the layout already inflated into rootView.
     */
    public static OverlayBinding bind(View rootView) {
        ProgressBar brightnessProgressBar = rootView.findViewById(R.id.brightnessProgressBar);
        TextView brightnessText = rootView.findViewById(R.id.brightnessText);
        ProgressBar volumeProgressBar = rootView.findViewById(R.id.volumeProgressBar);
        TextView volumeText = rootView.findViewById(R.id.volumeText);
        if (brightnessProgressBar == null || brightnessText == null || volumeProgressBar == null || volumeText == null) {
            throw new NullPointerException("Missing required view in layout overlay");
        }
        return new OverlayBinding((ViewGroup) rootView, brightnessProgressBar, brightnessText, volumeProgressBar,
                volumeText);
    }
}
