/*
 * A SimpleNamed subclass with no members of its own, exposed as a static INSTANCE.
 */
package unnamed;

public final class SharedInstance extends SimpleNamed {

  public static final SharedInstance INSTANCE = new SharedInstance();
}
