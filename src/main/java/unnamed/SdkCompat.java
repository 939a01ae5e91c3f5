/*
 * Collects one-line static wrappers around newer Android platform APIs; each call needs a device
 * running the API level that added the wrapped method.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.ext.SdkExtensions;
import android.text.StaticLayout;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class SdkCompat {
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static PackageManager.ApplicationInfoFlags applicationInfoFlagsWithMetaData() {
        // 128 is PackageManager.GET_META_DATA, so the returned application info includes its
        // meta-data bundle.
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlagsWithMetaData() {
        return PackageManager.PackageInfoFlags.of(128L);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void noOp() {
    }

    /**
     * Discards the returned PackageInfo, so it only tells whether the package exists, by throwing
     * NameNotFoundException when it does not.
     */
    public static void getPackageInfo(PackageManager packageManager, String str, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo(str, packageInfoFlags);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static void registerOnBackInvokedCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        // Registers at priority 1000000, above the default of 0, so this callback is offered back
        // events before default-priority ones.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlagsWithResolvedFilter() {
        // 64 is PackageManager.GET_RESOLVED_FILTER, so each result carries the intent filter that
        // matched.
        return PackageManager.ResolveInfoFlags.of(64L);
    }
}
