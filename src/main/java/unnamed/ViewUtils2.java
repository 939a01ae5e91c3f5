package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.widget.TextView;

import androidx.compose.animation.core.Animation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.layout.Measurable;

import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.measurement.internal.zzge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static helpers. Several have empty bodies, so calling them never has an effect.
 */
public abstract class ViewUtils2 {
   public static void logWarning(String prefix, int value, String tag) {
      // The message is the prefix followed by the decimal value, e.g. "retry " and 3 give "retry
      // 3".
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

   public static int sumFour(int a, int b, int c, int d) {
      // Plain int addition, which wraps silently on overflow.
      return a + b + c + d;
   }

   public static void logDebug(zzge service, String message) {
      service.zzaA().zzd().zza(message);
   }

   public static HashMap singletonMap(String key, String value) {
      // Returns a mutable HashMap, not a fixed singleton map.
      HashMap map = new HashMap();
      map.put(key, value);
      return map;
   }

   public static void flush() {
   }

   public static Map unmodifiableCopy(HashMap source) {
      // The copy comes first, so later changes to the source do not show. Writes to the result
      // throw UnsupportedOperationException.
      return Collections.unmodifiableMap(new HashMap(source));
   }

   public static Object awaitPointer(AwaitPointerEventScope scope, PointerContinuation continuation) {
      return scope.F(PointerEventPass.Main, continuation);
   }

   public static HashMap singletonClassMap(Class type, ComponentFactory factory) {
      HashMap map = new HashMap();
      map.put(type, factory);
      return map;
   }

   public static void postEvent(int eventId, EventBus hub) {
      hub.post(new BusEvent(eventId));
   }

   public static void invokeComposerLambdaTwice(int changed, ComposableLambdaImpl lambda, SkippableUpdater updater, ComposerImpl composer, int first, int second) {
      // The same changed value goes to the lambda, then s is called with first and then second, in
      // that order.
      lambda.invoke(updater, composer, changed);
      composer.s(first);
      composer.s(second);
   }

   public static String concat(String first, String second) {
      return (new StringBuilder(first)).append(second).toString();
   }

   public static void invokeComposerLambda(int changed, ComposableLambdaImpl lambda, SkippableUpdater updater, ComposerImpl composer, int key) {
      lambda.invoke(updater, composer, changed);
      composer.s(key);
   }

   public static boolean isAnimationDone(Animation animation, long playTime) {
      boolean done;
      // Done once playTime reaches d(), inclusive. With d() at 300, a play time of 300 is done and
      // 299 is not.
      if (playTime >= animation.d()) {
         done = true;
      } else {
         done = false;
      }

      return done;
   }

   public static Object rememberBoolean(ComposerImpl composer, boolean value, int key) {
      // S, then s, then t. Each helper keeps this call order on the composer.
      composer.S(value);
      composer.s(key);
      return composer.t();
   }

   public static CompositionScopedCoroutineScopeCanceller createCanceller(ScopeType scope, ComposerImpl composer) {
      CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(scope);
      // The canceller is registered with the composer before it is returned.
      composer.n(canceller);
      return canceller;
   }

   public static void close() {
   }

   public static int measureAndAdd(Measurable measurable, long constraints, ArrayList placeables, int offset, int size) {
      // The measured placeable is appended. The return value is just offset plus size, whatever
      // was measured.
      placeables.add(measurable.K(constraints));
      int total = offset + size;
      return total;
   }

   public static void setTextFromResource(Context context, int resourceId, TextView view) {
      // getString throws Resources.NotFoundException for an unknown resource id.
      String text = context.getResources().getString(resourceId);
      view.setText(text);
   }

   public static void logInfo(zzge service, String message) {
      service.zzaA().zzk().zza(message);
   }

   public static void invokeComposable(int changed, ComposableLambdaImpl lambda, SkippableUpdater updater, Composer composer, int key) {
      lambda.invoke(updater, composer, changed);
      composer.s(key);
   }

   public static void fail() {
      // Throwing null raises NullPointerException, so this never returns normally.
      throw null;
   }

   public static void appendIntPairs(StringBuilder builder, int first, String separator, int second, String suffix) {
      // For example, 3, "x", 4 and ")" append "3x4)".
      builder.append(first).append(separator).append(second).append(suffix);
   }

   public static void appendBoolPairs(StringBuilder builder, boolean first, String separator, boolean second, String suffix) {
      builder.append(first).append(separator).append(second).append(suffix);
   }

   public static void release() {
   }

   public static String appendJsonField(String method, JSONObject params, StringBuilder builder, String first, String second) {
      // First and second are appended as given, with no URL encoding. The return holds all the
      // builder's text, including anything already in it.
      builder.append(ApiClient.buildUrl(method, params)).append(first).append(second);
      return builder.toString();
   }

   public static String appendFloatChar(StringBuilder builder, float value, char suffix) {
      // Returns the whole builder text, e.g. 1.5F and '%' append "1.5%".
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
