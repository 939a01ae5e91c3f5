package unnamed;

/**
 * A page whose list scrolls the main page's toolbar: it takes the shared scroll controller and
 * restores a saved scroll position.
 */
public interface ScrollController {
    void setScrollListener(ToolbarScrollController toolbarScrollController);

    void onPosition(int position);
}
