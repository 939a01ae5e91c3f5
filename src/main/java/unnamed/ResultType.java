/*
 * Four result kinds, ordinals 0 for none through 3 for audio-plus-live.
 */
package unnamed;

public enum ResultType {
    RESULT_TYPE_NONE,
    RESULT_TYPE_AUDIO,
    RESULT_TYPE_LIVE,
    RESULT_TYPE_AUDIO_LIVE
}
