package lanmevia.mb32.notifications;

import android.os.BaseBundle;

import androidx.collection.ArrayMap;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LocalLibrary;
import unnamed.Preconditions2;
import unnamed.PreferenceCache;
import unnamed.PushNotifier;
import unnamed.PushPayload;

public final class FirebaseNotificationService extends FirebaseMessagingService {
   @Override
   public final void onMessageReceived(RemoteMessage message) {
      ArrayMap dataMap = message.c;
      // The data map is built lazily from the raw bundle the first time and cached in the message.
      if (dataMap == null) {
         ArrayMap newData = new ArrayMap();
         BaseBundle bundle = message.b;
         Iterator keys = bundle.keySet().iterator();

         while(keys.hasNext()) {
            String key = (String)keys.next();
            Object rawValue = bundle.get(key);
            // Values that are not strings are dropped.
            if (rawValue instanceof String) {
               String value = (String)rawValue;
               // Transport keys are left out: those starting with "google." or "gcm.", plus from,
               // message_type and collapse_key.
               if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                  newData.put(key, value);
               }
            }
         }

         dataMap = newData;
         message.c = newData;
      }

      ArrayMap data = dataMap;
      Preconditions2.checkNotNullExpressionValue(dataMap, "getData(...)");
      // Prefers google.message_id and falls back to message_id. It can still end up null.
      String googleMessageId = message.b.getString("google.message_id");
      String collapsedKey;
      if (googleMessageId != null) {
         collapsedKey = googleMessageId;
      } else {
         collapsedKey = message.b.getString("message_id");
      }

      JSONObject jsonObject = new JSONObject();
      Iterator it = data.keySet().iterator();

      while(it.hasNext()) {
         String key = (String)it.next();
         String value = (String)data.get(key);

         // A failing key is logged and skipped, so the other keys still reach the payload.
         try {
            jsonObject.put(key, value);
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      PushPayload pushPayload = new PushPayload(jsonObject, this);
      pushPayload.messageId = collapsedKey;

      PushNotifier pushHandler = LocalLibrary.getPushNotifier(this);
      // Without a notifier the push is dropped silently, with no analytics.
      if (pushHandler != null) {
         pushHandler.handlePush(pushPayload, "Firebase");
         PushNotifier.sendAnalytics(pushPayload);
      }
   }

   @Override
   public final void onNewToken(String token) {
      Preconditions2.checkNotNullParameter(token, "token");
      // Each new token overwrites the stored one under "keyfcmtoken".
      PreferenceCache.putString(this, "keyfcmtoken", token);
   }
}
