/*
 * Reflective view of a callable. It can be invoked with positional arguments or a parameter map,
 * and queried for its signature, visibility and modifiers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectFunction extends KCallableBase {

    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    KTypeRef getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
