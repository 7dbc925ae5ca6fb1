package com.alberia.bioscope.details.view;

import android.view.View;

import com.mirevio.custom_leanback.widget.d1;
import com.mirevio.custom_leanback.widget.s;
import com.mirevio.custom_leanback.widget.u0;
import com.alberia.bioscope.R;

/**
 * Overview row presenter that colours the detail container and hides the actions area.
 */
public class DetailsOverviewRowPresenter extends s {

    public DetailsOverviewRowPresenter(u0 detailsPresenter, com.mirevio.custom_leanback.widget.i_2 logoPresenter) {
        super(detailsPresenter, logoPresenter);
    }

    @Override protected void w(d1.b vh, Object item) {
        super.w(vh, item);

        View containerViewLocal = ((s.d_2) vh).u();

        // The actions background gets its colour and is then set to GONE. Only the container
        // colour is visible.
        containerViewLocal.setBackgroundColor(M());

        // Set background color for overview Actions container
        containerViewLocal.findViewById(
                R.id.details_overview_actions_background).setBackgroundColor(L());

        // Hide the overview Actions container
        containerViewLocal.findViewById(R.id.details_overview_actions_background).setVisibility(View.GONE);
    }



}
