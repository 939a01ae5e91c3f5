/*
 * Subclass of Heir with one shared INSTANCE; both constructors pass 1 to Heir whatever argument
 * they get.
 */
package unnamed;

public final class DefaultInstance extends Heir {
  public static final DefaultInstance INSTANCE = new DefaultInstance();

  public DefaultInstance() {
    super(1);
  }

  public DefaultInstance(int i) {
    super(1);
  }
}
