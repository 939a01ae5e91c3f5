package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding for the data-binding layout fragment_faq_menu (FaqMenuFragment).
 */
public abstract class FragmentFaqMenuBinding extends ViewDataBinding {
    public FragmentFaqMenuBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
