/*
 * Drives a side menu of CcAndQualityItem rows, where isSubtitle decides both how labels are shown
 * and which PlayerContractView callback hears a click. Binding draws each label through
 * displayLabel, shows the check mark only on selected rows and posts a focus request to the
 * selected row. A click rewrites every row's flag so only the clicked row is selected, then
 * rebinds all rows, which also moves focus there. Only after that does it report the label.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alberia.bioscope.R;

import java.util.ArrayList;

import contract.PlayerContractView;

/**
 * The rows of the player's side menu, for subtitles or for video quality. A quality row shows its
 * height with "P" ("720P"); "Auto" and subtitle labels show as they are. Clicking a row marks it
 * and reports its label to the player screen.
 */
public class PlayerCcAndQualityAdapter extends RecyclerView.Adapter<PlayerCcAndQualityAdapter.ItemViewHolder> {

    private final boolean isSubtitle;
    /**
     * This list is held by reference and used without a null check, so the caller must pass a
     * non-null list. The adapter changes its items' selected flags in place.
     */
    private final ArrayList<CcAndQualityItem> items;
    private final PlayerContractView listener;

    public PlayerCcAndQualityAdapter(Context context, boolean isSubtitle, ArrayList<CcAndQualityItem> items,
                                     PlayerContractView listener) {
        this.isSubtitle = isSubtitle;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cc_and_quality, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        CcAndQualityItem item = items.get(position);
        holder.title.setText(displayLabel(item.getLabel()));
        // INVISIBLE rather than GONE keeps the check mark's space, so labels stay aligned whether
        // or not a row is selected.
        holder.check.setVisibility(item.getSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> onItemClicked(holder.getAdapterPosition()));
        if (item.getSelected()) {
            // Posting runs the focus request later on the main thread, after this bind has
            // returned, rather than while the row is still being bound.
            holder.itemView.post(holder.itemView::requestFocus);
        }
    }

    private String displayLabel(String label) {
        // matches needs the whole label to be digits: "720" becomes "720P", while "Auto" or "720p"
        // come back unchanged. Subtitle labels never get the suffix.
        if (isSubtitle || label == null || !label.matches("\\d+")) {
            return label;
        }
        return label + "P";
    }

    private void onItemClicked(int position) {
        // The position is read at click time, not captured at bind time, so it reflects any moves
        // since the bind. NO_POSITION ends the click without changing anything.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
        String label = items.get(position).getLabel();
        if (isSubtitle) {
            listener.onSubtitleSelected(label);
        } else {
            listener.onQualitySelected(label);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Rows are identified by their position, which is stable while the menu is open. */
    @Override
    public long getItemId(int position) {
        return position;
    }

    static final class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView check;

        ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvCcAndQualityItem);
            check = itemView.findViewById(R.id.ivCcAndQualitySelected);
        }
    }
}
