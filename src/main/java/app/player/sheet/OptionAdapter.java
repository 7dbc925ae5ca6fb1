/*
 * Feeds a list of option strings into a RecyclerView, one row per string. OptionViewHolder builds
 * each row from its layout and wires it to the adapter's shared click listener.
 */
package app.player.sheet;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Read each time a row is created, so it should be set before rows are laid out; a row built
     * while it is null ignores clicks.
     */
    public OptionClickListener listener;

    public List<String> items = new ArrayList<>();


    /**
     * Keeps the given list itself rather than a copy, so row count and titles follow that list's
     * contents.
     */
    public OptionAdapter(Context context, List<String> items) {
        this.items = items;
        Log.d("RVAdapterBottomSheetIte", "RVAdapterBottomSheetItem: " + items);


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only OptionViewHolder rows get a title; any other holder type is left unbound.
        if (holder instanceof OptionViewHolder)
            ((OptionViewHolder) holder).bindTitle(items.get(position));

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false so the RecyclerView attaches the row itself, while the
        // parent still supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(OptionViewHolder.layoutResId(), parent, false);
        return new OptionViewHolder(itemView, listener);
    }

}
