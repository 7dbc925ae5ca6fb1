/*
 * Focus reports the card's item untyped; a click reports only the bongo id.
 */
package listeners;

/**
 * Receives what the user does on content cards: the item a card shows when it gets focus, and the
 * bongo id of a content to open when a card is clicked.
 */
public interface ContentItemClickListener {

    void onItemClicked(Object item);

    void onContentSelected(String bongoId);
}
