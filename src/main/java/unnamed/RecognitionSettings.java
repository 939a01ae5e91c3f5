package unnamed;

/** The song recognizer's configured level (0 to 7), as last set up by the main page. */
public final class RecognitionSettings {
    public static int level;
}
