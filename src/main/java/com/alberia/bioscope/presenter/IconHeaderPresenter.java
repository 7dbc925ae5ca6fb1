/*
 * Draws each row header of a browse list as an icon, an optional text label and a selection bar,
 * reading the row's IconHeaderItem each time a header is bound. Two static fields shared by every
 * instance decide whether labels show and which header id gets the bar, so a change takes effect
 * only on headers bound after it. Unbind and select-level changes are overridden with empty
 * bodies, so the superclass versions of both never run.
 */
package com.alberia.bioscope.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import saas.ott.custom_leanback.widget.RowHeaderPresenter;
import androidx.leanback.widget.Row;
import saas.ott.custom_leanback.widget.Presenter;
import com.alberia.bioscope.R;
import com.alberia.bioscope.home.model.IconHeaderItem;

public class IconHeaderPresenter extends RowHeaderPresenter {
    /**
     * When true, every header shows its label and no header shows the bar; it is read only at bind
     * time.
     */
    public static boolean showLabels;
    /**
     * The id of the header that gets the bar, which shows only while labels are hidden.
     */
    public static long selectedId;

    @Override
    public RowHeaderPresenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The fraction is read but not applied to the view.
        parent.getResources().getFraction(R.fraction.lb_browse_header_unselect_alpha, 1, 1);
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With a null parent, the layout_ attributes on the layout's root are ignored, so the view
        // gets no layout params from the XML.
        View view = inflater.inflate(R.layout.icon_header_item, null);

        return new RowHeaderPresenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Assumes the item is a Row whose header is an IconHeaderItem; anything else throws
        // ClassCastException.
        IconHeaderItem headerItem = (IconHeaderItem) ((Row) item).getHeaderItem();

        View rootView = viewHolder.view;
        rootView.setFocusable(true);

        ImageView iconView = (ImageView) rootView.findViewById(R.id.header_icon);
        View barView = rootView.findViewById(R.id.bar);
        int iconResId = headerItem.getIconResId();
        // -1 means no icon and clears the image view, so a reused view drops the previous row's
        // icon.
        if (iconResId != -1) {
            iconView.setImageDrawable(rootView.getResources().getDrawable(iconResId, null));
        } else {
            iconView.setImageDrawable(null);
        }

        TextView labelView = (TextView) rootView.findViewById(R.id.header_label);
        labelView.setText(headerItem.getName());
        labelView.setVisibility(showLabels ? View.VISIBLE : View.GONE);

        if (headerItem.getId() == selectedId && !showLabels) {
            barView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bar's space, so a header's layout is the same
            // whether it is selected or not.
            barView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    @Override
    protected void onSelectLevelChanged(RowHeaderPresenter.ViewHolder vh) {

    }

}
