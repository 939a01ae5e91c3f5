/*
 * An empty abstract subclass of BaseFragment that adds no members of its own.
 */
package unnamed;

public abstract class BaseFragment2 extends BaseFragment {

}
