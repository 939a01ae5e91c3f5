package unnamed;

/**
 * Buttons of the player notification and the widget; the ordinal travels in the intents.
 */
public enum PlayerNotificationAction {
    NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE,
    NOTIFICATION_PLAYER_ACTION_PREV,
    NOTIFICATION_PLAYER_ACTION_NEXT,
    NOTIFICATION_PLAYER_ACTION_CLOSE,
    NOTIFICATION_PLAYER_ACTION_MORE,
    NOTIFICATION_PLAYER_ACTION_REWIND,
    NOTIFICATION_PLAYER_ACTION_FASTFORWARD
}
