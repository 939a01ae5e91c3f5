/*
 * Abstract type that adds no members to LifecycleStubBase, so subclasses inherit only the base.
 */
package unnamed;

public abstract class AbstractLifecycleStub extends LifecycleStubBase {
}
