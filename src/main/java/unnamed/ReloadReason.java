package unnamed;

/**
 * Why the window player's page is reloaded; the name is sent with the "ReloadPlayer" trace.
 */
public enum ReloadReason {
    PUSH_FORCE_RELOAD_PLAYER,
    PUSH_RELOAD_PLAYER,
    INTERNET_ON_NOT_READY,
    JAVASCRIPT,
    PAGE_NOT_READY,
    WATCHDOG
}
