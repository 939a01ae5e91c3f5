/*
 * Filters directory entries by file name, using a rule chosen by the type given at construction.
 * Types 0 to 3 hand the test to external helpers, and the other types match a name prefix or
 * suffix.
 */
package unnamed;

import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.io.File;
import java.io.FilenameFilter;

final public class CacheFileFilter implements FilenameFilter {
    public final int type;

    public CacheFileFilter(final int type) {
        this.type = type;
    }

    @Override
    public final boolean accept(File dir, String name) {
        switch (this.type) {
            case 6: {
                return name.startsWith("event");
            }
            case 5: {
                // Type 5 accepts "event1" but rejects "event1_", which type 6 would accept.
                return name.startsWith("event") && !name.endsWith("_");
            }
            case 4: {
                return name.startsWith(".ae");
            }
            case 3: {
                return ErrorReportHandler.c(dir, name);
            }
            case 2: {
                return InstrumentUtility.a(dir, name);
            }
            case 1: {
                return InstrumentUtility.b(dir, name);
            }
            case 0: {
                return InstrumentUtility.c(dir, name);
            }
            // Any type outside 0 to 6, including negatives, matches names ending in ".envelope".
            default: {
                return name.endsWith(".envelope");
            }
        }
    }
}
