/* Stand-in for the AppLovin MAX SDK (the served SDK version does not match the calls). It loads and shows no ads. */
package com.applovin.sdk;

import java.util.HashMap;
import java.util.Map;

public final class AppLovinSdkSettings {
    private final Map<String, String> extraParameters = new HashMap<>();

    public void setExtraParameter(String key, String value) {
        this.extraParameters.put(key, value);
    }
}
