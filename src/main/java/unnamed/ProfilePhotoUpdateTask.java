/*
 * Runnable that reports a profile photo update on the given page. Step 1 dismisses the edit
 * fragment's progress, shows success and saved toasts, and posts bus event 14. Every other step
 * shows a failure toast and dismisses the progress.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.widget.Toast;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

public final class ProfilePhotoUpdateTask implements Runnable {
   public final MainPage page;
   public final int step;
   /**
    * owner.target must be an EditProfileFragment, since every branch casts it.
    */
   public final ResponseHandler2 owner;

   public ProfilePhotoUpdateTask(ResponseHandler2 owner, MainPage page, int step) {
      this.step = step;
      this.owner = owner;
      this.page = page;
   }

   public final void run() {
      switch(this.step) {
      case 0:
         // Steps 0, 2 and default behave identically.
         Toast.makeText(this.page, this.page.getString(R.string.update_profile_photo_failed), Toast.LENGTH_SHORT).show();
         ((EditProfileFragment)this.owner.target).dismissProgress();
         break;
      case 1:
         // On success, progress is dismissed before the toasts, the reverse of the failure paths.
         EditProfileFragment fragment = (EditProfileFragment)this.owner.target;
         fragment.dismissProgress();
         Toast.makeText(this.page, this.page.getString(R.string.update_profile_photo_success), Toast.LENGTH_SHORT).show();
         Toast.makeText(this.page, this.page.getString(R.string.change_saved), Toast.LENGTH_SHORT).show();
         // Event 14 is posted only on this path, so subscribers hear only of successful updates.
         EventBus.getDefault().post(new BusEvent(14));
         break;
      case 2:
         Toast.makeText(this.page, this.page.getString(R.string.update_profile_photo_failed), Toast.LENGTH_SHORT).show();
         ((EditProfileFragment)this.owner.target).dismissProgress();
         break;
      default:
         Toast.makeText(this.page, this.page.getString(R.string.update_profile_photo_failed), Toast.LENGTH_SHORT).show();
         ((EditProfileFragment)this.owner.target).dismissProgress();
      }

   }
}
