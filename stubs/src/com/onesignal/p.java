package com.onesignal;

/**
 * Stand-in for a OneSignal class that the shrunk build names `p` (no served version has that name,
 * and nothing shows which class it was). unnamed.NotificationBridge only holds a reference of this
 * type; no member is called.
 */
public class p {
}
