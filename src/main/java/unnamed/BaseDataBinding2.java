package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Subclasses supply only the root view and binding object, because the last argument is
     * always 0.
     */
    public BaseDataBinding2(View view, Object obj) {
        super(obj, view, 0);
    }
}
