/*
 * Thin calls on shortcut and app-exit objects: getShortcuts asks the ShortcutManager for shortcuts
 * matching flag 8, while describeExitInfo and isCachedShortcut call toString and isCached and
 * return nothing.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.List;

public abstract class ShortcutUtils {
    public static List<ShortcutInfo> getShortcuts(ShortcutManager shortcutManager) {
        return shortcutManager.getShortcuts(8);
    }

    public static void describeExitInfo(ApplicationExitInfo applicationExitInfo) {
        applicationExitInfo.toString();
    }

    public static void isCachedShortcut(ShortcutInfo shortcutInfo) {
        shortcutInfo.isCached();
    }
}
