/*
 * Stops the window player's session when the user leaves through the home key, recent apps or the
 * assist gesture. This is judged by the reason extra of the close-system-dialogs broadcast.
 */
package lanmevia.mb32.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;

import unnamed.MusicPlayer;
import unnamed.PlayerHost;

public class SystemDialogReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra("reason");

            // Broadcasts with no reason, or with any other reason, leave playback alone.
            if (TextUtils.isEmpty(reason)) return;

            if (reason.equals("homekey") || reason.equals("recentapps") || reason.equals("assist")) {
                if (context instanceof PlayerHost) {
                    MixerBoxMusicPlayerService playerService = (MixerBoxMusicPlayerService) context;
                    MusicPlayer activePlayer = playerService.getActivePlayer();

                    // The null check blocks the case where both the active player and
                    // windowPlayerController are null. The session also stays open after a restore
                    // or while the mini player is showing.
                    if (activePlayer == playerService.windowPlayerController && activePlayer != null && !playerService.hasRestored) {
                        if(playerService.miniPlayer == null || !playerService.miniPlayer.isShowing)
                            playerService.windowPlayerController.stopSession();
                    }
                }
            }
        }
    }
}
