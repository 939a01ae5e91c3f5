package unnamed;

import android.view.View;

/**
 * Kind 3 of DispatchClickListener, which is constructed nowhere in this version of the app, moved
 * here verbatim from DispatchClickListener.onClick. It uses a class that exists nowhere, so this
 * file is left out of the build.
 */
public final class DispatchClickListenerUnreached implements View.OnClickListener {
   public final int type;
   public final Object target;

   public DispatchClickListenerUnreached(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 3:
            // If fail returns normally, throw null raises a NullPointerException, so this case
            // never falls through.
            ThrowHelper.fail(this.target);
            throw null;
      }
   }
}
