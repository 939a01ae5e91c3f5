/*
 * Runs a follow-up on the post data of a SocialPostCallback, with the branch picked by the kind
 * fixed at construction.
 */
package unnamed;

import android.view.View;
import org.greenrobot.eventbus.EventBus;
import androidx.appcompat.app.AppCompatActivity;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ErrorRunnable implements Runnable {
   public final int kind;
   public final SocialPostCallback target;

   public ErrorRunnable(SocialPostCallback target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      // Kind 0 hides the progress bar itself and shows the try-again text as a toast, using the
      // main page both for the resources and as the toast's context.
      case 0:
         FeedItemFactory factory = this.target.postData;
         factory.progressBar.setVisibility(View.GONE);
         AppCompatActivity activity = factory.mainPage;
         String message = activity.getResources().getString(R.string.try_again_later);
         MixerBoxUtils.showToastMessage(activity, message, 1);
         return;
      default:
         // Any other kind calls hideProgress on the post data and then posts event 12.
         FeedItemFactory.hideProgress(this.target.postData);
         EventBus.getDefault().post(new BusEvent(12));
      }
   }
}
