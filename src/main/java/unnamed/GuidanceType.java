package unnamed;

/**
 * The first-day guidance hints; the ordinal is the value passed to MainPage.showGuidance.
 */
public enum GuidanceType {
    D0_GUIDANCE_DISCOVER,
    D0_GUIDANCE_PLAYLISTS,
    D0_GUIDANCE_OFFLINE_MUSIC
}
