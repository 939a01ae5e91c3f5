/*
 * Keeps the state of a suspended owner.applyPreferences call; on resumption invokeSuspend records
 * the result, marks the label, and calls applyPreferences again with 0, two nulls and this frame
 * as the continuation.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public final class SuspendContinuation2 extends ContinuationFrame 
{
   public Context context;
   public String text;
   public JSONObject json;
   public SharedPreferences preferences;
   public int index;
   public Object result;
   // The sign bit marks a resumed call.
   public int label;
   public final Uninitialized owner;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.applyPreferences(0, null, null, this);
   }

   public SuspendContinuation2(Uninitialized owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }
}
