/*
 * Pauses local playback when the music stream volume reaches zero. Only a player-service context
 * reacts: it reads the volume from AudioManager and, at zero with the local controller active,
 * pauses, resets the idle timer and refreshes the notification.
 */
package lanmevia.mb32.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;

import unnamed.ErrorReporter;

public class VolumeChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context instanceof MixerBoxMusicPlayerService) {
            MixerBoxMusicPlayerService playerService = (MixerBoxMusicPlayerService) context;

            AudioManager myAudioManager = (AudioManager) playerService.getSystemService(Context.AUDIO_SERVICE);

            if (myAudioManager != null) {
                int volume = 0;
                try {
                    volume = myAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                    // pause if volume = 0
                    if (volume == 0) {
                        // Other players keep running at zero volume; only the local controller is
                        // paused.
                        if (playerService.getActivePlayer() == playerService.localPlayerController) {
                            playerService.localPlayerController.pause();
                            playerService.resetIdleTimer(true);
                            playerService.updateNotification();
                        }
                    }
                } catch (Exception e) {
                    // A failure while reading the volume or pausing goes to the error reporter
                    // instead of escaping the receiver.
                    ErrorReporter.getInstance().report(e);
                }

            }
        }
    }
}
