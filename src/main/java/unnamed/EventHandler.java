/*
 * Lets a caller check canHandle for an event before passing it to onEvent.
 */
package unnamed;

public interface EventHandler {

  boolean canHandle(x84 event);

  void onEvent(x84 event);
}
