/*
 * Static helpers over ImmutableLinkedMap values that are passed in as Object. Each map carries a
 * mutable flag. isImmutable and makeImmutable read and clear that flag, and plus uses it to decide
 * whether to merge into the first map in place or into a fresh copy. empty builds a new map from
 * the shared EMPTY instance, and the other two helpers check their argument with
 * Arg.checkNotNullCast.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapOps
{
    public static void rejectEntries(final Object o, final Object o2) {
        final ImmutableLinkedMap immutableLinkedMap = (ImmutableLinkedMap)o;
        Arg.checkNotNullCast(o2);
        if (!immutableLinkedMap.isEmpty()) {
            final Iterator iterator = immutableLinkedMap.entrySet().iterator();
            if (iterator.hasNext()) {
                final Map.Entry next = (Map.Entry)iterator.next();
                next.getKey();
                next.getValue();
                throw null;
            }
        }
    }
    
    public static boolean isImmutable(final Object o) {
        // Reports the negation of the map's mutable flag.
        return !((ImmutableLinkedMap)o).mutable;
    }
    
    public static ImmutableLinkedMap plus(final Object o, final Object o2) {
        final ImmutableLinkedMap immutableLinkedMap = (ImmutableLinkedMap)o;
        final ImmutableLinkedMap immutableLinkedMap2 = (ImmutableLinkedMap)o2;
        ImmutableLinkedMap immutableLinkedMap4;
        // An empty second map returns the first map itself, unchanged and uncopied, whatever its
        // flag.
        if (!immutableLinkedMap2.isEmpty()) {
            ImmutableLinkedMap immutableLinkedMap3;
            // A mutable first map is merged into in place and returned, so the caller's map
            // changes. A non-mutable first map is never written. It is copied, or replaced by a
            // new map when it is empty. For example, plus(non-mutable {a=1}, {b=2}) copies {a=1}
            // into a new map, puts b=2 into it and returns that map, leaving the argument as
            // {a=1}.
            if (immutableLinkedMap.mutable) {
                immutableLinkedMap3 = immutableLinkedMap;
            }
            else if (immutableLinkedMap.isEmpty()) {
                immutableLinkedMap3 = new ImmutableLinkedMap();
            }
            else {
                immutableLinkedMap3 = new ImmutableLinkedMap((Map)immutableLinkedMap);
            }
            // checkMutable runs on the target before putAll writes to it.
            immutableLinkedMap3.checkMutable();
            immutableLinkedMap4 = immutableLinkedMap3;
            if (!immutableLinkedMap2.isEmpty()) {
                immutableLinkedMap3.putAll((Map)immutableLinkedMap2);
                immutableLinkedMap4 = immutableLinkedMap3;
            }
        }
        else {
            immutableLinkedMap4 = immutableLinkedMap;
        }
        return immutableLinkedMap4;
    }
    
    public static ImmutableLinkedMap empty() {
        // Every call returns a new instance and never EMPTY itself. EMPTY is copied only when it
        // holds entries.
        final AbstractMap empty = ImmutableLinkedMap.EMPTY;
        ImmutableLinkedMap immutableLinkedMap;
        if (empty.isEmpty()) {
            immutableLinkedMap = new ImmutableLinkedMap();
        }
        else {
            immutableLinkedMap = new ImmutableLinkedMap((Map)empty);
        }
        return immutableLinkedMap;
    }
    
    /**
     * After this call, plus copies the map instead of writing into it.
     */
    public static void makeImmutable(final Object o) {
        ((ImmutableLinkedMap)o).mutable = false;
    }
    
    public static void throwUnsupported(final Object o) {
        Arg.checkNotNullCast(o);
        throw null;
    }
}
