/*
 * Finds, once at class load, the public Throwable method addSuppressed that takes a single
 * Throwable and keeps it in addSuppressedMethod; the field stays null when no method matches.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression {
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Preconditions2.checkNotNull(methods);
        Method l = null;
        for (Method m : methods) {
            if (Preconditions2.isEqual(m.getName(), "addSuppressed")) {
                Class[] types = m.getParameterTypes();
                Preconditions2.checkExpressionValue(types, "getParameterTypes(...)");
                // Checking the single parameter's type rules out any other method with that name.
                if (types.length == 1 && Preconditions2.isEqual(types[0], Throwable.class)) {
                    l = m;
                    break;
                }
            }
        }
        addSuppressedMethod = l;

        for (Method method : methods) {
            if (Preconditions2.isEqual(method.getName(), "getSuppressed")) {
                break;
            }
        }
    }

}
