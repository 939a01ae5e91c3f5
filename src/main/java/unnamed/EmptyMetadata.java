/*
 * Implements BitmapUtils with no data of its own. When enabled, it returns an empty entry map,
 * echoes its key and protocol arguments, and gives MetadataKey.DEFAULT. When disabled, those same
 * methods return null. findText returns null, and getValues and getAttributes return empty maps
 * whatever the flag is. EMPTY is a shared, enabled instance.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMetadata extends BitmapUtils {
    public final boolean enabled;

    public EmptyMetadata(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Map<String, String> getEntries() {
        return !this.enabled ? null : Collections.<String, String>emptyMap();
    }

    @Override
    public final DelimitedText findText(String keyFieldNames) {
        return null;
    }

    @Override
    public final String resolve(String key, String defaultValue) {
        // defaultValue is ignored: when enabled, the key itself comes back.
        return !this.enabled ? null : key;
    }

    @Override
    public final MetadataKey getKey() {
        return !this.enabled ? null : MetadataKey.DEFAULT;
    }

    @Override
    public final String resolveProtocol(String protocol) {
        return !this.enabled ? null : protocol;
    }

    @Override
    public final Map<String, Object> getValues() {
        return Collections.emptyMap();
    }

    @Override
    public final Map<String, String> getAttributes() {
        return Collections.emptyMap();
    }

    public static final EmptyMetadata EMPTY = new EmptyMetadata(true);
}
