/*
 * Abstract base joining BaseCategoryAdapter with Renderable; it adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseNode extends BaseCategoryAdapter implements Renderable {
}
