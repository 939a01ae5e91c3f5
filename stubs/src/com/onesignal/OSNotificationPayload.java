package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for OneSignal 3.x's OSNotificationPayload (see NotificationExtenderService), with the
 * fields the app reads: id, title, body and the sender's additional data.
 */
public class OSNotificationPayload {
    public String notificationID;
    public String title;
    public String body;
    public JSONObject additionalData;
}
