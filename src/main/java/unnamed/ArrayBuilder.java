/*
 * Growable array builder: items fill the front of elements up to size, and every write first goes
 * through ensureCapacity, which either grows the array or copies it when shared is set.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class ArrayBuilder extends AbstractBuilder {
    public Object[] elements;
    public int size;
    public boolean shared;

    public ArrayBuilder() {
        // Starts at capacity 4, so adding a fifth item calls ensureCapacity(5) and grows the
        // array.
        BuilderChecks.checkNonnegative(4, "initialCapacity");
        this.elements = new Object[4];
        this.size = 0;
    }

    public final void addItem(Object obj) {
        // getClass() throws NullPointerException on null, so a null item fails before size or the
        // array changes.
        obj.getClass();
        ensureCapacity(this.size + 1);
        Object[] objArr = this.elements;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = obj;
    }

    public final ArrayBuilder appendAll(List list) {
        if (list instanceof Collection) {
            Collection collection = (Collection) list;
            ensureCapacity(this.size + collection.size());
            if (collection instanceof ImmutableCollection) {
                // copyIntoArray returns the new size; room for all collection.size() items was
                // already reserved above.
                this.size = ((ImmutableCollection) collection).copyIntoArray(this.size, this.elements);
                return this;
            }
        }
        // Other lists are added one element at a time through copyWith.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            copyWith(it.next());
        }
        return this;
    }

    public final void ensureCapacity(int i) {
        Object[] objArr = this.elements;
        if (objArr.length < i) {
            this.elements = Arrays.copyOf(objArr, AbstractBuilder.growCapacity(objArr.length, i));
            // Growing already yields a new array, so shared can be cleared; when shared is set
            // without growth, the array is cloned so later writes never reach the earlier array.
            this.shared = false;
        } else if (this.shared) {
            this.elements = (Object[]) objArr.clone();
            this.shared = false;
        }
    }
}
