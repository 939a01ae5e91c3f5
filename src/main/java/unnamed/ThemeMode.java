/*
 * Two theme modes; CarouselItem2 compares ThemeManager.themeMode with their ordinals, where Dark
 * is 0 and Light is 1.
 */
package unnamed;

public enum ThemeMode {
    Dark,
    Light
}
