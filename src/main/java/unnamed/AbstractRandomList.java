/*
 * Marks a mutable list base as offering fast random access and size queries.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends AbstractMutableList implements RandomAccess, SizedCollection {

}
