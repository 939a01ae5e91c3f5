package unnamed;

/**
 * States of the floating window player; the service stores the ordinal as its playerState.
 */
public enum WindowPlayerState {
    WINDOW_PLAYER_STATE_UNDEFINED,
    WINDOW_PLAYER_STATE_INVISIBLE,
    WINDOW_PLAYER_STATE_SHRINK,
    WINDOW_PLAYER_STATE_ENLARGE,
    WINDOW_PLAYER_STATE_FULLSCREEN,
    WINDOW_PLAYER_STATE_SUB_FULLSCREEN,
    WINDOW_PLAYER_STATE_LOCK,
    WINDOW_PLAYER_STATE_CUSTOM_RESIZE
}
