package unnamed;

/**
 * What started a playback: USER_TRIGGER_NO for automatic playback, the others for a user action.
 */
public enum PlayTrigger {
    USER_TRIGGER_NO,
    USER_TRIGGER_PLAY_SPEC,
    USER_TRIGGER_PLAY_NEXT,
    USER_TRIGGER_PLAY_PREV
}
