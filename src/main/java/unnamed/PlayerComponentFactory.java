/*
 * Factory that builds one of three key objects by type: 0 gives BitmapPoolKey, 1 gives
 * SizedArrayKey, and anything else gives BitmapKey, each handed this factory.
 */
package unnamed;

public final class PlayerComponentFactory extends PendingEvents {
    public final int type;

    public PlayerComponentFactory(int i) {
        super(1);
        this.type = i;
    }

    @Override
    public final Poolable2 createComponent() {
        switch (this.type) {
            case 0:
                return new BitmapPoolKey(this);
            case 1:
                return new SizedArrayKey(this);
            default:
                return new BitmapKey(this);
        }
    }
}
