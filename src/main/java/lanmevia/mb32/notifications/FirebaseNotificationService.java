/*
 * Turns each FCM data message into a PushPayload. The data map is copied key by key into a
 * JSONObject, the message id is attached, and the payload goes to the PushNotifier when one is
 * available. Pushes that carry a non-empty "data" or "playlistId" are also saved to the mailbox as
 * push-type messages. New registration tokens are cached in preferences under "keyfcmtoken".
 */
package lanmevia.mb32.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LocalLibrary;
import unnamed.MailboxMessage;
import unnamed.MailboxMessageType;
import unnamed.Preconditions2;
import unnamed.PreferenceCache;
import unnamed.PushNotifier;
import unnamed.PushPayload;

public final class FirebaseNotificationService extends FirebaseMessagingService {
   @Override
   public final void onMessageReceived(RemoteMessage message) {
      Map<String, String> data = message.getData();
      Preconditions2.checkNotNullExpressionValue(data, "getData(...)");
      String collapsedKey = message.getMessageId();

      JSONObject jsonObject = new JSONObject();
      Iterator it = data.keySet().iterator();

      while(it.hasNext()) {
         String key = (String)it.next();
         String value = (String)data.get(key);

         // A key that fails to store is only logged, and the remaining keys are still copied.
         try {
            jsonObject.put(key, value);
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      PushPayload pushPayload = new PushPayload(jsonObject, this);
      pushPayload.messageId = collapsedKey;

      PushNotifier pushHandler = PushNotifier.getInstance(this);
      // With no notifier nothing is shown, but the mailbox step below still runs.
      if (pushHandler != null) {
         pushHandler.handlePush(pushPayload, "Firebase");
         PushNotifier.handleReceiveResponse(pushPayload);
      }
      // A push that opens something (a link in "data", or a playlist) is kept in the mailbox too.
      if (jsonObject.optString("data").length() > 0 || jsonObject.optString("playlistId").length() > 0) {
         // The type is passed as the enum's ordinal, so reordering MailboxMessageType changes the
         // value stored.
         MailboxMessage.store(this, MailboxMessageType.MAILBOX_MESSAGE_TYPE_PUSH.ordinal(), pushPayload.getBody(), pushPayload.payload);
      }
   }

   @Override
   public final void onNewToken(String token) {
      Preconditions2.checkNotNullParameter(token, "token");
      PreferenceCache.putString(this, "keyfcmtoken", token);
   }
}
