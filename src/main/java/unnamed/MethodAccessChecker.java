/*
 * Answers access checks by calling a reflective Method on the AccessibleObject, passing obj as the
 * argument.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public final class MethodAccessChecker extends AccessChecker {
    public final Method accessMethod;

    @Override
    public final boolean canAccess(Object obj, AccessibleObject accessibleObject) {
        try {
            // The result is expected to be a Boolean. A null result throws NullPointerException,
            // which is caught below like any invocation failure.
            return ((Boolean) accessMethod.invoke(accessibleObject, obj)).booleanValue();
        } catch (Exception e) {
            // Every checked or runtime failure is rethrown unchecked, with the original as its
            // cause.
            throw new RuntimeException("Failed invoking canAccess", e);
        }
    }

    public MethodAccessChecker(Method method) {
        accessMethod = method;
    }
}
