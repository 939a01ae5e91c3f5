/*
 * Abstract subclass of SimpleNamed that adds no members of its own.
 */
package unnamed;

public abstract class BaseWrapper extends SimpleNamed {
}
