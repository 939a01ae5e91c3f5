/*
 * Abstract subtype of BaseFragment2 that adds no members of its own.
 */
package unnamed;

public abstract class BaseTask2 extends BaseFragment2 {
}
