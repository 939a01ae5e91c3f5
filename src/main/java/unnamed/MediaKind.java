/*
 * Two constants, PLAYLIST and SONG, with no fields or methods.
 */
package unnamed;

public enum MediaKind {
	PLAYLIST,
	SONG;
}
