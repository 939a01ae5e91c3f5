/*
 * Data binding base that passes its component and root view to ViewDataBinding with zero local
 * field observers, plus a public dirty flag.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {
    public boolean dirty;
    public BaseDataBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
