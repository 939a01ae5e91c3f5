/*
 * Singleton adapter that maps a primitive set to a WrappedPrimitiveSet. It reports
 * WrappedPrimitive as both its key class and its primitive class.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public final class PrimitiveSetWrapper implements PrimitiveSetAdapter {
    public static final PrimitiveSetWrapper INSTANCE = new PrimitiveSetWrapper();

    @Override
    public final Class getKeyClass() {
        return WrappedPrimitive.class;
    }

    @Override
    public final Object getPrimitive(MessagingAutoInit primitiveSet) throws GeneralSecurityException {
        // A set with no primary, marked by a null listener field, is refused with
        // GeneralSecurityException.
        if (primitiveSet.listener == null) {
            throw new GeneralSecurityException("no primary in primitive set");
        } else {

            Iterator iterator = ((ConcurrentMap) primitiveSet.registrar).values().iterator();
            while (iterator.hasNext()) {
                for (PrimitiveEntry entry : (List<PrimitiveEntry>) iterator.next()) {
                    // Each entry's primitive is cast to WrappedPrimitive, so an entry of any other
                    // type throws ClassCastException before the result is returned.
                    WrappedPrimitive primitive = (WrappedPrimitive) entry.primitive;
                }
            }

            return new WrappedPrimitiveSet();
        }
    }
    @Override
    public final Class getPrimitiveClass() {
        return WrappedPrimitive.class;
    }
}
