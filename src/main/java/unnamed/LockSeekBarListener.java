package unnamed;

import android.widget.SeekBar;

import lanmevia.mb32.player.WindowMusicService;

/**
 * Slide-to-unlock bar of the locked window player: the hint text fades as the thumb moves, and
 * releasing it near the end leaves the lock; otherwise the thumb springs back.
 */
public final class LockSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final WindowMusicService service;

    public LockSeekBarListener(WindowMusicService service) {
        this.service = service;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        service.lockSliderText.setAlpha(1f - (float) progress / seekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getProgress() >= seekBar.getMax() * 9 / 10) {
            service.minimizePlayer();
        }
        seekBar.setProgress(0);
    }
}
