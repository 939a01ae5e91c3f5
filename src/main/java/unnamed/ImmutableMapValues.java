/*
 * A values view of an immutable map. Its size comes from the map's entry count, while membership,
 * copying and iteration all go to the list passed in.
 */
package unnamed;

public final class ImmutableMapValues extends ImmutableCollection {
    public final transient ImmutableMap map;
    public final transient ImmutableList list;

    public ImmutableMapValues(ImmutableMap immutableMap, ArrayBackedList arrayBackedList) {
        map = immutableMap;
        list = arrayBackedList;
    }

    @Override
    public final int size() {
        return ((ImmutableMapImpl)map).entryCount;
    }

    @Override
    public final ImmutableList asImmutableList() {
        return list;
    }

    @Override
    public final boolean contains(Object object) {
        // Null is never reported as contained, and the list is not asked.
        return object != null && list.contains(object);
    }

    @Override
    public final int copyIntoArray(int offset, Object[] arr) {
        return list.copyIntoArray(offset, arr);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final UnmodifiableListIterator elementIterator() {
        return list.listIterator(0);
    }
}
