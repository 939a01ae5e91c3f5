package unnamed;

import android.content.Context;

import lanmevia.mb32.MyApplication;

/** The floating player overlay is used only for upgrade users (as WindowMusicService decides). */
public final class OverlayUtils {
    private OverlayUtils() {
    }

    /** True when this user gets no overlay player, so its settings entry is not offered. */
    public static boolean isOverlayHidden(Context context) {
        return !MyApplication.isUpgradeUser;
    }
}
