/*
 * Combines KDeclarationOwner and KCallableOwner without adding any members.
 */
package unnamed;

public interface OwnedFunction extends KDeclarationOwner, KCallableOwner {
}
