/*
 * Static helpers that each wrap one or two calls on Compose runtime and UI objects or on a
 * measurement service's logger, plus a builder for a one-entry map from a class to a factory. They
 * keep no state and take everything they need as parameters. The Compose helpers always invoke the
 * composable lambda first and only then pass the given keys to the composer.
 */
package unnamed;

import androidx.compose.animation.core.Animation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.layout.Measurable;

import com.google.android.gms.measurement.internal.zzge;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Library-internal part that R8 merged into ViewUtils2: Compose runtime/ui helpers, measurement
 * log helpers and a component-registry map builder (nothing in the app calls them). Moved here unchanged when ViewUtils2 was split by
 * role. This class is not part of the build.
 */
public abstract class ViewUtils2Internals {
   public static void logDebug(zzge service, String message) {
      // logInfo follows the same chain and differs only in calling zzk() instead of zzd() before
      // zza(message).
      service.zzaA().zzd().zza(message);
   }

   public static Object awaitPointer(AwaitPointerEventScope scope, PointerContinuation continuation) {
      // The pass is fixed to PointerEventPass.Main, so callers cannot pick another pass.
      return scope.F(PointerEventPass.Main, continuation);
   }

   public static void invokeComposerLambdaTwice(int changed, ComposableLambdaImpl lambda, SkippableUpdater updater, ComposerImpl composer, int first, int second) {
      // The lambda runs before the keys, which are passed in order: first, then second.
      lambda.invoke(updater, composer, changed);
      composer.s(first);
      composer.s(second);
   }

   public static void invokeComposerLambda(int changed, ComposableLambdaImpl lambda, SkippableUpdater updater, ComposerImpl composer, int key) {
      lambda.invoke(updater, composer, changed);
      composer.s(key);
   }

   public static boolean isAnimationDone(Animation animation, long playTime) {
      boolean done;
      // Reaching the value exactly counts as done: if d() returned 300, playTime 300 gives true
      // and 299 gives false.
      if (playTime >= animation.d()) {
         done = true;
      } else {
         done = false;
      }

      return done;
   }

   public static Object rememberBoolean(ComposerImpl composer, boolean value, int key) {
      composer.S(value);
      composer.s(key);
      return composer.t();
   }

   public static CompositionScopedCoroutineScopeCanceller createCanceller(ScopeType scope, ComposerImpl composer) {
      CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(scope);
      // The caller gets back the same instance that was handed to composer.n.
      composer.n(canceller);
      return canceller;
   }

   public static int measureAndAdd(Measurable measurable, long constraints, ArrayList placeables, int offset, int size) {
      // Each call appends one placeable.
      placeables.add(measurable.K(constraints));
      // The sum does not depend on the measurement: offset 10 and size 4 return 14.
      int total = offset + size;
      return total;
   }

   public static void logInfo(zzge service, String message) {
      service.zzaA().zzk().zza(message);
   }

   public static void invokeComposable(int changed, ComposableLambdaImpl lambda, SkippableUpdater updater, Composer composer, int key) {
      lambda.invoke(updater, composer, changed);
      composer.s(key);
   }

   public static HashMap singletonClassMap(Class type, ComponentFactory factory) {
      HashMap map = new HashMap();
      // The map holds exactly this one entry.
      map.put(type, factory);
      return map;
   }
}
