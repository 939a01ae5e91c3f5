package com.safedk.android.utils;

import android.util.Log;

/**
 * Stand-in for SafeDK's Logger (SafeDK is injected by a Gradle plugin and not served by any
 * registry). Only the member the code calls: the trace line goes to logcat at debug level.
 */
public final class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
