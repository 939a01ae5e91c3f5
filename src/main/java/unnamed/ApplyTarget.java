/*
 * Two-valued enum whose ordinal order is MainUI, then Background.
 */
package unnamed;

public enum ApplyTarget {
    MainUI,
    Background
}
