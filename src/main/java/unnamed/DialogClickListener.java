package unnamed;

import android.content.DialogInterface;

import lanmevia.mb32.MainPage;

/**
 * A dialog button; kind picks what target is. 0: the cancel button of the main page's radio
 * loading spinner (target a MainPage): the loading station is given up, so the player pauses.
 * Any other kind is a plain OK button that only closes its dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.kind == 0) {
            MusicServiceBinder controller = ((MainPage) this.target).playerController;
            if (controller != null) {
                controller.service.pause();
            }
        }
        dialog.dismiss();
    }
}
