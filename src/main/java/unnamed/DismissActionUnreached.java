package unnamed;

import android.content.Context;

/**
 * The modes of DismissAction other than 0, constructed nowhere in this version of the app (only
 * `new DismissAction(page, from, 0)` exists in the tree), moved here verbatim from
 * DismissAction.onDismiss(). They need DialogUtils.trackEvent, which exists nowhere, so this file
 * is left out of the build.
 */
public final class DismissActionUnreached {
    public final int mode;
    public final Context context;
    public final String text;

    public DismissActionUnreached(Context context, String text, int mode) {
        this.mode = mode;
        this.context = context;
        this.text = text;
    }

    public final void onDismiss() {
        switch (mode) {
            default:
                DialogUtils.trackEvent(context, "cancel", text);
                return;
        }
    }
}
