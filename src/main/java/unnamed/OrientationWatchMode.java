package unnamed;

/**
 * Which device rotation the window player waits for: while enlarged in portrait it watches for a
 * turn to landscape, while fullscreen for a turn back to portrait.
 */
public enum OrientationWatchMode {
    WATCH_FOR_POTRAIT_CHANGES,
    WATCH_FOR_LANDSCAPE_CHANGES
}
