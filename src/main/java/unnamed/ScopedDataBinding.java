/*
 * Data-binding base with zero observed local fields and a public dirty flag.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScopedDataBinding extends ViewDataBinding {
   public boolean dirty;

   public ScopedDataBinding(Object scope, View root) {
      super(scope, root, 0);
   }
}
