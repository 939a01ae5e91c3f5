package unnamed;

/**
 * Runs one of two static callbacks of an AppLovin network component, selected by {@code type}.
 */
public final class NetworkTask implements Runnable {

    public final int type;

    public final com.applovin.impl.sdk.network.b target;

    public NetworkTask(com.applovin.impl.sdk.network.b target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 calls d on the target, and any other value calls f.
        switch (this.type) {
            case 0:
                com.applovin.impl.sdk.network.b.d(this.target);
                return;
            default:
                com.applovin.impl.sdk.network.b.f(this.target);
                return;
        }
    }
}
