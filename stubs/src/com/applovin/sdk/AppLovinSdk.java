/* Stand-in for the AppLovin MAX SDK (the served SDK version does not match the calls). It loads and shows no ads. */
package com.applovin.sdk;

import android.content.Context;

/** Initialisation never completes here, so isInitialized stays false and no ad is requested. */
public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
    }

    public boolean isInitialized() {
        return false;
    }

    public void setMediationProvider(String provider) {
        this.mediationProvider = provider;
    }

    public AppLovinSdkSettings getSettings() {
        return this.settings;
    }
}
