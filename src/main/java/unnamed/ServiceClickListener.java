/*
 * Click handler for the lock screen view. Its action code, fixed at construction, picks one
 * response: turning the lock screen off, opening the current status target, showing the turn-off
 * button, or stopping, skipping back or skipping forward in playback. The playback actions cast
 * the view's context to the music player service, so that context must be that service.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ServiceClickListener implements View.OnClickListener {
    public final int action;
    public final LockScreenView owner;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LockScreenView lockScreenView = this.owner;
                // Turning off hides the button, saves turnonlockscreen as false and logs a trace
                // event, and only then hides the lock screen.
                lockScreenView.turnOffButton.setVisibility(View.GONE);
                Context context = lockScreenView.context;
                PreferenceCache.putBoolean(context, "turnonlockscreen", false);
                MixerBoxUtils.sendTraceEvent(context, "TurnOffLocksScreenInPopup", null);
                LockScreenView.hide(lockScreenView);
                return;
            case 1:
                LockScreenView lockScreenView2 = this.owner;
                // With no status text the click does nothing; otherwise the lock screen is hidden
                // and any window player is dismissed first.
                if (lockScreenView2.statusText != null) {
                    LockScreenView.hide(lockScreenView2);
                    MixerBoxMusicPlayerService service = (MixerBoxMusicPlayerService) lockScreenView2.context;
                    PlayerBinder iPlayerService = service.windowPlayerController;
                    if (iPlayerService != null) {
                        iPlayerService.dismiss();
                    }
                    String str = lockScreenView2.statusText;
                    ScreenState screenState = service.screenState;
                    // Under a system lock the text is stored as the pending song id, with an
                    // update flag set for later; with the screen on it is opened at once; any
                    // other state drops it.
                    if (screenState == ScreenState.SCREEN_ON_SYSTEM_LOCK) {
                        service.pendingSongId = str;
                        service.pendingUpdate = true;
                        return;
                    } else if (screenState == ScreenState.SCREEN_ON) {
                        service.openUrl(str);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 2:
                LockScreenView lockScreenView3 = this.owner;
                lockScreenView3.turnOffButton.setVisibility(View.VISIBLE);
                return;
            case 3:
                LockScreenView lockScreenView4 = this.owner;
                MixerBoxMusicPlayerService service2 = (MixerBoxMusicPlayerService) lockScreenView4.context;
                service2.stopPlayback();
                return;
            case 4:
                LockScreenView lockScreenView5 = this.owner;
                MixerBoxMusicPlayerService service3 = (MixerBoxMusicPlayerService) lockScreenView5.context;
                // The true argument is passed the same way to both playPrevious and playNext.
                service3.playPrevious(true);
                return;
            default:
                LockScreenView lockScreenView6 = this.owner;
                MixerBoxMusicPlayerService service4 = (MixerBoxMusicPlayerService) lockScreenView6.context;
                service4.playNext(true);
                return;
        }
    }

    public ServiceClickListener(LockScreenView lockScreenView, int i) {
        this.action = i;
        this.owner = lockScreenView;
    }
}
