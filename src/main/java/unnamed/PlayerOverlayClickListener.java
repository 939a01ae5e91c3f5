/*
 * Handles one click for the window music service, with the action code choosing the flow: 0 runs a
 * lyrics search, and every other code runs the add-to-playlist onboarding step. Both flows log a
 * trace event first and then act directly on the service's views and state.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.R;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerOverlayClickListener implements View.OnClickListener {
   public final int action;
   public final WindowMusicService service;

   public PlayerOverlayClickListener(WindowMusicService service, int action) {
      this.action = action;
      this.service = service;
   }

   @Override
   public final void onClick(View v) {
      WindowMusicService service = this.service;
      JSONObject traceData;
      switch (this.action) {
         case 0:
            service.lyricsSearchField.clearFocus();
            service.lyricsSearchButton.setVisibility(View.INVISIBLE);
            service.lyricsProgressBar.setVisibility(View.VISIBLE);
            service.lyricsTitleView.setVisibility(View.GONE);
            service.lyricsView.setVisibility(View.GONE);
            String query = service.lyricsSearchField.getText().toString();
            // Trace fields are filled best-effort: any failure, such as a null current song, is
            // swallowed, and the event is sent with the fields added so far.
            traceData = new JSONObject();

            try {
               traceData.put("query", query.trim());
               traceData.put("youtubeId", service.currentSong.ytId);
               traceData.put("mbBrowser", SysInfoManager.loadSysInfo().getSearchLyricConfig().getMbBrowser());
            } catch (Exception ignored) {
            }

            MixerBoxUtils.sendTraceEvent(service, "clickSearchLyric", traceData);
            service.lyricsProgressBar.setVisibility(View.GONE);
            service.lyricsSearchButton.setVisibility(View.VISIBLE);
            // With a valid activity the search needs overlay permission, and without it a confirm
            // dialog offers "go to page" or "later". With no valid activity the search runs
            // without that check.
            if (DialogUtils.isActivityValid(service)) {
               if (AppUtils.hasOverlayPermission(service)) {
                  service.searchLyrics();
               } else {
                  DialogUtils.createConfirmDialog(service, null,
                          service.getResources().getString(R.string.search_lyric_hint),
                          service.getResources().getString(R.string.go_to_page),
                          service.getResources().getString(R.string.later),
                          new ServiceActionTask(service, 2), new ServiceActionTask(service, 3)).show();
               }
            } else {
               service.searchLyrics();
            }

            // Runs only until the first search. The flag is set before the tab lookup, so if
            // getTabAt(0) fails the error is reported and the step is not retried, and the
            // new-search icon is hidden either way.
            if (!service.browserTabAvailable) {
               try {
                  service.browserTabAvailable = true;
                  service.infoTabLayout.getTabAt(0).view.findViewById(R.id.player_tab_badge).setVisibility(View.GONE);
                  PreferenceCache.putBoolean(service, "showbrowsertabonboarding", true);
               } catch (Exception e) {
                  ErrorReporter.getInstance().report(e);
               }

               service.lyricsSearchButton.findViewById(R.id.iv_search_button_new).setVisibility(View.GONE);
            }
            break;
         default:
            traceData = new JSONObject();

            try {
               traceData.put("type", "AddToPlaylist");
            } catch (JSONException e) {
               e.printStackTrace();
            }

            MixerBoxUtils.sendTraceEvent(service, "SearchOnBoardingOverlayButtonClick", traceData);
            // The client is told to show the playlist badge and the onboarding is dismissed before
            // the song is added.
            service.sendToClient(PlayerMessage.MSG_SHOW_PLAYLIST_BADGE.ordinal(), null);
            service.dismissOnboarding();
            service.addSong();
      }

   }


}
