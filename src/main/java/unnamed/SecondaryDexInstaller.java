/*
 * Contract for extracting dex files and installing a set of them into a ClassLoader.
 */
package unnamed;

import java.io.File;
import java.util.HashSet;

public interface SecondaryDexInstaller {
    boolean extractDex(ClassLoader classLoader, File file, File file2, boolean z);

    void installDexFiles(ClassLoader classLoader, HashSet hashSet);
}
