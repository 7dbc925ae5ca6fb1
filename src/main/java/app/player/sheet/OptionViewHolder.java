/*
 * Holds one option row's icon and title views and forwards row clicks to an optional listener with
 * the row's adapter position. It makes the icon visible when the first row is bound.
 */
package app.player.sheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.PlayerLayouts;
import app.player.PlayerViewIds;

public class OptionViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView title;

    public OptionViewHolder(View itemView, final OptionClickListener listener) {
        super(itemView);
        icon = itemView.findViewById(PlayerViewIds.ivIcon);
        title = itemView.findViewById(PlayerViewIds.tvTitle);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The third argument is always -1, so listeners get no view type. The position is
                // read at click time, not at bind time.
                if (listener != null)
                    listener.onItemClick(itemView, getAdapterPosition(), -1);
            }
        });

    }
    public static int layoutResId(){
        return PlayerLayouts.row_rv_bpalyer_bottom_sheet;
    }
    public void bindTitle(String title){

        // A null title returns early and leaves the row's previous text and icon state untouched.
        if (title == null)
            return;
        this.title.setText(title);
        // Position 0 is the first string in the adapter's list; in the bottom sheet that is the
        // first entry of the video quality array.
        if (getAdapterPosition() == 0)
            icon.setVisibility(View.VISIBLE);
    }
}
