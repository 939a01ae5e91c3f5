/*
 * An abstract data-binding base that passes 0 as ViewDataBinding's local-field count and adds a
 * changed flag.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    public boolean changed;

    public ViewBindingBase(Object component, View root) {
        super(component, root, 0);
    }
}
