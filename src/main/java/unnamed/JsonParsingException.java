/*
 * JSON decoding failure exception, with and without a cause; both constructors pass 0 as the
 * superclass's trailing argument.
 */
package unnamed;

import com.bugsnag.android.repackaged.dslplatform.json.ParsingException;

/**
 * Exception thrown while decoding from json stream.
 */
@SuppressWarnings("serial")
public final class JsonParsingException extends ParsingException {
    public JsonParsingException(String message) {
        super(message, 0);
    }

    /**
     * Returning this without recording a stack trace makes each construction and throw cheaper.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }

    public JsonParsingException(String message, Throwable cause) {
        super(message, cause, 0);
    }
}
