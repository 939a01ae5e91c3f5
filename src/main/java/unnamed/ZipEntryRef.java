/*
 * Pairs a zip entry with a separately supplied name; nothing here ties that name to the entry's
 * own name.
 */
package unnamed;

import java.util.zip.ZipEntry;

public final class ZipEntryRef {
    public final ZipEntry entry;
    public final String name;

    public ZipEntryRef(ZipEntry entry, String name) {
        this.entry = entry;
        this.name = name;
    }
}
