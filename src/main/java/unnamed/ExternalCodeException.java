/*
 * An unchecked wrapper that attaches one fixed message to a cause thrown by outside code.
 */
package unnamed;

public final class ExternalCodeException extends RuntimeException {
    private static final long serialVersionUID = -7530898992688511851L;

    public ExternalCodeException(Throwable th) {
        super("Unexpected exception thrown by non-Glide code", th);
    }
}
