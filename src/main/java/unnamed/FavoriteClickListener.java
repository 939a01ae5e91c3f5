/*
 * Toggles a song's favorite state from a DJ page playlist row. A click either subscribes the song
 * as a playlist item or removes it, swaps the clicked icon, and sends a trace event recording the
 * new state. The host Context must be a MainPage, because the listener casts it to reach
 * favorites, login state and removal.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class FavoriteClickListener implements View.OnClickListener {
   public final String songId;
   public final DjPagePlaylistViewHolder owner;
   public final String songTitle;
   public final String songArtist;
   public final String songAlbum;
   public final boolean songFlag;
   public final Context context;

   public FavoriteClickListener(String songId, DjPagePlaylistViewHolder owner, String songTitle, String songArtist, String songAlbum, boolean songFlag, Context context) {
      super();
      this.songId = songId;
      this.owner = owner;
      this.songTitle = songTitle;
      this.songArtist = songArtist;
      this.songAlbum = songAlbum;
      this.songFlag = songFlag;
      this.context = context;
   }

   @Override
   public final void onClick(View view) {
      Preconditions2.checkNotNull(view, "view");
      // The item is built on every click but is used only in the add branch; owner.text fills its
      // second field.
      PlaylistItem item = new PlaylistItem(this.songId, this.owner.text, "", this.songTitle, this.songArtist, "0", this.songAlbum, this.songFlag, 0);
      Context context = this.context;
      MainPage page = (MainPage)context;
      boolean subscribed;
      String songId = this.songId;
      // containsFavorite picks the branch, so clicking the same song again flips it back.
      if (!page.containsFavorite(songId)) {
         page.subscribePlaylist(item);
         ImageLoader2.loadDrawable(context, 2131231846, (ImageView)view, ImageType.IMAGE_TYPE_OTHERS.ordinal());
         subscribed = true;
      } else {
         // Logged-in removal goes through MixerBoxUtils.unsubscribePlaylist; the local path
         // instead removes the selection itself, shows its own toast and posts BusEvent 22.
         if (page.mainViewModel.isLoggedIn) {
            MixerBoxUtils.unsubscribePlaylist(context, songId, null);
         } else {
            page.getDatabaseHelper().getClass();
            page.removeFromSelection(songId);
            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.unliked), 0);
            EventBus.getDefault().post(new BusEvent(22));
         }

         ImageLoader2.loadDrawable(context, 2131231847, (ImageView)view, ImageType.IMAGE_TYPE_OTHERS.ordinal());
         subscribed = false;
      }

      JSONObject object = new JSONObject();

      // A JSONException from put is only printed, so the trace event is still sent, possibly
      // without isSubs.
      try {
         object.put("isSubs", subscribed);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      MixerBoxUtils.sendTraceEvent(context, "FavoriteClickOutsidePlaylist", object);
   }
}
