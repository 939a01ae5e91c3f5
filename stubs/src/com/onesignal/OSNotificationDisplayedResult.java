package com.onesignal;

/**
 * Stand-in for OneSignal 3.x's OSNotificationDisplayedResult (see NotificationExtenderService):
 * the Android id of the displayed notification.
 */
public class OSNotificationDisplayedResult {
    public int androidNotificationId;
}
