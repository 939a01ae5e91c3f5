package unnamed;

/**
 * How the window player opens, stored as the "playertype" preference ordinal (0 is undefined).
 */
public enum PlayerType {
    PLAYER_TYPE_UNDEFINED,
    PLAYER_TYPE_NORMAL,
    PLAYER_TYPE_SHOULD_CLICK_ONCE
}
