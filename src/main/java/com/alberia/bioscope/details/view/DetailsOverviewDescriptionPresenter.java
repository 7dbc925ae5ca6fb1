/*
 * Inflates the logo layout and binds a details overview row's drawable and short synopsis into it.
 * Binding ends by notifying the parent full-width row presenter, reached through fields the view
 * holder inherits from the base logo presenter's ViewHolder.
 */
package com.alberia.bioscope.details.view;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import saas.ott.custom_leanback.widget.DetailsOverviewRow;
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter;
import saas.ott.custom_leanback.widget.Presenter;
import com.alberia.bioscope.R;
import com.alberia.bioscope.details.model.ContentDetails;
import com.alberia.bioscope.details.model.Embedded;

/**
 * Binds the logo and the short synopsis of a details overview row.
 */
public class DetailsOverviewDescriptionPresenter extends saas.ott.custom_leanback.widget.DetailsOverviewLogoPresenter {

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated against the parent for its layout parameters but not attached to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_logo_details, parent, false);
        return new DescriptionViewHolder(view);
    }

    /**
     * The item is cast to DetailsOverviewRow without a check. The description comes from
     * ContentDetails directly or from Embedded's content. Any other type keeps the previous text.
     */
    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        DetailsOverviewRow dor = (DetailsOverviewRow) item;
        DescriptionViewHolder vh = (DescriptionViewHolder) viewHolder;
        // The logo is the row's image drawable, which DetailsFragment sets from the loaded bitmap
        // or from the error drawable.
        vh.setLogo(dor.getImageDrawable());
        if (dor.getItem() instanceof ContentDetails) {
            if (((ContentDetails) dor.getItem()).getSynopsis() != null && ((ContentDetails) dor.getItem()).getSynopsis().getShortSynopsis() != null) {
                vh.setDescription(((ContentDetails) dor.getItem()).getSynopsis().getShortSynopsis());
            }
        }
        // For Embedded, getContent must be non-null. A null synopsis or a null short text leaves
        // the description unchanged.
        if (dor.getItem() instanceof Embedded) {
            if (((Embedded) dor.getItem()).getContent().getSynopsis() != null && ((Embedded) dor.getItem()).getContent().getSynopsis().getShortSynopsis() != null) {
                vh.setDescription(((Embedded) dor.getItem()).getContent().getSynopsis().getShortSynopsis());
            }
        }
        // Runs after both the logo and the description are set, so the row presenter sees a fully
        // bound logo view.
        vh.getRowPresenter().notifyOnBindLogo(vh.getRowViewHolder());

    }

    /**
     * Finds the logo image view and the description text view once, by id, in the inflated layout.
     */
    static class DescriptionViewHolder extends saas.ott.custom_leanback.widget.DetailsOverviewLogoPresenter.ViewHolder {
        private ImageView logoView;
        private TextView descriptionView;

        public DescriptionViewHolder(View view) {
            super(view);
            logoView = (ImageView) view.findViewById(R.id.image_logo);
            descriptionView = (TextView) view.findViewById(R.id.text_view_details);
        }




        /**
         * Shows the given string as plain description text. onBindViewHolder passes the short
         * synopsis.
         */
        public void setDescription(String url) {
            descriptionView.setText(url);
        }

        public void setLogo(Drawable drawable) {
            logoView.setImageDrawable(drawable);
        }

        /**
         * Expose the inherited parent presenter and row view holder so onBindViewHolder can notify
         * the row.
         */
        public FullWidthDetailsOverviewRowPresenter getRowPresenter() {
            return mParentPresenter;
        }

        public FullWidthDetailsOverviewRowPresenter.ViewHolder getRowViewHolder() {
            return mParentViewHolder;
        }
    }
}
