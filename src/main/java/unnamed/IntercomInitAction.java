package unnamed;

import android.app.Application;
import android.content.Context;

import io.intercom.android.sdk.Intercom;

public final class IntercomInitAction extends SuspendBlock implements TwoArgFunction 
{
   public final Context context;

   /**
    * Runs the body at once on a fresh copy and returns Unit, so this call never suspends.
    */
   public final Object invoke(Object scope, Object continuation) {
      IntercomInitAction action = (IntercomInitAction)this.create(scope, (Continuation2)continuation);
      UnitResult unit = UnitResult.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      // A failed incoming result is rethrown before any initialisation.
      GeneralUtils.throwOnFailure(result);
      // context must be an Application; any other Context makes this cast throw
      // ClassCastException.
      Intercom.initialize((Application)this.context, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
      return UnitResult.INSTANCE;
   }

   public final Continuation2 create(Object scope, Continuation2 completion) {
      return new IntercomInitAction(this.context, completion);
   }

   public IntercomInitAction(Context context, Continuation2 completion) {
      super(2, completion);
      this.context = context;
   }
}
