package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Abstract Dialog base whose constructor hands Dialog the Context its subclass is given.
 */
public abstract class BaseDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;

    protected BaseDialog(Context context) {
        super(context);
    }
}
