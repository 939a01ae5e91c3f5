/*
 * Runnable that starts the PopInfoView hide animation; every mode except 1 also clears the view's
 * currentView afterwards.
 */
package unnamed;

import lanmevia.mb32.info.PopInfoView;

public final class PopInfoDismissTask implements Runnable {
   /**
    * Only 1 keeps currentView; 0 and every other value clear it.
    */
   public final int mode;
   public final PopInfoView view;

   public final void run() {
      PopInfoView view = this.view;
      switch (this.mode) {
         case 0:
            view.startHideAnimation();
            view.currentView = null;
            return;
         case 1:
            view.startHideAnimation();
            return;
         default:
            view.startHideAnimation();
            view.currentView = null;
      }
   }

   public PopInfoDismissTask(PopInfoView view, int mode) {
      this.mode = mode;
      this.view = view;
   }
}
