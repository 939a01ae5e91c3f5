/*
 * A link item that carries a single user ID, set once in the constructor.
 */
package unnamed;

public final class UserLinkItem extends LinkItem {
    public final String userId;

    public UserLinkItem(String userId) {
        super();
        this.userId = userId;
    }
}
