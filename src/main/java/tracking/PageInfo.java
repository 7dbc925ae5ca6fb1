/*
 * Immutable pair of a page id and a page type for analytics events. toString shows both, e.g.
 * "PageInfo(pageId=content_my_movie, pageType=content)".
 */
package tracking;

/**
 * The page an analytics event happened on: its id (e.g. "content_my_movie") and its type
 * (e.g. "content").
 */
public class PageInfo {

    private final String pageId;
    private final String pageType;

    public PageInfo(String pageId, String pageType) {
        this.pageId = pageId;
        this.pageType = pageType;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageType() {
        return pageType;
    }

    @Override
    public String toString() {
        return "PageInfo(pageId=" + pageId + ", pageType=" + pageType + ")";
    }
}
