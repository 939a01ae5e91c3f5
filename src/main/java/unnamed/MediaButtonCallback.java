/*
 * Media session callback that maps key-down media events onto the player service. Play/pause and
 * the headset hook call stopPlayback, next and fast-forward skip ahead, previous and rewind go
 * back, play resumes, and pause pauses. Every event, acted on or not, is then passed to the
 * superclass.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import java.util.TimerTask;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;

public final class MediaButtonCallback extends MediaSessionCompat.Callback {
   public final MixerBoxMusicPlayerService service;

   @Override
   public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
      KeyEvent event = (KeyEvent)mediaButtonEvent.getParcelableExtra("android.intent.extra.KEY_EVENT");
      // Only ACTION_DOWN (0) is acted on, so a press is not handled a second time on release.
      if (event.getAction() == 0) {
         switch(event.getKeyCode()) {
         // Headset hook: only the first press of a burst toggles playback and schedules the count
         // reset 1000 ms later. Later presses only raise pressCount.
         case 79:
            ++this.service.pressCount;
            if (this.service.pressCount == 1) {
               this.service.stopPlayback();
               final MixerBoxMusicPlayerService service = this.service;
               // The reset is scheduled on the service's sleepTimer. It therefore runs on that
               // timer's thread, after any task queued ahead of it.
               this.service.sleepTimer.schedule(new TimerTask() {
                  @Override
                  public void run() {
                     service.pressCount = 0;
                  }
               }, 1000L);
            }
            break;
         case 85:
            this.service.stopPlayback();
            break;
         case 87:
         case 90:
            this.service.playNext(true);
            break;
         case 88:
         case 89:
            this.service.playPrevious(true);
            break;
         case 126:
            this.service.resume();
            break;
         case 127:
            this.service.pause();
         }
      }

      return super.onMediaButtonEvent(mediaButtonEvent);
   }

   public MediaButtonCallback(MixerBoxMusicPlayerService service) {
      this.service = service;
   }
}
