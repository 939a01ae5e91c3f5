/*
 * Turns a received duration string into whole seconds and applies it to the window player's two
 * seek bars and two end-time labels, with a fixed fallback maximum when parsing fails.
 */
package unnamed;

import android.webkit.ValueCallback;

import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Receives the duration text of the window player's video (WindowMusicService) and sets both
 * seek bars and end labels. The library kinds that R8 merged into this class (0 and 1) stand in
 * ValueCallbackHandlerInternals.
 */
public final class ValueCallbackHandler implements ValueCallback {
    public final Object target;
    public final int caseIndex;

    @Override // android.webkit.ValueCallback
    public void onReceiveValue(Object value) {
        int i = this.caseIndex;
        final Object target = this.target;
        // The switch has only a default branch, so every caseIndex takes this path.
        switch (i) {
            default:
                WindowMusicService windowMusicService = (WindowMusicService) target;
                String durationText = (String) value;
                String[] labels = WindowMusicService.RESOLUTION_LABELS;
                try {
                    // Example: "215.6" rounds to 216, which becomes both seek bar maximums and the
                    // text passed to formatDuration.
                    float duration = Float.parseFloat(durationText);
                    windowMusicService.seekBar.setMax(Math.round(duration));
                    windowMusicService.subFullscreenSeekBar.setMax(Math.round(duration));
                    String seconds = String.valueOf(Math.round(duration));
                    windowMusicService.endTimeView.setText(MixerBoxUtils.formatDuration(seconds));
                    windowMusicService.subFullscreenEndTime.setText(MixerBoxUtils.formatDuration(seconds));
                    return;
                } catch (Exception e) {
                    windowMusicService.seekBar.setMax(600);
                    windowMusicService.subFullscreenSeekBar.setMax(600);
                    return;
                }
        }
    }

    /**
     * target must be a WindowMusicService, since onReceiveValue casts it to one.
     */
    public ValueCallbackHandler(Object target, int i) {
        this.caseIndex = i;
        this.target = target;
    }
}
