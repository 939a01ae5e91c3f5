package unnamed;

import android.content.Context;

/**
 * Told whether the login SDK's native "sqlcipher" library loaded at process start
 * (InitMbidSdkCoroutine): true when it loaded directly or through ReLinker, false when ReLinker
 * failed too. Only kind 1 (this use) is created in the tree. It keeps the outcome in loaded.
 */
public final class LibraryLoader {
    public static volatile Boolean loaded;
    public final Context context;
    public final int kind;

    public LibraryLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public final void invoke(boolean success) {
        loaded = success;
    }
}
