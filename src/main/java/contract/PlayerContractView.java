/*
 * Joins the player's view callbacks with ContentItemClickListener, whose two methods get default
 * bodies here so implementing screens need not write them. The callbacks mirror PlayerPresenter's
 * requests, for example onDrmTokenReceived and onDrmTokenError for fetchDrmToken.
 */
package contract;

import listeners.ContentItemClickListener;
import saas.ott.smarttv.ui.content_selector.model.ContentSelectorResponse;
import saas.ott.smarttv.ui.details.model.ContentDetails;
import saas.ott.smarttv.ui.details.model.MoreContent;
import saas.ott.smarttv.ui.home.model.PageResponse;
import view.BaseView;

/**
 * The player screen as its presenter, its side menu and its overlay rows see it. A content chosen
 * in the overlay rows is loaded like any other id (onContentIdReady); a card that only gets focus
 * changes nothing.
 */
public interface PlayerContractView extends BaseView, ContentItemClickListener {

    /** The content needs a signed-in user; message is the backend's reason, if any. */
    void userLoginRequiredToAccess(String message);

    /** A quality was chosen in the side menu: "Auto" or a height such as "720". */
    void onQualitySelected(String quality);

    /** A subtitle option was chosen in the side menu (its label). */
    void onSubtitleSelected(String subtitleTrack);

    /**
     * The content travels with the token, so the screen knows which item the token belongs to.
     */
    void onDrmTokenReceived(String drmToken, ContentDetails content);

    void onDrmTokenError(String message);

    /** The item to offer when the current one ends. */
    void onNextContent(ContentDetails content);

    void onMoreContentLoaded(MoreContent moreContent);

    void onEpisodesLoaded(MoreContent episodes);

    /** Where the user stopped watching the loaded item, in seconds (0 for the start). */
    void onGetContentPreviousPosition(long duration);

    /** The details of the content to play, live channel or not. */
    void onChannelDetails(ContentDetails contentDetails);

    void onAllChannel(ContentSelectorResponse allChannelResponse);

    void onPageLoaded(PageResponse pageResponse);

    void onControllerStateChanged(int state);

    /** Loads and plays the content with this id. */
    void onContentIdReady(String bongoId);

    /** The content needs a subscription the user does not have. */
    void onUserNotSubscribed();

    /** Playing is refused while the account plays elsewhere; null lifts the restriction. */
    void onSessionRestricted(String message);

    @Override
    default void onContentSelected(String bongoId) {
        // Selecting a content and receiving its id share one path, so both load and play it the
        // same way.
        onContentIdReady(bongoId);
    }

    @Override
    default void onItemClicked(Object item) {
    }
}
