/*
 * Enumerates the kinds of source a track can come from, with the undefined value at ordinal 0.
 */
package unnamed;

public enum MusicSource {
    MUSIC_SOURCE_UNDEFINED,
    MUSIC_SOURCE_YOUTUBE,
    MUSIC_SOURCE_MP3,
    MUSIC_SOURCE_RADIO,
    MUSIC_SOURCE_PODCAST,
}
