/*
 * Customises the full-width overview row. Each new row view holder gets the details background
 * colour for both the row and its actions area, and the actions background view is then hidden.
 */
package presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.alberia.bioscope.R;

import saas.ott.custom_leanback.widget.FullWidthDetailsOverviewRowPresenter;

/**
 * The details screen's overview row: the poster (ContentRowBinder) beside the texts and buttons
 * (DetailsContentPresenter), on the screen's background colour. The row has no leanback actions,
 * so their area is hidden.
 */
public class ContentRowPresenter extends FullWidthDetailsOverviewRowPresenter {

    public ContentRowPresenter(DetailsContentPresenter detailsPresenter, ContentRowBinder logoPresenter) {
        super(detailsPresenter, logoPresenter);
    }

    @Override
    protected androidx.leanback.widget.RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        // The colour is read from the parent's context each time a row holder is made, and it is
        // set before super creates the holder so the new row uses it.
        int background = ContextCompat.getColor(parent.getContext(), R.color.details_background);
        setBackgroundColor(background);
        setActionsBackgroundColor(background);
        androidx.leanback.widget.RowPresenter.ViewHolder holder = super.createRowViewHolder(parent);
        View actions = holder.view.findViewById(R.id.details_overview_actions_background);
        // The lookup may find nothing, in which case the holder is returned unchanged.
        if (actions != null) {
            actions.setVisibility(View.GONE);
        }
        return holder;
    }
}
