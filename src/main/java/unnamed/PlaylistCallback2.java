/*
 * Takes one string from an input prompt and acts on it according to kind. Kind 0 treats the string
 * as an email for re-login on the MainPage target. Any other kind treats it as a new name for the
 * PlaylistItem target. General playlists are renamed on the server when the user is logged in, and
 * in the local table otherwise. Content-resolver playlists go through UpdatePlaylistNameAction.
 * What target and extra hold depends on kind, so each branch casts them itself.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistCallback2 implements InputCallback {
   /**
    * Kind 0 selects the email branch, and every other value selects the rename branch.
    */
   public final int kind;
   /**
    * Holds a MainPage for kind 0 and a PlaylistItem for any other kind.
    */
   public final Object target;
   /**
    * Holds the entry-point string for kind 0 and the Activity used as context for any other kind.
    */
   public final Object extra;

   @Override
   public final void accept(String value) {
      switch(this.kind) {
         case 0:
            // The email is trimmed first, so surrounding spaces neither fail validation nor reach
            // the request.
            value = value.trim();
            if (!EmailValidator.isValidEmail(value)) {
               String.format("%s: invalid", value);
               MixerBoxUtils.showToastMessage((Context)((MainPage)this.target), ((MainPage)this.target).getResources().getString(R.string.enter_valid_email), Toast.LENGTH_LONG);
            } else {
               JSONObject payload = new JSONObject();

               try {
                  // extra is stored under both entryPoint and from.
                  payload.putOpt("entryPoint", this.extra);
                  payload.putOpt("email", value);
                  payload.putOpt("from", this.extra);
               } catch (JSONException e) {
                  e.printStackTrace();
               }

               MixerBoxUtils.sendTraceEvent((Context)((MainPage)this.target), "ReLoginEmail", payload);
               // Before authorization is requested, sync to a new account is turned off, the old
               // user id is cleared and isemaillogin is set to false.
               PreferenceCache.putBoolean((Context)((MainPage)this.target), "shouldsynctonewaccount", false);
               PreferenceCache.putString((Context)((MainPage)this.target), "oldaccountuseridtosync", "");
               PreferenceCache.putBoolean((Context)((MainPage)this.target), "isemaillogin", false);
               LoginTracker.requestAuthorization((Context)((MainPage)this.target), value, (String)this.extra, "email", null);
            }
            break;
         default:
            // An empty name, or one equal to the current name, is ignored. The value is not
            // trimmed here, so spaces count as part of the name.
            if (value.length() == 0) {
               return;
            }

            PlaylistItem item = (PlaylistItem)this.target;
            if (value.equals(item.name)) {
               return;
            }

            // source holds a PlaylistSource ordinal, so it is compared against ordinal values.
            if (item.source == PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal()) {
               Context context = (Activity)this.extra;
               MainPage page = (MainPage)context;
               if (page.mainViewModel.isLoggedIn) {
                  String playlistId = item.id;
                  String apiBase = ApiClient.apiBase;
                  String encodedName;
                  String encodedId;

                  // If the name cannot be encoded, both values are sent as they are
                  try {
                     encodedName = URLEncoder.encode(value, "utf-8");
                     try {
                        // If only the id fails to encode, the encoded name is kept and the raw id
                        // is used.
                        encodedId = URLEncoder.encode(playlistId, "utf-8");
                     } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        encodedId = playlistId;
                     }
                  } catch (UnsupportedEncodingException e) {
                     e.printStackTrace();
                     encodedName = value;
                     encodedId = playlistId;
                  }

                  // A name "My List" with id 42 produces ...&id=42&action=rename&name=My+List. The
                  // reply goes to an ApiResponseCallback2 of kind 11 that holds the context, the
                  // new name and the id.
                  ApiClient.enqueueGetWithListener(ApiClient.buildUrl("mChangePlaylist", (JSONObject)null) + "&id=" + encodedId + "&action=rename&name=" + encodedName, new ApiResponseCallback2(context, context, value, playlistId, 11));
               } else {
                  // When logged out, the success toast is shown before the local row is updated.
                  MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.playlist_rename_success), Toast.LENGTH_LONG);
                  DatabaseHelper helper = page.getDatabaseHelper();
                  String playlistId = item.id;
                  ContentValues values = new ContentValues();
                  values.put("NAME", value);
                  // The row is selected by _ID equal to the playlist id.
                  String where = "_ID=" + playlistId;
                  helper.database.update("tableMyPlaylist", values, where, null);
                  // Event 22 is posted after the table update, and then the page's current
                  // playlist name is changed.
                  EventBus.getDefault().post(new BusEvent(22));
                  page.renameCurrentPlaylist(value);
               }
            } else if (item.source == PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal()) {
               ContentResolver resolver = PlaylistLoader.contentResolver;
               Activity activity = (Activity)this.extra;
               String playlistId = item.id;
               // A null activity or id fails here, before any rename is started.
               Preconditions2.checkNotNull(activity, "ctx");
               Preconditions2.checkNotNull(playlistId, "playlistId");
               // This branch also skips blank names, a check the general branch does not make.
               if (value.length() != 0 && !TextUtil.isBlank(value)) {
                  new UpdatePlaylistNameAction(playlistId, value, activity).launch();
               }
            }
      }

   }

   public PlaylistCallback2(int kind, Object target, Object extra) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }
}
