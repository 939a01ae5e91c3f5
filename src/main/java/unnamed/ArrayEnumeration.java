/*
 * Enumerates the TaskProvider array held by an ElementArrayHolder in index order, with index
 * marking the next slot to hand out.
 */
package unnamed;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public final class ArrayEnumeration implements Enumeration {
    public final ElementArrayHolder array;
    public int index;

    public ArrayEnumeration(ElementArrayHolder arrayHolder) {
        this.array = arrayHolder;
        this.index = 0;
    }

    @Override
    public final boolean hasMoreElements() {
        return index < array.elements.length;
    }

    @Override
    public final Object nextElement() {
        int n = this.index;
        TaskProvider[] taskProviderArray = this.array.elements;
        // Past the last slot the enumeration throws NoSuchElementException rather than returning
        // null, as the Enumeration contract requires.
        if (n >= taskProviderArray.length) {
            throw new NoSuchElementException();
        }
        this.index = n + 1;
        return taskProviderArray[n];
    }
}
