package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase3 extends ViewDataBinding {
    public ViewBindingBase3(View view, Object bindingComponent) {
        // Passes the root view, 0 and the binding component to ViewDataBinding.
        super(view, 0, bindingComponent);
    }

}
