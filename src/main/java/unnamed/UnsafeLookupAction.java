/*
 * Obtains the Unsafe instance by scanning Unsafe's declared fields reflectively and returning the
 * first whose value is an Unsafe; run exposes this as a privileged action.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLookupAction implements PrivilegedExceptionAction {
    public static Unsafe getUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Class<Unsafe> clazz = Unsafe.class;
            Object object = field.get(null);
            if (clazz.isInstance(object)) {
                return (Unsafe) Unsafe.class.cast(object);
            }
        }
        // Reached only when no declared field holds an Unsafe instance.
        throw new NoSuchFieldError("the Unsafe");
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
