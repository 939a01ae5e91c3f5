package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import lanmevia.mb32.MixerBox;

/**
 * Cancelling the redirect-after-upgrade dialog still hands over to the other package, as
 * dismissing it does.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final MixerBox mixerBox;
    public final Intent intent;

    public DialogCancelListener(MixerBox mixerBox, Intent intent) {
        this.mixerBox = mixerBox;
        this.intent = intent;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MixerBoxDismissListener.startActivity(mixerBox, intent);
        mixerBox.finish();
    }
}
