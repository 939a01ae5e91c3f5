/*
 * An object that hands out a raw Iterator over its contents.
 */
package unnamed;

import java.util.Iterator;

public interface IterableSequence {
    Iterator iterator();
}
