/*
 * Runnable that performs one of two deferred actions, picked by mode. Mode 0 comes from the first
 * constructor and opens a WebPageFragment for a URL on a MainPage. Mode 1 comes from the second
 * constructor and reports the outcome of saving songs, through toasts, an EventBus post or a
 * player service message.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class DeferredAction implements Runnable {
   public final int mode;
   public final boolean succeeded;
   public final boolean showMessage;
   public final Serializable payload;
   public final Context context;

   /**
    * Mode 0: the url becomes the payload, fromTv is kept in succeeded and hideOverlay is kept in
    * showMessage. run forwards these two flags as the isTv and shouldHideMessage arguments.
    */
   public DeferredAction(MainPage context, String url, boolean fromTv, boolean hideOverlay) {
      this.mode = 0;
      this.context = context;
      this.payload = url;
      this.succeeded = fromTv;
      this.showMessage = hideOverlay;
   }

   /**
    * Mode 1: wasOffline is kept in succeeded and selects the success path in run. The context may
    * be a MainPage, the player service or any other Context.
    */
   public DeferredAction(boolean wasOffline, boolean showMessage, Context context, ArrayList songs) {
      this.mode = 1;
      this.succeeded = wasOffline;
      this.showMessage = showMessage;
      this.context = context;
      this.payload = songs;
   }

   public final void run() {
      int mode = this.mode;
      boolean showMessage = this.showMessage;
      boolean success = this.succeeded;
      Object ctxRef = this.payload;
      Context context = this.context;
      switch (mode) {
         case 0:
            MainPage page = (MainPage) context;
            String url = (String) ctxRef;
            FragmentType current = page.currentFragmentType;
            FragmentType target = FragmentType.FRAGMENT_WEB;
            // If a web page is already current, it is popped first, so the new page replaces it
            // instead of stacking on top of it.
            if (current == target) {
               page.popFragment();
            }
            // The type is recorded before the replace, so a later DeferredAction sees FRAGMENT_WEB
            // and pops this page.
            page.currentFragmentType = target;
            WebPageFragment webFragment = new WebPageFragment();
            Bundle webBundle = new Bundle();
            webBundle.putString("url", url);
            webBundle.putBoolean("isTv", success);
            webBundle.putBoolean("isEmbedded", false);
            webBundle.putBoolean("shouldHideMessage", showMessage);
            webFragment.setArguments(webBundle);
            page.replaceFragment(webFragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);
            return;
         default:
            ArrayList songs = (ArrayList) ctxRef;
            // On success, an optional toast and rating check come first. Then a MainPage gets a
            // AppendSongsEvent carrying the songs, and the player service gets an update message.
            // Any other context gets nothing more. On failure, a toast appears only when
            // showMessage is set; otherwise nothing happens.
            if (success) {
               if (showMessage) {
                  MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.song_liked), 1);
                  MixerBoxUtils.checkRatingDialog(context, PlaylistAction.SAVE_SONG);
               }
               if (context instanceof MainPage) {
                  // songs must be non-null here; the check throws before the event is built.
                  Preconditions2.checkNotNullParameter(songs, "<set-?>");
                  AppendSongsEvent event = new AppendSongsEvent(songs);
                  EventBus.getDefault().post(event);
                  return;
               } else if (context instanceof MixerBoxMusicPlayerService) {
                  MixerBoxMusicPlayerService svc = (MixerBoxMusicPlayerService) context;
                  PlayerMessage type = PlayerMessage.MSG_UPDATE_MYPAGE;
                  // Only the ordinal of MSG_UPDATE_MYPAGE is sent, with no object attached.
                  svc.sendMessage(type.ordinal(), null);
                  return;
               }
            } else if (showMessage) {
               MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), 1);
               return;
            }
      }
   }
}
