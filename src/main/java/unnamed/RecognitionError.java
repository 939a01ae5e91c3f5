package unnamed;

/**
 * A failed recognizer setup, sent to the recognition client's handler with its message.
 */
public final class RecognitionError {
    public String message;
}
