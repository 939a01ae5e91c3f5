/*
 * Disk cache for images, built on gu0 from an AnalyticsListener2 given 7, the context and the name
 * image_manager_disk_cache.
 */
package unnamed;

import android.content.Context;

public final class ImageDiskCache extends gu0 {
    public ImageDiskCache(Context context) {
        super(new AnalyticsListener2(7, context, "image_manager_disk_cache"));
    }
}
