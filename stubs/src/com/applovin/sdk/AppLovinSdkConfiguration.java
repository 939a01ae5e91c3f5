/* Stand-in for the AppLovin MAX SDK (the served SDK version does not match the calls). It loads and shows no ads. */
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
