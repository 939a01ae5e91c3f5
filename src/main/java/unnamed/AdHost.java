package unnamed;

/**
 * The screen that AdManager reports to. AdManager keeps it as its listener and works with it as
 * the main page.
 */
public interface AdHost {
}
