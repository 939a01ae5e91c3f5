/*
 * Declares a suspend runner, a handle factory, and two ways to derive another Bridge.
 */
package unnamed;

public interface Bridge {

    Object runSuspend(Object bundle, SuspendFunction2 action);

    CoroutineJob createHandle(se0 context);

    Bridge combineWith(Bridge other);

    Bridge withConfig(se0 overrides);

}
