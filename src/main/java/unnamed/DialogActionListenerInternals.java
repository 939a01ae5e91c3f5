package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

/**
 * Library-internal role that R8 merged into DialogActionListener (AppLovin SDK dialog button
 * handlers). Moved here unchanged when DialogActionListener was split by role; only the
 * constructor name follows the new class name. This class is not part of the build.
 */
public final class DialogActionListenerInternals implements DialogInterface.OnClickListener {

    public final int type;
    public final Object obj;

    public DialogActionListenerInternals(Object obj, int i) {
        this.type = i;
        this.obj = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The type decides how obj is cast: 0 expects a Uri, 1 a Runnable, and any other value a
        // ue. A mismatched obj throws ClassCastException on click.
        switch (type) {
            case 0:
                com.applovin.impl.h4.c((Uri) this.obj, dialog, which);
                return;
            case 1:
                com.applovin.impl.kb.e((Runnable) this.obj, dialog, which);
                return;
            default:
                com.applovin.impl.ue.e((com.applovin.impl.ue) this.obj, dialog, which);
                return;
        }
    }
}
