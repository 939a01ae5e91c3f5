/*
 * Builds one JSON report about a song and hands it to AcpsHelper.dispatch. Kind 0 sends a
 * heartbeat with the song's source type, the serialized song, listeningDuration taken from
 * updatedAt and a liked-playlist flag. Any other kind sends a closePlayer report, for YouTube
 * songs only, which adds the stored close-player values, the current time and whether an
 * interstitial can be shown. An exception while building or dispatching is reported as a
 * JSONException with a fixed message and is not rethrown.
 */
package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerReportTask implements Runnable {
   public final int kind;
   public final MainPage mainPage;
   public final SongItem song;

   public PlayerReportTask(MainPage mainPage, SongItem song, int kind) {
      this.kind = kind;
      this.mainPage = mainPage;
      this.song = song;
   }

   @Override
   public final void run() {
      SongItem song = this.song;
      MainPage mainPage = this.mainPage;
      switch (this.kind) {
         case 0: {
            // Periodic listening heartbeat
            String info = JsonSerializer.instance.toJson(song);
            try {
               JSONObject object = new JSONObject();
               String type;
               // Source is compared against enum ordinals; a source that matches none of the three
               // gives an empty type string.
               if (song.source == MusicSource.MUSIC_SOURCE_MP3.ordinal()) {
                  type = "local";
               } else if (song.source == MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
                  type = "podcast";
               } else if (song.source == MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
                  type = "youtube";
               } else {
                  type = "";
               }

               object.put("type", type);
               object.put("info", info);
               object.put("listeningDuration", song.updatedAt);
               object.put("likedPlaylist", isPlaylistLiked(mainPage, song));
               AcpsHelper.dispatch(object, "heartbeat", false);
               return;
            } catch (Exception e) {
               // The caught exception itself is dropped; only a new fixed-message JSONException
               // reaches the reporter.
               ErrorReporter.getInstance().report(new JSONException("acps-v2 heartbeat error"));
               return;
            }
         }
         default:
            // Report sent when the player is closed, only for YouTube songs
            if (song != null) {
               // The song is serialized before the source check, so this runs for non-YouTube
               // songs too.
               String info = JsonSerializer.instance.toJson(song);
               if (song.source == MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
                  try {
                     JSONObject object = new JSONObject();
                     object.put("type", "youtube");
                     object.put("info", info);
                     object.put("currentTime", System.currentTimeMillis());
                     object.put("acpsClosePlayerIaa", PreferenceCache.getLong(0L, "KEY_ACPS_CLOSE_PLAYER_IAA", mainPage));
                     object.put("closePlayerIaaCount", PreferenceCache.getInt(0, mainPage, "KEY_ACPS_CLOSE_PLAYER_IAA_COUNT"));
                     object.put("listeningDuration", song.updatedAt);
                     object.put("likedPlaylist", isPlaylistLiked(mainPage, song));
                     object.put("isInterstitialReady", AdManager.getInstance(mainPage).canShowInterstitial("closePlayer"));
                     AcpsHelper.dispatch(object, "closePlayer", false);
                  } catch (Exception e) {
                     ErrorReporter.getInstance().report(new JSONException("acps-v2 closePlayer error"));
                  }
               }
            }
            return;
      }
   }

   /** A podcast episode counts its show as followed; any other song the playing playlist as a favorite. */
   public static boolean isPlaylistLiked(MainPage mainPage, SongItem song) {
      if (song.source == MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
         return DatabaseHelper.getInstance(mainPage).isShowFollowed(song.podcastExtra);
      }
      // With no player controller or no current playlist, the result is false.
      return mainPage.playerController != null && mainPage.playerController.service.currentPlaylist != null
            && mainPage.containsFavorite(mainPage.playerController.service.currentPlaylist.id);
   }
}
