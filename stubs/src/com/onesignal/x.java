package com.onesignal;

/**
 * Stand-in for OneSignal's main class as the shrunk code names it (`x`). No served OneSignal
 * version matches the code, so only the member app code calls is here: g(), called when the main
 * screen starts, right after it cancels its own pending notification, to clear the SDK's posted
 * notifications. Without the SDK nothing was posted by it, so there is nothing to clear.
 */
public final class x {
    private x() {
    }

    public static void g() {
    }
}
