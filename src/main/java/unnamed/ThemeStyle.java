package unnamed;

/**
 * Look of the account picker: BLACK (white logo and title), BLUE (black title on a white account
 * card), REMOTE (a plain white page).
 */
public enum ThemeStyle {
    BLACK,
    BLUE,
    REMOTE
}
