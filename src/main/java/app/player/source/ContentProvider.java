/*
 * Supplies the title of the content being played.
 */
package app.player.source;

public interface ContentProvider {

  String getContentTitle();

}
