/*
 * Receives the outcomes of an email authorization flow for one activity and email address.
 * Cancellation is only logged as a trace event, success and sent-email messages are shown through
 * a UI-thread runnable, and authorization hands the stored email to LoginHelper to finish the
 * login.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class ActivityCallback implements EmailAuthCallback 
{
   public final String email;
   public final Activity activity;
   // Every kind behaves the same way.
   public final int kind;

   /**
    * Reports the message under errorMessage in a reLoginError trace event; a JSON or send failure
    * is printed and swallowed, and nothing is shown to the user.
    */
   public final void onCancel(String message) {

      {
         try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("errorMessage", message);
            MixerBoxUtils.sendTraceEvent(this.activity, "reLoginError", jsonObject);
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   public final void onSuccess(String successMessage) {

      {
         this.activity.runOnUiThread(new ActivityRunnable2(this.activity, successMessage, 0));
      }
   }

   public final void onEmailSent(String msg) {
      this.activity.runOnUiThread(new ActivityRunnable2(this.activity, msg, 0));
   }

   public final void onAuthorized(String tag, String detail, String extra, EmailAuthorizationModel model, LoginType loginType) {
      LoginHelper.finishEmailLogin(tag, this.email, model, loginType, this.activity);
   }

   public ActivityCallback(FragmentActivity activity, String email, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.email = email;
   }
}
