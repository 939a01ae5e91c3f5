/*
 * Carries one Bugsnag breadcrumb as a state event whose fields are final: message, type and
 * timestamp are checked, and metadata is optional.
 */
package unnamed;

import com.bugsnag.android.BreadcrumbType;

import java.util.Map;

public final class BreadcrumbEvent extends StateEvent {
    public final Map metadata;
    public final String message;
    public final String timestamp;
    public final BreadcrumbType type;

    /**
     * The three checks run before any field is set; the map is not checked, so it may be null.
     */
    public BreadcrumbEvent(String message, BreadcrumbType type, String str, Map map) {
        Preconditions.checkNotNull(message, "message");
        Preconditions.checkNotNull(type, "type");
        Preconditions.checkNotNull(str, "timestamp");
        this.message = message;
        this.type = type;
        this.timestamp = str;
        this.metadata = map;
    }
}
