/*
 * Four onboarding result kinds: video, playlist, artist and music.
 */
package unnamed;

public enum OnboardingResultType {

	VIDEO_TYPE,
	PLAYLIST_TYPE,
	ARTIST_TYPE,
	MUSIC_TYPE
}
