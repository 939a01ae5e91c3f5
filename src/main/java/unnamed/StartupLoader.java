package unnamed;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.model.Sysinfo;

/**
 * Loads the stored remote config off the main thread at start, so its first reader finds it
 * parsed.
 */
public final class StartupLoader {
    public static Sysinfo load(MyApplication application) {
        return SysInfoManager.loadSysInfo();
    }
}
