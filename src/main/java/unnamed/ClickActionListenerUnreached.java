package unnamed;

import lanmevia.mb32.MainPage;

/**
 * Action 1 of ClickActionListener, which is constructed nowhere in this version of the app (no
 * `new ClickActionListener(1, ...)` exists in the tree), moved here verbatim from
 * ClickActionListener.onClick(). It uses a class that exists nowhere, so this file is left out of
 * the build.
 */
public final class ClickActionListenerUnreached {
   public final int action;
   public final Object target;
   public final Object payload;

   public ClickActionListenerUnreached(int action, Object target, Object payload) {
      this.action = action;
      this.target = target;
      this.payload = payload;
   }

   public final void onClick(android.view.View view) {
      switch(this.action) {
         case 1: {
            ((MainPage)((PageHolder) this.target).page).showRedirectDialog((String)this.payload);
            return;
         }
      }
   }
}
