package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Abstract Dialog base whose constructor hands Dialog a null Context.
 */
public abstract class BaseDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;

    protected BaseDialog() {
        super((Context) null);
    }
}
