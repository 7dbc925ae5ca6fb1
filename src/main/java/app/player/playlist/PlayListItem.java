/*
 * Holds one playable item: a fixed URL, a title that may change, and a type that is never null and
 * starts as VOD. isLive is worked out from the type on every call, so it follows later setType
 * calls.
 */
package app.player.playlist;

/**
 * One item to play: the stream URL, a title and whether it is on demand or live.
 */
public class PlayListItem {

    private final String url;
    private String title;
    private PlayListItemType type = PlayListItemType.VOD;

    public PlayListItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PlayListItemType getType() {
        return type;
    }

    /**
     * A null type keeps the item on demand.
     */
    public void setType(PlayListItemType type) {
        this.type = type != null ? type : PlayListItemType.VOD;
    }

    public boolean isLive() {
        return type == PlayListItemType.LIVE;
    }

    @Override
    public String toString() {
        return "PlayListItem{url='" + url + "', title='" + title + "', type=" + type + "}";
    }
}
