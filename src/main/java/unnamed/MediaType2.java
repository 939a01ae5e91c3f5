package unnamed;

/**
 * Kinds of media item, in declaration order; reordering changes their ordinals.
 */
public enum MediaType2 {

	VIDEO_TYPE,
	PLAYLIST_TYPE,
	ARTIST_TYPE,
	MUSIC_TYPE
}
