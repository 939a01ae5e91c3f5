/*
 * Abstract Serializable base with a fixed serialVersionUID and DEFAULT_FLAGS of 0. Its static
 * block reads MatchScope.ANY, which loads and initializes that enum first.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractSerializableModel implements Serializable {
    public static final int DEFAULT_FLAGS;
    private static final long serialVersionUID = 1L;

    static {
        DEFAULT_FLAGS = 0;
        MatchScope first = MatchScope.ANY;
        MatchScope second = MatchScope.ANY;
    }
}
