package unnamed;

import android.view.View;
import android.view.animation.Animation;

import lanmevia.mb32.MainPage;

/**
 * Mode 0 shows the search drop-down when the animation starts. Mode 1 hides it (GONE) when it
 * ends. Both modes require target to be a MainPage. Mode 2 (target a ToolbarScrollController)
 * settles the toolbar when its snap animation ends.
 */
public final class MainPageAnimationListener implements Animation.AnimationListener {
   public final Object target;
   public final int mode;

   public MainPageAnimationListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      switch (this.mode) {
         case 1:
            ((MainPage)target).searchDropDown.setVisibility(View.GONE);
            return;
         case 2:
            // The toolbar's snap animation has ended: the controller settles at the offset it snapped
            // to and follows scrolling again.
            ((ToolbarScrollController)target).reapplyOffset();
            return;
         default:
            return;
      }
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      switch (this.mode) {
         case 0:
            ((MainPage)target).searchDropDown.setVisibility(View.VISIBLE);
            return;
         default:
            return;
      }
   }
}
