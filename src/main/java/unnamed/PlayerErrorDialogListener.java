package unnamed;

import android.content.DialogInterface;

import lanmevia.mb32.player.WindowMusicService;

/**
 * Button listener of the player error dialog: kind 0 is the yes button, any other kind the no
 * button. The answer is only traced, like WebAppInterface does for the same dialog.
 */
public final class PlayerErrorDialogListener implements DialogInterface.OnClickListener {
    public final WindowMusicService service;
    public final int kind;

    public PlayerErrorDialogListener(WindowMusicService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WebAppInterface.traceErrorDialog(this.service, this.kind == 0 ? "yes" : "no");
    }
}
