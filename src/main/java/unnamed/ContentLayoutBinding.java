/*
 * Abstract data-binding base for a layout whose root is a RelativeLayout, exposed as rootLayout.
 * It declares no observable fields, which is the 0 passed to the superclass, and carries a mutable
 * dirty flag.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public boolean dirty;

    public ContentLayoutBinding(Object obj, View view, RelativeLayout relativeLayout) {
        super(obj, view, 0);
        this.rootLayout = relativeLayout;
    }
}
