/*
 * Declares an abstract subclass of ve0 that adds no members of its own.
 */
package unnamed;

public abstract class BaseCategoryAdapter extends ve0 {
}
