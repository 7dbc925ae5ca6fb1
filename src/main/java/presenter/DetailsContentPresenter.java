/*
 * Binds ContentDetails to the details_content layout held by ContentViewHolder. Binding fills the
 * texts, picks the tag (rent before premium), labels the play button from the stored resume
 * position, focuses it and wires the watch-list button. Unbinding clears the click listeners and
 * the holder's content id, so late answers are ignored. Play opens MultipartVodActivity for a
 * multipart series and otherwise launches PlayerActivity as an episode or a content.
 */
package presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alberia.bioscope.R;

import java.util.List;

import di.DeviceUtils;
import repository.ContentRepository;
import rf.AnalyticsTracker;
import saas.ott.custom_leanback.widget.Presenter;
import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.details.model.GenreItem;
import saas.ott.smarttv.ui.multipart_vod.view.MultipartVodActivity;
import saas.ott.smarttv.ui.player.view.PlayerActivity;
import types.ContentType;
import util.TimeFormatter;
import zf.AppInstanceStore;

/**
 * The text side of the details overview row: title, premium / rent tag, genre and running time,
 * description, the play button and, for a logged-in user, the watch-list button. Play opens a
 * series' season and episode screen and plays anything else; the player itself resumes from the
 * stored position and checks the user's access.
 */
public class DetailsContentPresenter extends Presenter {

    /**
     * Passed on to PlayerActivity with every play.
     */
    private final boolean isFromSearch;
    /**
     * One repository per presenter, shared by the watch-list requests of all its rows.
     */
    private final ContentRepository repository = new ContentRepository();
    /**
     * Overwritten by every onCreateViewHolder, so with several rows it holds the latest one.
     */
    private View view;

    public DetailsContentPresenter(boolean isFromSearch) {
        this.isFromSearch = isFromSearch;
    }

    /**
     * The view made last, holding the play button (R.id.play); null before the row is shown.
     */
    public View getView() {
        return view;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.details_content, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items of any other type leave the holder as it was.
        if (!(item instanceof ContentDetails)) {
            return;
        }
        final ContentDetails details = (ContentDetails) item;
        final ContentViewHolder holder = (ContentViewHolder) viewHolder;
        final Context context = holder.view.getContext();

        holder.title.setText(details.getTitle());
        holder.description.setText(details.getDescription());
        holder.info.setText(infoLine(details));
        // A rent item shows the rent tag even if it is also premium; when it is neither, the tag
        // is hidden.
        if (details.isTvod()) {
            holder.tag.setText(R.string.tv_od_tag);
            holder.tag.setVisibility(View.VISIBLE);
        } else if (details.isPremium()) {
            holder.tag.setText(R.string.premium);
            holder.tag.setVisibility(View.VISIBLE);
        } else {
            holder.tag.setVisibility(View.GONE);
        }

        // Reads the value ContentPresenterImpl stores just before showing the details: a stored
        // position of 0 gives the play label, and anything above 0 gives the resume label.
        holder.play.setText(AnalyticsTracker.resumePosition > 0 ? R.string.btn_resume : R.string.play_now);
        holder.play.setOnClickListener(v -> play(v.getContext(), details));
        // Every bind moves focus back to the play button.
        holder.play.requestFocus();

        // Uses the content id, not the bongo id that playback uses.
        bindWatchList(context, holder, details.getId());
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ContentViewHolder holder = (ContentViewHolder) viewHolder;
        holder.play.setOnClickListener(null);
        holder.watchList.setOnClickListener(null);
        holder.contentId = null;
    }

    private void play(Context context, ContentDetails details) {
        // Compared by enum name, so the type string must equal VOD_MULTIPART exactly; such a
        // series opens its season and episode screen instead of playing.
        if (ContentType.VOD_MULTIPART.name().equals(details.getType())) {
            MultipartVodActivity.start(context, details);
            return;
        }
        // The bongo id is preferred and the plain id is used when it is missing; with neither
        // there is nothing to play.
        String bongoId = details.getBongoId() != null ? details.getBongoId() : details.getId();
        if (bongoId == null) {
            return;
        }
        // A Vod with a series id marks an episode; anything else is launched as a content.
        boolean isEpisode = details.getVod() != null && details.getVod().getSeriesId() != null;
        PlayerActivity.launch(context, bongoId, isEpisode ? ContentType.EPISODE : ContentType.CONTENT, isFromSearch, details.isTvod());
    }

    /**
     * Shows whether the content is on the user's watch list and lets the user add or remove it.
     * Without a login (or a content id) there is no watch list, and the button stays hidden.
     */
    private void bindWatchList(final Context context, final ContentViewHolder holder, final String contentId) {
        // Recorded first, so answers meant for an earlier content can be recognised after the
        // holder is reused.
        holder.contentId = contentId;
        // Hidden until the list state is known, so the button never shows a stale label.
        holder.watchList.setVisibility(View.GONE);
        if (contentId == null || !new AppInstanceStore(context).isLoggedIn()) {
            return;
        }
        // A null answer leaves the button hidden, and an answer for a content other than the one
        // now bound is dropped.
        repository.isInWatchList(contentId, (inList, code, message) -> {
            if (inList == null || !contentId.equals(holder.contentId)) {
                return;
            }
            holder.setInWatchList(inList);
            holder.watchList.setVisibility(View.VISIBLE);
        });
        // The click reads inWatchList when it happens, so it toggles from the last confirmed
        // state.
        holder.watchList.setOnClickListener(v -> {
            if (holder.inWatchList) {
                // The state and label change only after the server confirms. On failure the
                // server's message, or a generic error, is shown and the state stays as it was.
                repository.removeFromWatchList(contentId, (removed, code, message) -> {
                    if (removed != null) {
                        holder.setInWatchList(false);
                        DeviceUtils.showToast(context, context.getString(R.string.removed_from_watch_list));
                    } else {
                        DeviceUtils.showToast(context, message != null ? message : context.getString(R.string.some_error));
                    }
                });
            } else {
                repository.addToWatchList(contentId, (added, code, message) -> {
                    if (added != null) {
                        holder.setInWatchList(true);
                        DeviceUtils.showToast(context, context.getString(R.string.added_to_watch_list));
                    } else {
                        DeviceUtils.showToast(context, message != null ? message : context.getString(R.string.some_error));
                    }
                });
            }
        });
    }

    /**
     * "<first genre> • <running time>", leaving out what is missing.
     */
    private static String infoLine(ContentDetails details) {
        // For example, a genre Drama plus a duration gives "Drama • " followed by the formatted
        // time; with no genre only the time is shown, and with neither the result is an empty
        // string.
        StringBuilder info = new StringBuilder();
        List<GenreItem> genres = details.getGenres();
        // Only the first genre is shown; if it has no name, no genre is shown, rather than the
        // next one.
        if (genres != null && !genres.isEmpty() && genres.get(0).getName() != null) {
            info.append(genres.get(0).getName());
        }
        if (details.getVod() != null && details.getVod().getDuration() != null) {
            // The separator is added only when a genre comes before it.
            if (info.length() > 0) {
                info.append(" • ");
            }
            info.append(TimeFormatter.formatDuration(details.getVod().getDuration()));
        }
        return info.toString();
    }

    /**
     * Holds the row's views plus the bound content id and its last confirmed watch-list state.
     */
    static class ContentViewHolder extends ViewHolder {
        final TextView title;
        final TextView tag;
        final TextView info;
        final TextView description;
        final TextView play;
        final TextView watchList;
        /**
         * The content the holder is bound to; it becomes null on unbind, which makes pending
         * watch-list answers drop out.
         */
        String contentId;
        boolean inWatchList;

        ContentViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.detailsTitle);
            tag = view.findViewById(R.id.detailsTag);
            info = view.findViewById(R.id.detailsInfo);
            description = view.findViewById(R.id.detailsDescription);
            play = view.findViewById(R.id.play);
            watchList = view.findViewById(R.id.watchList);
        }

        /**
         * Keeps the flag and the label together, so the next click acts on what the button shows.
         */
        void setInWatchList(boolean inList) {
            inWatchList = inList;
            watchList.setText(inList ? R.string.remove_from_watch_list : R.string.add_to_watch_list);
        }
    }
}
