/*
 * Runs one of two actions when a dialog is dismissed, chosen by which constructor built the
 * listener. Kind 0 starts the stored Intent from the MixerBox activity and then finishes that
 * activity. Kind 1 reads element 0 of a shared boolean array, and only when it is true and the
 * context is a MainPage with isDefaultName set, posts a TaskRunnable3 to
 * MyApplication.appComponents. The payload is typed Cloneable because both an Intent and an array
 * are Cloneable, and onDismiss casts it back by kind.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.MyApplication;

public final class MixerBoxDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Set only by the constructors; any value other than 0 takes the default branch.
     */
    public final int kind;

    public final Context context;
    public final Cloneable payload;

    public MixerBoxDismissListener(MixerBox mixerBox, Intent intent) {
        this.kind = 0;
        this.context = mixerBox;
        this.payload = intent;
    }

    /**
     * The array is read only at dismiss time, so the holder can change element 0 after the dialog
     * is shown; it needs at least one element.
     */
    public MixerBoxDismissListener(boolean[] zArr, Context context) {
        this.kind = 1;
        this.payload = zArr;
        this.context = context;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                MixerBox mixerBox = (MixerBox) this.context;
                startActivity(mixerBox, (Intent) this.payload);
                // finish runs even when the Intent is null and nothing was started.
                mixerBox.finish();
                return;
            default:
                Cloneable cloneable = this.payload;
                // The flag is tested first, and the instanceof check guards the MainPage cast.
                if (((boolean[]) cloneable)[0] && (this.context instanceof MainPage) && ((MainPage) this.context).isDefaultName) {
                    MyApplication.appComponents.post(new TaskRunnable3(this, 6));
                    return;
                }
                return;
        }
    }

    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null Intent is skipped instead of being handed to Context.startActivity.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
