package com.alberia.bioscope.details.view;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirevio.custom_leanback.widget.j_2;
import com.mirevio.custom_leanback.widget.s;
import com.mirevio.custom_leanback.widget.u0;
import com.alberia.bioscope.R;
import com.alberia.bioscope.details.model.ContentDetails;
import com.alberia.bioscope.details.model.Embedded;

/**
 * Binds the logo and the short synopsis of a details overview row.
 */
public class DetailsOverviewDescriptionPresenter extends com.mirevio.custom_leanback.widget.i_2 {

    @Override
    public u0.a e(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_logo_details, parent, false);
        return new DescriptionViewHolder(view);
    }

    /**
     * The item is cast to j_2 without a check. The description comes from ContentDetails directly
     * or from Embedded's content. Any other type keeps the previous text.
     */
    @Override
    public void c(u0.a viewHolder, Object item) {
        j_2 dor = (j_2) item;
        DescriptionViewHolder vh = (DescriptionViewHolder) viewHolder;
        vh.setLogo(dor.f());
        if (dor.g() instanceof ContentDetails) {
            if (((ContentDetails) dor.g()).getSynopsis() != null && ((ContentDetails) dor.g()).getSynopsis().getShortSynopsis() != null) {
                vh.setDescription(((ContentDetails) dor.g()).getSynopsis().getShortSynopsis());
            }
        }
        if (dor.g() instanceof Embedded) {
            // The Embedded branch requires getContent() to be non-null; only the synopsis is
            // null-checked.
            if (((Embedded) dor.g()).getContent().getSynopsis() != null && ((Embedded) dor.g()).getContent().getSynopsis().getShortSynopsis() != null) {
                vh.setDescription(((Embedded) dor.g()).getContent().getSynopsis().getShortSynopsis());
            }
        }
        vh.getRowPresenter().O(vh.getRowViewHolder());

    }

    /**
     * Holds the logo image and description text views inflated from vh_logo_details.
     */
    static class DescriptionViewHolder extends com.mirevio.custom_leanback.widget.i_2.a {
        private ImageView logoView;
        private TextView descriptionView;

        public DescriptionViewHolder(View view) {
            super(view);
            logoView = (ImageView) view.findViewById(R.id.image_logo);
            descriptionView = (TextView) view.findViewById(R.id.text_view_details);
        }




        public void setDescription(String url) {
            descriptionView.setText(url+url+url+url+url+url);
        }

        public void setLogo(Drawable drawable) {
            logoView.setImageDrawable(drawable);
        }

        public s getRowPresenter() {
            return c;
        }

        public s.d_2 getRowViewHolder() {
            return d;
        }
    }
}
