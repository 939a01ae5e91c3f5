/*
 * Color space choices: standard sRGB or the wider Display P3.
 */
package unnamed;

public enum PreferredColorSpace {
    SRGB,
    DISPLAY_P3
}
