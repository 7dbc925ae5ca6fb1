/*
 * Inflates or wraps the fragment_multipart_vod layout and resolves its eight views in one pass.
 * Both inflate and bind end in bind, which looks every view up by id and fails fast when any is
 * absent. It then hands them to the private constructor, so a binding never holds a null view.
 * Callers read the public final fields and place getRoot in their hierarchy.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alberia.bioscope.R;

import saas.ott.custom_leanback.widget.BrowseFrameLayout;

/**
 * View binding of fragment_multipart_vod: the series' description, tag and info line, and the
 * season and episode lists, each in a focus-keeping frame.
 */
public final class FragmentMultipartVodBinding {

    private final View rootView;
    public final TextView descriptionText;
    public final TextView tagText;
    public final View tagContainer;
    public final TextView infoText;
    public final BrowseFrameLayout seasonFrame;
    public final RecyclerView seasonList;
    public final BrowseFrameLayout episodeFrame;
    public final RecyclerView episodeList;

    private FragmentMultipartVodBinding(View rootView, TextView descriptionText, TextView tagText, View tagContainer,
                                        TextView infoText, BrowseFrameLayout seasonFrame, RecyclerView seasonList,
                                        BrowseFrameLayout episodeFrame, RecyclerView episodeList) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.tagText = tagText;
        this.tagContainer = tagContainer;
        this.infoText = infoText;
        this.seasonFrame = seasonFrame;
        this.seasonList = seasonList;
        this.episodeFrame = episodeFrame;
        this.episodeList = episodeList;
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentMultipartVodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, so parent only supplies layout params for the root;
        // the optional attach happens afterwards through addView, which needs a non-null parent,
        // while parent may be null when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_multipart_vod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of the layout inflated as rootView.
     */
    public static FragmentMultipartVodBinding bind(View rootView) {
        TextView descriptionText = rootView.findViewById(R.id.descriptionText);
        TextView tagText = rootView.findViewById(R.id.tagText);
        View tagContainer = rootView.findViewById(R.id.tagContainer);
        TextView infoText = rootView.findViewById(R.id.infoText);
        BrowseFrameLayout seasonFrame = rootView.findViewById(R.id.seasonFrame);
        RecyclerView seasonList = rootView.findViewById(R.id.seasonList);
        BrowseFrameLayout episodeFrame = rootView.findViewById(R.id.episodeFrame);
        RecyclerView episodeList = rootView.findViewById(R.id.episodeList);
        // All eight ids are required: a single missing view, such as an absent tagContainer,
        // throws here at binding time instead of as a NullPointerException later, when a screen
        // first touches that field.
        if (descriptionText == null || tagText == null || tagContainer == null || infoText == null || seasonFrame == null
                || seasonList == null || episodeFrame == null || episodeList == null) {
            throw new NullPointerException("Missing required view in layout fragment_multipart_vod");
        }
        return new FragmentMultipartVodBinding(rootView, descriptionText, tagText, tagContainer, infoText, seasonFrame,
                seasonList, episodeFrame, episodeList);
    }
}
