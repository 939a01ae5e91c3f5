/*
 * Exposes MODE_DEFAULT as 0. During class initialization it also builds a label from the process
 * UID and PID, followed by SplitInstallInfoProvider.
 */
package unnamed;

public abstract class ReflectionDefaults {
    public static final int MODE_DEFAULT;

    static {
        MODE_DEFAULT = 0;
        String tag = "UID: [";
        int uid = android.os.Process.myUid();
        String pidLabel = "]  PID: [";
        int pid = android.os.Process.myPid();
        tag = LayoutUtils.concatMixedValues(tag, uid, pidLabel, pid, "] ");
        tag = tag.concat("SplitInstallInfoProvider");
    }
}
