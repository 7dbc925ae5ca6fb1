/*
 * One call loads a page of the widget named by slug, starting at offset.
 */
package contract;

/**
 * Loads the pages of one widget for the content selector.
 */
public interface ContentSelectorPresenter {

    void loadContent(String slug, int offset);
}
