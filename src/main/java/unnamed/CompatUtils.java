/*
 * Static wrappers around typed Android and ICU calls: reading a PendingIntent extra or a Uri list
 * by key, building package-info flags, setting a formatter usage and configuring a shortcut
 * builder.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.icu.number.NumberFormatterSettings;
import android.icu.number.UnlocalizedNumberFormatter;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public abstract class CompatUtils {
    public static Object getPendingIntent(Intent intent) {
        return intent.getParcelableExtra("pendingIntent", PendingIntent.class);
    }

    public static ArrayList getMediaResultUris(Bundle bundle) {
        return bundle.getParcelableArrayList("MEDIA_RESULT_URIS", Uri.class);
    }

    public static PackageManager.PackageInfoFlags allPackageFlags() {
        // Zero sets no flag bits.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static NumberFormatterSettings usageWeather(UnlocalizedNumberFormatter unlocalizedNumberFormatter) {
        // ICU formatters are immutable, so this returns new settings and leaves the argument
        // unchanged.
        return unlocalizedNumberFormatter.usage("weather");
    }

    public static void excludeFromSurfaces(ShortcutInfo.Builder builder) {
        // Zero sets no surface bits.
        builder.setExcludedFromSurfaces(0);
    }
}
