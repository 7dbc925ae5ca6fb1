/*
 * Lists SeasonItem rows inflated from item_season and keeps one selected position. That position
 * starts at 0, so the first row appears selected before any click. A click moves the selection,
 * rebinds only the old and new rows and reports the season number to the MultipartVodListener.
 * setItems swaps the list and redraws all rows but leaves selectedPosition as it was.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alberia.bioscope.R;

import java.util.ArrayList;

import listener.MultipartVodListener;
import model.SeasonItem;

/**
 * The series screen's season list. Picking a season marks it and tells the listener its 1-based
 * number; the season with a known episode count shows it.
 */
public class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder> {

    private final Context context;
    private ArrayList<SeasonItem> items;
    private final MultipartVodListener listener;
    private int selectedPosition;

    public SeasonAdapter(Context context, ArrayList<SeasonItem> items, MultipartVodListener listener) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Replaces the shown seasons.
     */
    public void setItems(ArrayList<SeasonItem> items) {
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public SeasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_season, parent, false);
        return new SeasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SeasonViewHolder holder, int position) {
        SeasonItem item = items.get(position);
        holder.nameText.setText(item.getName());
        if (item.getEpisodeCount() > 0) {
            // getQuantityString picks the plural form by the count and also formats that same
            // count into the text, so counts of 1 and 5 can use different wording.
            holder.countText.setText(context.getResources().getQuantityString(R.plurals.episode_count, item.getEpisodeCount(), item.getEpisodeCount()));
            holder.countText.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so a season whose count is zero or less takes no room for the
            // count line.
            holder.countText.setVisibility(View.GONE);
        }
        // Sets the view's selected state, which state-list drawables in the row can respond to;
        // only the row at selectedPosition gets it.
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = clicked;
            // Rebinding just these two rows clears the old mark and draws the new one. If the same
            // row is clicked again, both calls hit that one row and the listener is still told.
            notifyItemChanged(previous);
            notifyItemChanged(clicked);
            // Positions are 0-based and season numbers 1-based: the third row, at position 2,
            // reports season 3.
            listener.onSeasonSelected(clicked + 1);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A season keeps its place in the list, so its position is its id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    static class SeasonViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView countText;

        SeasonViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.seasonName);
            countText = view.findViewById(R.id.seasonEpisodeCount);
        }
    }
}
