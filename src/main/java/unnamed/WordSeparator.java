/*
 * Serializable class holding a shared Delimiter built from a single space character, created once
 * when the class initialises.
 */
package unnamed;

import java.io.Serializable;

public final class WordSeparator implements Serializable
{
    private static final long serialVersionUID = 1L;
    public static final Delimiter SPACE;
    
    static {
        SPACE = new Delimiter(" ");
    }

    public WordSeparator() {
        final int flags = TextDefaults.flags;
    }
}
