/*
 * Builds an AppLovin SDK initialization-configuration builder by constructing the SDK's
 * implementation builder directly from the given string and context.
 */
package unnamed;

import android.content.Context;

import com.applovin.impl.sdk.AppLovinSdkInitializationConfigurationImpl;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

public abstract class AppLovinSdkConfigFactory {
    /**
     * Each call returns a new builder.
     */
    public static AppLovinSdkInitializationConfiguration.Builder createSdkBuilder(String str, Context context) {
        return new AppLovinSdkInitializationConfigurationImpl.BuilderImpl(str, context);
    }
}
