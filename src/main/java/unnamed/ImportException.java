/*
 * A checked IOException subtype whose only state is its message.
 */
package unnamed;

import java.io.IOException;

public final class ImportException extends IOException {
    private static final long serialVersionUID = -4338378848813561757L;

    public ImportException(String string) {
        super(string);
    }
}
