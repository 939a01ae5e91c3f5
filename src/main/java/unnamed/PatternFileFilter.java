/*
 * Accepts a file only when its bare name, not the directory, fully matches
 * FileNamePatterns.PATTERN.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PatternFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String str) {
        return FileNamePatterns.PATTERN.matcher(str).matches();
    }
}
