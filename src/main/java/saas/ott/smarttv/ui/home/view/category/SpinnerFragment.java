/*
 * Shows an indeterminate progress bar as a placeholder while CategoryFragment loads its rows.
 * CategoryFragment adds it over the main frame and removes it later.
 */
package saas.ott.smarttv.ui.home.view.category;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alberia.bioscope.R;

public class SpinnerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Create a progress bar to display while the list loads
        ProgressBar progressBar = new ProgressBar(requireContext());
        // The 100 x 100 px centred size and the colour tint apply only when the container is a
        // FrameLayout; otherwise the bar keeps its default layout and colour. MULTIPLY tints the
        // indeterminate drawable with the progress_bar colour.
        if (container instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    100, 100, Gravity.CENTER
            );
            progressBar.setLayoutParams(layoutParams);
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(requireContext(), R.color.progress_bar),
                    PorterDuff.Mode.MULTIPLY);
        }
        return progressBar;
    }
}
