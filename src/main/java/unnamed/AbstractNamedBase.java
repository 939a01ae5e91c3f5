/*
 * Abstract NamedBase subclass; its constructor passes the name straight up.
 */
package unnamed;

public abstract class AbstractNamedBase extends NamedBase {
    public AbstractNamedBase(String name) {
        super(name);
    }
}
