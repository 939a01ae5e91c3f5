package com.safedk.android.internal;

import android.content.Context;

/**
 * Stand-in for SafeDK's DexBridge (not served by any registry). The real hook starts SafeDK's ad
 * monitoring before the Application's onCreate; without SafeDK there is nothing to start.
 */
public final class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
