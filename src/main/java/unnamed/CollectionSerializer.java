/*
 * Serializes collections through a mutable builder: allocateBuilder creates an empty builder,
 * insert adds decoded elements, sizeOf reports the builder's length and toResult hands back the
 * finished collection. Mode 0 uses an ArrayList, which keeps order and duplicates. Other modes use
 * a LinkedHashSet, which keeps first-insertion order and drops repeats. The mode is fixed at
 * construction and also picks the descriptor kind.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class CollectionSerializer extends CollectionAdapter
{
    public final Object allocateBuilder()
    {
        int mode = this.mode;
        Object builder;
        switch(mode)
        {
        case 0:
            builder = new ArrayList();
            break;
        default:
            builder = new LinkedHashSet();
        }

        return builder;
    }

    public final ReadOnlyList getDescriptor()
    {
        return this.descriptor;
    }

    public final int sizeOf(Object builder)
    {
        int mode = this.mode;
        int size;
        switch(mode)
        {
        case 0:
        {
            ArrayList list = (ArrayList)builder;
            // Each builder method checks that the builder is non-null; the cast throws
            // ClassCastException if the builder came from a different mode.
            Preconditions2.checkNotNull(list, "<this>");
            size = list.size();
            break;
        }
        default:
        {
            AbstractCollection collection = (LinkedHashSet)builder;
            Preconditions2.checkNotNull(collection, "<this>");
            size = collection.size();
        }
        }

        return size;
    }

    public final Object toBuilder(Object value)
    {
        switch(this.mode)
        {
        case 0:
            Preconditions2.checkNotNull((ArrayList)null, "<this>");
            throw null;
        default:
            Preconditions2.checkNotNull((LinkedHashSet)null, "<this>");
            throw null;
        }
    }

    public final Object toResult(Object builder)
    {
        int mode = this.mode;
        Object result;
        switch(mode)
        {
        case 0:
        {
            ArrayList list = (ArrayList)builder;
            Preconditions2.checkNotNull(list, "<this>");
            // The builder itself is returned as the result, so later changes to the builder show
            // in the result.
            result = list;
            break;
        }
        default:
        {
            LinkedHashSet set = (LinkedHashSet)builder;
            Preconditions2.checkNotNull(set, "<this>");
            result = set;
        }
        }

        return result;
    }

    public final void insert(int index, Object builder, Object element)
    {
        int mode = this.mode;
        switch(mode)
        {
        case 0:
        {
            ArrayList list = (ArrayList)builder;
            Preconditions2.checkNotNull(list, "<this>");
            // The index must lie in 0..size, or add throws IndexOutOfBoundsException; inserting c
            // at index 1 into [a, b] gives [a, c, b].
            list.add(index, element);
            break;
        }
        default:
        {
            AbstractCollection collection = (LinkedHashSet)builder;
            Preconditions2.checkNotNull(collection, "<this>");
            // Sets ignore the index, and adding an element that is already present leaves the set
            // and its size unchanged.
            collection.add(element);
        }
        }

    }

    public final int mode;
    public final CollectionDescriptor descriptor;

    public CollectionSerializer(JavaType serializer, int mode)
    {
        super(serializer);
        CollectionDescriptor descriptor;
        this.mode = mode;
        // Mode 1 checks the argument under the name eSerializer and builds a descriptor of kind 2;
        // every other mode checks it under the name element and builds kind 1.
        if(mode != 1)
        {
            Preconditions2.checkNotNull(serializer, "element");
            descriptor = new CollectionDescriptor(serializer.getDescriptor(), 1);
        }
        else
        {
            Preconditions2.checkNotNull(serializer, "eSerializer");
            descriptor = new CollectionDescriptor(serializer.getDescriptor(), 2);
        }

        this.descriptor = descriptor;
    }
}
