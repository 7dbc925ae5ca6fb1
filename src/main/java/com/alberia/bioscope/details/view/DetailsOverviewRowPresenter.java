/*
 * Full-width details overview row presenter that, after the base binding, paints the overview view
 * with the presenter's background color and hides the actions area.
 */
package com.alberia.bioscope.details.view;

import android.view.View;

import saas.ott.custom_leanback.widget.RowPresenter;
import saas.ott.custom_leanback.widget.FullWidthDetailsOverviewRowPresenter;
import saas.ott.custom_leanback.widget.Presenter;
import com.alberia.bioscope.R;

public class DetailsOverviewRowPresenter extends FullWidthDetailsOverviewRowPresenter {

    public DetailsOverviewRowPresenter(Presenter detailsPresenter, saas.ott.custom_leanback.widget.DetailsOverviewLogoPresenter logoPresenter) {
        super(detailsPresenter, logoPresenter);
    }

    /**
     * super runs first so the overview view is bound. The actions background is then colored and
     * set to GONE, so nothing inside that container is shown.
     */
    @Override protected void onBindRowViewHolder(RowPresenter.ViewHolder vh, Object item) {
        super.onBindRowViewHolder(vh, item);

        View containerViewLocal = ((FullWidthDetailsOverviewRowPresenter.ViewHolder) vh).getOverviewView();

        containerViewLocal.setBackgroundColor(getBackgroundColor());

        // Set background color for overview Actions container
        containerViewLocal.findViewById(
                R.id.details_overview_actions_background).setBackgroundColor(getActionsBackgroundColor());

        // Hide the overview Actions container
        containerViewLocal.findViewById(R.id.details_overview_actions_background).setVisibility(View.GONE);
    }



}
