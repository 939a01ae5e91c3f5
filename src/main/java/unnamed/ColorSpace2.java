package unnamed;

/**
 * The declaration order fixes each constant's ordinal.
 */
public enum ColorSpace2 {
    SRGB,
    DISPLAY_P3
}
