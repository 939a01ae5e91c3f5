/*
 * Runnable that performs one small UI or preference action, picked by mode, using the given
 * context and flag. Mode 0 shows a try-again toast when the flag is set. Mode 1 shows an unliked
 * toast only when the flag is set, but always posts bus event 24. Mode 2 reloads the user's info,
 * mode 3 stores the flag as the remove-ad purchase state, and any other mode stores it under
 * "enabled".
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.SharedPreferences;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class BackgroundActionTask implements Runnable {
   public final int mode;
   public final Context context;
   public final boolean flag;

   /**
    * The two constructors differ only in parameter order and set the same three fields.
    */
   public BackgroundActionTask(Context context, boolean flag, int mode) {
      this.mode = mode;
      this.context = context;
      this.flag = flag;
   }

   public BackgroundActionTask(boolean flag, Context context, int mode) {
      this.mode = mode;
      this.flag = flag;
      this.context = context;
   }

   public final void run() {
      Context ctx;
      boolean value;
      switch(this.mode) {
      case 0:
         ctx = this.context;
         value = this.flag;
         if (value) {
            MixerBoxUtils.showToastMessage(ctx, ctx.getResources().getString(R.string.try_again_later), 1);
         }
         break;
      case 1:
         ctx = this.context;
         value = this.flag;
         if (value) {
            MixerBoxUtils.showToastMessage(ctx, ctx.getResources().getString(R.string.song_unliked), 1);
         }

         EventBus.getDefault().post(new BusEvent(24));
         break;
      case 2:
         ctx = this.context;
         value = this.flag;
         // MixerBoxUtils.pendingCount is a gate shared across tasks. At 1 or more, it is reset to
         // 0 and the cached "myinfo" JSON is parsed into the page. Otherwise it is raised by one,
         // a reloading toast is shown, and fetchMyInfo is started with the flag.
         int count = MixerBoxUtils.pendingCount;
         if (count >= 1) {
            MixerBoxUtils.pendingCount = 0;
            // The cast requires the context to be a MainPage; any other context type throws
            // ClassCastException here.
            MainPage page = (MainPage)ctx;
            String info;
            if (PreferenceCache.hasKey(page, "myinfo")) {
               info = PreferenceCache.getStringOrDefault(page, "myinfo", "");
            } else {
               info = PreferenceCache.getString(page, "myinfo");
            }

            // A malformed or empty cached string makes the JSONObject constructor throw. The
            // exception is only printed, and the page is left unchanged.
            try {
               page.parseUserData(new JSONObject(info));
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            MixerBoxUtils.pendingCount = count + 1;
            MixerBoxUtils.showToastMessage(ctx, ctx.getResources().getString(R.string.reloading), 1);
            MixerBoxUtils.fetchMyInfo(ctx, value);
         }
         break;
      case 3:
         SharedPreferences.Editor editor = DictionaryLoader.getPreferences(this.context).edit();
         editor.putBoolean("hasboughtremovead", this.flag);
         // apply commits to memory at once and writes to disk asynchronously, so run returns
         // without waiting for storage.
         editor.apply();
         break;
      default:
         SharedPreferences.Editor prefsEditor = DictionaryLoader.getPreferences(this.context).edit();
         boolean enabled = this.flag;
         prefsEditor.putBoolean("enabled", enabled);
         prefsEditor.apply();
      }

   }
}
