/*
 * Builds a tag string from the process UID and PID once, at class load; constructing an instance
 * only reads the package name.
 */
package unnamed;

import android.content.Context;

public final class ProcessInfoLogger {

    public ProcessInfoLogger(Context context) {
        context.getPackageName();
    }

    static {
        final int myUid = android.os.Process.myUid();
        final int myPid = android.os.Process.myPid();
        UiAndTextHelpers
                .concatMixedValues("UID: [", myUid, "]  PID: [", myPid, "] ")
                .concat("SplitInstallInfoProvider");
    }
}
