/*
 * On dismiss, forwards the dialog to one of two static handlers chosen by kind, passing the stored
 * target. Kind 0 needs a Runnable target and any other kind needs a com.applovin.impl.x, or the
 * cast fails.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                com.applovin.impl.tb.b((Runnable) obj, dialogInterface);
                return;
            default:
                com.applovin.impl.x.c((com.applovin.impl.x) obj, dialogInterface);
                return;
        }
    }
}
