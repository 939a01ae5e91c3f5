package unnamed;

/**
 * The tab and header icons a theme may replace, in their normal and pressed forms.
 */
public enum ThemeIcon {
    NORMAL_HOME,
    NORMAL_PLAYLISTS,
    NORMAL_FOR_YOU,
    NORMAL_DISCOVER,
    NORMAL_GENRE,
    NORMAL_TV,
    NORMAL_WEB,
    NORMAL_MORE,
    NORMAL_SOCIAL_FEED,
    NORMAL_SPONSOR,
    NORMAL_MUSIC_AND_SHOW,
    PRESSED_HOME,
    PRESSED_PLAYLISTS,
    PRESSED_FOR_YOU,
    PRESSED_DISCOVER,
    PRESSED_GENRE,
    PRESSED_TV,
    PRESSED_WEB,
    PRESSED_MORE,
    PRESSED_SOCIAL_FEED,
    PRESSED_SPONSOR,
    PRESSED_MUSIC_AND_SHOW
}
