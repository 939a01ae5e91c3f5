/*
 * Wraps Intercom SDK initialization as a suspendable lambda holding a context. invoke builds a
 * fresh instance through create and runs its body at once with Unit; the body rethrows a failed
 * incoming result and then initializes Intercom.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import io.intercom.android.sdk.Intercom;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IntercomInitAction extends SuspendLambda implements Function2<Object, Object, Object> 
{
   public final Context context;

   public final Object invoke(Object scope, Object continuation) {
      IntercomInitAction action = (IntercomInitAction)this.create(scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The stored context must be an Application instance, or the cast throws ClassCastException.
      Intercom.initialize((Application)this.context, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
      return Unit.INSTANCE;
   }

   public final Continuation create(Object scope, Continuation completion) {
      return new IntercomInitAction(this.context, completion);
   }

   public IntercomInitAction(Context context, Continuation completion) {
      super(2, completion);
      this.context = context;
   }
}
