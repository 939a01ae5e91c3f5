package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase3 extends ViewDataBinding {
    public ViewBindingBase3(View view, Object bindingComponent) {
        // Passes the binding component, the root view and 0 to ViewDataBinding.
        super(bindingComponent, view, 0);
    }

}
