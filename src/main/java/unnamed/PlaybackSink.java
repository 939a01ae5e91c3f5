/*
 * Callback that takes a ToolbarScrollController event or an integer position.
 */
package unnamed;

public interface PlaybackSink {
    void onEvent2(ToolbarScrollController controller);

    void onPosition(int position);
}
