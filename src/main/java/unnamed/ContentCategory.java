/*
 * Names three content categories: music, history and genre.
 */
package unnamed;

public enum ContentCategory {
    MUSIC,
    HISTORY,
    GENRE
}
