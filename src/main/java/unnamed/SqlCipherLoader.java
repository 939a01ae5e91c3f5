/*
 * Loads the sqlcipher native library while holding the lock on SqlCipherLibrary.class. It tries
 * the normal library lookup first and then the app's own native library folder.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class SqlCipherLoader {
    static {
        (("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] "))
                .concat("SplitInstallHelper");
    }

    public static void loadSqlCipher(Context context) {
        // Locking the class object keeps concurrent callers from loading the library at the same
        // time.
        synchronized(SqlCipherLibrary.class) {
            try {
                System.loadLibrary("sqlcipher");
            }
            catch(UnsatisfiedLinkError error) {
                // fall back to the app's own native library folder
                String path = context.getApplicationInfo().nativeLibraryDir + "/" + System.mapLibraryName("sqlcipher");
                if(!new File(path).exists()) {
                    // When the fallback file is absent, the first UnsatisfiedLinkError is rethrown
                    // unchanged.
                    throw error;
                }
                System.load(path);
            }
        }
    }
}
