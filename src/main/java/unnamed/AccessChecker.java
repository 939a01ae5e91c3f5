/*
 * Picks one AccessChecker at class load and exposes it as instance. On Java 9 or later it looks up
 * AccessibleObject.canAccess(Object) by reflection and wraps it in a MethodAccessChecker.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public abstract class AccessChecker {
    public static final AccessChecker instance;

    public abstract boolean canAccess(Object object, AccessibleObject accessibleObject);

    static {
        AccessChecker temp;
        if (JavaVersion.major >= 9) {
            temp = null;
            try {
                Method method = AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
                temp = new MethodAccessChecker(method);
            } catch (NoSuchMethodException ignored) {
            }
        } else {
            temp = null;
        }
        // Both the pre-9 branch and a failed lookup leave temp null and fall back to an
        // AllowAllReflectionFilter, so instance is never null.
        if (temp == null) {
            temp = new AllowAllReflectionFilter();
        }
        instance = temp;
    }
}
