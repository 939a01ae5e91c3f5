/*
 * Looks up the UTF-8 charset once, when the class loads, for shared reuse.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Utf8Charsets {
    public static final Charset UTF_8;

    static {
        UTF_8 = Charset.forName("UTF-8");
    }
}
