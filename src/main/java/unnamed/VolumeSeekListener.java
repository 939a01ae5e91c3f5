/*
 * Serves two seek bars, chosen by mode. Mode 0 treats the target as a PersonalizedFragment whose
 * bar sets a user volume; that volume is pushed live to the window player's web view and saved to
 * preferences only on release. Any other mode treats the target as a WindowMusicService whose bar
 * is the playback position: moving the bar updates the time labels and notifies the client, and
 * releasing it seeks the player.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.widget.SeekBar;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public int mode;
    public final ComponentCallbacks target;
    public VolumeSeekListener(ComponentCallbacks target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Service bars always get mode 1, which takes the non-zero path in every handler.
     */
    public VolumeSeekListener(WindowMusicService windowMusicService) {
        this(windowMusicService, 1);
        this.mode = 1;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int currentTime = this.mode;
        ComponentCallbacks component = this.target;
        switch (currentTime) {
            case 0:
                PersonalizedFragment fragmentpersnlziGeneral = (PersonalizedFragment) component;
                int defaultvolume = fragmentpersnlziGeneral.userVolume;
                float f = progress / 100.0f;
                // Maps progress to volume with truncation. A progress of 50 gives 0.5×60 = 30, so
                // 70, and 100 gives 100. A progress of 1 gives 0.6, which truncates to 0, so 40,
                // the same as a progress of 0.
                fragmentpersnlziGeneral.userVolume = (int) (f * 60.0f) + 40;
                // Only a change in the mapped volume updates the label and the player, so moves
                // that stay within one volume step do nothing.
                if (defaultvolume != fragmentpersnlziGeneral.userVolume) {
                    fragmentpersnlziGeneral.updateVolumeLabel(f);
                    if (fragmentpersnlziGeneral.getActivity() != null) {
                        MainPage mainmain = (MainPage) fragmentpersnlziGeneral.getActivity();
                        int defaultvolume1 = fragmentpersnlziGeneral.userVolume;
                        // Any link in the chain from the activity's playerController to the window
                        // service may be null, and a null link stops the update without an error.
                        MusicServiceBinder musicServiceBinder = mainmain.playerController;
                        if (musicServiceBinder != null) {
                            PlayerBinder fastBrowseTask = musicServiceBinder.service.windowPlayerController;
                            if (fastBrowseTask != null) {
                                WindowMusicService windowMusicService = fastBrowseTask.service;
                                windowMusicService.userVolume = defaultvolume1;
                                if (windowMusicService.webView != null) {
                                    windowMusicService.evaluateJs("javascript:setDefaultVolume(" + windowMusicService.userVolume + ")");
                                    // setDefaultVolume runs whenever the web view exists, but the
                                    // live player volume is set only while fastBrowseTask is null.
                                    if (windowMusicService.fastBrowseTask == null) {
                                        windowMusicService.evaluateJs("javascript:setPlayerVolume(" + windowMusicService.userVolume + ")");
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                // progress is already an int, so the rounding leaves it unchanged, and
                // formatDuration receives its decimal text, such as "125".
                String string = MixerBoxUtils.formatDuration(String.valueOf((int) Math.round(Double.valueOf((double) progress).doubleValue())));
                WindowMusicService windowMusicService2 = (WindowMusicService) component;
                windowMusicService2.startTimeView.setText(string);
                windowMusicService2.subFullscreenStartTime.setText(string);
                // The client receives the raw progress together with the
                // MSG_REMOTE_PLAYER_UPDATE_TIME ordinal.
                windowMusicService2.sendToClient(PlayerMessage.MSG_REMOTE_PLAYER_UPDATE_TIME.ordinal(), progress);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                return;
            // initializedFlag stays false while the user drags and is set back to true on release.
            default:
                ((WindowMusicService) this.target).initializedFlag = false;
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int currentTime = this.mode;
        ComponentCallbacks component = this.target;
        switch (currentTime) {
            case 0:
                PersonalizedFragment tonedarktone = (PersonalizedFragment) component;
                if (tonedarktone.getActivity() != null) {
                    // The volume is saved under "userpreferencevolume" only on release, and only
                    // while the fragment is attached to an activity.
                    PreferenceCache.putInt(tonedarktone.userVolume, tonedarktone.getActivity(), "userpreferencevolume");
                    return;
                }
                return;
            default:
                WindowMusicService windowMusicService = (WindowMusicService) component;
                windowMusicService.initializedFlag = true;
                boolean isFirstDay = ((MyApplication) windowMusicService.getApplicationContext()).isFirstDay;
                // On release, the final position is read from the bar and sent both to
                // broadcastMetaChanged and as a seekTo call in the web view.
                windowMusicService.broadcastMetaChanged(seekBar.getProgress(), 1, true);
                windowMusicService.evaluateJs("javascript:seekTo(" + seekBar.getProgress() + ")");
                return;
        }
    }
}
