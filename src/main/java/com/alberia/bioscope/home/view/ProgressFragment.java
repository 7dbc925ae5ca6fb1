/*
 * Supplies a bare spinning ProgressBar as the fragment's whole view, sized 100 by 100 pixels and
 * centred when the container is a FrameLayout.
 */
package com.alberia.bioscope.home.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class ProgressFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProgressBar progressBar = new ProgressBar(container.getContext());
        // Other container types keep the bar's default layout. The container must not be null,
        // since its context is used above.
        if (container instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(100, 100, Gravity.CENTER);
            progressBar.setLayoutParams(layoutParams);
        }

        return progressBar;
    }
}
