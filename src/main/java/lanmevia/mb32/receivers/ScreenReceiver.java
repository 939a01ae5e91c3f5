/*
 * Tracks screen and lock state in static flags and tells the player service when the screen turns
 * off or becomes usable. Screen-off updates the service's screen fields and posts work to its UI
 * handler. Screen-on reports a locked (true) or unlocked (false) screen. When it was locked, the
 * later user-present broadcast sends the unlocked report.
 */
package lanmevia.mb32.receivers;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;

import unnamed.PlaybackRunnable;
import unnamed.PlayerService;
import unnamed.ScreenState;

public class ScreenReceiver extends BroadcastReceiver
{
    /**
     * Starts true and stops a repeated off or on broadcast from acting twice.
     */
    public static boolean screenOn = true;

    public static boolean pendingStateChange = false;
    public static boolean waitingForUnlock = false;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            if(screenOn){
                screenOn = false;
                if(context instanceof PlayerService){
                    MixerBoxMusicPlayerService playerService = (MixerBoxMusicPlayerService) context;
                    playerService.screenWakeRequested= false;
                    playerService.screenState = ScreenState.SCREEN_OFF;
                    playerService.uiHandler.post(new PlaybackRunnable(playerService, 2));
                }
            }
            screenOn = false;
            waitingForUnlock = false;
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            if(!screenOn){
                // This is true while the lock screen is showing. The service then hears
                // onScreenOn(true) now and onScreenOn(false) only after unlock.
                boolean isLocked = ((KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
                if(isLocked){
                    waitingForUnlock = true;
                    if(context instanceof PlayerService)
                        ((MixerBoxMusicPlayerService) context).onScreenOn(true);
                }else {
                    waitingForUnlock = false;

                    if(context instanceof PlayerService)
                        ((MixerBoxMusicPlayerService) context).onScreenOn(false);
                }
            }
            screenOn = true;
        }else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            // Only an unlock that follows a locked screen-on counts. A user-present broadcast
            // without one is ignored.
            if(waitingForUnlock){
                if(context instanceof PlayerService)
                    ((MixerBoxMusicPlayerService) context).onScreenOn(false);
                waitingForUnlock = false;
            }
        }
    }
}
