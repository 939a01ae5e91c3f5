/*
 * Holds one logger, which starts as a shared no-op logger. setLogName closes the current logger
 * and, for a non-null name, opens a FileLogger on the storage's userlog file for that name.
 */
package unnamed;

import java.io.File;

public final class UserLogManager {
    public static final NoOpLogger NO_OP_LOGGER = new NoOpLogger();
    public final EventFileStorage pathProvider;
    public Logger2 logger;
    
    public UserLogManager(EventFileStorage eventFileStorage, String str) {
        this(eventFileStorage);
        setLogName(str);
    }
    
    public UserLogManager(EventFileStorage eventFileStorage) {
        logger = NO_OP_LOGGER;
        pathProvider = eventFileStorage;
    }
    
    public final void setLogName(String str) {
        logger.close();
        logger = NO_OP_LOGGER;
        // A null name leaves the no-op logger in place, which turns file logging off.
        if (str == null) return;
        File file = pathProvider.getFile(str, "userlog");
        logger = new FileLogger(file);
    }
}
