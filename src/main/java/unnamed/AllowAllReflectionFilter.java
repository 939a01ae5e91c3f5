/*
 * Access checker whose canAccess returns true for every object and reflected member.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public final class AllowAllReflectionFilter extends AccessChecker {

    @Override
    public final boolean canAccess(Object obj, AccessibleObject accessibleObject) {
        return true;
    }

}
