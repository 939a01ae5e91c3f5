package unnamed;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/** Marks AdManager's ad SDK as initialised once the SDK reports it. */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final AdManager manager;

    public SdkInitListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        this.manager.sdkInitialized = true;
    }
}
