package unnamed;

import lanmevia.mb32.player.WindowMusicService;

/**
 * Carries the floating-window player service to the UI-thread steps that update its pages.
 */
public final class WindowHolder {
    public final WindowMusicService service;

    public WindowHolder(WindowMusicService service) {
        this.service = service;
    }
}
