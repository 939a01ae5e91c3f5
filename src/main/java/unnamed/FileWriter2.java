/*
 * Writes a ZipEntryRef to a given File; failures surface as IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public interface FileWriter2 {
   void writeTo(ZipEntryRef entry, File output, boolean keepUnchanged) throws IOException;
}
