package unnamed;

import java.io.File;

/**
 * A single check over an object and two files, answering whether replacing is allowed.
 */
public interface FileCopyChecker {
    boolean canReplace(Object obj, File file, File file2);
}
