/*
 * Shows a short toast on the activity held by its ToastController, with the message string chosen
 * by kind.
 */
package unnamed;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Kind 0 toasts "try again later"; any other kind toasts "done". owner.page must be non-null
 * when this runs.
 */
public final class ToastRunnable implements Runnable {
    public final int kind;
    public final ToastController owner;

    public ToastRunnable(ToastController owner, int i) {
        kind = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch(kind) {
            case 0: {
                // The activity is read from owner when run executes, not at construction, and it
                // also supplies the resources used to look up the message.
                AppCompatActivity activity = owner.page;
                MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
                break;
            }
            default: {
                AppCompatActivity activity = owner.page;
                MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.done), Toast.LENGTH_SHORT);
            }
        }

    }

}
