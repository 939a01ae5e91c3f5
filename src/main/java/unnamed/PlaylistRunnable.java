/*
 * Runs a playlist privacy update for one item on the given activity, with the flag chosen by the
 * mode fixed at construction: mode 0 passes true and any other mode passes false.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class PlaylistRunnable implements Runnable {
   public final int mode;
   public final PlaylistItem item;
   public final Activity activity;

   public PlaylistRunnable(PlaylistItem item, FragmentActivity activity, int mode) {
      this.mode = mode;
      this.item = item;
      this.activity = activity;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      Activity activity = this.activity;
      PlaylistItem item = this.item;
      // The item and activity are captured at construction, so the update can be posted and run
      // later without further arguments.
      switch(mode) {
      case 0:
         MixerBoxUtils.updatePlaylistPrivacy(true, item, activity);
         return;
      default:
         MixerBoxUtils.updatePlaylistPrivacy(false, item, activity);
      }
   }
}
