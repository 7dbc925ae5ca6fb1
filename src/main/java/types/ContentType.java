/*
 * Plain constants with no fields or methods, so only their names and order carry meaning.
 */
package types;

/**
 * Kinds of content: the type names items carry (FEED, VOD_MULTIPART ...) and what the player
 * plays (CHANNEL, CONTENT, EPISODE).
 */
public enum ContentType {
    CHANNEL,
    CONTENT,
    EPISODE,
    FEED,
    VOD_MULTIPART
}
