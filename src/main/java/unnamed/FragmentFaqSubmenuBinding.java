package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding for the data-binding layout fragment_faq_submenu (FaqSubmenuFragment).
 */
public abstract class FragmentFaqSubmenuBinding extends ViewDataBinding {
    public FragmentFaqSubmenuBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
