/*
 * Turns a RawResponse into a parsed object and lets an IOException propagate.
 */
package unnamed;

import java.io.IOException;

public interface ResponseParser {
    Object parse(RawResponse response) throws IOException;
}
