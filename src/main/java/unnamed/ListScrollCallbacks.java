package unnamed;

/** A list page told by the shared ToolbarScrollController when its list reaches or leaves the top. */
public interface ListScrollCallbacks {
    void onAtTopChanged(boolean atTop);
}
