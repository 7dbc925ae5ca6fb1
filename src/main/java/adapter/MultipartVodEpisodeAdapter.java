/*
 * Shows ContentItem episodes as rows inflated from item_multipart_episode and reports a tapped
 * row's item to the MultipartVodListener. The list is held by reference, not copied, and setItems
 * swaps it wholesale and redraws every row. A null list from either the constructor or setItems
 * becomes an empty one, so getItemCount never sees null. Each bind fills the title, the formatted
 * duration and a thumbnail taken from the first image.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alberia.bioscope.R;

import java.util.ArrayList;
import java.util.List;

import common.ImageCache;
import listener.MultipartVodListener;
import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.home.model.ImageItem;
import util.ImageUtils;
import util.TimeFormatter;

/**
 * The series screen's episode list of the picked season: thumbnail, title and running time.
 * Picking an episode hands it to the listener.
 */
public class MultipartVodEpisodeAdapter extends RecyclerView.Adapter<MultipartVodEpisodeAdapter.EpisodeViewHolder> {

    private final Context context;
    private List<ContentItem> items;
    private final MultipartVodListener listener;

    public MultipartVodEpisodeAdapter(Context context, ArrayList<ContentItem> items, MultipartVodListener listener) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Replaces the shown episodes; null shows none.
     */
    public void setItems(List<ContentItem> items) {
        // The adapter keeps the same list object, so later changes to the passed list show only
        // after another notify call.
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_multipart_episode, parent, false);
        return new EpisodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
        final ContentItem item = items.get(position);
        holder.titleText.setText(item.getTitle());
        holder.durationText.setText(TimeFormatter.formatDuration(item.getDuration()));
        List<ImageItem> images = item.getImages();
        // Only the first image is used. With a null or empty image list, ImageCache.load is given
        // a null URL together with the placeholder resource.
        String imageUrl = images != null && !images.isEmpty() ? ImageUtils.getImageUrl(images.get(0).getLocation()) : null;
        ImageCache.load(holder.thumbnail, imageUrl, R.drawable.card_placeholder);
        // The lambda captures this bind's item, and each rebind of a recycled holder replaces the
        // listener, so a click always reports the item last bound to that row.
        holder.itemView.setOnClickListener(v -> listener.onEpisodeClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView titleText;
        final TextView durationText;

        EpisodeViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.episodeThumbnail);
            titleText = view.findViewById(R.id.episodeTitle);
            durationText = view.findViewById(R.id.episodeDuration);
        }
    }
}
