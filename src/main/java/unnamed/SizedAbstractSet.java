/*
 * Abstract set whose size comes from subclasses through computeSize, which size forwards to.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedAbstractSet
extends AbstractSet
implements Set,
Sized {
    public abstract int computeSize();

    @Override
    public final int size() {
        return this.computeSize();
    }
}
