/*
 * Turns custom "Earphone" key broadcasts and headset-plug broadcasts into player service calls.
 * Key events act only when all three hold: the context is the player service, screenWakeRequested
 * is set, and the media session is absent or active. Unplugging the headset pauses playback that
 * is running.
 */
package lanmevia.mb32.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.TimerTask;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;

import unnamed.MediaControl;

public class EarphoneReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if(extras != null && intent.getAction().equals("Earphone")){
            int keyCode;
            if(extras.containsKey("key")){
                keyCode = extras.getInt("key");
                intent.removeExtra("key");
                if(context instanceof MediaControl){
                    MixerBoxMusicPlayerService playerService = (MixerBoxMusicPlayerService) context;
                    if(playerService.screenWakeRequested) {
                        if (playerService.mediaSession== null || playerService.mediaSession.isActive()) {
                            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                                playerService.resume();
                            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
                                playerService.pause();
                            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_NEXT || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                                playerService.playNext(true);
                            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                                playerService.playPrevious(true);
                            } else if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {
                                // pressCount debounces the hook button. The first press stops
                                // playback and starts a one-second timer that resets the count.
                                // Further presses within that second do nothing.
                                playerService.pressCount++;
                                if (playerService.pressCount == 1) {
                                    playerService.stopPlayback();
                                    playerService.sleepTimer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            playerService.pressCount = 0;
                                        }
                                    }, 1000);
                                }
                            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                                playerService.stopPlayback();
                            }
                        }
                    }
                }
            }
        }else if (intent.getAction() != null && intent.getAction().equals("android.intent.action.HEADSET_PLUG")) {
            // A missing state extra yields -1, which does not pause. Only 0, meaning unplugged,
            // does.
            int state = intent.getIntExtra("state", -1);
            if(context instanceof MediaControl){
                MixerBoxMusicPlayerService playerService = (MixerBoxMusicPlayerService) context;
                if (state == 0) {
                    if(playerService.isPlaying())
                        playerService.pause();
                }
            }
        }
    }
}
