package network;

/**
 * Answer of a call whose body carries nothing the app reads (for example removing a watch-list
 * entry).
 */
public class EmptyResponse {
}
