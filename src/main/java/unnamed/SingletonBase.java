/*
 * Abstract ContextElement base; subclasses share one static ElementKey and pass null upward.
 */
package unnamed;

public abstract class SingletonBase extends ContextElement {
    public static final ElementKey instance = new ElementKey();

    protected SingletonBase() {
        super(null);
    }
}
