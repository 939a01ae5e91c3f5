/*
 * Runnable that calls one of two static methods on com.applovin.impl.gc with a stored bid-token
 * listener and string: mode 0 selects gc.w and any other mode selects gc.E.
 */
package unnamed;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class BidTokenRunnable implements Runnable {
    /**
     * Set once in the constructor; only 0 is told apart from every other value.
     */
    public final int mode;
    public final AppLovinBidTokenCollectionListener listener;
    public final String payload;

    public BidTokenRunnable(AppLovinBidTokenCollectionListener appLovinBidTokenCollectionListener, String str, int mode) {
        this.mode = mode;
        this.listener = appLovinBidTokenCollectionListener;
        this.payload = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                com.applovin.impl.gc.w(this.listener, this.payload);
                return;
            default:
                com.applovin.impl.gc.E(this.listener, this.payload);
                return;
        }
    }
}
