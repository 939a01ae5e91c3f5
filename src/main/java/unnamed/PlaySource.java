package unnamed;

/**
 * Names the places a play or add action can start from; UNKNOWN_SOURCE is the last of ten.
 */
public enum PlaySource {
    PLAYER_PLAYING,
    PLAYER_QUEUE,
    ADD_BUTTON,
    BATCH_MOVE_BUTTON,
    BATCH_ADD_BUTTON,
    COPY_BUTTON,
    COPY_MP3_BUTTON,
    ADD_SONGS_BASED_ON_LISTENING,
    API_BUTTON_ACTION,
    UNKNOWN_SOURCE;
}
