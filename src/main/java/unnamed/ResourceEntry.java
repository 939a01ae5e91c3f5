/*
 * Holds a resource's URL, its settings and its name in final fields, with no behaviour of its own.
 */
package unnamed;

import java.net.URL;

public final class ResourceEntry {
    public final URL url;
    public final ResourceSettings settings;
    public final String name;

    public ResourceEntry(URL url, ResourceSettings settings, String name) {
        this.url = url;
        this.settings = settings;
        this.name = name;
    }
}
