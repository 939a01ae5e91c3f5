package com.onesignal;

/**
 * Stand-in for OneSignal 3.x's OSNotificationReceivedResult (see NotificationExtenderService):
 * the received payload handed to onNotificationProcessing.
 */
public class OSNotificationReceivedResult {
    public OSNotificationPayload payload;
}
