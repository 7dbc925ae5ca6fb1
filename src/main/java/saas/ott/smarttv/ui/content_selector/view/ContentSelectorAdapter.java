/*
 * Shows a grid of content cards from a list the caller owns. Each bind sets the title, loads the
 * first image with Glide and routes clicks to ContentSelectorView.onItemClick. Binding the last
 * position calls onLoadMore, the hook for fetching the next page.
 */
package saas.ott.smarttv.ui.content_selector.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alberia.bioscope.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import contract.ContentSelectorView;
import saas.ott.smarttv.ui.home.model.ContentItem;
import saas.ott.smarttv.ui.home.model.ImageItem;

/**
 * Cards of the content selector grid. Binding the last card asks for more items; a click opens the
 * item through the view.
 */
public class ContentSelectorAdapter extends RecyclerView.Adapter<ContentSelectorAdapter.CardHolder> {

    protected static final String TAG = "ContentSelectorAdapter";

    private final Activity activity;
    private final ArrayList<ContentItem> items;
    private final ContentSelectorView view;

    public ContentSelectorAdapter(Activity activity, ArrayList<ContentItem> items, ContentSelectorView view) {
        this.activity = activity;
        // The caller's list is kept by reference, so items the caller adds show only after it
        // notifies the adapter.
        this.items = items;
        this.view = view;
    }

    /**
     * The card at position, the last one, was bound: the next page is wanted.
     */
    public void onLoadMore(int position) {
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_selector, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        final ContentItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // Uses the first image only; with no images, Glide gets a null model.
        ImageItem image = item.getImages() != null && !item.getImages().isEmpty() ? item.getImages().get(0) : null;
        Glide.with(activity).load(image != null ? image.getLocation() : null).into(holder.thumbnail);
        // The listener is set on every bind because holders are recycled; it captures this
        // position's item.
        holder.itemView.setOnClickListener(v -> view.onItemClick(item));
        // With 20 items, binding position 19 calls onLoadMore(19); rebinding that card while
        // scrolling calls it again.
        if (position == items.size() - 1) {
            onLoadMore(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView title;

        CardHolder(View itemView) {
            super(itemView);
            // The views are looked up once, when the holder is created, and reused on every bind.
            thumbnail = itemView.findViewById(R.id.imgThumbnail);
            title = itemView.findViewById(R.id.txtCardTitle);
        }
    }
}
