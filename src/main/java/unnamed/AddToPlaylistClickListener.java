/*
 * Handles clicks on the two buttons of the add-to-playlist dialog. Index 0 cancels and any other
 * index confirms. Both paths set the dialog's submitPending flag, log a
 * ClickAddToPlaylistDialogButton event and dismiss the dialog. On confirm, the row at
 * selectedIndex is resolved to liked music or to a PlaylistItem. The dialog's song list items is
 * then added either through PlaylistLoader, using the playlist id parsed as a long, or through
 * MixerBoxUtils, behind checks that differ by branch: a 500-item cap,
 * MainPage.canAddSongToPlaylist and a duplicate check. A failed check shows a limit or
 * confirmation dialog instead of adding.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddToPlaylistClickListener implements View.OnClickListener {
   /**
    * 0 marks the cancel button; every other value takes the OK path.
    */
   public final int buttonIndex;
   /**
    * Owner dialog whose rows, selectedIndex, items, context and flags drive the decisions in
    * onClick.
    */
   public final AddToPlaylistDialog playlistDialog;

   public AddToPlaylistClickListener(AddToPlaylistDialog playlistDialog, int buttonIndex) {
      this.buttonIndex = buttonIndex;
      this.playlistDialog = playlistDialog;
   }

   @Override
   public final void onClick(View view) {
      AddToPlaylistDialog playlistDialog = this.playlistDialog;
      if (this.buttonIndex != 0) {
         // Set on both paths before the dialog is dismissed.
         playlistDialog.submitPending = true;
         JSONObject clickEvent = new JSONObject();

         try {
            clickEvent.put("action", "ok");
            clickEvent.put("source", playlistDialog.source.name());
         } catch (JSONException e) {
            e.printStackTrace();
         }

         playlistDialog.logEvent("ClickAddToPlaylistDialogButton", clickEvent);
         // Player rows are AddToPlaylistItem, other rows are FolderItem; a row of another type
         // just closes the dialog.
         if (playlistDialog.loggedInFromPlayer) {
            // selectedIndex must be a valid index into rows, and the cast assumes every row is a
            // ListItem.
            ListItem selectedRow = (ListItem)playlistDialog.rows.get(playlistDialog.selectedIndex);
            if (selectedRow instanceof AddToPlaylistItem) {
               AddToPlaylistItem addToPlaylistItem = (AddToPlaylistItem)selectedRow;
               // Choosing the liked-music title row adds to liked music and skips all playlist
               // logic below.
               if (playlistDialog.likedMusicRow != null && addToPlaylistItem == playlistDialog.likedMusicTitleRow) {
                  playlistDialog.addToLikedMusic();
                  playlistDialog.dialog.dismiss();
               } else {
                  // The row's JSON becomes a PlaylistItem whose id, name and itemCount strings are
                  // used below.
                  PlaylistItem playlist = new PlaylistItem(addToPlaylistItem.json);
                  if (playlistDialog.isMp3Source) {
                     ContentResolver resolver = PlaylistLoader.contentResolver;
                     // playlist.id must be numeric here, or Long.parseLong throws
                     // NumberFormatException; the 500-item cap is not checked on this path.
                     PlaylistLoader.addSongsToPlaylist(playlistDialog.context, playlistDialog.items, Long.parseLong(playlist.id));
                  } else if (Integer.parseInt(playlist.itemCount) < 500) {
                     // Remembers the chosen playlist under defaultaddedplaylistid before the add
                     // is issued.
                     PreferenceCache.putString(playlistDialog.context, "defaultaddedplaylistid", playlist.id);
                     // More than one song goes through the bulk call and logs PerformAddSongs with
                     // the count; for example 3 songs log amount 3.
                     if (playlistDialog.items.size() > 1) {
                        Context context = playlistDialog.context;
                        String playlistId = playlist.id;
                        ArrayList songs = playlistDialog.items;
                        String playlistName = playlist.name;
                        MixerBoxUtils.addSongsToPlaylist(context, playlistDialog.profile, playlistId, playlistName, songs);
                        JSONObject addEvent = new JSONObject();

                        try {
                           addEvent.put("amount", playlistDialog.items.size());
                           addEvent.put("source", playlistDialog.source.name());
                        } catch (JSONException e) {
                           e.printStackTrace();
                        }

                        playlistDialog.logEvent("PerformAddSongs", addEvent);
                     } else {
                        // Precondition: items holds at least one song, since a size of 0 also
                        // lands here and get(0) would throw.
                        MixerBoxUtils.addSongToPlaylist(playlistDialog.context, playlist.id, (SongItem)playlistDialog.items.get(0), true, playlist.name, playlistDialog.profile, true, false);
                        JSONObject addEvent = new JSONObject();

                        try {
                           addEvent.put("playlistId", playlist.id);
                           addEvent.put("ytId", ((SongItem)playlistDialog.items.get(0)).ytId);
                        } catch (Exception e) {
                           e.printStackTrace();
                        }

                        playlistDialog.logEvent("PerformAddSong", addEvent);
                     }
                  } else {
                     // Reached when the target playlist already holds 500 or more songs.
                     AddToPlaylistDialog.showLocalLimitExceededDialog(playlistDialog.context);
                  }
               }
            }
         } else {
            // Rows here are FolderItem instances.
            ListItem selectedRow = (ListItem)playlistDialog.rows.get(playlistDialog.selectedIndex);
            if (selectedRow instanceof FolderItem) {
               FolderItem playlistRow = (FolderItem)selectedRow;
               // Identity comparison: only the exact likedMusicRow instance counts, not an equal
               // copy.
               if (playlistDialog.likedMusicRow != null && playlistRow == playlistDialog.likedMusicRow) {
                  playlistDialog.addToLikedMusic();
                  playlistDialog.dialog.dismiss();
               } else {
                  PlaylistItem playlist = new PlaylistItem(playlistRow.json);
                  if (playlistDialog.isMp3Source) {
                     ContentResolver resolver = PlaylistLoader.contentResolver;
                     PlaylistLoader.addSongsToPlaylist(playlistDialog.context, playlistDialog.items, Long.parseLong(playlist.id));
                  } else if (playlistDialog.isLoggedIn) {
                     // Requires context to be a MainPage, or the cast throws ClassCastException.
                     if (((MainPage)playlistDialog.context).canAddSongToPlaylist(playlist.id)) {
                        PreferenceCache.putString(playlistDialog.context, "defaultaddedplaylistid", playlist.id);
                        if (playlistDialog.items.size() > 1) {
                           Context context = playlistDialog.context;
                           String playlistId = playlist.id;
                           ArrayList songs = playlistDialog.items;
                           String playlistName = playlist.name;
                           MixerBoxUtils.addSongsToPlaylist(context, playlistDialog.profile, playlistId, playlistName, songs);
                           JSONObject addEvent = new JSONObject();

                           try {
                              addEvent.put("amount", playlistDialog.items.size());
                              addEvent.put("source", playlistDialog.source.name());
                           } catch (JSONException e) {
                              e.printStackTrace();
                           }

                           playlistDialog.logEvent("PerformAddSongs", addEvent);
                        } else {
                           MixerBoxUtils.addSongToPlaylist(playlistDialog.context, playlist.id, (SongItem)playlistDialog.items.get(0), true, playlist.name, playlistDialog.profile, true, false);
                           JSONObject addEvent = new JSONObject();

                           try {
                              addEvent.put("playlistId", playlist.id);
                              addEvent.put("ytId", ((SongItem)playlistDialog.items.get(0)).ytId);
                           } catch (Exception e) {
                              e.printStackTrace();
                           }

                           playlistDialog.logEvent("PerformAddSong", addEvent);
                        }
                     } else {
                        AddToPlaylistDialog.showLocalLimitExceededDialog(playlistDialog.context);
                     }
                  } else if (((MainPage)playlistDialog.context).canAddSongToPlaylist(playlist.id)) {
                     ArrayList duplicates = new ArrayList();
                     if (DatabaseHelper.getInstance(playlistDialog.context).hasDuplicate(playlistDialog.items, playlist, duplicates)) {
                        Context context = playlistDialog.context;
                        // The confirmation offers yes and cancel; the DispatchRunnable4 it is
                        // given carries this dialog and the chosen playlist.
                        Dialog confirmDialog = DialogUtils.createConfirmDialog(context, context.getResources().getString(R.string.add_to_playlist), playlistDialog.context.getResources().getString(R.string.duplicate_song_confirm), playlistDialog.context.getResources().getString(R.string.dialog_yes), playlistDialog.context.getResources().getString(R.string.dialog_cancel), new DispatchRunnable4(0, playlistDialog, playlist), null);
                        // On a finishing activity the confirmation is not shown, so the songs are
                        // neither added nor confirmed.
                        if (!((Activity)playlistDialog.context).isFinishing()) {
                           confirmDialog.show();
                        }
                     } else {
                        playlistDialog.addToPlaylist(playlist);
                     }
                  } else {
                     AddToPlaylistDialog.showLocalLimitExceededDialog(playlistDialog.context);
                  }
               }
            }
         }

         // Runs on every OK path, after the add or after a confirmation was shown; that
         // confirmation is a separate Dialog built on the context, so it stays on screen.
         playlistDialog.dialog.dismiss();
      } else {
         playlistDialog.submitPending = true;
         JSONObject clickEvent = new JSONObject();

         try {
            clickEvent.put("action", "cancel");
            clickEvent.put("source", playlistDialog.source.name());
         } catch (JSONException e) {
            e.printStackTrace();
         }

         playlistDialog.logEvent("ClickAddToPlaylistDialogButton", clickEvent);
         AppCompatDialog dialog = playlistDialog.dialog;
         // Only the cancel path guards against a null dialog.
         if (dialog != null) {
            dialog.dismiss();
         }
      }

   }
}
