/*
 * Abstract Closeable base over ve0 whose class initializer null-checks ve0.c.
 */
package unnamed;

import java.io.Closeable;

public abstract class BaseKeyCloseable extends ve0 implements Closeable {

    static {
        Preconditions2.checkNotNullParameter(ve0.c, "baseKey");
    }
}
