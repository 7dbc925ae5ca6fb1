/*
 * The presenter calls setupAdapter first, then showDetails with the loaded rows, and setBackground
 * for the artwork. A failed load ends in onLoginRequired, onPlayRequested or onError instead.
 */
package contract;

import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.details.model.MoreContent;

/**
 * The details screen of one content: its overview row and the rows of similar contents and of
 * its series' episodes.
 */
public interface DetailsView {

    /**
     * Builds the rows adapter and its presenters; called before each load's rows are added.
     */
    void setupAdapter();

    void setItemClickedListener();

    /**
     * The loaded content, its similar contents ("more like this") and its series' episodes; the
     * last two may be null.
     */
    void showDetails(ContentDetails details, MoreContent moreContent, MoreContent relatedMovies);

    void setBackground(String url);

    /**
     * The backend refused the session: the user has to log in (again).
     */
    void onLoginRequired();

    /**
     * The content cannot be played with the user's current access: it needs a login or a pack.
     */
    void onPlayRequested();

    void onError(String message);
}
