/*
 * Extends KDeclarationOwner with getType, which returns a raw Class object.
 */
package unnamed;

public interface TypeProvider
extends KDeclarationOwner {
    public Class getType();
}
