/*
 * Fixed list of main-screen tab identifiers, in declaration order, with TAB_UNDEFINED first.
 */
package unnamed;

public enum MainTab {
    TAB_UNDEFINED,
    TAB_PLAYLISTS,
    TAB_FOR_YOU,
    TAB_DISCOVER,
    TAB_DJS,
    TAB_MORE,
    TAB_TV,
    TAB_GENRE,
    TAB_SOCIAL_FEED,
    TAB_RECOMMEND,
    TAB_HOME,
    TAB_MUSIC_SHOW,
    TAB_SPONSOR,
    TAB_WEB
}
