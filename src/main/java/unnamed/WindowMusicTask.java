/*
 * Runs one of three actions on a WindowMusicService, chosen by kind: 0 applies the saved captions
 * preference, 1 asks the page script for the player's duration, and any other value resets the
 * player.
 */
package unnamed;

import lanmevia.mb32.player.WindowMusicService;

public final class WindowMusicTask implements Runnable {
    public final int kind;
    public final WindowMusicService service;

    public WindowMusicTask(WindowMusicService service_,int kind) {
        this.kind = kind;this.service = service_;

    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WindowMusicService service = this.service;
                    // The captions preference counts as off when it is unset.
                    boolean captionsOn = PreferenceCache.getBoolean(
                            service, "playerpreferencescc",false);

                    service.setCaptionsEnabled(captionsOn, true);
                break;
            case 1:
                service = this.service;
                // The script returns the duration only when ytPlayer is truthy, otherwise
                // undefined; the value is delivered to a ValueCallbackHandler created with 2.
                service.webView.evaluateJavascript(
                        " \n"
                                + "    (function() {\n"
                                + "    if(ytPlayer){\n"
                                + "        return ytPlayer.getDuration();\n"
                                + "        } \n"
                                + "    })();\n",
                        new ValueCallbackHandler(service, 2));
                break;
            default:
                service = this.service;
                service.resetPlayer();
                break;
        }
    }
}
