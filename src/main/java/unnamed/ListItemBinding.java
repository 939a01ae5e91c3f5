/*
 * Abstract data-binding base for a layout that exposes a LinearLayout container and a public dirty
 * flag.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public boolean dirty;

    public ListItemBinding(Object bindingComponent, View root, LinearLayout container) {
        // The 0 is ViewDataBinding's count of local observable fields; this binding has none.
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
