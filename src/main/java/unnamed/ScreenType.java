package unnamed;

/**
 * The root screen the main page shows.
 */
public enum ScreenType {
    NONE,
    HOME,
    LIBRARY
}
