/*
 * A Runnable that passes an AppLovin SDK object and an SdkInitializationListener to one of three
 * static methods of com.applovin.impl.sdk.j, chosen by kind: 0 calls r, 1 calls o, and any other
 * value calls p. The fields are fixed at construction, so every run repeats the same call.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdk;

public final class SdkInitRunnable implements Runnable {
    public final int kind;
    public final AppLovinSdk.SdkInitializationListener listener;
    public final com.applovin.impl.sdk.j sdk;

    public SdkInitRunnable(com.applovin.impl.sdk.j sdk, AppLovinSdk.SdkInitializationListener listener, int i) {
        this.kind = i;
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public final void run() {
        com.applovin.impl.sdk.j sdk = this.sdk;
        AppLovinSdk.SdkInitializationListener listener = this.listener;
        switch (this.kind) {
            case 0:
                com.applovin.impl.sdk.j.r(sdk, listener);
                return;
            case 1:
                com.applovin.impl.sdk.j.o(sdk, listener);
                return;
            default:
                com.applovin.impl.sdk.j.p(sdk, listener);
                return;
        }
    }
}
