/*
 * Resizes the poster view created by DetailsOverviewLogoPresenter to the details poster width and
 * height dimensions before it is returned to the row.
 */
package presenter;

import android.view.View;
import android.view.ViewGroup;

import com.alberia.bioscope.R;

import saas.ott.custom_leanback.widget.DetailsOverviewLogoPresenter;

/**
 * Shows the details overview row's poster (the row's image) at the details card's size.
 */
public class ContentRowBinder extends DetailsOverviewLogoPresenter {

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Width and height come from dimension resources in pixels; the view's other layout params
        // are kept.
        params.width = parent.getResources().getDimensionPixelSize(R.dimen.details_poster_width);
        params.height = parent.getResources().getDimensionPixelSize(R.dimen.details_poster_height);
        view.setLayoutParams(params);
        return view;
    }
}
