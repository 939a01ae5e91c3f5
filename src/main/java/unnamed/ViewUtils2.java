/*
 * Static helpers for strings, maps and events. They include StringBuilder chains, a warning
 * logger, a one-entry HashMap, an unmodifiable map copy, an event-bus post and a
 * resource-to-TextView setter. Several void methods have empty bodies.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.widget.TextView;

import com.google.android.exoplayer2.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class ViewUtils2 {
   /**
    * Logs the prefix followed by the value: "size=" and 3 give "size=3", logged under the given
    * tag.
    */
   public static void logWarning(String prefix, int value, String tag) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(value);
      prefix = builder.toString();
      Log.w(tag, prefix);
   }

   public static void reset() {
   }

   public static StringBuilder newBuilder3(String first, String second, String third) {
      return (new StringBuilder(first)).append(second).append(third);
   }

   /**
    * Plain int addition, so a sum above Integer.MAX_VALUE wraps around to a negative number.
    */
   public static int sumFour(int a, int b, int c, int d) {
      return a + b + c + d;
   }

   /**
    * Returns a mutable HashMap, and a null key or value is accepted.
    */
   public static HashMap singletonMap(String key, String value) {
      HashMap map = new HashMap();
      map.put(key, value);
      return map;
   }

   public static void flush() {
   }

   public static Map unmodifiableCopy(HashMap source) {
      // Copying before wrapping means later changes to source do not show in the returned map.
      return Collections.unmodifiableMap(new HashMap(source));
   }

   public static void postEvent(int eventId, EventBus hub) {
      hub.post(new BusEvent(eventId));
   }

   public static String concat(String first, String second) {
      return (new StringBuilder(first)).append(second).toString();
   }

   public static void close() {
   }

   public static void setTextFromResource(Context context, int resourceId, TextView view) {
      String text = context.getResources().getString(resourceId);
      view.setText(text);
   }

   public static void fail() {
      // throw null always raises NullPointerException, so this method never returns normally.
      throw null;
   }

   /**
    * Arguments 3, "x", 4 and ")" append "3x4)".
    */
   public static void appendIntPairs(StringBuilder builder, int first, String separator, int second, String suffix) {
      builder.append(first).append(separator).append(second).append(suffix);
   }

   public static void appendBoolPairs(StringBuilder builder, boolean first, String separator, boolean second, String suffix) {
      builder.append(first).append(separator).append(second).append(suffix);
   }

   public static void release() {
   }

   public static String appendJsonField(String method, JSONObject params, StringBuilder builder, String first, String second) {
      // The URL that ApiClient builds from method and params comes first. The return value is the
      // builder's whole text, including anything it held before.
      builder.append(ApiClient.buildUrl(method, params)).append(first).append(second);
      return builder.toString();
   }

   public static String appendFloatChar(StringBuilder builder, float value, char suffix) {
      // The return value is all of the builder's content, not only the part just appended.
      builder.append(value).append(suffix);
      return builder.toString();
   }

   public static String appendBoolChar(StringBuilder builder, boolean value, char suffix) {
      builder.append(value).append(suffix);
      return builder.toString();
   }

   public static String appendBoolString(StringBuilder builder, boolean value, String suffix) {
      builder.append(value).append(suffix);
      return builder.toString();
   }
}
